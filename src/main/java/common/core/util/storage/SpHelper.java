/*
 * Wraps the SharedPreferences file "forum" in a single instance tied to the application context.
 * Each getter reads one key with the caller's default, and each putter writes one key and applies
 * it.
 */
package common.core.util.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravanix.forum.MyApplication;

/**
 * The app's settings store (SharedPreferences).
 */
public class SpHelper {
    private static SpHelper instance;
    private final Context context;
    private final SharedPreferences preferences;

    private SpHelper(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("forum", Context.MODE_PRIVATE);
    }

    public static synchronized SpHelper getInstance() {
        // The instance is rebuilt when MyApplication.mContext is no longer the context it was made
        // with, so reads and writes go through the current application context.
        if (instance == null || instance.context != MyApplication.mContext) {
            instance = new SpHelper(MyApplication.mContext);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
