package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Resolved media, with the extra items wrapped around it. */
public class MediaResult {
    public final List items = new ArrayList();

    public MediaResult wrap(List extra) {
        // Returns a new result; this one's items stay unchanged, and extra is appended after them.
        MediaResult result = new MediaResult();
        result.items.addAll(items);
        result.items.addAll(extra);
        return result;
    }
}
