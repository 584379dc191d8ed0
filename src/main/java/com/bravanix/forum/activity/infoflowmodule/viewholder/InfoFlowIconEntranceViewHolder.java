/*
 * Splits the entrance list into pages of perPage icons. A PagerAdapter creates each page on demand
 * as a RecyclerView grid fed a subList of the items. The pager's height is fixed at bind time from
 * the rows the first page needs. All grids draw icon holders from one shared pool under TYPE_ICON.
 */
package com.bravanix.forum.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowIconEntranceEntity;

import java.util.ArrayList;
import java.util.List;

import lib.forum.core.util.StringResUtil;

/**
 * Icon entrances in pages: each page a grid of row_num rows of item_per_row icons, an icon opening its link.
 */
public class InfoFlowIconEntranceViewHolder extends RecyclerView.ViewHolder {
    /** The view type of an icon, shared with the page's other icon grids through its RecycledViewPool. */
    private static final int TYPE_ICON = 1000;

    private final ViewPager viewPager;

    public InfoFlowIconEntranceViewHolder(View itemView) {
        super(itemView);
        viewPager = itemView.findViewById(R.id.viewpager);
    }

    public void bindData(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool pool) {
        List<InfoFlowIconEntranceEntity.Item> items = entity.getItems() == null ? new ArrayList<>() : entity.getItems();
        // An item_per_row below 1 is raised to 1, so the grid span and the divisions below never
        // use zero.
        int perRow = Math.max(1, entity.getItem_per_row());
        // A row_num above 0 caps a page at row_num*perRow icons. Otherwise every item goes on one
        // page, and an empty list still gives 1 to avoid dividing by zero. Example: 10 items, 4
        // per row and 2 rows make pages of 8.
        int perPage = entity.getRow_num() > 0 ? entity.getRow_num() * perRow : Math.max(1, items.size());
        // Rows on the first page, rounded up. In the example, min(8, 10)=8 gives (8+3)/4=2. Five
        // items on one page at 4 per row give 2 rows, and no items give 0, so the pager is 0 high.
        int rows = (Math.min(perPage, items.size()) + perRow - 1) / perRow;
        viewPager.getLayoutParams().height = rows * context.getResources().getDimensionPixelSize(R.dimen.icon_entrance_row_height);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Pages, rounded up: 10 items at 8 a page give (10+7)/8=2, with the second page
                // holding items 8 and 9.
                return (items.size() + perPage - 1) / perPage;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int page) {
                RecyclerView grid = new RecyclerView(context);
                grid.setLayoutManager(new GridLayoutManager(context, perRow));
                grid.setRecycledViewPool(pool);
                grid.setAdapter(new BaseQuickAdapter<InfoFlowIconEntranceEntity.Item, BaseViewHolder>(R.layout.item_icon_entrance,
                        items.subList(page * perPage, Math.min(items.size(), (page + 1) * perPage))) {
                    @Override
                    public int getItemViewType(int position) {
                        // One type for every icon, so holders shared through the pool are only
                        // reused as item_icon_entrance rows.
                        return TYPE_ICON;
                    }

                    @Override
                    protected void convert(@NonNull BaseViewHolder helper, InfoFlowIconEntranceEntity.Item item) {
                        // The msg_tip badge is hidden for every icon bound here.
                        helper.setImageUrl(R.id.sdv_icon, item.getIcon()).setText(R.id.tv_title, item.getTitle()).setVisible(R.id.msg_tip, false);
                        helper.itemView.setOnClickListener(v -> StringResUtil.openLink(context, item.getDirect(), item.getNeed_login()));
                    }
                });
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
    }
}
