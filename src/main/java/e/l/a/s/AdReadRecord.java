package e.l.a.s;

import common.core.util.storage.SpHelper;

/**
 * The ads the user has opened: a mark "ad_read_" + ad id in the settings store, written when an ad is clicked.
 */
public class AdReadRecord {

    public static boolean isRead(String adId) {
        return SpHelper.getInstance().getBoolean("ad_read_" + adId, false);
    }
}
