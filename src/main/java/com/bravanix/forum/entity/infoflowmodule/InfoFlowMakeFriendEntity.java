package com.bravanix.forum.entity.infoflowmodule;

import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemBaseData;

/**
 * Module 218: a header over a row of people to meet (交友).
 */
public class InfoFlowMakeFriendEntity extends ModuleItemBaseData<InfoFlowMakeFriendEntity.ItemsBean> {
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
