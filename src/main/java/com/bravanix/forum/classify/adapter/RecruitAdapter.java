/*
 * Binds a single classified entry (a ClassifyItemEntity) into one row of a vlayout module list,
 * showing its position, payment, company, tags, pin marker, operate time and done icon.
 * getItemCount fixes the row count at one, onCreateViewHolder inflates the recruit row layout, and
 * bindViewHolder fills it from the entry's VarInListEntity. The position text turns grey once the
 * row has been tapped in this adapter or the entity reports itself clicked. A tap opens the
 * entry's direct target, posts a ClassifyItemClickedEvent on the application bus and re-binds the
 * row.
 */
package com.bravanix.forum.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bravanix.forum.MyApplication;
import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.classify.entity.ClassifyItemEntity;
import com.bravanix.forum.classify.entity.VarInListEntity;
import com.bravanix.forum.wedgit.UserLevelLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import app.utils.text.StringUtils;
import app.forum.core.event.classify.ClassifyItemClickedEvent;
import lib.forum.core.util.StringResUtil;

public class RecruitAdapter extends QfModuleAdapter<ClassifyItemEntity, BaseViewHolder> {
    /**
     * The one entry this adapter renders; both binding and the click listener read it, the
     * listener only at tap time.
     */
    private ClassifyItemEntity item;
    /**
     * Used to inflate the row, resolve colours and strings, and open the link.
     */
    private Context context;
    //判断是否点击过
    private boolean clicked = false;

    public RecruitAdapter(Context context, ClassifyItemEntity item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public void bindViewHolder(@NonNull final BaseViewHolder holder, final int position, final int offsetTotal) {
        try {
            // None of the getX() calls below is null-checked, so a missing field throws, is caught
            // at the end, and leaves the later views as they were.
            VarInListEntity varInListEntity = item.getVarInList();
            holder.setText( R.id.tv_position, varInListEntity.getPosition().getVal());
            // Dark (color_333333) only while both flags are false; either one set gives grey
            // (color_8e8e8e).
            if(!clicked && !item.isClicked()){
                holder.setTextColor(R.id.tv_position, ContextCompat.getColor(context, R.color.color_333333));
            }else{
                holder.setTextColor(R.id.tv_position, ContextCompat.getColor(context, R.color.color_8e8e8e));
            }
            // An empty payment falls back to the discuss_personally string rather than showing a
            // blank price.
            if (StringUtils.isEmpty(varInListEntity.getPayment().getVal())) {
                holder.setText( R.id.tv_price, context.getResources().getString(R.string.discuss_personally));
            } else {
                holder.setText( R.id.tv_price, varInListEntity.getPayment().getVal());
            }
            UserLevelLayout ullTag = holder.getView( R.id.ull_tag);
            // Tags become null when the tags field is absent; the second argument is true exactly
            // when getRedpackage() is non-null.
            ullTag.setTags(varInListEntity.getTags()!=null? varInListEntity.getTags().getVal():null, item.getRedpackage() != null, false);
            holder.setText( R.id.tv_company, varInListEntity.getCompany().getVal());
            TextView tvSetTop = holder.getView(R.id.tv_set_top);
            if (item.isTop_effective()) {
                tvSetTop.setVisibility(View.VISIBLE);
            } else {
                tvSetTop.setVisibility(View.GONE);
            }
            holder.setText( R.id.tv_time, item.getOperate_time());
            ImageView ivDone = holder.getView( R.id.iv_done);
            // Only a done value of exactly 1 shows the icon; 0 or any other value hides it.
            if(item.getDone() == 1){
                ivDone.setVisibility(View.VISIBLE);
            }else {
                ivDone.setVisibility(View.GONE);
            }
            // Each bind replaces the previous listener, so the captured holder and position are
            // those of the latest bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link only decides whether the tap acts; the target actually opened is
                    // getDirect().
                    if (!StringUtils.isEmpty(item.getLink())) {
                        // When isFastClick reports true the tap ends here, so nothing is opened,
                        // flagged or posted.
                        if (StringResUtil.isFastClick()){
                            return;
                        }
                        StringResUtil.openLink(context, item.getDirect(), false);
                        // Set before the re-bind so the colour check at the top of bindViewHolder
                        // picks grey from now on.
                        clicked = true;
                        MyApplication.getBus().post(new ClassifyItemClickedEvent(item.getInfo_id()));
                        // Greys the text at once; the re-bind triggered next keeps it grey through
                        // the clicked flag.
                        holder.setTextColor( R.id.tv_position, ContextCompat.getColor(context, R.color.color_8e8e8e));
                        notifyItemChanged(position);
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify_recruit, parent, false);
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
