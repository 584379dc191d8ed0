package com.bravanix.forum.entity.infoflowmodule;

import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemBaseData;

/**
 * Module 211: a header over a row of recommended users (达人推荐).
 */
public class InfoFlowMasterEntity extends ModuleItemBaseData<InfoFlowMasterEntity.ItemsBean> {
    /** The link of the header's right text. */
    public String direct;

    public String getDirect() {
        return direct;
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
