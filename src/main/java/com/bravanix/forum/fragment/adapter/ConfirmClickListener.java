/*
 * Confirms an unlike by having the adapter unlike the stored item's user at its remembered list
 * position, then dismisses the shared dialog.
 */
package com.bravanix.forum.fragment.adapter;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final UnlikeClickListener listener;

    public ConfirmClickListener(UnlikeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        MyMeetFragmentAdapter.unlikeFromAdapter(listener.adapter, listener.item.getUser_id(), listener.position);
        MyMeetFragmentAdapter.getDialog(listener.adapter).dismiss();
    }
}
