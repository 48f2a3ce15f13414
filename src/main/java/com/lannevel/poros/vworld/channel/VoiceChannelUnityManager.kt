/*
 * A process-wide singleton that creates one VoiceChannelUnityGameHelper and forwards game, player,
 * surface, orientation and room calls to it; while no helper exists, each forwarding call does
 * nothing. The unityHasStart flag blocks a second start until juExitVW or unityActivityDestroy
 * clears it, and only unityActivityDestroy also drops the helper. currentGameId follows the game
 * chosen at start or on switch. It also decides whether a dialog is blocked: only while a helper
 * exists, the helper reports landscape, and the dialog's class is missing from the allow list.
 */
package com.lannevel.poros.vworld.channel

import android.annotation.SuppressLint
import android.app.Activity
import android.os.IBinder
import android.view.Surface
import android.view.View
import app.cloud.log.Reporter
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.VoiceChannelUnityParam
import com.lannevel.porostwo.business.family.dialog.FamilyUserInfoDialog
import com.lannevel.porostwo.business.gift.dialog.FamilyGiftAnimationDialog
import com.lannevel.porostwo.business.gift.dialog.ReceivedBlindGiftDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.VoiceChannelQuitDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.cp.dialog.NewCpFreeGiftEmptyDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.cp.dialog.NewCpFreeGiftSendDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog.SudGameAchievementDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog.SudGameGiftDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog.SudGameGiftGuideDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog.SudGameResultDialog
import com.lannevel.porostwo.business.send_gift.PorosSendGiftDialog

object VoiceChannelUnityManager {
    private const val TAG = "VoiceChannelUnityManager"

    @SuppressLint("StaticFieldLeak")
    var voiceChannelUnityGameHelper: VoiceChannelUnityGameHelper? = null

    var showInCurrent = false

    /**
     * 当前游戏 ID
     */
    var currentGameId = -1L

    /**
     * Read once by onGameLoadSuccess, which joins the game and then resets it to false.
     */
    var isAutoJoinGame = false

    /**
     * Set by startUnity and cleared by juExitVW and unityActivityDestroy; checkStartUnity returns
     * early while it is true.
     */
    var unityHasStart = false

    /**
     * 横屏时允许显示的弹框
     */
    private val needShowDialogs = arrayListOf<Class<*>>(
        FamilyGiftAnimationDialog::class.java,
        SudGameAchievementDialog::class.java,
        NewCpFreeGiftSendDialog::class.java,
        NewCpFreeGiftEmptyDialog::class.java,
        SudGameGiftGuideDialog::class.java,
        SudGameGiftDialog::class.java,
        SudGameResultDialog::class.java,
        FamilyUserInfoDialog::class.java,
        PorosSendGiftDialog::class.java,
        VoiceChannelQuitDialog::class.java,
        ReceivedBlindGiftDialog::class.java
    )

    /**
     * Starts only when nothing is started and initGameId is above 0. For example, initGameId 5
     * sets currentGameId to 5 and starts, while a null param or an id of 0 does nothing and leaves
     * currentGameId unchanged.
     */
    fun checkStartUnity(activity: Activity, familyId: String, sourceType: String = "hall",
                                        sourceID: String = "", roomType : Int? = -1, voiceChannelUnityParam: VoiceChannelUnityParam? = null, view : View? = null) {
        printLog( "checkStartUnity unityHasStart $unityHasStart initGameId:${voiceChannelUnityParam?.initGameId}")
        if (unityHasStart) {
            return
        }
        //玩法ID
        if ((voiceChannelUnityParam?.initGameId ?: 0L) > 0) {
            currentGameId = voiceChannelUnityParam?.initGameId ?: -1
            startUnity(activity, familyId, sourceType, sourceID, roomType, voiceChannelUnityParam, view)
        }
    }

    /**
     * Called directly, this skips both the unityHasStart and initGameId checks and always builds a
     * new helper; a null param leaves currentGameId at -1.
     */
    fun startUnity(activity: Activity, familyId: String, sourceType: String = "hall",
                   sourceID: String = "", roomType : Int? = -1, voiceChannelUnityParam: VoiceChannelUnityParam? = null, view : View? = null) {
        unityHasStart = true
        voiceChannelUnityGameHelper = VoiceChannelUnityGameHelper()
        currentGameId = voiceChannelUnityParam?.initGameId ?: -1L
        voiceChannelUnityGameHelper?.startUnity(activity, familyId, sourceType, sourceID, roomType, voiceChannelUnityParam, view)
    }

    fun setOrientation(ori: Int) {
        voiceChannelUnityGameHelper?.setOrientation(ori)
    }

    fun unityHideView(show: Boolean) {
        printLog("hideView")
        voiceChannelUnityGameHelper?.unityHideView(show)
    }

    fun unityMoveToFront(){
        printLog("unityMoveToFront")
        voiceChannelUnityGameHelper?.unityMoveToFront()
    }

