/*
 * Holds a single reply count, kept as a string and not parsed as a number.
 */
package com.bravanix.forum.entity.baiduflow;

public class BaiduInfoReplay {
    public String reply_num;
}
