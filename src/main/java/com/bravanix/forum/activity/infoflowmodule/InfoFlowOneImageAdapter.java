/*
 * Supplies a one-row list module for a single info-flow item with images, drawn by
 * BaseView.bindImagesItem, with a close action that removes this module through removeModule. Taps
 * arrive through OnSingleClickListener and split on isFromBaiduFlow. A Baidu-flow item is marked
 * read, reports its click URLs and opens BaiduInfoFlowDetailActivity. Any other item opens its
 * direct link, is marked read, has its title recoloured in place, reports an ad click when
 * advert_id is nonzero, and reports a click. getItemId exposes the entity id, and onItemExposed
 * records an exposure.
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
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

public class InfoFlowOneImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {
    public Context context;
    public InfoFlowListEntity entity;
    /**
     * This field and the adapter list are kept only for removeModule. This field is typed as the
     * library's DelegateAdapter rather than the app's BaseQfDelegateAdapter.
     */
    public DelegateAdapter delegateAdapter;
    public List<QfModuleAdapter> adapters;

    public InfoFlowOneImageAdapter(Context context, InfoFlowListEntity entity, DelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        this.context = context;
        this.entity = entity;
        this.delegateAdapter = delegateAdapter;
        this.adapters = adapters;
    }


    @Override
    public int getItemViewType(int position) {
        return 112;
    }

    @Override
    public int getItemCount() {
        return 1;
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
    public Object getItemId() {
        // Identifies this module by its entity's id.
        return entity.getId();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_info_flow_one_image, parent, false);
        return new BaseView(itemView);
    }

    @Override
    public void bindViewHolder(@NonNull final BaseView holder, final int position, int offsetTotal) {
        // The read state is captured once at bind time. The click handler uses this snapshot, so a
        // newer value is only seen after a rebind.
        final boolean hasRead = entity.getHasRead();
        holder.bindImagesItem(context, hasRead, entity, new BaseView.CloseClickListener() {
            @Override
            public void onCloseClick(View v) {
                removeModule(delegateAdapter, adapters, InfoFlowOneImageAdapter.this);
            }
        });
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (getEntity().isFromBaiduFlow()) {
                    // Only an unread Baidu item is marked by info_flow_id and rebound with
                    // notifyItemChanged, so bindViewHolder can redraw it in its read state.
                    if (!hasRead) {
                        ReadRecordHelper.markAsRead(getEntity().getInfo_flow_id());
                        notifyItemChanged(position);
                    }
                    // sendUrls fires the click-report URLs before the detail screen opens. The
                    // screen is started from AppUtils.getCurrentActivity with url, a fixed title
                    // and the id as string extras.
                    sendUrls(getEntity().getClickDc());
                    Bundle extras = new Bundle();
                    extras.putString("url", getEntity().getBaidu_flow_url());
                    extras.putString("title", "详情");
                    extras.putString("id", "" + getEntity().getInfo_flow_id());
                    Intent intent = new Intent(AppUtils.getCurrentActivity(), BaiduInfoFlowDetailActivity.class);
                    intent.putExtras(extras);
                    AppUtils.getCurrentActivity().startActivity(intent);
                } else {
                    StringResUtil.openLink(context, getEntity().getDirect(), getEntity().getNeed_login(), getEntity().getId());
                    ReadRecordHelper.markAsRead("" + getEntity().getId());
                    // On this path the title colours are updated directly on the holder, passing
                    // true. No notifyItemChanged is issued, so the row is not rebound.
                    holder.setTitleColors(context, true);
                    if (entity.getAdvert_id() != 0) {
                        String statisticsFrom;
                        // The ad source code is "8_2" when the context's class has the same simple
                        // name as ForumPlateActivity, and "4_2" for any other context or a null
                        // one.
                        if (context != null && context.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())) {
                            statisticsFrom = "8_2";
                        } else {
                            statisticsFrom = "4_2";
                        }
                        StatisticsUtil.reportAdClick(context, 0, statisticsFrom, String.valueOf(getEntity().getId()));
                        StatisticsUtil.reportAdClickDetail(getEntity().getId(), statisticsFrom, getEntity().getTitle());
                    }
                    // The view type 112 is passed literally here instead of getModuleType(). The
                    // entity id is passed as the last argument, where the no-image module passes
                    // 0.
                    StatisticsUtil.reportClick(112, getEntity().getId(), position, getEntity().getId());
                }

            }
        });
    }

    /**
     * 请求点击上报地址
     */
    public final void sendUrls(List<String> urls) {
        // A null list sends nothing. Entries that StringUtils.isEmpty reports as empty are
        // skipped, and each remaining URL gets its own asynchronous request, with both the
        // response and any failure ignored.
        if (urls != null) {
            for (String url : urls) {
                if (StringUtils.isEmpty(url)) {
                    continue;
                }
                ApiClient.createBaiduService(BaiduApi.class).requestUrl(url).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(retrofit2.Call<Void> call, Response<Void> response) {

                    }

                    @Override
                    public void onFailure(retrofit2.Call<Void> call, Throwable t) {
                    }
                });
            }
        }
    }


    @Override
    public boolean onItemExposed(BaseView holder, InfoFlowListEntity itemEntity) {
        // The exposure uses the holder's current adapter position rather than the position it was
        // bound with, together with the module type, the item id and its direct link.
        StatisticsUtil.recordExposure(holder.getAdapterPosition(), getModuleType(), itemEntity.getId(), itemEntity.getDirect());
        return true;
    }
}
