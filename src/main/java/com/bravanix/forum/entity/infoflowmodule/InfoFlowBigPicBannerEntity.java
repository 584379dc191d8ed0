package com.bravanix.forum.entity.infoflowmodule;

import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemBaseData;

/**
 * Module 2103: a banner of big pictures; style 1-3 sets its height, show_layer a shade under the titles.
 */
public class InfoFlowBigPicBannerEntity extends ModuleItemBaseData<InfoFlowBigPicBannerEntity.ItemsBean> {
    public int style;
    public int show_layer;

    public static class ItemsBean {
        public String icon;
        public String title;
        public String direct;
        public int need_login;
    }
}
