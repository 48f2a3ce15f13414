/*
 * Wraps a nullable, reassignable list of RecordInfo entries on top of BaseBean.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class RechargeRecordInfoBean(
    var records: ArrayList<RecordInfo>? = null
) : BaseBean()
