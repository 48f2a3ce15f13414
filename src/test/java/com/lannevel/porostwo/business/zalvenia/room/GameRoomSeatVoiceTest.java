package com.lannevel.porostwo.business.zalvenia.room;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.cloud.CloudManager;
import com.lannevel.poros.R;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 42, a normal game room's voice: a player taps the free guest seat; the room asks for what its
 * voice needs (the RTC SDK's list less the camera: the microphone, the phone state and Bluetooth
 * devices), and once the player allows it the player sits on the seat and the room joins its RTC
 * channel (the room's own check wants all of them, and refused the voice with 请打开连接设备权限).
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class GameRoomSeatVoiceTest {

    @Test
    public void anAllowedSeatJoinsTheRoomsVoice() throws Exception {
        SignedIn s = SignedIn.as("13800000443", "玩家");
        try {
            String host = s.otherUser("13800000444", "房主");
            String roomId = s.backend.openGameRoom(host, "牛牛语音局");
            s.open(ZalveNiaPrepareActivity.class, new Intent().putExtra("normal_game_room_id", roomId));
            ZalveNiaNativeActivity room = s.openNext(ZalveNiaNativeActivity.class);

            room.findViewById(R.id.guestMicView).performClick();
            SignedIn.settle();
            ShadowActivity.PermissionsRequest asked = shadowOf(room).getLastRequestedPermission();
            assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(List.of(Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_CONNECT)));
            shadowOf(s.app).grantPermissions(asked.requestedPermissions); // the player allows
            room.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            SignedIn.settle();

            assertEquals(1, shown(room.findViewById(R.id.guestMicView), "玩家"));
            assertTrue(CloudManager.INSTANCE.isInTalteTor());
            assertNotEquals("所需权限未正常打开，请打开连接设备权限", Toasts.latest());
        } finally {
            s.stop();
        }
    }

    private static int shown(View v, String text) {
        int n = v instanceof TextView && text.contentEquals(((TextView) v).getText()) ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += shown(((ViewGroup) v).getChildAt(i), text);
        }
        return n;
    }
}
