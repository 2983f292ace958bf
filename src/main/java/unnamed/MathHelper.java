package unnamed;

import android.util.Log;

import com.github.catvod.net.OkHttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Shared helpers: blocking text fetch, warning log, argument check.
 */
public final class MathHelper {

    /**
     * Fetches url with the given headers through the app's okhttp client and returns the body text. A
     * file:// url is read from disk. Any failure, or a non-2xx reply, gives null. Blocks: call off the main
     * thread.
     */
    public static String fetchUrl(String url, Map<String, String> headers) {
        try {
            if (url.startsWith("file://")) {
                return new String(Files.readAllBytes(new File(url.substring(7)).toPath()), StandardCharsets.UTF_8);
            }
            Request.Builder builder = new Request.Builder().url(url);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // header() replaces an earlier value of the same name, so each map key gives
                    // exactly one header.
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
            // try-with-resources closes the response, and with it the body, on every path,
            // including the early return.
            try (Response response = OkHttp.client().newCall(builder.build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                // string() reads the whole body into memory and can be called only once.
                return response.body().string();
            }
        } catch (IOException | RuntimeException e) {
            Log.w("MathHelper", "fetch failed: " + url, e);
            return null;
        }
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    /** Throws IllegalArgumentException when x is negative; name goes into the message. */
    public static long checkNonNegative(String name, long x) {
        if (x < 0) {
            throw new IllegalArgumentException(name + " (" + x + ") must be >= 0");
        }
        return x;
    }
}
