/*
 * Splits one gift list into pages of eight. Each page is a new RecyclerView with a four-column
 * grid that binds only its slice of the list. instantiateItem adds the page view and returns that
 * same view as the page's key, so isViewFromObject compares identity and destroyItem removes the
 * view. The list is read on each call and not copied here, so the page count follows changes to it
 * only after notifyDataSetChanged.
 */
package com.bravanix.forum.activity.My.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.entity.gift.GiftDialogApiEntity;

import java.util.List;

/**
 * The VIP gifts in pages of two rows of four.
 */
public class VipGiftViewpagerAdapter extends PagerAdapter {
    private static final int PER_ROW = 4;
    private static final int PER_PAGE = 2 * PER_ROW;

    private final Context context;
    private final List<GiftDialogApiEntity.Gift> gifts;

    public VipGiftViewpagerAdapter(Context context, List<GiftDialogApiEntity.Gift> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public int getCount() {
        // Rounds up: 17 gifts give (17 + 7) / 8 = 3 pages, and 0 gifts give 0 pages.
        return (gifts.size() + PER_PAGE - 1) / PER_PAGE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int page) {
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, PER_ROW));
        grid.setAdapter(new BaseQuickAdapter<GiftDialogApiEntity.Gift, BaseViewHolder>(R.layout.item_vip_gift,
                gifts.subList(page * PER_PAGE, Math.min(gifts.size(), (page + 1) * PER_PAGE))) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, GiftDialogApiEntity.Gift gift) {
                helper.setImageUrl(R.id.sdv_gift, gift.getIcon()).setText(R.id.tv_gift_name, gift.getName());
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
}
