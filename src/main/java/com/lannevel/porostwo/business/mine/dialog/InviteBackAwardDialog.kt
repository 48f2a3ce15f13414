/*
 * A centered popup that lists the invite-bind rewards and closes when its get button is tapped.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.databinding.DialogInviteBackAwardBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.InviteBindAwardBean
import com.lannevel.porostwo.widgets.setClickListener

class InviteBackAwardDialog(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: DialogInviteBackAwardBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogInviteBackAwardBinding.bind(contentView)
        mBinding.btnGet.setClickListener() { dismiss() }
    }

    /**
     * Null entries are dropped, and a null list is passed on as null. mBinding must already be
     * bound by onViewCreated, or the lateinit access throws.
     */
    fun setAwardList(awardList: List<InviteBindAwardBean?>?) {
        mBinding.awardListView.setData(awardList?.filterNotNull())
    }

    init {
        setPopupGravity(Gravity.CENTER)
        initLifeCycle()
        setContentView(com.dating.eyeopen.R.layout.dialog_invite_back_award)
    }
}
