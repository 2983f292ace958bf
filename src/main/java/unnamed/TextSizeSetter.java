package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Calls made on a text view on its behalf (appcompat's AppCompatTextView SuperCaller).
 */
public abstract class TextSizeSetter {
    /**
     * The view is not kept; subclasses hold what they need.
     */
    public TextSizeSetter(AppCompatTextView view) {
    }

    public abstract void setTextSize(int unit, float size);
}
