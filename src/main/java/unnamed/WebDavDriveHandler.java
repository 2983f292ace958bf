package unnamed;

import com.github.catvod.net.OkHttp;
import com.github.tvbox.osc.bean.DriveFolderFile;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Lists a WebDAV drive (config: url, username, password) with a depth-1 PROPFIND. */
public class WebDavDriveHandler extends DriveHandler {
    /**
     * Namespace prefixes differ between servers, so tags match with any prefix or none. DOTALL
     * lets one response span several lines.
     */
    private static final Pattern RESPONSE = Pattern.compile("<(?:\\w+:)?response\\b.*?</(?:\\w+:)?response>", Pattern.DOTALL);
    private static final Pattern HREF = Pattern.compile("<(?:\\w+:)?href>(.*?)</(?:\\w+:)?href>", Pattern.DOTALL);
    /**
     * A collection element inside resourcetype marks a folder; without one, the entry is a file.
     */
    private static final Pattern COLLECTION = Pattern.compile("<(?:\\w+:)?collection\\s*/?>");

    @Override
    public List<DriveFolderFile> list() throws Exception {
        DriveFolderFile parent = current();
        JsonObject config = file.getConfig();
        String base = config.get("url").getAsString();
        String folderUrl = base + parent.getPath().substring(base.endsWith("/") ? 1 : 0);
        // Depth 1 returns the folder itself and its direct children, nothing deeper.
        Request.Builder builder = new Request.Builder().url(folderUrl).header("Depth", "1")
                .method("PROPFIND", RequestBody.create("<?xml version=\"1.0\"?><propfind xmlns=\"DAV:\"><prop><resourcetype/></prop></propfind>",
                        MediaType.parse("text/xml;charset=utf-8")));
        // Basic auth is sent only for a non-empty username; password must then be present in the
        // config.
        if (config.has("username") && !config.get("username").getAsString().isEmpty()) {
            builder.header("Authorization", Credentials.basic(config.get("username").getAsString(), config.get("password").getAsString()));
        }
        List<DriveFolderFile> items = new ArrayList<>();
        try (Response response = OkHttp.client().newCall(builder.build()).execute()) {
            String xml = response.body().string();
            // Decoded path of the request, used to spot the folder's own entry among the
            // responses.
            String self = URLDecoder.decode(HttpUrl.get(folderUrl).encodedPath(), "UTF-8");
            Matcher matcher = RESPONSE.matcher(xml);
            while (matcher.find()) {
                String entry = matcher.group();
                Matcher href = HREF.matcher(entry);
                if (!href.find()) continue;
                // An href may be a full URL or a bare path. Scheme and host are cut so both
                // compare as decoded paths.
                String path = URLDecoder.decode(href.group(1).trim().replaceFirst("^https?://[^/]+", ""), "UTF-8");
                // The folder itself is listed first; it is not one of its children.
                if (path.replaceAll("/+$", "").equals(self.replaceAll("/+$", ""))) continue;
                // Trailing slashes are stripped before taking the last segment, so "/dav/a/" gives
                // "a".
                String name = path.replaceAll("/+$", "");
                name = name.substring(name.lastIndexOf('/') + 1);
                items.add(new DriveFolderFile(parent, name, !COLLECTION.matcher(entry).find(), null));
            }
        }
        return items;
    }
}
