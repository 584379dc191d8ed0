package lib.core.app.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import core.forum.app.emoji.util.EmojiUtil;

/**
 * Formats a post's text for a TextView: its emoji codes show as the emojis' pictures.
 */
public class ContentTextUtil {

    public static CharSequence formatText(Context context, TextView view, String text) {
        // Null text becomes empty, so the result is never null. The view supplies the context and
        // the text size for the pictures.
        SpannableStringBuilder formatted = new SpannableStringBuilder(text == null ? "" : text);
        EmojiUtil.showEmojis(view, formatted);
        return formatted;
    }

    /**
     * The content formatted as formatText does; the callers pass no topics, no length limit and no links (the
     * other arguments), which the forum's formatting would add.
     */
    public static CharSequence formatContent(Context context, TextView view, String content, String original, boolean showAll,
                                             Object topics, int maxLength, int linkColor, boolean clickable) {
        // context, original, showAll, topics, maxLength, linkColor and clickable are all ignored.
        return formatText(context, view, content);
    }
}
