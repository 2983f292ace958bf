/*
 * Handles clicks on the backup screen, choosing what to do from the action code given at
 * construction. Codes 0 to 2 call the activity's click handler, show a tips dialog or open a
 * backup dialog. Code 3 uploads the local database file, and any other code starts a restore. Both
 * background paths cancel whatever task the activity's executorService holds and show a loading
 * dialog. They then run the work on a fresh single-thread executor that is stored back on the
 * activity.
 */
package unnamed;

import android.view.View;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.activity.BackupActivity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackupClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 3 falls through to the restore branch.
     */
    public final int action;
    public final BackupActivity activity;

    public BackupClickListener(BackupActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BackupActivity backupActivity = this.activity;
        switch (action) {
            case 0:
                BackupActivity.handleClick(backupActivity);
                return;
            case 1:
                backupActivity.getClass();
                StateChecks.disableClickTemporarily(view);
                new MessageDialog(backupActivity, backupActivity.getString(R.string.webdav_tips), 2).show();
                return;
            case 2:
                backupActivity.getClass();
                new BackupDialog(backupActivity).show();
                return;
            case 3:
                backupActivity.getClass();
                String failMessage = "WebDav备份出现一点问题";
                File databasePath;
                try {
                    // Closes the database, then reopens it on both sides of the existence check,
                    // so only the path outcome differs between them.
                    RoomDatabaseProvider.closeDatabase();
                    databasePath = App.instance.getDatabasePath("tvbox.v1.db");
                    if (databasePath.exists()) {
                        RoomDatabaseProvider.getDatabase();
                    } else {
                        RoomDatabaseProvider.getDatabase();
                        // A missing file becomes null, so the check below stops with a toast
                        // instead of starting an upload.
                        databasePath = null;
                    }
                } catch (IOException e) {
                    // An IOException from closing or reopening stops the backup with a failure
                    // toast before any executor is touched.
                    ToastHelper.showToast(failMessage);
                    return;
                }
                if (databasePath == null) {
                    ToastHelper.showToast("应用数据为空无需备份！");
                    return;
                }
                try {
                    // Interrupts any earlier upload or restore and drops its executor. A failure
                    // here is only logged, so the new task still starts.
                    ExecutorService executorService = backupActivity.executorService;
                    if (executorService != null) {
                        executorService.shutdownNow();
                        backupActivity.executorService = null;
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                // Any loading dialog already on screen is dismissed before the upload message is
                // shown.
                AudioPresets.dismissLoadingDialog();
                Globals.loadingHolder.showLoadingDialog(backupActivity, "备份数据上传中...", null);
                ExecutorService uploadExecutor = Executors.newSingleThreadExecutor();
                backupActivity.executorService = uploadExecutor;
                // ActionTask receives the checked database file, and action code 2 is passed
                // through to it.
                uploadExecutor.execute(new ActionTask(backupActivity, databasePath, 2));
                return;
            default:
                // Restore follows the same steps as upload: cancel, show the dialog, create a new
                // executor. It runs TaskRunnable with code 1 and needs no local file.
                backupActivity.getClass();
                try {
                    ExecutorService executorService = backupActivity.executorService;
                    if (executorService != null) {
                        executorService.shutdownNow();
                        backupActivity.executorService = null;
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                AudioPresets.dismissLoadingDialog();
                Globals.loadingHolder.showLoadingDialog(backupActivity, "备份数据恢复中...", null);
                ExecutorService restoreExecutor = Executors.newSingleThreadExecutor();
                backupActivity.executorService = restoreExecutor;
                restoreExecutor.execute(new TaskRunnable(backupActivity, 1));
                return;
        }
    }
}
