/*
 * Holds one Pai topic as bean properties: an id, a title, a description, an icon and a follow
 * flag. Each getter returns its field and each setter replaces it, with no checks.
 */
package com.bravanix.forum.entity.pai;

/**
 * A Pai topic: its title, description, icon, and whether the user follows it (1).
 */
public class InfoFlowTopicEntity {
    private int id;
    private String title;
    private String desc;
    private String icon;
    /**
     * 1 means the user follows the topic. setIs_follow lets a caller change that state on this
     * object.
     */
    private int is_follow;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
