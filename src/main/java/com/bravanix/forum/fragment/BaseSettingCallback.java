/*
 * Once base settings arrive, loads the requested page with the stored token if it has not expired,
 * or else asks for a new access token, handing itself to TokenCallback.
 */
package com.bravanix.forum.fragment;

import app.base.network.ApiClient;
import common.core.util.storage.SpHelper;
import app.forum.common.api.BaiduApi;
import common.forum.app.listener.BaseSettingListener;

import java.util.Date;

public class BaseSettingCallback implements BaseSettingListener {

    public final BaiduNewsInfoFlowFragment fragment;
    public final int page;

    public BaseSettingCallback(BaiduNewsInfoFlowFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        // Stored expiry is in seconds and scaled to milliseconds for comparison with now; a
        // missing value reads as 0 and counts as expired.
        long expire = SpHelper.getInstance().getLong("expire", 0L) * 1000L;
        if (expire > new Date().getTime()) {
            String token = SpHelper.getInstance().getString("token", "");
            fragment.loadBaiduPage(page, token);
        } else {
            ApiClient.createBaiduService(BaiduApi.class).getAccessToken().enqueue(new TokenCallback(this));
        }
    }
}
