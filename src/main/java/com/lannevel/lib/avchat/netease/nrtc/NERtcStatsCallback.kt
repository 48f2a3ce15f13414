/*
 * Pairs NERtcStatsObserver with a nested object of empty helper functions, one for each statistics
 * event. Each helper takes the observer first and the stats value second.
 */
package com.lannevel.lib.avchat.netease.nrtc

import com.netease.lava.nertc.sdk.stats.NERtcAudioRecvStats
import com.netease.lava.nertc.sdk.stats.NERtcAudioSendStats
import com.netease.lava.nertc.sdk.stats.NERtcStats
import com.netease.lava.nertc.sdk.stats.NERtcStatsObserver
import com.netease.lava.nertc.sdk.stats.NERtcVideoRecvStats
import com.netease.lava.nertc.sdk.stats.NERtcVideoSendStats

interface NERtcStatsCallback : NERtcStatsObserver {
    /**
     * A single shared object whose functions override nothing; an implementer calls them
     * explicitly, and every one does nothing.
     */
    object NERtcStatsDefaults {
        fun onAudioSendStats(
                callbacks: NERtcStatsCallback,
                neRtcAudioSendStats: NERtcAudioSendStats
        ) {
        }

        fun onVideoSendStats(
                callbacks: NERtcStatsCallback,
                neRtcVideoSendStats: NERtcVideoSendStats
        ) {
        }

        /**
         * The receive stats arrive as non-null Array types, so a Kotlin caller cannot pass null;
         * an empty array is accepted and ignored like every other input.
         */
        fun onAudioRecvStats(
                callbacks: NERtcStatsCallback,
                neRtcAudioRecvStats: Array<NERtcAudioRecvStats>
        ) {
        }

        fun onVideoRecvStats(
                callbacks: NERtcStatsCallback,
                neRtcVideoRecvStats: Array<NERtcVideoRecvStats>
        ) {
        }

        fun onStats(callbacks: NERtcStatsCallback, neRtcStats: NERtcStats) {};
    }
}
