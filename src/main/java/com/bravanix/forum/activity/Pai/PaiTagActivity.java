/*
 * Reads the topic id from the tag_id extra, or from the opening link's query when the extra is
 * absent. It then starts two requests: one for the topic's title and description in the header,
 * and one for page 1 of its posts. The pull-refresh list calls loadDynamics for the page numbers
 * it asks for. Page 1 replaces the adapter's items and any other page appends to them. Both
 * requests read the tagId field, so it is set before either one starts.
 */
package com.bravanix.forum.activity.Pai;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseActivity;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowPaiEntity;
import com.bravanix.forum.entity.pai.InfoFlowTopicEntity;
import com.bravanix.forum.fragment.pai.adapter.PaiLastedDynamicAdapter;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import java.util.ArrayList;
import java.util.List;

import app.base.network.ApiClient;
import app.forum.common.api.PaiApi;
import app.forum.common.api.VideoListApi;
import core.forum.app.fragment.pai.entity.PaiDynamicItem;
import retrofit2.Call;

/**
 * A Pai topic's page: the topic of the `tag_id` extra (or link parameter), from the forum API, and its posts, the
 * newest first, page by page.
 */
public class PaiTagActivity extends BaseActivity {
    /**
     * Null when neither the extra nor the link gives an id; both requests are then sent with a
     * null tag_id.
     */
    private String tagId;
    private PullRefreshRecycleView list;
    private PaiLastedDynamicAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_tag);
        tagId = getIntent().getStringExtra("tag_id");
        Uri link = getIntent().getData();
        // The extra wins over the link: an intent carrying both uses the extra.
        if (tagId == null && link != null) {
            tagId = link.getQueryParameter("tag_id");
        }
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvDescription = findViewById(R.id.tv_description);
        list = findViewById(R.id.prv_dynamics);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PaiLastedDynamicAdapter(getSupportFragmentManager());
        // The list passes its page number and a page size; only the page number is sent, as the
        // API takes no size.
        list.setAdapter(adapter, (page, pageSize) -> loadDynamics(page));
        ApiClient.create(VideoListApi.class).getTopic(tagId)
                .enqueue(new QfCallback<BaseEntity<InfoFlowTopicEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<InfoFlowTopicEntity> entity) {
                        tvName.setText(entity.getData().getTitle());
                        tvDescription.setText(entity.getData().getDesc());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<InfoFlowTopicEntity>> call, Throwable t, int ret) {
                        tvName.setText(getString(R.string.page_load_failed, ret));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<InfoFlowTopicEntity> entity, int ret) {
                        tvName.setText(entity.getText());
                    }

                    @Override
                    public void onAfter() {
                    }
                });
        // Page 1 is requested directly below rather than by the list, and the list is given the
        // same page number first.
        list.setmPage(1);
        loadDynamics(1);
    }

    private void loadDynamics(int page) {
        ApiClient.create(PaiApi.class).getDynamics(tagId, page).enqueue(new QfCallback<BaseEntity<List<InfoFlowPaiEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<InfoFlowPaiEntity>> entity) {
                List<PaiDynamicItem> items = new ArrayList<>();
                // Wraps each post in PaiDynamicItem, the item type this adapter lists, and keeps
                // the order the server sent.
                for (InfoFlowPaiEntity paiEntity : entity.getData()) {
                    items.add(new PaiDynamicItem(paiEntity));
                }
                // A refresh loads page 1 again, so replacing the items avoids showing posts twice.
                // Page 3, by contrast, is added after pages 1 and 2.
                if (page == 1) {
                    adapter.setNewData(items);
                } else {
                    adapter.addData(items);
                }
            }

            // A failed page leaves the posts already shown unchanged.
            @Override
            public void onFail(Call<BaseEntity<List<InfoFlowPaiEntity>>> call, Throwable t, int ret) {
            }

            @Override
            public void onOtherRet(BaseEntity<List<InfoFlowPaiEntity>> entity, int ret) {
            }

            @Override
            public void onAfter() {
                // Ends the list's refresh state when the callback finishes.
                list.finishRefresh();
            }
        });
    }
}
