/*
 * Returns to a room by publishing the room id on the app view model, then routing to the family
 * screen by room and IM ids with state code stateThree and source "default".
 */
package fentatia.action

import app.fentatia.callback.BackToRoomHandler
import app.media.utils.AppUtils
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.model.BackToSwitchParam
import com.lannevel.porostwo.business.multicloud.base.RoomStateCodes
import com.lannevel.porostwo.business.router.AppRouter

class DefaultRoomJumpAction : BackToRoomHandler {
  override fun backToRoom(config: FentaTiaConfig, backToSwitchParam: BackToSwitchParam?) {
    AppUtils.getAppViewModel().roomIdLiveData.postValue(config.roomId)
    AppRouter.routeToFamilyByIds(config.roomId, config.roomImId, RoomStateCodes.stateThree,
        "default")
  }
}
