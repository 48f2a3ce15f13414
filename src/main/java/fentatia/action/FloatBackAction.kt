/*
 * Publishes the room id on the app view model, then routes by the "float_back" source tag alone,
 * passing no config ids to the router.
 */
package fentatia.action

import app.fentatia.callback.BackToRoomHandler
import app.media.utils.AppUtils
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.model.BackToSwitchParam
import com.lannevel.porostwo.business.router.AppRouter

class FloatBackAction : BackToRoomHandler {
  override fun backToRoom(config: FentaTiaConfig, backToSwitchParam: BackToSwitchParam?) {
    AppUtils.getAppViewModel().roomIdLiveData.postValue(config.roomId)
    AppRouter.routeWithSource("float_back")
  }
}
