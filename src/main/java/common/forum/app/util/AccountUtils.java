package common.forum.app.util;

import android.content.Context;

import com.bravanix.forum.R;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import app.base.network.ApiClient;
import common.forum.app.api.UserService;
import lib.user.account.data.UserDataManager;
import retrofit2.Call;

/**
 * Switches the login between the accounts saved on the device.
 */
public class AccountUtils {
    private static boolean switching;

    public interface SwitchAccountCallback {
        void onCancel();

        void onSuccess();

        void onFail(String errorMessage);
    }

    /**
     * Logs in again as the saved account and makes it the logged-in user; the callback hears (on the main thread)
     * that it is done, or the server's reason why not. A switch asked for while another runs is cancelled.
     */
    public static void switchAccount(Context context, UserLoginEntity entity, SwitchAccountCallback callback) {
        if (switching) {
            callback.onCancel();
            return;
        }
        switching = true;
        ApiClient.create(UserService.class).login(entity.getUserName(), entity.getPassword())
                .enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> result) {
                        UserDataEntity user = result.getData();
                        UserDataManager.getInstance().login(user.getUid(), user.getUsername(), user.getToken());
                        switching = false;
                        callback.onSuccess();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int ret) {
                        switching = false;
                        callback.onFail(context.getString(R.string.login_failed));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> result, int ret) {
                        switching = false;
                        callback.onFail(result.getText());
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /** True while a switch is logging in: no other login may start then. */
    public static boolean isLoginBlocked(Context context) {
        return switching;
    }
}
