/*
 * Stand-in for skinlibrary's Entrance bean (a tab-bar button in the maker's skin, not served): its icon (a picture's
 * resource name), the icon's tint, its title and the direct link it opens.
 */
package com.qianfanyun.skinlibrary.bean.config;

public class Entrance {
    private String icon;
    private String tintColor;
    private String title;
    private String direct;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTintColor() {
        return tintColor;
    }

    public void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