    fun onPlayerStateChange(userId: String, state: String, dataJson: String, isInGame: Boolean){
        printLog("onPlayerStateChange userId:$userId state:$state  dataJson:$dataJson  isInGame:$isInGame")
        voiceChannelUnityGameHelper?.onPlayerStateChange(userId, state, dataJson, isInGame)
    }

    fun onGameStateChange(state: String, dataJson: String){
        printLog("onGameStateChange state:$state  dataJson:$dataJson")
        voiceChannelUnityGameHelper?.onGameStateChange(state, dataJson)
    }

    /**
     * The auto-join request goes out before the load-success state is forwarded. Clearing the flag
     * keeps a later load from joining again.
     */
    fun onGameLoadSuccess(){
        printLog("onGameLoadSuccess")
        if (isAutoJoinGame) {
            voiceChannelUnityGameHelper?.juJoinGameVW()
            isAutoJoinGame = false
        }
        voiceChannelUnityGameHelper?.onGameStateChange("game_load_success_state", "")
    }

    fun onUnityLoading() {
        printLog("onUnityLoading")
        voiceChannelUnityGameHelper?.onUnityLoading()
    }

    fun onBackPress(){
        voiceChannelUnityGameHelper?.onBackPress()
    }

    fun juChangeRoomMode(mode : Int){
        voiceChannelUnityGameHelper?.juChangeRoomMode(mode)
    }

    fun juSetBilliardMode(mode: Int){
        voiceChannelUnityGameHelper?.juSetBilliardMode(mode)
    }

    fun juEnterRoom(isJoined : Boolean){
        voiceChannelUnityGameHelper?.juEnterRoom(isJoined)
    }

    /**
     * Returns true when the dialog's exact runtime class is not allow-listed. The lookup compares
     * whole classes, so a subclass of an allowed dialog is still intercepted.
     */
    fun interceptorDialog(baseDialog: BaseDialog): Boolean {
        val DD = baseDialog.javaClass
        return !needShowDialogs.contains(DD)
    }

    fun interceptorShowDialog(baseDialog: BaseDialog): Boolean {
        // All three checks must hold, so dialogs are never intercepted while no helper exists or
        // the helper reports portrait.
        return voiceChannelUnityGameHelper != null && isLandScape() && interceptorDialog(baseDialog)
    }

    fun isLandScape(): Boolean {
        // Reports portrait (false) when no helper exists.
        return voiceChannelUnityGameHelper?.isLandScape() ?: false
    }

    fun juSwitchGame(gameId: Long) {
        // The id is stored even when no helper exists to receive the switch.
        currentGameId = gameId
        voiceChannelUnityGameHelper?.juSwitchGame(gameId)
    }

    /**
     * Only the start guard is reset; the helper stays referenced, so later forwarding calls still
     * reach it until unityActivityDestroy.
     */
    fun juExitVW() {
        voiceChannelUnityGameHelper?.juExitVW()
        unityHasStart = false
    }

    fun juJoinGameVW(slotId: Int) {
        // Forwards the chosen slot as a join result, unlike onGameLoadSuccess, which calls the
        // helper's juJoinGameVW.
        voiceChannelUnityGameHelper?.juJoinGameResult(slotId)
    }

    fun juSetMajor(leaderId: String?) {
        // A null leaderId is passed on as an empty string.
        voiceChannelUnityGameHelper?.juSetMajor(leaderId.orEmpty())
    }

    fun juExitGame() {
        voiceChannelUnityGameHelper?.juExitGame()
    }

    fun juReadyGameResult(success : Boolean) {
        voiceChannelUnityGameHelper?.juReadyGameResult(success)
    }

    fun unityActivityDestroy() {
        // The helper is destroyed before its reference is cleared, then the start guard is reset
        // so a new start is allowed.
        voiceChannelUnityGameHelper?.destroy()
        voiceChannelUnityGameHelper = null
        unityHasStart = false
    }

    fun ujTeamMember(teamMemberJson : String){
        printLog("ujTeamMember")
        voiceChannelUnityGameHelper?.unityTeamMember(teamMemberJson)
    }

    fun unityActivityCreate(ori: Int, _ivwInput: IBinder?) {
        // Hands the Unity activity's orientation and binder to the helper so it can show its view;
        // nothing happens if no helper exists.
        voiceChannelUnityGameHelper?.showViewInUnity(ori, _ivwInput)
    }

    fun juSurfaceCreated(surface : Surface?){
        voiceChannelUnityGameHelper?.juSurfaceCreated(surface)
    }

    fun juSurfaceChanged(surface : Surface?){
        voiceChannelUnityGameHelper?.juSurfaceChanged(surface)
    }

    fun juSurfaceDestroyed(surface : Surface?){
        voiceChannelUnityGameHelper?.juSurfaceDestroyed(surface)
    }

    fun printLog(content: String) {
        Reporter.log("VoiceChannelUnityManager msg: $content", true)
    }
}
