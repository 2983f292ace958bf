package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.VodRecord;
import com.github.tvbox.osc.data.VodRecordDao;

import unnamed.Drive;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import standin.WebDavServer;
import unnamed.RoomDatabaseProvider;

/** The backup screen against the stand-in WebDAV server: upload, restore and their error toasts. */
@RunWith(RobolectricTestRunner.class)
public class BackupActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WebDavServer server;
    private BackupActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new WebDavServer(folder.getRoot(), 0, "user", "secret");
        // An earlier test's database stays open in the static; this test's app opens its own.
        RoomDatabaseProvider.closeDatabase();
        activity = Drive.openFromHome(R.id.btnBackup, BackupActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void configure() {
        activity.findViewById(R.id.webdavSetting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.webdavUrl)).setText(server.getUrl());
        ((EditText) dialog.findViewById(R.id.webdavUsername)).setText("user");
        ((EditText) dialog.findViewById(R.id.webdavPassword)).setText("secret");
        dialog.findViewById(R.id.webdavSave).performClick();
    }

    private static VodRecord record(String name) {
        VodRecord record = new VodRecord();
        record.vodId = "v1";
        record.sourceKey = "site";
        record.name = name;
        return record;
    }

    @Test
    public void backupThenRestoreBringsTheHistoryRowBack() throws Exception {
        RoomDatabaseProvider.getDatabase().getVodRecordDao().insert(record("First"));
        configure();
        activity.findViewById(R.id.webdavBackup).performClick();
        Drive.await(() -> "WebDav备份完成！".equals(Drive.latestToast()));
        assertTrue(new File(folder.getRoot(), activity.getString(R.string.app_name) + "/sqlite").length() > 0);

        RoomDatabaseProvider.getDatabase().getVodRecordDao().insert(record("Changed"));
        activity.findViewById(R.id.webdavRestore).performClick();
        Drive.await(() -> "恢复成功".equals(Drive.latestToast()));
        VodRecordDao dao = RoomDatabaseProvider.getDatabase().getVodRecordDao();
        assertEquals("First", dao.getRecord("site", "v1").name);
    }

    @Test
    public void restoreWithoutSettingsAsksForThem() throws Exception {
        activity.findViewById(R.id.webdavRestore).performClick();
        Drive.await(() -> "请先配置WebDav".equals(Drive.latestToast()));
    }

    @Test
    public void restoreWithNoBackupOnTheServerSaysSo() throws Exception {
        configure();
        activity.findViewById(R.id.webdavRestore).performClick();
        Drive.await(() -> "没有找到WebDav备份".equals(Drive.latestToast()));
    }
}
