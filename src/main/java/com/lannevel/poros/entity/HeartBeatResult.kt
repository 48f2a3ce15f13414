/*
 * Holds the server time that a heartbeat reply carries.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

class HeartBeatResult : BaseBean() {

  /**
   * Server time
   */
  @SerializedName("server_time")
  var serverTime: Long = 0

}
