/*
 * Holds a user's ban state and reason, tokens, video time limit, admin, service, enterprise,
 * meeting and login flags, and a phone limit object, all as public fields. Each field also has a
 * getter and a setter that read or write it directly with no checks or defaults. A getter and
 * direct field access therefore always see the same value. The int flags accept any value and
 * nothing here checks them.
 */
package com.bravanix.forum.entity;

public class UserInfoEntity {

    public String forbid_reason;
    public String third_app_token;
    /**
     * Plain int that defaults to 0 when never set; nothing here tells that apart from a real 0.
     */
    public int video_time_max;
    public int is_forbid;
    public int is_admin;
    /**
     * Nested object that stays null until set, so anyone reading getPhone_limit must allow for
     * null.
     */
    public PhoneLimitEntity phone_limit;
    /**
     * Boolean flag, unlike the other int flags; its getter keeps the get prefix, getIs_service,
     * rather than an is prefix.
     */
    public boolean is_service;

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    /**
     * Declared after its accessors; field order in the class has no effect on behaviour.
     */
    public int login_status;
    public int is_enterprise;
    public int is_join_meet;


    public String getWapToken() {
        return wapToken;
    }

    public void setWapToken(String wapToken) {
        this.wapToken = wapToken;
    }

    /**
     * Token string that stays null until set; the setter stores any value, including null,
     * unchanged.
     */
    public String wapToken;

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public int getIs_enterprise() {
        return is_enterprise;
    }

    public void setIs_enterprise(int is_enterprise) {
        this.is_enterprise = is_enterprise;
    }

    public void setForbid_reason(String forbid_reason) {
        this.forbid_reason = forbid_reason;
    }


    public void setThird_app_token(String third_app_token) {
        this.third_app_token = third_app_token;
    }

    public void setVideo_time_max(int video_time_max) {
        this.video_time_max = video_time_max;
    }

    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }



    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public void setPhone_limit(PhoneLimitEntity phone_limit) {
        this.phone_limit = phone_limit;
    }

    public void setIs_service(boolean is_service) {
        this.is_service = is_service;
    }

    public String getForbid_reason() {
        return forbid_reason;
    }



    public String getThird_app_token() {
        return third_app_token;
    }

    public int getVideo_time_max() {
        return video_time_max;
    }

    public int getIs_forbid() {
        return is_forbid;
    }



    public int getIs_admin() {
        return is_admin;
    }

    public PhoneLimitEntity getPhone_limit() {
        return phone_limit;
    }

    public boolean getIs_service() {
        return is_service;
    }
}
