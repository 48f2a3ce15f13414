/*
 * Holds player options that Gson maps from snake_case JSON keys; each is a nullable Int, so a JSON
 * null replaces the default.
 */
package com.lannevel.lib.avchat.agora.bean

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class AgoraPlayerConfigInfo:Serializable{
    @SerializedName("enable_search_metadata")
    var enableSearchMetadata:Int? = 1
    @SerializedName("set_sei_filter_type")
    var setSeiFilterType:Int? = 100
    @SerializedName("sei_data_with_uuid")
    var seiDataWithUuid:Int? = 1
    @SerializedName("probe_size")
    var probeSize:Int? = 5000
    /**
     * The default works out to 500*1000 = 500000.
     */
    @SerializedName("analyze_duration")
    var analyzeDuration:Int? = 500*1000

}
