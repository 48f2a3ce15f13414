package com.lannevel.lib.avchat.agora.bean

import java.io.Serializable

import com.google.gson.annotations.SerializedName as o000OO_2

class AgoraPlayerConfigInfo:Serializable{
    @o000OO_2("enable_search_metadata")
    var enableSearchMetadata:Int? = 1
    @o000OO_2("set_sei_filter_type")
    var setSeiFilterType:Int? = 100
    @o000OO_2("sei_data_with_uuid")
    var seiDataWithUuid:Int? = 1
    @o000OO_2("probe_size")
    var probeSize:Int? = 5000
    /**
     * Defaults to 500*1000 = 500000. All fields are nullable, so readers must handle null.
     */
    @o000OO_2("analyze_duration")
    var analyzeDuration:Int? = 500*1000

}
