/*
 * Holds a status code, a message and a list of service entries, each with a service id, a user id,
 * a username and an avatar. The entry getters for username and avatar return an empty string in
 * place of null. The other getters and all public fields return stored values as they are. Both
 * toString methods print every field of their class.
 */
package com.bravanix.forum.entity.chat;

import java.util.List;

/**
 * Suppresses two named IDE inspections for the class; the annotation has no effect at runtime.
 */
@SuppressWarnings({"CanBeFinal","ForLoopReplaceableByForEach"})
public class EnterServiceListEntity {

    public int ret;
    public String text;
    public List<DataEntity> data;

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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Joins data by string concatenation, so a null list prints as data=null; otherwise the
        // list's own toString decides how the entries appear.
        return "EnterServiceListEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }

    // Static nested entry type; each field defaults to 0 or null until set.
    public static class DataEntity {

        public int serviceId;
        public int uid;
        public String username;
        public String avatar;

        public String getAvatar() {
            // Returns an empty string when avatar is null; for example, an avatar never set comes
            // back as "" rather than null.
            return avatar!=null?avatar:"";
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getServiceId() {
            return serviceId;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            // Returns an empty string when username is null; any stored text, including an empty
            // one, is returned unchanged.
            return username!=null?username:"";
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public String toString() {
            // Reads the fields directly rather than through the getters. A null username therefore
            // prints as username='null', even though getUsername would return "".
            return "HomeActivityEntity{" +
                    "serviceId=" + serviceId +
                    ", uid=" + uid +
                    ", username='" + username + '\'' +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }
    }
}
