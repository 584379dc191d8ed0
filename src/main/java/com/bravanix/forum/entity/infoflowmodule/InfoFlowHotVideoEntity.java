package com.bravanix.forum.entity.infoflowmodule;

import java.util.List;

/**
 * Module 219: a header over a row of hot videos; the last opens the header's link.
 */
public class InfoFlowHotVideoEntity {
    public String title;
    public int show_title;
    public int desc_status;
    public String desc_content;
    public String direct;
    public List<ItemsBean> items;

    public static class ItemsBean {
        public int sid;
        public String cover;
        public String content;
        public int like_num;
        public String direct;
    }
}
