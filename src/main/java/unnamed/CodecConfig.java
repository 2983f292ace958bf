/*
 * Parses an HEVC configuration record into decoder setup values. A first pass over the NAL unit
 * arrays only sums their lengths, each plus four bytes for a start code, so one buffer can be
 * allocated. A second pass from the same position copies every unit behind a start code into that
 * buffer. It also parses the first unit of any array of type 33 with SpsData to fill size, crop,
 * bit depth, aspect ratio, frame rate and the codecs string. The buffer becomes the single entry
 * of initializationData.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.CodecSpecificDataUtil;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.NalUnitUtil;
import java.util.Collections;
import java.util.List;

public final class CodecConfig {
    public final List initializationData;
    public final int nalLengthSize;
    public final int width;
    public final int height;
    public final int cropX;
    public final int cropY;
    public final int bitDepth;
    public final float pixelAspectRatio;
    public final int frameRate;
    public final String codecs;

    public CodecConfig(List initializationData, int nalLengthSize, int width, int height, int cropX, int cropY, int bitDepth, float pixelAspectRatio, int frameRate, String codecs) {
        this.initializationData = initializationData;
        this.nalLengthSize = nalLengthSize;
        this.width = width;
        this.height = height;
        this.cropX = cropX;
        this.cropY = cropY;
        this.bitDepth = bitDepth;
        this.pixelAspectRatio = pixelAspectRatio;
        this.frameRate = frameRate;
        this.codecs = codecs;
    }

    public static CodecConfig parse(ParsableByteArray data) throws ParserException {
        try {
            // Skips the 21 header bytes that come before the byte holding the NAL length size.
            data.skipBytes(21);
            // The low two bits store length size minus one; e.g. 0xFF gives 3, reported as a
            // 4-byte nalLengthSize.
            int lengthSizeMinusOne = data.readUnsignedByte() & 3;
            int numberOfArrays = data.readUnsignedByte();
            int startPosition = data.getPosition();
            int csdLength = 0;
            int arrayIndex = 0;
            while (true) {
                if (arrayIndex >= numberOfArrays) {
                    break;
                }
                // Skips the array's type byte; the second pass reads it.
                data.skipBytes(1);
                int numberOfNalUnits = data.readUnsignedShort();
                int nalUnitIndex = 0;
                while (nalUnitIndex < numberOfNalUnits) {
                    int nalUnitLength = data.readUnsignedShort();
                    // E.g. units of 20 and 30 bytes need 58 buffer bytes.
                    csdLength += nalUnitLength + 4;
                    data.skipBytes(nalUnitLength);
                    nalUnitIndex++;
                }
                arrayIndex++;
            }
            // Rewinds to the first array so the copy pass reads the same units again.
            data.setPosition(startPosition);
            byte[] buffer = new byte[csdLength];
            int bufferPosition = 0;
            int width = -1;
            int height = -1;
            int cropX = -1;
            int cropY = -1;
            int bitDepth = -1;
            float pixelAspectRatio = 1.0f;
            int frameRate = -1;
            String codecs = null;
            for (int i = 0; i < numberOfArrays; i++) {
                // The low six bits give the NAL unit type.
                int nalUnitType = data.readUnsignedByte() & 63;
                int numberOfNalUnits = data.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    System.arraycopy(NalUnitUtil.NAL_START_CODE, 0, buffer, bufferPosition, 4);
                    bufferPosition += 4;
                    System.arraycopy(data.getData(), data.getPosition(), buffer, bufferPosition, nalUnitLength);
                    // first NAL unit of type 33 (SPS)
                    if (nalUnitType == 33 && j == 0) {
                        // Passes the unit's start and end offsets within buffer, just after its
                        // start code.
                        SpsData spsData = SpsData.parseSpsNal(bufferPosition, buffer, bufferPosition + nalUnitLength);
                        width = spsData.width;
                        height = spsData.height;
                        cropX = spsData.cropX;
                        cropY = spsData.cropY;
                        bitDepth = spsData.bitDepth;
                        pixelAspectRatio = spsData.pixelAspectRatio;
                        frameRate = spsData.frameRate;
                        codecs = CodecSpecificDataUtil.buildHevcCodecString(spsData.profileSpace, spsData.tierFlag, spsData.profileIdc, spsData.compatibilityFlags, spsData.constraintFlags, spsData.levelIdc);
                    }
                    bufferPosition += nalUnitLength;
                    data.skipBytes(nalUnitLength);
                }
            }
            // With no NAL units the config carries no initialization data; without an SPS the size
            // fields stay -1 and codecs stays null.
            List initializationData = csdLength == 0 ? Collections.emptyList() : Collections.singletonList(buffer);
            return new CodecConfig(initializationData, lengthSizeMinusOne + 1, width, height, cropX, cropY, bitDepth, pixelAspectRatio, frameRate, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParserException.createForMalformedContainer("Error parsing HEVC config", e);
        }
    }
}
