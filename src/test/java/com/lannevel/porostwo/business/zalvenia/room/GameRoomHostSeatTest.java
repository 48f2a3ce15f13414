package com.lannevel.porostwo.business.zalvenia.room;

import android.content.Intent;
import android.widget.TextView;

import app.cloud.CloudManager;
import com.google.gson.JsonObject;
import com.lannevel.poros.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 42, the host seat of a normal game room: the host, seated on it when the room opens, leaves it
 * from the own user sheet (下麦), which then offers 上麦; taking it again asks for the voice's
 * permissions and, allowed, seats the host and joins the room's RTC channel. (The backend stand-in
 * kept the host on that seat whatever was asked, so the sheet offered 下麦 for ever.)
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class GameRoomHostSeatTest {

    @Test
    public void theHostLeavesAndRetakesTheHostSeat() throws Exception {
        SignedIn s = SignedIn.as("13800000445", "房主");
        try {
            String roomId = s.backend.openGameRoom(s.userId, "牛牛房主局");
            s.open(ZalveNiaPrepareActivity.class, new Intent().putExtra("normal_game_room_id", roomId));
            ZalveNiaNativeActivity room = s.openNext(ZalveNiaNativeActivity.class);

            room.findViewById(R.id.hostMicView).performClick();
            SignedIn.settle();
            TextView action = (TextView) SignedIn.inWindows(R.id.tv_off_mic);
            assertEquals("下麦", action.getText().toString());
            action.performClick();
            SignedIn.settle();
            assertTrue(hostSeat(s, roomId).isJsonNull());

            room.findViewById(R.id.hostMicView).performClick();
            SignedIn.settle();
            action = (TextView) SignedIn.inWindows(R.id.tv_off_mic);
            assertEquals("上麦", action.getText().toString());
            action.performClick();
            SignedIn.settle();
            ShadowActivity.PermissionsRequest asked = shadowOf(room).getLastRequestedPermission();
            shadowOf(s.app).grantPermissions(asked.requestedPermissions); // the host allows
            room.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            SignedIn.settle();

            assertEquals(s.userId, hostSeat(s, roomId).getAsJsonObject().get("user_id").getAsString());
            assertTrue(CloudManager.INSTANCE.isInTalteTor());
        } finally {
            s.stop();
        }
    }

    private static com.google.gson.JsonElement hostSeat(SignedIn s, String roomId) throws Exception {
        JsonObject info = SignedIn.call(s.backend, "app/room_info", "room_id=" + roomId + "&token=" + s.token);
        com.google.gson.JsonElement host = info.getAsJsonObject("mic").get("host");
        return host == null ? com.google.gson.JsonNull.INSTANCE : host;
    }
}
