/*
 * Supplies a one-row list module that shows a single topic: its title, description and icon, a tap
 * area that opens PaiTagActivity for the topic, and an optional follow button. bindViewHolder
 * fills the row from the entity given to the constructor and sets up both click listeners. The
 * follow button first checks for a fast click and for login, then shows a shared ProgressDialog
 * and calls followTopic. followTopic sends the request, flips the entity's is_follow flag on
 * success and asks for the row to be rebound. Its callbacks dismiss the same dialog the click
 * opened.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.LoginActivity;
import com.bravanix.forum.activity.Pai.PaiTagActivity;
import com.bravanix.forum.activity.infoflowmodule.viewholder.BaseView;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.pai.InfoFlowTopicEntity;

import lib.user.account.data.UserDataManager;
import app.base.network.ApiClient;
import app.forum.common.api.VideoListApi;
import lib.forum.core.util.StringResUtil;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

import java.util.Random;

public class InfoFlowNewOrSearchTopicAdapter extends QfModuleAdapter<InfoFlowTopicEntity, BaseView> {
    public Context context;
    public InfoFlowTopicEntity entity;
    public ProgressDialog progressDialog;
    /**
     * Placeholder colours for the icon. bindViewHolder draws a new random index on every bind, for
     * example 0 to 7 for these 8 entries, so the placeholder colour can change each time the row
     * is rebound.
     */
    public static final int[] colorResIds = {R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5, R.color.color_6, R.color.color_7, R.color.color_8};
    /**
     * Only the value 1 makes the follow button visible. Any other value hides it, but its label
     * and style are still set.
     */
    public int followMode;

    public InfoFlowNewOrSearchTopicAdapter(Context context, InfoFlowTopicEntity entity, int followMode) {
        this.context = context;
        this.entity = entity;
        this.followMode = followMode;
    }


    @Override
    public int getItemViewType(int position) {
        // The view type is the same for every bind, and getItemCount returns 1, so this module
        // always adds exactly one row.
        return 118;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public InfoFlowTopicEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_pai_newtopic, parent, false);
        return new BaseView(itemView);
    }

    @Override
    public void bindViewHolder(@NonNull BaseView holder, final int position, int offsetTotal) {
        holder.setText(R.id.tv_name, entity.getTitle());
        holder.setText(R.id.tv_description, entity.getDesc());
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        Random random = new Random();
        int value = random.nextInt(colorResIds.length);
        hierarchy.setPlaceholderImage(colorResIds[value]);

        // Concatenating with an empty string turns a null icon into the text "null" instead of
        // passing null to Uri.parse.
        simpleDraweeView.setImageURI(Uri.parse("" + entity.getIcon()));
        holder.getView(R.id.rel_item_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PaiTagActivity.class);
                intent.putExtra("tag_id", ""+entity.getId());
                intent.putExtra("pai_follow_topic", entity.getIs_follow());
                // offsetTotal is the row's position across the combined list, not the local
                // position, and it is the value sent as the item position.
                intent.putExtra("pai_new_topic_item_position", offsetTotal);
                context.startActivity(intent);
            }
        });

        TextView tv_follow = holder.getView(R.id.tv_follow);
        if (followMode == 1) {
            tv_follow.setVisibility(View.VISIBLE);
        } else {
            tv_follow.setVisibility(View.GONE);
        }

        // The label and style come from is_follow whatever followMode is. A value of 1 gives the
        // grey hollow "followed" style, and any other value gives the blue "follow" style.
        if (entity.getIs_follow() == 1) {
            tv_follow.setText("已关注");
            tv_follow.setTextColor(context.getResources().getColor(R.color.color_999999_50));
            tv_follow.setBackgroundResource(R.drawable.corner_999_50_hollow);
        } else {
            tv_follow.setText("关注");
            tv_follow.setTextColor(context.getResources().getColor(R.color.color_15bfff));
            tv_follow.setBackgroundResource(R.drawable.corner_15b);
        }

        holder.getView(R.id.tv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that isFastClick reports is ignored, so no dialog is shown and no request
                // is sent.
                if (StringResUtil.isFastClick()) {
                    return;
                }
                // A logged-out user is sent to LoginActivity and no request is made, so the tap
                // has to be repeated after login.
                if (!UserDataManager.getInstance().isLogin()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                // The dialog is created on the first tap and reused after that. The callbacks in
                // followTopic dismiss it.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(context);
                }
                progressDialog.setMessage("正在加载中");
                progressDialog.show();

                followTopic(entity.getId(), position);
            }
        });


    }

    /**
     * 关注话题
     */

    public final void followTopic(int id, final int position) {
        // The id is sent as a string. The same call is used whether the topic is currently
        // followed or not, and on success the local flag is toggled from its current value rather
        // than read from the response.
        ApiClient.create(VideoListApi.class).followTopic("" + id).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                // The flag toggles: 1 becomes 0 with no message, and any other value becomes 1
                // with a success toast. notifyItemChanged then runs bindViewHolder again, which
                // restyles the follow button.
                if (getEntity().getIs_follow() == 1) {
                    getEntity().setIs_follow(0);
                } else {
                    getEntity().setIs_follow(1);
                    Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                }
                notifyItemChanged(position);

            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {

            }

            @Override
            public void onAfter() {
                // onAfter and onFail both dismiss the dialog, and the isShowing check makes a
                // second dismiss a no-op.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable t, int errorType) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }
}
