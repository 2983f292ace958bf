package unnamed;

import java.util.Locale;

/** A named caption style of a subtitle file. */
public final class SubtitleStyle {
    /** Counter for the names of styles that come without one. */
    public static int nextId;

    public String name;

    public SubtitleStyle(String name) {
        this.name = name;
    }

    /** A style named name, derived from base (a style here carries only its name). */
    public SubtitleStyle(String name, SubtitleStyle base) {
        this.name = name;
    }

    /**
     * Reads a colour given in the notation format names ("name" for a colour word, "&HBBGGRR",
     * "&HAABBGGRR", "decimalCodedBBGGRR", "decimalCodedAABBGGRR"; SSA alpha 00 is opaque) and
     * gives it as RRGGBBAA hex.
     */
    public static String set(String format, String value) {
        // Colour names must match exactly and in lowercase; any other name throws.
        if (format.equals("name")) {
            switch (value) {
                case "white": return "ffffffff";
                case "green": return "00ff00ff";
                case "blue": return "0000ffff";
                case "cyan": return "00ffffff";
                case "red": return "ff0000ff";
                case "yellow": return "ffff00ff";
                case "magenta": return "ff00ffff";
                case "black": return "000000ff";
                default: throw new IllegalArgumentException("Unknown colour name: " + value);
            }
        }
        long abgr;
        if (format.startsWith("&H")) {
            // The first two characters of value are dropped and the rest is read as hex, so value
            // must itself start with "&H".
            abgr = Long.parseLong(value.substring(2), 16);
        } else {
            // Decimal formats hold the same packed number in base 10; a non-number throws
            // NumberFormatException.
            abgr = Long.parseLong(value);
        }
        // Alpha is read only when the format names AA. SSA alpha counts transparency, so it is
        // inverted: 00 gives ff and 80 gives 7f.
        int alpha = format.contains("AA") ? 255 - (int) ((abgr >> 24) & 0xff) : 255;
        // Bytes are swapped from BGR to RGB. For example, "&H80FF0000" as "&HAABBGGRR" gives
        // "0000ff7f". Locale.ROOT keeps the digits ASCII.
        return String.format(Locale.ROOT, "%02x%02x%02x%02x",
                abgr & 0xff, (abgr >> 8) & 0xff, (abgr >> 16) & 0xff, alpha);
    }
}
