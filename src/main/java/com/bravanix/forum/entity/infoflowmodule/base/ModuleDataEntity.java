/*
 * The outer class has no members of its own; it only groups DataEntity and ExtEntity. DataEntity
 * holds the head and feed lists of ModuleItemEntity, each module carrying a type and a raw
 * fastjson JSONObject. ExtEntity holds content_type and float_btn, the latter also a raw
 * JSONObject. So this layer leaves each module's data untyped, as a JSONObject.
 */
package com.bravanix.forum.entity.infoflowmodule.base;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * A column's data: the head modules, the feed modules of a page, and the column's extras.
 */
public class ModuleDataEntity {

    public static class DataEntity {
        /**
         * The modules shown at the top of the column.
         */
        private List<ModuleItemEntity> head;
        /**
         * The feed modules of one page.
         */
        private List<ModuleItemEntity> feed;
        private ExtEntity ext;

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        public ExtEntity getExt() {
            return ext;
        }

        public void setExt(ExtEntity ext) {
            this.ext = ext;
        }
    }

    public static class ExtEntity {
        private int content_type;
        /**
         * Kept as a raw JSONObject rather than a typed bean, so callers read its keys themselves.
         */
        private JSONObject float_btn;

        public int getContent_type() {
            return content_type;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public JSONObject getFloat_btn() {
            return float_btn;
        }

        public void setFloat_btn(JSONObject float_btn) {
            this.float_btn = float_btn;
        }
    }
}
