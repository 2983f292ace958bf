package unnamed;

import android.content.Context;

import androidx.media3.common.util.Util;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.ExtractorsFactory;

/**
 * Shared settings for the Exo player's media sources: the app context, the default user agent and
 * the HTTP data source factory, which is made once and kept so every source shares its request
 * properties.
 */
public final class MediaSourceConfig {
    private static MediaSourceConfig instance;

    public final Context context;
    public final String userAgent;
    /**
     * Not final and not set here, so it is null until a caller assigns it.
     */
    public OkHttpDataSource.Factory httpDataSourceFactory;

    private MediaSourceConfig(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.userAgent = Util.getUserAgent(this.context, this.context.getApplicationInfo().name);
    }

    public static synchronized MediaSourceConfig getInstance(Context context) {
        // Only the first caller's context is used; contexts passed later are ignored.
        if (instance == null) {
            instance = new MediaSourceConfig(context);
        }
        return instance;
    }

    public static ExtractorsFactory createExtractorsFactory() {
        // Each call makes a new factory; nothing is shared between calls.
        return new DefaultExtractorsFactory();
    }
}
