package com.bravanix.forum.activity.Pai;

import android.os.Bundle;
import android.widget.TextView;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseActivity;
import com.bravanix.forum.fragment.pai.PaiTopicFragment;

/**
 * The Pai topics the user follows, each with its follow button.
 */
public class PaiMyTopicActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_list);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.pai_my_topic);
        if (savedInstanceState != null) {
            return; // the fragment manager has restored the topic list
        }
        // MY_TOPICS sits where PaiNewTopicActivity passes a column id.
        PaiTopicFragment fragment = PaiTopicFragment.newInstance(PaiTopicFragment.MY_TOPICS, 1);
        // The list loads at once, not when it first becomes visible.
        fragment.setLazyLoad(false);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_root, fragment).commit();
    }
}
