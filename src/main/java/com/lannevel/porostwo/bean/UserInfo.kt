/*
 * Serializable user record used for mic and volume handling.
 */
package com.lannevel.porostwo.bean

import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager

import java.io.Serializable

/**
 * 数据库用户信息或者服务
 */
class UserInfo: Serializable{
    var user_id: String? = null

    //tencent 占用麦位音量时使用
    var user_id_int32: String? = null
    var avatar_url: String? = null
    var nick_name: String? = null
    var is_onmic: Boolean? = null

    /**
     * An rtcPlatform of 0 falls back to AvKitManager.rtcType.value; platform 3 returns
     * user_id_int32, and every other value returns user_id.
     */
    fun getVolumeUid(rtcPlatform:Int = 0) :String? {
        val platform = if(rtcPlatform == 0) AvKitManager.rtcType.value else rtcPlatform

        return when(platform){
            3 -> user_id_int32
            else -> user_id
        }
    }
}
