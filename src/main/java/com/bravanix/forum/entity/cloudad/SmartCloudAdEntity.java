/*
 * Holds an ad's settings as public snake_case fields, each reached through an accessor pair that
 * neither checks nor converts. Every field is an int except expire_at, which is a long, and each
 * one is 0 until assigned.
 */
package com.bravanix.forum.entity.cloudad;

/**
 * 广告基础信息
 */
public final class SmartCloudAdEntity {
    public int position_type;
    /**
     * The only long field; start_at beside it is an int, so the two do not share the same range.
     */
    public long expire_at;
    public int time;
    public int site_id;
    public int auto_play;
    public int is_mute;
    public int show_close;
    public int timeout;
    public int page;
    public int start_at;
    public int open_gps;
    public int show_animation;
    public int full_screen;
    /**
     * Like timeout, a plain int passed through as stored; no unit or conversion is applied here.
     */
    public int refresh_interval;

    public int getPosition_type() {
        return position_type;
    }

    public void setPosition_type(int position_type) {
        this.position_type = position_type;
    }

    public long getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(long expire_at) {
        this.expire_at = expire_at;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public int getAuto_play() {
        return auto_play;
    }

    public void setAuto_play(int auto_play) {
        this.auto_play = auto_play;
    }

    /**
     * Named is_mute and set_mute rather than following the getX/setX pattern of the rest of the
     * class, so anything that locates accessors by that pattern will not find this pair.
     */
    public int is_mute() {
        return is_mute;
    }

    public void set_mute(int is_mute) {
        this.is_mute = is_mute;
    }

    public int getShow_close() {
        return show_close;
    }

    public void setShow_close(int show_close) {
        this.show_close = show_close;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getStart_at() {
        return start_at;
    }

    public void setStart_at(int start_at) {
        this.start_at = start_at;
    }

    public int getOpen_gps() {
        return open_gps;
    }

    public void setOpen_gps(int open_gps) {
        this.open_gps = open_gps;
    }

    public int getShow_animation() {
        return show_animation;
    }

    public void setShow_animation(int show_animation) {
        this.show_animation = show_animation;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public int getRefresh_interval() {
        return refresh_interval;
    }

    public void setRefresh_interval(int refresh_interval) {
        this.refresh_interval = refresh_interval;
    }
}
