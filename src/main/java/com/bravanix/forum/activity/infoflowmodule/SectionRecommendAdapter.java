/*
 * Maps a module-214 section onto ModuleItemsAdapter's shared picture, title and text layout.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowSectionRecommendEntity;

/**
 * The forum sections of module 214: icon, name and text.
 */
public class SectionRecommendAdapter extends ModuleItemsAdapter<InfoFlowSectionRecommendEntity.ItemsBean> {

    public SectionRecommendAdapter(Context context) {
        super(context, 214);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InfoFlowSectionRecommendEntity.ItemsBean item) {
        // The section's icon fills the picture slot, and the section's own id, not a user id, is
        // reported with clicks.
        bind(helper, item.icon, item.name, item.desc, item.direct, item.need_login, item.id);
    }
}
