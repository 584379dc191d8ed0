package com.bravanix.forum.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bravanix.forum.R;
import com.bravanix.forum.entity.gift.GiftDialogApiEntity;

import java.util.List;

import lib.base.image.ImageLoader;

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
        return (gifts.size() + PER_PAGE - 1) / PER_PAGE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int page) {
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, PER_ROW));
        grid.setAdapter(new GiftAdapter(gifts.subList(page * PER_PAGE, Math.min(gifts.size(), (page + 1) * PER_PAGE))));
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

    private class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<GiftDialogApiEntity.Gift> pageGifts;

        GiftAdapter(List<GiftDialogApiEntity.Gift> pageGifts) {
            this.pageGifts = pageGifts;
        }

        @Override
        public int getItemCount() {
            return pageGifts.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_gift, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GiftDialogApiEntity.Gift gift = pageGifts.get(position);
            ImageLoader.load(holder.itemView.findViewById(R.id.sdv_gift), gift.getIcon());
            ((TextView) holder.itemView.findViewById(R.id.tv_gift_name)).setText(gift.getName());
        }
    }
}
