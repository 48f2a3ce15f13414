/*
 * Asks the user to confirm an announcement for a couple, showing each partner's avatar and
 * nickname. show stores the callback, fills the views through the binding and then opens the
 * popup. Tapping confirm closes it and runs the callback.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogConfirmAnnounceBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyUserInfo
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener

class ConfirmAnnounceDialog(context: Context) : BaseDialog(context) {

    private var onConfirm: (() -> Unit)? = null
    private lateinit var mBinding: DialogConfirmAnnounceBinding


    init {
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_confirm_announce)
    }


    /**
     * Writes to mBinding before opening the popup, so it relies on onViewCreated having already
     * bound the views. A null info or partner leaves the name empty and passes a null URL to the
     * image loader.
     */
    fun show(info: FamilyUserInfo.MarrigeInfo?, callback: (() -> Unit)?) {
        this.onConfirm = callback
        mBinding.ivMaleHead.loadCroppedWithPlaceholder(info?.male?.avatar_url)
        mBinding.tvMaleName.text = info?.male?.nick_name
        mBinding.ivFemaleHead.loadCroppedWithPlaceholder(info?.female?.avatar_url)
        mBinding.tvFemaleName.text = info?.female?.nick_name
        showPopupWindow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogConfirmAnnounceBinding.bind(contentView)
        mBinding.confirm.setClickListener {
            // dismiss is called first, so the callback runs after closing has begun.
            dismiss()
            onConfirm?.invoke()
        }

    }
}
