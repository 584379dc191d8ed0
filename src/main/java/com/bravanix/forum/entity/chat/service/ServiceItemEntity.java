/*
 * Describes one item inside a service message: the strings cover, direct, title and pushAt
 * alongside the ints type, dividerType, width and height. Each getter returns its field and each
 * setter assigns it with no check, so unset strings are null and unset ints are 0.
 */
package com.bravanix.forum.entity.chat.service;

public class ServiceItemEntity {
    public String cover;
    public String direct;
    public int dividerType;
    /**
     * width and height are independent ints; nothing here keeps them positive or tied to a ratio.
     */
    public int height;
    /**
     * Kept as a String, so any parsing or formatting happens outside this class; the enclosing
     * ServiceMessageEntity has its own pushAt as well.
     */
    public String pushAt;
    public String title;
    public int type;
    public int width;

    public String getCover() {
        return cover;
    }

    public String getDirect() {
        return direct;
    }

    public int getDividerType() {
        return dividerType;
    }

    public int getHeight() {
        return height;
    }

    public String getPushAt() {
        return pushAt;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setDividerType(int dividerType) {
        this.dividerType = dividerType;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPushAt(String pushAt) {
        this.pushAt = pushAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
