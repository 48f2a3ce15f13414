/*
 * Shows a dismissable banner for a dragon blessing. The layout is inflated into this frame once,
 * at construction, and bindNotice then fills in the text and wires up the button. Tapping the
 * button opens a NoticeDialog on a fixed URL, records in UserFlagStore that the notice has been
 * shown, hides this view and then runs the caller's callback.
 */
package com.lannevel.porostwo.business.family.dialog.tiger.template.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.FamilyGoldenTemplateNoticeViewBinding
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.business.family.dialog.NoticeDialog
import com.lannevel.porostwo.utils.UserFlagStore
import com.lannevel.base.ext.getLayoutInflater
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.widgets.setClickListener
import app.config2.UrlConfig

class GoldenTemplateNoticeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        FrameLayout(context, attrs, defStyleAttr) {

    private val binding: FamilyGoldenTemplateNoticeViewBinding

    init {
        // Passing true attaches the inflated layout as a child of this FrameLayout, so no separate
        // addView call is needed.
        binding = FamilyGoldenTemplateNoticeViewBinding.inflate(getLayoutInflater(this), this, true)
    }

    fun bindNotice(bless: FamilyInfo.DragonBless, onClickCallback: () -> Unit) {
        binding.apply {
            noticeTextView.text = bless.text
            noticeBtnView.setClickListener {
                NoticeDialog(context, url = UrlConfig.DRAGON_DIALOG_URL).showPopupWindow()
                UserFlagStore.setGoldenBlessNoticeShown(true)
                // The qualified this refers to the whole notice view, not the binding that the
                // apply block receives, so the entire banner is hidden.
                this@GoldenTemplateNoticeView.setGone()
                // The callback runs last, after the flag has been saved and the view hidden, so it
                // sees both as already done.
                onClickCallback.invoke()
            }
        }
    }
}
