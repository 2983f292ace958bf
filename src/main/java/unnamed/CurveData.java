package unnamed;

/**
 * Plain data holder without behaviour of its own.
 */
public final class CurveData {

    /**
     * All fields are public and start null. Nothing enforces matching array lengths.
     */
    public ErrorReporter metadata;

    public NetworkMonitor source;

    public double[] values;

    public double[] times;

    public double[] upperBounds;

    public float[] gains;

    public float[] offsets;

    public float[] tolerances;

    public float[] weights;
}
