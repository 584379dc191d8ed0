/*
 * Shows one forum plate in two lists from a single getForumPlate answer: the head recycler gets
 * the plate's head modules and the content recycler gets its feed modules. Each list has its own
 * VirtualLayoutManager and delegate adapter, and each divider is given its own adapter's list of
 * sub-adapters. The plate id comes from the link's fid parameter. A failure or a non-success
 * answer puts its text into tv_failed instead.
 */
package com.bravanix.forum.activity.Forum;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.infoflowmodule.delegateadapter.ForumPlateDelegateAdapter;
import com.bravanix.forum.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.bravanix.forum.base.BaseActivity;
import com.bravanix.forum.base.module.ModuleDivider;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleDataEntity;

import app.base.network.ApiClient;
import app.forum.common.api.InfoFlowApi;
import retrofit2.Call;

/**
 * A forum plate's page, opened by a link `<scheme>://forumplate?fid=..`: the plate's head modules above its
 * posts' modules, from the forum API.
 */
public class ForumPlateActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        RecyclerView rvHead = findViewById(R.id.rv_head);
        RecyclerView rvContent = findViewById(R.id.rv_content);
        TextView tvFailed = findViewById(R.id.tv_failed);
        // Each RecyclerView needs a layout manager of its own; each adapter is built with the same
        // manager and the view pool of its list.
        VirtualLayoutManager headLayoutManager = new VirtualLayoutManager(mContext);
        VirtualLayoutManager contentLayoutManager = new VirtualLayoutManager(mContext);
        rvHead.setLayoutManager(headLayoutManager);
        rvContent.setLayoutManager(contentLayoutManager);
        ForumPlateHeadDelegateAdapter headAdapter = new ForumPlateHeadDelegateAdapter(mContext, rvHead.getRecycledViewPool(), headLayoutManager);
        ForumPlateDelegateAdapter contentAdapter = new ForumPlateDelegateAdapter(mContext, rvContent.getRecycledViewPool(), contentLayoutManager);
        rvHead.setAdapter(headAdapter);
        rvContent.setAdapter(contentAdapter);
        rvHead.addItemDecoration(new ModuleDivider(mContext, headAdapter.getAdapters()));
        rvContent.addItemDecoration(new ModuleDivider(mContext, contentAdapter.getAdapters()));

        Uri uri = getIntent().getData();
        int fid;
        try {
            // A missing link, a missing fid and a non-numeric fid all end as 0.
            // Integer.parseInt(null) also throws NumberFormatException, so both "fid=abc" and a
            // link with no fid reach the catch.
            fid = uri == null ? 0 : Integer.parseInt(uri.getQueryParameter("fid"));
        } catch (NumberFormatException e) {
            fid = 0; // no such plate: the server's answer says so
        }
        ApiClient.create(InfoFlowApi.class).getForumPlate(fid)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        // ApiClient posts callbacks to the main thread, so the views can be
                        // touched here. The head adapter takes the whole data and the content
                        // adapter only its feed.
                        headAdapter.updateHead(entity.getData());
                        contentAdapter.setData(entity.getData().getFeed());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                        // The request failed, so ret fills the failure string's format argument.
                        tvFailed.setText(getString(R.string.page_load_failed, ret));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        // For any other return code the server's own message is shown.
                        tvFailed.setText(entity.getText());
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
