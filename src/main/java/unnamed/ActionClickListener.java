package unnamed;

import android.view.View;

/**
 * The buttons of the player settings dialog, by code: 0 switches between landscape and portrait
 * (the dialog stays open), the others close the dialog and then ask the page to: 1 retry the
 * episode where it was, 2 replay it from the start, 4 pick an audio track, 5 a video track,
 * 6 go to the floating window, 7 play in the background (which needs the notification
 * permission), 3 open the subtitle choice (SubtitleChoice: built-in tracks, an external file, the
 * subtitle settings).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final PlayerSettingDialog dialog;
    public final int code;

    public ActionClickListener(PlayerSettingDialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // Code 0 returns before dismiss, so the dialog stays open.
        if (code == 0) {
            ((PlayFragmentActions) dialog.controller.getListener()).fragment.updateOrientation();
            dialog.updateOrientationText();
            return;
        }
        dialog.dismiss();
        PlayFragmentListener listener = dialog.controller.getListener();
        switch (code) {
            case 1: listener.resetAndRefresh(false); break;
            case 2: listener.resetAndRefresh(true); break;
            case 3: SubtitleChoice.show(((PlayFragmentActions) listener).fragment); break;
            case 4: listener.showAudioTrackDialog(); break;
            case 5: listener.showVideoTrackDialog(); break;
            case 6: listener.enterFloatingWindow(); break;
            case 7: listener.requestNotificationPermission(); break;
            // An unknown code only closes the dialog.
            default:
        }
    }
}
