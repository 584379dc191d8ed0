/*
 * Stand-in for skinlibrary's Left bean (the left part of a tab bar in the maker's skin, not served): what the left
 * part shows (Left.OPTION_BACK: a back button).
 */
package com.qianfanyun.skinlibrary.bean.config;

public class Left {
    public static final int OPTION_BACK = 100;

    private int left_option;

    public int getLeft_option() {
        return left_option;
    }

    public void setLeft_option(int left_option) {
        this.left_option = left_option;
    }
}
