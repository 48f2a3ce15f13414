/*
 * Listener contract for player events: onError and onStatistics must be implemented, and every
 * other method has an empty default body.
 */
package app.cloud.sdk

import com.lannevel.lib.avchat.agora.bean.KaraokeSEIJsonData

import player.model.MediaInfoEvent

interface PlayerCallback {
    fun onStart() {

    }

    fun onVideoInfo(annotation: MediaInfoEvent?){

    }

    fun onError(code: Int, message: String?)

    fun onStop2() {

    }

    fun onStatistics(videoHeight: Int, statistics: Map<String, Int>)

    fun onSeiData(jsonData: KaraokeSEIJsonData) {
    }
}
