/*
 * Shows a pull-to-refresh list of Baidu feed items, optionally topped by a forum column's head
 * modules. With a non-zero column id, it first loads the column to learn the content type, cache
 * the column data and place a floating entrance, then loads the feed. Otherwise it loads the feed
 * straight away for the source type in its arguments. Feed loading hands the page to a
 * BaseSettingCallback; TokenCallback, which wraps such a callback, ends in loadBaiduPage.
 * loadBaiduPage fetches the page, reports each item's show URLs and converts the items into module
 * entities. The list view's current page decides both the empty state and whether the cached
 * column head is kept.
 */
package com.bravanix.forum.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravanix.forum.MyApplication;
import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseColumnFragment;
import com.bravanix.forum.base.module.BaseQfDelegateAdapter;
import com.bravanix.forum.base.module.ModuleDivider;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.baiduflow.BaiduInfoData;
import com.bravanix.forum.entity.baiduflow.BaiduInfoFlowParameter;
import com.bravanix.forum.entity.baiduflow.BaiduInfoItem;
import com.bravanix.forum.entity.baiduflow.BaiduInfoVideo;
import com.bravanix.forum.entity.baiduflow.BaseResult;
import com.bravanix.forum.entity.home.InfoFlowEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowListEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.bravanix.forum.fragment.channel.ChannelFragment;
import com.bravanix.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;

