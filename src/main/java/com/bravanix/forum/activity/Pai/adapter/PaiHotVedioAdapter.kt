/*
 * Binds InfoFlowPaiHotEntity posts into cards with a cover image, author, text and a like button,
 * and keeps its list in step with the views. convertEntities parses raw ModuleItemEntity data into
 * entities, which addItems appends and replaceItems swaps in, each followed by a notify call.
 * convert wires every card's like button to a new LikeClickListener. sendLikeRequest sends the
 * like call with a LikeRequestCallback that restores the count and flag on failure.
 * updateLikeState and setLikedState change an item's state from outside, and the companion gives
 * other classes static access to the context and the request.
 */
package com.bravanix.forum.activity.Pai.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.bravanix.forum.R
import com.bravanix.forum.activity.My.PersonHomeActivity
import com.bravanix.forum.activity.infoflowmodule.viewholder.BaseView
import com.bravanix.forum.entity.infoflowmodule.InfoFlowPaiHotEntity
import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemEntity
import com.bravanix.forum.entity.my.UserTagEntity
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter
import com.qianfanyun.skinlibrary.helper.ConfigHelper

import lib.base.image.ImageLoader
import app.base.network.ApiClient
import lib.base.ui.drawable.DrawableTintUtil
import app.forum.common.api.VideoListApi
import lib.core.app.util.ContentTextUtil
import lib.forum.core.util.StringResUtil
import lib.core.app.util.json.JsonUtils

import java.util.Random

/**
 * items is passed to BaseQuickAdapter as its data, and each method here that changes it follows
 * with a notify call.
 */
