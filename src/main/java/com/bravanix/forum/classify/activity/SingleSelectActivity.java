/*
 * Lists the plain-text options of one classified field. The field is named in the opening link,
 * and each option string is bound by SingleSelectAdapter. Loading, empty and failed states come
 * from the base screen.
 */
package com.bravanix.forum.classify.activity;

import android.net.Uri;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.classify.adapter.SingleSelectAdapter;

import java.util.List;

import app.base.network.ApiClient;
import common.forum.app.api.ClassifyService;
import retrofit2.Call;

/**
 * The options of a classified field to choose one from (direct link bravanix://classify_single_select?field=...).
 */
public class SingleSelectActivity extends ClassifyListActivity<String> {

    @Override
    protected Call<BaseEntity<List<String>>> request(Uri link) {
        // The field's name is taken from the link's query each time the screen loads.
        return ApiClient.create(ClassifyService.class).getOptions(link.getQueryParameter("field"));
    }

    @Override
    protected BaseQuickAdapter<String, BaseViewHolder> createAdapter(List<String> items) {
        // Rows are bare strings, so the adapter binds each option text directly.
        return new SingleSelectAdapter(R.layout.item_single_select, items);
    }
}
