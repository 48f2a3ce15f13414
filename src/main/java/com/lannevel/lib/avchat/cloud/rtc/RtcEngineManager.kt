/*
 * Owns a single NETalteTorService, created on the first initService call, and returns it from
 * every getter whatever SDK type is asked for; before initService runs, every getter returns null.
 */
package com.lannevel.lib.avchat.cloud.rtc

import app.cloud.log.Reporter
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.netease.nrtc.NETalteTorService

class RtcEngineManager {

    private var roomService: NETalteTorService? = null




    /**
     * Repeated calls keep the existing service but call initialize on it again with this config's
     * nimKey and NE log directory.
     */
    fun initService(rtcConfig: RtcConfig) {
        //----------------------------------- 网易Rtc初始化
        if (roomService == null) {
            roomService = NETalteTorService(rtcConfig.context) // 创建 RTC Service
        }

        Reporter.log("createAndInitNeRtcService")

        // 初始化配置
        roomService?.initialize(rtcConfig.nimKey, rtcConfig.neRtcLogDir)


    }

    fun getRoomService(): BaseCloudTalteTorService? {
        return roomService
    }

    // 通过房间的RtcType 获取Rtc服务类
    fun getServiceForType(rtcType: JQSDKType): BaseCloudTalteTorService? {
        return when (rtcType) {


            JQSDKType.NET_EASE -> {
                getRoomService()
            }



            else -> getRoomService()
        }
    }

    fun getServiceForConfig(rtcConfig: RtcConfig): BaseCloudTalteTorService? {
        // Only rtcType is read; NET_EASE and every other type yield the same service.
        return when (rtcConfig.rtcType) {


            JQSDKType.NET_EASE -> {
                getRoomService()
            }



            else -> getRoomService()
        }
    }
}
