/*
 * Holds one store lottery entry; its text fields default to empty strings rather than null, and
 * its numbers default to zero.
 */
package com.lannevel.im.kit.bean

class StoreLotteryBean {
	var lottery_title = ""
	var lottery_word = ""
	var predict_coin = ""
	var store_lottery_id = ""
	var count_down: Long = 0
	var goods_type : Int = 0
}
