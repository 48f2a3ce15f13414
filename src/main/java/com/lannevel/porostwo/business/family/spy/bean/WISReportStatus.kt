/*
 * Adds an operation string to BaseBean. copy takes only code and msg from another BaseBean and
 * leaves operation unchanged.
 */
package com.lannevel.porostwo.business.family.spy.bean

import com.lannevel.poros.entity.BaseBean

class WISReportStatus : BaseBean() {


    var operation: String = ""



    fun copy(bean: BaseBean) {
        this.code = bean.code
        this.msg = bean.msg
    }
}
