/*
 * Renders one ad card in a vlayout info-flow list from the single stored QfAdEntity: title, start
 * date, description or view count, an optional ad tag, and a wide image whose height follows the
 * screen width. bindViewHolder fills the card, and the nested ScaleCallback places the image
 * inside its view using the offset given to the constructor. Tapping the ad tag opens a popup
 * whose button detaches this adapter from the caller's list and the DelegateAdapter, so that path
 * needs the five-argument constructor. Tapping the image opens the entity's link and sends two
 * click reports.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bravanix.forum.R;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.QfAdEntity;
import com.bravanix.forum.entity.common.CommonAttachEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.facebook.drawee.drawable.ScalingUtils;
import lib.forum.core.util.StatisticsUtil;
import lib.forum.core.util.StringResUtil;
import base.app.core.widget.drawable.DescTagDrawable;

import java.util.List;

public class InfoFlowScreenAdapter extends QfModuleAdapter<QfAdEntity, InfoFlowScreenAdapter.ScreenViewHolder> {

    private Context context;
    private LayoutHelper helper;
    /**
     * Set to 1 by the constructor and not changed afterwards, so the adapter yields exactly one
     * row.
     */
    private int itemCount = 0;
    private QfAdEntity entity;
    private LayoutInflater inflater;
    /**
     * Handed to each ScaleCallback as its offsetRatio; 0 keeps plain focus-based vertical
     * placement.
     */
    private int offset;
    /**
     * These stay null with the three-argument constructor; the popup's close button relies on them
     * to detach this adapter.
     */
    private DelegateAdapter delegateAdapter;
    private List<QfModuleAdapter> adapters;
    /**
     * Built on the first ad bind and only updated with the label and tag colour afterwards, so
     * rebinding reuses one drawable per adapter.
     */
    private DescTagDrawable adTagDrawable;

    public InfoFlowScreenAdapter(Context context, QfAdEntity entity,int offset) {
        this.context = context;
        helper = new LinearLayoutHelper();
        itemCount = 1;
        this.entity = entity;
        this.offset = offset;
        inflater = LayoutInflater.from(context);
    }

    public InfoFlowScreenAdapter(Context context, QfAdEntity entity, int offset, DelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        this(context, entity, offset);
        this.delegateAdapter = delegateAdapter;
        this.adapters = adapters;
    }

    @Override
    public int getItemViewType(int position) {
        return 503;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public ScreenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScreenViewHolder(inflater.inflate(R.layout.item_info_flow_screen, parent, false));
    }

    @Override
    public boolean onItemExposed(ScreenViewHolder holder, QfAdEntity entity) {
        StatisticsUtil.reportShow(
                this.entity.getAd_id(),
                "4_3",
                this.entity.getName()
        );
        return true;
    }

    @Override
    public void bindViewHolder(@NonNull ScreenViewHolder holder, int position, int offsetTotal) {
        if (entity == null){
            return;
        }
        holder.nameView.setText(entity.getName());
        holder.timeView.setText(entity.getStart_date());
        // For a placed ad the description goes in the user line and the read count is hidden;
        // otherwise the tag is hidden and the view count fills the user line.
        if (entity.getShow_ad() == 1){
            //投放信息
            holder.tagView.setVisibility(View.VISIBLE);
            if (adTagDrawable == null) {
                adTagDrawable = new DescTagDrawable(context, entity.getAd_id(), "广告", entity.getAd_tag_color());
            } else {
                adTagDrawable.update("广告", entity.getAd_tag_color());
            }
            holder.tagView.setImageDrawable(adTagDrawable);
            // Each tap inflates a fresh popup, which is focusable through the last constructor
            // argument and closes on an outside touch.
            holder.tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    View popView = LayoutInflater.from(context).inflate(R.layout.close_ad_popwindow, null);
                    TextView tvCopy = popView.findViewById(R.id.tv_copy);
                    final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setTouchable(true); // 设置弹出窗口可点击
                    popupWindow.setOutsideTouchable(true); // 设置弹出窗口外部区域可触摸
                    //获取锚点控件在屏幕上的位置
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    //在控件下方偏左显示
                    popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - StringResUtil.dp2px(context, 60f), location[1] + view.getHeight() + StringResUtil.dp2px(context, 10f));
                    tvCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            // Drops this adapter from the caller's list first and then from the
                            // DelegateAdapter, which removes its row from the rendered list.
                            adapters.remove(InfoFlowScreenAdapter.this);
                            delegateAdapter.removeAdapter(InfoFlowScreenAdapter.this);
                        }
                    });
                }
            });
            holder.userView.setText(entity.getDesc());
            holder.readNumView.setVisibility(View.GONE);
        }else {
            holder.tagView.setVisibility(View.GONE);
            // TextUtils.isEmpty treats null and "" alike, so either one hides the read-count
            // field.
            if (!TextUtils.isEmpty(entity.getDesc())){
                holder.readNumView.setVisibility(View.VISIBLE);
                holder.readNumView.setText(entity.getDesc());
                holder.userView.setText(entity.getView_num());
            }else {
                holder.readNumView.setVisibility(View.GONE);
                holder.userView.setText(entity.getView_num());
            }
        }

        // Only the first attachment is used; when there is none, the image view keeps its earlier
        // size, picture and click listener.
        if (entity.getAttach() != null && entity.getAttach().size() > 0 && entity.getAttach().get(0) != null) {
            CommonAttachEntity attachEntity = entity.getAttach().get(0);
            ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
            // Screen width minus 28 dp, times 292/694 in integer math: 1080 px wide at 3x density
            // gives (1080 - 84) * 292 / 694 = 419 px.
            layoutParams.height = (StringResUtil.getScreenWidth(context) - StringResUtil.dp2px(context, 14 + 14)) * 292 / 694;
            holder.imageView.setLayoutParams(layoutParams);
            holder.imageView.setImageURI(Uri.parse(attachEntity.getUrl()));
            holder.imageView.getHierarchy().setActualImageScaleType(new ScaleCallback(offset));
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the entity's direct link, then reports the click twice: once with ad
                    // type and id, once with id and name.
                    StringResUtil.openLink(context,entity.getDirect(),false);
                    StatisticsUtil.reportAdClick(context,
                            entity.getAd_type(),
                            "4_3",
                            String.valueOf(entity.getAd_id())
                    );
                    StatisticsUtil.reportAdClickDetail(
                            entity.getAd_id(),
                            "4_3",
                            entity.getName()
                    );
                }
            });
        }

    }

    /**
     *  自定义矩阵变化的处理
     */
    public class ScaleCallback implements ScalingUtils.ScaleType {

        /**
         * 焦点超出范围时使用的偏移量，0 表示不偏移
         */
        int offsetRatio;

        public ScaleCallback(int offset) {
            offsetRatio = offset;
        }

        /**
         * Scales the image by one factor on both axes and returns the matrix. If matching the
         * parent's height needs the larger factor, the image is scaled to that height and shifted
         * sideways by focusX; otherwise it is scaled to the width and placed vertically by focusY.
         */
        @Override
        public Matrix getTransform(Matrix m, Rect parent, int imgWidth, int imgHeight,
                                    float focusX, float focusY) {
            float dx = 0, scaleX = parent.width() / (float) imgWidth,//水平方向缩放比例
                    dy = 0, scaleY = parent.height() / (float) imgHeight;//垂直方向缩放比例
            if (scaleY > scaleX) {// 按高度缩放，水平方向按焦点裁剪
                scaleX = scaleY;
                float scaledWidth = imgWidth * scaleX;
                // Parent 1000x400 at left 0 with a 1000x200 image gives scale 2 and scaled width
                // 2000; focusX 0.5 yields max(min(500 - 1000, 0), -1000) = -500, and focusX 0
                // yields 0.
                dx = parent.left + Math.max(Math.min(parent.width() * 0.5f - focusX * scaledWidth, 0), parent.width() - scaledWidth);
                dy=parent.top;
            } else {
                dx=parent.left;
                // A nonzero offsetRatio only changes focusY outside 0..1: with offsetRatio 100,
                // focusY 1.5 puts the image's bottom edge at 100 * (2 - 1.5) = 50 px, and focusY
                // -0.5 puts its top edge 50 px down.
                if(0!=offsetRatio){
                    if(focusY>1){
                        dy=-imgHeight * scaleX + offsetRatio*(2.0f-focusY);
                    }else if(focusY<0){
                        dy=-offsetRatio*focusY;
                    }else{
                        dy=(parent.height() - imgHeight * scaleX)*focusY;
                    }
                }else{
                    // With offsetRatio 0, a parent 400 tall and an image scaled to 1000 tall,
                    // focusY 0.5 gives dy = (400 - 1000) * 0.5 = -300.
                    dy=(parent.height() - imgHeight * scaleX)*focusY;
                }
            }

            scaleY = scaleX;
            m.setScale(scaleX,scaleY);

            // The translation is applied after the scale; each offset gets 0.5 added and is then
            // truncated to int.
            m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));

            return m;
        }
    }

    public static class ScreenViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView,nameView,userView;
        public ImageView tagView;
        public SimpleDraweeView imageView;
        public TextView readNumView;

        public ScreenViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            nameView = itemView.findViewById(R.id.tv_name);
            userView = itemView.findViewById(R.id.tv_user);
            tagView = itemView.findViewById(R.id.imv_tag);
            readNumView = itemView.findViewById(R.id.tv_read_num);
            imageView = itemView.findViewById(R.id.simpleDraweeView);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return helper;
    }

    @Override
    public QfAdEntity getEntity() {
        return entity;
    }

}
