/*
 * Maps a module-218 person onto ModuleItemsAdapter's shared picture, title and text layout.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowMakeFriendEntity;

/**
 * The people of module 218: avatar, name and introduction.
 */
public class MakeFriendAdapter extends ModuleItemsAdapter<InfoFlowMakeFriendEntity.ItemsBean> {

    public MakeFriendAdapter(Context context) {
        super(context, 218);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InfoFlowMakeFriendEntity.ItemsBean item) {
        // user_id becomes the id reported with the click statistics; direct and need_login choose
        // the link opened.
        bind(helper, item.avatar, item.nickname, item.desc, item.direct, item.need_login, item.user_id);
    }
}
