/*
 * Wraps the list of gifts the gift dialog shows. Each Gift holds only the display name and the
 * icon.
 */
package com.bravanix.forum.entity.gift;

import java.util.List;

/**
 * A page of the gift dialog's gifts.
 */
public class GiftDialogApiEntity {
    /**
     * Null when the answer has no gifts; callers must check before iterating.
     */
    private List<Gift> gifts;

    public List<Gift> getGifts() {
        return gifts;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    /** One gift: its name and picture. */
    public static class Gift {
        private String name;
        /**
         * The icon is kept as the string received.
         */
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
