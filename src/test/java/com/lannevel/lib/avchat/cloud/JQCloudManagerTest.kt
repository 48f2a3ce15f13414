/*
 * Tests the voice room's cloud layer as the room screens use it. It covers the RTC channel,
 * through JQCloudManager or a standalone JQRTCManagerImpl; the IM chat room and one-to-one
 * messages after an IM login; and live stream playback. Results arrive through callbacks that set
 * local variables, so each call is followed by idle before its result is asserted. JQCloudManager
 * is a shared object, so an RTC test initialises it and hands in a token before joining, and IM
 * tests log in first through loginIm.
 */
package com.lannevel.lib.avchat.cloud

import android.os.Looper
import app.cloud.callback.ChatRoomMessageCallback
import app.cloud.model.IMConfig
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.lib.avchat.cloud.rtc.JQRTCManagerImpl
import com.lannevel.lib.avchat.cloud.rtc.JQRTCSwitchType
import com.lannevel.lib.avchat.cloud.rtc.JQRtcRole
import com.lannevel.lib.avchat.cloud.rtc.RtcConfig
import com.lannevel.lib.avchat.cloud.rtc.TalteTorService
import com.netease.nimlib.local.LocalServer
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The voice room's RTC channel and IM chat room, as the room screens drive them through JQCloudManager.
 * The package is instrumented so that Robolectric turns the AI-noise System.loadLibrary into a no-op.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["com.lannevel.lib.avchat"])
class JQCloudManagerTest {

    /**
     * Runs the tasks queued on the main looper; the assertions after each call expect its callback
     * to have fired by then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * All three RTC log folders point at the app's cache directory, and NET_EASE is passed as the
     * SDK type.
     */
    private fun rtcConfig() = RuntimeEnvironment.getApplication().cacheDir.absolutePath.let { dir ->
        RtcConfig(RuntimeEnvironment.getApplication(), JQSDKType.NET_EASE, true, "app-key", 0, "",
            neRtcLogDir = dir, agoraRtcLogDir = dir, tenRtcLogDir = dir, usePhysics = false)
    }

    /**
     * Initialisation finishes outside the test thread, so this polls every 20 ms for up to 10
     * seconds, then drains the main looper before asserting that it finished.
     */
    private fun waitForSetup(rtc: TalteTorService) {
        val end = System.currentTimeMillis() + 10_000
        while (!rtc.isRtcInitialized() && System.currentTimeMillis() < end) Thread.sleep(20)
        idle()
        assertTrue(rtc.isRtcInitialized())
    }

    @Test
    fun joinMuteAndLeaveVoiceRoomChannel() {
        JQCloudManager.initRtcManager(rtcConfig())
        waitForSetup(JQCloudManager.rtcManager!!)
        // The NetEase RTC token is handed in before the join; the no-token test shows that a join
        // without one is refused with -1.
        JQCloudManager.refreshNetRtcToken("rtc-token")

        var joined: Int? = null
        JQCloudManager.enterLantaRen(JQSDKType.NET_EASE, "room-7", "1001", isAnchor = true,
            sceneType = JQSceneTypeElem.FIVE_VOICE_ROOM) { code, _, _ -> joined = code }
        idle()
        assertEquals(0, joined)
        assertTrue(JQCloudManager.isRtcJoined())
        assertEquals("room-7", JQCloudManager.getRtcChannelName())
        // The string user id "1001" given to the join comes back as the numeric uid 1001.
        assertEquals(1001, JQCloudManager.getRtcUid())

        // Muting goes through the manager to the RTC instance, whose local audio state follows
        // each call.
        JQCloudManager.setRtcMuted(true)
        assertTrue(JQCloudManager.rtcManager!!.isLocalAudioMuted())
        JQCloudManager.setRtcMuted(false)
        assertFalse(JQCloudManager.rtcManager!!.isLocalAudioMuted())

        var left: Int? = null
        // After a successful leave, the joined flag drops and the channel name is cleared to null.
        JQCloudManager.leaveLantaRen("test") { code, _ -> left = code }
        idle()
        assertEquals(0, left)
        assertFalse(JQCloudManager.isRtcJoined())
        assertEquals(null, JQCloudManager.getRtcChannelName())
    }

