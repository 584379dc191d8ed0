/*
 * Models a service detail: ret and text sit beside a DataEntity that carries a service's profile
 * strings, counters and int flags plus two lists, menu of ServiceMenuEntity trees and message of
 * ServiceMessageEntity records. Every field is public and mutable, so code may set it directly or
 * through the getters and setters, which only read or assign. No field has an initializer, so
 * data, the strings and both lists start as null and the ints as 0 until filled.
 */
package com.bravanix.forum.entity.chat.service;

import java.util.List;

public class ServiceDetailEntity {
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
     * No setter validates its value, so the int flags and counters hold whatever the producer
     * writes, including negatives.
     */
    public static class DataEntity {
        public String avatar;
        public String desc;
        public int followers;
        /**
         * Same name and int type as the single field of ServiceNoticeStatusEntity.DataEntity.
         */
        public int ignoreNotice;
        public int isFollow;
        public int pushCount;
        public int serviceId;
        public int uid;
        public String username;
        /**
         * Holds only top-level entries; each entry can nest more through its own child list.
         */
        public List<ServiceMenuEntity> menu;
        /**
         * Each message carries its own list of ServiceItemEntity items, giving a two-level
         * structure under this field.
         */
        public List<ServiceMessageEntity> message;

        public String getAvatar() {
            return avatar;
        }

        public String getDesc() {
            return desc;
        }

        public int getFollowers() {
            return followers;
        }

        public int getIgnoreNotice() {
            return ignoreNotice;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public int getPushCount() {
            return pushCount;
        }

        public int getServiceId() {
            return serviceId;
        }

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFollowers(int followers) {
            this.followers = followers;
        }

        public void setIgnoreNotice(int ignoreNotice) {
            this.ignoreNotice = ignoreNotice;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setPushCount(int pushCount) {
            this.pushCount = pushCount;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through it show up in
         * this object.
         */
        public List<ServiceMenuEntity> getMenu() {
            return menu;
        }

        public void setMenu(List<ServiceMenuEntity> menu) {
            this.menu = menu;
        }

        public List<ServiceMessageEntity> getMessage() {
            return message;
        }

        public void setMessage(List<ServiceMessageEntity> message) {
            this.message = message;
        }
    }

}
