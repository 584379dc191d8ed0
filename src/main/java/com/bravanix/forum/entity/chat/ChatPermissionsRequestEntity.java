/*
 * Wraps a status code, a message and one ChatPermissionEntity as data, with plain getters and
 * setters that store values unchanged.
 */
package com.bravanix.forum.entity.chat;

/**
 * @包路径 com.bravanix.forum.entity.chat
 */
public class ChatPermissionsRequestEntity {

    public int ret;
    public String text;
    /**
     * Stays null until set. Once present, its forbid reason reads as an empty string, not null,
     * through getForbid_reason.
     */
    public ChatPermissionEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ChatPermissionEntity getData() {
        return data;
    }

    public void setData(ChatPermissionEntity data) {
        this.data = data;
    }

}
