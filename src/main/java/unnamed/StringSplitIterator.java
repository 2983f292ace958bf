/*
 * Lazily splits a CharSequence into strings, one per computeNext call, finding boundaries with the
 * CharMatcher held in strategy.target. Each piece is trimmed with the delimiter's own matcher.
 * start holds where the next search begins and becomes -1 once the text is used up. limit counts
 * the pieces left, and the last allowed piece takes the rest of the text. When nothing remains,
 * the iterator is marked DONE.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public final class StringSplitIterator extends AbstractSplitIterator {
    public final PlayerCallbackHub strategy;
    public final CharSequence text;
    public final CharMatcher separatorMatcher;
    public final boolean trimResults;
    public int start = 0;
    public int limit;

    public StringSplitIterator(
            PlayerCallbackHub strategy, ThreePartValue delimiter, CharSequence input) {
        this.strategy = strategy;
        // delimiter.first must be a CharMatcher. It is only used to trim pieces, never to find
        // split points.
        this.separatorMatcher = (CharMatcher) delimiter.first;
        // Always false, so empty pieces are returned rather than skipped.
        this.trimResults = false;
        this.limit = delimiter.second;
        this.text = input;
    }

    @Override
    public final Object computeNext() {
        outer:
        while (true) {
            int begin = start;
            while (start != -1) {
                int end;
                CharMatcher matcher = (CharMatcher) strategy.target;
                CharSequence text = this.text;
                // Splitting "a,b" on ',' finds n=1, so end=1 and start=2 and "a" is returned. The
                // next call finds no match, so end=3, start=-1 and "b" is returned.
                int n = matcher.indexIn(text, start);
                if (n == -1) {
                    end = text.length();
                    start = -1;
                } else {
                    end = n;
                    start = end + 1;
                }
                if (start == begin) {
                    // Empty match. Don't report an empty string for this position.
                    // Instead, move one character ahead and try again.
                    start++;
                    if (start > text.length()) {
                        start = -1;
                    }
                    continue;
                }
                // Leading and trailing trim characters are stripped, so with a space matcher "  x
                // " becomes "x".
                while (begin < end && separatorMatcher.matches(text.charAt(begin))) {
                    begin++;
                }
                while (end > begin && separatorMatcher.matches(text.charAt(end - 1))) {
                    end--;
                }
                if (trimResults && begin == end) {
                    continue outer;
                }
                // Each earlier piece decrements limit, so a limit that starts at 0 or below never
                // reaches 1 here and never caps the count.
                if (this.limit == 1) {
                    // We've reached the limit. Return the rest of the string as the final string.
                    end = text.length();
                    start = -1;
                    // Trim trailing separator characters.
                    while (end > begin && separatorMatcher.matches(text.charAt(end - 1))) {
                        end--;
                    }
                } else {
                    this.limit--;
                }
                return text.subSequence(begin, end).toString();
            }
            // Reached when a call begins with start already at -1.
            state = State.DONE;
            return null;
        }
    }
}
