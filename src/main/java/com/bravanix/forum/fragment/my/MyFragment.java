package com.bravanix.forum.fragment.my;

import android.view.View;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseColumnFragment;
import com.bravanix.forum.base.module.ModuleDivider;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.bravanix.forum.fragment.adapter.MyDelegateAdapter;
import com.bravanix.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import app.base.network.ApiClient;
import common.forum.app.api.UserService;
import retrofit2.Call;

/**
 * The my page (column type BaiduTabEntity.TYPE_MY): the logged-in user's my-page modules from the forum API. A pull
 * refreshes the modules in place (a refresh that fails or is refused says why in the header's text), and the drafts
 * entrance shows the count of the drafts kept on the device each time the page is shown.
 */
public class MyFragment extends BaseColumnFragment {
    private QfPullRefreshRecycleView pullRefreshRecycleView;
    private MyDelegateAdapter delegateAdapter;
    private boolean loaded;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_flow;
    }

    @Override
    protected void initViews() {
        pullRefreshRecycleView = getView().findViewById(R.id.prv_list);
        delegateAdapter = new MyDelegateAdapter(mContext, pullRefreshRecycleView.getRecycleView().getRecycledViewPool(),
                pullRefreshRecycleView.getmLayoutManager());
        pullRefreshRecycleView.setLoadingView(loadingView);
        pullRefreshRecycleView.setAdapter(delegateAdapter);
        pullRefreshRecycleView.setRefreshListener(page -> loadModules());
        pullRefreshRecycleView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
        loadingView.setOnFailedClickListener(v -> {
            loadingView.showLoading(false);
            loadModules();
        });
        loadingView.showLoading(false);
        loadModules();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateMsgTips();
    }

    /** Puts the draft count on the drafts entrance once the page's rows are laid out. */
    private void updateMsgTips() {
        pullRefreshRecycleView.getRecycleView().post(() -> delegateAdapter.updateMsgTips(pullRefreshRecycleView.getmLayoutManager()));
    }

    private void loadModules() {
        ApiClient.create(UserService.class).getMyModules()
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        loadingView.dismissLoadingView();
                        if (!loaded) {
                            loaded = true;
                            delegateAdapter.updateHead(entity.getData());
                        } else {
                            for (ModuleItemEntity item : entity.getData().getHead()) {
                                delegateAdapter.updateItem(item);
                            }
                        }
                        updateMsgTips();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                        if (loaded) {
                            delegateAdapter.setHeaderText(getString(R.string.page_load_failed, ret));
                        } else {
                            loadingView.showFailed(ret);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        if (loaded) {
                            delegateAdapter.setHeaderText(entity.getText());
                        } else {
                            loadingView.showFailed(false, entity.getText());
                        }
                    }

                    @Override
                    public void onAfter() {
                        pullRefreshRecycleView.stopRefresh();
                    }
                });
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void applySkinModule(Module module) {
    }

    @Override
    public void stopRefresh() {
        pullRefreshRecycleView.stopRefresh();
    }

    @Override
    public int getContentHeight() {
        return pullRefreshRecycleView.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }
}
