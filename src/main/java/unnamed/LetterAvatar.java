package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;

/**
 * A shape filled with one colour, with a coloured border and one white letter in the middle.
 */
public final class LetterAvatar extends ShapeDrawable {
    public final AvatarStyle style;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterAvatar(AvatarStyle style) {
        // super.draw fills the style's shape with fillColor.
        super(style.shape);
        this.style = style;
        getPaint().setColor(style.fillColor);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(style.typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setColor(style.borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(style.strokeWidth);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        if (style.strokeWidth > 0) {
            RectF rect = new RectF(r);
            // A stroke is centred on its path, so insetting by half its width keeps the border
            // inside the bounds; a width of 4 insets 2 per side.
            float half = style.strokeWidth / 2f;
            rect.inset(half, half);
            if (style.shape instanceof OvalShape) {
                canvas.drawOval(rect, borderPaint);
            } else if (style.shape instanceof RoundRectShape) {
                // Drawn with style.radius, not with the radii the shape was built with.
                canvas.drawRoundRect(rect, style.radius, style.radius, borderPaint);
            } else {
                canvas.drawRect(rect, borderPaint);
            }
        }
        int count = canvas.save();
        // The text is placed relative to the top-left of the bounds; restoreToCount undoes the
        // translate.
        canvas.translate(r.left, r.top);
        // A negative style width or height means the bounds' size is used.
        int width = style.width < 0 ? r.width() : style.width;
        int height = style.height < 0 ? r.height() : style.height;
        // The default text size is half the smaller side: 100 by 60 gives 30.
        textPaint.setTextSize(style.textSize < 0 ? Math.min(width, height) / 2f : style.textSize);
        // ascent is negative, so subtracting half of descent plus ascent centres the glyphs
        // vertically on height / 2.
        canvas.drawText(style.letter, width / 2f, height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        canvas.restoreToCount(count);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the letter's alpha changes; the fill and the border keep theirs.
        textPaint.setAlpha(alpha);
    }

    @Override
    public int getIntrinsicWidth() {
        return style.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return style.height;
    }
}
