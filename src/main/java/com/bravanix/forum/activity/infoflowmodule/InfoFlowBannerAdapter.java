/*
 * Shows one info-flow entry as a single-row module in a vlayout list and handles taps on it.
 * Binding hands the entity's read state and a close callback to the holder, and closing removes
 * this adapter through removeModule using the DelegateAdapter and adapter list from the
 * four-argument constructor. A tap takes one of two paths. Entries flagged as coming from the
 * Baidu feed fire their click report URLs and open BaiduInfoFlowDetailActivity, while other
 * entries open their direct link and send click statistics. Either path can mark the entry read
 * and redraw the row so the new read state shows.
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
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.Forum.ForumPlateActivity;
import com.bravanix.forum.activity.baiduinfoflowmodule.BaiduInfoFlowDetailActivity;
import com.bravanix.forum.activity.infoflowmodule.viewholder.BaseView;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowListEntity;

import app.base.network.ApiClient;
import app.base.util.AppUtils;
import app.utils.text.StringUtils;
import app.forum.common.api.BaiduApi;
import app.forum.common.record.ReadRecordHelper;
import lib.forum.core.util.StatisticsUtil;
import lib.forum.core.util.StringResUtil;
import com.app.core.widget.listener.OnSingleClickListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoFlowBannerAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {

    public Context context;
    public InfoFlowListEntity entity;
    /**
     * Both stay null when the two-argument constructor is used; within this class they are read
     * only by the close callback in bindViewHolder.
     */
    public DelegateAdapter delegateAdapter;
    public List<QfModuleAdapter> adapters;

    public InfoFlowBannerAdapter(Context context, InfoFlowListEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    public InfoFlowBannerAdapter(Context context, InfoFlowListEntity entity, DelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        this(context, entity);
        this.delegateAdapter = delegateAdapter;
        this.adapters = adapters;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this module reports the same view type, and the same number is passed to
        // reportClick on a tap.
        return 114;
    }

    @Override
    public Object getItemId() {
        return entity.getId();
    }

    @Override
    public int getItemCount() {
        // The module always holds exactly one row.
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_banner, parent, false);
        return new BaseView(view);
    }

    @Override
    public void bindViewHolder(@NonNull BaseView holder, int position, int offsetTotal) {
        // Read once at bind time and captured by the click listener, so a tap sees the state from
        // the last bind; notifyItemChanged after marking read triggers a rebind that refreshes it.
        boolean hasRead = entity.getHasRead();
        holder.bindVideoItem(context, hasRead, entity, new BaseView.CloseClickListener() {
            @Override
            public void onCloseClick(View view) {
                removeModule(delegateAdapter, adapters, InfoFlowBannerAdapter.this);
            }
        });
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                //百度信息流此处为单独逻辑
                if (entity.isFromBaiduFlow()) {
                    // Already-read Baidu entries skip marking and redrawing, but the report URLs
                    // are still sent and the detail page still opens.
                    if (!hasRead) {
                        //记录点击
                        ReadRecordHelper.markAsRead(entity.getInfo_flow_id());
                        // Rebinding the row lets the holder show the entry as read.
                        notifyItemChanged(position);
                    }
                    //上报地址
                    requestUrls(entity.getClickDc());
                    // The detail screen receives the feed URL, a fixed title and the feed id
                    // converted to a string.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", entity.getBaidu_flow_url());
                    bundle.putString("title", "详情");
                    bundle.putString("id", "" + entity.getInfo_flow_id());

                    // Started from the current foreground activity rather than the adapter's
                    // context.
                    Intent intent = new Intent(AppUtils.getCurrentActivity(), BaiduInfoFlowDetailActivity.class);
                    intent.putExtras(bundle);
                    AppUtils.getCurrentActivity().startActivity(intent);
                } else {
                    // Non-Baidu entries open their direct link, passing the entry's need_login
                    // flag along, and are marked read on every tap, even if already read.
                    StringResUtil.openLink(context, entity.getDirect(), entity.getNeed_login());
                    //记录点击
                    ReadRecordHelper.markAsRead(String.valueOf(entity.getId()));
                    notifyItemChanged(position);
                    // Ad statistics go out only for a non-zero advert id; the position code is
                    // "8_3" when the current activity is a ForumPlateActivity and "4_2" otherwise,
                    // including when there is no current activity.
                    if (entity.getAdvert_id() != 0) {
                        String pos = (AppUtils.getCurrentActivity() != null && AppUtils.getCurrentActivity() instanceof ForumPlateActivity) ? "8_3" : "4_2";
                        StatisticsUtil.reportAdClick(context, 0, pos, String.valueOf(entity.getId()));
                        StatisticsUtil.reportAdClickDetail(entity.getId(), pos, entity.getTitle());
                    }
                    // Sent for every non-Baidu tap, ad or not, with the offsetTotal given to this
                    // bind.
                    StatisticsUtil.reportClick(114, entity.getId(), offsetTotal, entity.getId());
                }
            }
        });
    }

    @Override
    public boolean onItemExposed(BaseView holder, InfoFlowListEntity entity) {
        // Exposure is recorded with the holder's position at exposure time and this module's type.
        StatisticsUtil.recordExposure(holder.getAdapterPosition(), getModuleType(), entity.getId(), entity.getDirect());
        return true;
    }

    /**
     * Sends one request per non-empty URL and ignores both success and failure; a null list does
     * nothing. Because the calls are enqueued, the detail page opens without waiting for them.
     */
    public final void requestUrls(List<String> urls) {
        if (urls != null) {
            for (String url : urls) {
                if (!StringUtils.isEmpty(url)){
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

    @Override
    public InfoFlowListEntity getEntity() {
        return entity;
    }
}
