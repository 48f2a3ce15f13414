/*
 * Forwards SVGA playback events to the optional tracker and the dialog template, so both progress
 * and completion reach each of them.
 */
package com.lannevel.libsprite.dialog

import com.lannevel.base.gift.SimpleSVGACallback
import com.lannevel.libsprite.bean.LauncherTigerResult
import com.opensource.svgaplayer.SVGAImageView
import app.svga.GoldAnimationTracker

internal class AnimPlayCallback(
    view: SVGAImageView,
    private val tracker: GoldAnimationTracker?,
    private val template: OpenLuckyTigerDialogTemplate,
    private val result: LauncherTigerResult
) : SimpleSVGACallback(view) {

    override fun onStep(i: Int, v: Double) {
        super.onStep(i, v)
        tracker?.setProgress(v)
    }

    override fun onFinished() {
        tracker?.finish()
        super.onFinished()
        // Runs last, after the tracker and the base callback have finished, and passes the spin
        // result on.
        template.onAnimFinished(result)
    }
}
