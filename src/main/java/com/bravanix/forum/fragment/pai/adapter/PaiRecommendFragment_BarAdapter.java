/*
 * Shows recommended posts, one row per entry. Each row has the author's avatar and name, plus
 * either a cover image or the post text. Tapping the avatar opens the person's home with a "uid"
 * extra. Tapping the cover or the text opens post detail with an "id" extra. Binding runs inside a
 * try/catch that prints any exception, so a failing row is left partly bound instead of ending the
 * bind.
 */
package com.bravanix.forum.fragment.pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.My.PersonHomeActivity;
import com.bravanix.forum.activity.Pai.PaiDetailActivity;
import com.bravanix.forum.entity.pai.PaiRecommendEntity;

import app.utils.text.StringUtils;
import lib.base.image.ImageLoader;
import core.forum.app.util.Placeholders;

import java.util.List;
import java.util.Random;


/**
 * 话圈推荐
 */

public class PaiRecommendFragment_BarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backs the rows; the item count is its size, so it must not be null.
     */
    public List<PaiRecommendEntity.DataEntity.BarEntity> bars;
    public Context context;

    public PaiRecommendFragment_BarAdapter(List<PaiRecommendEntity.DataEntity.BarEntity> bars, Context context) {
        this.bars = bars;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return bars.size();
    }

    /**
     * Created lazily on the first cover bind and then reused to choose placeholder images.
     */
    public Random random;
    public LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, because RecyclerView attaches item
        // views itself.
        View view = inflater.inflate(R.layout.item_pai_recommend_bar, parent, false);
        return new BarViewHolder(view);
    }

    public static class BarViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView head;
        public TextView content;
        public TextView name;
        public SimpleDraweeView cover;

        public BarViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_bar_content);
            cover = itemView.findViewById(R.id.sdv_image);
            head = itemView.findViewById(R.id.sdv_bar_head);
            name = itemView.findViewById(R.id.tv_bar_name);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Only BarViewHolder instances are bound; any other holder is left untouched.
            if (holder instanceof BarViewHolder) {
                final BarViewHolder bHolder = (BarViewHolder) holder;
                final PaiRecommendEntity.DataEntity.BarEntity bar = bars.get(position);
                // The "" + concatenation turns a null nickname into the text "null" instead of
                // throwing. The same applies to the avatar URI below.
                bHolder.name.setText("" + bar.getNickname());

                ImageLoader.load(bHolder.head, Uri.parse("" + bar.getAvatar()));
                bHolder.head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", "" + bar.getUser_id());
                        context.startActivity(intent);
                    }
                });


                // An empty cover selects text mode: the cover is hidden and the text is shown and
                // clickable. Otherwise the cover is shown and the text is hidden. Each branch sets
                // both visibilities because holders are reused across rows of either mode.
                if (StringUtils.isEmpty(bar.getCover())) {
                    bHolder.cover.setVisibility(View.GONE);
                    bHolder.content.setVisibility(View.VISIBLE);
                    bHolder.content.setText("" + bar.getContent());
                    bHolder.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PaiDetailActivity.class);
                            intent.putExtra("id", "" + bar.getId());
                            context.startActivity(intent);
                        }
                    });
                } else {
                    bHolder.cover.setVisibility(View.VISIBLE);
                    bHolder.content.setVisibility(View.GONE);

                    if (random == null)
                        random = new Random();

                    GenericDraweeHierarchy hierarchy = bHolder.cover.getHierarchy();
                    // nextInt(7) yields an index from 0 to 6, so Placeholders.drawables needs at
                    // least seven entries. The same drawable serves as both placeholder and
                    // failure image.
                    Drawable placeImg = Placeholders.drawables[random.nextInt(7)];
                    hierarchy.setPlaceholderImage(placeImg);
                    hierarchy.setFailureImage(placeImg);
                    bHolder.cover.setImageURI(Uri.parse("" + bar.getCover()));
                    bHolder.cover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PaiDetailActivity.class);
                            intent.putExtra("id", "" + bar.getId());
                            context.startActivity(intent);
                        }
                    });

                }
            }

        } catch (Exception e) {
            // Any exception during the bind is only printed.
            e.printStackTrace();
        }
    }


}
