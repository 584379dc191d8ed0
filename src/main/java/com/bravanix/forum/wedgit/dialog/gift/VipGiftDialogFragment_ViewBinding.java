/*
 * Binds VipGiftDialogFragment's three @BindView fields to views looked up by id in a root view,
 * and unbind clears them again. unbind can run once per binding.
 */
package com.bravanix.forum.wedgit.dialog.gift;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.bravanix.forum.R;
import com.bravanix.forum.wedgit.CircleIndicator;

import butterknife.internal.Utils;

public class VipGiftDialogFragment_ViewBinding implements Unbinder {
    public VipGiftDialogFragment target;

    @UiThread
    public VipGiftDialogFragment_ViewBinding(VipGiftDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted field name appears in that error message.
        target.llVipGift = Utils.findRequiredViewAsType(source, R.id.ll_vip_gift, "field 'llVipGift'", LinearLayout.class);
        target.vp_vip = Utils.findRequiredViewAsType(source, R.id.vp_vip_gift, "field 'vp_vip'", ViewPager.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator_vip, "field 'circleIndicator'", CircleIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipGiftDialogFragment target = this.target;
        // A second unbind throws instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so any later unbind fails
        // at the check above.
        this.target = null;

        target.llVipGift = null;
        target.vp_vip = null;
        target.circleIndicator = null;
    }
}
