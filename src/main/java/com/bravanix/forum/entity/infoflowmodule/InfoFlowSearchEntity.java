package com.bravanix.forum.entity.infoflowmodule;

/**
 * The search bar of a page: the text it shows.
 */
public class InfoFlowSearchEntity {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
