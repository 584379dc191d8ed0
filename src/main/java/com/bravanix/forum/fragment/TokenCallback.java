/*
 * Receives the access-token response. A valid token and its expiry are saved through SpHelper, and
 * the wrapped callback's fragment then loads that callback's page with the token.
 */
package com.bravanix.forum.fragment;

import com.bravanix.forum.entity.baiduflow.AccessTokenModel;

import common.core.util.storage.SpHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenCallback implements Callback<AccessTokenModel> {

    public final BaseSettingCallback callback;

    public TokenCallback(BaseSettingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<AccessTokenModel> call, Response<AccessTokenModel> response) {
        if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
            AccessTokenModel accessTokenModel = response.body();
            String token = accessTokenModel.getData().getToken();
            long expire = accessTokenModel.getData().getExpire();
            SpHelper.getInstance().putLong("expire", expire);
            SpHelper.getInstance().putString("token", token);
            // The token is stored before it is used, and the page number comes from the wrapped
            // BaseSettingCallback.
            callback.fragment.loadBaiduPage(callback.page, token);
        } else {
            // A bad response shows a failed loading view with 0, while a transport failure reports
            // 200 to the list.
            callback.fragment.loadingView.showFailed(0);
        }
    }

    @Override
    public void onFailure(Call<AccessTokenModel> call, Throwable t) {
        callback.fragment.pullRefreshRecycleView.onLoadFailed(200);
    }
}
