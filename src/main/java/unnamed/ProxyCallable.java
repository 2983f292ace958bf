/*
 * Runs one of three script-bridge jobs as a Callable, chosen by mode: 0 and 1 only build
 * parameters from the context key and the argument. Any other mode also passes those parameters to
 * the script's proxy function and turns its array reply into an HTTP-style result. The reply is
 * read as status, content type, body, optional headers JSON and optional Base64 flag. It comes
 * back as an Object array of status, type, stream and headers.
 */
package unnamed;

import android.util.Base64;

import com.github.catvod.utils.Json;
import com.whl.quickjs.wrapper.JSArray;
import com.whl.quickjs.wrapper.JSObject;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;

public final class ProxyCallable implements Callable {
    public final int mode;
    public final ProxyContext context;
    public final Object argument;

    public ProxyCallable(ProxyContext context, Object argument, int mode) {
        this.mode = mode;
        this.context = context;
        this.argument = argument;
    }

    @Override
    public final Object call() throws JSONException {
        switch (this.mode) {
            case 0:
                return LiveSourceConfig.buildListParams(this.context.key,
                        (List) this.argument);
            case 1:
                return LiveSourceConfig.buildJsParams(this.context.key,
                        (HashMap) this.argument);
            default:
                JSObject jsParams = LiveSourceConfig.buildJsParams(this.context.key, (Map) this.argument);
                JSArray jsArray = (JSArray) this.context.script.getJSFunction("proxy").call(jsParams);
                JSONArray proxyResponse = new JSONArray(jsArray.stringify());
                // Headers stay null when the reply has three or fewer elements.
                Map headers = proxyResponse.length() > 3 ? Json.toMap(proxyResponse.optString(3)) : null;
                ByteArrayInputStream inputStream;
                // Element 4 == 1 means the body is Base64 encoded
                boolean shouldDecode = proxyResponse.length() > 4 && proxyResponse.optInt(4) == 1;
                // optInt yields 0 when the status is missing or not numeric.
                Integer statusCode = proxyResponse.optInt(0);
                String contentType = proxyResponse.optString(1);
                Object body = proxyResponse.opt(2);
                if (body instanceof JSONArray) {
                    JSONArray bodyArray = (JSONArray) body;
                    byte[] bytes = new byte[bodyArray.length()];
                    for (int i = 0; i < bodyArray.length(); i++) {
                        // Each number is truncated to a byte, so 255 becomes -1 and 256 becomes 0.
                        bytes[i] = (byte) bodyArray.optInt(i);
                    }
                    inputStream = new ByteArrayInputStream(bytes);
                } else {
                    String bodyStr = body.toString();
                    if (shouldDecode && bodyStr.contains("base64,")) {
                        // Keeps only the text after the marker, so data:image/png;base64,AAA gives
                        // AAA.
                        bodyStr = bodyStr.split("base64,")[1];
                    }
                    inputStream = new ByteArrayInputStream(shouldDecode ? Base64.decode(bodyStr, Base64.NO_WRAP) : bodyStr.getBytes());
                }
                return new Object[]{statusCode, contentType, inputStream, headers};
        }

    }
}
