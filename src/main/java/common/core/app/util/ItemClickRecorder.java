package common.core.app.util;

import common.core.util.storage.SpHelper;

/**
 * Counts the clicks on each module item, in the settings store under "item_click_" + the item's id.
 */
public class ItemClickRecorder {
    private static final ItemClickRecorder INSTANCE = new ItemClickRecorder();

    public static ItemClickRecorder getInstance() {
        return INSTANCE;
    }

    public void record(int id) {
        SpHelper sp = SpHelper.getInstance();
        sp.putLong("item_click_" + id, sp.getLong("item_click_" + id, 0) + 1);
    }
}
