/*
 * Holds the row of asset entries as a list of Item beans. Getters return the stored references and
 * setters replace them, with no checks.
 */
package com.bravanix.forum.entity.infoflowmodule;

import java.util.List;

/**
 * The my page's user assets in a row: each its amount and name, opening its link.
 */
public class InfoFlowUserAssetEntity {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public static class Item {
        private String title;
        /**
         * The amount is a String, so it is kept exactly as given and is neither formatted nor
         * summed here.
         */
        private String num;
        private String direct;
        /**
         * An int flag that reads 0 when never set.
         */
        private int need_login;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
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
    }
}
