/*
 * Holds one gift record as a plain data object, with a getter and setter for each field and no
 * logic. The gift, the other user and the time are each kept as a string.
 */
package com.bravanix.forum.entity.gift;

/**
 * A gift the logged-in user received or sent: the gift, the other user and when.
 */
public class MyGiftEntity {
    private String gift_name;
    private String gift_icon;
    private String user_name;
    /**
     * A string as received; nothing here parses or formats it.
     */
    private String time;

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
