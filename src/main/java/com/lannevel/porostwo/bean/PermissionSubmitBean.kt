/*
 * Submit response whose optional popup holds a title and a description, each null unless set.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class PermissionSubmitBean : BaseBean() {
    var popup: Popup? = null

    class Popup : BaseBean() {
        var title: String? = null
        var desc: String? = null
    }
}
