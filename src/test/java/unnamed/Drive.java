package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** What the tests do as a user of the running app: wait for the screen, call the web remote. */
public final class Drive {

    /**
     * Drops the event bus of earlier tests in this JVM: its subscribers are gone screens, and a post
     * it queued on a main looper that was reset since would keep its next posts from running.
     */
    public static void newEventBus() throws ReflectiveOperationException {
        // Setting the static defaultInstance to null makes the next EventBus.getDefault() create a
        // new bus.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Idles the main looper until condition holds (20 s at most: a request may wait out its 10 s timeout), then asserts it. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 800 rounds of 25 ms gives the 20 s limit; the main looper is idled each round so
        // main-thread callbacks from background work can run.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Checked once more, so a condition still false after 20 s fails the test here.
        assertTrue(condition.getAsBoolean());
    }

    /** The button with the text on a player's bottom bar. */
    public static android.widget.TextView bar(com.github.tvbox.osc.player.controller.VodController controller, String text) {
        for (int i = 0; i < controller.bottomControls.getChildCount(); i++) {
            android.view.View child = controller.bottomControls.getChildAt(i);
            if (child instanceof android.widget.TextView && text.equals(((android.widget.TextView) child).getText().toString())) return (android.widget.TextView) child;
        }
        // Fails with the wanted text when no button on the bar shows it.
        throw new AssertionError(text);
    }

    /** Taps the list's item at position once it is laid out. */
    public static void click(androidx.recyclerview.widget.RecyclerView list, int position) throws InterruptedException {
        // The item's view holder exists only after the list has laid it out.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Lets the player's time pass until condition holds (15 s at most), then asserts it. */
    public static void playUntil(BooleanSupplier condition) throws InterruptedException {
        // 750 rounds of 20 ms of looper time gives 15 s of player time; the 5 ms sleep lets the
        // player's own threads run.
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The text of the toast shown last (the app's toasts show their text in a view), or null. */
    public static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast without a custom view is read through Robolectric's own text.
        if (toast.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        android.widget.TextView text = toast.getView().findViewById(android.R.id.message);
        return text != null ? text.getText().toString() : null;
    }

    /** The activity the app started last, launched as a device would. */
    public static <T extends android.app.Activity> T launched(Class<T> type) {
        // Takes the next activity the app started, so each call consumes one start.
        android.content.Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built with the app's own intent, so it sees the extras the app sent.
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the app's launcher screen and taps the button of page 1 that opens the given screen. */
    public static <T extends android.app.Activity> T openFromHome(int button, Class<T> type) {
        com.github.tvbox.osc.ui.activity.MainActivity main = org.robolectric.Robolectric.buildActivity(com.github.tvbox.osc.ui.activity.MainActivity.class).setup().get();
        ((MainBinding) main.binding).pages[1].findViewById(button).performClick();
        return launched(type);
    }

    public static ResponseFactory awaitServer() throws InterruptedException {
        // Waits for the server to exist and to report itself running before a port is read.
        await(() -> AudioPresets.getInstance().server != null && ((ResponseFactory) AudioPresets.getInstance().server).running);
        return (ResponseFactory) AudioPresets.getInstance().server;
    }

    /** GET path (POST form when it is not null) on the app's web server; the answer's text. */
    public static String call(String path, String form) throws Exception {
        // The port is read from the running server, so no fixed port is needed.
        int port = awaitServer().getListeningPort();
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        if (form != null) {
            // Setting output makes the request a POST; the form is sent UTF-8 encoded.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any answer but 200 fails the test before its body is read.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
