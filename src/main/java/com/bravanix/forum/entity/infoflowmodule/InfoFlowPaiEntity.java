/*
 * Holds one Pai post for a feed as flat bean properties. The author's avatar, id, nickname,
 * gender, level and group sit directly on the post, beside its text, topic tags, counters, ad
 * target and attachments. Every method is a plain getter or setter of one field, with no derived
 * values and no checks. Lists are returned as the stored references.
 */
package com.bravanix.forum.entity.infoflowmodule;

import com.bravanix.forum.entity.common.CommonAttachEntity;

import java.util.List;

/**
 * A Pai post of a feed: its author, text, topics, pictures, likes and replies; an ad post (is_ad 1) opens its
 * target (to_type, to_id, to_url) instead of the post.
 */
public class InfoFlowPaiEntity {
    private int id;
    /**
     * Like count. The class does not tie it to is_liked, so a caller that records a like must
     * update both through their setters.
     */
    private int like_num;
    /**
     * Kept as an int. Unlike InfoFlowPaiHotEntity there is no hasLiked helper here, so callers
     * compare the value themselves.
     */
    private int is_liked;
    private String avatar;
    private int user_id;
    private String nickname;
    /**
     * Creation time kept as a string and not parsed here.
     */
    private String created_at;
    /**
     * The gender, lv_name and is_join_meet fields repeat, flat on the post, the three values that
     * UserTagEntity groups in one object.
     */
    private int gender;
    private int u_level;
    private String lv_name;
    private int is_join_meet;
    private String group_name;
    /**
     * The group colour is kept as text.
     */
    private String group_color;
    private int reply_num;
    private String content;
    /**
     * Topic list. It is null when none were set.
     */
    private List<TagEntity> tags;
    /**
     * Kept as an int. This class gives its values no meaning.
     */
    private int module_from;
    private int is_ad;
    private int to_type;
    private int to_id;
    /**
     * The only target given as text; to_type and to_id are ints.
     */
    private String to_url;
    private String address;
    /**
     * Stored apart from is_ad, and the class keeps the two flags independent.
     */
    private int show_ad;
    private int vip;
    /**
     * Each attachment is a CommonAttachEntity.
     */
    private List<CommonAttachEntity> attaches;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getU_level() {
        return u_level;
    }

    public void setU_level(int u_level) {
        this.u_level = u_level;
    }

    public String getLv_name() {
        return lv_name;
    }

    public void setLv_name(String lv_name) {
        this.lv_name = lv_name;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_color() {
        return group_color;
    }

    public void setGroup_color(String group_color) {
        this.group_color = group_color;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<TagEntity> getTags() {
        return tags;
    }

    public void setTags(List<TagEntity> tags) {
        this.tags = tags;
    }

    public int getModule_from() {
        return module_from;
    }

    public void setModule_from(int module_from) {
        this.module_from = module_from;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(int is_ad) {
        this.is_ad = is_ad;
    }

    public int getTo_type() {
        return to_type;
    }

    public void setTo_type(int to_type) {
        this.to_type = to_type;
    }

    public int getTo_id() {
        return to_id;
    }

    public void setTo_id(int to_id) {
        this.to_id = to_id;
    }

    public String getTo_url() {
        return to_url;
    }

    public void setTo_url(String to_url) {
        this.to_url = to_url;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    /** A topic the post is in. */
    public static class TagEntity {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
