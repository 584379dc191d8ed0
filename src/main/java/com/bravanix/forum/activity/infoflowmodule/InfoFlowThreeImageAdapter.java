/*
 * Shows one feed entry with several images, used both for regular posts and for entries from the
 * Baidu feed. bindViewHolder hands the layout to BaseView.bindMultiImageItem, whose close callback
 * removes this module from the delegate adapter and the module list. A tap on the row branches on
 * isFromBaiduFlow. A Baidu entry is marked read, fires its click-tracking URLs and opens
 * BaiduInfoFlowDetailActivity. Any other entry opens its link, is marked read and reports click
 * and ad statistics. onItemExposed records an exposure for the entry and returns true.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import app.forum.common.api.BaiduApi;
import app.forum.common.record.ReadRecordHelper;
import lib.forum.core.util.StringResUtil;
import lib.forum.core.util.StatisticsUtil;
import com.app.core.widget.listener.OnSingleClickListener;
import app.base.network.ApiClient;
import app.base.util.AppUtils;
import app.utils.text.StringUtils;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.Forum.ForumPlateActivity;
import com.bravanix.forum.activity.baiduinfoflowmodule.BaiduInfoFlowDetailActivity;
import com.bravanix.forum.activity.infoflowmodule.viewholder.BaseView;
import com.bravanix.forum.base.module.BaseQfDelegateAdapter;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowListEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoFlowThreeImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {
    public Context context;
    public InfoFlowListEntity entity;
    /**
     * This field and modules are used only to remove this module when its close button is pressed.
     */
    public DelegateAdapter delegateAdapter;
    public List<QfModuleAdapter> modules;

    public InfoFlowThreeImageAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> modules) {
        this.context = context;
        this.entity = entity;
        this.delegateAdapter = delegateAdapter;
        this.modules = modules;
    }


    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The same 113 is the module type passed to reportClick in the non-Baidu branch.
        return 113;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_info_flow_three_image, parent, false);
        return new BaseView(itemView);
    }

    @Override
    public InfoFlowListEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void bindViewHolder(@NonNull BaseView holder, int position, int offsetTotal) {
        // A null entity leaves the holder unbound.
        if (entity == null) {
            return;
        }
        // Read once per bind, and the click handler decides with this captured value rather than
        // with the state at click time.
        boolean hasRead = entity.getHasRead();
        holder.bindMultiImageItem(context, hasRead, entity, new BaseView.CloseClickListener() {
            @Override
            public void onCloseClick(View view) {
                // Removes this adapter itself, through the inherited removeModule, from both the
                // delegate adapter and the module list.
                removeModule(delegateAdapter, modules, InfoFlowThreeImageAdapter.this);
            }
        });
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (entity.isFromBaiduFlow()) {
                    // Baidu entries are marked read by info_flow_id, and only when they were
                    // unread at bind time.
                    if (!hasRead) {
                        ReadRecordHelper.markAsRead(entity.getInfo_flow_id());
                        // Uses the position captured at bind to rebind this row so that it shows
                        // the read state.
                        notifyItemChanged(position);
                    }
                    // The tracking URLs fire before the detail screen opens, and their results are
                    // ignored.
                    requestUrls(entity.getClickDc());
                    //百度信息流
                    Bundle bundle = new Bundle();
                    // The detail screen receives the feed URL, a fixed title and the info_flow_id
                    // converted to a String.
                    bundle.putString("url", entity.getBaidu_flow_url());
                    bundle.putString("title", "详情");
                    bundle.putString("id", entity.getInfo_flow_id() + "");
                    // The intent is built from and started on the current activity returned by
                    // AppUtils rather than on the stored context.
                    Intent intent = new Intent(AppUtils.getCurrentActivity(), BaiduInfoFlowDetailActivity.class);
                    intent.putExtras(bundle);
                    AppUtils.getCurrentActivity().startActivity(intent);
                } else {
                    // Non-Baidu entries are marked read by getId and refreshed on every tap, with
                    // no check of hasRead.
                    StringResUtil.openLink(context, entity.getDirect(), entity.getNeed_login(), entity.getId());
                    ReadRecordHelper.markAsRead(entity.getId() + "");
                    notifyItemChanged(position);
                    // Ad statistics are sent only when the entry carries a non-zero advert id.
                    if (entity.getAdvert_id() != 0) {
                        String tag = "4_2";
                        // A null context, or one whose class has another simple name, keeps tag
                        // "4_2". Only a context whose class simple name matches ForumPlateActivity
                        // switches it to "8_2".
                        if (context != null && context.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())) {
                            tag = "8_2";
                        }
                        StatisticsUtil.reportAdClick(context, 0, tag, String.valueOf(entity.getId()));
                        StatisticsUtil.reportAdClickDetail(entity.getId(), tag, entity.getTitle());
                    }
                    StatisticsUtil.reportClick(113, 0, offsetTotal, entity.getId());
                }
            }
        });

    }

    @Override
    public boolean onItemExposed(BaseView holder, InfoFlowListEntity entity) {
        // Reports the holder's adapter position, this module's type and the entry's id and direct
        // value.
        StatisticsUtil.recordExposure(holder.getAdapterPosition(), getModuleType(), entity.getId(), entity.getDirect());
        return true;
    }



    /**
     * A null list does nothing, and empty strings are skipped. Each remaining URL starts an
     * asynchronous request whose response and failure callbacks are both empty.
     */
    public final void requestUrls(List<String> urls) {
        if (urls != null) {
            for (String url : urls) {
                if (StringUtils.isEmpty(url)) continue;
                ApiClient.create(BaiduApi.class).requestUrl(url).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {

                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                    }
                });
            }
        }
    }

}
