/*
 * Binds a single classified entry (a ClassifyItemEntity) into one row of a vlayout module list,
 * showing title, address, price, tags, first image, a category badge, a pin-or-time label and a
 * done icon. getItemCount fixes the row count at one, onCreateViewHolder inflates the price row
 * layout, and bindViewHolder fills it. The title turns grey once the row has been tapped in this
 * adapter or the entity reports itself clicked. A tap opens the entry's direct target, posts a
 * ClassifyItemClickedEvent on the application bus, re-binds the row and reports the click to
 * StatisticsUtil.
 */
package com.bravanix.forum.classify.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bravanix.forum.MyApplication;
import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.classify.entity.ClassifyItemEntity;
import com.bravanix.forum.classify.entity.VarInListEntity;
import com.bravanix.forum.wedgit.UserLevelLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import app.utils.text.StringUtils;
import app.forum.core.event.classify.ClassifyItemClickedEvent;
import lib.forum.core.util.StringResUtil;
import lib.forum.core.util.StatisticsUtil;
import app.forum.core.widget.drawable.TextTagDrawable;

public class SecondHouseAdapter extends QfModuleAdapter<ClassifyItemEntity, BaseViewHolder> {
    /**
     * The one entry this adapter renders; the click listener reads its link, direct target and
     * info id only at tap time.
     */
    private ClassifyItemEntity item;
    private Context context;
    //判断是否点击过
    private boolean clicked = false;

    public SecondHouseAdapter(Context context, ClassifyItemEntity item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public void bindViewHolder(@NonNull final BaseViewHolder holder, final int position, final int offsetTotal) {
        try {
            VarInListEntity varInListEntity = item.getVarInList();
            // A null VarInListEntity skips title, address, price, tags and image, leaving those
            // views as they were, but binding still continues with the category badge below.
            if (varInListEntity != null) {
                holder.setText( R.id.tv_content, varInListEntity.getTitle().getVal());
                // Dark (color_333333) only while both flags are false; either one set gives grey
                // (color_8e8e8e).
                if(!clicked && !item.isClicked()){
                    holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_333333));
                }else{
                    holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_8e8e8e));
                }
                holder.setText( R.id.tv_location, varInListEntity.getAddress().getVal());
                holder.setText( R.id.tv_price, varInListEntity.getPrice().getVal());
                UserLevelLayout userLayout = holder.getView( R.id.userLayout);
                // Tags need to be present and non-empty; otherwise the layout goes INVISIBLE,
                // which keeps its space in the row, unlike GONE.
                if (varInListEntity.getTags() != null && varInListEntity.getTags().getVal().size() > 0) {
                    userLayout.setVisibility(View.VISIBLE);
                    // The second argument is true exactly when getRedpackage() is non-null.
                    userLayout.setTags(varInListEntity.getTags().getVal(), item.getRedpackage() != null, false);
                } else {
                    userLayout.setVisibility(View.INVISIBLE);
                }
                SimpleDraweeView smvImage = holder.getView( R.id.smv_image);
                if (varInListEntity.getImages() != null && varInListEntity.getImages().getVal().size() > 0) {
                    // Only the first image is used; with no images or an empty URL setImageURI is
                    // not called, so the view keeps what it already showed.
                    if (!StringUtils.isEmpty(varInListEntity.getImages().getVal().get(0).getUrl())) {
                        smvImage.setImageURI(varInListEntity.getImages().getVal().get(0).getUrl());
                    }
                }
            }

            // Sits outside the null check above, and getCategory() is dereferenced directly, so a
            // missing category throws and is caught at the end.
            if (!StringUtils.isEmpty(item.getCategory().getName())) {
                holder.getView( R.id.iv_tag).setVisibility(View.VISIBLE);
                // Builds a badge with the category name in white on the configured main colour,
                // then sizes it to its intrinsic width and height.
                TextTagDrawable mIconDrawable = new TextTagDrawable(context, item.getCategory().getName(), Color.WHITE, ConfigHelper.getColorMainInt(context), true);
                mIconDrawable.setBounds(0, 0, mIconDrawable.getIntrinsicWidth(), mIconDrawable.getIntrinsicHeight());
                holder.getView( R.id.iv_tag).setBackgroundDrawable(mIconDrawable);
            } else {
                holder.getView( R.id.iv_tag).setVisibility(View.GONE);
            }
            TextView tvSetTop = holder.getView(R.id.tv_set_top);
            // A pinned entry shows the fixed label 置顶 in color_ffa103 in place of the operate
            // time; an unpinned one shows the time in color_999999.
            if (item.isTop_effective()) {
                tvSetTop.setText("置顶");
                tvSetTop.setTextColor(context.getResources().getColor(R.color.color_ffa103));
            } else {
                if (!StringUtils.isEmpty(item.getOperate_time())) {
                    tvSetTop.setText(item.getOperate_time());
                    tvSetTop.setTextColor(context.getResources().getColor(R.color.color_999999));
                } else {
                    // Clears any earlier label; the text colour is left as it was.
                    tvSetTop.setText("");
                }
            }
            ImageView ivDone = holder.getView( R.id.iv_done);
            // Only a done value of exactly 1 shows the icon; 0 or any other value hides it.
            if(item.getDone() == 1){
                ivDone.setVisibility(View.VISIBLE);
            }else {
                ivDone.setVisibility(View.GONE);
            }
            // Each bind replaces the previous listener, so the captured holder, position and
            // offsetTotal are those of the latest bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link only decides whether the tap acts; the target actually opened is
                    // getDirect().
                    if (!StringUtils.isEmpty(item.getLink())) {
                        // When isFastClick reports true the tap ends here, so nothing is opened,
                        // flagged, posted or reported.
                        if (StringResUtil.isFastClick()){
                            return;
                        }
                        StringResUtil.openLink(context, item.getDirect(), false);
                        // Set before the re-bind so the colour check at the top of bindViewHolder
                        // picks grey from now on.
                        clicked = true;
                        MyApplication.getBus().post(new ClassifyItemClickedEvent(item.getInfo_id()));
                        holder.setTextColor( R.id.tv_content, ContextCompat.getColor(context, R.color.color_8e8e8e));
                        notifyItemChanged(position);
                        // Reported last, with this adapter's module type, the info id twice and
                        // the offsetTotal received by the bind that set this listener.
                        StatisticsUtil.reportClick(getModuleType(), item.getInfo_id(), offsetTotal, item.getInfo_id());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, because each adapter instance wraps exactly one entry.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 316;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while parent still
        // supplies its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify_price, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ClassifyItemEntity getEntity() {
        return item;
    }
}
