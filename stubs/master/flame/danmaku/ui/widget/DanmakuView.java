// Stands in for DanmakuFlameMaster's master.flame.danmaku.ui.widget.DanmakuView (the bullet-comment
// view; library not served here). Only the members the app calls.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.view.View;

public class DanmakuView extends View {
    /** The draw handler (DrawHandler in the library); null until the view is prepared. */
    public volatile Handler handler;
    /** How often a resume has been retried while the view was not shown. */
    public int resumeTryCount;

    public DanmakuView(Context context) {
        super(context);
    }
}
