/*
 * A no-argument function object that, when invoked, passes its held fragment to
 * McVoiceChannelFragment.refreshOnResume.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel

internal class FloatBallEvaluateDialogDismiss(private val fragment: McVoiceChannelFragment) : () -> Unit {

    override fun invoke() {
        McVoiceChannelFragment.refreshOnResume(fragment)
    }
}
