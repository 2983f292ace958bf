package unnamed;

public final class CharsetDetector extends StringDecoder {

    public DecoderConfig state;
    public final BinaryPayload table;
    public int totalCount, pairCount, frequentCount;
    public final StringDecoder fallback;
    public short lastOrder;
    public final boolean reversed;
    public final int[] frequency;

    @Override
    public final DecoderConfig decodeChunk(int length, byte[] data) {
        // Each byte is mapped through table.charToOrderMap; codes below 250 count toward totalCount, and
        // codes below 64 toward frequentCount.
        for (int index = 0; index < length; index++) {
            int byteVal = data[index] & 0xFF;

            final short code = this.table.charToOrderMap[byteVal];

            if (code < 250) {
                this.totalCount++;
            }

            if (code < 64) {
                ++this.frequentCount;
                // A pair is only formed when the previous code was also below 64; reset sets
                // lastOrder to 255, so the first byte never pairs.
                if (this.lastOrder < 64) {
                    ++this.pairCount;
                    // reversed swaps the pair order in the 64x64 lookup. Entries of table.precedenceMatrix
                    // must lie in 0..3 because they index frequency.
                    if (this.reversed) {
                        ++this.frequency[this.table.precedenceMatrix[code * 64 + this.lastOrder]];
                    } else {
                        ++this.frequency[this.table.precedenceMatrix[this.lastOrder * 64 + code]];
                    }
                }
            }

            this.lastOrder = code;
        }

        // A verdict is only reached after more than 1024 pairs, and only while still DETECTING;
        // otherwise the state is returned unchanged.
        if (this.state == DecoderConfig.DETECTING && this.pairCount > 1024) {
            float scale = getScale();
            if (scale > 0.95F) {
                this.state = DecoderConfig.FOUND_IT;
            } else if (scale < 0.05F) {
                this.state = DecoderConfig.NOT_ME;
            }
        }

        return this.state;
    }

    public CharsetDetector(BinaryPayload model, boolean reversed, StringDecoder nameDecoder) {
        this.table = model;
        this.reversed = reversed;
        this.fallback = nameDecoder;
        this.frequency = new int[4];
        reset();
    }

    public CharsetDetector(BinaryPayload model) {
        this.table = model;
        this.reversed = false;
        this.fallback = null;
        this.frequency = new int[4];
        reset();
    }

    @Override
    public final DecoderConfig getConfig() {
        return this.state;
    }

    @Override
    public final float getScale() {
        // Guards the division below. totalCount is nonzero whenever pairCount is, since every
        // counted pair also counted a code below 64.
        if (this.pairCount <= 0) {
            return 0.01F;
        }

        // Example: frequency[3] of 600 over 1000 pairs gives 0.6; with a table scale of 1 and 800
        // of 1000 bytes below 64, the result is 0.48.
        float scale = (float) this.frequency[3] / 1.0F / (float) this.pairCount;

        scale = scale / this.table.typicalPositiveRatio * (float) this.frequentCount / (float) this.totalCount;

        // Capped so the result stays below 1.
        if (scale >= 1.0F) {
            scale = 0.99F;
        }

        return scale;
    }

    @Override
    public final void reset() {
        this.state = DecoderConfig.DETECTING;
        this.lastOrder = 255;

        for (int index = 0; index < 4; ++index) {
            this.frequency[index] = 0;
        }

        this.pairCount = this.totalCount = this.frequentCount = 0;
    }

    @Override
    public final String getCharsetName() {
        // A fallback, when given, overrides the table's charsetName.
        return this.fallback == null ? this.table.charsetName : this.fallback.getCharsetName();
    }
}
