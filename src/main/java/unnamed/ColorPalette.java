package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Colour lists for letter avatars: PRIMARY gives the border colour and SECONDARY the fill colour;
 * an index is picked from the letter.
 */
public final class ColorPalette {
    /** Deep material tones (ARGB). */
    public static final List<Integer> PRIMARY = Arrays.asList(
            0xFFD32F2F, 0xFFC2185B, 0xFF7B1FA2, 0xFF512DA8, 0xFF303F9F, 0xFF1976D2,
            0xFF0288D1, 0xFF0097A7, 0xFF00796B, 0xFF388E3C, 0xFF689F38, 0xFFAFB42B,
            0xFFFBC02D, 0xFFFFA000, 0xFFF57C00, 0xFFE64A19, 0xFF5D4037, 0xFF455A64);

    /** Lighter material tones (ARGB). */
    public static final List<Integer> SECONDARY = Arrays.asList(
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB, 0xFF64B5F6,
            0xFF4FC3F7, 0xFF4DD0E1, 0xFF4DB6AC, 0xFF81C784, 0xFFAED581, 0xFFDCE775,
            0xFFFFF176, 0xFFFFD54F, 0xFFFFB74D, 0xFFFF8A65, 0xFFA1887F, 0xFF90A4AE);

    /** Subtitle and danmaku colours picked at random (SubtitleClickListener, DanmakuParser). */
    public static final String[] colors = {"#FFFF00", "#00FFFF", "#FF6EC7", "#7CFC00", "#FFA500", "#87CEFA", "#FF4500", "#ADFF2F"};

    /**
     * Holds constants only. PRIMARY and SECONDARY have 18 entries each, in matching hues, because
     * one index picked from the letter serves both lists.
     */
    private ColorPalette() {
    }
}
