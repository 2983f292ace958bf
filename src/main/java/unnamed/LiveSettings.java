package unnamed;

import android.os.Environment;

import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Shared helpers.
 */
public final class LiveSettings {

    /** True when value is a Kotlin function taking exactly arity parameters. */
    public static boolean matchesArity(int arity, Object value) {
        return TypeIntrinsics.isFunctionOfArity(value, arity);
    }

    /**
     * Turns an app address into one {@link MathHelper#fetchUrl} can read: "clan://localhost/x" is the file x
     * under external storage (the same mapping the file picker uses for /storage/emulated/0), "clan://host/x"
     * is "http://host/x"; any other url is returned as it is.
     */
    public static String proxiedUrl(String url) {
        if (url.startsWith("clan://localhost/")) {
            return "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                    + url.substring("clan://localhost/".length());
        }
        if (url.startsWith("clan://")) {
            return "http://" + url.substring("clan://".length());
        }
        return url;
    }

    /** Whether live channel switching crosses into the next group (Cache "live_cross_group"; off until set). */
    public static boolean isCrossGroup() {
        return com.github.catvod.utils.Cache.get("live_cross_group", (Boolean) false);
    }
}
