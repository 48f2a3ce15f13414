/*
 * Bridges the Android host views and the Unity side in both directions. Outbound, the ju methods
 * pack their arguments into a Bundle under fixed keys and send them with contentResolver.call to
 * the "<package>.unityCB1.author" authority. All of them except juExitVW go through juMethod,
 * which drops the message while vwOk is false. Inbound, onGameStateChange and onPlayerStateChange
 * map state strings to a new handler object that is fed GameStateDispatcher.stateListeners. The
 * view methods branch on the runtime type of view, which is one of two host view classes. A
 * surface created before vwOk is set is held in needSyncSurface.
 */
package com.lannevel.poros.vworld.channel

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.Surface
import android.view.View
import app.cloud.log.Reporter
import app.media.utils.AppUtils
import app.minigame.GameStateDispatcher
import app.sud.handler.CaptainHandler
import app.sud.handler.ChatMessageHandler
import app.sud.handler.GameEndHandler
import app.sud.handler.GameStateHandler
import app.sud.handler.ManagedHandler
import app.sud.handler.PlayerInGameHandler
import app.sud.handler.PlayerReadyHandler
import app.sud.handler.PlayingHandler
import app.sud.handler.ResetHandler
import app.sud.handler.SlotHandler
import app.sud.handler.UnityResultHandler
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.bean.VoiceChannelUnityParam
import com.lannevel.porostwo.business.multicloud.mcchannel.base.unity.VoiceChannelUnityGameHostView
import event.counter.EventCounter
import org.json.JSONObject

class VoiceChannelUnityGameHelper {

    /**
     * Host view that the view-related methods act on; when it is null or of another type, those
     * methods do nothing.
     */
    var view: View? = null
    private val tag = "VoiceChannelUnityGameHelper"
    /**
     * Gate for outbound messages; it starts false, so juMethod sends nothing until it becomes
     * true.
     */
    private var vwOk: Boolean = false

    /**
     * Surface passed to juSurfaceCreated while vwOk was false. A newer call overwrites it, and
     * juSurfaceDestroyed clears it.
     */
    private var needSyncSurface: Surface? = null

    fun destroy() {
    }

    /**
     * 是否是横屏
     */
    fun isLandScape(): Boolean {
        val view = view ?: return false
        return if (view is VoiceChannelUnityGameHostView) {
            // For the voice channel host view, an mOrientation of 0 counts as landscape; the other
            // host view type always reports false.
            view.mOrientation == 0
        } else {
            false
        }
    }

    /**
     * 处理返回键事件
     */
    fun onBackPress() {
        // Forwards the back press to whichever host view type is set; when view is null or of
        // another type, nothing happens.
        when (val vi = view) {
            null -> {
            }
            is VoiceChannelUnityGameHostView -> vi.onBackPressed()

            is com.lannevel.porostwo.business.live.game.unity.LantaRenUnityGameHostView -> vi.onBackPressed()

            else -> {}
        }
    }

    /**
     * Android -> Unity  房间模式改变
     * @param mode 房间模式
     */
    fun juChangeRoomMode(mode:Int) {
        val bundle = Bundle()
        bundle.putInt("mode", mode)
        juMethod(bundle, "JUChangeRoomMode")
    }

    /**
     * Android->Unity  用户是否顺利进入房间
     */
    fun juEnterRoom(isJoined:Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("isJoined", isJoined)
        juMethod(bundle, "JUEnterRoom")
    }

    /**
     * Android -> Unity  退出游戏
     */
    fun juExitGame() {
        juMethod(Bundle(), "JUExitGame")
    }

    /**
     * Android->Unity 退出VW，不受vwOk限制
     */
    fun juExitVW() {
        // Logs before the call. Not passing through juMethod, this exit is sent whatever the value
        // of vwOk is.
        printLog("juMethod methodStr JUExitVW")
        val bundle = Bundle()
        PorosApplication.instance.contentResolver?.let {
            val uriStr = String.format("content://%s.unityCB1.author", PorosApplication.instance.packageName)
            // A non-null reply ends the method silently. A null reply falls through to the same
            // "contentResolver is null" log as a missing resolver.
            if (it.call(Uri.parse(uriStr), "JUExitVW", null, bundle) != null) {
                return
            }
        }
        printLog("juMethod methodStr JUExitVW contentResolver is null")
    }

