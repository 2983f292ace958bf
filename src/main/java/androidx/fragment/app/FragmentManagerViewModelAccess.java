package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

/**
 * Reaches FragmentManagerViewModel's package-private class and constructor for
 * unnamed.SubtitleDecoder, which carries the view-model factory that makes it.
 */
public final class FragmentManagerViewModelAccess {
    private FragmentManagerViewModelAccess() {
    }

    /**
     * Each call builds a new view model; nothing is cached here.
     */
    public static ViewModel newInstance(boolean stateAutomaticallySaved) {
        return new FragmentManagerViewModel(stateAutomaticallySaved);
    }
}
