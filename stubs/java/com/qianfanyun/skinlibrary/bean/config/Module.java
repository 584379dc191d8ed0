/*
 * Stand-in for skinlibrary's Module config bean (the maker's skin library, not served): the skin of a page that a
 * column is handed (applySkinModule), and the left, centre and right parts of a tab bar (MainTabBar).
 */
package com.qianfanyun.skinlibrary.bean.config;

public class Module {
    private Left left;
    private Center center;
    private Right right;

    public Left getLeft() {
        return left;
    }

    public void setLeft(Left left) {
        this.left = left;
    }

    public Center getCenter() {
        return center;
    }

    public void setCenter(Center center) {
        this.center = center;
    }

    public Right getRight() {
        return right;
    }

    public void setRight(Right right) {
        this.right = right;
    }
}
