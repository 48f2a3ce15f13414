package com.lannevel.poros.entity

import o00OoOOO.o000OO_2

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
