package com.bravanix.forum.entity.infoflowmodule;

/**
 * The my page's user header: the logged-in user's avatar and name, and a line of text under them.
 */
public class InfoFlowUserHeaderEntity {
    private String avatar;
    private String user_name;
    private String text;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
