/*
 * Defines a callback contract for the NERtc SDK that is NERtcCallbackEx itself plus a nested
 * object of helper functions. Each helper is named after an event, takes the implementing
 * NERtcCallbackEvents as its first argument and the event values after it, and has an empty body,
 * so calling one has no effect. Nothing in the interface routes SDK events to these helpers; an
 * implementer that wants them must call them from its own overrides.
 */
package com.lannevel.lib.avchat.netease.nrtc

import android.graphics.Rect
import com.netease.lava.nertc.sdk.LastmileProbeResult
import com.netease.lava.nertc.sdk.NERtcCallbackEx
import com.netease.lava.nertc.sdk.video.NERtcVideoStreamType

/**
 * The interface declares no members of its own, so every abstract member an implementer must
 * provide comes from NERtcCallbackEx.
 */
interface NERtcCallbackEvents : NERtcCallbackEx {
    /**
     * A Kotlin object, so there is one shared instance. Its functions do not override anything;
     * they take the receiver as an explicit events parameter instead of acting as interface
     * defaults.
     */
    object NERtcCallbackDefaults {

        /**
         * The events argument, like every other parameter in this object, is never read by any
         * body.
         */
        fun onReconnectingStart(events: NERtcCallbackEvents,status: Int){}
        fun onJoinChannelStatus(events: NERtcCallbackEvents,status: Int){}
        fun onUidChanged(events: NERtcCallbackEvents,oldUid: Long, newUid: Long){}
        fun onLeaveStatus(events: NERtcCallbackEvents,newStatus: Int){}
        fun onUserJoined(events: NERtcCallbackEvents,uid: Long){}
        /**
         * The Rect parameters here and in onLocalVideoRect are nullable; since the bodies ignore
         * them, null is accepted.
         */
        fun onVideoRectChanged(events: NERtcCallbackEvents,rect: Rect?){}
        fun onErrorMessage(events: NERtcCallbackEvents,status: Int, description: String?){}
        fun onLocalVideoRect(events: NERtcCallbackEvents,rect: Rect?){}
        fun onVideoSizeChanged(events: NERtcCallbackEvents,width: Int, height: Int){}
        fun onUserLeft(events: NERtcCallbackEvents,uid: Long){}
        fun onUserAudioMuted(events: NERtcCallbackEvents,uid: Long){}
        fun onUserVideoMuted(events: NERtcCallbackEvents,uid: Long){}
        fun onVideoResolution(events: NERtcCallbackEvents,uid: Long, width: Int, height: Int) {}
        fun onFirstVideoFrameRendered(events: NERtcCallbackEvents, streamType: NERtcVideoStreamType?,userID: Long) {}

        fun onVideoFrameSizeChanged(
                events: NERtcCallbackEvents,
                streamType: NERtcVideoStreamType?,
                userID: Long,
                width: Int,
                height: Int
        ) {
        }

        fun onLastmileProbeResult(events: NERtcCallbackEvents, result: LastmileProbeResult?) {}
        fun onCustomMessage(events: NERtcCallbackEvents, from: String?, message: String?, timestamp: Int) {}
        fun onRecordingStatus(events: NERtcCallbackEvents,status: Int) {}
        /**
         * Parameter types vary between similar helpers: reason and this subscribeType are Boolean,
         * while onVideoSubscribeChanged takes NERtcVideoStreamType?. Keep the declared types when
         * wiring a call site.
         */
        fun onAudioStateChanged(events: NERtcCallbackEvents, state: Int, reason: Boolean) {}
        fun onAudioSubscribeChanged(
                events: NERtcCallbackEvents,
                isSubscribed: Boolean,
                subscribeType: Boolean
        ) {
        }

        fun onVideoDegradation(
                events: NERtcCallbackEvents,
                streamType: NERtcVideoStreamType?,
                degradationType: Int
        ) {
        }

        fun onVideoSubscribeChanged(
                events: NERtcCallbackEvents,
                isSubscribed: Boolean,
                subscribeType: NERtcVideoStreamType?
        ) {
        }

        /**
         * fromUid and toUid are Int while the other user ids in this object are Long, so passing a
         * Long uid here needs an explicit conversion.
         */
        fun onNetworkErrorInfo(events: NERtcCallbackEvents, fromUid: Int, toUid: Int, info: String?) {}
        fun onWarningInfo(events: NERtcCallbackEvents,warmCode: Int, info: String?) {}

        fun onRemoteVideoState(
                events: NERtcCallbackEvents,
                userId: Long,
                state: Boolean,
                streamType: NERtcVideoStreamType?
        ) {
        }

        /**
         * The only helper that carries no event values besides events.
         */
        fun onReconnected(events: NERtcCallbackEvents) {}

        fun onRelayStateChanged(
                events: NERtcCallbackEvents,
                channelName: String?,
                state: Int,
                code: Int
        ) {
        }

        fun onUserRejoined(events: NERtcCallbackEvents, userId: Long) {}
        fun onRemoteAudioState(events: NERtcCallbackEvents, userId: Long, state: Boolean) {}
        fun onSubscribeStart(events: NERtcCallbackEvents, uid: Long) {}
        fun onSubscribeEnd(events: NERtcCallbackEvents, uid: Long) {}
        fun onUserStartVideo(events: NERtcCallbackEvents, userID: Long) {}
        fun onUserStopVideo(events: NERtcCallbackEvents, userID: Long) {}
        fun onRemoteQuality(events: NERtcCallbackEvents, uid: Long, quality: Int) {}
        fun onRemoteStreamMuted(events: NERtcCallbackEvents, uid: Long, muted: Boolean) {}
        fun onUserAudioStart(events: NERtcCallbackEvents, uid: Long) {}
        fun onUserNetworkQuality(events: NERtcCallbackEvents, uid: Long, quality: Int) {}
        fun onUserAudioStop(events: NERtcCallbackEvents, uid: Long) {}
        fun onVideoStreamEnabled(
                events: NERtcCallbackEvents,
                streamType: NERtcVideoStreamType?,
                uid: Long,
                enable: Boolean
        ) {
        }

        fun onUserSubStreamEnabled(events: NERtcCallbackEvents, uid: Long, enable: Boolean) {}
        fun onSpeakerVolume(events: NERtcCallbackEvents, uid: Long, volume: Int) {}
        /**
         * Has the same parameter list as onSpeakerVolume; both are empty.
         */
        fun onAudioVolumeIndication(events: NERtcCallbackEvents, uid: Long, volume: Int) {}

        fun onLocalAudioVolume(events: NERtcCallbackEvents, muted: Boolean, volume: Int) {}
        fun onSuperResolutionState(events: NERtcCallbackEvents, state: Int) {}
    }
}
