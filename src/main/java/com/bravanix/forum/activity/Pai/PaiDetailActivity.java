/*
 * Loads one Pai post by id and fills in the author's name, the formatted text and the picture grid
 * from the answer; the emoji page is added under the reply box. The id is the intent's "id" string
 * extra, which InfoFlowPaiHotAdapter sends, and falls back to the link's id query parameter. A
 * failure or a non-success answer writes its message into the content view.
 */
package com.bravanix.forum.activity.Pai;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.bravanix.forum.entity.common.CommonAttachEntity;
import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseActivity;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowPaiEntity;
import com.bravanix.forum.fragment.pai.adapter.Pai_Replay_EmojiPageFragment;
import com.bravanix.forum.wedgit.YcNineImageLayout.YcNineGridView;

import java.util.ArrayList;
import java.util.List;

import app.base.network.ApiClient;
import app.forum.common.api.PaiApi;
import core.forum.app.emoji.util.EmojiUtil;
import lib.core.app.util.ContentTextUtil;
import retrofit2.Call;

/**
 * A Pai post (extra or link parameter `id`): its author, text and pictures; under it the reply box
 * (et_pai_detail_replay) with the emoji keyboard that writes into it.
 */
public class PaiDetailActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_detail);
        String id = getIntent().getStringExtra("id");
        Uri link = getIntent().getData();
        // The extra wins when both are given; with neither, id stays null and is passed to
        // getDetail unchanged.
        if (id == null && link != null) {
            id = link.getQueryParameter("id");
        }
        TextView name = findViewById(R.id.tv_name);
        TextView content = findViewById(R.id.tv_content);
        YcNineGridView pictures = findViewById(R.id.imageLayout);
        // Only on a fresh start: after recreation the fragment manager restores the emoji page,
        // and adding it again would stack a second one.
        if (savedInstanceState == null) {
            Pai_Replay_EmojiPageFragment emojiPage = new Pai_Replay_EmojiPageFragment();
            // The emoji list is given to the page before the transaction commits.
            emojiPage.emojis = EmojiUtil.getEmojiPage(mContext);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_emoji, emojiPage).commit();
        }
        ApiClient.create(PaiApi.class).getDetail(id).enqueue(new QfCallback<BaseEntity<InfoFlowPaiEntity>>() {
            @Override
            public void onSuc(BaseEntity<InfoFlowPaiEntity> entity) {
                InfoFlowPaiEntity post = entity.getData();
                name.setText(post.getNickname());
                content.setText(ContentTextUtil.formatText(mContext, content, post.getContent()));
                List<String> urls = new ArrayList<>();
                // A post without attachments yields an empty list, so setUrls still receives a
                // list rather than null.
                if (post.getAttaches() != null) {
                    for (CommonAttachEntity attach : post.getAttaches()) {
                        urls.add(attach.getUrl());
                    }
                }
                pictures.setUrls(urls);
            }

            @Override
            public void onFail(Call<BaseEntity<InfoFlowPaiEntity>> call, Throwable t, int ret) {
                // The failure text goes into the content view, with ret as its format argument.
                content.setText(getString(R.string.loading_failed, ret));
            }

            @Override
            public void onOtherRet(BaseEntity<InfoFlowPaiEntity> entity, int ret) {
                content.setText(entity.getText());
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
