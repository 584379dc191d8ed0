/*
 * Holds a list of InfoFlowNearByPeople in data beside an int ret and a text string, each public
 * and also reached through getters and setters that only read or assign.
 */
package com.bravanix.forum.entity.chat;

import java.util.List;

public class NearbyEntityData {
    /**
     * Starts as null until setData runs or the field is assigned, so callers must check it before
     * iterating.
     */
    public List<InfoFlowNearByPeople> data;
    public int ret;
    public String text;

    public List<InfoFlowNearByPeople> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<InfoFlowNearByPeople> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
