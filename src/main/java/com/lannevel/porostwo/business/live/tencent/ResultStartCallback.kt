/*
 * On a true result, calls handleRoomRefresh on the activity; a false result is ignored.
 */
package com.lannevel.porostwo.business.live.tencent

import callback.BooleanCallback

class ResultStartCallback(val activity: LiveVoiceActivity) : BooleanCallback {
    override fun onResult(result: Boolean) {
        if(result){
            activity.handleRoomRefresh()
        }
    }

}
