package com.bravanix.forum.entity;

/**
 * The forum API's answer without data: ret 0 is success, text says why not.
 */
public class BaseResultEntity {
    /**
     * The same ret and text as BaseEntity, for answers that carry no payload.
     */
    private int ret;
    private String text;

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
}
