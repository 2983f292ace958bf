package com.github.tvbox.osc.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The backup screen: local backups and the WebDAV upload/restore of the app database.
 * backupRequestCode is the request code of its storage-permission request.
 */
public class BackupActivity extends AppCompatActivity {
    public static int backupRequestCode = 1;
}
