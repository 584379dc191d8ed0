package app.forum.common.record;

import common.core.util.storage.SpHelper;

/**
 * The ads the user has opened: a mark "ad_read_" + ad id in the settings store, written when an ad is clicked.
 */
public class AdReadRecord {
    public static final String KEY = "ad_read_";

    /**
     * False until a click on that ad has written its mark.
     */
    public static boolean isRead(String adId) {
        return SpHelper.getInstance().getBoolean(KEY + adId, false);
    }
}
