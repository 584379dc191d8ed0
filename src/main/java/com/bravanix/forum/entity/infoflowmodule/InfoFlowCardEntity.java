/*
 * Carries the card module's items through the generic parameter of ModuleItemBaseData. Each item
 * is a nested ItemsBean with public fields.
 */
package com.bravanix.forum.entity.infoflowmodule;

import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemBaseData;

/**
 * Module 204: a header over a row of cards.
 */
public class InfoFlowCardEntity extends ModuleItemBaseData<InfoFlowCardEntity.ItemsBean> {

    /**
     * Fields are public and read directly; need_login is an int flag.
     */
    public static class ItemsBean {
        public int id;
        public String title;
        public String desc;
        public String image;
        public String direct;
        public int need_login;
    }
}
