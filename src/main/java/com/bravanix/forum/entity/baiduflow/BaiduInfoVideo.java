/*
 * Holds play count, duration and size of a video, all kept as unparsed strings.
 */
package com.bravanix.forum.entity.baiduflow;

public class BaiduInfoVideo {
    public String play_counts;
    public String duration;
    public String video_size;
}
