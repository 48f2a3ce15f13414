/*
 * A tappable gift tile for a family game result. A tap passes the current gameGift to
 * onClickCallBack. For a free gift it also hides the free tag and changes the coin text's paint
 * flags.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import com.lannevel.poros.databinding.LiveGameResultGiftBinding
import com.lannevel.porostwo.bean.FamilyGameResult
import com.lannevel.porostwo.widgets.setClickListener
import app.ui.ViewBindingDelegate

class LiveGameResultGiftImg @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
	private val mBinding: LiveGameResultGiftBinding by ViewBindingDelegate(LiveGameResultGiftBinding::class.java, this)

	var onClickCallBack: ((FamilyGameResult.GameGift) -> Unit)? = null

	init {
		setClickListener {
			onGiftClick(it)
		}
	}

	private fun onGiftClick(view: View) {
		gameGift?.run {
			onClickCallBack?.invoke(this)
			if (free_gift) {
				// Assigning 1 replaces the whole flag set instead of adding a single flag to it.
				mBinding.giftCoin.paintFlags = 1
				mBinding.freeTag.isGone = true
			}
		}
	}

	/**
	 * Read only at tap time; taps do nothing while this is null.
	 */
	var gameGift: FamilyGameResult.GameGift? = null
}
