/*
 * Easing curve split at pivot into two rational pieces shaped by tension, with valueAt giving the
 * curve and slopeAt its derivative; both public fields start at 0.
 */
package unnamed;

public final class BezierInterpolator extends BaseEasing {
    public double pivot = 0.0d;
    public double tension = 0.0d;

    public BezierInterpolator() {
    }

    /**
     * slopeAt is the derivative of valueAt on each side of pivot, for example t*pivot*pivot / denominator
     * squared below it.
     */
    @Override // unnamed.BaseEasing
    public final double slopeAt(double x) {
        if (x < this.pivot) {
            double pivot = this.pivot;
            return (this.tension * pivot * pivot) / ((x + ((pivot - x) * this.tension)) * (x + ((pivot - x) * this.tension)));
        }
        double pivot = this.pivot;
        return (((this.tension * (pivot - 1.0d)) * (pivot - 1.0d)) / (((((pivot - x) * (-this.tension)) - x) + 1.0d) * ((((pivot - x) * (-this.tension)) - x) + 1.0d)));
    }

    @Override // unnamed.BaseEasing
    public final double valueAt(double x) {
        // Below pivot, tension 1 reduces this piece to pivot*x/pivot, which is x itself: pivot 0.5
        // and x 0.2 give 0.1/0.5 = 0.2.
        if (x < this.pivot) {
            double pivot = this.pivot;
            return (pivot * x) / (x + ((pivot - x) * this.tension));
        }
        double pivot = this.pivot;
        return ((x - 1.0d) * (1.0d - pivot)) / ((1.0d - x) - ((pivot - x) * this.tension));
    }
}
