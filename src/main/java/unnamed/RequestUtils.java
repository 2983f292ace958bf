/*
 * Static HTTP helpers on OkHttp: cancelling calls by tag, null checks, appending URL-encoded query
 * parameters, and copying a header map onto a request builder.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import com.github.catvod.net.OkHttp;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class RequestUtils {

  /** Cancels the app client's queued and running calls that carry the tag (OkGo cancelTag). */
  public static void cancel(Object tag) {
    if (tag == null) {
      return;
    }
    HttpConfig config = HttpConfigHolder.instance;
    // Uses the configured client when both the holder instance and its client are set, else the
    // shared OkHttp client.
    OkHttpClient client = config != null && config.okHttpClient != null ? config.okHttpClient : OkHttp.client();
    // Queued and running calls are held in separate dispatcher lists, so both lists are scanned.
    for (Call call : client.dispatcher().queuedCalls()) {
      if (tag.equals(call.request().tag())) {
        call.cancel();
      }
    }
    for (Call call : client.dispatcher().runningCalls()) {
      if (tag.equals(call.request().tag())) {
        call.cancel();
      }
    }
  }

  public static void checkNotNull(Object obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
  }

  public static String appendQuery(String url, Map<String, List<String>> params) {
    try {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(url);
      if (url.indexOf('&') > 0 || url.indexOf('?') > 0) {
        stringBuilder.append("&");
      } else {
        stringBuilder.append("?");
      }
      for (Map.Entry<String, List<String>> entry : params.entrySet()) {
        for (String val : entry.getValue()) {
          String seg = URLEncoder.encode(val, "UTF-8");
          // Each list value adds its own key=value pair. Only values are encoded, not keys.
          stringBuilder.append(entry.getKey()).append("=").append(seg).append("&");
        }
      }
      // Drops the trailing '&'. With no parameters it drops the separator just appended, giving
      // back the URL unchanged.
      stringBuilder.deleteCharAt(stringBuilder.length() - 1);
      return stringBuilder.toString();
    } catch (UnsupportedEncodingException e) {
      CoreUtils.logThrowable(e);
      return url;
    }
  }

  public static Request.Builder addHeaders(Request.Builder builder, HeaderMap requestHeaders) {
    // An empty map leaves the builder untouched, keeping any headers it already has.
    if (requestHeaders.headersMap.isEmpty()) {
      return builder;
    }

    Headers.Builder headerBuilder = new Headers.Builder();

    for (Map.Entry<String, String> entry : requestHeaders.headersMap.entrySet()) {
      try {
        String key = entry.getKey();
        String value = entry.getValue();
        // Headers.Builder.add throws on names or values it rejects; such entries are logged and
        // skipped, and the rest are still added.
        headerBuilder.add(key, value);
      } catch (Exception e) {
        CoreUtils.logThrowable(e);
      }
    }
    Headers headers = headerBuilder.build();
    // Replaces all headers on the builder with the built set rather than adding to them.
    builder.headers(headers);
    return builder;
  }
}
