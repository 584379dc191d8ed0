package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;

import com.bravanix.forum.wedgit.divider.InfoFlowPicMixItemDecoration;

/**
 * The gaps of a two-column grid of pictures (those of InfoFlowPicMixItemDecoration), space dp under each row but the
 * last.
 */
public class GridSpaceItemDecoration extends InfoFlowPicMixItemDecoration {

    public GridSpaceItemDecoration(Context context, int space) {
        bottomSpacing = space;
    }
}
