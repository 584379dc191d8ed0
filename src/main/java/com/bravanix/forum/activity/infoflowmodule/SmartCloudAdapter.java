/*
 * Fills one ad slot in a vlayout module list with content fetched from the cloud ad service. The
 * constructor starts an asynchronous request for the entity's position type. A usable response is
 * stored in adContent, and both this adapter and the delegate are notified so the row rebinds. An
 * empty body, null data, an ad id of 0 or a network failure instead calls refreshItem on the
 * delegate at this module's position. bindViewHolder shows either a web view loaded with an HTML
 * template or a frame filled by bindAd, which inflates a layout chosen by the image show type and
 * attaches the close and click handlers.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravanix.forum.MyApplication;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.infoflowmodule.viewholder.BaseView;
import com.bravanix.forum.base.module.BaseQfDelegateAdapter;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.cloudad.AdContentEntity;
import com.bravanix.forum.entity.cloudad.CloudAdBaseEntity;
import com.bravanix.forum.entity.cloudad.SmartCloudAdEntity;
import com.bravanix.forum.wedgit.NestedScrollWebView;

import common.core.util.LogUtils;
import app.base.network.ApiClient;
import common.core.app.api.CloudAdService;
import common.core.app.stat.AdClickStat;
import common.core.app.util.AdReportManager;
import lib.forum.core.util.StringResUtil;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SmartCloudAdapter extends QfModuleAdapter<SmartCloudAdEntity, BaseView> {

    public Context context;
    public AdContentEntity adContent;
    public SmartCloudAdEntity entity;
    public BaseQfDelegateAdapter delegateAdapter;
    public final String TAG = "SmartCloudAdapter";

    /**
     * This constructor chains to the two-argument one, so the ad request is already enqueued
     * before delegateAdapter is assigned. The callback only reads the field once a response
     * arrives.
     */
    public SmartCloudAdapter(Context context, SmartCloudAdEntity smartCloudAdEntity, BaseQfDelegateAdapter delegateAdapter){
        this(context,smartCloudAdEntity);
        this.delegateAdapter = delegateAdapter;
    }

    public SmartCloudAdapter(Context context, SmartCloudAdEntity smartCloudAdEntity) {
        this.context = context;
        this.adContent = new AdContentEntity();
        this.entity = smartCloudAdEntity;
        // The request sends the site id, the entity's position type, the literal 1 and the cloud
        // ad uuid.
        ApiClient.create(CloudAdService.class).getAdContent(MyApplication.getSiteId(),smartCloudAdEntity.getPosition_type(),1,MyApplication.getCloudAdUuid()).enqueue(new Callback<CloudAdBaseEntity<AdContentEntity>>() {
            @Override
            public void onResponse(Call<CloudAdBaseEntity<AdContentEntity>> call, Response<CloudAdBaseEntity<AdContentEntity>> response) {
                // Each empty case hands the slot back through refreshItem instead of leaving a
                // blank row. Any exception while reading the response is caught and printed.
                try{
                    if (response.body() == null){
                        refreshItem(getPosition());
                        return;
                    }
                    if (response.body().getData() == null){
                        refreshItem(getPosition());
                        return;
                    }
                    // getData is cast to AdContentEntity, and the result replaces the placeholder
                    // created above.
                    adContent = (AdContentEntity) response.body().getData();
                    if (adContent.getAd_id() == 0){
                        refreshItem(getPosition());
                        return;
                    }
                    // This adapter and the delegate are both notified at this module's position,
                    // so bindViewHolder runs again with the fetched content.
                    notifyDataSetChanged();
                    delegateAdapter.notifyItemChanged(getPosition());

                } catch(Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<CloudAdBaseEntity<AdContentEntity>> call, Throwable t) {
                // A network failure is handled the same way as an empty response.
                refreshItem(getPosition());
            }
        });
    }


    /**
     * 刷新item
     */
    public final void refreshItem(int index){
        // Exceptions from the delegate are caught and printed, so a failed refresh from a callback
        // or close button does not propagate.
        try {
            delegateAdapter.refreshItem(index);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public SmartCloudHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_smart_cloud_layout, parent, false);
        return new SmartCloudHolder(view);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public SmartCloudAdEntity getEntity() {
        return this.entity;
    }

    @Override
    public int getItemCount() {
        // The module always contributes exactly one row, whether or not content has arrived yet.
        return 1;
    }

    @Override
    public void bindViewHolder(BaseView holder, int position, int offsetTotal) {
        LogUtils.debug(TAG,adContent.toString());
        // The row stays unbound until the response supplies a non-zero ad id.
        if (adContent.getAd_id() == 0){
            return;
        }
        SmartCloudHolder smartHolder = (SmartCloudHolder) holder;

        // show_type 0 uses the native frame, 1 uses the web view, and any other value only logs
        // and leaves both views as they were.
        switch(adContent.getShow_type()){
            case 0:
                smartHolder.getWebView().setVisibility(View.GONE);
                smartHolder.getFrameLayout().setVisibility(View.VISIBLE);
                // The native ad is inflated only when placement type is 1. With any other
                // placement type the frame is made visible but is not refilled.
                if (adContent.getPlacement_type() == 1){
                    bindAd(adContent,smartHolder);
                }
                break;
            case 1:
                smartHolder.getWebView().setVisibility(View.VISIBLE);
                smartHolder.getFrameLayout().setVisibility(View.GONE);
                // The base URL is null, so the template's relative links have no base to resolve
                // against.
                loadHtml(smartHolder.getWebView(),adContent.getTemplate());
                break;
            default:
                LogUtils.debug("SmartCloudAdapter","showType有问题");
        }
    }

    /**
     * bindAd uses this to decide whether to clear the frame before adding the new ad view.
     */
    public final boolean hasChildren(ViewGroup viewGroup) {
        return viewGroup.getChildCount() != 0;
    }

    public static final class SmartCloudHolder extends BaseView {
        public NestedScrollWebView webView;
        public FrameLayout frameLayout;

        public final NestedScrollWebView getWebView() {
            return this.webView;
        }

        public final FrameLayout getFrameLayout() {
            return this.frameLayout;
        }

        public SmartCloudHolder(View itemView) {
            super(itemView);
            this.webView = this.getView(R.id.webview);
            this.frameLayout = this.getView(R.id.framelayout);
        }
    }


    public final void loadHtml(NestedScrollWebView webView, String htmlContent) {
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
    }



    public final void bindAd(final AdContentEntity adContentEntity, SmartCloudHolder holder) {
        View view;
        switch(adContentEntity.getImg_show_type()){
            case 1:
                // The ad layout is inflated with a null parent, so its root layout attributes are
                // dropped and addView below gives it default params.
                view = LayoutInflater.from(this.context).inflate(R.layout.item_smart_cloud_only_image, null, false);
                // Closing the ad calls refreshItem at this module's position, the same path used
                // when no ad is returned. Cases 2 to 4 wire the close button the same way.
                holder.bindAdImage(this.context ,view,adContentEntity.getHasRead(),adContentEntity, new BaseView.CloseClickListener() {
                    @Override
                    public final void onCloseClick(View v) {
                        refreshItem(getPosition());
                    }
                });
                break;
            case 2:
                view = LayoutInflater.from(this.context).inflate(R.layout.item_smart_cloud_banner, null, false);
                holder.bindAdVideoItem(this.context ,view,adContentEntity.getHasRead(),adContentEntity, new BaseView.CloseClickListener() {
                    @Override
                    public final void onCloseClick(View v) {
                        refreshItem(getPosition());
                    }
                });
                break;
            case 3:
                view = LayoutInflater.from(this.context).inflate(R.layout.item_smart_ad_two_image_retract, null, false);
                holder.bindAdItem(this.context ,view,adContentEntity.getHasRead(),adContentEntity, new BaseView.CloseClickListener() {
                    @Override
                    public final void onCloseClick(View v) {
                        refreshItem(getPosition());
                    }
                });
                break;
            case 4:
                view = LayoutInflater.from(this.context).inflate(R.layout.item_smart_ad_two_image_bespread, null, false);
                holder.bindAdItem(this.context ,view,adContentEntity.getHasRead(),adContentEntity, new BaseView.CloseClickListener() {
                    @Override
                    public final void onCloseClick(View v) {
                        refreshItem(getPosition());
                    }
                });
                break;
            default:
                // An unknown image show type adds an empty View, so the frame still replaces
                // whatever ad it held before.
                view = new View(this.context);
        }
        // Old children are removed first because a recycled holder still holds the previous ad
        // view.
        if(hasChildren(holder.getFrameLayout())) {
            holder.getFrameLayout().removeAllViews();
        }
        holder.getFrameLayout().addView(view);

        //点击跳转逻辑
        holder.getFrameLayout().setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
            // The link opens with 0 as the third argument, then the click is recorded by the ad id
            // as a string and reported with the ad id, the ad type and 1.
            StringResUtil.openLink(context,adContentEntity.getLink_url(),0);
            AdClickStat.recordClick(String.valueOf(adContentEntity.getAd_id()));
            AdReportManager.getInstance().report(adContentEntity.getAd_id(), adContentEntity.getAd_type(),1);
        }
        });

    }


}
