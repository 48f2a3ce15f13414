/*
 * A mutable holder for a partner id, a date and an index; the index defaults to -1 and the date to
 * 0.
 */
package com.lannevel.porostwo.bean

class CpGIftIndexInfo{
    var cpUserId:String? = null
    var date:Long = 0
    var index:Int = -1
}
