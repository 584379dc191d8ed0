/*
 * Shows a countdown module as one row: an optional header, a countdown timer and a two-column grid
 * of linked items below them. show_title decides which layout is inflated and which view type is
 * returned, so the titled and untitled forms never share holders. Binding computes the time left
 * until end_time. Once that is zero or less, or when the running timer completes, the adapter
 * passes itself to its AdapterRefresher. Each grid cell shows a title, an icon and an optional
 * badge chosen by subscript. A tap opens the item's link and reports the click.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.infoflowmodule.commonview.ModuleTopView.CountDownModuleTopView;
import com.bravanix.forum.activity.infoflowmodule.viewholder.BaseView;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.bravanix.forum.wedgit.divider.BottomGridDivider;
import com.bravanix.forum.wedgit.divider.CountDownItemDecoration;
import com.qianfanyun.qfui.countdown.EasyCountDownTextureView;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.qianfanyun.qfui.rlayout.RTextView;

import app.forum.core.activity.infoflow.common.topview.ModuleTopConfig;
import lib.forum.core.util.StatisticsUtil;
import lib.forum.core.util.StringResUtil;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.base.image.ImageLoader;

public class InfoFlowCountDownAdapter extends QfModuleAdapter<InfoFlowCountDownEntity, BaseView> {


    public Context context;
    public InfoFlowCountDownEntity entity;
    /**
     * Receives this adapter when the countdown has already ended at bind time, or when it finishes
     * while on screen; what a refresh then does is left to the implementer.
     */
    public AdapterRefresher listener;

    public InfoFlowCountDownAdapter(Context context, InfoFlowCountDownEntity entity, AdapterRefresher listener) {
        this.context = context;
        this.entity = entity;
        this.listener = listener;
    }


    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // One row holds the header, the timer and the whole item grid.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The two show_title cases get distinct view types because onCreateViewHolder inflates
        // different layouts for them. This stops RecyclerView from reusing a titled holder for an
        // untitled module, or the reverse.
        if (entity.show_title == 0) {
            return 1035;
        } else {
            return 1034;
        }
    }

    @Override
    public InfoFlowCountDownEntity getEntity() {
        return entity;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must test the same condition as getItemViewType and bindViewHolder. Bind looks up
        // R.id.count_down only in the untitled layout and R.id.top only in the titled one.
        if (entity.show_title == 0) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_info_flow_count_down_no_title, parent, false);
            return new BaseView(inflate);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_info_flow_count_down, parent, false);
            return new BaseView(inflate);
        }

    }

    @Override
    public void bindViewHolder(@NonNull final BaseView holder, final int position, final int offsetTotal) {

        EasyCountDownTextureView countDown;
        // Without a title the timer is a view of its own in the row. With a title it sits inside
        // the CountDownModuleTopView, which is configured first and then asked for its timer.
        if (entity.show_title == 0) {
            countDown = holder.getView(R.id.count_down);
        } else {

            CountDownModuleTopView topView = holder.getView(R.id.top);

            ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();
            builder.setTitle(entity.title);
            builder.setShowTitle(entity.show_title);
            builder.setDescStatus(entity.desc_status);
            builder.setDescContent(entity.desc_content);
            builder.setDirect(entity.desc_direct);
            topView.setConfig(builder.build());

            countDown = topView.getEasyCountDownTextureView();

        }

        // end_time is scaled by 1000 to compare with System.currentTimeMillis, so it is read as
        // seconds. For example, an end 90 seconds from now gives time = 90000 and the timer runs,
        // while a past end gives time <= 0. If end_time is an int, the long literal keeps the
        // multiplication from overflowing.
        long time = entity.end_time * 1000L - System.currentTimeMillis();
        if (time <= 0) {
            countDown.setVisibility(View.GONE);
            // An expired countdown hides the timer and asks the owner to refresh, all from inside
            // bindViewHolder.
            listener.refreshAdapter(InfoFlowCountDownAdapter.this);
        } else {
            countDown.setVisibility(View.VISIBLE);
            // The remaining time is computed again here rather than reusing time, so it can be a
            // few milliseconds smaller than the value just checked.
            countDown.setTime(entity.end_time * 1000L - System.currentTimeMillis());
            countDown.setEasyCountDownListener(new EasyCountDownTextureView.EasyCountDownListener() {

                @Override
                public void onCountDownTimeError() {
                }

                @Override
                public void onCountDownStop(long countdown) {

                }

                @Override
                public void onCountDownStart() {
                    countDown.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCountDownCompleted() {
                    // When the running timer reaches zero, the owner is asked to refresh, the same
                    // call made for a countdown that has already expired at bind time.
                    listener.refreshAdapter(InfoFlowCountDownAdapter.this);
                }
            });
        }

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);

        // A recycled holder keeps its old decorations, so they are dropped here before one of the
        // two decoration types below is added.
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }

        // Both branches use a two-column grid and bind cells the same way. They differ only in the
        // decoration and the cell layout: CountDownItemDecoration without a title, a white
        // BottomGridDivider built with a 15 dp value with one.
        if (entity.show_title == 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.addItemDecoration(new CountDownItemDecoration());
            BaseQuickAdapter<InfoFlowCountDownEntity.ItemsBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<InfoFlowCountDownEntity.ItemsBean, BaseViewHolder>(R.layout.item_info_flow_count_down_item_with_no_title, entity.items) {

                @Override
                public void convert(@NonNull BaseViewHolder baseViewHolder, final InfoFlowCountDownEntity.ItemsBean item) {

                    baseViewHolder.setText(R.id.tv_title, item.title);
                    // Concatenating with "" turns a null icon into the text "null", so the loader
                    // never receives null.
                    ImageLoader.load(baseViewHolder.getView(R.id.simpleDraweeView), "" + item.icon);
                    SimpleDraweeView iv_type = baseViewHolder.getView(R.id.iv_type);
                    RTextView iv_number = baseViewHolder.getView(R.id.iv_type_number);

                    // subscript picks the corner badge. 0 and any unlisted value hide both badge
                    // views; 1 and 2 show a bundled icon; 3 loads subscript_icon through
                    // ImageLoader; 4 shows subscript_content as a number. Every branch sets the
                    // visibility of both views, so a recycled cell never keeps the badge of a
                    // previous item.
                    int subscript = item.subscript;
                    if (subscript == 0) {
                        iv_type.setVisibility(View.GONE);
                        iv_number.setVisibility(View.GONE);
                    } else if (subscript == 1) {
                        iv_type.setVisibility(View.VISIBLE);
                        iv_number.setVisibility(View.GONE);
                        iv_type.setImageResource(R.mipmap.new_green_icon);
                    } else if (subscript == 2) {
                        iv_type.setVisibility(View.VISIBLE);
                        iv_number.setVisibility(View.GONE);
                        iv_type.setImageResource(R.mipmap.hot_red_icon);
                    } else if (subscript == 3) {
                        iv_type.setVisibility(View.VISIBLE);
                        iv_number.setVisibility(View.GONE);
                        ImageLoader.load(iv_type, "" + item.subscript_icon);
                    } else if (subscript == 4) {
                        iv_type.setVisibility(View.GONE);
                        iv_number.setVisibility(View.VISIBLE);
                        // subscript_content is parsed with Long.valueOf, and counts above 99 are
                        // capped: "120" shows as "99+", while "42" shows as "42". A null or
                        // non-decimal value throws NumberFormatException.
                        if (Long.valueOf(item.subscript_content) > 99) {
                            iv_number.setText("99+");
                        } else {
                            iv_number.setText(item.subscript_content);
                        }
                    } else {
                        iv_type.setVisibility(View.GONE);
                        iv_number.setVisibility(View.GONE);
                    }

                    baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the item's direct link with need_login passed through. It then
                            // reports the click with offsetTotal, the row offset captured when
                            // this module was bound.
                            StringResUtil.openLink(context, item.direct, item.need_login);
                            StatisticsUtil.reportClick(
                                    2104,
                                    0,
                                    offsetTotal,
                                    0);
                        }
                    });
                }
            };
            recyclerView.setAdapter(baseQuickAdapter);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.addItemDecoration(new BottomGridDivider(Color.parseColor("#ffffff"), StringResUtil.dp2px(context, 15.0f), 0, 0, 2));
            BaseQuickAdapter<InfoFlowCountDownEntity.ItemsBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<InfoFlowCountDownEntity.ItemsBean, BaseViewHolder>(R.layout.item_info_flow_count_down_item, entity.items) {

                @Override
                public void convert(@NonNull BaseViewHolder baseViewHolder, final InfoFlowCountDownEntity.ItemsBean item) {

                    baseViewHolder.setText(R.id.tv_title, item.title);
                    ImageLoader.load(baseViewHolder.getView(R.id.simpleDraweeView), "" + item.icon);
                    SimpleDraweeView iv_type = baseViewHolder.getView(R.id.iv_type);
                    RTextView iv_number = baseViewHolder.getView(R.id.iv_type_number);

                    // Badge rules, the 99+ cap and the click handling are identical to the
                    // untitled branch above.
                    int subscript = item.subscript;
                    if (subscript == 0) {
                        iv_type.setVisibility(View.GONE);
                        iv_number.setVisibility(View.GONE);
                    } else if (subscript == 1) {
                        iv_type.setVisibility(View.VISIBLE);
                        iv_number.setVisibility(View.GONE);
                        iv_type.setImageResource(R.mipmap.new_green_icon);
                    } else if (subscript == 2) {
                        iv_type.setVisibility(View.VISIBLE);
                        iv_number.setVisibility(View.GONE);
                        iv_type.setImageResource(R.mipmap.hot_red_icon);
                    } else if (subscript == 3) {
                        iv_type.setVisibility(View.VISIBLE);
                        iv_number.setVisibility(View.GONE);
                        ImageLoader.load(iv_type, "" + item.subscript_icon);
                    } else if (subscript == 4) {
                        iv_type.setVisibility(View.GONE);
                        iv_number.setVisibility(View.VISIBLE);
                        if (Long.valueOf(item.subscript_content) > 99) {
                            iv_number.setText("99+");
                        } else {
                            iv_number.setText(item.subscript_content);
                        }
                    } else {
                        iv_type.setVisibility(View.GONE);
                        iv_number.setVisibility(View.GONE);
                    }

                    baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StringResUtil.openLink(context, item.direct, item.need_login);
                            StatisticsUtil.reportClick(
                                    2104,
                                    0,
                                    offsetTotal,
                                    0);
                        }
                    });
                }
            };
            recyclerView.setAdapter(baseQuickAdapter);
        }

    }

    /**
     * Implemented by whoever owns this adapter; refreshAdapter receives the countdown adapter
     * itself as a DelegateAdapter.Adapter.
     */
    public interface AdapterRefresher {
        void refreshAdapter(DelegateAdapter.Adapter adapter);
    }
}
