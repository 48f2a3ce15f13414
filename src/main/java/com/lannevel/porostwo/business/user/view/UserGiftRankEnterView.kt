/*
 * Shows a user's gift-rank entry: a horizontal strip of gift images with the top giver's name,
 * avatar and guard badge, or an empty-state text when no rank info is set. The root view is the
 * only click target. It opens the gift list when rank info exists or the viewed user is the
 * signed-in account, and shows a toast otherwise. Callers should set userId and giftRankSource
 * before setData, because both setData and the click compare userId with the current account.
 */
package com.lannevel.porostwo.business.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.adapter.GuardGiftAdapter
import com.lannevel.poros.databinding.UserGiftRankEnterViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder as loadCropped
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.base.ext.lazyNone

class UserGiftRankEnterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated lazily on first access, which happens in init through initViews, attaching the
     * layout to this FrameLayout.
     */
    val mBinding: UserGiftRankEnterViewBinding by lazyNone {
        UserGiftRankEnterViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var userId: String? = null

    /**
     * Bound to the list once in initViews; each setData call with rank info replaces its URLs.
     */
    val adapter = GuardGiftAdapter(context)

    /**
     * True from ACTION_DOWN until any ACTION_MOVE or ACTION_CANCEL, so ACTION_UP replays a root
     * click only for a touch with no move events at all.
     */
    var doClick = false

    init {
        initViews()
    }

    /**
     * Holds the last value passed to setData; the root click reads it to decide between navigating
     * and the toast.
     */
    var rankInfo: UserCenterInfoV3.UserInfo.RankInfoBean? = null
    var giftRankSource: String? = null

    private fun initViews() {

        mBinding.guardGiftRv.layoutManager = LinearLayoutManager(context).apply {
            this.orientation = LinearLayoutManager.HORIZONTAL
        }
        mBinding.guardGiftRv.adapter = adapter

        mBinding.root.setDebouncedClick {
            // With rankInfo null and userId not equal to the account id (including a null userId),
            // the toast is shown; the owner may still open their own empty list.
            if (rankInfo != null || AccountUtil.getUserIdOrEmpty() == userId) {
                AppRouter.routeToGiftList(userId, giftRankSource)
            } else {
                ToastUtils.showShort("暂未收到礼物")
            }
        }

        // A tap on the gift list is forwarded to the root click; a drag is not
        mBinding.guardGiftRv.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    doClick = true
                }
                MotionEvent.ACTION_UP -> {
                    if (doClick) {
                        mBinding.root.performClick()
                    }
                }

                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL -> {
                    doClick = false
                }

                else -> {}
            }
            // Returning false leaves the event unconsumed, so the RecyclerView still handles it
            // and scrolls normally.
            false
        }
    }


    fun setData(rankInfo: UserCenterInfoV3.UserInfo.RankInfoBean?){
        this.rankInfo = rankInfo
        if(rankInfo != null){
            mBinding.emptyTv.isVisible=false
            mBinding.rankGp.isVisible = true
            mBinding.guardIv.isVisible = rankInfo.is_guard
            // A null gift_list becomes an empty list, so images from an earlier call are cleared.
            adapter.setUrls(rankInfo.gift_list ?: emptyList())
            mBinding.guardAngelNameTv.text = rankInfo.nick_name
            mBinding.guardAngelAvatarIv.loadCropped(rankInfo.avatar_url)
        }else{
            mBinding.emptyTv.isVisible=true
            mBinding.rankGp.isVisible = false
            mBinding.guardIv.isVisible = false
        }
        // Text choice depends on userId as it is at this call, so changing userId later does not
        // update these labels until setData runs again.
        if (AccountUtil.getUserIdOrEmpty() == userId) {
            mBinding.myGiftNotice.text = ""
            mBinding.emptyTv.text = "榜单空空如也～"
        } else {
            mBinding.myGiftNotice.text = "我的排名"
            mBinding.emptyTv.text = "榜单空空如也，快给ta送个礼物吧～"
        }
    }
}
