/*
 * Holds an icon-entrance grid's paging settings and its entries as plain bean properties. Each
 * getter returns its field exactly as stored, and each setter replaces it without any check.
 * getItems hands back the stored list itself, so a caller that edits that list edits this object's
 * list.
 */
package com.bravanix.forum.entity.infoflowmodule;

import java.util.List;

/**
 * Icon entrances in pages of row_num rows of item_per_row icons (row_num 0: all in one page).
 */
public class InfoFlowIconEntranceEntity {
    /**
     * Rows per page. It is an int, so it reads 0 when never set, and by the class comment 0 means
     * every icon goes in one page.
     */
    private int row_num;
    /**
     * Icons per row. It also reads 0 until a value is set.
     */
    private int item_per_row;
    /**
     * Stays null until setItems is called.
     */
    private List<Item> items;

    public int getRow_num() {
        return row_num;
    }

    public void setRow_num(int row_num) {
        this.row_num = row_num;
    }

    public int getItem_per_row() {
        return item_per_row;
    }

    public void setItem_per_row(int item_per_row) {
        this.item_per_row = item_per_row;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /** One entrance: its icon, title and link; subscript 10 marks the one that shows the draft count. */
    public static class Item {
        private String title;
        private String icon;
        private String direct;
        /**
         * Kept as an int flag rather than a boolean. It reads 0 when never set.
         */
        private int need_login;
        private int subscript;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }

        public int getSubscript() {
            return subscript;
        }

        public void setSubscript(int subscript) {
            this.subscript = subscript;
        }
    }
}
