/*
 * Closes the given gift dialog when its SVGA animation finishes, after the base callback has
 * handled the finish.
 */
package com.lannevel.porostwo.business.gift.dialog

import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.opensource.svgaplayer.SVGAImageView

/**
 * svga 播放结束后关闭 Dialog
 */
class SvgaFinishCallback internal constructor(view: SVGAImageView?, private val dialog: PersonalDressGiftAnimationDialog) : SimpleSVGACallback(view) {
    override fun onFinished() {
        super.onFinished()
        dialog.dismissAsClosed()
    }
}
