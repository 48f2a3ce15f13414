/*
 * Response bean carrying the IM room id, empty until assigned.
 */
package com.lannevel.poros.entity

class AgreeToAddFamBean : BaseBean() {
    var im_room_id: String = ""
}
