/*
 * Carries one feed row's text, tag texts and colours, media hints, tracking lists and attachments
 * as bean properties. Almost every member is a getter or setter of a single field. getHasRead is
 * the one derived value: it asks ReadRecordHelper whether this row's key has been recorded, and
 * fromBaiduFlow decides which field supplies that key. So fromBaiduFlow and the matching id field
 * should both be set before the read state is queried. Lists and strings are returned as the
 * stored references.
 */
package com.bravanix.forum.entity.infoflowmodule;

import com.bravanix.forum.entity.home.InfoFlowEntity;

import java.util.List;

import app.forum.common.record.ReadRecordHelper;

/**
 * One feed item of an info-flow module (module types 110-114), from the server or made from a Baidu feed item.
 */
public class InfoFlowListEntity {
    /**
     * Numeric id. It serves as the read key when fromBaiduFlow is false, turned into a string: id
     * 42 is looked up as "42".
     */
    private int id;
    /**
     * String id. It is the read key when fromBaiduFlow is true, and it is passed to
     * ReadRecordHelper as is, null included.
     */
    private String info_flow_id;
    /**
     * Chooses which id getHasRead uses. It defaults to false, so an item never flagged is looked
     * up by its numeric id.
     */
    private boolean fromBaiduFlow;
    private String baidu_flow_url;
    private List<String> clickDc;
    private List<String> showDc;
    private String direct;
    private int need_login;
    /**
     * Reads 0 when the item carries no advert id.
     */
    private int advert_id;
    private String title;
    private String title_tag_text;
    /**
     * The colour is kept as text and is not parsed or checked here.
     */
    private String title_tag_color;
    private String desc;
    private String desc_tag_text;
    private String desc_tag_color;
    private String time_text;
    private String time_color;
    /**
     * Unlike the other state fields it is a String, so callers compare it as text.
     */
    private String publishState;
    private int redpkg;
    private int camera_icon;
    /**
     * Stored apart from attaches, and this class does not keep the count and the list in step.
     */
    private int attach_num;
    private int play_button;
    private String video_time;
    /**
     * Uses InfoFlowEntity.AttacheEntity from the home package, not the CommonAttachEntity that the
     * Pai entities use.
     */
    private List<InfoFlowEntity.AttacheEntity> attaches;

    /** Whether the user has opened this item (a Baidu item is marked by its info_flow_id, others by id). */
    public boolean getHasRead() {
        // The key is chosen on every call and nothing is cached, so a record added after display
        // shows up on the next call. For example, fromBaiduFlow true with info_flow_id "b7" checks
        // "b7", while fromBaiduFlow false with id 42 checks "42".
        return ReadRecordHelper.isRead(fromBaiduFlow ? info_flow_id : String.valueOf(id));
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInfo_flow_id() {
        return info_flow_id;
    }

    public void setInfo_flow_id(String info_flow_id) {
        this.info_flow_id = info_flow_id;
    }

    public boolean isFromBaiduFlow() {
        return fromBaiduFlow;
    }

    public void setFromBaiduFlow(boolean fromBaiduFlow) {
        // Flipping this after the ids are set changes which key getHasRead looks up.
        this.fromBaiduFlow = fromBaiduFlow;
    }

    public String getBaidu_flow_url() {
        return baidu_flow_url;
    }

    public void setBaidu_flow_url(String baidu_flow_url) {
        this.baidu_flow_url = baidu_flow_url;
    }

    public List<String> getClickDc() {
        return clickDc;
    }

    public void setClickDc(List<String> clickDc) {
        this.clickDc = clickDc;
    }

    public List<String> getShowDc() {
        return showDc;
    }

    public void setShowDc(List<String> showDc) {
        this.showDc = showDc;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getNeed_login() {
        return need_login;
    }

    public void setNeed_login(int need_login) {
        this.need_login = need_login;
    }

    public int getAdvert_id() {
        return advert_id;
    }

    public void setAdvert_id(int advert_id) {
        this.advert_id = advert_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_tag_text() {
        return title_tag_text;
    }

    public void setTitle_tag_text(String title_tag_text) {
        this.title_tag_text = title_tag_text;
    }

    public String getTitle_tag_color() {
        return title_tag_color;
    }

    public void setTitle_tag_color(String title_tag_color) {
        this.title_tag_color = title_tag_color;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc_tag_text() {
        return desc_tag_text;
    }

    public void setDesc_tag_text(String desc_tag_text) {
        this.desc_tag_text = desc_tag_text;
    }

    public String getDesc_tag_color() {
        return desc_tag_color;
    }

    public void setDesc_tag_color(String desc_tag_color) {
        this.desc_tag_color = desc_tag_color;
    }

    public String getTime_text() {
        return time_text;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    public String getTime_color() {
        return time_color;
    }

    public void setTime_color(String time_color) {
        this.time_color = time_color;
    }

    public String getPublishState() {
        return publishState;
    }

    public void setPublishState(String publishState) {
        this.publishState = publishState;
    }

    public int getRedpkg() {
        return redpkg;
    }

    public void setRedpkg(int redpkg) {
        this.redpkg = redpkg;
    }

    public int getCamera_icon() {
        return camera_icon;
    }

    public void setCamera_icon(int camera_icon) {
        this.camera_icon = camera_icon;
    }

    public int getAttach_num() {
        return attach_num;
    }

    public void setAttach_num(int attach_num) {
        this.attach_num = attach_num;
    }

    public int getPlay_button() {
        return play_button;
    }

    public void setPlay_button(int play_button) {
        this.play_button = play_button;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public List<InfoFlowEntity.AttacheEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<InfoFlowEntity.AttacheEntity> attaches) {
        this.attaches = attaches;
    }
}
