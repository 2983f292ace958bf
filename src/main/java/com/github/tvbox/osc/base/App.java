package com.github.tvbox.osc.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.github.catvod.Init;
import com.github.tvbox.osc.startup.AutoSizeTask;
import com.github.tvbox.osc.startup.CleanTask;
import com.github.tvbox.osc.startup.CrashTask;
import com.github.tvbox.osc.startup.DatabaseTask;
import com.github.tvbox.osc.startup.LocalTask;
import com.github.tvbox.osc.startup.OkGoTask;
import com.github.tvbox.osc.startup.WebTask;

import org.greenrobot.eventbus.EventBus;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.Task;

/**
 * The application: runs the startup tasks, and serves the main-thread handler, a background
 * executor and the event bus to the rest of the app.
 */
public class App extends Application {
    public static App instance;
    public static Context context;
    /**
     * Bound to the main looper, so post runs the runnable on the UI thread whatever thread calls
     * it.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * At most four runnables run at once; the rest wait in the queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(4);

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else here, so code run later in this method can read them.
        instance = this;
        context = this;
        Init.set(this);
        // Installed before the startup tasks, so a crash inside them goes to its handler.
        CustomActivityOnCrash.install(this);
        Utils.init(this);
        Task.start(this, Arrays.asList(new AutoSizeTask(), new CleanTask(), new CrashTask(), new DatabaseTask(),
                new LocalTask(), new OkGoTask(), new WebTask()));
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
