package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * serverTime stays 0 until a value is set.
 */
class HeartBeatResult : BaseBean() {

  /**
   * Server time
   */
  @o000OO_2("server_time")
  var serverTime: Long = 0

}
