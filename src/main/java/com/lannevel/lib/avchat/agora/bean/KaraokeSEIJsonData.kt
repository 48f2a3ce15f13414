/*
 * Holds a play position as currentTime and totalTime for one musicId, and toString prints all
 * three fields.
 */
package com.lannevel.lib.avchat.agora.bean

import java.io.Serializable

class KaraokeSEIJsonData:Serializable {
    var currentTime:Long = 0L
    var musicId:String = ""
    var totalTime:Long = 0L

    override fun toString(): String {
        return "KaraokeSEIJsonData(currentTime=$currentTime, musicId='$musicId', totalTime=$totalTime)"
    }

}
