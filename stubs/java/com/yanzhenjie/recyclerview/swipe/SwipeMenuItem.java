/*
 * Stand-in for yanzhenjie's SwipeMenuItem (recyclerview-swipe, not served): one button of a swipe menu (text, its
 * colour, background colour, width in pixels).
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;

public class SwipeMenuItem {
    private String text;
    private int textColor = Color.WHITE;
    private int backgroundColor;
    private int width;

    /**
     * The context is ignored in this stub, unlike recyclerview-swipe, which keeps it to load
     * resources.
     */
    public SwipeMenuItem(Context context) {
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public SwipeMenuItem setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }
}
