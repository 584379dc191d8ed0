package base.app.core.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

/**
 * Turns texts into spannable texts that spans can be added to.
 */
public class SpanTextUtil {

    public static SpannableStringBuilder toSpannable(Context context, TextView textView, String text) {
        return new SpannableStringBuilder(text == null ? "" : text);
    }
}
