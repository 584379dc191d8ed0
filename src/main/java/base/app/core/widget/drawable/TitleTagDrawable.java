/*
 * Draws a small tag as a Drawable. The constructor fixes the screen density and whether the box is
 * filled, and update sets the text and colour and asks for a redraw. Width is measured from
 * label(), so a subclass that adds to the label gets a box wide enough for its extra text. draw
 * paints the rounded box into getBounds() first and then centres the label on it, so a caller must
 * set the bounds, usually to the intrinsic size, before the tag shows.
 */
package base.app.core.widget.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A tag before a title: its text in white on a rounded box of its colour (hex, with or without '#').
 */
public class TitleTagDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final boolean filled;
    private String text;
    private int color;

    public TitleTagDrawable(Context context, String text, String color) {
        this(context, text, color, true);
    }

    /** A filled tag, or an outlined one with its text in its colour. */
    TitleTagDrawable(Context context, String text, String color, boolean filled) {
        density = context.getResources().getDisplayMetrics().density;
        this.filled = filled;
        // Text is 11 dp, scaled only by density: on a density of 3.0 it is 33 px, whatever the
        // user's font size setting is.
        paint.setTextSize(11 * density);
        update(text, color);
    }

    public void update(String text, String color) {
        // Null text becomes empty, so measuring and drawing never get null.
        this.text = text == null ? "" : text;
        this.color = parseColor(color);
        invalidateSelf();
    }

    /** The text drawn; subclasses may add to it. */
    String label() {
        return text;
    }

    private static int parseColor(String color) {
        try {
            // Accepts "ff0000" as well as "#ff0000". A null colour throws a NullPointerException,
            // which is a RuntimeException, so it falls back to grey just like an unparsable string
            // does.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (RuntimeException e) {
            return Color.GRAY;
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // Adds 4 dp of padding on each side: a label 40 px wide at density 2 gives a box 56 px
        // wide.
        return (int) Math.ceil(paint.measureText(label()) + 8 * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) Math.ceil(paint.getFontSpacing() + 4 * density);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF box = new RectF(getBounds());
        paint.setColor(color);
        if (filled) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            // Insets the box by half the stroke width, so the whole outline falls inside the
            // bounds instead of half of it being cut off.
            box.inset(density / 2, density / 2);
        }
        canvas.drawRoundRect(box, 2 * density, 2 * density, paint);
        // The paint is shared with the box, so its style is set back to FILL here; otherwise the
        // outlined tag would draw hollow text.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(filled ? Color.WHITE : color);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres the glyphs vertically: ascent is negative, so subtracting half of ascent plus
        // descent moves the baseline below the box's centre by half the text height.
        float baseline = box.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(label(), box.centerX() - paint.measureText(label()) / 2, baseline, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave part of the bounds undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
