package unnamed;

import android.content.DialogInterface;

/** The search-source dialog opened from the automatic playback settings closed; its choices are saved already. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        DebugLog.log("auto search sources: " + StateChecks.getCheckedSourcesForAutoSearch().keySet());
    }
}
