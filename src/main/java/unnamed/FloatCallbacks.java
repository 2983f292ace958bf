package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;

import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;

/**
 * Told whether the floating window opened. Opened, the page goes to the home screen and the video
 * plays on in the window. Refused (no overlay permission), the video view goes back into the page
 * under its own controller and the overlay permission screen opens.
 */
public final class FloatCallbacks implements OnFloatCallbacks {
    /** The player type ("pl") the video played with when the window was asked for. */
    public final int playerType;
    public final int kind;
    public final PlayFragmentActions actions;

    public FloatCallbacks(int playerType, int kind, PlayFragmentActions actions) {
        this.playerType = playerType;
        this.kind = kind;
        this.actions = actions;
    }

    @Override
    public void createdResult(boolean isCreated, String msg, android.view.View view) {
        PlayFragment f = actions.fragment;
        if (isCreated) {
            ((DetailActivity) f.activity).isExiting = true;
            f.activity.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        // Restores full size before the view goes back into the page's container.
        f.videoView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        f.videoView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        f.videoView.setVideoController(f.controller);
        f.container.addView(f.videoView);
        // Cleared so nothing still treats the floating controller as the active one.
        f.flowController = null;
        // The package: URI opens this app's own entry on the overlay permission screen.
        f.activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + f.activity.getPackageName())));
    }
}
