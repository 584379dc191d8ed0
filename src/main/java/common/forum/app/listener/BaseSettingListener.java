package common.forum.app.listener;

/**
 * Told when a request for the site's base setting has come back.
 */
public interface BaseSettingListener {
    void onBaseSettingReceived(boolean isSuccess);
}
