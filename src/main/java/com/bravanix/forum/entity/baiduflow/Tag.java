package com.bravanix.forum.entity.baiduflow;

/**
 * A tag of a Baidu feed item.
 */
public class Tag {
}
