/*
 * Handles the server reply to a like request sent by PaiHotVedioAdapter.sendLikeRequest. On
 * failure or an unexpected reply, it puts the count text and like_num back to previousCount, flips
 * is_liked, and redraws the icon to match. On success, it leaves the item as it is. onAfter then
 * makes the clicked view enabled and clickable again.
 */
package com.bravanix.forum.activity.Pai.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bravanix.forum.R
import com.bravanix.forum.base.retrofit.BaseEntity
import com.bravanix.forum.base.retrofit.QfCallback
import com.bravanix.forum.entity.infoflowmodule.InfoFlowPaiHotEntity

import com.qianfanyun.skinlibrary.helper.ConfigHelper

import lib.base.ui.drawable.DrawableTintUtil
import retrofit2.Call

/**
 * 点击点赞或取消点赞的后台请求回调
 */
class LikeRequestCallback(
    private val countText: TextView,
    private val previousCount: String,
    private val item: InfoFlowPaiHotEntity,
    private val clickedView: LinearLayout
) : QfCallback<BaseEntity<Void>?>() {

    override fun onFail(call: Call<BaseEntity<Void>?>, t: Throwable, errorType: Int) {
        // previousCount must be a plain integer string, because toInt throws NumberFormatException
        // otherwise.
        countText.text = previousCount
        item.like_num = previousCount.toInt()
        // Flips the flag between 0 and 1, so an item now at 1 goes back to 0 and one at 0 goes to
        // 1.
        if (item.hasLiked()) {
            item.is_liked = 0
        } else {
            item.is_liked = 1
        }
        showLikeIcon()
    }

    override fun onSuc(baseEntity: BaseEntity<Void>?) {
    }

    override fun onOtherRet(baseEntity: BaseEntity<Void>?, errorType: Int) {
        countText.text = previousCount
        item.like_num = previousCount.toInt()
        if (item.hasLiked()) {
            item.is_liked = 0
        } else {
            item.is_liked = 1
        }
        showLikeIcon()
    }

    /**
     * Undoes the isEnabled = false that sendLikeRequest set before sending.
     */
    override fun onAfter() {
        clickedView.isEnabled = true
        clickedView.isClickable = true
    }

    /** 点赞图标恢复为 item 的点赞状态 */
    private fun showLikeIcon() {
        // The icon is looked up inside clickedView, so that view must contain imv_zan or the !!
        // throws.
        val likeIcon = clickedView.findViewById<ImageView>(R.id.imv_zan)!!
        if (item.hasLiked()) {
            likeIcon.setImageDrawable(
                DrawableTintUtil.tint(
                    ContextCompat.getDrawable(likeIcon.context, R.mipmap.icon_like_small_pressed),
                    ConfigHelper.getColorMainInt(likeIcon.context)
                )
            )
        } else {
            likeIcon.setImageResource(R.mipmap.icon_home_like_white)
        }
    }


}
