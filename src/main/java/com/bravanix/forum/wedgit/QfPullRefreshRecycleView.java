package com.bravanix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bravanix.forum.base.module.BaseQfDelegateAdapter;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

/**
 * The list of an info-flow page: pull to refresh page 1, scroll to the end for the next page; each page's modules go
 * into the page's delegate adapter, and the loading view shows the empty and failed states.
 */
public class QfPullRefreshRecycleView extends PullRefreshRecycleView {

    public interface RefreshListener {
        void refrishOrLoadMore(int page);
    }

    private final VirtualLayoutManager layoutManager;
    private BaseQfDelegateAdapter adapter;
    private RefreshListener refreshListener;
    private LoadingView loadingView;
    private boolean loading;

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new VirtualLayoutManager(context);
        getRecycleView().setLayoutManager(layoutManager);
    }

    public VirtualLayoutManager getmLayoutManager() {
        return layoutManager;
    }

    public void setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public void setAdapter(BaseQfDelegateAdapter adapter) {
        this.adapter = adapter;
        getRecycleView().setAdapter(adapter);
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        getRecycleView().addItemDecoration(decoration);
    }

    public void stopRefresh() {
        loading = false;
    }

    private void load(int page) {
        loading = true;
        setmPage(page);
        refreshListener.refrishOrLoadMore(page);
    }

    @Override
    protected void onRefresh() {
        load(1);
    }

    @Override
    protected void onLastRowShown() {
        int footer = adapter.getFooterState();
        if (!loading && (footer == BaseQfDelegateAdapter.FOOTER_MORE || footer == BaseQfDelegateAdapter.FOOTER_FAILED)) {
            load(getmPage() + 1);
        }
    }

    /** Shows a page of modules: page 1 anew with the column's head, a later page after the others. */
    public void setData(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        loading = false;
        loadingView.dismissLoadingView();
        ModuleDataEntity.DataEntity data = entity.getData();
        boolean hasFeed = data.getFeed() != null && !data.getFeed().isEmpty();
        if (getmPage() == 1) {
            adapter.updateHead(data);
            if (!hasFeed && adapter.getAdapters().isEmpty()) {
                loadingView.showEmpty(false);
                loadingView.setOnEmptyClickListener(v -> load(1));
                return;
            }
        }
        if (hasFeed) {
            for (ModuleItemEntity item : data.getFeed()) {
                adapter.addModule(item);
            }
        }
        adapter.setFooterState(hasFeed ? BaseQfDelegateAdapter.FOOTER_MORE : BaseQfDelegateAdapter.FOOTER_NO_MORE);
    }

    /** A page did not load: page 1 shows the failed state, a later page a footer to try it again. */
    public void onLoadFailed(int ret) {
        loading = false;
        if (getmPage() == 1) {
            loadingView.showFailed(ret);
            loadingView.setOnFailedClickListener(v -> {
                loadingView.showLoading(false);
                load(1);
            });
        } else {
            setmPage(getmPage() - 1);
            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
        }
    }
}
