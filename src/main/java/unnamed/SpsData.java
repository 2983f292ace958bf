package unnamed;

import androidx.media3.container.NalUnitUtil;
import androidx.media3.container.ParsableNalUnitBitArray;

/**
 * The fields CodecConfig reads from an H.265 sequence parameter set: the visible picture (its size
 * and where it starts inside the coded picture after the conformance window), luma bit depth,
 * pixel aspect ratio, VUI frame rate and the profile/tier/level fields of the codecs string.
 */
public final class SpsData {
    public final int profileSpace;
    public final boolean tierFlag;
    public final int profileIdc;
    public final int compatibilityFlags;
    public final int[] constraintFlags;
    public final int levelIdc;
    public final int width;
    public final int height;
    public final int cropX;
    public final int cropY;
    public final int bitDepth;
    public final float pixelAspectRatio;
    /** time_scale / num_units_in_tick, rounded; -1 without VUI timing info. */
    public final int frameRate;

    public SpsData(int profileSpace, boolean tierFlag, int profileIdc, int compatibilityFlags, int[] constraintFlags, int levelIdc, int width, int height, int cropX, int cropY, int bitDepth, float pixelAspectRatio, int frameRate) {
        this.profileSpace = profileSpace;
        this.tierFlag = tierFlag;
        this.profileIdc = profileIdc;
        this.compatibilityFlags = compatibilityFlags;
        this.constraintFlags = constraintFlags;
        this.levelIdc = levelIdc;
        this.width = width;
        this.height = height;
        this.cropX = cropX;
        this.cropY = cropY;
        this.bitDepth = bitDepth;
        this.pixelAspectRatio = pixelAspectRatio;
        this.frameRate = frameRate;
    }

