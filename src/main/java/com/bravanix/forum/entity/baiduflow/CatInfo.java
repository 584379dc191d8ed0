package com.bravanix.forum.entity.baiduflow;

/**
 * The category of a Baidu feed item.
 */
public class CatInfo {
    public String name;

    public String getName() {
        return name;
    }
}
