/*
 * Holds a list of items and one type string; reading the list through getItems copies this type
 * onto every item.
 */
package com.bravanix.forum.entity.baiduflow;

import java.util.List;

public class BaiduInfoData {
    public List<BaiduInfoItem> items;
    public String type;

    /**
     * Each call writes type into every item, overwriting any type the item held before. A null
     * list is returned as null. Reading the public items field directly skips the copying.
     */
    public List<BaiduInfoItem> getItems() {
        if (items != null) {
            for (BaiduInfoItem item : items) {
                item.type = type;
            }
        }

        return items;
    }

    public void setItems(List<BaiduInfoItem> items) {
        this.items = items;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
