package unnamed;

import java.util.List;

/** Gets the tags that a tag request loaded. */
public interface Callback {

    void onTagsLoaded(List<String> tags);
}
