/*
 * Generic holder that pairs an int code and a text message with a payload of type T.
 */
package com.bravanix.forum.entity.baiduflow;

public class BaseResult<T> {
    public int code;
    public String text;
    public T data;
}
