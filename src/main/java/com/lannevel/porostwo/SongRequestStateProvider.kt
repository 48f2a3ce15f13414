/*
 * Zero-arity factory whose invoke() returns a new MutableLiveData2 of the nullable nested
 * LiveVoiceKTVSongInfo.SongInfo, built with the plain constructor; nothing is cached between
 * calls.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.business.live.music.bean.LiveVoiceKTVSongInfo
import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object SongRequestStateProvider : Lambda<MutableLiveData2<LiveVoiceKTVSongInfo.SongInfo?>>(0), ZeroArgFunction<MutableLiveData2<LiveVoiceKTVSongInfo.SongInfo?>> { override operator fun invoke(): MutableLiveData2<LiveVoiceKTVSongInfo.SongInfo?> = MutableLiveData2() }
