/*
 * Maps a module-217 topic onto ModuleItemsAdapter's shared picture, title and text layout.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.entity.infoflowmodule.TextTopicEntiy;

/**
 * The topics of module 217: cover and title.
 */
public class TopicAdapter extends ModuleItemsAdapter<TextTopicEntiy.ItemsBean> {

    public TopicAdapter(Context context) {
        super(context, 217);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TextTopicEntiy.ItemsBean item) {
        // Topics have no text, so null is passed for it and the text view shows nothing.
        bind(helper, item.cover, item.title, null, item.direct, item.need_login, item.id);
    }
}
