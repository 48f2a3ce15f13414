/*
 * Carries the text of a CP space invite under the fixed action cpspace_onmic_notice; both methods
 * use the single text key.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class CPHugInviteAttach : CustomAttachment(ACTION_CP_ZONE_INVITE) {

	companion object {
		const val ACTION_CP_ZONE_INVITE = "cpspace_onmic_notice" //CP空间邀请
	}

	var text:String? = null
	
	override fun packData(): JSONObject {
		val json = JSONObject()
		json.put("text", text)
		return json
	}
	
	/**
	 * Null data sets text to null rather than throwing.
	 */
	override fun parseData(data: JSONObject?) {
		text = data?.getString("text")
	}
	
}
