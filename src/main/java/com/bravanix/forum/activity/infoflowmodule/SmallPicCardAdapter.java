/*
 * Binds a list of small-picture cards and can place each card's image on either side of its text.
 * Each card shows a main image resized to 400 by 400, a title, a description and an optional
 * corner badge. setItems replaces the list and stores the image side and page index.
 * onBindViewHolder passes the image side to the holder's layoutParts and sends the page index with
 * each click report. Badge codes 1 and 4 go away after a successful link open: the click marks the
 * item's id, sets its code to 0 and rebinds that row so both badge views are hidden.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowSmallPicCardEntity;

import lib.base.image.ImageLoader;
import lib.forum.core.util.StatisticsUtil;
import common.core.app.util.ItemClickRecorder;
import lib.forum.core.util.StringResUtil;

import java.util.ArrayList;
import java.util.List;

public class SmallPicCardAdapter extends RecyclerView.Adapter<SmallPicCardAdapter.SmallPicCardViewHolder> {
    /**
     * The adapter owns this list: setItems copies the given items into it and never keeps the
     * caller's list, so later changes to the caller's list show up only after another setItems
     * call.
     */
    public List<InfoFlowSmallPicCardEntity.ItemsBean> items = new ArrayList<>();
    /**
     * A value of 1 puts the image at the start with the text to its right; any other value puts
     * the image at the end.
     */
    public int imagePosition;
    public Context context;
    public int pageIndex;

    public SmallPicCardAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns the same fixed view type, so onCreateViewHolder ignores viewType and
        // always inflates the same layout.
        return 1032;
    }

    @Override
    public int getItemCount() {
        // items starts as an empty list and setItems never reassigns it, so the null branch only
        // matters if a caller replaces the public field.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SmallPicCardViewHolder holder, int position) {
        final InfoFlowSmallPicCardEntity.ItemsBean item = items.get(position);

        ImageLoader.loadResized(holder.mainImage,item.getIcon(),400,400);
        holder.titleView.setText(item.getTitle());
        holder.descView.setText(item.getDesc());

        // The badge code chooses which of the two badge views to show. Every branch sets the
        // visibility of both views, because recycled holders would otherwise keep the previous
        // row's badge. For example, code 4 with an id not yet marked as clicked shows
        // subscriptText with subscript_content and hides subscriptImage.
        switch (item.getSubscript()){
            case 1:
                if (!StringResUtil.hasClicked(item.getId()))  {
                    //是否点击过，没点击过显示
                    holder.subscriptImage.setVisibility(View.VISIBLE);
                    ImageLoader.loadResource(context,holder.subscriptImage,R.mipmap.icon_subscript_latest_green);
                }else {
                    holder.subscriptImage.setVisibility(View.GONE);
                }

                holder.subscriptText.setVisibility(View.GONE);
                break;

            case 2:
                holder.subscriptImage.setVisibility(View.VISIBLE);
                ImageLoader.loadResource(context,holder.subscriptImage,R.mipmap.icon_subscript_most_popular_red);
                holder.subscriptText.setVisibility(View.GONE);
                break;

            case 3:
                holder.subscriptImage.setVisibility(View.VISIBLE);
                // Code 3 loads the badge from the item's own subscript_icon at 400 by 400, whereas
                // codes 1 and 2 use bundled mipmap resources.
                ImageLoader.loadResized(holder.subscriptImage,item.getSubscript_icon(),400,400);
                holder.subscriptText.setVisibility(View.GONE);
                break;
            case 4:
                if (!StringResUtil.hasClicked(item.getId())){
                    //是否点击过，没点击过显示
                    holder.subscriptText.setVisibility(View.VISIBLE);
                    holder.subscriptText.setText(item.getSubscript_content());
                }else {
                    holder.subscriptText.setVisibility(View.GONE);
                }
                holder.subscriptImage.setVisibility(View.GONE);
                break;
            // This branch covers code 0 and any unknown code.
            default:
                //未设置角标 + 0
                holder.subscriptImage.setVisibility(View.GONE);
                holder.subscriptText.setVisibility(View.GONE);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated fast taps return here, before the link opens or anything is recorded.
                if (StringResUtil.isFastClick()){
                    return;
                }
                // Only a status of 0 clears the badge. The click record and statistics report
                // below run whatever the status is.
                int status = StringResUtil.openLink(context, item.getDirect(), item.getNeed_login());
                if (status == 0){
                    if (item.getSubscript()== 1 || item.getSubscript() == 4){
                        StringResUtil.markClicked(item.getId());
                        // Once the bean's code is 0, the rebind falls into the default branch and
                        // hides both badge views.
                        item.setSubscript(0);
                        // position is the value captured when this row was bound, not read again
                        // at click time.
                        notifyItemChanged(position);
                    }
                }
                ItemClickRecorder.getInstance().record(item.getId());
                // pageIndex is the value stored by the most recent setItems call.
                StatisticsUtil.reportClick(2042,0,pageIndex,item.getId());
            }
        });

        // Layout runs on every bind because a recycled holder keeps the layout params from its
        // previous bind.
        holder.layoutParts(imagePosition);
    }

    @NonNull
    @Override
    public SmallPicCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SmallPicCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_small_pic_card, parent,false));
    }

    public void setItems(List<InfoFlowSmallPicCardEntity.ItemsBean> items, int imagePosition, int pageIndex) {
        this.items.clear();
        // The items argument must not be null, because addAll throws on null.
        this.items.addAll(items);
        this.imagePosition = imagePosition;
        this.pageIndex = pageIndex;
        // A full refresh is used because the list, the image side and the page index may all have
        // changed.
        notifyDataSetChanged();
    }

    public class SmallPicCardViewHolder extends BaseViewHolder {
        public TextView titleView;
        public TextView descView;
        public LinearLayout textPart;

        public SimpleDraweeView mainImage;
        public ConstraintLayout imagePart;

        public SimpleDraweeView subscriptImage;
        public TextView subscriptText;

        public SmallPicCardViewHolder(View itemView) {
            super(itemView);
            titleView = getView(R.id.tv_title);
            descView = getView(R.id.tv_description);

            textPart = getView(R.id.ll_text_part);

            mainImage = getView(R.id.sdv_main);

            subscriptImage = getView(R.id.sdv_subscript);
            subscriptText = getView(R.id.tv_subscript);

            imagePart = getView(R.id.cl_image_part);
        }

        /**
         * Both parts' layout params are cast to RelativeLayout.LayoutParams, so both parts must
         * sit in a RelativeLayout. Each branch adds one side rule and removes the opposite one, so
         * a recycled holder that switches sides is not left with conflicting rules.
         */
        public final void layoutParts(int imagePosition) {
            RelativeLayout.LayoutParams imgpartLayoutParams = (RelativeLayout.LayoutParams) imagePart.getLayoutParams();
            RelativeLayout.LayoutParams textPartLayoutParams = (RelativeLayout.LayoutParams) textPart.getLayoutParams();

            if (imagePosition == 1){
                imgpartLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                imgpartLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                imagePart.setLayoutParams(imgpartLayoutParams);

                textPartLayoutParams.addRule(RelativeLayout.RIGHT_OF,R.id.cl_image_part);
                // This sets an 8dp left margin, converted to pixels for the screen density, as a
                // gap between the image and the text.
                textPartLayoutParams.setMargins(StringResUtil.dp2px(context, 8.0f),0,0,0);
                textPartLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
                textPart.setLayoutParams(textPartLayoutParams);
            }else {
                imgpartLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                imgpartLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
                imagePart.setLayoutParams(imgpartLayoutParams);

                textPartLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                textPartLayoutParams.removeRule(RelativeLayout.RIGHT_OF);
                // The margins are reset so the text does not keep the gap from an earlier bind
                // that placed the image at the start.
                textPartLayoutParams.setMargins(0,0,0,0);
                textPart.setLayoutParams(textPartLayoutParams);

            }
        }
    }
}
