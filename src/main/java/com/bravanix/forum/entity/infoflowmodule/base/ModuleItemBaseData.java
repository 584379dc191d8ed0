package com.bravanix.forum.entity.infoflowmodule.base;

import java.util.List;

/**
 * The data of a module with a header (title, right text and its link) over a list of items.
 */
public class ModuleItemBaseData<T> {
    public List<T> items;
    public String title;
    public int show_title;
    public int desc_status;
    public String desc_content;
    public String desc_direct;

    public String getTitle() {
        return title;
    }

    public int getShow_title() {
        return show_title;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public String getDesc_content() {
        return desc_content;
    }

    public List<T> getItems() {
        return items;
    }

    public String getDesc_direct() {
        return desc_direct;
    }
}
