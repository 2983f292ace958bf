/*
 * Immutable holder of a char-to-order table, a precedence matrix, a typical positive ratio and a
 * charset name; the constructor stores the arrays by reference without copying them.
 */
package unnamed;

public abstract class BinaryPayload {
    public final short[] charToOrderMap;
    public final byte[] precedenceMatrix;
    public final float typicalPositiveRatio;
    public final String charsetName;

    public BinaryPayload(short[] charToOrderMap, byte[] precedenceMatrix, float typicalPositiveRatio, String charsetName) {
        this.charToOrderMap = charToOrderMap;
        this.precedenceMatrix = precedenceMatrix;
        this.typicalPositiveRatio = typicalPositiveRatio;
        this.charsetName = charsetName;
    }
}
