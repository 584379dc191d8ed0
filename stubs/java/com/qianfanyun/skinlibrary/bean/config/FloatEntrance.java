/*
 * Stand-in for skinlibrary's FloatEntrance config bean (the maker's skin library, not served): a column's floating
 * entrance, its icon and the direct link it opens.
 */
package com.qianfanyun.skinlibrary.bean.config;

public class FloatEntrance {
    private String icon;
    private String direct;
    private int need_login;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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
