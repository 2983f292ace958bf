package unnamed;

import android.view.View;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;

/** The views of the full-screen player (activity_play) that its helpers read: the external subtitle. */
public final class PlayBinding implements LayoutHolder {
    public final View root;
    public final SimpleSubtitleView subtitleView;

    public PlayBinding(View root) {
        this.root = root;
        // Looked up once here; findViewById gives null when the layout has no subtitleView.
        subtitleView = root.findViewById(R.id.subtitleView);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
