/*
 * Holds one nearby-person record as public fields, each with a plain getter and setter, so code
 * can read or write either way and both reach the same field. No accessor validates, converts or
 * copies anything; lists and the tag object are stored and returned as the same references.
 * Identity rests on user_id alone: equals and hashCode both read it, so a HashSet or HashMap keeps
 * a single entry per user_id even when every other field differs.
 */
package com.bravanix.forum.entity.chat;

import com.bravanix.forum.entity.my.UserTagEntity;

import java.util.List;

public class InfoFlowNearByPeople {
    public List<String> badges;
    public String direct;
    /**
     * gender and user_gender are separate fields, as are is_vip and user_vip, and username and
     * user_name; setting one never updates its partner, so a reader must pick whichever one was
     * filled.
     */
    public int gender;
    public String group_color;
    public String group_name;
    public List<String> img;
    public String near_last_time;
    public int is_followed;
    public int is_join_meet;
    public int is_vip;
    public int lv;
    public String lv_name;
    public String near_distance;
    public String signature;
    public UserTagEntity tags;
    public String u_level;
    public List<String> user_badges;
    public int user_gender;
    public String user_icon;
    /**
     * This is the only key for equals and hashCode; changing it on an object already held in a
     * hash-based collection leaves it filed under the old hash, so lookups and removals miss it.
     */
    public int user_id;
    public String user_name;
    public String user_sign_message;
    public int user_vip;
    public String username;
    public String avatar;

    public List<String> getBadges() {
        return badges;
    }

    public String getDirect() {
        return direct;
    }

    public int getGender() {
        return gender;
    }

    public String getGroup_color() {
        return group_color;
    }

    public String getGroup_name() {
        return group_name;
    }

    public List<String> getImg() {
        return img;
    }

    public String getNear_last_time() {
        return near_last_time;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getLv() {
        return lv;
    }

    public String getLv_name() {
        return lv_name;
    }

    public String getNear_distance() {
        return near_distance;
    }

    public String getSignature() {
        return signature;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public String getU_level() {
        return u_level;
    }

    public List<String> getUser_badges() {
        return user_badges;
    }

    public int getUser_gender() {
        return user_gender;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_sign_message() {
        return user_sign_message;
    }

    public int getUser_vip() {
        return user_vip;
    }

    public String getUsername() {
        return username;
    }

    public void setBadges(List<String> badges) {
        this.badges = badges;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGroup_color(String group_color) {
        this.group_color = group_color;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setNear_last_time(String near_last_time) {
        this.near_last_time = near_last_time;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public void setLv_name(String lv_name) {
        this.lv_name = lv_name;
    }

    public void setNear_distance(String near_distance) {
        this.near_distance = near_distance;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public void setU_level(String u_level) {
        this.u_level = u_level;
    }

    public void setUser_badges(List<String> user_badges) {
        this.user_badges = user_badges;
    }

    public void setUser_gender(int user_gender) {
        this.user_gender = user_gender;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_sign_message(String user_sign_message) {
        this.user_sign_message = user_sign_message;
    }

    public void setUser_vip(int user_vip) {
        this.user_vip = user_vip;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails the instanceof test and falls through to the identity check, which
        // then returns false.
        if(obj instanceof InfoFlowNearByPeople) {
            InfoFlowNearByPeople p= (InfoFlowNearByPeople) obj;
            // Only user_id is compared, so two entries for user 42 with different distances or
            // names are equal, and an unset id of 0 matches any other unset entry.
            return getUser_id()==p.getUser_id();
        }
        // Object.equals compares identity, and obj cannot be this here because it is not this
        // type, so any other type yields false.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Returning the id itself, e.g. 42 for user 42, gives equal objects equal hashes, as the
        // equals contract requires.
        return getUser_id();
    }
}
