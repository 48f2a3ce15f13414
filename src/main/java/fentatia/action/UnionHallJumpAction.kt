/*
 * Returns to a union hall or room based on an AB flag. With isUnionRevampTest true and a
 * non-negative hall type, an open hall container is brought forward or else a hall opens; a
 * negative hall type, a flag that is off, or no AB config opens the room by server id.
 */
package fentatia.action

import android.content.Intent
import app.fentatia.callback.BackToRoomHandler
import app.media.utils.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.model.BackToSwitchParam
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.union.v2.UnionHallContainerActivity
import com.lannevel.porostwo.utils.AppConfigManager

class UnionHallJumpAction : BackToRoomHandler {
  override fun backToRoom(config: FentaTiaConfig, backToSwitchParam: BackToSwitchParam?) {
    AppUtils.getAppViewModel().roomIdLiveData.postValue(config.roomId)
    // 联盟二期处理路由事件，
    AppConfigManager.getAbConfig().let {
      if (it != null && it.isUnionRevampTest == true) {
        // Counts only containers that are not finishing; the inner it here shadows the AB config.
        val haveHallV2Page =
          !ActivityUtils.getActivityList().filter { it is UnionHallContainerActivity && !it.isFinishing }
            .isNullOrEmpty()
        if (haveHallV2Page && config.hallType >= 0) {
          //如果联盟V2页面还在则直接切回联盟v2
          val activity = ActivityUtils.getTopActivity() ?: return
          val intent = Intent(activity, UnionHallContainerActivity::class.java)
          intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
          activity.startActivity(intent)
        } else if (config.hallType >= 0) {
          //联盟大厅转房间
          val type = if (config.hallType == 4) "GroupHall" else "FamilyHall"
          AppRouter.routeToHall(type,
              backToSwitchParam?.roomId ?: config.roomId, (config.roomImId ?: ""),
              config.roomRtcId ?: "", config.hallType)
        } else {
          //跳转家族房间
          AppRouter.routeToRoom(config.serverId,
              roomId = backToSwitchParam?.roomId ?: config.roomId)
        }
      } else {
        // 未命中联盟二期实验，走老逻辑跳转。
        AppRouter.routeToRoom(config.serverId,
            roomId = backToSwitchParam?.roomId ?: config.roomId)
      }
    }
  }
}
