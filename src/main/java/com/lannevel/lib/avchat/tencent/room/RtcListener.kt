/*
 * Defines the callbacks the Tencent audio/video room engine reports: connection loss and recovery,
 * raw captured audio, role switches, custom command messages, remote users' presence and
 * microphone state, and room enter and exit results. Every member except onError and onWarning has
 * an empty default body, so implementers override only the events they need.
 */
package com.lannevel.lib.avchat.tencent.room

/**
 * 腾讯音视频引擎事件监听
 *
 */
interface RtcListener {
    /**
     * 网络连接丢失
     */
    fun onConnectionLost() {

    }

    /**
     * 网络断开后重连成功
     */
    fun onConnectionRecovery() {

    }

    /**
     * 采集到原始音频的数据
     */
    fun onCapturedRawAudioFrame(
        data: ByteArray?, sampleRate: Int, channel: Int, timestamp: Long, extraData: ByteArray?
    ) {

    }

    /**
     * 切换角色结果
     */
    fun onSwitchRole(errCode: Int, errMsg: String?) {

    }

    /**
     * 打印调试信息回调
     */
    fun onDebugLog(message: String?) {

    }

    /**
     * 尝试重连回调
     */
    fun onTryToReconnect() {

    }

    /**
     * 收到自定义消息
     */
    fun onRecvCustomCmdMsg(
        userId: String?, cmdID: Int, seq: Int, message: ByteArray?
    ) {

    }

    /**
     * 房间内远端用户麦克风状态改变回调
     */
    fun onUserMicrophoneMute(userId: String?, mute: Boolean) {

    }

    /**
     * 远端用户进入房间
     */
    fun onRemoteUserEnterRoom(userId: String?) {

    }

    /**
     * 远端用户离开语音房间
     */
    fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {

    }

    /**
     * These two have no default body, so every implementer must handle errors and warnings, each
     * given as a numeric code and an optional message.
     */
    fun onError(code: Int, message: String?)
    fun onWarning(code: Int, message: String?)

    /**
     * 进入房间结果
     */
    fun onEnterRoom(reason: Int) {

    }

    /**
     * 退出房间结果
     */
    fun onExitRoom(result: Int){

    }
}
