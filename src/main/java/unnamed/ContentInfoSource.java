package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * A source of pasted/dropped content (androidx ContentInfoCompat's platform wrapper shape): the
 * clip, where it came from and its flags.
 */
public interface ContentInfoSource {
    int getSource();

    ClipData getClipData();

    /**
     * The platform ContentInfo class, which exists from API 31 on.
     */
    ContentInfo getContentInfo();

    int getFlags();
}
