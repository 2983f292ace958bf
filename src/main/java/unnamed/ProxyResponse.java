/*
 * Holds a proxy reply that Gson fills from the JSON fields headers, buffer, content and code, and
 * turns it into the MIME type, body stream and status code an HTTP response needs, using defaults
 * for fields that are absent.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.github.catvod.utils.Json;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

public class ProxyResponse {
    @SerializedName("headers")
    private JsonElement headers;

    @SerializedName("buffer")
    private Integer buffer;

    @SerializedName("content")
    private String content;

    @SerializedName("code")
    private Integer code;

    public final String getMimeType() {
        Map<String, String> headerMap = Json.toMap(headers);
        // Only these two exact spellings are checked; any other casing falls through to
        // application/octet-stream.
        for (String key : Arrays.asList("Content-Type", "content-type")) {
            if (headerMap.containsKey(key)) return Objects.requireNonNull(headerMap.get(key));
        }
        return "application/octet-stream";
    }

    public final ByteArrayInputStream getData() {
        int bufferMode = this.buffer == null ? 0 : this.buffer.intValue();
        // Buffer mode 2 means the content is Base64 (NO_WRAP) and is decoded to bytes; any other
        // mode, or null, yields the string's bytes in the platform charset, and empty content
        // gives an empty stream.
        if (bufferMode == 2) return new ByteArrayInputStream(Base64.decode(TextUtils.isEmpty(this.content) ? "" : this.content, Base64.NO_WRAP));
        else return new ByteArrayInputStream((TextUtils.isEmpty(this.content) ? "" : this.content).getBytes());
    }

    public final int getStatusCode() {
        // A reply without a code is treated as 200.
        return this.code == null ? 200 : this.code.intValue();
    }
}