    fun juJoinGameResult(slotId:Int) {
        val bundle = Bundle()
        // The result flag is always true; only slotId varies.
        bundle.putBoolean("result",true)
        bundle.putInt("slotId",slotId)
        juMethod(bundle, "JUJoinGameResult")
    }

    fun juJoinGameVW() {
        juMethod(Bundle(), "JUJoinGame")
    }

    fun juReadyGameResult(success:Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("result", success)
        juMethod(bundle, "JUReadyGameResult")
    }

    /**
     * Android -> Unity  告诉Unity 模式时用这个函数
     */
    fun juSetBilliardMode(mode: Int) {
        val bundle = Bundle()
        bundle.putInt("mode", mode)
        juMethod(bundle, "JUSetBilliardMode")
    }

    /**
     * Android -> Unity  告诉Unity 当前的队长是谁
     */
    fun juSetMajor(leaderId:String) {
        val bundle = Bundle()
        bundle.putString("MajorUid", leaderId)
        juMethod(bundle, "JUSetMajor")
    }

    fun juSurfaceChanged(surface: Surface?) {
        val bundle = Bundle()
        bundle.putParcelable("Surface", surface)
        juMethod(bundle, "JUSurfaceChanged")
    }

    fun juSurfaceCreated(surface: Surface?) {
        // While the gate is closed, the surface is remembered instead of sent; otherwise it goes
        // out at once as JUSurfaceCreated.
        if (!vwOk) {
            needSyncSurface = surface
        } else {
            juMethodSurfaceCreated(surface)
        }

    }

    fun juSurfaceDestroyed(surface: Surface?) {
        // Clearing the stash first means a surface that is already destroyed is no longer held as
        // pending; the JUSurfaceDestroyed message itself is still dropped while vwOk is false.
        needSyncSurface = null
        val bundle = Bundle()
        bundle.putParcelable("Surface", surface)
        juMethod(bundle, "JUSurfaceDestroyed")
    }

    /**
     * Android -> Unity   切换游戏
     */
    fun juSwitchGame(gameId: Long) {
        val bundle = Bundle()
        bundle.putLong("gameId", gameId)
        juMethod(bundle, "JUSwitchGame")
    }


    /**
     * Game-level events pass an empty userId to the handlers. Each event builds a fresh handler,
     * and unlisted states are ignored after logging.
     */
    fun onGameStateChange(state:String, dataJson:String){
        printLog("onGameStateChange state $state dataJson:$dataJson")
        when(state){
            "game_player_managed_state" -> ManagedHandler().handle("", state, dataJson, GameStateDispatcher.stateListeners)
            "public_message" -> ChatMessageHandler().handle("", state, dataJson, GameStateDispatcher.stateListeners)
            "game_settle" -> UnityResultHandler().handle("", state, dataJson, GameStateDispatcher.stateListeners)
            "self_click_start_btn" -> GameEndHandler().handle("", state, dataJson, GameStateDispatcher.stateListeners)
            "game_state" -> GameStateHandler().handle("", state, dataJson, GameStateDispatcher.stateListeners)
            "game_load_success_state" -> ResetHandler().handle("", state, dataJson, GameStateDispatcher.stateListeners)

        }
    }

    fun onPlayerStateChange(userId:String, state:String, dataJson:String, isInGame:Boolean){
        printLog("onPlayerStateChange userId:$userId state:$state  dataJson:$dataJson  isInGame:$isInGame")
        // Player events pass the real userId. The isInGame parameter is only logged, never passed
        // to a handler.
        when(state){
            "player_in" -> PlayerInGameHandler().handle(userId, state, dataJson, GameStateDispatcher.stateListeners)

            "player_playing" -> PlayingHandler().handle(userId, state, dataJson, GameStateDispatcher.stateListeners)
            "player_try_join" ->SlotHandler().handle(userId, state, dataJson, GameStateDispatcher.stateListeners)
            "player_captain" -> CaptainHandler().handle(userId, state, dataJson, GameStateDispatcher.stateListeners)
            "player_try_ready" -> AppUtils.getAppViewModel().getGameEventLive().postValue(EventCounter(100))
            "player_ready" ->  PlayerReadyHandler().handle(userId, state, JSONObject(dataJson).apply { put("isInGame", true) }.toString(),GameStateDispatcher.stateListeners)
        }
    }

