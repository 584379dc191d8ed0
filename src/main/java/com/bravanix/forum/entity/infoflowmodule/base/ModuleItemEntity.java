package com.bravanix.forum.entity.infoflowmodule.base;

import com.alibaba.fastjson.JSONObject;

/**
 * One module of a column: its type, the divider line under it and its data.
 */
public class ModuleItemEntity {
    private int type;
    private int line;
    private JSONObject data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
