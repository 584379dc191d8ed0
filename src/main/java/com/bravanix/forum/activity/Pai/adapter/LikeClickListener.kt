/*
 * Handles taps on a hot-list card's like button: a logged-in user gets the btn_like_click
 * animation on the like icon, while a logged-out user is sent to LoginActivity. When the animation
 * starts, it is given a LikeAnimationListener that holds this listener and the like state read
 * before the tap. PaiHotVedioAdapter.convert creates a new one on each bind, and passes the same
 * ll_zan view as thumbUpView that the holder returns here.
 */
package com.bravanix.forum.activity.Pai.adapter

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bravanix.forum.R
import com.bravanix.forum.activity.LoginActivity
import com.bravanix.forum.activity.infoflowmodule.viewholder.BaseView
import com.bravanix.forum.entity.infoflowmodule.InfoFlowPaiHotEntity

import lib.user.account.data.UserDataManager
import lib.forum.core.util.StringResUtil

class LikeClickListener(
    val adapter: PaiHotVedioAdapter,
    val holder: BaseView,
    val item: InfoFlowPaiHotEntity,
    val likeIcon: ImageView,
    val thumbUpView: LinearLayout,
    val countView: TextView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Blocks further clicks at once. The fast-click and logged-out branches make thumbUpView
        // clickable again, and convert wires thumbUpView to this same ll_zan view.
        holder.getView<View>(R.id.ll_zan).isClickable = false
        if (UserDataManager.getInstance().isLogin()) {
            if (!StringResUtil.isFastClick()) {
                holder.getView<View>(R.id.ll_zan).isEnabled = false
                // Read before the animation runs, so the listener gets the state as it was at the
                // tap, for example 0 when the user is liking the item.
                val isLiked: Int = item.is_liked
                val animator = AnimatorInflater.loadAnimator(
                    PaiHotVedioAdapter.getAdapterContext(adapter),
                    R.animator.btn_like_click
                ) as AnimatorSet
                animator.setTarget(likeIcon)
                animator.start()
                animator.addListener(
                    LikeAnimationListener(
                        this@LikeClickListener,
                        isLiked
                    )
                )
                thumbUpView.isEnabled = true
            } else {
                thumbUpView.isClickable = true
            }
        } else {
            PaiHotVedioAdapter.getAdapterContext(adapter).startActivity(
                Intent(PaiHotVedioAdapter.getAdapterContext(adapter), LoginActivity::class.java)
            )
            thumbUpView.isClickable = true
        }
    }
}
