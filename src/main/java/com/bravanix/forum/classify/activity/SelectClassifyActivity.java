/*
 * Lists all classified categories for the user to pick one. Every load sends the same request
 * without parameters, and each row is bound by SelectClassifyAdapter. Loading, empty and failed
 * states come from the base screen.
 */
package com.bravanix.forum.classify.activity;

import android.net.Uri;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.classify.adapter.SelectClassifyAdapter;
import com.bravanix.forum.classify.entity.CategoryDetailEntity;

import java.util.List;

import app.base.network.ApiClient;
import common.forum.app.api.ClassifyService;
import retrofit2.Call;

/**
 * The classified categories to pick one from (direct link bravanix://classify_select), each with its logo.
 */
public class SelectClassifyActivity extends ClassifyListActivity<CategoryDetailEntity> {

    @Override
    protected Call<BaseEntity<List<CategoryDetailEntity>>> request(Uri link) {
        // The link is ignored, so every load and retry fetches the same full category list.
        return ApiClient.create(ClassifyService.class).getCategories();
    }

    @Override
    protected BaseQuickAdapter<CategoryDetailEntity, BaseViewHolder> createAdapter(List<CategoryDetailEntity> items) {
        // Each row uses the item_select_classify layout.
        return new SelectClassifyAdapter(R.layout.item_select_classify, items);
    }
}
