package core.forum.app.emoji.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bravanix.forum.R;

import core.forum.app.emoji.entity.Emoji;

import java.util.ArrayList;
import java.util.List;

/**
 * The emojis (R.array.pai_emoji_codes with their pictures R.array.pai_emoji_icons) and their editing: an emoji is
 * written as its code, shown as its picture.
 */
public class EmojiUtil {
    /**
     * Loaded once, from the first caller's resources, then shared by every later call. Callers
     * copy it before changing it.
     */
    private static List<Emoji> emojis;

    /** The app's emojis. */
    public static List<Emoji> getEmojis(Context context) {
        if (emojis == null) {
            String[] codes = context.getResources().getStringArray(R.array.pai_emoji_codes);
            TypedArray icons = context.getResources().obtainTypedArray(R.array.pai_emoji_icons);
            List<Emoji> list = new ArrayList<>();
            for (int i = 0; i < codes.length; i++) {
                // The two arrays pair up by index. An index with no icon gets resource id 0.
                list.add(new Emoji(codes[i], icons.getResourceId(i, 0)));
            }
            icons.recycle();
            emojis = list;
        }
        return emojis;
    }

    /** A page of the emoji keyboard: the emojis, then the delete key last. */
    public static List<Emoji> getEmojiPage(Context context) {
        // This is a copy, so the delete key never enters the shared list. That also keeps it out
        // of showEmojis and delete.
        List<Emoji> page = new ArrayList<>(getEmojis(context));
        page.add(new Emoji("", R.drawable.ic_emoji_delete));
        return page;
    }

    /** Writes the emoji in place of the box's selection, shown as its picture. */
    public static void insert(EditText editText, Emoji emoji) {
        Editable text = editText.getText();
        // A selection can run backwards, and it is -1 when there is no cursor. Both ends are
        // ordered and clamped to 0.
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        text.replace(start, end, emoji.getCode());
        showAsPicture(editText, text, start, emoji);
        // The cursor goes right after the inserted code.
        editText.setSelection(start + emoji.getCode().length());
    }

    /** The delete key: removes the emoji, or else the character, before the cursor. */
    public static void delete(EditText editText) {
        Editable text = editText.getText();
        int end = editText.getSelectionEnd();
        if (end <= 0) {
            return;
        }
        int start = end - 1;
        // The first code in list order that ends the text wins. When no code matches, a single
        // character is removed.
        for (Emoji emoji : getEmojis(editText.getContext())) {
            String before = text.subSequence(0, end).toString();
            if (before.endsWith(emoji.getCode())) {
                start = end - emoji.getCode().length();
                break;
            }
        }
        text.delete(start, end);
    }

    /** Shows each emoji code in the text as the emoji's picture, as high as the view's text. */
    public static void showEmojis(TextView view, Spannable text) {
        for (Emoji emoji : getEmojis(view.getContext())) {
            String string = text.toString();
            // Searching again from at + 1 finds every occurrence. Spans leave the text unchanged,
            // so the positions stay valid.
            for (int at = string.indexOf(emoji.getCode()); at >= 0; at = string.indexOf(emoji.getCode(), at + 1)) {
                showAsPicture(view, text, at, emoji);
            }
        }
    }

    private static void showAsPicture(TextView view, Spannable text, int start, Emoji emoji) {
        Drawable picture = ContextCompat.getDrawable(view.getContext(), emoji.getResId());
        if (picture != null) {
            // The picture is square, as many pixels wide as the text size. For example, 42 px text
            // gives a 42×42 picture.
            int size = (int) view.getTextSize();
            picture.setBounds(0, 0, size, size);
            // With EXCLUSIVE_EXCLUSIVE, text typed at either edge of the code is not covered by
            // the picture.
            text.setSpan(new ImageSpan(picture), start, start + emoji.getCode().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
