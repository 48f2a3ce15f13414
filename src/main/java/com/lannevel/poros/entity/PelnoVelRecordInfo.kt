/*
 * Response holding a nullable list of records, each a nested BaseBean whose text fields all start
 * null.
 */
package com.lannevel.poros.entity

data class PelnoVelRecordInfo(
    var record_list: List<PelnoVelBean>? = null
): BaseBean() {

    class PelnoVelBean : BaseBean() {
        var create_time: String? = null
        var icon: String? = null
        var name: String? = null
        var nick_name: String? = null
    }


}
