/*
 * Loads one user's home data for the uid extra when the screen is built, and shows the user's name
 * in a single text view. Errors go to the same view: a failed call shows the load-failed text with
 * the code ret, and another server code shows the server's message.
 */
package com.bravanix.forum.activity.My;

import android.os.Bundle;
import android.widget.TextView;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseActivity;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.UserDataEntity;

import app.base.network.ApiClient;
import common.forum.app.api.UserService;
import retrofit2.Call;

/** A user's home page: the user of the `uid` extra, from the forum API. */
public class PersonHomeActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_home);
        TextView tvName = findViewById(R.id.tv_name);
        // Without a uid extra, getStringExtra returns null and the request is sent with a null
        // uid.
        ApiClient.create(UserService.class).getUserHome(getIntent().getStringExtra("uid"))
                .enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> entity) {
                        tvName.setText(entity.getData().getUsername());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int ret) {
                        // The code ret is formatted into the load-failed string, so the view shows
                        // which failure happened.
                        tvName.setText(getString(R.string.page_load_failed, ret));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                        tvName.setText(entity.getText());
                    }

                    // Nothing to undo here, since nothing is disabled while the page loads.
                    @Override
                    public void onAfter() {
                    }
                });
    }
}