    /** Parses the SPS NAL unit in data[offset, limit), offset pointing at its 2-byte NAL header. */
    public static SpsData parseSpsNal(int offset, byte[] data, int limit) {
        // Reading starts after the 2-byte NAL header. ParsableNalUnitBitArray drops the
        // emulation-prevention bytes while reading, so limit is measured in raw bytes.
        ParsableNalUnitBitArray in = new ParsableNalUnitBitArray(data, offset + 2, limit);
        in.skipBits(4); // sps_video_parameter_set_id
        int maxSubLayersMinus1 = in.readBits(3);
        in.skipBit(); // sps_temporal_id_nesting_flag
        int profileSpace = in.readBits(2);
        boolean tierFlag = in.readBit();
        int profileIdc = in.readBits(5);
        int compatibilityFlags = 0;
        // Flag i sets bit i, so the first flag read ends up as bit 0.
        for (int i = 0; i < 32; i++) {
            if (in.readBit()) {
                compatibilityFlags |= 1 << i;
            }
        }
        // Six bytes hold the 48 bits of general constraint and reserved flags.
        int[] constraintFlags = new int[6];
        for (int i = 0; i < 6; i++) {
            constraintFlags[i] = in.readBits(8);
        }
        int levelIdc = in.readBits(8);
        // Each sub-layer with profile data adds 88 bits, and each with a level adds 8. All
        // sub-layers' flags come before that data, so the totals can be summed here and skipped
        // together.
        int toSkip = 0;
        for (int i = 0; i < maxSubLayersMinus1; i++) {
            if (in.readBit()) { // sub_layer_profile_present_flag
                toSkip += 88;
            }
            if (in.readBit()) { // sub_layer_level_present_flag
                toSkip += 8;
            }
        }
        // With sub-layers, the two flag bits are padded out to eight sub-layer slots, 2 * (8 - n)
        // bits. Example: n = 1 adds 14 alignment bits, plus 96 if that sub-layer has both profile
        // and level data.
        in.skipBits(toSkip + (maxSubLayersMinus1 > 0 ? 2 * (8 - maxSubLayersMinus1) : 0));
        in.readUnsignedExpGolombCodedInt(); // sps_seq_parameter_set_id
        int chromaFormatIdc = in.readUnsignedExpGolombCodedInt();
        if (chromaFormatIdc == 3) {
            in.skipBit(); // separate_colour_plane_flag
        }
        int codedWidth = in.readUnsignedExpGolombCodedInt();
        int codedHeight = in.readUnsignedExpGolombCodedInt();
        int left = 0, right = 0, top = 0, bottom = 0;
        if (in.readBit()) { // conformance_window_flag
            left = in.readUnsignedExpGolombCodedInt();
            right = in.readUnsignedExpGolombCodedInt();
            top = in.readUnsignedExpGolombCodedInt();
            bottom = in.readUnsignedExpGolombCodedInt();
        }
        // Chroma subsampling factors: 4:2:0 gives 2 x 2, 4:2:2 gives 2 x 1, and 4:4:4 or
        // monochrome gives 1 x 1. The conformance window is counted in these chroma units.
        int subWidthC = chromaFormatIdc == 1 || chromaFormatIdc == 2 ? 2 : 1;
        int subHeightC = chromaFormatIdc == 1 ? 2 : 1;
        int cropX = subWidthC * left;
        int cropY = subHeightC * top;
        // Example: coded 1920 x 1088 in 4:2:0 with bottom = 4 gives 1920 x 1080, with cropY 0.
        int width = codedWidth - subWidthC * (left + right);
        int height = codedHeight - subHeightC * (top + bottom);
        // The field is bit_depth_luma_minus8, so 0 means 8-bit and 2 means 10-bit.
        int bitDepth = in.readUnsignedExpGolombCodedInt() + 8;
        in.readUnsignedExpGolombCodedInt(); // bit_depth_chroma_minus8
        int log2MaxPicOrderCntLsbMinus4 = in.readUnsignedExpGolombCodedInt();
        // If sub-layer ordering info is present, there is one entry per sub-layer, 0 to n.
        // Otherwise there is a single entry, for n.
        for (int i = in.readBit() ? 0 : maxSubLayersMinus1; i <= maxSubLayersMinus1; i++) {
            in.readUnsignedExpGolombCodedInt(); // sps_max_dec_pic_buffering_minus1
            in.readUnsignedExpGolombCodedInt(); // sps_max_num_reorder_pics
            in.readUnsignedExpGolombCodedInt(); // sps_max_latency_increase_plus1
        }
        for (int i = 0; i < 6; i++) {
            in.readUnsignedExpGolombCodedInt(); // coding/transform block sizes, hierarchy depths
        }
        // The second flag is read only when the first is set, which matches the bitstream syntax.
        if (in.readBit() && in.readBit()) { // scaling_list_enabled_flag, sps_scaling_list_data_present_flag
            skipScalingList(in);
        }
        in.skipBits(2); // amp_enabled_flag, sample_adaptive_offset_enabled_flag
        if (in.readBit()) { // pcm_enabled_flag
            // PCM luma and chroma sample bit depths take 4 bits each. Then come the two PCM
            // block-size fields and pcm_loop_filter_disabled_flag.
            in.skipBits(8);
            in.readUnsignedExpGolombCodedInt();
            in.readUnsignedExpGolombCodedInt();
            in.skipBit();
        }
        skipShortTermRefPicSets(in);
        if (in.readBit()) { // long_term_ref_pics_present_flag
            int count = in.readUnsignedExpGolombCodedInt();
            for (int i = 0; i < count; i++) {
                // Each entry has a POC LSB of log2_max_pic_order_cnt_lsb bits (minus4 + 4), plus
                // its 1-bit used_by_curr_pic_lt flag.
                in.skipBits(log2MaxPicOrderCntLsbMinus4 + 4 + 1);
            }
        }
        in.skipBits(2); // sps_temporal_mvp_enabled_flag, strong_intra_smoothing_enabled_flag
        // Without VUI, pixels stay square and the frame rate stays -1.
        float pixelAspectRatio = 1.0f;
        int frameRate = -1;
        if (in.readBit()) { // vui_parameters_present_flag
            if (in.readBit()) { // aspect_ratio_info_present_flag
                int aspectRatioIdc = in.readBits(8);
                if (aspectRatioIdc == NalUnitUtil.EXTENDED_SAR) {
                    int sarWidth = in.readBits(16);
                    int sarHeight = in.readBits(16);
                    // A zero width or height keeps the square default. An aspect_ratio_idc outside
                    // the table also keeps 1.
                    if (sarWidth != 0 && sarHeight != 0) {
                        pixelAspectRatio = (float) sarWidth / sarHeight;
                    }
                } else if (aspectRatioIdc < NalUnitUtil.ASPECT_RATIO_IDC_VALUES.length) {
                    pixelAspectRatio = NalUnitUtil.ASPECT_RATIO_IDC_VALUES[aspectRatioIdc];
                }
            }
            if (in.readBit()) { // overscan_info_present_flag
                in.skipBit();
            }
            if (in.readBit()) { // video_signal_type_present_flag
                // These are 3 bits of video_format and 1 bit of full-range flag. The colour
                // description is three 8-bit fields.
                in.skipBits(4);
                if (in.readBit()) { // colour_description_present_flag
                    in.skipBits(24);
                }
            }
            if (in.readBit()) { // chroma_loc_info_present_flag
                in.readUnsignedExpGolombCodedInt();
                in.readUnsignedExpGolombCodedInt();
            }
            in.skipBits(3); // neutral_chroma_indication, field_seq, frame_field_info_present
            if (in.readBit()) { // default_display_window_flag
                for (int i = 0; i < 4; i++) {
                    in.readUnsignedExpGolombCodedInt();
                }
            }
            if (in.readBit()) { // vui_timing_info_present_flag
                // Each 32-bit value is read as two 16-bit halves and joined into a long, so values
                // with the top bit set stay positive.
                long unitsInTick = ((long) in.readBits(16) << 16) | in.readBits(16);
                long timeScale = ((long) in.readBits(16) << 16) | in.readBits(16);
                // A zero tick would divide by zero, so the frame rate stays -1. Example: 50000 /
                // 1000 gives 50, and 30000 / 1001 rounds to 30. Parsing stops here, and the rest
                // of the VUI is not read.
                if (unitsInTick > 0) {
                    frameRate = Math.round((float) timeScale / unitsInTick);
                }
            }
        }
        return new SpsData(profileSpace, tierFlag, profileIdc, compatibilityFlags, constraintFlags, levelIdc, width, height, cropX, cropY, bitDepth, pixelAspectRatio, frameRate);
    }

