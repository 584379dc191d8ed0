package com.bravanix.forum.entity.my;

/**
 * A user's tags: gender (1 male, 2 female), level name, and whether the user joined the meet (1).
 */
public class UserTagEntity {
    private int gender;
    private String lv_name;
    private int is_join_meet;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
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
}
