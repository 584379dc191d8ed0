package com.bravanix.forum.entity.infoflowmodule;

import java.util.List;

/**
 * Module 211: a header over a row of recommended users (达人推荐).
 */
public class InfoFlowMasterEntity {
    public String title;
    public int show_title;
    public int desc_status;
    public String desc_content;
    public String direct;
    public List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public int getShow_title() {
        return show_title;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public String getDesc_content() {
        return desc_content;
    }

    public String getDirect() {
        return direct;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        public int user_id;
        public String avatar;
        public String nickname;
        public String desc;
        public String direct;
        public int need_login;
    }
}
