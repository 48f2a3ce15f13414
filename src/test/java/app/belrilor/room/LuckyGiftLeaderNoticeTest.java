package app.belrilor.room;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lannevel.poros.R;
import com.lannevel.poros.analytics.AppInitializer;
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager;
import com.lannevel.porostwo.business.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * A lucky-gift pack task given to a leader: the server's notice of it (the pair the task names)
 * reaches the leader's app and shows the leader dialog with the woman and the man.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LuckyGiftLeaderNoticeTest {

    @Test
    public void leaderIsToldOfThePair() throws Exception {
        SignedIn leader = SignedIn.as("13800000347", "队长");
        try {
            AppInitializer.INSTANCE.init2();
            leader.switchTo("13800000347");
            String him = leader.otherUser("13800000348", "阿杰");
            String her = leader.otherUser("13800000349", "小美");
            String roomId = leader.backend.createRoom(leader.userId, "礼包房", 0);
            leader.backend.openLuckyPack(roomId, leader.userId, him, her, true, 2);
            AvKitManager.INSTANCE.imLogin(null);
            leader.open(MainActivity.class, null);
            SignedIn.settle();
            assertEquals("你组内的小美和阿杰", ((TextView) SignedIn.inWindows(R.id.tv_title)).getText().toString());
        } finally {
            leader.stop();
        }
    }
}
