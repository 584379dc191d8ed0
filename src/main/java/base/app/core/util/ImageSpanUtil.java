package base.app.core.util;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;

import app.base.util.AppUtils;

/**
 * Puts pictures into texts: each picture stands on an object-replacement character, a space apart from the text.
 */
public class ImageSpanUtil {
    private static final String PLACE = "\uFFFC";

    /** Adds the icon of the given resource before the text, or after it when atStart is false. */
    public static SpannableStringBuilder addIconSpan(SpannableStringBuilder text, @DrawableRes int resId, boolean atStart) {
        return addSpan(text, new ImageSpan(AppUtils.getAppContext(), resId), atStart);
    }

    /** Adds the drawable, at its own size, before the text. */
    public static SpannableStringBuilder addDrawableSpan(SpannableStringBuilder text, Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return addSpan(text, new ImageSpan(drawable), true);
    }

    private static SpannableStringBuilder addSpan(SpannableStringBuilder text, ImageSpan span, boolean atStart) {
        int start;
        if (atStart) {
            start = 0;
            text.insert(0, PLACE + " ");
        } else {
            text.append(" " + PLACE);
            start = text.length() - 1;
        }
        text.setSpan(span, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
