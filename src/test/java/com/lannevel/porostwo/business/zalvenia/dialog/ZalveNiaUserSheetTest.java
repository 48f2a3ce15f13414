package com.lannevel.porostwo.business.zalvenia.dialog;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;

import app.media.utils.AppUtils;
import app.remark.RemarkCache;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.zalvenia.room.ZalveNiaNativeActivity;
import com.lannevel.porostwo.business.zalvenia.room.ZalveNiaPrepareActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 42, a normal game room's user sheet: tapping the host's seat opens the sheet of that user (the
 * room and the user handed on in the order the room's screens pass them), and a remark given to the
 * user is shown on the open sheet once the remark change is announced.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class ZalveNiaUserSheetTest {

    @Test
    public void theHostSeatOpensTheHostsSheetWhichFollowsARemark() throws Exception {
        SignedIn s = SignedIn.as("13800000441", "玩家");
        try {
            String host = s.otherUser("13800000442", "房主");
            String roomId = s.backend.openGameRoom(host, "牛牛冲锋局");
            s.open(ZalveNiaPrepareActivity.class, new Intent().putExtra("normal_game_room_id", roomId));
            ZalveNiaNativeActivity room = s.openNext(ZalveNiaNativeActivity.class);

            // the host's seat and the chat input lie on the screen
            assertTrue(room.findViewById(R.id.hostMicView).getGlobalVisibleRect(new Rect()));
            assertTrue(room.findViewById(R.id.et_input).getGlobalVisibleRect(new Rect()));
            room.findViewById(R.id.hostMicView).performClick();
            SignedIn.settle();
            TextView name = (TextView) SignedIn.inWindows(R.id.tv_user_cp_nickname);
            assertEquals("房主", name.getText().toString());

            // what the remark page's view model does once the remark is saved (the stand-in serves no remark service)
            RemarkCache.INSTANCE.saveRemark(host, "牛牛队长", null);
            AppUtils.getAppViewModel().getRemarkChangedLiveData().postValue("");
            SignedIn.settle();
            assertEquals("牛牛队长", name.getText().toString());
        } finally {
            s.stop();
        }
    }
}
