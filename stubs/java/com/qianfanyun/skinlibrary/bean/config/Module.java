/*
 * Stand-in for skinlibrary's Module bean (a screen's tab-bar configuration in the maker's skin, not served): the
 * left, centre and right parts of a tab bar.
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
