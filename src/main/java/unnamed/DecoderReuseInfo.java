/*
 * Turns one video track's format, the selector's Parameters and the renderer's support bits into
 * fixed scores, all computed once in the constructor. getSelectionEligibility reports whether the
 * track can be chosen. compare ranks two candidates through a Guava ComparisonChain.
 * isCompatibleForAdaptationWith decides whether a player may switch between two candidates, using
 * their MIME types and decoder kind. The inherited format field supplies width, height, frame
 * rate, bitrate, role flags and MIME type.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

/**
 * Scores one candidate video track (media3 DefaultTrackSelector's VideoTrackInfo shape). compare
 * ranks candidates, and isCompatibleForAdaptationWith decides whether two may be adapted between.
 */
public final class DecoderReuseInfo extends TrackInfo {
    public final DefaultTrackSelector.Parameters parameters;
    public final int selectionEligibility;
    public final boolean allowMixedMimeTypes;
    public final boolean isWithinMinConstraints;
    public final boolean isWithinMaxConstraints;
    public final int preferredRoleFlagsScore;
    public final boolean hasMainOrNoRoleFlag;
    public final boolean isWithinRendererCapabilities;
    public final int preferredMimeTypeMatchIndex;
    public final boolean usesPrimaryDecoder;
    public final int codecPreferenceScore;
    public final boolean hasReasonableFrameRate;
    public final int bitrate;
    public final boolean usesHardwareVideoDecoder;
    public final int pixelCount;

