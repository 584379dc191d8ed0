/*
 * Holds a text-grid module: the inherited header and items, plus a public item_per_row that has no
 * getter.
 */
package com.bravanix.forum.entity.infoflowmodule;

import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemBaseData;

/**
 * Module 2106: a grid of texts, item_per_row to a row.
 */
public class InfoFlowTextGridEntity extends ModuleItemBaseData<InfoFlowTextGridEntity.ItemsBean> {
    /**
     * Read directly as a public field. It is 0 when never set.
     */
    public int item_per_row;

    public static class ItemsBean {
        public int id;
        public String title;
        public String desc;
        public String direct;
        public int need_login;
    }
}
