/*
 * Dismisses the adapter's shared unlike dialog, reaching the adapter through the
 * UnlikeClickListener that installed this listener.
 */
package com.bravanix.forum.fragment.adapter;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final UnlikeClickListener listener;

    public CancelClickListener(UnlikeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        MyMeetFragmentAdapter.getDialog(listener.adapter).dismiss();
    }
}
