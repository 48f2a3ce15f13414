/*
 * Pairs two families' ranked user lists, each with its own progress_bar value; pk_status and both
 * bars start at 0.
 */
package com.lannevel.porostwo.bean

class PKInfo {
    var family_pk_id: String? = null
    var status_title: String? = null
    var pk_status: Int  = 0
    var pk_family_id_1: List<PKFamilyRankInfo>? = null
    var progress_bar_1: Int= 0
    var pk_family_id_2: List<PKFamilyRankInfo>? = null
    var progress_bar_2: Int= 0
}
