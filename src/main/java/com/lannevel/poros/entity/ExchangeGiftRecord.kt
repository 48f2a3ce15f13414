/*
 * One exchange gift record holding creation time, description and gift_coin as mutable strings.
 */
package com.lannevel.poros.entity

data class ExchangeGiftRecord(var create_time:String,var desc:String,var gift_coin:String)