    /** Without an RTC token the join is refused at once and the channel is not entered. */
    @Test
    fun joinWithoutTokenFails() {
        // A separate instance that is given a config but never a token.
        val rtc = JQRTCManagerImpl()
        rtc.initRtcConfig(rtcConfig())
        waitForSetup(rtc)
        var result: Pair<Int, String?>? = null
        rtc.enterLantaRen(JQSDKType.NET_EASE, "room-8", "1002", JQRtcRole.AUDIENCE, true) { code, msg, _ -> result = code to msg }
        idle()
        assertEquals(-1, result?.first)
        assertFalse(rtc.isInRoom())
    }

    /** A Tencent signature handed in with the other tokens is the one a later Tencent join uses. */
    @Test
    fun tencentJoinUsesRefreshedSignature() {
        val rtc = JQRTCManagerImpl()
        rtc.initRtcConfig(rtcConfig())
        waitForSetup(rtc)
        // The arguments carry a Tencent signature, a NetEase token and an empty third value; the
        // Tencent join that follows succeeds with code 0.
        rtc.updateRtcToken("ten-sig", "ne-token", "")
        var joined: Int? = null
        rtc.enterLantaRen(JQSDKType.TENCENT, "room-9", "1003", JQRtcRole.AUDIENCE, true) { code, _, _ -> joined = code }
        idle()
        assertEquals(0, joined)
        assertTrue(rtc.isInRoom())
    }

    /** From a joined channel, switching within NetEase to a room without an RTC id is refused back to the caller. */
    @Test
    fun sameSdkSwitchWithoutRoomIdFails() {
        JQCloudManager.initRtcManager(rtcConfig())
        waitForSetup(JQCloudManager.rtcManager!!)
        JQCloudManager.refreshNetRtcToken("rtc-token")
        JQCloudManager.enterLantaRen(JQSDKType.NET_EASE, "room-7", "1001", isAnchor = false,
            sceneType = JQSceneTypeElem.FAMILY_VOICE_ROOM) { _, _, _ -> }
        idle()
        var switched: Int? = null
        // Only the room id is left empty in this same-SDK switch, and the switch is expected to
        // answer -1.
        JQCloudManager.switchTalteTor(null, "", "1001", false, JQRTCSwitchType.NE_TO_NE, JQSDKType.NET_EASE,
            JQSceneTypeElem.FAMILY_VOICE_ROOM, true, null) { code, _, _ -> switched = code }
        idle()
        assertEquals(-1, switched)
    }

    /** A switch that needs an IM re-login but has no user signature fails back to the caller. */
    @Test
    fun switchNeedingImLoginWithoutSignatureFails() {
        var switched: Int? = null
        // No IM user signature is handed in anywhere in this test, and the switch from NetEase to
        // Tencent is expected to answer -1.
        JQCloudManager.switchTalteTor(null, "room-7", "1001", false, JQRTCSwitchType.NE_TO_TEN, JQSDKType.TENCENT,
            JQSceneTypeElem.FAMILY_VOICE_ROOM, true, null) { code, _, _ -> switched = code }
        idle()
        assertEquals(-1, switched)
    }

