/*
 * Gson-mapped popup link; type keeps "none" when the JSON omits it.
 */
package com.lannevel.porostwo.business.activitypopup.bean

class ActivityPopupLink {
    var type: String = "none"

    var url: String? = null

    var value: String? = null
}
