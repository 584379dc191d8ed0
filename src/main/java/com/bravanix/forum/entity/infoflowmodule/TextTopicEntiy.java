package com.bravanix.forum.entity.infoflowmodule;

import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemBaseData;

/**
 * Module 217: a header over topics, two to a row (文字+专题).
 */
public class TextTopicEntiy extends ModuleItemBaseData<TextTopicEntiy.ItemsBean> {
    /** The link of the header's right text. */
    public String direct;

    public String getDirect() {
        return direct;
    }

    public static class ItemsBean {
        public int id;
        public String title;
        public String cover;
        public String direct;
        public int need_login;
    }
}
