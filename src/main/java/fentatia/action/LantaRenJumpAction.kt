/*
 * Publishes the room id on the app view model, then routes to the LantaRen screen for that room
 * with source "float_ball" and on-mic type ON_MIC; the switch param is ignored.
 */
package fentatia.action

import app.fentatia.callback.BackToRoomHandler
import app.media.utils.AppUtils
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.model.BackToSwitchParam
import com.lannevel.porostwo.business.router.AppRouter

class LantaRenJumpAction : BackToRoomHandler {
  override fun backToRoom(config: FentaTiaConfig, backToSwitchParam: BackToSwitchParam?) {
    AppUtils.getAppViewModel().roomIdLiveData.postValue(config.roomId)
    AppRouter.routeToLantaRen(config.roomId, "float_ball", FamilyLantaRenInfo.OnMicSourceType.ON_MIC)
  }
}
