/*
 * Serializable holder of a regex source string and its flags. During deserialization, readResolve
 * compiles them into a Pattern and returns a kotlin Regex, so readers receive a Regex rather than
 * this holder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class SerializedPattern implements Serializable {
    private static final long serialVersionUID = 0L;
    public static final Sentinel Companion;
    private final int flags;
    private final String pattern;

    public final String getPattern() {
        return this.pattern;
    }

    public final int getFlags() {
        return this.flags;
    }

    public SerializedPattern(String pattern, int flags) {
        // A null pattern is rejected with an exception at construction.
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        this.pattern = pattern;
        this.flags = flags;
    }

    static {
        Companion = new Sentinel();
    }
    /**
     * On deserialization the pattern is recompiled and a Regex is returned in place of
     * this object.
     */
    private final Object readResolve() {
        SerializedPattern serializedPattern;
        Pattern pattern;
        serializedPattern = this;
        // The flags are java.util.regex.Pattern flags; an invalid pattern throws
        // PatternSyntaxException while the object is being read.
        pattern = Pattern.compile(serializedPattern.pattern, serializedPattern.flags);
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        return new Regex(pattern);
    }


}
