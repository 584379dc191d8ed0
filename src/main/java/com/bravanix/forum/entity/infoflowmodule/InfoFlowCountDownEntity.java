package com.bravanix.forum.entity.infoflowmodule;

import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemBaseData;

/**
 * Modules 1034/1035: items on offer until end_time (seconds since 1970), with or without a header.
 */
public class InfoFlowCountDownEntity extends ModuleItemBaseData<InfoFlowCountDownEntity.ItemsBean> {
    public long end_time;

    public static class ItemsBean {
        public String title;
        public String icon;
        /** 0 no badge, 1 new, 2 hot, 3 the picture subscript_icon, 4 the number subscript_content */
        public int subscript;
        public String subscript_icon;
        public String subscript_content;
        public String direct;
        public int need_login;
    }
}
