/*
 * Routes straight to the PK voice room with the config's room, IM and RTC ids; unlike the other
 * actions it posts no room id to the app view model.
 */
package fentatia.action

import app.fentatia.callback.BackToRoomHandler
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.model.BackToSwitchParam
import com.lannevel.porostwo.business.router.AppRouter

class RoomEnterAction : BackToRoomHandler {
  override fun backToRoom(config: FentaTiaConfig, backToSwitchParam: BackToSwitchParam?) {
    AppRouter.routeToLivePkVoice(config.roomId, config.roomImId, config.roomRtcId)
  }
}
