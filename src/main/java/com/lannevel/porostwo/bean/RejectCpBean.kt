/*
 * Carries an optional message id and toast text, both null by default.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class RejectCpBean : BaseBean() {
    var msgId: String? = null
    var toast: String? = null
}
