/*
 * Shows a paged two-column grid of hot videos for one of three time spans (today, this week, this
 * month), picked from a dropdown title in the tab bar. initData registers for bus events, builds
 * the list, reads dateType and tabType from the arguments that newInstance sets, and starts
 * loadData. Later pages and popup choices call loadData again, with the current page held by
 * refreshRecycleView. The shared dateType field sets the title text, the two spans the popup
 * offers and the request parameter. Like-state events from the bus update single items in the
 * adapter.
 */
package com.bravanix.forum.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bravanix.forum.MyApplication;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.Pai.adapter.PaiHotVedioAdapter;
import com.bravanix.forum.base.BaseHomeFragment;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.bravanix.forum.util.StaticUtil;
import com.bravanix.forum.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.bean.config.Right;

import app.forum.common.api.VideoListApi;
import lib.app.core.event.pai.PaiVideoEvent;
import lib.app.core.event.ItemChangeEvent;
import lib.forum.core.util.StringResUtil;
import app.base.network.ApiClient;
import lib.base.ui.drawable.DrawableTintUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class Pai_WeekorMonthHotWithChooseFragment extends BaseHomeFragment {
    /**
     * Indexed by dateType 0, 1 and 2, so the order must match the values sent to the server.
     */
    public static final String[] TAB_TITLES = {
            "今日热门",
            "本周热门",
            "本月热门"
    };
    @BindView(R.id.recyclerView)
    public PullRefreshRecycleView refreshRecycleView;
    @BindView(R.id.mainTabBar)
    public MainTabBar mainTabBar;
    /**
     * Stays 0 when no arguments bundle is present; popup clicks overwrite it.
     */
    public int dateType;
    /**
     * Keeps HOME_TAB only when there are no arguments, because newInstance always puts a tabType
     * entry.
     */
    StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE tabType = StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB;
    public PaiHotVedioAdapter adapter;
    public TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai__weekor_month_hot_with_choose;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; onEvent and onEventMainThread receive events
        // only while registered.
        MyApplication.getBus().register(this);
        // Must run before loadData, which reads the page from refreshRecycleView and writes
        // results into the adapter it creates.
        initRecyclerView();
        loadingView.showLoading(true);
        if (getArguments() != null) {
            // newInstance stores the int autoboxed as an Integer, and this cast unboxes it.
            dateType = (int) getArguments().getSerializable("dateType");
            tabType = (StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE) getArguments().getSerializable("tabType");
        }
        loadData(dateType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PaiVideoEvent event) {
        // Guarded because an event could arrive before initRecyclerView has assigned the adapter.
        if (adapter != null) {
            adapter.setLikedState(event.getPosition(), event.getThumb());
        }
    }

    public void onEventMainThread(ItemChangeEvent itemChangeEvent) {
        int thumb = itemChangeEvent.getThumb();
        int position = itemChangeEvent.getPosition();
        // adapter is assigned in initRecyclerView during initData, right after registration.
        adapter.setLikedState(position, thumb);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMainTabBar();
        if (adapter != null) {
            // Rebinds every visible item so like states changed while the fragment was paused are
            // shown.
            adapter.notifyDataSetChanged();
        }
    }

    public void initRecyclerView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the layout manager from moving items between the two columns to
        // close gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        refreshRecycleView.setLayoutManager(layoutManager);
        adapter = new PaiHotVedioAdapter(R.layout.item_home_fragment_topic_content, new ArrayList<>());
        refreshRecycleView.getRecycleView().setBackgroundColor(getContext().getResources().getColor(R.color.color_f2f2f2));
        // Pull-to-refresh is off, so only load-more and the popup choices fetch data.
        refreshRecycleView.setRefreshEnabled(false);
        // The page and pageSize passed to this callback are ignored; loadData reads the page back
        // from refreshRecycleView.
        refreshRecycleView.setAdapter(adapter, (page, pageSize) -> {
            loadData(dateType);
        });
        // The page size is set only on the view; the request itself sends just the page and
        // dateType.
        refreshRecycleView.setmPageSize(20);
        refreshRecycleView.setmPage(1);
    }

    public final void refreshMainTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }

    @Override
    public void onRefreshFinished() {

    }

    public final void loadData(int dateType) {
        ApiClient.create(VideoListApi.class).getHotVideoList(refreshRecycleView.getmPage(), dateType).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                loadingView.dismissLoadingView();
                // Page 1 replaces the list and later pages append. A popup choice resets the page
                // to 1 first, so the new span's results replace the old ones instead of being
                // added after them.
                if (refreshRecycleView.getmPage() == 1) {
                    if (data.getData().getFeed() == null || data.getData().getFeed().size() == 0) {
                        // The empty view is shown, but replaceItems still runs so any old items
                        // are cleared.
                        loadingView.showEmpty();
                    }
                    adapter.replaceItems(data.getData().getFeed());
                } else {
                    adapter.addItems(data.getData().getFeed());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                // Transport failures and non-success return codes (below) both show the failed
                // state with the code.
                loadingView.showFailed(code);

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {

                loadingView.showFailed(code);

            }

            @Override
            public void onAfter() {
                // Runs after every outcome, so the load-more indicator always stops.
                refreshRecycleView.finishRefresh();
            }
        });
    }

    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int dateType, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE tabType) {
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("dateType", dateType);
        arguments.putSerializable("tabType", tabType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void setupTabBar(Module module) {
        if (mainTabBar != null) {
            // The title view exists only while a tab bar is bound; the dropdown click handlers
            // below use this field.
            titleView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_pai_hot_top, null, false);
            int titleColor = Color.BLACK;
            // With no configured module, a default bar is built: a back button that finishes the
            // host Activity (mContext must be one) and one publish entrance on the right that
            // opens the app's own scheme link.
            if (module == null) {
                module = new Module();
                Left left = new Left();
                left.setLeft_option(Left.OPTION_BACK);
                module.setLeft(left);
                mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((Activity) mContext).finish();
                    }
                });
                //右侧为发布按钮
                Right right = new Right();
                List<Entrance> entrances = new ArrayList<>();
                Entrance entrance = new Entrance();
                entrance.setIcon("ic_pai_photo");
                entrance.setTintColor("#666666");
                entrance.setTitle(StringResUtil.getString(R.string.pai_publish));
                entrance.setDirect(StringResUtil.getString(R.string.app_name_pinyin) + "://paipublish");
                entrances.add(entrance);
                right.setFlat_entrances(entrances);
                module.setRight(right);
            } else {
                // Color.parseColor throws IllegalArgumentException if the configured title_color
                // cannot be parsed.
                titleColor = Color.parseColor(module.getCenter().getTitle_color());
            }

            //主题颜色设置
            titleView.setTextColor(titleColor);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_below);
            drawable = DrawableTintUtil.tint(drawable, titleColor);
            // setCompoundDrawables uses the drawable's own bounds, so they must be set here or the
            // arrow is not drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleView.setCompoundDrawables(null, null, drawable, null);
            // A dateType outside 0 to 2 leaves the title text empty.
            switch (dateType) {
                case 0:
                    titleView.setText(TAB_TITLES[0]);
                    break;
                case 1:
                    titleView.setText(TAB_TITLES[1]);
                    break;
                case 2:
                    titleView.setText(TAB_TITLES[2]);
                    break;
            }

            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dateType is read at click time, so the popup always offers the two spans
                    // other than the current one. For example, with dateType 1 it offers indexes 0
                    // and 2.
                    switch (dateType) {
                        case 0:
                            showPopupWindow(titleView, 1, 2);
                            break;
                        case 1:
                            showPopupWindow(titleView, 0, 2);
                            break;
                        case 2:
                            showPopupWindow(titleView, 0, 1);
                            break;
                    }
                }
            });
            mainTabBar.bindModule(module);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            // The title is centered in the bar that bindModule has just filled.
            mainTabBar.addCenterView(titleView, layoutParams);
        }
    }

    public final void showPopupWindow(TextView view, int firstIndex, int secondIndex) {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_hot_with_choose, null);
        TextView tvFirst = popView.findViewById(R.id.tv_first);
        TextView tvSecond = popView.findViewById(R.id.tv_second);
        tvFirst.setText(TAB_TITLES[firstIndex]);
        tvSecond.setText(TAB_TITLES[secondIndex]);
        // The last argument makes the window focusable. Together with the non-null transparent
        // background, a touch outside dismisses it.
        PopupWindow popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(view);
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters: clear the list, reset to page 1 so the response replaces items,
                // and store the span in dateType so later pages and the next popup use it. Then
                // show loading, fetch, and retitle.
                adapter.clearItems();
                refreshRecycleView.setmPage(1);
                dateType = firstIndex;
                loadingView.showLoading(true);
                loadData(firstIndex);
                titleView.setText(TAB_TITLES[dateType]);
                popupWindow.dismiss();
            }
        });
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the first option, for the second index.
                adapter.clearItems();
                refreshRecycleView.setmPage(1);
                dateType = secondIndex;
                loadingView.showLoading(true);
                loadData(secondIndex);
                titleView.setText(TAB_TITLES[dateType]);
                popupWindow.dismiss();
            }
        });
    }
}
