/*
 * Draws a small text tag sized from its own text: the intrinsic size is the measured text plus
 * padding, and draw fills the bounds with the background colour, then centres the text in them.
 * The drawable's alpha is kept in a field and multiplied into each colour's own alpha at draw
 * time, so repeated setAlpha calls do not compound. One Paint serves measuring and both drawing
 * steps, so its colour and alpha are set again before each step.
 */
package app.forum.core.widget.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A tag: its text in the text colour on a box of the background colour, with rounded corners or square ones; as
 * large as its text.
 */
public class TextTagDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final String text;
    private final int textColor;
    private final int bgColor;
    private final boolean rounded;
    /**
     * Applied on top of the colours' own alpha when drawing; 255 leaves them unchanged.
     */
    private int alpha = 255;

    public TextTagDrawable(Context context, String text, int textColor, int bgColor, boolean rounded) {
        density = context.getResources().getDisplayMetrics().density;
        this.text = text == null ? "" : text;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.rounded = rounded;
        // The size is set here, before any measuring, so getIntrinsicWidth and draw measure the
        // same width.
        paint.setTextSize(10 * density);
    }

    @Override
    public int getIntrinsicWidth() {
        // Adds 4 dp of padding on each side: a 30 px text at density 2 gives ceil(30 + 16) = 46.
        return (int) Math.ceil(paint.measureText(text) + 8 * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) Math.ceil(paint.getFontSpacing() + 4 * density);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF box = new RectF(getBounds());
        paint.setColor(bgColor);
        // Comes after setColor, which overwrites the alpha. It scales the colour's own alpha by
        // the drawable's: a background alpha of 128 at drawable alpha 128 becomes 128 * 128 / 255
        // = 64 in integer division.
        paint.setAlpha(Color.alpha(bgColor) * alpha / 255);
        float radius = rounded ? 2 * density : 0;
        canvas.drawRoundRect(box, radius, radius, paint);
        paint.setColor(textColor);
        paint.setAlpha(Color.alpha(textColor) * alpha / 255);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative and descent positive, so with ascent -10 and descent 3 the baseline
        // is centerY + 3.5, which puts the glyphs' middle on the box's centre.
        float baseline = box.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, box.centerX() - paint.measureText(text) / 2, baseline, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent, because the colours' alpha and the rounded corners can leave pixels
        // uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
