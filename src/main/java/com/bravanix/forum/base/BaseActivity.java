package com.bravanix.forum.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setAppTheme();
        super.onCreate(savedInstanceState);
        mContext = this;
        initView(savedInstanceState);
    }

    protected abstract void initView(Bundle savedInstanceState);

    /** Hook: an activity that has a theme of its own sets it here, before its views are made. */
    protected void setAppTheme() {
    }

    /** Hook: reloads what failed to load. */
    protected void onRetry() {
    }
}
