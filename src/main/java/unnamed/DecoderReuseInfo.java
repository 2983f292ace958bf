package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

/**
 * Scores one candidate format against a decoder's capabilities. compare ranks candidates, and
 * isReusableWith decides whether two of them can share a decoder.
 */
public final class DecoderReuseInfo extends DecoderConfigBase {
    public final DefaultTrackSelector.Parameters format;
    public final int reuseFlags;
    public final boolean isSecureCompatible;
    public final boolean fitsMinLimits;
    public final boolean fitsMaxLimits;
    public final int maxPixels;
    public final boolean isFormatSupported;
    public final boolean isHardwareAccelerated;
    public final int languageIndex;
    public final boolean isHdr;
    public final int codecType;
    public final boolean isHighFrameRate;
    public final int width;
    public final boolean isDecodeOnly;
    public final int bitDepth;

    public DecoderReuseInfo(int caps, TrackGroup fmt, int role, DefaultTrackSelector.Parameters info,
            int codecSupport, int secureFlag, boolean supportsSecure) {
        super(caps, fmt, role);
        this.format = info;
        // support bits that have to be present, wider with the extended mask
        int supportMask = info.allowVideoNonSeamlessAdaptiveness ? 24 : 16;
        this.isSecureCompatible = info.allowVideoMixedMimeTypeAdaptiveness
                && (secureFlag & supportMask) != 0;
        // A -1 field counts as unknown and passes. Every known field must be within its limit, and
        // supportsSecure must be true. For example, a width of 1920 with maxWidth 1280 fails.
        this.fitsMaxLimits =
                supportsSecure
                        && (inputFormat.width == -1 || inputFormat.width <= info.maxVideoWidth)
                        && (inputFormat.height == -1 || inputFormat.height <= info.maxVideoHeight)
                        && (inputFormat.frameRate == -1 || inputFormat.frameRate <= info.maxVideoFrameRate)
                        && (inputFormat.bitrate == -1 || inputFormat.bitrate <= info.maxVideoBitrate);
        this.fitsMinLimits =
                supportsSecure
                        && (inputFormat.width == -1 || inputFormat.width >= info.minVideoWidth)
                        && (inputFormat.height == -1 || inputFormat.height >= info.minVideoHeight)
                        && (inputFormat.frameRate == -1 || inputFormat.frameRate >= info.minVideoFrameRate)
                        && (inputFormat.bitrate == -1 || inputFormat.bitrate >= info.minVideoBitrate);
        this.isHardwareAccelerated = RendererCapabilities.isFormatSupported(codecSupport, false);
        // The 10 fps threshold is inclusive. An unknown rate (-1) never counts as high.
        this.isHighFrameRate = inputFormat.frameRate != -1 && inputFormat.frameRate >= 10f;
        this.width = inputFormat.bitrate;
        this.bitDepth = inputFormat.getPixelCount();
        this.maxPixels = RoleScores.getSupportLevel(inputFormat.roleFlags, info.preferredVideoRoleFlags);
        this.isFormatSupported = (inputFormat.roleFlags == 0) || (inputFormat.roleFlags & 1) != 0;
        // Stays Integer.MAX_VALUE when the MIME type is null or not in knownMimes. The reversed
        // ordering in compare then ranks that candidate below any listed one.
        int langIdx = Integer.MAX_VALUE;
        for (int j = 0; j < info.preferredVideoMimeTypes.size(); j++) {
            if (inputFormat.sampleMimeType != null && inputFormat.sampleMimeType.equals(info.preferredVideoMimeTypes.get(j))) {
                langIdx = j;
                break;
            }
        }
        this.languageIndex = langIdx;
        this.isHdr = RendererCapabilities.getDecoderSupport(codecSupport) == 128;
        this.isDecodeOnly = RendererCapabilities.getHardwareAccelerationSupport(codecSupport) == 64;
        // A null or unlisted MIME type leaves 0, the lowest rank.
        int q = 0;
        if (inputFormat.sampleMimeType != null) {
            switch (inputFormat.sampleMimeType) {
                case "video/av01":
                    q = 4;
                    break;
                case "video/hevc":
                    q = 3;
                    break;
                case "video/x-vnd.on2.vp9":
                    q = 2;
                    break;
                case "video/avc":
                    q = 1;
                    break;
                case "video/dolby-vision":
                    q = 5;
                    break;
            }
        }
        this.codecType = q;
        // The result is 0 when excluded, 1 when usable with a reservation, and 2 only when every
        // check in the condition passes.
        int flags = 0;
        // role flag 0x4000 keeps the track from being selected
        if ((inputFormat.roleFlags & 0x4000) == 0 && RendererCapabilities.isFormatSupported(codecSupport, info.exceedRendererCapabilitiesIfNecessary)) {
            if (fitsMaxLimits || info.exceedVideoConstraintsIfNecessary) {
                flags = !RendererCapabilities.isFormatSupported(codecSupport, false) || !fitsMinLimits || !fitsMaxLimits
                        || inputFormat.bitrate == -1
                        || info.forceHighestSupportedBitrate || info.forceLowestBitrate
                        || (supportMask & codecSupport) == 0 ? 1 : 2;
            }
        }
        this.reuseFlags = flags;
    }

    @Override
    public final int getReuseFlags() {
        return reuseFlags;
    }

    @Override
    public final boolean isReusableWith(DecoderConfigBase other) {
        // Throws ClassCastException if other is a different DecoderConfigBase subclass.
        DecoderReuseInfo o = (DecoderReuseInfo) other;
        boolean sameMime = isSecureCompatible
                || FlagHolder.equal(inputFormat.sampleMimeType, o.inputFormat.sampleMimeType);
        if (!sameMime) return false;
        // When this is set, HDR and decode-only state need not match.
        if (format.allowVideoMixedDecoderSupportAdaptiveness) return true;
        return isHdr == o.isHdr && isDecodeOnly == o.isDecodeOnly;
    }

    /**
     * Fields are compared in this order and the first difference decides. languageIndex is
     * reversed, so a lower index ranks higher.
     */
    public static int compare(DecoderReuseInfo a, DecoderReuseInfo b) {
        ComparisonChain chain = ComparisonChain.start()
                .compareFalseFirst(a.isHardwareAccelerated, b.isHardwareAccelerated)
                .compare(a.maxPixels, b.maxPixels)
                .compareFalseFirst(a.isFormatSupported, b.isFormatSupported)
                .compareFalseFirst(a.isHighFrameRate, b.isHighFrameRate)
                .compareFalseFirst(a.fitsMaxLimits, b.fitsMaxLimits)
                .compareFalseFirst(a.fitsMinLimits, b.fitsMinLimits)
                .compare(a.languageIndex, b.languageIndex, Ordering.natural().reverse())
                .compareFalseFirst(a.isHdr, b.isHdr)
                .compareFalseFirst(a.isDecodeOnly, b.isDecodeOnly);
        // the codec type only counts when both flags are set on the first one
        return (a.isHdr && a.isDecodeOnly
                ? chain.compare(a.codecType, b.codecType) : chain).result();
    }
}
