package com.bravanix.forum.entity.forum;

/**
 * A tab of a forum's thread list: its title.
 */
public class ForumTabEntity {
    private String tab_info;

    public String getTab_info() {
        return tab_info;
    }

    public void setTab_info(String tab_info) {
        this.tab_info = tab_info;
    }
}
