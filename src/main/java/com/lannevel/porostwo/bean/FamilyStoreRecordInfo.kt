/*
 * Wraps one nullable list of FamilyStoreGoodBean records, null by default.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyStoreRecordInfo(
    var record_list: MutableList<FamilyStoreGoodBean>? = null) : BaseBean()
