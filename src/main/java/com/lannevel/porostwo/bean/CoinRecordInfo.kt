/*
 * Wraps the record_list array as CoinRecordBean items; null when the key is absent.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class CoinRecordInfo : BaseBean() {
    @SerializedName("record_list")
    var recordList: List<CoinRecordBean>? = null
}
