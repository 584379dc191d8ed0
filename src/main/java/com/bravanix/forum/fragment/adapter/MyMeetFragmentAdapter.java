/*
 * Shows a list of users in a RecyclerView, with a load-more footer that is always the last row,
 * and lets the user unlike an entry. The owner fills items through replaceItems and appendItems
 * and drives the footer with setFooterState. A tap on the failed footer's retry text goes back to
 * the owner as a message on the supplied Handler. When pageType is 1 each row shows an unlike text
 * that gets an UnlikeClickListener. requestUnlike shows a progress dialog, sends the request
 * through MeetRequest and, on success, removes the row. The static helpers expose the context, the
 * confirm dialog field and requestUnlike to code that holds an adapter reference.
 */
package com.bravanix.forum.fragment.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.MyApplication;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.My.PersonHomeActivity;
import com.bravanix.forum.base.module.BaseQfDelegateAdapter;
import com.bravanix.forum.entity.BaseResultEntity;
import com.bravanix.forum.entity.my.MyMeetEntity;
import com.bravanix.forum.wedgit.LayerIconsAvatar;
import com.bravanix.forum.wedgit.UserLevelLayout;

import lib.app.base.callback.ResultCallback;
import lib.app.base.dialog.ConfirmDialog;
import lib.app.base.event.meet.MeetChangeEvent;
import lib.app.base.request.MeetRequest;
import common.core.util.LogUtils;
import lib.net.http.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class MyMeetFragmentAdapter extends RecyclerView.Adapter {
    public static final String TAG = "MyMeetFragmentAdapter";
    public Context context;
    public LayoutInflater inflater;
    public List<MyMeetEntity.MyMeetList> items;
    /**
     * Starts at 1103, which updateFooter draws as the progress spinner. The other states it
     * handles are BaseQfDelegateAdapter's FOOTER_MORE, FOOTER_NO_MORE and FOOTER_FAILED.
     */
    public int footerState = 1103;//当前脚部状态
    public int pageType;//页面类型，为1时显示取消喜欢
    /**
     * Created on the first unlike and reused for later ones, like progressDialog below.
     */
    public MeetRequest<BaseResultEntity> unlikeRequest;
    public ProgressDialog progressDialog;
    /**
     * Receives FOOTER_FAILED when the retry text is tapped; the owner decides how to reload.
     */
    public Handler handler;
    public ConfirmDialog dialog;

    public MyMeetFragmentAdapter(Context context, Handler handler, int pageType) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        this.pageType = pageType;
        items = new ArrayList<>();
    }

    /**
     * Static accessors give code outside the instance access to its context, confirm dialog and
     * unlike request.
     */
    public static Context getContext(MyMeetFragmentAdapter adapter) {
        return adapter.context;
    }

    public static ConfirmDialog getDialog(MyMeetFragmentAdapter adapter) {
        return adapter.dialog;
    }

    public static ConfirmDialog setDialog(MyMeetFragmentAdapter adapter, ConfirmDialog dialog) {
        adapter.dialog = dialog;
        return dialog;
    }

    public static void unlikeFromAdapter(MyMeetFragmentAdapter adapter, int userId, int position) {
        adapter.requestUnlike(userId, position);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows the footer alone (count 1).
        return items.size() + 1;
    }

    //提供Adapter判断目前是哪一个ViewHolder，且这个ViewHolder类型被回收了，该如何重建
    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. With 3 items the count is 4, so position 3 gets 1203
        // and positions 0 to 2 get 1204.
        if (position + 1 == getItemCount()) {
            return 1203;
        } else {
            return 1204;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MeetViewHolder) {
            // Here position is always below items.size(), because only those positions get type
            // 1204, which creates a MeetViewHolder.
            final MyMeetEntity.MyMeetList item = items.get(position);
            //配置头像和小角标
            ((MeetViewHolder) holder).avatar.setAvatar(item.getAvatar(), item.getBadges());

            //配置姓名
            ((MeetViewHolder) holder).nameText.setText(item.getUser_name());

            //配置年龄+身高
            String distance = item.getDistance();
            // Distance is appended only when present. For example, age 25, height 170 and distance
            // 3km give "25丨170丨3km"; without a distance the text is "25丨170".
            if (TextUtils.isEmpty(distance)) {
                ((MeetViewHolder) holder).ageText.setText(item.getAge() + "丨" + item.getHeight());
            } else {
                ((MeetViewHolder) holder).ageText.setText(item.getAge() + "丨" + item.getHeight() + "丨" + item.getDistance());
            }

            //配置用户标签
            ((MeetViewHolder) holder).levelLayout.setTags(item.getTags());

            if (pageType == 1) { //pageType==1时显示取消喜欢
                ((MeetViewHolder) holder).unlikeText.setVisibility(View.VISIBLE);
            } else {
                ((MeetViewHolder) holder).unlikeText.setVisibility(View.GONE);
            }

            // 跳转到个人主页
            ((MeetViewHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    // The user id is passed as a string extra, built by concatenating it with an
                    // empty string.
                    intent.putExtra("uid", "" + item.getUser_id());
                    context.startActivity(intent);
                }
            });

            ((MeetViewHolder) holder).unlikeText.setOnClickListener(new UnlikeClickListener(this, item, position));


        } else if (holder instanceof FooterViewHolder) {
            updateFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1203:
                holder = new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
                break;
            case 1204:
                holder = new MeetViewHolder(inflater.inflate(R.layout.item_my_meet, parent, false));
                break;
            default:
                // An unknown view type logs an error and returns null. getItemViewType only yields
                // the two types handled above.
                holder = null;
                LogUtils.error(TAG, "onCreateViewHolder,no such type");
        }
        return holder;
    }

    //提供list列表
    public void replaceItems(List<MyMeetEntity.MyMeetList> items) {
        // A null list is ignored and the current rows stay; an empty list clears them, leaving
        // only the footer.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    //追加
    public void appendItems(List<MyMeetEntity.MyMeetList> items) {
        if (items != null) {
            // New rows go after the existing ones, and the full redraw also rebinds the footer.
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    //提供脚部状态
    public void setFooterState(int state) {
        footerState = state;
        // Rebinds only the footer row, which runs updateFooter with the new state.
        notifyItemChanged(getItemCount() - 1);
    }

    //脚部改变显示
    public final void updateFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footer = (FooterViewHolder) holder;
        // Each handled state shows exactly one of the four footer views. An unknown state changes
        // nothing, so the holder keeps whatever it showed before.
        switch (footerState) {
            case 1103:
                footer.progressBar.setVisibility(View.VISIBLE);
                footer.loadMoreText.setVisibility(View.GONE);
                footer.noMoreText.setVisibility(View.GONE);
                footer.againText.setVisibility(View.GONE);
                break;
            case BaseQfDelegateAdapter.FOOTER_MORE:
                footer.progressBar.setVisibility(View.GONE);
                footer.loadMoreText.setVisibility(View.VISIBLE);
                footer.noMoreText.setVisibility(View.GONE);
                footer.againText.setVisibility(View.GONE);
                break;
            case BaseQfDelegateAdapter.FOOTER_NO_MORE:
                footer.loadMoreText.setVisibility(View.GONE);
                footer.progressBar.setVisibility(View.GONE);
                footer.noMoreText.setVisibility(View.VISIBLE);
                footer.againText.setVisibility(View.GONE);
                break;
            case BaseQfDelegateAdapter.FOOTER_FAILED:
                footer.loadMoreText.setVisibility(View.GONE);
                footer.progressBar.setVisibility(View.GONE);
                footer.noMoreText.setVisibility(View.GONE);
                footer.againText.setVisibility(View.VISIBLE);
                // Retry is delegated to the handler rather than reloading here, so the owner's
                // load logic stays in one place.
                footer.againText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 重新加载数据
                        handler.sendEmptyMessage(BaseQfDelegateAdapter.FOOTER_FAILED);
                    }
                });
                break;
            default:
                break;
        }
    }

    //正常的ViewHolder
    public class MeetViewHolder extends RecyclerView.ViewHolder {
        public LayerIconsAvatar avatar;
        public TextView nameText;
        public TextView unlikeText;
        public TextView ageText;
        public UserLevelLayout levelLayout;
        public ConstraintLayout rootLayout;

        public MeetViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ca_avatar);
            nameText = itemView.findViewById(R.id.tv_name);
            unlikeText = itemView.findViewById(R.id.tv_unlike);
            ageText = itemView.findViewById(R.id.tv_age);
            levelLayout = itemView.findViewById(R.id.user_level);
            rootLayout = itemView.findViewById(R.id.cl_root);
        }
    }

    //取消喜欢某人的请求
    public final void requestUnlike(int userId, final int position) {
        // The request object and dialog are created once and reused for later unlikes.
        if (unlikeRequest == null) {
            unlikeRequest = new MeetRequest<>();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        unlikeRequest.unlike(userId, new ResultCallback<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity baseResultEntity) {
                super.onSuccess(baseResultEntity);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Only a ret of 0 removes the row, using the position captured when it was bound.
                // Any other ret just closes the dialog and keeps the list as it was.
                if (baseResultEntity.getRet() == 0) {
                    items.remove(position);
                    notifyDataSetChanged();
                    // The change event with value 2 is posted only from the pageType 1 list.
                    if (pageType == 1) {
                        MyApplication.getBus().post(new MeetChangeEvent(2));
                    }
                }
            }

            @Override
            public void onError(HttpRequest request, Exception e, int id) {
                super.onError(request, e, id);
                // On error the dialog is closed and the list is left unchanged.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    //加载的ViewHolder
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public TextView againText;
        public TextView noMoreText;
        public TextView loadMoreText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            againText = itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
        }
    }


}
