package unnamed;

import androidx.media3.common.C;
import androidx.media3.exoplayer.RendererCapabilities;

/** Checks on renderer capability flags. */
public final class FoldingChecks {
    private FoldingChecks() {
    }

    /**
     * Whether the capabilities say the format is handled, or, when exceeding is allowed, that it
     * exceeds the renderer's capabilities.
     */
    public static boolean contains(int capabilities, boolean allowExceedsCapabilities) {
        // Only the format-support bits are compared; other flags in capabilities, such as adaptive
        // support, are ignored.
        int formatSupport = RendererCapabilities.getFormatSupport(capabilities);
        return formatSupport == C.FORMAT_HANDLED
                || (allowExceedsCapabilities && formatSupport == C.FORMAT_EXCEEDS_CAPABILITIES);
    }
}
