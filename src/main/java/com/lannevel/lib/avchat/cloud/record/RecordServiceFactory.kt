/*
 * Supplies the recording service for an RTC SDK type: every type, NET_EASE or not, gets the same
 * lazily built NeRecordService, constructed with recordConfig as it stands on first access.
 */
package com.lannevel.lib.avchat.cloud.record

import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType

import logging.ZmLog

import app.audio.RecordTask as NeRecordService
import record.BaseCloudRecordService as RecordService

class RecordServiceFactory {

    private var recordConfig = 1 // 1-缓存数据一次写入   0-实时写入

    private val neRecordService: NeRecordService by lazy{
        ZmLog.log("createNeRecordService")
        NeRecordService(recordConfig)
    }

    /**
     * This affects the service only if called before the first getRecordService, since the lazy
     * instance reads recordConfig once.
     */
    fun setRecordConfig(recordConfig: Int) {
        this.recordConfig = recordConfig
    }

    fun getRecordService(rtcType: JQSDKType): RecordService {
        return when (rtcType) {
            JQSDKType.NET_EASE->neRecordService
            else -> neRecordService
        }
    }
}
