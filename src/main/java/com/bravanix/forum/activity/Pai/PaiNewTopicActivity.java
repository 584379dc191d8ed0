package com.bravanix.forum.activity.Pai;

import android.os.Bundle;
import android.widget.TextView;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseActivity;
import com.bravanix.forum.fragment.pai.PaiTopicFragment;

/**
 * The new Pai topics (the column of R.integer.pai_new_topic_col_id), each with its follow button.
 */
public class PaiNewTopicActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_list);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.pai_new_topic);
        if (savedInstanceState != null) {
            return; // the fragment manager has restored the topic list
        }
        // The new-topics column id sits where PaiMyTopicActivity passes MY_TOPICS.
        PaiTopicFragment fragment = PaiTopicFragment.newInstance(getResources().getInteger(R.integer.pai_new_topic_col_id), 1);
        // The list loads at once, not when it first becomes visible.
        fragment.setLazyLoad(false);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_root, fragment).commit();
    }
}
