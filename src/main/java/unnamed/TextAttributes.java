package unnamed;

import android.text.Layout;

import androidx.media3.common.text.TextEmphasisSpan;

/**
 * Fields hold -1, null or Float.MAX_VALUE when unset; merge fills only unset fields, so values
 * already in this instance win.
 */
public final class TextAttributes {

    public String text;
    public TextEmphasisSpan appearance;

    public int maxLines;
    public int minLines;
    public int gravity;
    public int style;
    public int weight;
    public int maxLength;
    public int fontWeight;
    public int indent;
    public int textSize;
    public int textColor;
    public boolean hasTextColor;
    public boolean bold;

    public float letterSpacing;
    public float lineSpacing;
    public Layout.Alignment alignment;
    public Layout.Alignment linkAlignment;
    public String fontFamily;

    public TextAttributes() {
        this.maxLines = -1;
        this.minLines = -1;
        this.gravity = -1;
        this.style = -1;
        this.weight = -1;
        this.fontWeight = -1;
        this.maxLength = -1;
        this.indent = -1;
        // Unset marker for letterSpacing; merge compares against it exactly.
        this.letterSpacing = Float.MAX_VALUE;
    }

    public final void merge( TextAttributes other ) {
        if ( other == null ) {
            return;
        }
        int fontWeightValue;
        // textColor has no unset marker, so hasTextColor records whether it was set.
        if ( !this.hasTextColor && other.hasTextColor ) {
            this.textColor = other.textColor;
            this.hasTextColor = true;
        }
        if ( this.gravity == -1 ) {
            this.gravity = other.gravity;
        }
        if ( this.style == -1 ) {
            this.style = other.style;
        }
        if ( this.text == null && other.text != null ) {
            this.text = other.text;
        }
        if ( this.maxLines == -1 ) {
            this.maxLines = other.maxLines;
        }
        if ( this.minLines == -1 ) {
            this.minLines = other.minLines;
        }
        if ( this.maxLength == -1 ) {
            this.maxLength = other.maxLength;
        }
        if ( this.alignment == null && other.alignment != null ) {
            this.alignment = other.alignment;
        }
        if ( this.linkAlignment == null && other.linkAlignment != null ) {
            this.linkAlignment = other.linkAlignment;
        }
        if ( this.indent == -1 ) {
            this.indent = other.indent;
        }
        // lineSpacing is copied only together with weight, even when this lineSpacing was set
        // separately.
        if ( this.weight == -1 ) {
            this.weight = other.weight;
            this.lineSpacing = other.lineSpacing;
        }
        if ( this.appearance == null ) {
            this.appearance = other.appearance;
        }
        if ( this.letterSpacing == Float.MAX_VALUE ) {
            this.letterSpacing = other.letterSpacing;
        }
        // textSize is copied only together with bold.
        if ( !this.bold && other.bold ) {
            this.textSize = other.textSize;
            this.bold = true;
        }
        // Copies fontWeight only when this one is unset and the other's is set.
        if ( this.fontWeight != -1 || ( fontWeightValue = other.fontWeight ) == -1 ) {
            return;
        }
        this.fontWeight = fontWeightValue;
    }
}
