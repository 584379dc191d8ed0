/*
 * Shows one topic card, with title, description, icon and a follow button, backed by a single
 * InfoFlowTopicEntity. Tapping the card opens the topic screen. Tapping the button while logged in
 * shows a progress dialog and calls requestFollow; on success the entity's follow flag flips and
 * the row is rebound, so the button's text and colours switch. The dialog is made on first use and
 * reused, and the callback's onAfter and onFail both close it.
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

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import app.forum.common.api.VideoListApi;
import lib.forum.core.util.StringResUtil;
import lib.user.account.data.UserDataManager;
import app.base.network.ApiClient;

import java.util.Random;

public class InfoFlowSearchTopicAdapter extends QfModuleAdapter<InfoFlowTopicEntity, BaseView> {

    private InfoFlowTopicEntity topic;
    private Context context;
    /**
     * Created lazily on the first follow tap and reused afterwards, so at most one dialog exists
     * per adapter.
     */
    private ProgressDialog progressDialog;

    public InfoFlowSearchTopicAdapter(Context context, InfoFlowTopicEntity topic) {
        this.context = context;
        this.topic = topic;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pai_newtopic, parent, false);
        return new BaseView(view);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 118;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // A new LinearLayoutHelper is made on each call rather than kept in a field.
        return new LinearLayoutHelper();
    }

    @Override
    public void bindViewHolder(@NonNull BaseView holder, int position, int offsetTotal) {
        holder.setText(R.id.tv_name, topic.getTitle());
        holder.setText(R.id.tv_description, topic.getDesc());
        SimpleDraweeView imageView = holder.getView(R.id.simpleDraweeView);
        GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
        // Picks a random placeholder colour on each bind, index 0 to 7 over the eight entries of
        // colors, so the placeholder can change when the row is rebound.
        int index = new Random().nextInt(colors.length);
        hierarchy.setPlaceholderImage(colors[index]);
        // Concatenating with "" turns a null icon into the text "null" before parsing.
        imageView.setImageURI(Uri.parse("" + topic.getIcon()));
        holder.getView(R.id.rel_item_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PaiTagActivity.class);
                // The topic id is passed as a string, the current follow flag as is, and
                // offsetTotal as the item-position extra.
                intent.putExtra("tag_id", "" + topic.getId());
                intent.putExtra("pai_follow_topic", topic.getIs_follow());
                intent.putExtra("pai_new_topic_item_position", offsetTotal);
                context.startActivity(intent);
            }
        });
        TextView tvFollow = holder.getView(R.id.tv_follow);
        // A flag of 1 shows the followed label with grey text and a hollow grey border; any other
        // value shows the follow label with color_15bfff text on the corner_15b background.
        if (topic.getIs_follow() == 1) {
            tvFollow.setText("已关注");
            tvFollow.setTextColor(context.getResources().getColor(R.color.color_999999_50));
            tvFollow.setBackgroundResource(R.drawable.corner_999_50_hollow);
        } else {
            tvFollow.setText("关注");
            tvFollow.setTextColor(context.getResources().getColor(R.color.color_15bfff));
            tvFollow.setBackgroundResource(R.drawable.corner_15b);
        }
        holder.getView(R.id.tv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped before any login check or request.
                if (StringResUtil.isFastClick()) {
                    return;
                }
                // A logged-out user is sent to the login screen and no request is made, so the
                // follow state stays as it was.
                if (!UserDataManager.getInstance().isLogin()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(context);
                }
                progressDialog.setMessage("正在加载中");
                progressDialog.show();
                // position is the row index captured at bind time; the callback uses it to refresh
                // this row.
                requestFollow(topic.getId(), position);
            }
        });
    }


    /**
     * Sends the topic id as text to the follow endpoint asynchronously; the same call is made
     * whether the topic is being followed or unfollowed.
     */
    private void requestFollow(int tid, final int position) {
        ApiClient.create(VideoListApi.class)
                .followTopic(tid + "")
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onAfter() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable t, int code) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<Void> data) {
                        // The flag is flipped locally rather than read from the response;
                        // notifyItemChanged then rebinds the row so the button shows the new
                        // state.
                        if (topic.getIs_follow() == 1) {
                            topic.setIs_follow(0);
                        } else {
                            topic.setIs_follow(1);
                        }
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int position) {

                    }
                });

    }

    @Override
    public InfoFlowTopicEntity getEntity() {
        return topic;
    }

    /**
     * Placeholder colour resources that bindViewHolder picks from at random.
     */
    private static final int[] colors = {
            R.color.color_1,
            R.color.color_2,
            R.color.color_3,
            R.color.color_4,
            R.color.color_5,
            R.color.color_6,
            R.color.color_7,
            R.color.color_8,
    };


}
