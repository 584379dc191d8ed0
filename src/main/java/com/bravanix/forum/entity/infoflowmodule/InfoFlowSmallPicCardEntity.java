/*
 * Holds a small-picture card module: the card style here, plus the header and items list inherited
 * from ModuleItemBaseData. Fields are public and are read through getters. ItemsBean.subscript is
 * the only field with a setter, so a card's badge can be changed through a method while every
 * other value is assigned directly.
 */
package com.bravanix.forum.entity.infoflowmodule;

import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemBaseData;

/**
 * Module 2042: cards of a small picture and texts, two to a row; style 1 puts the picture first.
 */
public class InfoFlowSmallPicCardEntity extends ModuleItemBaseData<InfoFlowSmallPicCardEntity.ItemsBean> {
    /**
     * Reads 0 when never set. The class comment names a meaning only for 1.
     */
    public int style;

    public int getStyle() {
        return style;
    }

    public static class ItemsBean {
        public int id;
        public String icon;
        public String title;
        public String desc;
        /** 0 no badge, 1 latest, 2 most popular, 3 the picture subscript_icon, 4 the text subscript_content */
        public int subscript;
        public String subscript_icon;
        public String subscript_content;
        public String direct;
        /**
         * Kept as an int flag. It reads 0 when never set.
         */
        public int need_login;

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public int getSubscript() {
            return subscript;
        }

        /**
         * The only setter on a card. Setting it to 0 removes the badge, by the code list above.
         */
        public void setSubscript(int subscript) {
            this.subscript = subscript;
        }

        public String getSubscript_icon() {
            return subscript_icon;
        }

        public String getSubscript_content() {
            return subscript_content;
        }

        public String getDirect() {
            return direct;
        }

        public int getNeed_login() {
            return need_login;
        }
    }
}
