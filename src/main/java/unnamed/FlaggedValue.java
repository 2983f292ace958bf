/*
 * Pairs a fixed value with an enabled flag that starts true; the flag is volatile so other threads
 * see changes to it.
 */
package unnamed;

public final class FlaggedValue {
    public volatile boolean enabled = true;
    public final Object value;

    public FlaggedValue(Object value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        // The text has the form {value,enabled}, for example {abc,true}.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append(this.value);
        stringBuilder.append(",");
        stringBuilder.append(this.enabled);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
