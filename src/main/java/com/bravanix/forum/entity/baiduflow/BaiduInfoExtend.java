/*
 * Wraps one video detail object, which stays null until it is assigned.
 */
package com.bravanix.forum.entity.baiduflow;

public class BaiduInfoExtend {
    public BaiduInfoVideo video;
}
