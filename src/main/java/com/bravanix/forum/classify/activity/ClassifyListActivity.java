/*
 * Runs a classified list screen shared by several subclasses. Each subclass supplies a request
 * built from the intent's data Uri and an adapter over the item list owned here. initView builds
 * the list and starts the first load. Each retry, triggered from the empty or failed view, repeats
 * the same request; on success it replaces the list contents and picks which loading state to
 * show.
 */
package com.bravanix.forum.classify.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseActivity;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * A screen of one classified list loaded from the forum API: loading, then the rows, or the empty or failed state
 * (a click on it loads again).
 */
public abstract class ClassifyListActivity<T> extends BaseActivity {
    /**
     * Handed to createAdapter once; onSuc only clears and refills this same instance.
     */
    private final List<T> items = new ArrayList<>();
    private BaseQuickAdapter<T, BaseViewHolder> adapter;

    /** The request of the list; its parameters are in the link that opened the screen. */
    protected abstract Call<BaseEntity<List<T>>> request(Uri link);

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter(List<T> items);

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classify_list);
        RecyclerView list = findViewById(R.id.rv_content);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = createAdapter(items);
        list.setAdapter(adapter);
        // Clicking the empty view and clicking the failed view both rerun the same load.
        loadingView.setOnEmptyClickListener(v -> onRetry());
        loadingView.setOnFailedClickListener(v -> onRetry());
        // The first load starts only after the adapter is set, because onSuc notifies it.
        onRetry();
    }

    @Override
    protected void onRetry() {
        loadingView.showLoading(false);
        // The link is read from the intent on each call, so a retry sends the same parameters.
        request(getIntent().getData()).enqueue(new QfCallback<BaseEntity<List<T>>>() {
            @Override
            public void onSuc(BaseEntity<List<T>> entity) {
                // Cleared first so a retry replaces the rows instead of adding to them.
                items.clear();
                // Null data is treated like an empty list and ends in the empty view.
                if (entity.getData() != null) {
                    items.addAll(entity.getData());
                }
                adapter.notifyDataSetChanged();
                // E.g. data null or [] shows the empty view; 3 entries hide the loading view and
                // show 3 rows.
                if (items.isEmpty()) {
                    loadingView.showEmpty();
                } else {
                    loadingView.dismissLoadingView();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<T>>> call, Throwable t, int ret) {
                // ret is the HTTP status, or -1 when no response arrived.
                loadingView.showFailed(ret);
            }

            @Override
            public void onOtherRet(BaseEntity<List<T>> entity, int ret) {
                // The server answered with a nonzero ret; the failed view shows the server's text
                // instead of a code.
                loadingView.showFailed(false, entity.getText());
            }

            // Nothing is needed here, since each branch above already set the final view state.
            @Override
            public void onAfter() {
            }
        });
    }
}
