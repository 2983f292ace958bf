package unnamed;

import androidx.media3.extractor.text.SubtitleInputBuffer;

public final class OrderedItem extends SubtitleInputBuffer implements Comparable {
    public long order;

    @Override
    public final int compareTo(Object obj) {
        // Items not at end of stream come first. Items of the same kind sort by earlier timeUs,
        // then lower order. Equal in both gives 0.
        OrderedItem other = (OrderedItem) obj;
        boolean isEndOfStream = isEndOfStream();
        boolean otherIsEndOfStream = other.isEndOfStream();
        if (isEndOfStream != otherIsEndOfStream) {
            if (!isEndOfStream()) {
                return -1;
            }
        } else {
            long diff = this.timeUs - other.timeUs;
            if (diff == 0L) {
                diff = this.order - other.order;
                if (diff == 0L) {
                    return 0;
                }
            }
            if (diff <= 0L) {
                return -1;
            }
        }
        return 1;
    }
}