    private static void skipScalingList(ParsableNalUnitBitArray in) {
        for (int sizeId = 0; sizeId < 4; sizeId++) {
            // The 32 x 32 size (sizeId 3) has only matrices 0 and 3.
            for (int matrixId = 0; matrixId < 6; matrixId += sizeId == 3 ? 3 : 1) {
                if (!in.readBit()) { // scaling_list_pred_mode_flag
                    // Without the predicted mode, only the delta to a reference matrix follows.
                    in.readUnsignedExpGolombCodedInt();
                } else {
                    // A 4 x 4 list has 16 coefficients; the larger sizes are coded with at most
                    // 64.
                    int coefNum = Math.min(64, 1 << (4 + (sizeId << 1)));
                    if (sizeId > 1) {
                        // The 16 x 16 and 32 x 32 lists carry a separate DC coefficient first.
                        in.readSignedExpGolombCodedInt();
                    }
                    for (int i = 0; i < coefNum; i++) {
                        in.readSignedExpGolombCodedInt();
                    }
                }
            }
        }
    }

    private static void skipShortTermRefPicSets(ParsableNalUnitBitArray in) {
        int count = in.readUnsignedExpGolombCodedInt();
        boolean interRefPicSetPrediction = false;
        int previousNumDeltaPocs = 0;
        for (int idx = 0; idx < count; idx++) {
            // The first set cannot be predicted, so its flag is never read and stays false.
            if (idx != 0) {
                interRefPicSetPrediction = in.readBit();
            }
            // In an SPS, the set predicted from is always the previous one. That is why only the
            // previous set's delta POC count is carried forward.
            if (interRefPicSetPrediction) {
                in.skipBit(); // delta_rps_sign
                in.readUnsignedExpGolombCodedInt(); // abs_delta_rps_minus1
                int numDeltaPocs = 0;
                // The loop runs one step past the reference set's count, with <=, as the syntax
                // requires.
                for (int j = 0; j <= previousNumDeltaPocs; j++) {
                    boolean usedByCurrPic = in.readBit();
                    // use_delta_flag is present only when used_by_curr_pic_flag is 0; otherwise it
                    // counts as set.
                    boolean useDelta = usedByCurrPic || in.readBit();
                    if (useDelta) {
                        numDeltaPocs++;
                    }
                }
                previousNumDeltaPocs = numDeltaPocs;
            } else {
                int numNegativePics = in.readUnsignedExpGolombCodedInt();
                int numPositivePics = in.readUnsignedExpGolombCodedInt();
                previousNumDeltaPocs = numNegativePics + numPositivePics;
                for (int i = 0; i < previousNumDeltaPocs; i++) {
                    in.readUnsignedExpGolombCodedInt(); // delta_poc_minus1
                    in.skipBit(); // used_by_curr_pic_flag
                }
            }
        }
    }
}
