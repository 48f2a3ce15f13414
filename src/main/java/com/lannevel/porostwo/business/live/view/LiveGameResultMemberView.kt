/*
 * Shows one member of a family game result: avatar, name, an icon and wording picked by the result
 * code, and the first gift's price or free label. The send button asks gameResultViewModel to send
 * that gift. bindResult must run first, and if the view model is null, sends are skipped.
 * playGuideAnimation shows an SVGA hint, which the row at index 0 hides on send.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LiveGameResultMemberBinding
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.bean.FamilyGameResult
import com.lannevel.porostwo.business.family.viewmodel.FamilyGameImageViewModel
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.widgets.setClickListener
import app.ui.ViewBindingDelegate
import gift.pager.GiftCoinPref

class LiveGameResultMemberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
	private val mBinding: LiveGameResultMemberBinding by ViewBindingDelegate(LiveGameResultMemberBinding::class.java, this)

	var gameResultViewModel: FamilyGameImageViewModel? = null

	fun bindResult(gameUserInfo: FamilyGameResult.GameUser, roomId: String, resultId: String, result: FamilyGameResult, index: Int) {
		mBinding.avatar.loadAvatar(gameUserInfo.avatar_url)
		mBinding.name.text = gameUserInfo.nick_name
		// A result of 1 selects the kiss icon and wording; any other value selects hug.
		val resource = if (result.result == 1) R.drawable.ic_me_kiss else R.drawable.ic_me_hug
		mBinding.ivUp.setImageResource(resource)
		// Only the first gift is shown. A null or empty list hides both price labels and leaves
		// tvUpNum with its previous text.
		gameUserInfo.gift_detail_list?.firstOrNull()?.run {
			mBinding.tvFree.isVisible = free_gift
			// The coin and free labels are mutually exclusive, derived from the tvFree visibility
			// just set.
			mBinding.tvCoin.isVisible = !mBinding.tvFree.isVisible
			mBinding.tvCoin.text = "${gift_price}金币"
			mBinding.tvUpNum.text = rec_num
		} ?: run {
			mBinding.tvFree.isGone = true
			mBinding.tvCoin.isGone = true
		}

		mBinding.tvSend.text = if (result.result == 1) "么么哒一下小姐姐" else "抱一抱小姐姐"
		mBinding.tvSend.setCompoundDrawablesRelativeWithIntrinsicBounds(resource, 0, 0, 0)
		mBinding.tvSend.setClickListener {
			onSendClick(gameUserInfo, resultId, roomId, index, it)
		}
	}

	private fun onSendClick(user: FamilyGameResult.GameUser, resultId: String, roomId: String, index: Int, view: View) {
		// The first-gift flag is read from GiftCoinPref on each tap and passed along with the send
		// request.
		val isFirst = GiftCoinPref.isGiftCoinFirst()
		// The gift id falls back to 0 when the member has no gift list.
		gameResultViewModel?.sendGameUserGift(
			user.gift_detail_list?.firstOrNull()?.gift_id ?: 0,
			user.user_id,
			null,
			resultId,
			roomId,
			isFirst
		)
		// Only the row at index 0 clears the guide; rows at other indexes leave any playing
		// animation running.
		if (index == 0 && mBinding.svgaAnim.isVisible) {
			mBinding.svgaAnim.isGone = true
			mBinding.svgaAnim.stopAnimation(true)
		}
	}

	fun playGuideAnimation() {
		mBinding.svgaAnim.isVisible = true
		SvgaLoader.loadSvga(context, mBinding.svgaAnim, "svga/send_gift_guide.svga")
	}
}
