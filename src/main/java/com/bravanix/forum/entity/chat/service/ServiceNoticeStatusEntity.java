/*
 * Carries ret and text plus a DataEntity holding only the int ignoreNotice, the same field name
 * and type found in ServiceDetailEntity.DataEntity.
 */
package com.bravanix.forum.entity.chat.service;

public class ServiceNoticeStatusEntity {
    public DataEntity data;
    public int ret;
    public String text;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * A different class from ServiceDetailEntity.DataEntity despite the same simple name; refer to
     * it through the outer class to keep the two apart.
     */
    public static class DataEntity {
        public int ignoreNotice;

        public int getIgnoreNotice() {
            return ignoreNotice;
        }

        public void setIgnoreNotice(int ignoreNotice) {
            this.ignoreNotice = ignoreNotice;
        }
    }
}
