package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.startup.WebTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import okhttp3.Request;

/** What OkGoTask and WebTask set up at start: the shared HTTP config, and the local web server (pages, API action, port rule). */
@RunWith(RobolectricTestRunner.class)
public class WebServerTest {

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static ResponseFactory awaitServer() throws InterruptedException {
        await(() -> AudioPresets.getInstance().server != null && ((ResponseFactory) AudioPresets.getInstance().server).running);
        return (ResponseFactory) AudioPresets.getInstance().server;
    }

    private static String call(int port, String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void requestsCarryTheSharedUserAgent() throws Exception {
        HttpConfig config = HttpConfigHolder.instance;
        await(() -> ShadowLog.getLogsForTag("Startup").stream().anyMatch(log -> log.msg.startsWith("OkGoTask finished")));
        assertSame(com.github.catvod.net.OkHttp.client(), config.okHttpClient);
        Request request = RequestUtils.addHeaders(new Request.Builder().url("http://127.0.0.1/"), config.commonHeaders).build();
        assertEquals(UserAgentConfig.userAgent, request.header("User-Agent"));
    }

    @Test
    public void pagesAndApiActionAreServed() throws Exception {
        int port = awaitServer().getListeningPort();
        assertTrue(call(port, "/", null).contains("/action"));
        assertTrue(call(port, "/jquery.js", null).contains("jQuery"));

        assertEquals("ok", call(port, "/action", "do=api&type=1&name=Mine&url=http://127.0.0.1/api.json"));
        assertEquals("http://127.0.0.1/api.json", StringDecoder.getApiHistory().get(0).getUrl());
        assertEquals("http://127.0.0.1/api.json", Cache.get("api_url", ""));

        // an empty url changes nothing
        int size = StringDecoder.getApiHistory().size();
        assertEquals("ok", call(port, "/action", "do=api&type=1&name=None&url="));
        assertEquals(size, StringDecoder.getApiHistory().size());
    }

    @Test
    public void theNextPortIsTriedWhenOneIsTaken() throws Exception {
        ResponseFactory first = awaitServer();
        AudioPresets.getInstance().server = null;
        new WebTask().create(App.instance);
        ResponseFactory second = (ResponseFactory) AudioPresets.getInstance().server;
        try {
            assertEquals(first.getListeningPort() + 1, second.getListeningPort());
        } finally {
            second.cancelTask();
            AudioPresets.getInstance().server = first;
        }
    }
}
