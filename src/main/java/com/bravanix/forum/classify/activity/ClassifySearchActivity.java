/*
 * Lists the categories matching a search keyword. The keyword comes from the link that opened the
 * screen, and each row is bound by SearchClassifyAdapter. Loading, empty and failed states come
 * from the base screen.
 */
package com.bravanix.forum.classify.activity;

import android.net.Uri;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.classify.adapter.SearchClassifyAdapter;
import com.bravanix.forum.classify.entity.SearchCategoriesEntity;

import java.util.List;

import app.base.network.ApiClient;
import common.forum.app.api.ClassifyService;
import retrofit2.Call;

/**
 * The classified categories a search finds (direct link bravanix://classify_search?keyword=...), each with the
 * number of its items.
 */
public class ClassifySearchActivity extends ClassifyListActivity<SearchCategoriesEntity> {

    @Override
    protected Call<BaseEntity<List<SearchCategoriesEntity>>> request(Uri link) {
        // The keyword comes from the link's query parameter; if the link omits it,
        // getQueryParameter gives null and that is sent as it is.
        return ApiClient.create(ClassifyService.class).searchCategories(link.getQueryParameter("keyword"));
    }

    @Override
    protected BaseQuickAdapter<SearchCategoriesEntity, BaseViewHolder> createAdapter(List<SearchCategoriesEntity> items) {
        // Each row uses the item_search_classify layout.
        return new SearchClassifyAdapter(R.layout.item_search_classify, items);
    }
}
