package common.forum.app.util;

import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;

import app.base.network.ApiClient;
import common.forum.app.api.SiteService;
import common.forum.app.listener.BaseSettingListener;
import retrofit2.Call;

/**
 * Fetches the site's base settings from the forum API once, and again after reset() (as after an account switch);
 * each request's listener learns whether they came.
 */
public class TaskExecutor {
    private static TaskExecutor instance;
    private boolean received;

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void reset() {
        received = false;
    }

    public void requestBaseSetting(BaseSettingListener listener) {
        if (received) {
            listener.onBaseSettingReceived(true);
            return;
        }
        ApiClient.create(SiteService.class).getBaseSetting().enqueue(new QfCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(BaseEntity<Object> entity) {
                received = true;
                listener.onBaseSettingReceived(true);
            }

            @Override
            public void onFail(Call<BaseEntity<Object>> call, Throwable t, int ret) {
                listener.onBaseSettingReceived(false);
            }

            @Override
            public void onOtherRet(BaseEntity<Object> entity, int ret) {
                listener.onBaseSettingReceived(false);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
