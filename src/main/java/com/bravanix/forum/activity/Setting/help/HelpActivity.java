/*
 * Help settings screen with three actions: close, run a network diagnosis against the app's base
 * URL through NetworkActivity, and upload local log files. A toggle mirrors the boolean preference
 * open_network_debug in SpHelper, read when the view is built and written on every change.
 * Uploading reads two log files in turn and, for each non-empty one, reports it to Umeng analytics
 * and posts it with app and site metadata to the log upload URL, then shows a toast with the
 * outcome.
 */
package com.bravanix.forum.activity.Setting.help;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseActivity;
import com.bravanix.forum.entity.UploadLogEntity;
import com.bravanix.forum.wedgit.ToggleButton;
import com.umeng.analytics.MobclickAgent;

import app.base.network.ApiClient;
import app.base.util.AppUtils;
import common.core.util.LogUtils;
import common.core.util.storage.SpHelper;
import common.forum.app.api.CommonService;
import common.forum.app.config.AppConfig;
import common.forum.app.config.url.UrlProvider;
import common.forum.app.util.LogFileUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;
    @BindView(R.id.tv_setting)
    public TextView tvSetting;
    @BindView(R.id.rl_network)
    public RelativeLayout rlNetwork;
    @BindView(R.id.rl_upload_error)
    public RelativeLayout rlUploadError;
    @BindView(R.id.tb_network)
    public ToggleButton tbNetwork;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        // The toggle starts from the stored flag, which reads as off when it has never been
        // written.
        if (SpHelper.getInstance().getBoolean("open_network_debug", false)) {
            tbNetwork.setToggleOn();
        } else {
            tbNetwork.setToggleOff();
        }
        tbNetwork.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean checked) {
                // Each change is stored at once, so the next initView starts the toggle from it.
                if (checked) {
                    SpHelper.getInstance().putBoolean("open_network_debug", true);
                } else {
                    SpHelper.getInstance().putBoolean("open_network_debug", false);
                }
            }
        });
    }

    @OnClick({R.id.rl_finish, R.id.rl_network, R.id.rl_upload_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.rl_network:
                NetworkActivity.debugUrl(mContext, UrlProvider.getBaseUrl());
                break;
            case R.id.rl_upload_error:
                uploadLogs();
                break;
        }
    }

    /**
     * The two uploads run one after the other; each catches its own errors, so a failure reading
     * the first log does not stop the second.
     */
    public final void uploadLogs() {
        uploadFirstLog();
        uploadSecondLog();
    }

    public final void uploadFirstLog() {
        try {
            String logContent = LogFileUtils.readFirstLog();
            uploadLog(logContent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
        }
    }


    public final void uploadSecondLog() {
        try {
            String logContent = LogFileUtils.readSecondLog();
            uploadLog(logContent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Null or empty content is skipped with no toast; otherwise the text goes to Umeng before the
     * network call, so it is reported even when the upload fails.
     */
    public final void uploadLog(String content) {
        try {
            if (!TextUtils.isEmpty(content) && content.length() > 0) {
                LogUtils.debug("content" + content);
                MobclickAgent.reportError(mContext, content);
                CommonService commonService = ApiClient.create(CommonService.class);
                // Form fields for the upload; site_version and site_version_code come from
                // AppConfig, name and package_name from the running app.
                Map map = new HashMap<>();
                map.put("qf_version", "515");
                map.put("site_version", AppConfig.siteVersion);
                map.put("site_version_code", AppConfig.siteVersionCode);
                map.put("content", content);
                map.put("platform", "1");
                map.put("name", AppUtils.getAppName(this));
                map.put("package_name", AppUtils.getPackageName(this));
                // enqueue sends the request asynchronously; Retrofit on Android delivers these
                // callbacks on the main thread, where the toasts are shown.
                commonService.uploadLog(UrlProvider.getLogUploadUrl(), map).enqueue(new Callback<UploadLogEntity>() {
                    @Override
                    public void onResponse(Call<UploadLogEntity> call, Response<UploadLogEntity> response) {
                        UploadLogEntity body = response.body();
                        // Success needs both a parsed body and code 0; an HTTP error with no body
                        // or a non-zero code shows the failure toast.
                        if (body != null && body.code == 0) {
                            Toast.makeText(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadLogEntity> call, Throwable t) {
                        Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            // Errors while building or queueing the request show the same failure toast as a
            // failed response.
            e.printStackTrace();
            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
        }
    }
}
