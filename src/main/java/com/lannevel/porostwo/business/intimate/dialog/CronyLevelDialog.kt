/*
 * A centred popup announcing that two users reached a new closeness rank. It shows both avatars
 * and nicknames, the rank name and tips, a rank tag image and a medal. Back press and outside taps
 * are disabled in init, so the confirm button's dismiss() is the shown way to close it.
 * onViewCreated creates binding, and showLevelUp fills it before it calls showPopupWindow.
 */
package com.lannevel.porostwo.business.intimate.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCronyLevelBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.closefriend.CloseFriendUtil
import com.lannevel.porostwo.nim.attachmentv2.group.CronyLevelUpAttachment
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener

/**
 * Runs when the dialog is constructed. setContentView is called here so the content view exists
 * before any later binding work.
 */
class CronyLevelDialog(context: Context) : BaseDialog(context) {
    init {
        setBackPressEnable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_crony_level)
    }

    private var dismissCallback: (() -> Unit)? = null
    lateinit var binding: DialogCronyLevelBinding

    /**
     * Reads binding before showPopupWindow. This depends on onViewCreated having already assigned
     * it; otherwise the lateinit access throws UninitializedPropertyAccessException.
     */
    fun showLevelUp(info: CronyLevelUpAttachment) {
        binding.ivLeftAvatar.loadRoundedWithPlaceholder(info.cronyAvatarUrl)
        binding.ivRightAvatar.loadRoundedWithPlaceholder(info.userAvatarUrl)
        binding.tvDesc.text = "恭喜你们升级为【${info.rankName}】"
        binding.tvTips.text = info.tips
        binding.tvLeftName.text = info.cronyNickName
        binding.tvRightName.text = info.userNickName
        // When there is no rank tag, isInvisible hides the image but keeps its layout space. The
        // avatar and name row therefore keeps its shape.
        if (!info.kinRankTag.isNullOrEmpty()){

            binding.ivIntimateLevel.isVisible=true
            binding.ivIntimateLevel.loadImage(info.kinRankTag)
        }else{
            binding.ivIntimateLevel.isInvisible=true
        }
        // The medal's value is preferred. If xinwuMedal or its value is null, rankIcon is used
        // instead, and the type passed along may then be null.
        CloseFriendUtil.showImageOrPag(binding.ivIntimateTag,binding.pagIntimateTag,info.xinwuMedal?.value?:info.rankIcon,info.xinwuMedal?.type)
        showPopupWindow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Assigns the lateinit binding that showLevelUp depends on.
        binding = DialogCronyLevelBinding.bind(contentView)
        binding.tvConfirm.setClickListener {
            dismiss()
        }
    }
    override fun onDismiss() {
        // Invokes dismissCallback, if it was set, after the base dismissal handling.
        super.onDismiss()
        dismissCallback?.invoke()
    }
}
