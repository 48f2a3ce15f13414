/*
 * A welfare popup that shows an image and HTML text taken from an achievement pop attach and
 * closes when its single button is tapped. bindInfo fills the same lazily built view that
 * createContentView returns.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.cp.dialog

import android.content.Context
import android.view.View
import com.lannevel.porostwo.business.family.tencent.attach.SudGameAchievementPopAttach
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.cp.view.NewCpFreeGiftEmptyView
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setHtmlText

class NewCpFreeGiftEmptyDialog(
    context: Context,
) : AbsWelfareDialog(context) {

    /**
     * Built on first access, so createContentView and bindInfo share one instance whichever runs
     * first.
     */
    private val view by lazy { createView(context) }

    override fun createContentView(): View = view

    private fun createView(context: Context): NewCpFreeGiftEmptyView {
        return NewCpFreeGiftEmptyView(context)
    }

    fun bindInfo(
        info: SudGameAchievementPopAttach.Info,
    ) {
        view.binding.apply {
            tvIKnow.setDebouncedClick { dismiss() }
            ivEmptyTop.loadWithPlaceholder(info.userPopUrl)
            tvEmptyContent.setHtmlText(info.userPopText)
        }
    }

}
