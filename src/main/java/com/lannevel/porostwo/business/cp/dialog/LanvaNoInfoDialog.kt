/*
 * Bottom-anchored popup that shows one long explanatory image for CP invitations, closed with a
 * close button. The image URL is fixed at construction, and the view is bound in onViewCreated
 * before onShowing uses it.
 */
package com.lannevel.porostwo.business.cp.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LanvaNoInfoDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners
import com.lannevel.porostwo.widgets.setClickListener

/**
 * Desc: CP 邀请说明 弹窗
 */
class LanvaNoInfoDialog(
    context: Context,
    private val imageUrl: String
) : BaseDialog(context) {

    lateinit var mBinding: LanvaNoInfoDialogBinding

    init {
        setContentView(R.layout.cp_invite_info_dialog)
        setPopupGravity(Gravity.BOTTOM)
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * The image load and the close listener run on every showing, so re-showing reloads the image.
     */
    override fun onShowing() {
        super.onShowing()
        mBinding.ivLongImageContent.loadPlaceholderAndCorners(imageUrl)
        setClickListener(mBinding.ivClose) { dismiss() }
    }

    /**
     * The binding is assigned here, so onShowing must come after view creation.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = LanvaNoInfoDialogBinding.bind(contentView)
    }
}
