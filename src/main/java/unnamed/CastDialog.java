package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.github.tvbox.osc.bean.CastVideo;

/** The cast dialog for a video: names the video to cast. */
public final class CastDialog extends BaseDialog {
    public final CastVideo video;

    public CastDialog(Context context, CastVideo video) {
        super(context);
        this.video = video;
        setTitle(video.name);
    }

    @Override
    public LayoutHolder createView(Context context) {
        TextView root = new TextView(context);
        return () -> root;
    }
}