import app.base.network.ApiClient;
import app.base.util.AppUtils;
import app.utils.text.StringUtils;
import app.forum.common.api.BaiduApi;
import app.forum.common.api.InfoFlowApi;
import lib.app.core.event.ColumnRefreshEvent;
import lib.app.core.event.FloatEntranceEvent;
import common.forum.app.util.TaskExecutor;
import lib.forum.app.util.FloatEntranceHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaiduNewsInfoFlowFragment extends BaseColumnFragment {

    /**
     * Built in initViews and shared with ModuleDivider; its addModuleAdapters hook is empty here.
     */
    public BaseQfDelegateAdapter delegateAdapter;
    /**
     * Set only by requestColumnInfo, so instances built by newSourceInstance leave it null and
     * never get a head row; convertToEntity reads only its head.
     */
    public BaseEntity<ModuleDataEntity.DataEntity> cachedEntity; // 首次网络请求获取的数据

    /**
     * These static forwarders take the fragment explicitly, and the anonymous listeners and
     * callbacks below reach instance members through them.
     */
    public static int getColumnId(BaiduNewsInfoFlowFragment baiduNewsInfoFlowFragment) {
        return baiduNewsInfoFlowFragment.columnId;
    }

    public static void loadColumn(BaiduNewsInfoFlowFragment baiduNewsInfoFlowFragment) {
        baiduNewsInfoFlowFragment.requestColumnInfo();
    }

    public static Context getContext(BaiduNewsInfoFlowFragment baiduNewsInfoFlowFragment) {
        return baiduNewsInfoFlowFragment.mContext;
    }

    public static boolean isInChannel(BaiduNewsInfoFlowFragment baiduNewsInfoFlowFragment) {
        return baiduNewsInfoFlowFragment.inChannel;
    }

    /**
     * Returns the value just assigned, like a plain assignment expression.
     */
    public static int setSourceType(BaiduNewsInfoFlowFragment baiduNewsInfoFlowFragment, int sourceType) {
        return baiduNewsInfoFlowFragment.sourceType = sourceType;
    }

    public static void loadFeedPage(BaiduNewsInfoFlowFragment baiduNewsInfoFlowFragment, int page) {
        baiduNewsInfoFlowFragment.loadInfoFlowPage(page);
    }

    public static void reportShowDc(BaiduNewsInfoFlowFragment baiduNewsInfoFlowFragment, List<BaiduInfoItem> baiduInfoList) {
        baiduNewsInfoFlowFragment.reportShowDc(baiduInfoList);
    }

    public static BaseEntity<ModuleDataEntity.DataEntity> convertToEntity(BaiduNewsInfoFlowFragment baiduNewsInfoFlowFragment, List<BaiduInfoItem> baiduInfoList) {
        return baiduNewsInfoFlowFragment.convertToEntity(baiduInfoList);
    }

    /**
     * These keys are read back by initViews; a non-zero column id sends it down the column-info
     * path.
     */
    public static BaiduNewsInfoFlowFragment newColumnInstance(int columnId, int channelId, boolean inChannel) {
        Bundle bundle = new Bundle();
        bundle.putInt("colId", columnId);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel", inChannel);
        BaiduNewsInfoFlowFragment baiduNewsInfoFragment = new BaiduNewsInfoFlowFragment();
        baiduNewsInfoFragment.setArguments(bundle);
        return baiduNewsInfoFragment;
    }

    /**
     * No "colId" is stored, so initViews reads a column id of 0 and loads the feed directly with
     * this sourceType.
     */
    public static BaiduNewsInfoFlowFragment newSourceInstance(int sourceType, boolean inChannel) {
        Bundle bundle = new Bundle();
        bundle.putInt("sourceType", sourceType);
        bundle.putBoolean("is_in_channel", inChannel);
        BaiduNewsInfoFlowFragment baiduNewsInfoFragment = new BaiduNewsInfoFlowFragment();
        baiduNewsInfoFragment.setArguments(bundle);
        return baiduNewsInfoFragment;
    }

    /**
     * Stays -1 until initViews, a page-1 refresh or the column response sets it; loadBaiduPage
     * sends it to Baidu.
     */
    public int sourceType = -1;

    public int columnId;
    public boolean inChannel;
    public int channelId;

    @BindView(R.id.prv_list)
    public QfPullRefreshRecycleView pullRefreshRecycleView;

    @Override
    public void initViews() {
        // The guard avoids a second registration if initViews runs again; onDestroy undoes it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Dismissed when a Baidu page response arrives in loadBaiduPage.
        loadingView.showLoading(false);
        if (getArguments() != null) {
            columnId = getArguments().getInt("colId");
            inChannel = getArguments().getBoolean("is_in_channel");
            channelId = getArguments().getInt("channel_id", 0);
            // 请求栏目信息
            if (columnId != 0) {
                // The column response sets sourceType and cachedEntity before it triggers the
                // first feed load.
                requestColumnInfo();
            } else {
                // Only the no-column path takes sourceType from the arguments.
                sourceType = getArguments().getInt("sourceType");
                // 请求feed流
                loadInfoFlowPage(pullRefreshRecycleView.getmPage());
            }
        }
        pullRefreshRecycleView.setLoadingView(loadingView);
        // The adapter reuses the list's own recycled view pool and layout manager.
        delegateAdapter = new BaseQfDelegateAdapter(AppUtils.getAppContext(),
                pullRefreshRecycleView.getRecycleView().getRecycledViewPool(),
                pullRefreshRecycleView.getmLayoutManager()) {
            @Override
            public void addModuleAdapters(List<QfModuleAdapter> adapters,
                             ModuleItemEntity moduleItem) {

            }

        };
        pullRefreshRecycleView.setAdapter(delegateAdapter);
        pullRefreshRecycleView.setRefreshListener(new QfPullRefreshRecycleView.RefreshListener() {
            @Override
            public void refrishOrLoadMore(int pageNo) {
                // Page 1 is a full refresh: column instances reload column info first, while
                // others re-read sourceType and load the feed again.
                if (pageNo == 1) {
                    if (getColumnId(BaiduNewsInfoFlowFragment.this) != 0) {
                        loadColumn(BaiduNewsInfoFlowFragment.this);
                    } else {
                        setSourceType(BaiduNewsInfoFlowFragment.this, getArguments().getInt("sourceType"));
                        // Loads the list's current page, not the pageNo passed in.
                        loadFeedPage(BaiduNewsInfoFlowFragment.this, pullRefreshRecycleView.getmPage());
                    }
                } else {
                    // Later pages skip column info and go straight to the feed for that page
                    // number.
                    loadFeedPage(BaiduNewsInfoFlowFragment.this, pageNo);
                }
            }
        });
        // The divider reads the adapter's list of module adapters.
        pullRefreshRecycleView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
        // Inside a channel, pull-to-refresh is turned off, but onEvent still reloads page 1 when a
        // ColumnRefreshEvent arrives.
        if (inChannel) {
            pullRefreshRecycleView.setRefreshEnabled(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baidu_news_info_flow;
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public View getHeaderView() {
        return null;
    }

    public BaiduNewsInfoFlowFragment() {
    }

    @Override
    public void applySkinModule(com.qianfanyun.skinlibrary.bean.config.Module module) {

    }

    @Override
    public void onDestroy() {
        // Drops the subscription made in initViews so bus events stop reaching this fragment once
        // it is destroyed.
        if (MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Resets the list to page 1 and reloads only the feed. Column info is not fetched again, so
     * the page-1 head comes from the earlier cachedEntity.
     */
    public void onEvent(ColumnRefreshEvent event) {
        pullRefreshRecycleView.setmPage(1);
        loadInfoFlowPage(1);
    }

    @Override
    public void stopRefresh() {
        pullRefreshRecycleView.stopRefresh();
    }

    @Override
    public int getContentHeight() {
        // View.getMeasuredHeight gives 0 until the list has been measured.
        return pullRefreshRecycleView.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    /**
     * The feed is requested only from onSuc, so a failed column request leaves the list in its
     * failed state without any feed call.
     */
    public final void requestColumnInfo() {
        ApiClient.create(InfoFlowApi.class).getColumnData(columnId, channelId, 1, 0, "").enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                // The column's content type replaces any earlier sourceType and becomes the Baidu
                // source type for every later page.
                sourceType = entity.getData().getExt().getContent_type();
                cachedEntity = entity;
                floatEntrance = FloatEntranceHelper.parse(entity.getData().getExt().getFloat_btn(), getContext(BaiduNewsInfoFlowFragment.this));
                // In a channel, the entrance is posted on the bus for the enclosing page;
                // otherwise it is shown in this fragment's own floatContainer.
                if (isInChannel(BaiduNewsInfoFlowFragment.this)) {
                    MyApplication.getBus().post(new FloatEntranceEvent(floatEntrance));
                } else {
                    FloatEntranceHelper.show(floatEntrance, floatContainer);
                }
                loadFeedPage(BaiduNewsInfoFlowFragment.this, pullRefreshRecycleView.getmPage());
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                // Both transport failures and non-success return codes pass the server's ret code
                // to the list.
                pullRefreshRecycleView.onLoadFailed(ret);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                pullRefreshRecycleView.onLoadFailed(ret);
            }
        });
    }

    /**
     * The page is carried by BaseSettingCallback. TokenCallback, built around such a callback,
     * calls loadBaiduPage with that same page once it has a token.
     */
    public final void loadInfoFlowPage(int page) {
        TaskExecutor.getInstance().requestBaseSetting(new BaseSettingCallback(BaiduNewsInfoFlowFragment.this, page));
    }

    /**
     * Needs a token already obtained through TokenCallback; sourceType must be set beforehand
     * because it goes into the request parameters.
     */
    public void loadBaiduPage(int page, String token) {
        BaiduInfoFlowParameter parameter = new BaiduInfoFlowParameter();
        parameter.setParmer(MyApplication.mContext, page, sourceType, 10);
        ApiClient.createBaiduService(BaiduApi.class).getInfoFlow(token, parameter).enqueue(new Callback<BaseResult<BaiduInfoData>>() {

            @Override
            public void onResponse(Call<BaseResult<BaiduInfoData>> call, Response<BaseResult<BaiduInfoData>> response) {
                // The loading indicator is dismissed on any HTTP response, before the body is
                // checked.
                loadingView.dismissLoadingView();
                // Anything other than HTTP 200 with a body and data is treated like a transport
                // failure, and both report code 200 to the list.
                if (response.code() == 200 && response.body() != null && response.body().data != null) {
                    BaiduInfoData baiduInfoData = response.body().data;
                    // 请求到的数据为空处理
                    if (pullRefreshRecycleView.getmPage() == 1 && (response.body().data.getItems() == null || response.body().data.getItems().size() == 0)) {
                        loadingView.dismissLoadingView();
                        if (isInChannel(BaiduNewsInfoFlowFragment.this)) {
                            // In a channel, the empty view is withheld while the parent
                            // ChannelFragment is loading more; the cast requires that parent type.
                            if (!((ChannelFragment) getParentFragment()).isLoadingMore()) {
                                loadingView.showEmpty(false);
                                loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retry reloads the list's current page with the current
                                        // sourceType.
                                        loadFeedPage(BaiduNewsInfoFlowFragment.this, pullRefreshRecycleView.getmPage());
                                    }
                                });
                            }
                        } else {
                            loadingView.showEmpty(false);
                            loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadFeedPage(BaiduNewsInfoFlowFragment.this, pullRefreshRecycleView.getmPage());
                                }
                            });
                        }
                        // Returning here skips setData, so the empty view stays up instead of an
                        // empty list.
                        return;
                    }
                    loadingView.dismissLoadingView();
                    // Impressions are reported for the whole page before conversion; a failed
                    // report does not affect display.
                    reportShowDc(baiduInfoData.getItems());
                    BaseEntity<ModuleDataEntity.DataEntity> infoEntity = convertToEntity(baiduInfoData.getItems());
                    pullRefreshRecycleView.setData(infoEntity);
                } else {
                    pullRefreshRecycleView.onLoadFailed(200);
                }
            }

            @Override
            public void onFailure(Call<BaseResult<BaiduInfoData>> call, Throwable t) {
                pullRefreshRecycleView.onLoadFailed(200);
            }
        });
    }

    /**
     * Sends one request per non-empty show URL and ignores every response; null lists and empty
     * strings are skipped.
     */
    public final void reportShowDc(List<BaiduInfoItem> baiduInfoList) {
        if (baiduInfoList != null) {
            for (BaiduInfoItem baiduInfoItem : baiduInfoList) {
                List<String> showDcList = baiduInfoItem.showDc;
                if (showDcList != null) {
                    for (String baiduInfoItemShowDc : showDcList) {
                        if (!StringUtils.isEmpty(baiduInfoItemShowDc)) {
                            ApiClient.createBaiduService(BaiduApi.class).requestUrl(baiduInfoItemShowDc).enqueue(new Callback<Void>() {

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
        }
    }

    /**
     * Wraps the items as a successful response (ret 0, text "success") so setData can treat them
     * like any server page.
     */
    public final BaseEntity<ModuleDataEntity.DataEntity> convertToEntity(List<BaiduInfoItem> baiduInfoList) {
        BaseEntity<ModuleDataEntity.DataEntity> baseEntity = new BaseEntity();
        baseEntity.setRet(0);
        baseEntity.setText("success");
        ModuleDataEntity.DataEntity dataEntity = new ModuleDataEntity.DataEntity();
        // Only page 1 carries over the column head, so it heads the list once and is not repeated
        // on later pages.
        if (pullRefreshRecycleView.getmPage() == 1) {
            // 只有第一次刷新的时候把原来的数据传过来
            if (cachedEntity != null) {
                dataEntity.setHead(cachedEntity.getData().getHead());
            }
        }
        List<ModuleItemEntity> feed = new ArrayList<ModuleItemEntity>();
        if (baiduInfoList != null) {
            for (BaiduInfoItem baiduInfoItem : baiduInfoList) {
                ModuleItemEntity moduleItemEntity = new ModuleItemEntity();
                moduleItemEntity.setLine(2);
                // Stays -1 only if no item-type branch below matches.
                int type = -1;
                InfoFlowListEntity infoFlowListEntity = null;
                // Item types map to layouts: no image 111, one image 112, three images 113, video
                // 114.
                if (baiduInfoItem.getItemType() == BaiduInfoItem.NOIMAGE) {
                    type = 111;
                    infoFlowListEntity = new InfoFlowListEntity();
                    infoFlowListEntity.setInfo_flow_id(baiduInfoItem.id);
                    infoFlowListEntity.setTitle_tag_text(baiduInfoItem.catInfo.getName());
                    infoFlowListEntity.setTitle(baiduInfoItem.title);
                    infoFlowListEntity.setDesc(baiduInfoItem.source);
                    // A readCounts of 120 gives the label "120阅读".
                    infoFlowListEntity.setPublishState(baiduInfoItem.readCounts + "阅读");
                    infoFlowListEntity.setTime_text(baiduInfoItem.getUpdateTime());
                }
                if (baiduInfoItem.getItemType() == BaiduInfoItem.ONEIMAGE) {
                    type = 112;
                    infoFlowListEntity = new InfoFlowListEntity();
                    infoFlowListEntity.setInfo_flow_id(baiduInfoItem.id);
                    infoFlowListEntity.setTitle_tag_text(baiduInfoItem.catInfo.getName());
                    infoFlowListEntity.setTitle(baiduInfoItem.title);
                    infoFlowListEntity.setDesc(baiduInfoItem.source);
                    infoFlowListEntity.setPublishState(baiduInfoItem.readCounts + "阅读");
                    infoFlowListEntity.setTime_text(baiduInfoItem.getUpdateTime());
                    // The attachment count equals the number of image URLs; three URLs give
                    // attach_num 3 and three attachments holding those URLs in order.
                    infoFlowListEntity.setAttach_num(baiduInfoItem.images.size());
                    List<InfoFlowEntity.AttacheEntity> attaches = new ArrayList<>();
                    for (String url : baiduInfoItem.images) {
                        InfoFlowEntity.AttacheEntity attacheEntity = new InfoFlowEntity.AttacheEntity();
                        attacheEntity.setUrl(url);
                        attaches.add(attacheEntity);
                    }
                    infoFlowListEntity.setAttaches(attaches);
                }
                if (baiduInfoItem.getItemType() == BaiduInfoItem.THREEIMAGE) {
                    type = 113;
                    infoFlowListEntity = new InfoFlowListEntity();
                    infoFlowListEntity.setInfo_flow_id(baiduInfoItem.id);
                    infoFlowListEntity.setTitle_tag_text(baiduInfoItem.catInfo.getName());
                    infoFlowListEntity.setTitle(baiduInfoItem.title);
                    infoFlowListEntity.setDesc(baiduInfoItem.source);
                    infoFlowListEntity.setPublishState(baiduInfoItem.readCounts + "阅读");
                    infoFlowListEntity.setTime_text(baiduInfoItem.getUpdateTime());
                    infoFlowListEntity.setAttach_num(baiduInfoItem.images.size());
                    List<InfoFlowEntity.AttacheEntity> attaches = new ArrayList<>();
                    for (String url : baiduInfoItem.images) {
                        InfoFlowEntity.AttacheEntity attacheEntity = new InfoFlowEntity.AttacheEntity();
                        attacheEntity.setUrl(url);
                        attaches.add(attacheEntity);
                    }
                    infoFlowListEntity.setAttaches(attaches);
                }
                if (baiduInfoItem.getItemType() == BaiduInfoItem.VIDEO) {
                    type = 114;
                    infoFlowListEntity = new InfoFlowListEntity();
                    infoFlowListEntity.setInfo_flow_id(baiduInfoItem.id);
                    infoFlowListEntity.setTitle_tag_text(baiduInfoItem.catInfo.getName());
                    infoFlowListEntity.setTitle(baiduInfoItem.title);
                    infoFlowListEntity.setDesc(baiduInfoItem.source);
                    // Video items show the play count instead of the read count, such as 5000
                    // giving "5000播放".
                    infoFlowListEntity.setPublishState(baiduInfoItem.extend.video.play_counts + "播放");
                    infoFlowListEntity.setTime_text(baiduInfoItem.getUpdateTime());
                    List<InfoFlowEntity.AttacheEntity> attaches = new ArrayList<>();
                    BaiduInfoVideo baiduInfoVideo = baiduInfoItem.extend.video;
                    InfoFlowEntity.AttacheEntity attacheEntity = new InfoFlowEntity.AttacheEntity();
                    // A video has a single attachment: the big picture URL with width and height
                    // left at 0.
                    attacheEntity.setUrl(baiduInfoItem.getBigPicUrl());
                    attacheEntity.setWidth(0);
                    attacheEntity.setHeight(0);
                    attaches.add(attacheEntity);
                    infoFlowListEntity.setAttaches(attaches);
                    infoFlowListEntity.setPlay_button(1);
                    // A duration of 95 gives "95s".
                    infoFlowListEntity.setVideo_time(baiduInfoVideo.duration + "s");
                }
                // These fields are set for every type: the Baidu-flow flag, the detail URL, and
                // the click and show URL lists.
                infoFlowListEntity.setFromBaiduFlow(true);
                infoFlowListEntity.setBaidu_flow_url(baiduInfoItem.detailUrl);
                infoFlowListEntity.setClickDc(baiduInfoItem.clickDc);
                infoFlowListEntity.setShowDc(baiduInfoItem.showDc);
                moduleItemEntity.setType(type);
                // fastjson turns the entity into a generic JSONObject, which is the form
                // ModuleItemEntity stores as its data.
                moduleItemEntity.setData((JSONObject) JSON.toJSON(infoFlowListEntity));
                feed.add(moduleItemEntity);
            }
        }
        dataEntity.setFeed(feed);
        baseEntity.setData(dataEntity);
        return baseEntity;
    }
}
