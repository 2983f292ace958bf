package unnamed;

public final class FloatPropertyAction implements Consumer {
    public final float value;

    public FloatPropertyAction(float value) {
        this.value = value;
    }

    /**
     * The target must be a PropertyTarget, or the cast throws ClassCastException.
     */
    @Override
    public void invoke(Object target) {
        ((PropertyTarget) target).setFloat(value);
    }
}
