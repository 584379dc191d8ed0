package com.bravanix.forum.activity;

import android.os.Bundle;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseActivity;

public class LoginActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }
}
