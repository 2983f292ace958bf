package com.github.tvbox.osc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.github.tvbox.osc.ui.activity.MainActivity;

import standin.AListServer;
import standin.DlnaRenderer;
import standin.SubtitleServer;
import standin.WebDavServer;
import unnamed.AudioPresets;
import unnamed.Codecs;
import unnamed.ResponseFactory;

import standin.SiteServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

/**
 * The app as the start command runs it: the stand-in site server starts on loopback (its config
 * URL is printed), App and MainActivity boot, each startup task is printed as it finishes, the web
 * server's URL is printed once it is up, and the main looper is idled until the process is stopped
 * or for -Dseconds=N seconds. The stand-in WebDAV and AList servers, DLNA renderer and subtitle site run beside it
 * (URLs printed).
 * An activity the app starts is launched on top (the host's part) and the one below it paused; one that
 * finishes is destroyed and the one below resumed;
 * a service it starts is created and started, and one it stops is destroyed;
 * and the top screen is written to target/screen.png every two seconds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        // Runs before any server or screen is created.
        Codecs.install();
        WebDavServer webdav = new WebDavServer(new File("target/webdav"), 0, "tvbox", "tvbox");
        System.out.println("webdav stand-in: " + webdav.getUrl() + " (user tvbox, password tvbox)");
        AListServer alist = new AListServer(new File("target/alist"), 0);
        System.out.println("alist stand-in: " + alist.getUrl());
        SiteServer site = SiteServer.start(new File("stubs/standin/sites.json"), 9980);
        DlnaRenderer renderer = new DlnaRenderer("Stand-in TV", 19000, true);
        System.out.println("dlna renderer: " + renderer.name + " at " + renderer.getUrl() + " (" + renderer.getUrl() + "status: the URI it was sent)");
        System.out.println("site server: " + site.configUrl());
        SubtitleServer subtitles = new SubtitleServer(new File("stubs/standin/subtitles.json"), 9981);
        System.out.println("subtitle site: " + subtitles.getUrl() + "/search");
        Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        screens.push(Robolectric.buildActivity(MainActivity.class).setup());
        Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
        // With no -Dseconds, or a value of 0 or less, the loop runs until the process is stopped.
        // For example, -Dseconds=30 ends 30,000 ms after this line.
        long seconds = Long.getLong("seconds", 0);
        long end = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : Long.MAX_VALUE;
        int printed = 0;
        long drawn = 0;
        boolean served = false;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Startup");
            // printed counts the log lines already echoed, so each "Startup" line is printed
            // exactly once.
            for (; printed < logs.size(); printed++) System.out.println("startup: " + logs.get(printed).msg);
            Object server = AudioPresets.getInstance().server;
            // served latches, so the web server URL is printed only the first time it is seen
            // running.
            if (!served && server != null && ((ResponseFactory) server).running) {
                served = true;
                System.out.println("web server: " + ((ResponseFactory) server).getServerUrl());
            }
            // At most one started activity is taken per round; others wait for later rounds, about
            // 50 ms apart.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                // The screen underneath is paused before the new one is built, mirroring the order
                // on a device.
                screens.peek().pause();
                screens.push(Robolectric.buildActivity(type, started).setup());
            }
            // The bottom screen is never popped, so there is always a screen to draw and to pause.
            while (screens.size() > 1 && screens.peek().get().isFinishing()) {
                screens.pop().pause().stop().destroy();
                screens.peek().resume();
            }
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                Class<? extends Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                // Flags 0 and start id 1 are passed for every start, whatever number of starts
                // came before.
                services.put(type, Robolectric.buildService(type, service).create().startCommand(0, 1));
            }
            Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
            // A stop for a service that was never started here is ignored.
            if (stopped != null && services.containsKey(Class.forName(stopped.getComponent().getClassName()))) {
                services.remove(Class.forName(stopped.getComponent().getClassName())).destroy();
            }
            // drawn starts at 0, so the first round draws at once, and only that first write is
            // printed.
            if (System.currentTimeMillis() - drawn > 2000) {
                String wrote = draw(screens.peek().get().getWindow().getDecorView().getRootView(), new File("target/screen.png"));
                if (drawn == 0) System.out.println("wrote " + wrote);
                drawn = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
    }

    /**
     * Walks the tree depth-first and collects only the TextureViews that are VISIBLE.
     */
    private static void textureViews(View view, List<View> found) {
        if (view instanceof android.view.TextureView && view.getVisibility() == View.VISIBLE) found.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) textureViews(((android.view.ViewGroup) view).getChildAt(i), found);
        }
    }

    private static String draw(View root, File file) throws Exception {
        // Bitmap.createBitmap throws when the width or height is 0, so the root must have been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // A TextureView draws only on a hardware canvas, and on this software one it blanks the
        // picture: it is left out while drawing (the video's frames are the device's part).
        List<View> textures = new ArrayList<>();
        textureViews(root, textures);
        for (View texture : textures) texture.setVisibility(View.INVISIBLE);
        root.draw(new Canvas(bitmap));
        // Only views that were VISIBLE were collected, so setting VISIBLE here restores each one's
        // earlier state.
        for (View texture : textures) texture.setVisibility(View.VISIBLE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath() + " " + bitmap.getWidth() + "x" + bitmap.getHeight();
    }
}
