package com.bravanix.forum.activity.Pai;

import android.os.Bundle;
import android.widget.TextView;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseActivity;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.pai.InfoFlowTopicEntity;

import app.base.network.ApiClient;
import app.forum.common.api.VideoListApi;
import retrofit2.Call;

/** A Pai topic's page: the topic of the `tag_id` extra, from the forum API. */
public class PaiTagActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_tag);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvDescription = findViewById(R.id.tv_description);
        ApiClient.create(VideoListApi.class).getTopic(getIntent().getStringExtra("tag_id"))
                .enqueue(new QfCallback<BaseEntity<InfoFlowTopicEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<InfoFlowTopicEntity> entity) {
                        tvName.setText(entity.getData().getTitle());
                        tvDescription.setText(entity.getData().getDesc());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<InfoFlowTopicEntity>> call, Throwable t, int ret) {
                        tvName.setText(getString(R.string.page_load_failed, ret));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<InfoFlowTopicEntity> entity, int ret) {
                        tvName.setText(entity.getText());
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
