/*
 * Completes a like or unlike toggle once its animation ends: it adjusts the shown like count,
 * swaps the icon and flips the item's liked flag, then calls the adapter's like request. The item,
 * holder, icon and views all come from the given LikeClickListener, and isLiked is the state
 * before the toggle, with 1 meaning liked.
 */
package com.bravanix.forum.activity.Pai.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import androidx.core.content.ContextCompat

import com.bravanix.forum.R
import com.qianfanyun.skinlibrary.helper.ConfigHelper

import lib.base.ui.drawable.DrawableTintUtil

class LikeAnimationListener(
    private val clickListener: LikeClickListener,
    private val isLiked: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)

    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val origin = "" + clickListener.item.like_num
        try {
            if (!("${clickListener.item.like_num}".contains("w"))) {
                // For example, like_num 12 with isLiked 1 becomes 11. A non-numeric value throws
                // here, and the catch only logs it, so the icon update below still runs.
                var count = "${clickListener.item.like_num}".toInt()
                if (isLiked == 1) {
                    count--
                } else if (isLiked == 0) {
                    count++
                }
                clickListener.item.like_num = count
                clickListener.holder.setText(R.id.tv_zan_num, "$count")
            }
            //如果是带有w的数值比较大，则直接暂时不进行更改数量，仅仅更改样式
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Values of isLiked other than 0 or 1 leave the icon and flag untouched, but the request
        // below still runs.
        if (isLiked == 1) {
            clickListener.likeIcon.setImageResource(R.mipmap.icon_home_like_white)
            clickListener.item.is_liked = 0
        } else if (isLiked == 0) {
            clickListener.likeIcon.setImageDrawable(
                DrawableTintUtil.tint(
                    ContextCompat.getDrawable(
                        PaiHotVedioAdapter.getAdapterContext(clickListener.adapter),
                        R.mipmap.icon_like_small_pressed
                    ),
                    ConfigHelper.getColorMainInt(PaiHotVedioAdapter.getAdapterContext(clickListener.adapter))
                )
            )
            clickListener.item.is_liked = 1
        }
        // This runs after the local update and receives origin, the count text from before the
        // change.
        PaiHotVedioAdapter.requestLikeFor(
            clickListener.adapter,
            clickListener.item.id,
            clickListener.thumbUpView,
            clickListener.countView,
            origin,
            clickListener.item
        )
    }


}
