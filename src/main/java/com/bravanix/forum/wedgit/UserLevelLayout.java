package com.bravanix.forum.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import lib.forum.core.util.StringResUtil;

/**
 * A row of small tags: an item's tags with its red-packet and reward tags.
 */
public class UserLevelLayout extends LinearLayout {

    public UserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTags(List<?> tags, boolean hasRedPacket, boolean hasReward) {
        removeAllViews();
        if (tags != null) {
            for (Object tag : tags) {
                addTag(String.valueOf(tag), Color.parseColor("#999999"));
            }
        }
        if (hasRedPacket) {
            addTag("红包", Color.parseColor("#ff4d4d"));
        }
        if (hasReward) {
            addTag("打赏", Color.parseColor("#ffad33"));
        }
    }

    private void addTag(String text, int color) {
        TextView tagView = new TextView(getContext());
        tagView.setText(text);
        tagView.setTextSize(10);
        tagView.setTextColor(Color.WHITE);
        tagView.setBackgroundColor(color);
        int padding = StringResUtil.dp2px(getContext(), 3);
        tagView.setPadding(padding, 0, padding, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(padding);
        addView(tagView, params);
    }
}
