/*
 * Stand-in for dbhelper's UserLoginEntity (the maker's greenDAO entity library, not served): an account saved on the
 * device, as greenDAO 3.3 generates it (table USER_LOGIN_ENTITY, see com.greendao.UserLoginEntityDao), keyed by uid.
 */
package com.wangjing.dbhelper.model;

public class UserLoginEntity {
    private long uid;
    private String userName;
    private String password;
    private String avatar;

    public UserLoginEntity(long uid, String userName, String password, String avatar) {
        this.uid = uid;
        this.userName = userName;
        this.password = password;
        this.avatar = avatar;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
