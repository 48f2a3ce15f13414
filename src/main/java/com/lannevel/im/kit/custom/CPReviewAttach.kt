/*
 * Builds a CP review message on CommonStatusAttachment with a fixed action and type, and packData
 * adds the inherited status next to two user ids.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class CPReviewAttach() : CommonStatusAttachment("VOICE_CHANNEL_ACTION", ONLY_CP_REVIEW) {
	companion object {
		const val ONLY_CP_REVIEW = "ONLY_CP_REVIEW"
	}

	var review_user_id:String? = null	//审核用户id
	var cp_id: String? = null			//申请开通CP的用户id

	override fun packData(): JSONObject {
		val json = JSONObject()
		json.put("review_user_id", review_user_id)
		json.put("status", status)
		json.put("cp_id", cp_id)
		return json
	}

	/**
	 * Only the two ids are read here, so parsing leaves the inherited status as it was.
	 */
	override fun parseData(data: JSONObject?) {
		review_user_id = data?.getString("review_user_id")
		cp_id = data?.getString("cp_id")
	}
}
