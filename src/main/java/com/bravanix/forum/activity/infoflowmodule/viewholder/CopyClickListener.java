/*
 * Closes the ad popup and forwards the tap to the close callback held by the AdClosePopupListener
 * that created it.
 */
package com.bravanix.forum.activity.infoflowmodule.viewholder;

import android.view.View;
import android.widget.PopupWindow;

public class CopyClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final AdClosePopupListener adClosePopupListener;
    public CopyClickListener(AdClosePopupListener adClosePopupListener, PopupWindow popupWindow) {
        this.adClosePopupListener=adClosePopupListener;
        this.popupWindow=popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        // The callback receives the tapped popup text view, not the image that opened the popup.
        adClosePopupListener.closeListener.onCloseClick(v);
    }

}
