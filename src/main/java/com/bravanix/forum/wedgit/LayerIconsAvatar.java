/*
 * Stacks a full-size avatar image with a row of badge images at its bottom-end corner. Each
 * setAvatar call loads the avatar and rebuilds the badge row from the given URLs.
 */
package com.bravanix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import lib.base.image.ImageLoader;
import lib.forum.core.util.StringResUtil;

/**
 * A user's avatar with the user's badges in a row over its bottom edge.
 */
public class LayerIconsAvatar extends FrameLayout {
    private final SimpleDraweeView avatarView;
    private final LinearLayout badgesLayout;

    public LayerIconsAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new SimpleDraweeView(context);
        // Added first, so the badge row added after it draws on top.
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        badgesLayout = new LinearLayout(context);
        addView(badgesLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setAvatar(String url, List<String> badges) {
        ImageLoader.load(avatarView, url);
        // Old badges are cleared before the null check, so a null list leaves no badges.
        badgesLayout.removeAllViews();
        if (badges == null) {
            return;
        }
        // Each badge is a 14 dp square, laid out left to right in the order of the list.
        int size = StringResUtil.dp2px(getContext(), 14);
        for (String badge : badges) {
            SimpleDraweeView badgeView = new SimpleDraweeView(getContext());
            ImageLoader.load(badgeView, badge);
            badgesLayout.addView(badgeView, new LinearLayout.LayoutParams(size, size));
        }
    }
}
