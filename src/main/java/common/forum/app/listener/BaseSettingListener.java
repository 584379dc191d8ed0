package common.forum.app.listener;

/**
 * Told when the site's base settings have been requested: whether they came.
 */
public interface BaseSettingListener {
    void onBaseSettingReceived(boolean isSuccess);
}
