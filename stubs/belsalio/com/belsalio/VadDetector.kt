// Stand-in for the VAD module's detector state (com.belsalio), a private module no registry
// serves. Its sound classifier can't be had here: while enabled it holds empty statistics (no
// frames received, nothing detected).
package com.belsalio

object VadDetector {
    var vadEnabled = false
    val heartData: HeartData = HeartData()

    class HeartData : VadHeart.Data() {
        val frameMs = 30
        val rtcFrameCount = 0
        val scoreList: List<Int> = ArrayList()
        val laughterScores = ArrayList<Int>()
        val musicCount = 0
        val speechMixMusicFrames = 0
        val soundCategoryMap = HashMap<String, Int>()
        val isSpeaking = false

        override fun getHeartValues() = scoreList

        /** Frames whose speech score passed the threshold. */
        fun speechFrameCount(threshold: Int) = scoreList.count { it > threshold }

        /** The last count speech scores. */
        fun recentSpeakScores(count: Int) = scoreList.takeLast(count)
    }
}
