/*
 * Holds a frame URL and three required integer reward values.
 */
package com.lannevel.porostwo.bean

data class RewardBean(val frame_url:String, val free_msg:Int, val free_team_duration:Int, val reward_day:Int)
