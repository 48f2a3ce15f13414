/*
 * Holds an anniversary record's ids, links, title and numeric type, each nullable and null until
 * set.
 */
package com.lannevel.porostwo.bean

import java.io.Serializable

class AnniversaryInfo : Serializable{
    var cp_letter_id: String? = null
    var record_id: String? = null
    var letter_id: String? = null
    var h5_url: String? = null
    var icon_url: String? = null
    var title: String? = null
    var record_type: Int? = null
}
