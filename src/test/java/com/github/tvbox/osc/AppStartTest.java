package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.github.catvod.utils.Path;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.VodRecord;
import com.github.tvbox.osc.data.VodRecordDao;
import com.github.tvbox.osc.ui.activity.CrashActivity;
import com.github.tvbox.osc.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.security.Permission;
import java.util.function.BooleanSupplier;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import unnamed.RoomDatabaseProvider;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s plus idle time), draining the main looper each
     * round so that posted work runs. The final assert fails if the condition never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void appStartsAndStartupJobsDoTheirWork() throws Exception {
        App app = App.instance;
        assertNotNull(app);
        Robolectric.buildActivity(MainActivity.class).setup();

        // the database is open: a history row written through its DAO reads back
        VodRecordDao dao = RoomDatabaseProvider.getDatabase().getVodRecordDao();
        VodRecord record = new VodRecord();
        record.vodId = "v1";
        record.sourceKey = "site";
        record.name = "Film";
        dao.insert(record);
        assertEquals("Film", dao.getRecord("site", "v1").name);

        // CleanTask deletes the player cache folders on a start
        File ijk = Path.ijk();
        assertTrue(new File(ijk, "seg").mkdirs());
        // onCreate runs a second time so that the startup tasks see the folder created just above.
        app.onCreate();
        await(() -> !ijk.exists());

        // CrashTask's config sends an uncaught exception to the crash screen
        await(() -> CustomActivityOnCrash.getConfig().getErrorActivityClass() == CrashActivity.class);
        // The crash handler calls System.exit; a manager that throws on checkExit turns the exit
        // into an exception. Its empty checkPermission allows everything else, including putting
        // the previous manager back.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } catch (SecurityException expected) {
            // the crash handler ends the process after it starts the crash screen
        } finally {
            System.setSecurityManager(previous);
        }
        // The crash screen's intent is queued before the exit attempt, so it can be read here.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(CustomActivityOnCrash.getStackTraceFromIntent(started).isEmpty());
    }
}
