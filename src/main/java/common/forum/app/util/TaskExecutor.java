package common.forum.app.util;

import com.alibaba.fastjson.JSONObject;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;

import app.base.network.ApiClient;
import common.core.util.storage.SpHelper;
import common.forum.app.api.SiteService;
import common.forum.app.listener.BaseSettingListener;
import retrofit2.Call;

/**
 * Fetches the site's base setting for the logged-in user and keeps it in the settings store (key base_setting).
 */
public class TaskExecutor {
    public static final String KEY_BASE_SETTING = "base_setting";
    private static final TaskExecutor instance = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return instance;
    }

    /** Forgets the base setting kept for the account that was logged in (an account switch calls it). */
    public void reset() {
        SpHelper.getInstance().putString(KEY_BASE_SETTING, "");
    }

    /** Fetches the base setting, keeps it, and tells the listener (on the main thread) whether it came. */
    public void requestBaseSetting(BaseSettingListener listener) {
        ApiClient.create(SiteService.class).getBaseSetting().enqueue(new QfCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> entity) {
                SpHelper.getInstance().putString(KEY_BASE_SETTING, entity.getData().toJSONString());
                listener.onBaseSettingReceived(true);
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int ret) {
                listener.onBaseSettingReceived(false);
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> entity, int ret) {
                listener.onBaseSettingReceived(false);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
