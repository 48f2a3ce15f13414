/*
 * Gson parses typeDesc into reasonList and bottomDesc into notice, and getReasonDesc maps an id to
 * its text.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class ReportUserDesc : BaseBean() {


    @SerializedName("typeDesc")
    var reasonList: List<Reason>? = null

    @SerializedName("bottomDesc")
    var notice: String? = null

    class Reason {
        var id: Int? = null
        var desc: String? = null
    }

    /**
     * The first match wins; a null list or a missing id gives null.
     */
    fun getReasonDesc(id: Int?): String? {
        reasonList?.let { list ->
            list.forEach {
                if (it.id == id) {
                    return it.desc
                }
            }
        }
        return null

    }
}
