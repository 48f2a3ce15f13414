/*
 * Holds one system-message entry as plain nullable fields; PelnoVelSystemMsgAttachment fills a
 * list of these from a JSON array, matching JSON keys to these snake_case property names.
 */
package com.lannevel.im.kit.bean

class RedEnvelopeSystemInfoBean {
	enum class Event(val desc:String) {//系统消息
		CheckQuickMatchSessionBonusEvent("check_quick_match_session_bonus")//快速匹配会话奖励
	}
	var uid: String ?= null//当前用户id
	var event: String ?= null//根据这个字段来判断该返回属于那种系统消息
	
	var desc: String? = null//消息内容描述
	var link_desc: String? = null//点击消息内容描述
	var url: String? = null//如果点击该跳转，需要跳转到指定的h5页面
	
	var color: String? = null
	var msg: String? = null
	var click_msg: String? = null
	var user_list: List<String>? = null
	
	//组队系统奖励 字段
	var accompany_task: List<String>? = null
	var accompany_voucher_finish: Boolean? = null
}
