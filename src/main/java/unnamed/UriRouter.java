/*
 * Converts a model into what the delegate loader accepts, chosen by kind. Kind 0 turns a path or
 * URI string into a Uri, and any other kind wraps a URL in a GlideUrl. supports accepts everything
 * for every kind, so rejection of strings happens inside open.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import java.io.File;
import java.net.URL;

public final class UriRouter implements UriLoader {
    public final UriLoader delegate;
    public final int kind;

    public UriRouter(UriLoader uriLoader, int kind) {
        this.kind = kind;
        this.delegate = uriLoader;
    }

    @Override // unnamed.UriLoader
    public final LoadData open(Object obj, int width, int height, Options options) {
        switch (this.kind) {
            case 0:
                Uri uri = null;
                String str = (String) obj;
                // A null or empty string leaves uri null, so open returns null.
                if (!TextUtils.isEmpty(str)) {
                    // A leading slash means an absolute path. A string that parses without a
                    // scheme, e.g. images/a.png, is also made a file Uri, while one with a scheme
                    // such as http stays as parsed.
                    if (str.charAt(0) != '/') {
                        uri = Uri.parse(str);
                        if (uri.getScheme() == null) {
                            uri = Uri.fromFile(new File(str));
                        }
                    } else {
                        uri = Uri.fromFile(new File(str));
                    }
                }
                // Returns null instead of throwing when no Uri was built or the delegate does not
                // support it.
                if (uri == null || !this.delegate.supports(uri)) {
                    return null;
                }
                return this.delegate.open(uri, width, height, options);
            default:
                URL url = (URL) obj;
                return this.delegate.open(new GlideUrl(url), width, height, options);
        }
    }

    @Override // unnamed.UriLoader
    public final boolean supports(Object obj) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
