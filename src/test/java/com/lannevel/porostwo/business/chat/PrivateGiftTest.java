package com.lannevel.porostwo.business.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
import com.lannevel.poros.databinding.MessageItemBlindGiftBinding;
import com.lannevel.porostwo.business.chat.viewholder.SendBlindGiftItem;
import com.lannevel.porostwo.business.main.MainActivity;
import com.netease.nimlib.local.LocalServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 1:1 chat, a gift: the chat's gift button opens the gift panel for the other user; the gift
 * sent there reaches that user and its price leaves the sender's wallet. A gift from a blind box
 * whose gift has no interaction text shows in the chat with its name. A CP level-up invite and its
 * success of raise type 1 show their second background.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // backgrounds read as drawn
public class PrivateGiftTest {

    @Test
    public void giftFromTheChatReachesTheOtherUser() throws Exception {
        SignedIn s = SignedIn.as("13800000139", "Giver");
        try {
            String friend = s.otherUser("13800000140", "Taker");
            s.backend.credit(s.userId, "coin", 5);
            s.open(MainActivity.class, null);
            SessionActivity chat = s.open(SessionActivity.class, new Intent()
                    .putExtra(SessionActivity.EXTRA_SESSION_ID, friend).putExtra(SessionActivity.EXTRA_NAME, "Taker"));
            chat.findViewById(R.id.iv_send_gift).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.btn_send_gift).performClick();
            SignedIn.settle();

            List<Map<String, Object>> sent = s.backend.sentGifts();
            assertEquals(1, sent.size());
            assertEquals(friend, sent.get(0).get("target_user_id"));
            assertEquals(4.0, s.backend.wallet(s.userId, "coin"), 0);

            LocalServer.get().push(friend, s.userId, "{\"action\":\"CUSTOM_GIFT\",\"KEY_DATA\":"
                    + "{\"gift_detail\":{\"id\":1,\"name\":\"Rose\"},\"num\":1,\"send_from\":\"盲盒\"}}");
            SignedIn.settle();
            RecyclerView rv = chat.binding().rvMessages;
            MessageAdapter adapter = (MessageAdapter) rv.getAdapter();
            assertEquals(1, adapter.getData().size());
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(0));
            assertTrue(holder instanceof SendBlindGiftItem);
            adapter.bindViewHolder(holder, 0);
            MessageItemBlindGiftBinding row = ((SendBlindGiftItem) holder).getContentBinding();
            assertEquals("Rose", row.giftNameTv.getText().toString());
            assertEquals(View.GONE, row.tvBlind.getVisibility());

            // a CP level-up invite and its success, both of raise type 1, show the second background as drawn
            LocalServer.get().push(friend, s.userId, "{\"action\":\"cp_advance_invite\",\"KEY_DATA\":"
                    + "{\"show_words\":\"Taker\\n想和你晋级\",\"level\":2,\"raise_type\":1}}");
            LocalServer.get().push(friend, s.userId, "{\"action\":\"cp_advance_success\",\"KEY_DATA\":"
                    + "{\"show_words\":\"Taker\\n挚友\",\"level\":2,\"level_rank\":1,\"raise_type\":1}}");
            SignedIn.settle();
            int special = BitmapFactory.decodeResource(chat.getResources(), R.drawable.star_index2).getPixel(0, 0);
            for (int i = 0; i < 2; i++) {
                RecyclerView.ViewHolder cp = adapter.createViewHolder(rv, adapter.getItemViewType(i));
                adapter.bindViewHolder(cp, i);
                SignedIn.settle();
                Bitmap bg = ((BitmapDrawable) ((ImageView) cp.itemView.findViewById(R.id.imgBg)).getDrawable()).getBitmap();
                assertEquals(cp.getClass().getSimpleName(), Integer.toHexString(special),
                        Integer.toHexString(bg.getPixel(bg.getWidth() / 2, bg.getHeight() / 2)));
            }
        } finally {
            s.stop();
        }
    }
}