class PaiHotVedioAdapter(
    layoutId: Int,
    val items: ArrayList<InfoFlowPaiHotEntity>
) : BaseQuickAdapter<InfoFlowPaiHotEntity, BaseView>(layoutId, items) {
    /**
     * Placeholder and failure colours for cover images. convert picks one at random on each bind,
     * so a card's colour can change when it is rebound.
     */
    val colorResIds = intArrayOf(
        R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4,
        R.color.color_5, R.color.color_6, R.color.color_7, R.color.color_8
    )

    fun addItems(data: List<ModuleItemEntity>?) {
        // The new rows start at the old size: with 10 existing items and 4 parsed ones, positions
        // 10 to 13 are notified.
        val beginPos: Int = items.size
        items.addAll(convertEntities(data))
        notifyItemRangeInserted(beginPos, convertEntities(data).size)
    }

    /**
     * ModuleItemEntity -> InfoFlowPaiHotEntity
     */
    fun convertEntities(data: List<ModuleItemEntity>?): List<InfoFlowPaiHotEntity> {
        // Null or empty input gives an empty list rather than null, so callers can add it
        // directly.
        if (data == null || data.isEmpty()) return arrayListOf()

        // Each entity's getData() is parsed as JSON into one InfoFlowPaiHotEntity, keeping input
        // order. The non-null cast throws if parsing yields null.
        return arrayListOf<InfoFlowPaiHotEntity>().also { list ->
            data.forEach { entity ->
                list.add(JsonUtils.parseObject(entity.getData(), InfoFlowPaiHotEntity::class.java) as InfoFlowPaiHotEntity)
            }
        }
    }

    fun replaceItems(data: List<ModuleItemEntity>?) {
        // Replaces the whole list and rebinds every row, unlike addItems, which only notifies the
        // inserted range.
        items.clear()
        items.addAll(convertEntities(data))
        notifyDataSetChanged()
    }

    fun findPositionById(pid: Int): Int {
        // Linear scan that returns the first index whose id equals pid, or -1 when none does.
        // updateLikeState relies on that -1.
        for (i in items.indices) if (pid == items[i].id) return i
        return -1
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseView, item: InfoFlowPaiHotEntity) = with(holder) {
        val thumbBtn = holder.getView<LinearLayout>(R.id.ll_zan)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val tvLikeCount = holder.getView<TextView>(R.id.tv_zan_num)

        val likeImageView = holder.getView<ImageView>(R.id.imv_zan)
        val imageView = holder.getView<SimpleDraweeView>(R.id.simpleDraweeView)
        val hierarchy = imageView.hierarchy
        val randomPosition: Int = Random().nextInt(colorResIds.size)
        hierarchy.setPlaceholderImage(colorResIds[randomPosition])
        hierarchy.setFailureImage(colorResIds[randomPosition])
        // Cover sizing uses only the first attachment. A null or empty list goes to the else
        // branch.
        if (item.attaches != null && item.attaches.size > 0) {
            var ratio =
                item.attaches[0].width * 1.0f / item.attaches[0].height

            // maxRatio is the widest aspect ratio allowed: half of (screen width minus 35dp),
            // divided by 116dp. With a 1080px screen at density 2, (1080 − 70) / 2 = 505, and 505
            // / 232 ≈ 2.18.
            val maxRatio =
                (StringResUtil.getScreenWidth(mContext) - StringResUtil.dp2px(
                    mContext,
                    35.0f
                )) / 2 * 1.0f / StringResUtil.dp2px(
                    mContext,
                    116.0f
                )
            // An 800x200 cover (ratio 4.0) is narrowed to ≈2.18, and a 100x500 cover (0.2) is
            // raised to 0.33 on the next line, so the cell's shape stays within those bounds.
            if (ratio > maxRatio) ratio = maxRatio
            //这个是约束，宽高比的限制
            if (ratio < 0.33f) ratio = (0.33).toFloat()
            imageView.aspectRatio = ratio

            // Same cell width as in maxRatio, so Fresco decodes at display size: 505px wide and
            // 505 / 2.18 ≈ 231px high in the example above.
            val itemWidth = (StringResUtil.getScreenWidth(mContext) - StringResUtil.dp2px(mContext, 35f)) / 2 * 1.0f

            val request =
                ImageRequestBuilder.newBuilderWithSource(Uri.parse("" + item.attaches[0].url))
            request.setResizeOptions(ResizeOptions(itemWidth.toInt(), (itemWidth / ratio).toInt()))
            val decodeOptionsBuilder = ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>()
            // Only the first frame of an animated image is decoded, so covers show as still
            // images.
            decodeOptionsBuilder.setForceStaticImage(true)
            val requestOption = decodeOptionsBuilder.build()
            request.setImageDecodeOptions(requestOption)
            val imageRequest = request.build()
            val controllerBuilder: PipelineDraweeControllerBuilder = Fresco.getDraweeControllerBuilderSupplier().get()
                .setImageRequest(imageRequest)
            imageView.setController(controllerBuilder.build())
            // Only a type 2 attachment shows the duration label from video_time. Every other case
            // hides the label, so a recycled holder does not keep an old one.
            if (item.getAttaches().get(0).getType() == 2) {
                holder.setText(R.id.tv_video, item.video_time)
                holder.setVisible(R.id.tv_video, true)
            } else {
                holder.setVisible(R.id.tv_video, false)
            }
        } else {
            holder.setVisible(R.id.tv_video, false)
            ImageLoader.loadResized(imageView, "", 300, 300)
        }


        val iconImg: SimpleDraweeView = holder.getView(R.id.sdv_head)
        // Avatar, name and the iv_friend badge are set only when an author is present; avatar and
        // username here are read from that author object.
        item.getAuthor()?.run {

            //设置用户头像
            ImageLoader.load(iconImg, Uri.parse("" + avatar))
            iconImg.setOnClickListener {
                val intent = Intent(mContext, PersonHomeActivity::class.java)
                // The uid is passed to PersonHomeActivity as a String extra.
                intent.putExtra("uid", "" + item.getAuthor().getUid())
                mContext.startActivity(intent)
            }
            //设置用户名称
            holder.setText(R.id.tv_name, username)

            val userTagEntity: UserTagEntity = item.getAuthor().getTags()
            // The badge shows only when is_join_meet is exactly 1.
            if (userTagEntity.getIs_join_meet() == 1) {
                holder.setVisible(R.id.iv_friend, true)
            } else {
                holder.setVisible(R.id.iv_friend, false)
            }
        }
        //是否点赞
        tvLikeCount.text = "" + item.like_num.toString()
        if (!item.hasLiked()) {
            likeImageView.setImageResource(R.mipmap.icon_home_like_white)
        } else {
            // A liked item shows the pressed icon, tinted with the theme's main colour.
            likeImageView.setImageDrawable(
                DrawableTintUtil.tint(
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_like_small_pressed),
                    ConfigHelper.getColorMainInt(mContext)
                )
            )
        }
        holder.setVisible(R.id.ll_zan, true)
        // A new listener on each bind ties the button to this row's current item and views, so a
        // recycled holder does not act on its previous item.
        holder.getView<View>(R.id.ll_zan).setOnClickListener(
            LikeClickListener(
                this@PaiHotVedioAdapter,
                holder,
                item,
                likeImageView,
                thumbBtn,
                tvLikeCount
            )
        )
        imageView.setClickable(true)
        imageView.setOnClickListener {
            StringResUtil.openLink(mContext, item.direct, false)
        }
        tvContent.text = ContentTextUtil.formatText(mContext, tvContent, item.content)
        val string = ContentTextUtil.formatContent(
            mContext,
            tvContent,
            "" + item.content,
            "" + item.content,
            false,
            null,
            0,
            0,
            false
        )
        tvContent.text = string

        // Tapping anywhere on the card opens the same item.direct link as tapping the cover.
        itemView.setOnClickListener {
            StringResUtil.openLink(mContext, item.direct, false)
        }


    }

    fun sendLikeRequest(
        pid: Int, clickedView: LinearLayout?, countText: TextView, previousCount: String,
        item: InfoFlowPaiHotEntity
    ) {
        // The view stays disabled until LikeRequestCallback.onAfter enables it again. A null
        // clickedView throws here, before any request is sent.
        clickedView!!.isEnabled = false
        val pcApi: VideoListApi = ApiClient.create(VideoListApi::class.java)
        // enqueue runs the call asynchronously. Its result reaches the UI only through the
        // callback, which gets previousCount so it can restore the count on failure.
        pcApi.requestLike("" + pid, 0, 2)
            .enqueue(
                LikeRequestCallback(
                    countText, previousCount, item, clickedView
                )
            )
    }

    fun setLikedState(position: Int, state: Int) {
        // position must be a valid index into items; the whole list is then rebound.
        items[position].setIs_liked(state)
        notifyDataSetChanged()
    }

    fun updateLikeState(pid: Int, add: Boolean) {
        // An unknown pid is ignored. Otherwise the flag and the count move together: like_num 5
        // with add true becomes is_liked 1 and like_num 6, and with add false becomes is_liked 0
        // and like_num 4.
        val position: Int = findPositionById(pid)
        if (position >= 0) {
            var likeNum: Int = items[position].like_num
            if (add) {
                items[position].setIs_liked(1)
                likeNum++
            } else {
                items[position].setIs_liked(0)
                likeNum--
            }
            items[position].like_num = likeNum
            notifyDataSetChanged()
        }
    }

    companion object {
        @JvmStatic
        fun getAdapterContext(adapter: PaiHotVedioAdapter): Context {
            return adapter.mContext
        }

        /**
         * Forwards its arguments unchanged to sendLikeRequest, so view must not be null here
         * either.
         */
        @JvmStatic
        fun requestLikeFor(
            adapter: PaiHotVedioAdapter,
            pid: Int,
            view: LinearLayout?,
            textView: TextView,
            previousCount: String,
            item: InfoFlowPaiHotEntity
        ) {
            adapter.sendLikeRequest(pid, view, textView, previousCount, item)
        }
    }
}
