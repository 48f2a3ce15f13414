/*
 * Walks the own-profile interest-card flow end to end: one card kind with two options is
 * configured on the backend, the add card leads to the kind list and then to the card page, a text
 * and an option are chosen and saved, and the card is read back from the backend and counted on
 * the profile. Each list is laid out by lay before any of its rows is clicked.
 */
package com.lannevel.porostwo.business.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;

/**
 * Job 48 (interest cards): on one's own profile, "+ 添加兴趣卡" lists the kinds the operator offers;
 * a kind opens its card page, where the choices and the text are filled in and saved; the profile
 * then shows the card.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InterestCardTest {

    /**
     * Raw view ids passed to SignedIn.inWindows to find the kind list, the option list and the
     * option confirm button among the open windows.
     */
    private static final int TAG_LIST = 0x7f0a110a;
    private static final int CHOICE_LIST = 0x7f0a109c;
    private static final int CHOICE_CONFIRM = 0x7f0a1653;

    @Test
    public void cardFilledInShowsOnTheProfile() throws Exception {
        SignedIn s = SignedIn.as("13800000481", "Listener");
        try {
            s.backend.configure("app/interest_config", "{\"list\":[{\"item_id\":\"music\",\"name\":\"音乐\","
                    + "\"type\":\"music\",\"details\":{\"options\":[\"流行\",\"摇滚\"]}}]}");
            AppRouter.INSTANCE.routeToUserCenter(s.userId, null, false);
            UserCenterNewActivity profile = s.openNext(UserCenterNewActivity.class);
            RecyclerView cards = profile.findViewById(R.id.rv_interest);
            // A RecyclerView has no child rows until it is measured and laid out, so without this
            // getChildAt(0), the add card, would be null.
            lay(cards);
            cards.getChildAt(0).findViewById(R.id.tv_add).performClick();
            SignedIn.settle();

            click((RecyclerView) SignedIn.inWindows(TAG_LIST), 0);
            CreateInterestActivity card = s.openNext(CreateInterestActivity.class);
            ((EditText) card.findViewById(R.id.et_write_msg)).setText("晴天");
            ((LinearLayout) card.findViewById(R.id.ll_items)).getChildAt(0).performClick();
            SignedIn.settle();
            // Row 1 is the second configured option, 摇滚, which is the value card_desc_bottom must
            // hold once the card is saved.
            click((RecyclerView) SignedIn.inWindows(CHOICE_LIST), 1);
            SignedIn.inWindows(CHOICE_CONFIRM).performClick();
            card.findViewById(R.id.tv_save).performClick();
            SignedIn.settle();

            JsonObject saved = SignedIn.call(s.backend, "app/user_center_info", "token=" + s.token)
                    .getAsJsonObject("user_info").getAsJsonArray("interest_list").get(0).getAsJsonObject();
            assertEquals("摇滚", saved.get("card_desc_bottom").getAsString());
            assertEquals("晴天", saved.get("content").getAsString());
            // the saved card and the "add" card
            assertEquals(2, cards.getAdapter().getItemCount());
        } finally {
            s.stop();
        }
    }

    /**
     * Gives the list an exact 720 by 1280 size so that it binds and lays out the rows that fit.
     */
    private static void lay(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    /**
     * position is a child index, which matches the adapter position only because the freshly
     * laid-out list starts at row 0.
     */
    private static void click(RecyclerView list, int position) throws InterruptedException {
        lay(list);
        list.getChildAt(position).performClick();
        SignedIn.settle();
    }
}
