package com.bravanix.forum.activity;

import android.os.Bundle;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseActivity;

/** The launcher: the home column. */
public class MainActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
    }
}
