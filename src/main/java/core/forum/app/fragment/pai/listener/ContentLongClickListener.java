/*
 * Keeps the text given at construction. On a long press it puts that text on the system clipboard
 * as plain text, then confirms with a toast.
 */
package core.forum.app.fragment.pai.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.bravanix.forum.R;

import core.base.util.ToastUtil;

/**
 * A long press on a post's text copies the text.
 */
public class ContentLongClickListener implements View.OnLongClickListener {
    private final Context context;
    private final String text;

    public ContentLongClickListener(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtil.show(context.getString(R.string.pai_copied));
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
