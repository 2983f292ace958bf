package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.tvbox.osc.R;

import java.util.concurrent.ExecutorService;

import unnamed.BackupClickListener;

/**
 * The backup screen: the WebDAV upload/restore of the app database. classMarker is the request
 * code of its storage-permission request.
 */
public class BackupActivity extends AppCompatActivity {
    public static int classMarker = 1;
    /** Runs the upload or restore now in progress; a new one shuts it down first. */
    public ExecutorService executorService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);
        // A button's index in this array is the action index BackupClickListener gets: 0 back, 1
        // tips, 2 setting, 3 backup, 4 restore. Reordering the array changes what each button
        // does.
        int[] buttons = {R.id.backupBack, R.id.webdavTips, R.id.webdavSetting, R.id.webdavBackup, R.id.webdavRestore};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new BackupClickListener(this, i));
        }
    }

    /** The back button: closes the screen. */
    public static void handleClick(BackupActivity activity) {
        activity.finish();
    }
}
