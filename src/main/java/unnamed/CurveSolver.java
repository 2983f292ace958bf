package unnamed;

/**
 * Evaluates linear or quarter-ellipse motion over a time interval; progress is time offset times
 * progressScale.
 */
public final class CurveSolver {

    public static final double[] LOOKUP_TABLE = new double[91];

    public boolean enabled;
    public boolean reversed;     // true when solving in reverse

    public double maxValue;      // interval end, used when reversed
    public double minValue;

    // For linear path:
    public double startValue;    // interpolation start
    public double endValue;      // interpolation end
    public double xEndValue;     // value reached at full progress in getValueAt
    public double yEndValue;     // value at zero progress in getValueAt

    // Time-parametric scaling:
    public double origin;        // start of the time interval
    public double progressScale; // factor that normalizes time into [0,1]

    // Arc parameters:
    public double[] arcTable;    // lookup table mapping progress to angle fraction
    public double yOffset;       // Y translation (center Y)
    public double xOffset;       // X translation (center X)
    public double xScale;        // X radius
    public double yScale;        // Y radius

    public double radius;        // used by tangentX/Y

    public double sinValue;      // sin of current arc angle
    public double cosValue;      // cos of current arc angle

	public final double lerpByTime(double currentTime) {
        // Not clamped, so times outside the interval extrapolate past the ends.
        double progressAdjusted = ((currentTime - this.origin) * this.progressScale);

        double delta = (this.endValue - this.startValue) * progressAdjusted;
        return delta + this.startValue;
    }

    public final double tangentX() {
        double dy = this.yScale * this.cosValue;
        double dx = -this.xScale * this.sinValue;
        // Scales the tangent to length radius; the result is undefined when both scales are zero.
        double scale = this.radius / Math.hypot(dy, dx);
        double component = dx * scale;
        return reversed ? -component : component;
    }

    public final double getXPosition() {
        return (this.xScale * cosValue) + this.xOffset;
    }

    public final double getYPosition() {
        return (this.yScale * sinValue) + this.yOffset;
    }

    public final void updateAngles(double currentTime) {
        double angle;
        
        // Reversed mode measures from maxValue backwards, so progress 0 is at the interval end.
        double progressAdjusted = (reversed ? (maxValue - currentTime) : (currentTime - origin)) * progressScale;

        if (progressAdjusted <= 0) {
            angle = 0.0;
        } else if (progressAdjusted >= 1) {
            angle = 1.0;
        } else {
            /* interpolate between neighbouring table entries */
            double scaledIndex = progressAdjusted * (arcTable.length - 1);
            int integerComponent = (int) scaledIndex;
            double fractionalPart = scaledIndex - integerComponent;
            // Progress is strictly below 1 here, so index+1 never exceeds the last entry.
            double delta = (arcTable[integerComponent + 1]
                    - arcTable[integerComponent]) * fractionalPart;
            angle = delta + arcTable[integerComponent];
        }

        // Maps the table fraction to 0 to pi/2, so positions trace one quadrant.
        final double halfPi = 2.0 * Math.PI / 4.0;
        angle *= halfPi;
        this.sinValue = Math.sin(angle);
        this.cosValue = Math.cos(angle);
    }

    public final double getValueAt(double currentTime) {
        double progressAdjusted = (currentTime - this.origin) * this.progressScale;

        double delta = this.xEndValue - this.yEndValue;

        return (delta * progressAdjusted) + this.yEndValue;
    }

    public final double tangentY() {
        double dy = this.yScale * cosValue;
        double dx = -this.xScale * this.sinValue;
        double scale = this.radius / Math.hypot(dy, dx);
        double component = dy * scale;

        return reversed ? -component : component;
    }
}
