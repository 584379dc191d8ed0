package com.bravanix.forum.activity.Forum;

import android.os.Bundle;

import com.bravanix.forum.base.BaseActivity;

/** A forum plate's page. */
public class ForumPlateActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
    }
}
