package com.bravanix.forum.entity.infoflowmodule;

import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemBaseData;

/**
 * Module 219: a header over a row of hot videos; the last opens the header's link.
 */
public class InfoFlowHotVideoEntity extends ModuleItemBaseData<InfoFlowHotVideoEntity.ItemsBean> {
    /** The link of the header's right text and of the last video. */
    public String direct;

    public static class ItemsBean {
        public int sid;
        public String cover;
        public String content;
        public int like_num;
        public String direct;
    }
}
