package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.lzf.easyfloat.interfaces.OnInvokeView;

/**
 * Sizes the floating window's video view once the window exists: width x height, the size
 * enterFloatingWindow fitted to the video's size (videoSize, width and height).
 */
public final class FloatInvokeView implements OnInvokeView {
    public final PlayFragmentActions actions;
    public final int width;
    public final int height;
    public final int[] videoSize;
    public final int kind;

    public FloatInvokeView(PlayFragmentActions actions, int width, int height, int[] videoSize, int kind) {
        this.actions = actions;
        this.width = width;
        this.height = height;
        this.videoSize = videoSize;
        this.kind = kind;
    }

    @Override
    public void invoke(View view) {
        // The view's own params are edited and set back, keeping their type and other fields;
        // setLayoutParams applies the new size.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
