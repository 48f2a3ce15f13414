/*
 * Returns from the floating ball to a live room, publishing the room id first and then choosing
 * room or family ids by hall type.
 */
package fentatia.action

import app.fentatia.callback.BackToRoomHandler
import app.media.utils.AppUtils
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.model.BackToSwitchParam
import com.lannevel.porostwo.business.router.AppRouter

class FloatBallJumpAction : BackToRoomHandler {
  override fun backToRoom(config: FentaTiaConfig, backToSwitchParam: BackToSwitchParam?) {
    AppUtils.getAppViewModel().roomIdLiveData.postValue(config.roomId)
    // Hall types 1, 3, 4 or any switch param open that room, preferring param values; otherwise,
    // e.g. hall type 2 without param, the family room opens as type 1 with the room id passed
    // along.
    if (config.hallType == 1 || config.hallType == 3 || config.hallType == 4 || backToSwitchParam != null) {
      AppRouter.routeToLiveRoom(backToSwitchParam?.roomId
          ?: config.roomId, backToSwitchParam?.roomImId ?: config.roomImId, true, "float_ball",
          roomType = backToSwitchParam?.roomType ?: config.hallType)
    } else {
      AppRouter.routeToLiveRoom(config.familyId, config.familyImRoomId, true, "float_ball",
          config.roomId, roomType = 1)
    }
  }
}
