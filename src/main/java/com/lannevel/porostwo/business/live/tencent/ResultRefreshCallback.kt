/*
 * On a true result, calls showFentaTia, refreshRoomStatus and resetState on the activity in that
 * order; a false result does nothing.
 */
package com.lannevel.porostwo.business.live.tencent

import callback.BooleanCallback

class ResultRefreshCallback(val activity: LiveVoiceActivity) : BooleanCallback {
    override fun onResult(result: Boolean) {
      if(result) {
          activity.showFentaTia()
          activity.refreshRoomStatus()
          activity.resetState()
      }
    }

}
