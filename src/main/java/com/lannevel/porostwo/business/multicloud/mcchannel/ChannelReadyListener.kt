/*
 * On a true result, updates the activity's fragment and closes the activity; false does nothing.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel

import callback.BooleanCallback

class ChannelReadyListener(private val activity: McVoiceChannelActivity) : BooleanCallback {

    override fun onResult(ready: Boolean) {
        if (!ready) return
        // If the fragment is absent or of another type, showFentaTia is skipped, but the activity
        // still closes.
        val fragment = McVoiceChannelActivity.getFragment(activity) as? McVoiceChannelFragment
        fragment?.showFentaTia(true)
        McVoiceChannelActivity.closeActivity(activity)
    }
}
