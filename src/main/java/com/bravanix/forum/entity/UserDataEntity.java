package com.bravanix.forum.entity;

/**
 * The user a login answers with, and the token of the session.
 */
public class UserDataEntity {
    private int uid;
    private String username;
    private String token;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
