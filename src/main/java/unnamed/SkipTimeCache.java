package unnamed;

import android.text.TextUtils;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.ui.activity.PlayActivity;

import org.json.JSONException;

public final class SkipTimeCache extends TimeSource {
    public final int type;
    public final Object owner;

    public SkipTimeCache(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    /**
     * Stores a time value in the cache.
     *
     * @param key   Cache key
     * @param value Value to store
     */
    @Override
    public final void setCacheTime(final String key, final long value) {
        // Both branches write the same entry, so type has no effect on storing.
        switch (type) {
            case 0:
                Cache.put(StateChecks.cachePath(key), value);
                break;
            default:
                Cache.put(StateChecks.cachePath(key), value);
                break;
        }
    }

    /**
     * Reads the cached time, never less than the owner's "st" setting.
     *
     * @param key Cache key
     * @return The larger of the cached time and the "st" seconds, in ms
     */
    @Override
    public final long getCacheTime(final String key) {
        // Type 0 reads "st" from a PlayActivity owner, any other type from a SiteConfig owner; a
        // wrong owner type throws ClassCastException.
        switch (type) {
            case 0: {
                int st = 0;
                try {
                    // A JSONException leaves st at 0, so the cached value alone decides.
                    st = ((PlayActivity) owner).playerConfig.getInt("st");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Seconds to milliseconds in long arithmetic, e.g. st 90 gives 90000.
                long siteSkiptime = st * 1000L;
                // An empty key or absent cache entry returns the site default unchanged.
                if (!TextUtils.isEmpty(key) && Cache.get(StateChecks.cachePath(key)) != null) {
                    siteSkiptime = Math.max(Cache.getLong(StateChecks.cachePath(key)), siteSkiptime);
                }
                return siteSkiptime;
            }
            default: {
                int st = 0;
                try {
                    st = ((PlayFragment) owner).playerConfig.getInt("st");
                } catch (Throwable th) {
                }
                long siteSkiptime = st * 1000L;
                if (!TextUtils.isEmpty(key) && Cache.get(StateChecks.cachePath(key)) != null) {
                    siteSkiptime = Math.max(Cache.getLong(StateChecks.cachePath(key)), siteSkiptime);
                }
                return siteSkiptime;
            }
        }
    }

}
