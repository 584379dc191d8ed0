package com.bravanix.forum.entity.infoflowmodule;

import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemBaseData;

/**
 * Module 214: a header over a row of recommended forum sections.
 */
public class InfoFlowSectionRecommendEntity extends ModuleItemBaseData<InfoFlowSectionRecommendEntity.ItemsBean> {
    /** The link of the header's right text. */
    public String direct;

    public String getDirect() {
        return direct;
    }

    public static class ItemsBean {
        public int id;
        public String icon;
        public String name;
        public String desc;
        public String direct;
        public int need_login;
    }
}
