package unnamed;

import com.github.catvod.net.OkHttp;
import com.github.tvbox.osc.bean.DriveFolderFile;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Lists an AList drive (config: url, password) through its /api/fs/list API (version 3). */
public class AListDriveHandler extends DriveHandler {

    /** The server's base URL without trailing slashes. */
    public static String normalizeBaseUrl(String url) {
        // Strips every trailing slash, not just one; a url made only of slashes becomes empty.
        return url.replaceAll("/+$", "");
    }

    /** Headers every AList API request carries: the server as referer. */
    public static void configureRequest(RemoteRequest request, String baseUrl) {
        request.headers("Referer", baseUrl + "/");
    }

    @Override
    public List<DriveFolderFile> list() throws Exception {
        DriveFolderFile parent = current();
        JsonObject config = file.getConfig();
        String base = normalizeBaseUrl(config.get("url").getAsString());
        JsonObject body = new JsonObject();
        String path = parent.getPath();
        // Drops the final character, taken to be a trailing slash; "/movies/" becomes "/movies",
        // while a one-character path such as "/" is sent as is.
        body.addProperty("path", path.length() > 1 ? path.substring(0, path.length() - 1) : path);
        // A missing password is sent as an empty string.
        body.addProperty("password", config.has("password") ? config.get("password").getAsString() : "");
        // Same Referer as configureRequest sets.
        Request request = new Request.Builder().url(base + "/api/fs/list").header("Referer", base + "/")
                .post(RequestBody.create(body.toString(), MediaType.parse("application/json;charset=utf-8"))).build();
        List<DriveFolderFile> items = new ArrayList<>();
        // try-with-resources closes the response even when parsing throws.
        try (Response response = OkHttp.client().newCall(request).execute()) {
            JsonObject data = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
            // A missing data object or a null or absent content gives an empty list instead of an
            // exception.
            JsonArray content = data == null || !data.has("content") || data.get("content").isJsonNull() ? new JsonArray() : data.getAsJsonArray("content");
            for (JsonElement element : content) {
                JsonObject item = element.getAsJsonObject();
                // The flag is the inverse of is_dir, so it is true for files.
                items.add(new DriveFolderFile(parent, item.get("name").getAsString(), !item.get("is_dir").getAsBoolean(), null));
            }
        }
        return items;
    }
}
