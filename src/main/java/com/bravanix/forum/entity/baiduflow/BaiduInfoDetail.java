/*
 * Holds like state, like and reply counts, a reply URL and a feed id, all as strings.
 */
package com.bravanix.forum.entity.baiduflow;

public class BaiduInfoDetail {
    public String is_like;
    public String like_num;
    public String reply_num;
    public String reply_url;
    public String feed_id;
}
