/*
 * Gson-mapped feedback reasons: an RTC problem list and a typed reason list, where each reason may
 * nest sub-reasons; the lookups search only the typed list by id.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class FeedbackDesc : BaseBean() {

    @SerializedName("rtcDesc")
    var rtcProblemList: List<Reason> ?= null

    @SerializedName("typeDesc")
    var reasonList: List<Reason> ?= null

    /**
     * Takes the first typeDesc entry with an equal id; the result is null if the list, a match or
     * its desc is missing.
     */
    fun getReasonDesc(id: Int?): String?{
        return reasonList?.find { it.id == id }?.desc
    }

    fun getSubReasonList(id: Int?):List<Reason>?{
        return reasonList?.find { it.id == id }?.subTypeDesc
    }

    class Reason{
        var id: Int? = null
        var desc: String? = null
        /**
         * Sub-reasons reuse this class, so reasons can nest to any depth.
         */
        var subTypeDesc: List<Reason>? = null
        @SerializedName("upload_file")
        var uploadFile: Boolean? = false
    }
}
