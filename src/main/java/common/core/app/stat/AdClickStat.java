package common.core.app.stat;

import common.core.util.storage.SpHelper;
import app.forum.common.record.AdReadRecord;

/**
 * Marks an ad opened, in the store that AdReadRecord reads.
 */
public class AdClickStat {

    public static void recordClick(String adId) {
        // The key must stay AdReadRecord.KEY plus the ad id, or AdReadRecord never sees the click.
        SpHelper.getInstance().putBoolean(AdReadRecord.KEY + adId, true);
    }
}
