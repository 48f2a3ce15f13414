/*
 * Shows a centered discount-day notice from an optional attachment. Its content and sub content
 * are rendered from HTML, and an icon image is loaded. Back press is disabled, while touching
 * outside or pressing OK closes it. With a null attachment the layout keeps its default texts and
 * image.
 */
package com.lannevel.porostwo.business.cp.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.im.kit.custom.DiscountDayNoticeAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogDiscountDayNoticeBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener

class DiscountDayNoticeDialog(context: Context, private var attachment: DiscountDayNoticeAttachment?) : BaseDialog(context) {

    lateinit var mBinding: DialogDiscountDayNoticeBinding

    init {
        setBackPressEnable(false)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_discount_day_notice)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogDiscountDayNoticeBinding.bind(contentView)

        // Read once when the view is created, so reassigning attachment afterwards does not update
        // the views.
        attachment?.let {
            mBinding.tvContent.text = HtmlUtils.toSpanned(it.content)
            mBinding.tvSubContent.text = HtmlUtils.toSpanned(it.sub_content)
            mBinding.icTitle.loadImage(it.icon_pic)
        }


        mBinding.btnOk.setClickListener {
            dismiss()
        }
    }
}
