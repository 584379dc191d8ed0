/*
 * Searches the forum when the keyboard's search action is pressed in et_search, then fills
 * ll_result with one TextView per matching post. Each answer replaces the earlier results. A tap
 * on a title opens the post's link through StringResUtil, which is also told whether that link
 * needs a login. llResult is a field because the asynchronous callbacks fill it after initView has
 * returned.
 */
package com.bravanix.forum.activity.Forum;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseActivity;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowListEntity;

import java.util.List;

import app.base.network.ApiClient;
import app.forum.common.api.InfoFlowApi;
import lib.forum.core.util.StringResUtil;
import retrofit2.Call;

/** The forum's search: the posts whose titles hold the keyword, each opening its link. */
public class ForumSearchActivity extends BaseActivity {
    private LinearLayout llResult;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_search);
        EditText etSearch = findViewById(R.id.et_search);
        llResult = findViewById(R.id.ll_result);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves other editor actions to the default handling; returning true
            // marks the search action as consumed.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search(etSearch.getText().toString());
            return true;
        });
    }

    private void search(String keyword) {
        ApiClient.create(InfoFlowApi.class).search(keyword)
                .enqueue(new QfCallback<BaseEntity<List<InfoFlowListEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<InfoFlowListEntity>> entity) {
                        // Cleared on each answer so that results for an earlier keyword do not
                        // stay under the new ones; ApiClient delivers this on the main thread.
                        llResult.removeAllViews();
                        for (InfoFlowListEntity item : entity.getData()) {
                            TextView tvTitle = new TextView(mContext);
                            tvTitle.setText(item.getTitle());
                            // The padding is in raw pixels: 20 above and 20 below each title.
                            tvTitle.setPadding(0, 20, 0, 20);
                            tvTitle.setOnClickListener(v -> StringResUtil.openLink(mContext, item.getDirect(), item.getNeed_login()));
                            llResult.addView(tvTitle);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<InfoFlowListEntity>>> call, Throwable t, int ret) {
                        // A failed request also clears the old results and shows only the failure
                        // text, with ret as its format argument.
                        llResult.removeAllViews();
                        TextView tvFailed = new TextView(mContext);
                        tvFailed.setText(getString(R.string.page_load_failed, ret));
                        llResult.addView(tvFailed);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<InfoFlowListEntity>> entity, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
