package com.bravanix.forum.base.retrofit;

/**
 * The forum API's answer: ret 0 is success, text says why not.
 */
public class BaseEntity<T> {
    private int ret;
    private String text;
    /**
     * The payload, typed by each request's Call. The callers here read it only on success.
     */
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
