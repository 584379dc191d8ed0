package com.bravanix.forum.activity.Pai.adapter

import android.widget.LinearLayout
import android.widget.TextView

import com.bravanix.forum.base.retrofit.BaseEntity
import com.bravanix.forum.base.retrofit.QfCallback
import com.bravanix.forum.entity.infoflowmodule.InfoFlowPaiHotEntity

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
        countText.text = previousCount
        if (item.hasLiked()) {
            item.is_liked = 0
        } else {
            item.is_liked = 1
        }
    }

    override fun onSuc(baseEntity: BaseEntity<Void>?) {
    }

    override fun onOtherRet(baseEntity: BaseEntity<Void>?, errorType: Int) {
        countText.text = previousCount
        if (item.hasLiked()) {
            item.is_liked = 0
        } else {
            item.is_liked = 1
        }
    }

    override fun onAfter() {
        clickedView.isEnabled = true
        clickedView.isClickable = true
    }


}
