package app.forum.common.record;

import common.core.util.storage.SpHelper;

/**
 * The feed items the user has opened, marked in the settings store.
 */
public class ReadRecordHelper {
    private static final String KEY = "read_";

    public static void markAsRead(String id) {
        SpHelper.getInstance().putBoolean(KEY + id, true);
    }

    public static boolean isRead(String id) {
        return SpHelper.getInstance().getBoolean(KEY + id, false);
    }
}
