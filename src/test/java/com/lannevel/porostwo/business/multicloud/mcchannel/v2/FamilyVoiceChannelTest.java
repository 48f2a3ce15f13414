package com.lannevel.porostwo.business.multicloud.mcchannel.v2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
import app.cloud.CloudManager;
import app.media.utils.RoomViewModel;
import com.lannevel.poros.PorosApplication;
import com.lannevel.porostwo.bean.FamilyUserInfo;
import com.lannevel.porostwo.bean.FamilyUserManageBean;
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage;
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.MCFamilyRoomMessageAdapter;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import com.lannevel.porostwo.business.union.v2.family.FamilyRoomAdapter;
import com.lannevel.porostwo.utils.DynamicGameInfoCache;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import java.util.ArrayList;
import java.util.List;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 23: a family member finds the family's voice channels on the family tab, opens one, joins its
 * voice room and sends two texts, which show in the channel's message list.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
// a phone's screen, as the start's
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FamilyVoiceChannelTest {

    @Test
    public void memberOpensAVoiceChannelFromTheFamilyTab() throws Exception {
        SignedIn member = SignedIn.as("13800000037", "Member");
        try {
            String familyId = member.backend.createFamily(member.backend.createUnion("union"), "Blue Moon", member.userId);
            member.backend.createTeam(familyId, "Chat Corner", 0);
            member.backend.createTeam(familyId, "Night Songs", 0);
            // the operator's tab list with the union tab, and the union home of the new design
            member.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"家族\",\"type\":10},{\"name\":\"我的\",\"type\":5}]}");
            member.backend.configure("app/ab_config", "{\"union_homepage_v2\":true}");
            // the games the rooms run through the mini-game SDK, as an operator sets them
            member.backend.configure("app/dynamic_game_info", "{\"list\":[{\"name\":\"Spy\",\"contentType\":1,\"gameType\":21}]}");
            member.open(WelcomeActivity.class, null);
            MainActivity main = member.openNext(MainActivity.class);
            SignedIn.settle();

            // the union home's tabs (family, mine, plaza) are tap targets on screen
            assertTrue(main.findViewById(R.id.ll_tab_mine).getWidth() > 0 && main.findViewById(R.id.ll_tab_plaza).getHeight() > 0);
            RecyclerView rooms = roomList(main.getWindow().getDecorView());
            assertNotNull("the family tab lists no rooms", rooms);
            assertEquals(2, rooms.getAdapter().getItemCount());
            // both rooms' cards fit the list as the page lays it out
            assertEquals(2, rooms.getChildCount());
            rooms.measure(0, 0);
            rooms.layout(0, 0, 1080, 1920);
            rooms.findViewHolderForAdapterPosition(1).itemView.performClick();

            McVoiceChannelV2Activity channel = member.openNext(McVoiceChannelV2Activity.class);
            SignedIn.settle();
            assertEquals("Night Songs", ((TextView) channel.findViewById(R.id.tv_room_name)).getText().toString());
            // the room's game types are asked for and answered
            assertFalse(String.valueOf(Toasts.latest()).startsWith("no such endpoint"));
            assertEquals(List.of(21), DynamicGameInfoCache.INSTANCE.getGameTypes(1));

            // joining puts the member into the channel's voice room
            channel.findViewById(R.id.btn_join_long).performClick();
            SignedIn.settle();
            assertTrue(CloudManager.INSTANCE.isRtcReady());

            // texts sent in the channel show in its message list, which the page lays out on screen
            for (String text : new String[] {"Hello family", "Second line"}) {
                ((EditText) channel.findViewById(R.id.input_edit)).setText(text);
                channel.findViewById(R.id.send).performClick();
                // taps within half a second of the last are dropped as repeats
                SignedIn.settle();
            }
            RecyclerView messages = channel.findViewById(R.id.rv_channel_msg);
            assertEquals(List.of("Hello family", "Second line"), texts(messages));
            assertTrue(messages.isShown() && messages.getWidth() > 0
                    && messages.getBottom() <= ((View) messages.getParent()).getHeight());

            // a manager's kick-out-of-channel for a member (the card's manage entry) sends the channel kick,
            // not a red-envelope grab, which the stand-in doesn't serve
            FamilyUserInfo.Option option = new FamilyUserInfo.Option();
            option.setKick_out_team(true);
            PorosApplication.instance.getViewModel(RoomViewModel.class).getFamilyUserManage()
                    .postValue(new FamilyUserManageBean(member.otherUser("13800000038", "Guest"), false, option, "family"));
            SignedIn.settle();
            SignedIn.inWindows(R.id.kickOutChannelTv).performClick();
            SignedIn.settle();
            assertNotEquals("no such endpoint: app/grab_red_envelope", Toasts.latest());

            // the family tab opens its own list, also with no family message waiting
            channel.findViewById(R.id.tab_family).performClick();
            SignedIn.settle();
            assertTrue(channel.findViewById(R.id.rv_family_msg).isShown() && !messages.isShown());
        } finally {
            member.stop();
        }
    }

    private static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (JQIMMessage m : ((MCFamilyRoomMessageAdapter) list.getAdapter()).getMessageList()) {
            if (m.getImMessage() instanceof JQIMCustomMessage) out.add(((JQIMCustomMessage) m.getImMessage()).getText());
        }
        return out;
    }

    /** The shown list of the family's rooms. */
    private static RecyclerView roomList(View v) {
        if (!v.isShown()) return null;
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof FamilyRoomAdapter) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = roomList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
