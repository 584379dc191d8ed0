/*
 * Holds one special topic's head or foot row as bean properties: an id, a title with its tag text
 * and tag colour, a link and a login flag. Each getter returns its field and each setter replaces
 * it, with no checks.
 */
package com.bravanix.forum.entity.infoflowmodule;

/**
 * A special topic's head or foot: its title with its tag, and its link.
 */
public class InfoFlowSpecialEntity {
    private int id;
    private String title;
    private String title_tag_text;
    /**
     * The tag colour is kept as text and is not parsed here.
     */
    private String title_tag_color;
    private String direct;
    /**
     * An int flag that reads 0 when never set.
     */
    private int need_login;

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

    public String getTitle_tag_text() {
        return title_tag_text;
    }

    public void setTitle_tag_text(String title_tag_text) {
        this.title_tag_text = title_tag_text;
    }

    public String getTitle_tag_color() {
        return title_tag_color;
    }

    public void setTitle_tag_color(String title_tag_color) {
        this.title_tag_color = title_tag_color;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getNeed_login() {
        return need_login;
    }

    public void setNeed_login(int need_login) {
        this.need_login = need_login;
    }
}
