/*
 * Builds the row's tag views anew on each call to either setTags: the row is emptied, then addTag
 * adds one small TextView per shown tag, left to right, so the row holds only the tags of the
 * latest call.
 */
package com.bravanix.forum.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravanix.forum.entity.my.UserTagEntity;

import java.util.List;

import lib.forum.core.util.StringResUtil;

/**
 * A row of small tags: a user's gender, level and meet tag, or an item's tags with its red-packet and reward tags.
 */
public class UserLevelLayout extends LinearLayout {

    public UserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Shows a user's tags in the order gender, level name, meet tag; a null entity leaves the row
     * empty.
     */
    public void setTags(UserTagEntity tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        // Only gender values 1 and 2 get a sign; any other value shows no gender tag.
        if (tags.getGender() == 1) {
            addTag("♂", Color.parseColor("#15bfff"));
        } else if (tags.getGender() == 2) {
            addTag("♀", Color.parseColor("#ff6d8d"));
        }
        if (!TextUtils.isEmpty(tags.getLv_name())) {
            addTag(tags.getLv_name(), Color.parseColor("#ffad33"));
        }
        if (tags.getIs_join_meet() == 1) {
            addTag("交友", Color.parseColor("#ff7a59"));
        }
    }

    public void setTags(List<?> tags, boolean hasRedPacket, boolean hasReward) {
        removeAllViews();
        if (tags != null) {
            // Each element is shown as its String.valueOf text, all in the same grey, before the
            // red-packet and reward tags.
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
        // The 3 dp serves both as the side padding inside a tag and as the gap after it.
        int padding = StringResUtil.dp2px(getContext(), 3);
        tagView.setPadding(padding, 0, padding, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(padding);
        addView(tagView, params);
    }
}
