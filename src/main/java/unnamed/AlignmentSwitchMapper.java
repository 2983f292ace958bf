/*
 * Maps each AnchorType constant's ordinal to a fixed case number from 1 to 5, so a switch over an
 * AnchorType can branch on plain ints.
 */
package unnamed;

/**
 * 锚点类型的 switch 映射表
 */
public abstract class AlignmentSwitchMapper {
    /**
     * Indexed by ordinal, and any constant not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$unnamed$AnchorType = new int[AnchorType.values().length];

    static {
        // Each entry sits in its own try, so a NoSuchFieldError for one constant still leaves the
        // other entries filled.
        try {
            $SwitchMap$unnamed$AnchorType[AnchorType.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[AnchorType.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[AnchorType.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[AnchorType.BASELINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[AnchorType.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
