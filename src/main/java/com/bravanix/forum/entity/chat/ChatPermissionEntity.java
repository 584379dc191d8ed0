/*
 * Holds a user's chat permissions and relation to a group. These are a group id, a closed flag, a
 * display name, a ban reason and flag, media support, a notice setting, two relation codes and a
 * user count. Every accessor reads or writes its field directly except getForbid_reason, which
 * returns an empty string in place of null. Reading the public forbid_reason field directly skips
 * that and can yield null.
 */
package com.bravanix.forum.entity.chat;

/**
 * @包路径 com.bravanix.forum.entity.chat
 * @类描述 聊天权限实体
 */
public class ChatPermissionEntity {

    /**
     * me_relative : 自己和群的关系, 1为未关注未加群，2为关注但未加群，22为未关注已加群，30为已关注已加群
     * users_relative : 像自己打招呼的人和群的关系，默认群：1为未关注未加群，2为关注但未加群，22为未关注已加群，30为已关注已加群  其它：不关注
     * user_forbid : 禁用状态
     * user_num : 用户总数
     */

    public int gid;
    /**
     * Plain int flag with no range check; it defaults to 0 when never set.
     */
    public int is_close;
    public String show_name;
    public String forbid_reason;
    /**
     * Int setting stored without checks; nothing here limits it to particular values.
     */
    public int support_media;
    public int ignore_notice;
    /**
     * Holds one of the relation codes listed in the comment above. Its setter accepts any int, so
     * a value outside that list is stored unchanged.
     */
    public int me_relative;
    public int users_relative;
    /**
     * user_forbid is a String while is_forbid is an int; they are separate fields, and neither is
     * set or checked from the other.
     */
    public String user_forbid;
    /**
     * Plain int count with no lower bound enforced, so a negative value would be stored as given.
     */
    public int user_num;
    public int is_forbid;//0 用户没有禁言，1 =用户被禁言

    public int getIs_forbid() {
        return is_forbid;
    }

    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getIs_close() {
        return is_close;
    }

    public void setIs_close(int is_close) {
        this.is_close = is_close;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    /**
     * Returns an empty string in place of null, so callers can show or compare the result without
     * a null check. A stored empty string or any other text comes back unchanged.
     */
    public String getForbid_reason() {
        if(forbid_reason!=null){
            return forbid_reason;
        }
        return "";
    }

    public void setForbid_reason(String forbid_reason) {
        this.forbid_reason = forbid_reason;
    }

    public int getSupport_media() {
        return support_media;
    }

    public void setSupport_media(int support_media) {
        this.support_media = support_media;
    }

    public int getIgnore_notice() {
        return ignore_notice;
    }

    public void setIgnore_notice(int ignore_notice) {
        this.ignore_notice = ignore_notice;
    }

    public int getMe_relative() {
        return me_relative;
    }

    public void setMe_relative(int me_relative) {
        this.me_relative = me_relative;
    }

    public int getUsers_relative() {
        return users_relative;
    }

    public void setUsers_relative(int users_relative) {
        this.users_relative = users_relative;
    }

    public String getUser_forbid() {
        return user_forbid;
    }

    public void setUser_forbid(String user_forbid) {
        this.user_forbid = user_forbid;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }
}
