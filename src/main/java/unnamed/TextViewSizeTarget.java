/*
 * Adapts an AppCompatTextView to TextSizeSetter, passing each setTextSize call's unit and size
 * straight through to the view.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewSizeTarget extends TextSizeSetter {
    public final AppCompatTextView textView;

    public TextViewSizeTarget(AppCompatTextView view) {
        super(view);
        this.textView = view;
    }

    @Override // TextSizeSetter
    public final void setTextSize(int unit, float size) {
        this.textView.setTextSize(unit, size);
    }
}
