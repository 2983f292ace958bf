/*
 * Holds text styling attributes, where -1, null, a false has-flag or Float.MAX_VALUE marks a value
 * as unset. merge fills only the unset attributes of this object from another one, so any value
 * already set here always survives. A null argument leaves this object unchanged.
 */
package unnamed;

import android.text.Layout;

import androidx.media3.common.text.TextEmphasisSpan;

public final class TextAttributes {

    public String fontFamily;
    public TextEmphasisSpan textEmphasis;

    /**
     * These eight ints start at -1, meaning unset; the two colors start at 0 and depend on their
     * has-flags instead.
     */
    public int linethrough;
    public int underline;
    public int bold;
    public int italic;
    public int fontSizeUnit;
    public int rubyPosition;
    public int rubyType;
    public int textCombine;
    public int backgroundColor;
    public int fontColor;
    public boolean hasFontColor;
    public boolean hasBackgroundColor;

    public float shearPercentage;
    /**
     * Defaults to 0 and is changed by merge only together with fontSizeUnit.
     */
    public float fontSize;
    public Layout.Alignment textAlign;
    public Layout.Alignment multiRowAlign;
    /**
     * id is never copied by merge.
     */
    public String id;

    public TextAttributes() {
        this.linethrough = -1;
        this.underline = -1;
        this.bold = -1;
        this.italic = -1;
        this.fontSizeUnit = -1;
        this.rubyType = -1;
        this.rubyPosition = -1;
        this.textCombine = -1;
        // Unset marker for shearPercentage; merge compares against it exactly.
        this.shearPercentage = Float.MAX_VALUE;
    }

    public final void merge( TextAttributes other ) {
        if ( other == null ) {
            return;
        }
        int rubyTypeValue;
        // fontColor has no unset marker, so hasFontColor records whether it was set.
        if ( !this.hasFontColor && other.hasFontColor ) {
            this.fontColor = other.fontColor;
            this.hasFontColor = true;
        }
        // This bold at -1 and the other's at 1 gives 1; this bold at 0 keeps 0 whatever the other
        // holds, and an unset other leaves -1.
        if ( this.bold == -1 ) {
            this.bold = other.bold;
        }
        if ( this.italic == -1 ) {
            this.italic = other.italic;
        }
        if ( this.fontFamily == null && other.fontFamily != null ) {
            this.fontFamily = other.fontFamily;
        }
        if ( this.linethrough == -1 ) {
            this.linethrough = other.linethrough;
        }
        if ( this.underline == -1 ) {
            this.underline = other.underline;
        }
        if ( this.rubyPosition == -1 ) {
            this.rubyPosition = other.rubyPosition;
        }
        if ( this.textAlign == null && other.textAlign != null ) {
            this.textAlign = other.textAlign;
        }
        if ( this.multiRowAlign == null && other.multiRowAlign != null ) {
            this.multiRowAlign = other.multiRowAlign;
        }
        if ( this.textCombine == -1 ) {
            this.textCombine = other.textCombine;
        }
        // fontSize is copied only together with fontSizeUnit, even when this fontSize was set
        // separately.
        if ( this.fontSizeUnit == -1 ) {
            this.fontSizeUnit = other.fontSizeUnit;
            this.fontSize = other.fontSize;
        }
        // Copied even when the other's value is null, in which case this stays null.
        if ( this.textEmphasis == null ) {
            this.textEmphasis = other.textEmphasis;
        }
        if ( this.shearPercentage == Float.MAX_VALUE ) {
            this.shearPercentage = other.shearPercentage;
        }
        // backgroundColor is copied only together with hasBackgroundColor.
        if ( !this.hasBackgroundColor && other.hasBackgroundColor ) {
            this.backgroundColor = other.backgroundColor;
            this.hasBackgroundColor = true;
        }
        // Copies rubyType only when this one is unset and the other's is set.
        if ( this.rubyType != -1 || ( rubyTypeValue = other.rubyType ) == -1 ) {
            return;
        }
        this.rubyType = rubyTypeValue;
    }
}
