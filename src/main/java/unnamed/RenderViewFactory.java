package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Makes the view the video is drawn on: type 0 a SurfaceView, any other type a TextureView.
 */
public final class RenderViewFactory extends xyz.doikki.videoplayer.render.RenderViewFactory {
    public final int type;

    public RenderViewFactory(int type) {
        this.type = type;
    }

    @Override
    public IRenderView createRenderView(Context context) {
        // Only the exact value 0 picks a SurfaceView; any other type, negative or unknown, gets a
        // TextureView.
        return type == 0 ? new SurfaceRenderView(context) : new TextureRenderView(context);
    }
}
