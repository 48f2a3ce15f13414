/*
 * Carries noise-suppression switches, bound and mask values, and the JQSDKType they apply to,
 * which defaults to JQSDKType.NET_EASE; only lower_bound and lower_mask have explicit JSON key
 * names.
 */
package com.lannevel.lib.avchat.agora.bean

import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class AiNoiseConfig: Serializable {
    var from:Int?= 0
    var agoraAiNoiseOld:Boolean = false
    var agoraAiNoiseStatus:Boolean = false
    var neAiNoiseStatus:Boolean = false
    var tenAiNoiseStatus:Boolean = false
    var ktvAiNoiseStatus:Boolean = false
    /**
     * Bounds and masks hold numbers as String text, such as "10", so readers must parse them.
     */
    @SerializedName("lower_bound")
    var lowerBound:String = "10"
    /**
     * Unlike its neighbours, this field has no SerializedName annotation. The same is true of
     * finallowermask.
     */
    var statisticalbound:String = "0"
    @SerializedName("lower_mask")
    var lowerMask:String = "10"
    var finallowermask:String = "8"
    var rtcType:JQSDKType = JQSDKType.NET_EASE

}
