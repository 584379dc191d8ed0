/*
 * Shows name and password fields, and a tap on the button sends both to the user service's login
 * call. On success, the returned user is given to UserDataManager as the logged-in user and is
 * also written to the saved-account table. The screen then returns RESULT_OK and finishes. A
 * failed call, or a reply with another server code, shows a toast and leaves the screen open. The
 * button is disabled while the request runs and is enabled again in onAfter.
 */
package com.bravanix.forum.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseActivity;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import app.base.network.ApiClient;
import common.core.database.DbUtils;
import common.forum.app.api.UserService;
import lib.user.account.data.UserDataManager;
import retrofit2.Call;

/**
 * Logs a user in with name and password; on success the screen finishes back to where it came from.
 */
public class LoginActivity extends BaseActivity {
    private EditText etUsername;
    private EditText etPassword;
    private Button btnLogin;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        etUsername = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(v -> login());
    }

    private void login() {
        // Disabled before sending, so more taps can't start duplicate logins while one request is
        // pending.
        btnLogin.setEnabled(false);
        ApiClient.create(UserService.class).login(etUsername.getText().toString(), etPassword.getText().toString())
                .enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> entity) {
                        UserDataEntity user = entity.getData();
                        UserDataManager.getInstance().login(user.getUid(), user.getUsername(), user.getToken());
                        // saved on the device, so that the account manager can switch back to it
                        DbUtils.getUserLoginEntityDao().insertOrReplace(new UserLoginEntity(user.getUid(),
                                user.getUsername(), etPassword.getText().toString(), null));
                        // RESULT_OK tells the screen that started this one for a result that a
                        // login happened.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int ret) {
                        // The call itself failed, so there is no server text; a fixed message is
                        // shown instead.
                        Toast.makeText(mContext, getString(R.string.login_failed), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                        // The server answered with a code other than success, and its own message
                        // text is shown.
                        Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                        // Re-enabled so the user can try again after a failure.
                        btnLogin.setEnabled(true);
                    }
                });
    }
}
