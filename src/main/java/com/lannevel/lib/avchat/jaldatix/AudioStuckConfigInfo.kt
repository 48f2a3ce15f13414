/*
 * Holds integer settings that Gson reads from short keys in four groups: ag, ne, tx and tx_ktv.
 * Each group has _rg, _lr, _ba and _nr values, plus one value under the bare prefix.
 */
package com.lannevel.lib.avchat.jaldatix

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class AudioStuckConfigInfo:Serializable{
    /**声网配置**/
    @SerializedName("ag_rg")
    var agoraRecognize:Int = 3
    @SerializedName("ag_lr")
    var agoraLocalRecord:Int = 3
    @SerializedName("ag_ba")
    var agoraBlowAir:Int = 3
    @SerializedName("ag_nr")
    var agoraNoiseReduction:Int = 3
    /**
     * Bare-prefix values default higher than the per-step values in their group, for example 10
     * here against 3.
     */
    @SerializedName("ag")
    var agora:Int = 10
    /**网易云配置**/
    @SerializedName("ne_rg")
    var neRecognize:Int = 3
    @SerializedName("ne_lr")
    var neLocalRecord:Int = 3
    @SerializedName("ne_ba")
    var neBlowAir:Int = 3
    @SerializedName("ne_nr")
    var neNoiseReduction:Int = 3
    @SerializedName("ne")
    var ne:Int = 10
    /**腾讯配置**/
    @SerializedName("tx_rg")
    var tencentRecognize:Int = 3
    @SerializedName("tx_lr")
    var tencentLocalRecord:Int = 3
    @SerializedName("tx_ba")
    var tencentBlowAir:Int = 3
    /**
     * Noise reduction defaults to 5 in both tx groups, against 3 for ag and ne.
     */
    @SerializedName("tx_nr")
    var tencentNoiseReduction:Int =5
    @SerializedName("tx")
    var tencent:Int = 20

    /**
     * The tx_ktv group repeats the tx defaults exactly, so the two groups differ only when JSON
     * sets them.
     */
    @SerializedName("tx_ktv_rg")
    var tencentKtvRecognize:Int = 3
    @SerializedName("tx_ktv_lr")
    var tencentKtvLocalRecord:Int = 3
    @SerializedName("tx_ktv_ba")
    var tencentKtvBlowAir:Int = 3
    @SerializedName("tx_ktv_nr")
    var tencentKtvNoiseReduction:Int =5
    @SerializedName("tx_ktv")
    var tencentKtv:Int = 20

}
