/*
 * Bottom-anchored dialog with a dimmed background whose left, right and setting buttons each show
 * the same short toast saying the custom-pricing requirement is not yet met; nothing is stored or
 * sent.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGamePriceSettingBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class GamePriceSettingDialog(context: Context):BaseDialog(context) {

	private lateinit var binding:DialogGamePriceSettingBinding

	init {
		setPopupGravity(Gravity.BOTTOM)
		setBackgroundDimEnabled()
		setContentView( R.layout.dialog_game_price_setting)
	}

	override fun onViewCreated(contentView:View) {
		super.onViewCreated(contentView)
		// The binding is made here rather than in init because the view inflated by setContentView
		// is handed over in this callback.
		binding = DialogGamePriceSettingBinding.bind(contentView)
		binding.btnLeft.setClickListener{ onBtnLeftClick(it) }
		binding.btnRight.setClickListener{ onBtnRightClick(it) }
		binding.btnSetting.setClickListener{ onBtnSettingClick(it) }
	}

	private fun onBtnLeftClick(v: View) {
		ToastUtils.showShort("暂未达到自定义定价要求")
	}
	private fun onBtnRightClick(v: View) {
		ToastUtils.showShort("暂未达到自定义定价要求")
	}
	private fun onBtnSettingClick(v: View) {
		ToastUtils.showShort("暂未达到自定义定价要求")
	}

}
