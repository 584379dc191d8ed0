/*
 * Wraps an int ret, a text string and a nested DataBean whose only field is the int relate; the
 * accessors pass values through unchanged.
 */
package com.bravanix.forum.entity.chat;

public class RelateEntity {
    public DataBean data;
    public int ret;
    public String text;

    public DataBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * getData returns null until data is set, so reading relate needs a null check on the outer
     * object first.
     */
    public static class DataBean {
        /**
         * Defaults to 0 when never assigned.
         */
        public int relate;

        public int getRelate() {
            return relate;
        }

        public void setRelate(int relate) {
            this.relate = relate;
        }
    }
}
