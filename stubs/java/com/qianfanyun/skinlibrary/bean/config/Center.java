/*
 * Stand-in for skinlibrary's Center bean (the centre part of a tab bar in the maker's skin, not served): the title's
 * colour.
 */
package com.qianfanyun.skinlibrary.bean.config;

public class Center {
    private String title_color;

    public String getTitle_color() {
        return title_color;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }
}
