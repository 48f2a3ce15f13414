/*
 * Carries one room violation record as nullable strings plus a close flag, and implements
 * Serializable so the whole record can go through Java serialization.
 */
package com.lannevel.im.kit.bean

import java.io.Serializable

class RoomViolationInfo : Serializable {

    var violation_id: String? = null     		//违规行为id
    var violation_reason: String? = null  		//违规行为
    var violation_punishment: String? = null   	//官方惩罚
    var violation_url: String? = null 	//实锤url

    var anchor_id: String? = null     	//主播id
    var anchor_reason: String? = null 	//议员主播自辩
    var anchor_punishment: String? = null //议员官方认罚
    var anchor_url: String? = null  	//实锤url

    var other_reason: String? = null  	//其它描述
    var penalize_id: String? = null   	//惩罚
    /**
     * Unlike the other fields this is non-null and starts false, so readers need no null check.
     */
    var close: Boolean = false

}
