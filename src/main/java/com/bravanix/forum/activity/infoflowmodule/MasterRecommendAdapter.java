/*
 * Maps a module-211 user onto ModuleItemsAdapter's shared picture, title and text layout.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowMasterEntity;

/**
 * The users of module 211: avatar, name and introduction.
 */
public class MasterRecommendAdapter extends ModuleItemsAdapter<InfoFlowMasterEntity.ItemsBean> {

    public MasterRecommendAdapter(Context context) {
        super(context, 211);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InfoFlowMasterEntity.ItemsBean item) {
        // As in module 218, user_id is the id reported with clicks, and direct with need_login
        // picks the link.
        bind(helper, item.avatar, item.nickname, item.desc, item.direct, item.need_login, item.user_id);
    }
}
