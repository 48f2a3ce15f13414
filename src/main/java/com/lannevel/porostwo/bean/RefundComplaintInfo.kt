package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class RefundComplaintInfo : BaseBean() {
    /**
     * Stays null until set; an empty list is a separate case from null.
     */
    @o000OO_2("result")
    var result: List<String>? = null
}
