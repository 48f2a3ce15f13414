/*
 * Opens the main page, then a chat with another user over it, sends a message and closes the chat;
 * it then moves the main pager to the message tab, lays the decor view out by hand at 720 by 1280,
 * and searches the view tree for the message text. The layout step is what gives the conversation
 * list rows to search.
 */
package com.lannevel.porostwo.business.main;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;
import app.main.tabs.TabPagerAdapter;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.chat.SessionActivity;
import com.lannevel.porostwo.business.chat.SessionInputView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertTrue;

/**
 * The message tab lists the user's conversations: after a chat with another user, the tab shows
 * that conversation with its last message.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageTabTest {

    @Test
    public void chatShowsInTheMessageTab() throws Exception {
        SignedIn s = SignedIn.as("13800000038", "Writer");
        try {
            String friend = s.otherUser("13800000039", "Reader");
            MainActivity main = s.open(MainActivity.class, null);
            // The session id given is the other user's id.
            SessionActivity chat = s.open(SessionActivity.class, new Intent()
                    .putExtra(SessionActivity.EXTRA_SESSION_ID, friend));
            SessionInputView input = chat.binding().sessionInputView;
            input.getBinding().etContent.setText("see you at eight");
            input.getBinding().tvSend.performClick();
            SignedIn.settle();
            // Finishing the chat brings the main page back to the top before the tab is switched.
            chat.finish();
            SignedIn.settle();

            ViewPager2 pager = main.findViewById(R.id.viewpager);
            // getTabPosition(4) gives the pager index of tab type 4, the 消息 tab in these tests'
            // tab configs.
            pager.setCurrentItem(TabPagerAdapter.Companion.getTabPosition(4), false);
            SignedIn.settle();
            View root = main.getWindow().getDecorView();
            // Measuring and laying out at a fixed size makes the list build its rows; a
            // RecyclerView has no children to search until it is laid out.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            SignedIn.settle();
            assertTrue(showsText(root, "see you at eight"));
        } finally {
            s.stop();
        }
    }

    /**
     * Depth-first search that stops at the first TextView containing the text; it does not check
     * visibility.
     */
    private static boolean showsText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