    public DecoderReuseInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, DefaultTrackSelector.Parameters parameters,
            int formatSupport, int mixedMimeTypeAdaptationSupport, boolean isSuitableForViewport) {
        super(rendererIndex, trackGroup, trackIndex);
        this.parameters = parameters;
        // support bits that have to be present, wider with the extended mask
        int requiredAdaptiveSupport = parameters.allowVideoNonSeamlessAdaptiveness ? RendererCapabilities.ADAPTIVE_SUPPORT_MASK : RendererCapabilities.ADAPTIVE_SEAMLESS;
        // Mixed-MIME switching needs both the parameter and at least one of the required adaptive
        // bits in mixedMimeTypeAdaptationSupport. For example, if only non-seamless support is
        // reported while seamless is required, the result is false.
        this.allowMixedMimeTypes = parameters.allowVideoMixedMimeTypeAdaptiveness
                && (mixedMimeTypeAdaptationSupport & requiredAdaptiveSupport) != 0;
        // A -1 field counts as unknown and passes. Every known field must be within its limit, and
        // isSuitableForViewport must be true. For example, a width of 1920 with maxWidth 1280 fails.
        this.isWithinMaxConstraints =
                isSuitableForViewport
                        && (format.width == -1 || format.width <= parameters.maxVideoWidth)
                        && (format.height == -1 || format.height <= parameters.maxVideoHeight)
                        && (format.frameRate == -1 || format.frameRate <= parameters.maxVideoFrameRate)
                        && (format.bitrate == -1 || format.bitrate <= parameters.maxVideoBitrate);
        // Uses the same unknown-passes rule as the max check, but with lower limits. For example,
        // a height of 360 with minVideoHeight 480 fails. A false isSuitableForViewport fails both
        // checks.
        this.isWithinMinConstraints =
                isSuitableForViewport
                        && (format.width == -1 || format.width >= parameters.minVideoWidth)
                        && (format.height == -1 || format.height >= parameters.minVideoHeight)
                        && (format.frameRate == -1 || format.frameRate >= parameters.minVideoFrameRate)
                        && (format.bitrate == -1 || format.bitrate >= parameters.minVideoBitrate);
        // Passing false means the format must be supported outright, without relying on
        // exceedRendererCapabilitiesIfNecessary.
        this.isWithinRendererCapabilities = RendererCapabilities.isFormatSupported(formatSupport, false);
        // Unlike the constraint checks, an unknown frame rate (-1) counts as not reasonable. For
        // example, 24 fps is true and 5 fps is false.
        this.hasReasonableFrameRate = format.frameRate != -1 && format.frameRate >= 10f;
        this.bitrate = format.bitrate;
        this.pixelCount = format.getPixelCount();
        this.preferredRoleFlagsScore = RoleScores.getSupportLevel(format.roleFlags, parameters.preferredVideoRoleFlags);
        // True when the track has no role flags at all, or when the main flag is among them.
        this.hasMainOrNoRoleFlag = (format.roleFlags == 0) || (format.roleFlags & C.ROLE_FLAG_MAIN) != 0;
        // Stays Integer.MAX_VALUE when the MIME type is null or not in preferredVideoMimeTypes. The reversed
        // ordering in compare then ranks that candidate below any listed one.
        int matchIndex = Integer.MAX_VALUE;
        // The first match wins, so its position in the list is the preference. For example, with a
        // list of [hevc, avc], an avc track gets index 1.
        for (int j = 0; j < parameters.preferredVideoMimeTypes.size(); j++) {
            if (format.sampleMimeType != null && format.sampleMimeType.equals(parameters.preferredVideoMimeTypes.get(j))) {
                matchIndex = j;
                break;
            }
        }
        this.preferredMimeTypeMatchIndex = matchIndex;
        // Compares the decoder-support bits of formatSupport with the primary-decoder value.
        this.usesPrimaryDecoder = RendererCapabilities.getDecoderSupport(formatSupport) == RendererCapabilities.DECODER_SUPPORT_PRIMARY;
        this.usesHardwareVideoDecoder = RendererCapabilities.getHardwareAccelerationSupport(formatSupport) == RendererCapabilities.HARDWARE_ACCELERATION_SUPPORTED;
        // Unlisted or null MIME types score 0, and Dolby Vision scores highest at 5. compare uses
        // this score only as a final tie-breaker.
        int score = 0;
        if (format.sampleMimeType != null) {
            switch (format.sampleMimeType) {
                case "video/av01":
                    score = 4;
                    break;
                case "video/hevc":
                    score = 3;
                    break;
                case "video/x-vnd.on2.vp9":
                    score = 2;
                    break;
                case "video/avc":
                    score = 1;
                    break;
                case "video/dolby-vision":
                    score = 5;
                    break;
            }
        }
        this.codecPreferenceScore = score;
        // Eligibility is 0 (not selectable), 1 (selectable alone) or 2 (selectable for
        // adaptation). A trick-play track, or one that stays unsupported even with
        // exceedRendererCapabilitiesIfNecessary, keeps 0.
        int eligibility = 0;
        // a trick-play track is not selected
        if ((format.roleFlags & C.ROLE_FLAG_TRICK_PLAY) == 0 && RendererCapabilities.isFormatSupported(formatSupport, parameters.exceedRendererCapabilitiesIfNecessary)) {
            // A track over a max limit is eligible only if exceedVideoConstraintsIfNecessary is
            // set. Otherwise it keeps 0.
            if (isWithinMaxConstraints || parameters.exceedVideoConstraintsIfNecessary) {
                // Value 2 needs all of these: plain support, both constraint checks passing, a
                // known bitrate, neither forced-bitrate flag, and a required adaptive bit in
                // formatSupport. For example, a track that meets all of these except having a
                // bitrate of -1 gets 1.
                eligibility = !RendererCapabilities.isFormatSupported(formatSupport, false) || !isWithinMinConstraints || !isWithinMaxConstraints
                        || format.bitrate == -1
                        || parameters.forceHighestSupportedBitrate || parameters.forceLowestBitrate
                        || (requiredAdaptiveSupport & formatSupport) == 0 ? 1 : 2;
            }
        }
        this.selectionEligibility = eligibility;
    }

    @Override
    public final int getSelectionEligibility() {
        return selectionEligibility;
    }

    @Override
    public final boolean isCompatibleForAdaptationWith(TrackInfo other) {
        // Throws ClassCastException if other is a different TrackInfo subclass.
        DecoderReuseInfo otherInfo = (DecoderReuseInfo) other;
        // When mixed MIME adaptation is allowed, the MIME comparison is skipped.
        boolean sameMime = allowMixedMimeTypes
                || FlagHolder.equal(format.sampleMimeType, otherInfo.format.sampleMimeType);
        if (!sameMime) return false;
        // When this is set, the decoder support (primary, hardware) need not match.
        if (parameters.allowVideoMixedDecoderSupportAdaptiveness) return true;
        // Both decoder flags must match. For example, a hardware-decoded track is not compatible
        // with a software-decoded one.
        return usesPrimaryDecoder == otherInfo.usesPrimaryDecoder && usesHardwareVideoDecoder == otherInfo.usesHardwareVideoDecoder;
    }

    /**
     * Fields are compared in this order and the first difference decides. preferredMimeTypeMatchIndex is
     * reversed, so a lower index ranks higher.
     */
    public static int compare(DecoderReuseInfo a, DecoderReuseInfo b) {
        // compareFalseFirst ranks true above false, so a positive result means a is the better
        // candidate. For example, if a is within renderer capabilities and b is not, the result is
        // positive at the first step. With the reversed ordering, a match index of 0 beats an
        // index of 2. The chain stops at the first difference, so the codec score is reached only
        // when both decoder flags already tie; a having both flags then means b has them too.
        ComparisonChain chain = ComparisonChain.start()
                .compareFalseFirst(a.isWithinRendererCapabilities, b.isWithinRendererCapabilities)
                .compare(a.preferredRoleFlagsScore, b.preferredRoleFlagsScore)
                .compareFalseFirst(a.hasMainOrNoRoleFlag, b.hasMainOrNoRoleFlag)
                .compareFalseFirst(a.hasReasonableFrameRate, b.hasReasonableFrameRate)
                .compareFalseFirst(a.isWithinMaxConstraints, b.isWithinMaxConstraints)
                .compareFalseFirst(a.isWithinMinConstraints, b.isWithinMinConstraints)
                .compare(a.preferredMimeTypeMatchIndex, b.preferredMimeTypeMatchIndex, Ordering.natural().reverse())
                .compareFalseFirst(a.usesPrimaryDecoder, b.usesPrimaryDecoder)
                .compareFalseFirst(a.usesHardwareVideoDecoder, b.usesHardwareVideoDecoder);
        // the codec type only counts when both flags are set on the first one
        return (a.usesPrimaryDecoder && a.usesHardwareVideoDecoder
                ? chain.compare(a.codecPreferenceScore, b.codecPreferenceScore) : chain).result();
    }
}
