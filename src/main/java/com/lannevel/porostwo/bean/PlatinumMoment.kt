/*
 * Holds a content string and a description, both null by default.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class PlatinumMoment(
    var content: String? = null,
    var desc: String? = null,
) : BaseBean() {

}
