/*
 * Pairs a tab name with an integer source type, both set once through the constructor. The class
 * also defines named int constants for source type values. Across these constants each value from
 * 0 to 15 appears, and 2 appears twice.
 */
package com.bravanix.forum.entity.baiduflow;

public class BaiduTabEntity {
    public int source_type;
    public String tabName;

    public BaiduTabEntity(int source_type, String tabName) {
        this.source_type = source_type;
        this.tabName = tabName;
    }

    public static final int TYPE_NEW = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    /**
     * TYPE_VIDEO and TYPE_INFO_FLOW share the value 2. A switch on source_type cannot use both as
     * case labels, and an equality check cannot tell them apart.
     */
    public static final int TYPE_INFO_FLOW = 2;
    public static final int TYPE_FORUM = 3;
    public static final int TYPE_TOPIC = 4;
    public static final int TYPE_PAI = 5;
    public static final int TYPE_SPECIAL_TOPIC = 7;
    /**
     * The constants are not declared in numeric order: 6 comes after 7, and 8 comes after 10.
     */
    public static final int TYPE_FORUM_HOT = 6;
    public static final int TYPE_ACTIVITY = 9;
    public static final int TYPE_CLASSIFY = 10;
    public static final int TYPE_WEB = 8;
    public static final int TYPE_BAIDU_NEWS = 11;
    public static final int TYPE_MY = 12;
    public static final int TYPE_MY_MEET = 13;
    public static final int TYPE_MY_GIFT = 14;
    public static final int TYPE_PAI_RECOMMEND = 15;
}
