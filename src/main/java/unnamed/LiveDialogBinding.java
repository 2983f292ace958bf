package unnamed;

import android.view.View;

/** Binding of a live screen dialog's layout (kind 3: the channel panel, dialog_live_channel). */
public final class LiveDialogBinding implements LayoutHolder {
    public final View root;
    public final int kind;

    /**
     * kind is only stored. getRoot returns root whatever kind says.
     */
    public LiveDialogBinding(View root, int kind) {
        this.root = root;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
