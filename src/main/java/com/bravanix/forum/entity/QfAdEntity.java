/*
 * Holds one forum ad as a plain data object, with a getter and setter for each field and no logic.
 * Dates, colours and counts are stored as strings exactly as received, and numeric flags and types
 * as ints. Omitted objects stay null and omitted ints stay 0.
 */
package com.bravanix.forum.entity;

import com.bravanix.forum.entity.common.CommonAttachEntity;
import java.util.List;

/**
 * An ad of the forum's own: its name, start date, tag, description or view count, pictures and link.
 */
public class QfAdEntity {
    private int ad_id;
    private String name;
    private String start_date;
    /**
     * An int flag whose values are not interpreted in this class.
     */
    private int show_ad;
    /**
     * The colour is kept as text; parsing it is left to whoever draws the tag.
     */
    private String ad_tag_color;
    private String desc;
    /**
     * A string rather than a number, so it is shown as given and never summed.
     */
    private String view_num;
    private String direct;
    /**
     * Null when the ad has no attachments; check before iterating.
     */
    private List<CommonAttachEntity> attach;
    /**
     * Kept alongside show_ad; neither field is checked against the other here.
     */
    private int ad_type;
    /**
     * Stored as received; nothing here relates it to row positions in a list.
     */
    private int position;

    public int getAd_id() {
        return ad_id;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public String getAd_tag_color() {
        return ad_tag_color;
    }

    public void setAd_tag_color(String ad_tag_color) {
        this.ad_tag_color = ad_tag_color;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public List<CommonAttachEntity> getAttach() {
        return attach;
    }

    public void setAttach(List<CommonAttachEntity> attach) {
        this.attach = attach;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
