/*
 * One overlay with a progress bar and a message, switched by show between the loading, empty and
 * failed states. In the empty and failed states, a click calls the stored listener that is current
 * at click time. So a listener set after the state is shown still takes effect. The overlay starts
 * hidden, and each show makes it visible and brings it to the front of its parent.
 */
package com.bravanix.forum.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravanix.forum.R;

/**
 * The loading, empty and failed states laid over a screen's content; the empty and failed states take a click to
 * retry. The boolean of each show method says whether the content shows through (false: an opaque cover).
 */
public class LoadingView extends FrameLayout {
    private final ProgressBar progressBar;
    private final TextView messageView;
    private OnClickListener onEmptyClickListener;
    private OnClickListener onFailedClickListener;

    public LoadingView(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        box.addView(progressBar);
        box.addView(messageView);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Stays hidden until one of the show methods runs.
        setVisibility(GONE);
    }

    private void show(boolean transparent, boolean loading, String message, OnClickListener listener) {
        // The opaque white cover hides the content, while transparent lets the content show
        // through.
        setBackgroundColor(transparent ? Color.TRANSPARENT : Color.WHITE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        messageView.setText(message);
        // A null message hides the text. showLoading passes null, so the loading state shows only
        // the spinner.
        messageView.setVisibility(message == null ? GONE : VISIBLE);
        setOnClickListener(listener);
        // An opaque cover is clickable even without a listener, so it takes the touches meant for
        // the content beneath. A transparent cover without a listener lets them through.
        setClickable(!transparent || listener != null);
        setVisibility(VISIBLE);
        // Raises the overlay above any sibling views added to the parent after it.
        bringToFront();
    }

    public void showLoading(boolean transparent) {
        show(transparent, true, null, null);
    }

    public void dismissLoadingView() {
        setVisibility(GONE);
    }

    public void showEmpty() {
        showEmpty(false);
    }

    public void showEmpty(boolean transparent) {
        showEmpty(transparent, getContext().getString(R.string.loading_empty));
    }

    public void showEmpty(boolean transparent, String message) {
        // The lambda reads onEmptyClickListener when the click happens, not when the state is
        // shown.
        show(transparent, false, message, v -> {
            if (onEmptyClickListener != null) {
                onEmptyClickListener.onClick(v);
            }
        });
    }

    public void showFailed(int code) {
        // The code fills the format argument of the loading_failed string, on an opaque cover.
        showFailed(false, getContext().getString(R.string.loading_failed, code));
    }

    public void showFailed(boolean transparent, String message) {
        // Like the empty state, this looks up the failed listener only at click time.
        show(transparent, false, message, v -> {
            if (onFailedClickListener != null) {
                onFailedClickListener.onClick(v);
            }
        });
    }

    public void setOnEmptyClickListener(View.OnClickListener listener) {
        onEmptyClickListener = listener;
    }

    public void setOnFailedClickListener(View.OnClickListener listener) {
        onFailedClickListener = listener;
    }
}
