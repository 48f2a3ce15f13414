/*
 * On a true result, shows the channel fragment's floating view, then finishes the activity; false
 * does nothing.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.v2

import callback.BooleanCallback

class StateChangeListener(
    private val activity: McVoiceChannelV2Activity
) : BooleanCallback {
    override fun onResult(state: Boolean) {
        if (state) {
            // A fragment of another type skips the float view, but the activity still finishes.
            val fragment = McVoiceChannelV2Activity.getChannelFragment(activity)
            (fragment as? McVoiceChannelV2Fragment)?.showFloatView(true)
            McVoiceChannelV2Activity.finishActivity(activity)
        }
    }
}
