/*
 * Wraps a single AppCompatEditText, set once at construction and exposed as a final field.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatEditText;

public final class TextHolder {
    public final AppCompatEditText editText;

    public TextHolder(AppCompatEditText appCompatEditText) {
        this.editText = appCompatEditText;
    }
}
