package unnamed;

public final class BezierInterpolator extends BaseEasing {
    public double pivot = 0.0d;
    public double tension = 0.0d;

    public BezierInterpolator() {
    }

    /**
     * easeIn is the derivative of easeOut on each side of pivot, for example t*d*d / denominator
     * squared below it.
     */
    @Override // unnamed.BaseEasing
    public final double easeIn(double x) {
        if (x < this.pivot) {
            double d = this.pivot;
            return (this.tension * d * d) / ((x + ((d - x) * this.tension)) * (x + ((d - x) * this.tension)));
        }
        double d2 = this.pivot;
        return (((this.tension * (d2 - 1.0d)) * (d2 - 1.0d)) / (((((d2 - x) * (-this.tension)) - x) + 1.0d) * ((((d2 - x) * (-this.tension)) - x) + 1.0d)));
    }

    @Override // unnamed.BaseEasing
    public final double easeOut(double x) {
        // Example: pivot 0.5, tension 0.5, x 0.25 gives 0.125 / 0.375 = 0.333.
        if (x < this.pivot) {
            double d = this.pivot;
            return (d * x) / (x + ((d - x) * this.tension));
        }
        double d2 = this.pivot;
        return ((x - 1.0d) * (1.0d - d2)) / ((1.0d - x) - ((d2 - x) * this.tension));
    }
}
