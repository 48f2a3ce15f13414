/*
 * Enters room detail from the suspension ball: publishes the room id, stops the pull stream when
 * the float was in onlooker mode, clears the room tag with an empty string, then routes as host
 * only when the LantaRen role is HOST.
 */
package fentatia.action

import app.cloud.CloudManager
import app.fentatia.callback.BackToRoomHandler
import app.media.utils.AppUtils
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.config.FentaTiaRoleType
import com.lannevel.porostwo.business.fentatia.model.BackToSwitchParam
import com.lannevel.porostwo.business.router.AppRouter

class OnlookerEnterAction : BackToRoomHandler {
  override fun backToRoom(config: FentaTiaConfig, backToSwitchParam: BackToSwitchParam?) {
    AppUtils.getAppViewModel().roomIdLiveData.postValue(config.roomId)
    if (config.floatConfig.isOnlooker) {
      CloudManager.stopPlay(config.rtmpPullUrl)
    }
    AppUtils.getAppViewModel().roomTagLiveData.postValue("")
    AppRouter.routeToRoomDetail(config.roomImId, config.roomId,
        source = "suspension_ball_enter",
        isHost = (config.lantaRenRole == FentaTiaRoleType.HOST))
  }
}
