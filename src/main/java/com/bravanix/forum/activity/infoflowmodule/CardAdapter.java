/*
 * Binds the cards of module type 204 through the shared ModuleItemsAdapter. Each row passes the
 * card's image, title, text, link, login flag and id to the inherited bind method.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowCardEntity;

import java.util.List;

/**
 * The cards of module 204: picture, title and text.
 */
public class CardAdapter extends ModuleItemsAdapter<InfoFlowCardEntity.ItemsBean> {

    public CardAdapter(Context context) {
        super(context, 204);
    }

    /**
     * Passes the items and the position on to setData unchanged.
     */
    public void bindItems(List<InfoFlowCardEntity.ItemsBean> items, int position) {
        setData(items, position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InfoFlowCardEntity.ItemsBean item) {
        bind(helper, item.image, item.title, item.desc, item.direct, item.need_login, item.id);
    }
}