    fun onUnityLoading(){
        printLog("onUnityLoading")
        // The voice channel view gets onGameEnter and the other host view gets enterGameRoom; with
        // no view, only the log happens.
        val it = view ?: return
        if (it is VoiceChannelUnityGameHostView) {
            it.onGameEnter()
        } else if(it is com.lannevel.porostwo.business.live.game.unity.LantaRenUnityGameHostView) {
            it.enterGameRoom()
        }
    }




    /**
     * Shared send path: drops the message while vwOk is false, then calls the Unity authority. A
     * null resolver and a null reply both end in the same log line.
     */
    private fun juMethod(ex: Bundle?, methodStr: String) {
        if (!this.vwOk) {
            return
        }
        this.printLog("juMethod methodStr " + methodStr + " ")

        PorosApplication.instance.contentResolver?.let {
            val uriStr = String.format("content://%s.unityCB1.author", PorosApplication.instance.packageName)
            if (it.call(Uri.parse(uriStr), methodStr, null, ex) != null) {
                return
            }
        }
        printLog("juMethod methodStr " + methodStr + " contentResolver is null")
    }

    private fun juMethodSurfaceCreated(param: Surface?) {
        // Wraps the surface under the same "Surface" key used by the changed and destroyed
        // messages.
        val bundle = Bundle()
        bundle.putParcelable("Surface", param)
        juMethod(bundle, "JUSurfaceCreated")
    }








    /**
     * Prefixes the tag so this class's lines can be told apart in the manager's log.
     */
    fun printLog(msg:String){
        VoiceChannelUnityManager.printLog("$tag $msg")
    }

    fun setOrientation(ori:Int) {
        printLog("setOrientation ori : $ori  vwOk:$vwOk")
        // Unlike unityHideView and unityMoveToFront, orientation changes are ignored until vwOk is
        // true.
        if (!vwOk) {
            return
        }
        val view = view ?: return
        when (view) {
            is VoiceChannelUnityGameHostView -> {
                view.setOrientation(ori)
            }
            is com.lannevel.porostwo.business.live.game.unity.LantaRenUnityGameHostView -> {
                view.setOrientation(ori)
            }
        }
    }

    fun showViewInUnity(ori: Int, _ivwInput: IBinder?) {
    }

    fun startUnity(
        activity: Activity,
        familyId: String,
        sourceType: String = "hall",
        sourceID: String = "",
        roomType: Int? = -1,
        voiceChannelUnityParam: VoiceChannelUnityParam? = null,
        view: View? = null
    ) {

    }

    fun unityHideView(show: Boolean) {
        printLog("hideView")
        val view = view ?: return
        when (view) {
            is VoiceChannelUnityGameHostView -> {
                // The same show flag drives a different element per view type: setSudVisible on
                // the voice channel view, setBottomVisible on the other.
                view.setSudVisible(show)
            }

            is com.lannevel.porostwo.business.live.game.unity.LantaRenUnityGameHostView -> {
                view.setBottomVisible(show)
            }
        }
    }

    fun unityMoveToFront() {
        printLog("unityMoveToFront")
        val view = view ?: return
        when (view) {
            is VoiceChannelUnityGameHostView -> view.restoreFromFloat()
            is com.lannevel.porostwo.business.live.game.unity.LantaRenUnityGameHostView -> view.resetRoomState()
        }
    }

    fun unityTeamMember(teamMemberJson: String) {
        printLog("unityTeamMember")
        try {
            // An empty string is skipped. Otherwise a JSON array of strings such as ["u1","u2"]
            // becomes the player list, but only for the voice channel view. Any parse or cast
            // error is reported through Reporter.log with the raw JSON instead of being thrown.
            if (teamMemberJson.isNotEmpty()) {
                val list = GsonUtils.fromJson<List<String>>(teamMemberJson, GsonUtils.getListType(String::class.java))
                (view as? VoiceChannelUnityGameHostView)?.setPlayerList(list.toMutableList())
            }
        } catch (e: Throwable) {
            Reporter.log("VoiceChannelUnityGameHelper unityTeamMember teamMemberJson:$teamMemberJson  ${e.message}")
        }
    }


}
