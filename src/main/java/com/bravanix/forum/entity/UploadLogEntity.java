/*
 * Holds an integer code and a text string as two public fields, with no behaviour.
 */
package com.bravanix.forum.entity;

public class UploadLogEntity {

    public int code;
    public String text;
}
