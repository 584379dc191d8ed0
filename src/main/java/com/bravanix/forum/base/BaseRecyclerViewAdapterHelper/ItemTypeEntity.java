package com.bravanix.forum.base.BaseRecyclerViewAdapterHelper;

/**
 * An item of a list with rows of several kinds: its kind.
 */
public interface ItemTypeEntity {
    /**
     * The key under which addItemType registered this item's row layout.
     */
    int getItemType();
}
