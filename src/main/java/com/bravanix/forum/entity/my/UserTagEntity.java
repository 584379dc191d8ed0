package com.bravanix.forum.entity.my;

/**
 * A user's tags: whether the user takes part in meeting people.
 */
public class UserTagEntity {
    private int is_join_meet;

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }
}
