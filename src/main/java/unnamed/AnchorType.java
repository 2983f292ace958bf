package unnamed;

/**
 * Types that can be attached to constraint anchors.
 */
public enum AnchorType {
  UNKNOWN,
  HORIZONTAL_DIMENSION,
  VERTICAL_DIMENSION,
  LEFT,
  RIGHT,
  TOP,
  BOTTOM,
  BASELINE;

}
