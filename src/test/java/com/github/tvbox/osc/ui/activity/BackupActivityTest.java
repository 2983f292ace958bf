package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;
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
        // Port 0 picks a free port. The credentials match the ones configure types into the
        // dialog.
        server = new WebDavServer(folder.getRoot(), 0, "user", "secret");
        // An earlier test's database stays open in the static; this test's app opens its own.
        RoomDatabaseProvider.closeDatabase();
        activity = Drive.openFromHome(R.id.btnBackup, BackupActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void configure(String url) {
        activity.findViewById(R.id.webdavSetting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.webdavUrl)).setText(url);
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
        // The rows use the same vodId and sourceKey, so "Changed" below writes over this row and a
        // restore must bring "First" back.
        RoomDatabaseProvider.getDatabase().getVodRecordDao().insert(record("First"));
        configure(server.getUrl());
        activity.findViewById(R.id.webdavBackup).performClick();
        Drive.await(() -> "WebDav备份完成！".equals(Drive.latestToast()));
        // The upload lands at <app name>/sqlite under the server's root folder.
        assertTrue(new File(folder.getRoot(), activity.getString(R.string.app_name) + "/sqlite").length() > 0);

        RoomDatabaseProvider.getDatabase().getVodRecordDao().insert(record("Changed"));
        activity.findViewById(R.id.webdavRestore).performClick();
        Drive.await(() -> "恢复成功".equals(Drive.latestToast()));
        VodRecordDao dao = RoomDatabaseProvider.getDatabase().getVodRecordDao();
        assertEquals("First", dao.getRecord("site", "v1").name);
    }

    @Test
    public void restoreCutOffMidDownloadKeepsTheDatabase() throws Exception {
        // a WebDAV server whose backup download breaks off after a few bytes, as a dropped network does
        HttpServer dropping = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        dropping.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            boolean get = "GET".equals(exchange.getRequestMethod());
            // A GET promises 100000 bytes but sends only 100, so the client sees a truncated
            // download. Other methods get 207 with no body (-1).
            exchange.sendResponseHeaders(get ? 200 : 207, get ? 100000 : -1);
            try {
                if (get) exchange.getResponseBody().write(new byte[100]);
                // Closing with the body still short throws, and that exception is swallowed, which
                // is what cuts the connection.
                exchange.close();
            } catch (IOException dropped) {
                // the connection is closed with the body short
            }
        });
        dropping.start();
        try {
            RoomDatabaseProvider.getDatabase().getVodRecordDao().insert(record("First"));
            configure("http://127.0.0.1:" + dropping.getAddress().getPort() + "/");
            activity.findViewById(R.id.webdavRestore).performClick();
            Drive.await(() -> "WebDav恢复出现一点问题".equals(Drive.latestToast()));
            // The row written before the failed restore must still be there.
            assertNotNull(RoomDatabaseProvider.getDatabase().getVodRecordDao().getRecord("site", "v1"));
        } finally {
            // A delay of 0 stops the server without waiting for open exchanges.
            dropping.stop(0);
        }
    }

    @Test
    public void restoreWithoutSettingsAsksForThem() throws Exception {
        // No configure call comes first, so no WebDAV settings exist.
        activity.findViewById(R.id.webdavRestore).performClick();
        Drive.await(() -> "请先配置WebDav".equals(Drive.latestToast()));
    }

    @Test
    public void restoreWithNoBackupOnTheServerSaysSo() throws Exception {
        // The server's root folder is empty, so there is no backup to find.
        configure(server.getUrl());
        activity.findViewById(R.id.webdavRestore).performClick();
        Drive.await(() -> "没有找到WebDav备份".equals(Drive.latestToast()));
    }
}
