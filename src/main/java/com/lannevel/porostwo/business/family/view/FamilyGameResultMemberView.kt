/*
 * Shows one member row of a family game result: avatar, nickname, praise count and a row of at
 * most four gift buttons. bind stores the member, family id, result id and scene in public fields,
 * styles the row by whether the member is the current user, then rebuilds the gift row. Gift click
 * callbacks read those stored fields later, so they send gifts for whatever was bound most
 * recently. updateGiftCount and updatePraise refresh counts after bind, and updatePraise also
 * plays a floating "+n" and an SVGA effect.
 */
package com.lannevel.porostwo.business.family.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.bean.FamilySendDetailBean
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyGameResultMemberBinding
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.bean.FamilyGameResult
import com.lannevel.porostwo.business.family.viewmodel.FamilyGameImageViewModel
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.widgets.DimensionUtils
import gift.pager.GiftCoinPref

class FamilyGameResultMemberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = FamilyGameResultMemberBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by renderGifts to the first gift button added, or left as it was when the list is null
     * or empty.
     */
    var tipsView: View? = null
    var gameUserInfo: FamilyGameResult.GameUser? = null
    var familyId: String = ""
    var resultId: String = ""
    var memberIndex: Int = -1
    var gameResultViewModel: FamilyGameImageViewModel? = null
    var scene: SendGiftScene? = null

    /**
     * The current user's row is 64dp tall with title and separator shown and gifts kept 12dp above
     * the bottom; other rows are 82dp with the gift row pinned to the parent top.
     */
    private fun applyStyle(isSelf: Boolean) {
        binding.root.setBackgroundResource(
            if (isSelf) R.drawable.shape_family_game_result_member_self else R.drawable.shape_family_game_result_member_other
        )
        binding.separateLine.visibility = if (isSelf) View.VISIBLE else View.INVISIBLE
        binding.title.visibility = if (isSelf) View.VISIBLE else View.GONE

        val memberHeight = if (isSelf) DimensionUtils.dpToPxInt(64) else DimensionUtils.dpToPxInt(82)
        binding.root.layoutParams = binding.root.layoutParams.apply {
            height = memberHeight
        }

        binding.giftLayout.layoutParams = (binding.giftLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomMargin = if (isSelf) DimensionUtils.dpToPxInt(12) else 0
            topToTop = if (isSelf) ConstraintLayout.LayoutParams.UNSET else ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    /**
     * Clears the gift row, then adds one FamilyGameResultGiftImg per gift with a divider before
     * every one but the first.
     */
    private fun renderGifts(isCommon: Boolean) {
        with(binding.giftLayout) {
            removeAllViewsInLayout()

            gameUserInfo?.gift_detail_list?.forEachIndexed { index, gift ->
                if (childCount != 0) addView(createDivider())

                val giftImg = FamilyGameResultGiftImg(this@FamilyGameResultMemberView.context)
                giftImg.bindGift(gift, isCommon, gameUserInfo?.myself == true)
                // Only other members' gifts get a click handler, so the current user cannot send a
                // gift to themselves from this row.
                if (gameUserInfo?.myself == false) {
                    giftImg.onClickCallBack = {
                        val isGiftCoinFirst: Boolean = GiftCoinPref.isGiftCoinFirst()
                        val scene = scene
                        if (scene != null) {
                            gameResultViewModel?.sendGameGiftWithScene(
                                scene = scene,
                                giftId = it.gift_id,
                                targetUserId = gameUserInfo?.user_id.orEmpty(),
                                familyId = familyId,
                                resultId = resultId,
                                useGiftCoin = isGiftCoinFirst,
                            )
                        } else {
                            gameResultViewModel?.sendGameUserGift(
                                giftId = it.gift_id,
                                targetUserId = gameUserInfo?.user_id.orEmpty(),
                                familyId = familyId,
                                resultId = resultId,
                                useGiftCoin = isGiftCoinFirst,
                            )
                        }
                    }
                }
                addView(giftImg)

                if (index == 0) {
                    tipsView = giftImg
                }
                // 最多展示4条
                if (index == 3) return
            }
        }
    }

    private fun createDivider(): View = View(context).apply {
        // Zero width with weight 1 lets each divider share the leftover width of the LinearLayout
        // equally.
        layoutParams = LinearLayout.LayoutParams(0, DimensionUtils.dpToPxInt(1)).apply { weight = 1f }
    }

    private fun animateFloatIn(view: View) {
        view.visibility = View.VISIBLE
        // Rises by SizeUtils.dp2px(13f) while fading in over 1000 ms, then is hidden again.
        val animX = ObjectAnimator.ofFloat(view, "translationY", 0f, -SizeUtils.dp2px(13f).toFloat())
        val animAlpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)

        AnimatorSet().apply {
            duration = 1000
            play(animX).with(animAlpha)
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                // Hiding on end means every call starts from an invisible label and replays the
                // full rise.
                override fun onAnimationEnd(animator: Animator) {
                    view.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
        }
    }

    /**
     * Every gift button whose gift_id matches gets the new total, so a gift listed twice updates
     * in both places.
     */
    fun updateGiftCount(sendDetail: FamilySendDetailBean) {
        binding.giftLayout.children.filterIsInstance<FamilyGameResultGiftImg>()
            .filter { it.gameGift?.gift_id == sendDetail.gift_id }
            .forEach { it.setRecNum(sendDetail.total_gift.toString()) }
    }

    fun bind(gameUserInfo: FamilyGameResult.GameUser, familyId: String, memberIndex: Int, resultId: String, isCommon: Boolean, scene: SendGiftScene?) {
        this.gameUserInfo = gameUserInfo
        this.familyId = familyId
        this.resultId = resultId
        this.memberIndex = memberIndex
        this.scene = scene

        val isSelf = gameUserInfo.myself
        applyStyle(isSelf)
        renderGifts(isCommon)

        binding.apply {
            ImageLoader.loadAvatar(avatar, gameUserInfo.avatar_url)
            name.text = gameUserInfo.nick_name
            upNum.text = gameUserInfo.praise_sum
        }
    }

    /**
     * The "+n" shows the difference between the new praise total and the number currently on
     * screen, for example 5 shown and upAdd "8" gives "+3" and shows 8. A null upAdd leaves the
     * count unchanged but still animates "+0".
     */
    fun updatePraise(upAdd: String?) {
        val plusCount = if (upAdd != null) {
            gameUserInfo?.praise_sum = upAdd
            val newCount = gameUserInfo?.praise_sum?.toInt() ?: 0
            val diff = newCount - binding.upNum.text.toString().toInt()
            binding.upNum.text = gameUserInfo?.praise_sum ?: "0"
            diff
        } else {
            0
        }

        binding.addNum.text = "+$plusCount"
        animateFloatIn(binding.addNum)
        SvgaLoader.loadSvgaAuto(context, binding.up, "svga/family_game_result_up.svga")
    }
}
