/*
 * Holds a list of star entries, each carrying a tip and tags, plus a small popup flag bean.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import java.io.Serializable

class EvaluateBean : BaseBean() {
    var starList: ArrayList<EvaluateStarBean>? = null

    /**
     * If two entries share a star value, the first one wins; returns null when starList is null or
     * nothing matches.
     */
    fun findStarByNum(num: Int): EvaluateStarBean? {
        return starList?.firstOrNull { it.star == num }
    }

    class EvaluatePopup : BaseBean() {
        var popup: Boolean? = false
    }

    class EvaluateStarBean : Serializable {
        var star: Int = 0
        var tip: String? = null
        var tags: ArrayList<Tag>? = null
    }

    class Tag : Serializable {
        var id: Int = 0
        var tag: String? = null
    }
}
