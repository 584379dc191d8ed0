/*
 * Holds a single like count, kept as a string and not parsed as a number.
 */
package com.bravanix.forum.entity.baiduflow;

public class BaiduInfoPraise {

    public String like_num;
}
