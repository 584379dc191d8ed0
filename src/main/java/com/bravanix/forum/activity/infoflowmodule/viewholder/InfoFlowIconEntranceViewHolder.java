package com.bravanix.forum.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bravanix.forum.R;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowIconEntranceEntity;

import java.util.ArrayList;
import java.util.List;

import lib.base.image.ImageLoader;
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
        int perRow = Math.max(1, entity.getItem_per_row());
        int perPage = entity.getRow_num() > 0 ? entity.getRow_num() * perRow : Math.max(1, items.size());
        int rows = (Math.min(perPage, items.size()) + perRow - 1) / perRow;
        viewPager.getLayoutParams().height = rows * context.getResources().getDimensionPixelSize(R.dimen.icon_entrance_row_height);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return (items.size() + perPage - 1) / perPage;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int page) {
                RecyclerView grid = new RecyclerView(context);
                grid.setLayoutManager(new GridLayoutManager(context, perRow));
                grid.setRecycledViewPool(pool);
                grid.setAdapter(new IconAdapter(context, items.subList(page * perPage, Math.min(items.size(), (page + 1) * perPage))));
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

    private static class IconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Context context;
        private final List<InfoFlowIconEntranceEntity.Item> items;

        IconAdapter(Context context, List<InfoFlowIconEntranceEntity.Item> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_ICON;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_icon_entrance, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            InfoFlowIconEntranceEntity.Item item = items.get(position);
            ImageLoader.load(holder.itemView.findViewById(R.id.sdv_icon), item.getIcon());
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
            holder.itemView.findViewById(R.id.msg_tip).setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> StringResUtil.openLink(context, item.getDirect(), item.getNeed_login()));
        }
    }
}
