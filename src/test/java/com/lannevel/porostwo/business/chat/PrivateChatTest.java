/*
 * Drives a 1:1 text chat from both sides. The first user sends two texts and logs out. The second
 * user signs in on the same app, finds the conversation on the message tab by its last text and
 * opens it. The checks cover message order, the sender id, which row shows the time label, the
 * reversed layout and the cleared unread count. The helpers read message texts from the adapter,
 * bind one row to read its time label, and walk the view tree for the row showing a text.
 */
package com.lannevel.porostwo.business.chat;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.main.tabs.TabPagerAdapter;
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage;
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage;
import com.lannevel.poros.R;
import com.lannevel.poros.databinding.SessionMessageItemBaseBinding;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.porostwo.business.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 1:1 chat: a signed-in user types a text on the chat screen with another user and sends it; the
 * text shows in the conversation. When the other user signs in, their message tab lists the
 * conversation with the last text, and opening it shows both texts, each once.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrivateChatTest {

    @Test
    public void sentTextShowsAndReachesTheOtherSide() throws Exception {
        SignedIn s = SignedIn.as("13800000131", "Alice");
        try {
            String bob = s.otherUser("13800000132", "Bob");
            s.open(MainActivity.class, null);
            // The chat is opened with the other user's id as its session id, so the sends go to
            // that user.
            SessionActivity chat = s.open(SessionActivity.class, new Intent()
                    .putExtra(SessionActivity.EXTRA_SESSION_ID, bob).putExtra(SessionActivity.EXTRA_NAME, "Bob"));
            ((EditText) chat.findViewById(R.id.et_content)).setText("hello bob");
            chat.findViewById(R.id.tv_send).performClick();
            SignedIn.settle();
            assertEquals(List.of("hello bob"), texts(chat));
            ((EditText) chat.findViewById(R.id.et_content)).setText("again");
            chat.findViewById(R.id.tv_send).performClick();
            SignedIn.settle();

            // Logging out first lets the second user sign in on an app that no longer holds the
            // first user's session.
            AccountUtil.INSTANCE.logoutAndReset(chat, "setting");
            SignedIn.settle();
            SignedIn b = s.switchTo("13800000132");
            MainActivity main = b.open(MainActivity.class, null);
            ViewPager2 pager = main.findViewById(R.id.viewpager);
            // Smooth scrolling is off, so the pager switches to the message tab at once instead of
            // animating.
            pager.setCurrentItem(TabPagerAdapter.Companion.getTabPosition(4), false);
            SignedIn.settle();
            View root = main.getWindow().getDecorView();
            // The window is measured and laid out by hand at 720x1280 so the list creates its
            // rows; without a layout the RecyclerView has no children to search.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            SignedIn.settle();
            View row = rowShowing(root, "again");
            assertNotNull(row);
            row.performClick();
            SessionActivity atBob = b.openNext(SessionActivity.class);
            assertEquals(s.userId, atBob.getSessionId());
            // The adapter holds the newest text first, so index 0 is "again", and the reversed
            // layout draws it at the bottom.
            assertEquals(List.of("again", "hello bob"), texts(atBob));
            assertEquals(s.userId, ((MessageAdapter) atBob.binding().rvMessages.getAdapter()).getData().get(0).getMsgSender().getSenderId());
            // the time heads the first text of the conversation (the oldest, shown on top), not the newest
            assertEquals(View.VISIBLE, timeShown(atBob, 1));
            assertEquals(View.GONE, timeShown(atBob, 0));
            // the newest first (shown at the bottom); the conversation is read once opened
            assertTrue(((LinearLayoutManager) atBob.binding().rvMessages.getLayoutManager()).getReverseLayout());
            assertEquals(0, NIMClient.getService(MsgService.class).queryRecentContact(s.userId, SessionTypeEnum.P2P).getUnreadCount());
        } finally {
            s.stop();
        }
    }

    /**
     * Only custom-message texts are collected and other message types are skipped, so the list
     * holds texts alone, in adapter order.
     */
    private static List<String> texts(SessionActivity chat) {
        List<String> out = new ArrayList<>();
        for (JQIMMessage m : ((MessageAdapter) chat.binding().rvMessages.getAdapter()).getData()) {
            if (m.getImMessage() instanceof JQIMCustomMessage) out.add(((JQIMCustomMessage) m.getImMessage()).getText());
        }
        return out;
    }

    /** The visibility of the time label of the chat's row at this position. */
    private static int timeShown(SessionActivity chat, int position) {
        RecyclerView rv = chat.binding().rvMessages;
        MessageAdapter adapter = (MessageAdapter) rv.getAdapter();
        // A holder is created and bound directly instead of being taken from the list, so any
        // position can be checked whether or not it is on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return SessionMessageItemBaseBinding.bind(holder.itemView).tvMessageItemTime.getVisibility();
    }

    /** The list row (a RecyclerView's child) that shows this text. */
    private static View rowShowing(View v, String text) {
        // Matching by contains lets a row whose text wraps the wanted text still count.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            View row = v;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rowShowing(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
