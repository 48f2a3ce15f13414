/*
 * Routes a return-to-room request to a BackToRoomHandler picked by the config's tagKey. Before
 * that, it defers to an open lucky tiger dialog and brings the app task forward when the app is in
 * the background. The only shared state is the handler map, which only register fills, so register
 * must run first or every lookup misses.
 */
package app.fentatia.router

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import app.fentatia.callback.BackToRoomHandler
import com.blankj.utilcode.util.AppUtils
import com.lannevel.libsprite.dialog.OpenLuckyTigerDialogTemplate
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.model.BackToSwitchParam
import com.lannevel.porostwo.business.fentatia.router.handlers.MCChannelBackHandler
import fentatia.action.DefaultRoomJumpAction
import fentatia.action.FloatBackAction
import fentatia.action.FloatBallJumpAction
import fentatia.action.NoopAction
import fentatia.action.OnlookerEnterAction
import fentatia.action.RoomEnterAction
import fentatia.action.UnionHallJumpAction
import fentatia.action.LantaRenJumpAction

object BackToRoomRouter {

    private val backHandlers = HashMap<String, BackToRoomHandler>()

    /**
     * 返回房间
     */
    fun backToRoom(context: Context, config: FentaTiaConfig, backParam: BackToSwitchParam? = null) {
        // 如果当前有幸运虎弹窗展示，则直接退回到弹窗
        if (OpenLuckyTigerDialogTemplate.isShowing()) {
            // A showing lucky tiger dialog takes priority and the return stops here, so no handler
            // runs and the float is not dismissed even when backParam is given.
            OpenLuckyTigerDialogTemplate.showCurrent()
            return
        }

        //如果Activity已存活，直接切换至前台就行
        if (!AppUtils.isAppForeground()) {
            bringAppToFront(context.applicationContext)
        }

        // An unknown tagKey finds no handler and is skipped silently; for example,
        // "ROOM_SERVER_VOICE" maps to NoopAction, which the register table pairs with it.
        backHandlers[config.tagKey]?.backToRoom(config, backParam)

        // A non-null backParam also closes the float for this tagKey, after the handler has run.
        if (backParam != null) {
            FentaTiaManager.dismissFentaTia(config.tagKey, "backToRoom and room closed")
        }
    }

    /**
     * Each call writes the same nine keys, so repeating it replaces handlers rather than adding
     * entries.
     */
    fun register() {
        backHandlers["ROOM_FAMILY"] = FloatBallJumpAction()
        backHandlers["PLATFORM_ACTIVITY"] = LantaRenJumpAction()
        backHandlers["ROOM_MC_FAMILY"] = UnionHallJumpAction()
        backHandlers["ROOM_MC_VOICE_CHANNEL"] = MCChannelBackHandler()
        backHandlers["ROOM_LIVE_VOICE"] = OnlookerEnterAction()
        backHandlers["ROOM_MC_UNION_PK"] = DefaultRoomJumpAction()
        backHandlers["CP_CALTETRA_ROOM"] = FloatBackAction()
        backHandlers["ROOM_SERVER_VOICE"] = NoopAction()
        backHandlers["ROOM_MC_UNION_PK_SINGLE"] = RoomEnterAction()
    }

    @SuppressLint("ServiceCast")
    fun bringAppToFront(context: Context) {
        try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val tasks: List<ActivityManager.RunningTaskInfo> = am.getRunningTasks(100) // 获取100个运行的任务
            // Takes the first of up to 100 running tasks whose top activity belongs to this
            // package; if none matches, nothing moves. A null topActivity gives a null package
            // name, which compares unequal.
            for (task in tasks) {
                val topActivity: ComponentName? = task.topActivity
                if (topActivity?.packageName.equals(context.packageName)) {
                    am.moveTaskToFront(task.id, 0)
                    return
                }
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed, so backToRoom still goes on to its handler
            // lookup.
            e.printStackTrace()
        }
    }
}
