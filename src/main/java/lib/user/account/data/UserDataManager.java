/*
 * Keeps the login in SpHelper under three keys: login writes them, and isLogin, getUid and
 * getToken read them back on each call, so the one shared instance holds no state of its own.
 */
package lib.user.account.data;

import common.core.util.storage.SpHelper;

/**
 * Who is logged in: the user's id, name and API token, kept in the settings store.
 */
public class UserDataManager {
    private static final UserDataManager instance = new UserDataManager();

    public static UserDataManager getInstance() {
        return instance;
    }

    /**
     * True only for a non-empty stored token; login with an empty token still reads as logged out.
     */
    public boolean isLogin() {
        return !getToken().isEmpty();
    }

    public void login(int uid, String username, String token) {
        SpHelper.getInstance().putLong("login_uid", uid);
        SpHelper.getInstance().putString("login_username", username);
        SpHelper.getInstance().putString("login_token", token);
    }

    public int getUid() {
        return (int) SpHelper.getInstance().getLong("login_uid", 0);
    }

    public String getToken() {
        return SpHelper.getInstance().getString("login_token", "");
    }
}
