/*
 * Shows a centered guide popup that plays an SVGA animation and closes when tapped outside or
 * anywhere on its content. Each time it appears, it stores a true flag under "TextChannelGuide"
 * through TrackUtils and reports an exposure event.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogTextChannelGuideBinding
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog.Companion as SvgaUtils
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.MmkvUtil as TrackUtils
import com.lannevel.porostwo.widgets.setClickListener as setOnClick
import analytics.EventReporter

/**
 * Description: 文字频道首次进入引导
 *
 */
class TextChannelGuideDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogTextChannelGuideBinding
    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(true)
        initLifeCycle()
        setContentView(R.layout.dialog_text_channel_guide)
    }

    override fun onShowing() {
        super.onShowing()
        // The flag is written when the popup shows, not when it is dismissed, so it is already set
        // even if the user never taps.
        TrackUtils.encode("TextChannelGuide", true)
        EventReporter.reportEvent("all_tourist_mode_swipe_exit_expose")
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The binding can only be made here, once the content view exists, and mBinding is
        // lateinit, so any use of it before this call throws.
        mBinding = DialogTextChannelGuideBinding.bind(contentView)

        SvgaUtils.playSvga(mBinding.guideView, "svga/text_channel_guide.svga")
        mBinding.root.setOnClick { dismiss() }
    }
}
