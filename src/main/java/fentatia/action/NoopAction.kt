/*
 * A BackToRoomHandler that leaves both arguments unused and performs no navigation or state
 * change.
 */
package fentatia.action

import app.fentatia.callback.BackToRoomHandler
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.model.BackToSwitchParam

class NoopAction : BackToRoomHandler {
  override fun backToRoom(config: FentaTiaConfig, backToSwitchParam: BackToSwitchParam?) {
    // 不做任何跳转
  }
}
