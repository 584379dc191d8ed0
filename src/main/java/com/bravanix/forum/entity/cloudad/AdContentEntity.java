/*
 * Carries the details of one ad as public fields with plain getters and setters, defaulting text
 * fields to empty strings and numbers to zero. Attachments sit in a wildcard-typed list that is
 * handed back through a cast. The read state is not stored on the object: getHasRead derives a key
 * from ad_id and asks AdReadRecord each time it is called.
 */
package com.bravanix.forum.entity.cloudad;

import com.bravanix.forum.entity.common.CommonAttachEntity;

import app.forum.common.record.AdReadRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告详情
 */
public final class AdContentEntity {
    /**
     * With empty-string defaults, a fresh instance returns "" rather than null from these getters
     * until a setter or direct assignment stores null.
     */
    public String title = "";
    public String desc = "";
    public String show_tag = "";
    public String link_url = "";
    public String video_time = "";
    public String template = "";

    public String publisher = "";
    public String publisher_avatar = "";
    public String publish_at = "";

    public int show_type;
    public int ad_type;
    public int ad_id;
    public int ad_industry_id;
    /**
     * attachNum is a separate count; nothing here ties it to attach.size(), so the two can
     * disagree unless the caller sets both.
     */
    public int attachNum;
    public int placement_type;
    public int link_type;
    public int play_button;
    public int img_show_type;
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getShow_tag() {
        return show_tag;
    }

    public void setShow_tag(String show_tag) {
        this.show_tag = show_tag;
    }

    public String getLink_url() {
        return link_url;
    }

    public int getPlay_button() {
        return play_button;
    }

    public void setPlay_button(int play_button) {
        this.play_button = play_button;
    }

    public int getImg_show_type() {
        return img_show_type;
    }

    public void setImg_show_type(int img_show_type) {
        this.img_show_type = img_show_type;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getPublisher_avatar() {
        return publisher_avatar;
    }

    public void setPublisher_avatar(String publisher_avatar) {
        this.publisher_avatar = publisher_avatar;
    }

    public String getPublish_at() {
        return publish_at;
    }

    public void setPublish_at(String publish_at) {
        this.publish_at = publish_at;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getAd_id() {
        return ad_id;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public int getAd_industry_id() {
        return ad_industry_id;
    }

    public void setAd_industry_id(int ad_industry_id) {
        this.ad_industry_id = ad_industry_id;
    }


    public int getPlacement_type() {
        return placement_type;
    }

    public void setPlacement_type(int placement_type) {
        this.placement_type = placement_type;
    }

    public int getLink_type() {
        return link_type;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    /**
     * The wildcard lets a list of any CommonAttachEntity subtype be stored without conversion, and
     * the default empty list keeps getAttach from returning null on a fresh instance.
     */
    public List<? extends CommonAttachEntity> attach = new ArrayList<>();
    public List<CommonAttachEntity> getAttach() {
        // Returns the very list held in attach, only viewed through an unchecked cast; no copy is
        // made, so changes made through it reach this object.
        return (List<CommonAttachEntity>) attach;
    }

    public void setAttach(List<? extends CommonAttachEntity> attach) {
        this.attach = attach;
    }

    public int getAttachNum() {
        return attachNum;
    }

    public void setAttachNum(int attachNum) {
        this.attachNum = attachNum;
    }


    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public boolean getHasRead(){
        // Concatenating with "" turns the int into its decimal text, e.g. ad_id 1507 gives "1507";
        // an ad whose id was never set queries "0".
        String key = ad_id + "";
        // Each call asks AdReadRecord afresh, so the result follows whatever that record holds at
        // call time rather than a value cached here.
        return AdReadRecord.isRead(key);
    }

}
