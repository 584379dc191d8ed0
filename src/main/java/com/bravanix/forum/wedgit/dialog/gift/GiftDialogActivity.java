package com.bravanix.forum.wedgit.dialog.gift;

import android.os.Bundle;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseActivity;

/**
 * The gift dialog (direct link bravanix://gift_dialog): its page of VIP gifts.
 */
public class GiftDialogActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gift_dialog);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_gift, new VipGiftDialogFragment()).commit();
        }
    }
}
