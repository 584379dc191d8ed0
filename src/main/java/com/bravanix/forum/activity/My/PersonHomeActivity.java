package com.bravanix.forum.activity.My;

import android.os.Bundle;
import android.widget.TextView;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseActivity;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.UserDataEntity;

import app.base.network.ApiClient;
import app.forum.common.api.PaiApi;
import retrofit2.Call;

/**
 * A user's page (extra `uid`): the user's name from the forum API.
 */
public class PersonHomeActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_list);
        TextView title = findViewById(R.id.tv_toolbar_title);
        ApiClient.create(PaiApi.class).getUser(getIntent().getStringExtra("uid")).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                title.setText(entity.getData().getUsername());
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int ret) {
                title.setText(getString(R.string.loading_failed, ret));
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                title.setText(entity.getText());
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
