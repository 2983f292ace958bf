/*
 * Each query here returns a fixed answer whatever calls came before, since setValue keeps nothing
 * and the class holds no fields.
 */
package unnamed;

/**
 * A do-nothing danmaku item that reports zeros, never finishes and returns no samples.
 */
public final class ZeroCurveSolver extends DanmakuItem {

    @Override
    public final float getStartX() {
        return 0;
    }

    @Override
    public final float getStartY() {
        return 0;
    }

    @Override
    public final float getEndX() {
        return 0;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final boolean isFinished() {
        return false;
    }

    @Override
    public final void setValue(RenderContext valueState, float v) {
    }

    @Override
    public final float[] sample(RenderContext valueState, long i) {
        // Callers get null, not an empty array, for any context and time, so they must check
        // before reading samples.
        return null;
    }

    @Override
    public final float getProgress() {
        return 0f;
    }
}
