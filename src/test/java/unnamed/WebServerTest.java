package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.startup.WebTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import okhttp3.Request;

/** What OkGoTask and WebTask set up at start: the shared HTTP config, and the local web server (pages, API action, port rule). */
@RunWith(RobolectricTestRunner.class)
public class WebServerTest {

    @Test
    public void requestsCarryTheSharedUserAgent() throws Exception {
        HttpConfig config = HttpConfigHolder.instance;
        // OkGoTask runs in the background at start, so the config is read only after its "OkGoTask
        // finished" log under the tag Startup.
        Drive.await(() -> ShadowLog.getLogsForTag("Startup").stream().anyMatch(log -> log.msg.startsWith("OkGoTask finished")));
        // The shared config must hold the very client instance that OkHttp.client() returns.
        assertSame(com.github.catvod.net.OkHttp.client(), config.okHttpClient);
        Request request = RequestUtils.addHeaders(new Request.Builder().url("http://127.0.0.1/"), config.commonHeaders).build();
        assertEquals(UserAgentConfig.userAgent, request.header("User-Agent"));
    }

    @Test
    public void pagesAndApiActionAreServed() throws Exception {
        assertTrue(Drive.call("/", null).contains("/action"));
        assertTrue(Drive.call("/jquery.js", null).contains("jQuery"));

        // A new API URL must go first in the history and into api_url.
        assertEquals("ok", Drive.call("/action", "do=api&type=1&name=Mine&url=http://127.0.0.1/api.json"));
        assertEquals("http://127.0.0.1/api.json", StringDecoder.getApiHistory().get(0).getUrl());
        assertEquals("http://127.0.0.1/api.json", Cache.get("api_url", ""));

        // an empty url changes nothing
        int size = StringDecoder.getApiHistory().size();
        assertEquals("ok", Drive.call("/action", "do=api&type=1&name=None&url="));
        assertEquals(size, StringDecoder.getApiHistory().size());
    }

    @Test
    public void theNextPortIsTriedWhenOneIsTaken() throws Exception {
        // The server started at app start; its port counts as taken.
        ResponseFactory first = Drive.awaitServer();
        // Cleared so that the server read two lines below can only be the one this create made.
        AudioPresets.getInstance().server = null;
        new WebTask().create(App.instance);
        ResponseFactory second = (ResponseFactory) AudioPresets.getInstance().server;
        try {
            // the first free port after the taken one (others may be held by other servers)
            assertTrue(second.getListeningPort() > first.getListeningPort());
        } finally {
            // The second server is stopped and the first put back, so later tests see the server
            // from app start.
            second.cancelTask();
            AudioPresets.getInstance().server = first;
        }
    }
}
