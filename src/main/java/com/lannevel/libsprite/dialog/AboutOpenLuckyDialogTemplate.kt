/*
 * Shows a popup anchored to the bottom, filled from an AboutSpriteRewardInfo: a title, two
 * description lines and a sprite chosen by its spriteId. The init block configures the popup and
 * sets its layout; onViewCreated then binds the views, wires the close icon and fills in the data.
 */
package com.lannevel.libsprite.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.base.base.LiquidBaseDialog
import com.lannevel.base.ext.setSafeClickListener
import com.lannevel.libsprite.R
import com.lannevel.libsprite.bean.AboutSpriteRewardInfo
import com.lannevel.libsprite.config.container.ConfigManager
import com.lannevel.libsprite.databinding.DialogAboutOpenTigerTemplateBinding

class AboutOpenLuckyDialogTemplate(
    context: Context,
    private val info: AboutSpriteRewardInfo
) : LiquidBaseDialog(context) {
    
    private lateinit var mBinding: DialogAboutOpenTigerTemplateBinding
    
    init {
        setOutSideTouchable(true)
        // 点击弹窗外是否 dismiss
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_about_open_tiger_template)
    }
    
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The binding must exist before any view below is touched; reading the lateinit field
        // earlier would throw.
        mBinding = DialogAboutOpenTigerTemplateBinding.bind(contentView)
        mBinding.ivClose.setSafeClickListener { v ->
            dismiss()
        }
        // 设置数据
        mBinding.tvTitle.text = info.title
        mBinding.tvDesc.text = info.contentOne
        mBinding.tvDesc2.text = info.contentTwo
        // The binding and the info's spriteId are handed to ConfigManager.bindSprite.
        ConfigManager.bindSprite(mBinding,info.spriteId)
    }
    
}
