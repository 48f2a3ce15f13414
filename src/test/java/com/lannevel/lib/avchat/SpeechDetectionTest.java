package com.lannevel.lib.avchat;

import android.Manifest;

import com.lannevel.poros.R;
import com.lannevel.poros.utils.NeRtcTokenManager;
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity;
import com.lannevel.porostwo.business.live.view.LiveVoiceView;
import com.lannevel.porostwo.business.router.AppRouter;
import com.netease.lava.nertc.sdk.NERtcEx;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAudioRecord;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 60, voice activity detection: a user who takes a seat in a voice room speaks into the
 * microphone for a second and falls silent; the room's speech detection ends that sentence and
 * tells its listener.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class SpeechDetectionTest {

    /** The microphone: silent until the user speaks, then one second of a loud tone, then silence. */
    private static class Microphone implements ShadowAudioRecord.AudioRecordSource {
        final AtomicLong spoken = new AtomicLong(-1);

        @Override
        public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
            for (int i = 0; i + 1 < sizeInBytes; i += 2) {
                long at = spoken.get() < 0 ? -1 : spoken.getAndAdd(2) / 2;
                short sample = at >= 0 && at < 16000 ? (short) (8000 * Math.sin(2 * Math.PI * 440 * at / 16000.0)) : 0;
                audioData[offsetInBytes + i] = (byte) sample;
                audioData[offsetInBytes + i + 1] = (byte) (sample >> 8);
            }
            return sizeInBytes;
        }
    }

    @Test
    public void aSpokenSentenceOnASeatIsDetected() throws Exception {
        SignedIn user = SignedIn.as("13800000061", "歌手");
        Microphone microphone = new Microphone();
        ShadowAudioRecord.setSource(microphone);
        try {
            shadowOf(user.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            // the voice rooms' RTC tokens, fetched as the login fetches them
            NeRtcTokenManager.INSTANCE.refreshTokens();
            SignedIn.settle();
            String anchor = user.otherUser("13800000062", "主播");
            String roomId = user.backend.createRoom(anchor, "夜话", 0);
            CountDownLatch sentenceEnded = new CountDownLatch(1);
            AvKitSpeechRecognitionUtil.INSTANCE.setFinishCallback(0, () -> {
                sentenceEnded.countDown();
                return Unit.INSTANCE;
            });

            AppRouter.INSTANCE.routeToLiveRoom("im" + roomId, roomId, "home", null, user.app);
            LiveVoiceActivity room = user.openNext(LiveVoiceActivity.class);
            LiveVoiceView seat = room.findViewById(R.id.llInteractionBoy);
            seat.performClick();
            SignedIn.settle();
            assertTrue(room.isOnMic());

            microphone.spoken.set(0);
            assertTrue(sentenceEnded.await(10, TimeUnit.SECONDS));
        } finally {
            NERtcEx.getInstance().leaveChannel();
            user.stop();
        }
    }
}
