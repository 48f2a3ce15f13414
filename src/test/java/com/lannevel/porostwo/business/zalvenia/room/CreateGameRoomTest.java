package com.lannevel.porostwo.business.zalvenia.room;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;
import app.main.tabs.TabPagerAdapter;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 42, normal game rooms: a user allowed to open one taps the mine page's game-room entry, names
 * the room in the dialog and opens it; the prepare page enters it, gets the game ready and hands
 * over to the game room, which shows the room's host.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class CreateGameRoomTest {

    // the mine page's game-room entry, which its binding names by number
    private static final int ITEM_GAME_ROOM = 0x7f0a0821;

    @Test
    public void theMinePageOpensANamedGameRoom() throws Exception {
        SignedIn s = SignedIn.as("13800000421", "牛牛房主");
        try {
            shadowOf(s.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);
            s.backend.allowGameRoom(s.userId);
            MainActivity main = s.open(MainActivity.class, null);
            ViewPager2 pager = main.findViewById(R.id.viewpager);
            pager.setCurrentItem(TabPagerAdapter.Companion.getTabPosition(5), false);
            SignedIn.settle();

            main.findViewById(ITEM_GAME_ROOM).performClick();
            SignedIn.settle();
            EditText name = (EditText) SignedIn.inWindows(R.id.editView);
            assertEquals("牛牛房主的游戏房", name.getText().toString());
            name.setText("周五 牛牛局");
            SignedIn.inWindows(R.id.confirmView).performClick();
            SignedIn.settle();

            ZalveNiaPrepareActivity prepare = s.openNext(ZalveNiaPrepareActivity.class);
            String roomId = prepare.getRoomId();
            assertEquals("周五牛牛局", s.backend.gameRoom(roomId).get("room_name"));
            Intent next = shadowOf(s.app).getNextStartedActivity();
            assertEquals(ZalveNiaNativeActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(roomId, next.getStringExtra("normal_game_room_id"));

            ZalveNiaNativeActivity room = s.open(ZalveNiaNativeActivity.class, next);
            TextView host = room.findViewById(R.id.tvHostName);
            assertEquals("牛牛房主", host.getText().toString());
        } finally {
            s.stop();
        }
    }
}
