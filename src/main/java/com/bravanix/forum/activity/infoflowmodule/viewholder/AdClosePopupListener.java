/*
 * Shows a full-width popup just below a clicked image and sends a tap on the popup's text view to
 * the stored close callback through CopyClickListener, which reads that callback back from this
 * listener.
 */
package com.bravanix.forum.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravanix.forum.R;

import lib.forum.core.util.StringResUtil;

public class AdClosePopupListener implements View.OnClickListener {

    public final Context context;
    public final ImageView anchor;

    public final BaseView.CloseClickListener closeListener;

    public AdClosePopupListener(BaseView baseView, Context context, ImageView anchor, BaseView.CloseClickListener closeListener) {

        this.context = context;
        this.anchor = anchor;
        this.closeListener=closeListener;
    }

    @Override
    public void onClick(View v) {
        final View popupView = LayoutInflater.from(context).inflate(R.layout.close_ad_popwindow, null);
        final TextView tv_copy = popupView.findViewById(R.id.tv_copy);
        // The last argument makes the window focusable, so with outside touch enabled a tap
        // outside it dismisses it.
        final PopupWindow popupWindow = new PopupWindow(popupView, ConstraintLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Screen coordinates put the popup's left edge at the anchor's left edge and its top 10dp
        // below the anchor's bottom; for example, an anchor at y=400 with height 60 and 10dp =
        // 30px gives y=490.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight() + StringResUtil.dp2px(context, 10));

        // Every click inflates a fresh popup, so each one gets its own copy listener bound to that
        // window.
        tv_copy.setOnClickListener(new CopyClickListener(this,popupWindow));
    }
}
