/*
 * Renders a titled image carousel as a single-row module in one of two layouts, chosen by
 * viewStyle. onCreateViewHolder inflates the classic or the big-picture layout, and bindViewHolder
 * must pick the matching bind method by the same viewStyle test, because the two methods look up
 * different views (only the classic one reads mz_indicator). Both bind paths size the carousel
 * container from entity.style, feed entity.items to a BannerViewPager tied to the activity
 * lifecycle, and start it. Tapping a page opens that item's link and reports a click. The context
 * must be a BaseActivity, since binding casts it to Activity and BaseActivity.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.bravanix.forum.activity.infoflowmodule.viewholder.BaseView;
import com.bravanix.forum.base.BaseActivity;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowBigPicBannerEntity;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;

import lib.base.image.ImageLoader;
import app.forum.core.activity.infoflow.common.topview.ModuleTopConfig;
import lib.forum.core.util.StatisticsUtil;
import lib.forum.core.util.StringResUtil;
import lib.ui.banner.adapter.BannerItemBinder;

public class InfoFlowBigPicBannerAdapter extends QfModuleAdapter<InfoFlowBigPicBannerEntity, BaseView> {

    public Context context;
    public InfoFlowBigPicBannerEntity entity;
    //为0时使用经典轮播样式，否则使用大图轮播样式
    public int viewStyle = 1;

    public InfoFlowBigPicBannerAdapter(Context context, InfoFlowBigPicBannerEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for the single row; the same number is passed to reportClick on page
        // taps.
        return 2103;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewStyle == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_big_pic_banner_classic, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_big_pic_banner, parent, false);
        }
        return new BaseView(view);
    }

    @Override
    public void bindViewHolder(@NonNull BaseView holder, int position, int offsetTotal) {
        // The header above the carousel is reconfigured on every bind from the entity's title and
        // description fields.
        ClassicModuleTopView topView = holder.getView(R.id.top);
        ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();
        builder.setTitle(entity.title);
        builder.setShowTitle(entity.show_title);
        builder.setDescStatus(entity.desc_status);
        builder.setDescContent(entity.desc_content);
        builder.setDirect(entity.desc_direct);
        topView.setConfig(builder.build());
        // Uses the same viewStyle test as onCreateViewHolder so the bind method matches the
        // inflated layout.
        if (viewStyle == 0) {
            bindClassicBanner(holder);
        } else {
            bindBannerView(holder);
        }
    }

    /**
     * Classic layout: the container height scales with screen width, plus 15 px, and pages get an
     * indicator.
     */
    public final void bindClassicBanner(@NonNull BaseView holder) {
        BannerViewPager banner = holder.getView(R.id.mz_banner_view_pager);
        NormalIndicator indicator = holder.getView(R.id.mz_indicator);
        RelativeLayout rl_content = holder.getView(R.id.rl_content);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_content.getLayoutParams();
        // The int cast truncates. On a 1080 px wide screen, style 1 gives 1080 / 1.33 + 15 =
        // 827.0, so 827 px, and style 3 gives 1080 / 2.37 + 15 = 470.7, so 470 px. Any other style
        // keeps the current height.
        if (1 == entity.style) {
            params.height = (int) (StringResUtil.getScreenWidth((Activity) context) / 1.33 + 15);
        } else if (2 == entity.style) {
            params.height = (int) (StringResUtil.getScreenWidth((Activity) context) / 1.73 + 15);
        } else if (3 == entity.style) {
            params.height = (int) (StringResUtil.getScreenWidth((Activity) context) / 2.37 + 15);
        }
        rl_content.setLayoutParams(params);

        banner.setPageMargin(StringResUtil.dp2px(context, 5));
        banner.setOffscreenPageLimit(5);
        // Pages are bound with the activity's lifecycle, so the context must be a BaseActivity;
        // each item in entity.items is inflated from the classic page layout and filled by the
        // binder below.
        banner.setPages(
                ((BaseActivity) context).getLifecycle(),
                entity.items,
                R.layout.big_pic_banner_item_classic,
                new BannerItemBinder<InfoFlowBigPicBannerEntity.ItemsBean>() {
                    @Override
                    public void bind(View view, InfoFlowBigPicBannerEntity.ItemsBean data, int position) {
                        SimpleDraweeView simpleDraweeView = view.findViewById(R.id.simpleDraweeView);
                        ImageLoader.load(simpleDraweeView, data.icon + "");
                        TextView tv_title = view.findViewById(R.id.tv_title);
                        tv_title.setText(data.title);
                        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StringResUtil.openLink(context, data.direct, data.need_login);
                                // The holder position is read at tap time, not at bind time; the
                                // index of the tapped page is not reported.
                                StatisticsUtil.reportClick(2103, 0, holder.getAdapterPosition(), 0);
                            }
                        });

                    }
                });
        // Only the classic layout gets an indicator; the big-picture path shows a text counter on
        // each page instead.
        banner.setIndicator(indicator);
        banner.start();
    }


    @Override
    public InfoFlowBigPicBannerEntity getEntity() {
        return entity;
    }

    /**
     * Big-picture layout: fixed container heights of 267, 207 or 153 dp for styles 1, 2 and 3; any
     * other style keeps the current height.
     */
    public final void bindBannerView(@NonNull BaseView holder) {
        BannerViewPager banner = holder.getView(R.id.mz_banner_view_pager);
        RelativeLayout rl_content = holder.getView(R.id.rl_content);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_content.getLayoutParams();
        if (1 == entity.style) {
            params.height = StringResUtil.dp2px(context, 267);
        } else if (2 == entity.style) {
            params.height = StringResUtil.dp2px(context, 207);
        } else if (3 == entity.style) {
            params.height = StringResUtil.dp2px(context, 153);
        }
        rl_content.setLayoutParams(params);

        banner.setPageMargin(StringResUtil.dp2px(context, 5));
        banner.setOffscreenPageLimit(5);
        banner.setPages(
                ((BaseActivity) context).getLifecycle(),
                entity.items,
                R.layout.big_pic_banner_item,
                (view, data, position) -> {
                    SimpleDraweeView simpleDraweeView = view.findViewById(R.id.simpleDraweeView);
                    ImageLoader.load(simpleDraweeView, data.icon + "");
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    TextView tv_number = view.findViewById(R.id.tv_number);
                    View view_show_layer = view.findViewById(R.id.view_show_layer);
                    // show_layer comes from the module entity, not the item, so every page shows
                    // or hides the layer alike.
                    if (entity.show_layer == 1) {
                        view_show_layer.setVisibility(View.VISIBLE);
                    } else {
                        view_show_layer.setVisibility(View.GONE);
                    }
                    // The counter's bottom margin and the title's vertical padding shrink with the
                    // style, as the container height does: 18, 13 and 6 dp of padding for styles 1
                    // to 3. Horizontal padding stays 14 dp left and 74 dp right.
                    RelativeLayout.LayoutParams tv_number_params = (RelativeLayout.LayoutParams) tv_number.getLayoutParams();
                    tv_title.setText(data.title);
                    if (1 == entity.style) {
                        tv_number_params.bottomMargin = StringResUtil.dp2px(context, 18);
                        tv_title.setPadding(StringResUtil.dp2px(context, 14), StringResUtil.dp2px(context, 18), StringResUtil.dp2px(context, 74), StringResUtil.dp2px(context, 18));
                    } else if (2 == entity.style) {
                        tv_number_params.bottomMargin = StringResUtil.dp2px(context, 13);
                        tv_title.setPadding(StringResUtil.dp2px(context, 14), StringResUtil.dp2px(context, 13), StringResUtil.dp2px(context, 74), StringResUtil.dp2px(context, 13));
                    } else if (3 == entity.style) {
                        tv_number_params.bottomMargin = StringResUtil.dp2px(context, 10);
                        tv_title.setPadding(StringResUtil.dp2px(context, 14), StringResUtil.dp2px(context, 6), StringResUtil.dp2px(context, 74), StringResUtil.dp2px(context, 6));
                    }
                    // position is zero-based, so the first of five items shows "1/5".
                    tv_number.setText((position + 1) + "/" + entity.items.size());
                    simpleDraweeView.setOnClickListener(v -> {
                        StringResUtil.openLink(context, data.direct, data.need_login);
                        StatisticsUtil.reportClick(2103, 0, holder.getAdapterPosition(), 0);
                    });
                });
        // Starts without attaching an indicator, unlike the classic path.
        banner.start();
    }

}