    @Test
    fun enterVoiceRoomChatSendAndReceiveAnother() {
        // Logs in as 2002, the account that sends the message below.
        loginIm("2002")

        var entered: Int? = null
        JQCloudManager.enterChatRoom("voice-9", JQSDKType.NET_EASE) { code, _ -> entered = code }
        idle()
        assertEquals(0, entered)
        assertTrue(JQCloudManager.isImRoomJoined("voice-9"))

        val received = mutableListOf<JQIMMessage>()
        // Registered under the key "room-screen"; only onMessagesReceived records anything.
        JQCloudManager.addRoomCallback("room-screen", object : ChatRoomMessageCallback {
            override fun onMessagesReceived(messages: List<JQIMMessage>) { received += messages }
            override fun onMembersEntered(chatRoomMembers: List<ChatRoomMember>) {}
            override fun onChatRoomEnterResult(i: Int, s: String) {}
            override fun onChatRoomAlert(s: String) {}
            override fun onChatRoomExitResult(i: Int, s: String) {}
            override fun onChatRoomKicked(i: Int, s: String) {}
            override fun onMembersExited(chatRoomMembers: List<ChatRoomMember>) {}
            override fun onDebugLog(string: String) {}
        })
        val message = JQIMMessage().apply {
            roomId = "voice-9"
            msgEnvType = JQMsgEnvType.CHATROOM
            msgType = JQMsgType.MSG_TEXT
            sdkType = JQSDKType.NET_EASE
            imMessage = JQIMTextMessage().apply { customData = "hello room" }
        }
        var sent: Int? = null
        JQCloudManager.sendChatRoomMessage(message) { code, _, _ -> sent = code }
        idle()
        assertEquals(0, sent)
        assertTrue(received.isEmpty()) // the sender's own message is not handed back to it
        // A message pushed by another account, 2003, through the local server reaches the callback
        // exactly once and carries that sender id.
        LocalServer.get().pushToRoom("2003", "voice-9", "{\"scene\":\"room_action\"}")
        idle()
        assertEquals("2003", received.single().msgSender?.senderId)

        var exited: Int? = null
        JQCloudManager.leaveChatRoom("voice-9", JQSDKType.NET_EASE) { code, _ -> exited = code }
        idle()
        assertEquals(0, exited)
        assertFalse(JQCloudManager.isImRoomJoined("voice-9"))
    }

    private fun loginIm(account: String) {
        // The IM manager is set up for NetEase with default SDK options before the login; login
        // code 0 is asserted here, so callers start from a logged-in session.
        JQCloudManager.initImManager(IMConfig(RuntimeEnvironment.getApplication(), JQSDKType.NET_EASE, 0, null, SDKOptions()))
        var login: Int? = null
        JQCloudManager.netImLogin(account, "im-token") { code, _ -> login = code }
        idle()
        assertEquals(0, login)
    }

    @Test
    fun oneToOneMessageShowsInSessionHistory() {
        loginIm("2002")
        val message = JQIMMessage().apply {
            // For a session message, content holds the peer account: the same id, 3003, that the
            // history is fetched for below.
            content = "3003"
            msgEnvType = JQMsgEnvType.SESSION
            msgType = JQMsgType.MSG_TEXT
            sdkType = JQSDKType.NET_EASE
            imMessage = JQIMTextMessage().apply { customData = "hi there" }
        }
        var sent: Int? = null
        JQCloudManager.sendIMMessage(message) { code, _, _ -> sent = code }
        idle()
        assertEquals(0, sent)

        var history: List<JQIMMessage>? = null
        JQCloudManager.fetchImMessages(JQSDKType.NET_EASE, "3003", null) { _, _, list -> history = list }
        idle()
        // The text set as customData is expected back as the message's text in the history.
        assertEquals(listOf("hi there"), history?.map { (it.imMessage as JQIMTextMessage).text })
    }

    /** Leaving a chat room that was never entered is refused. */
    @Test
    fun leavingRoomNotEnteredFails() {
        loginIm("2002")
        var exited: Int? = null
        // The room id was never entered, so the leave is refused with -1 instead of reporting 0.
        JQCloudManager.leaveChatRoom("never-entered", JQSDKType.NET_EASE) { code, _ -> exited = code }
        idle()
        assertEquals(-1, exited)
    }

    /** A room's live stream pulled through the player manager reports itself ready to the caller. */
    @Test
    fun pullLiveStreamReportsReady() {
        JQCloudManager.initPlayManager()
        var ready: Pair<Int, String?>? = null
        // The stream address is on the loopback host; the ready callback may arrive later, so the
        // loop below idles and sleeps every 20 ms for up to 10 seconds.
        JQCloudManager.startPlay("rtmp://127.0.0.1/live/room-7", JQSDKType.NET_EASE, "room-7") { code, msg -> ready = code to msg }
        val end = System.currentTimeMillis() + 10_000
        while (ready == null && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertEquals(0, ready?.first)
        // Stopped by the same URL it was started with.
        JQCloudManager.stopPlay("rtmp://127.0.0.1/live/room-7")
    }
}
