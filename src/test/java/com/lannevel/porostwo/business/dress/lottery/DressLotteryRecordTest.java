/*
 * Gives a user two dress lottery draws, opens the record page and forces a phone-sized layout.
 * Both frames the draws gave must then appear as visible text somewhere in the record list.
 */
package com.lannevel.porostwo.business.dress.lottery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannevel.poros.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertTrue;

/**
 * Dress-up (job 49): the dress lottery's record page lists the user's draws, each with the prop it gave.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DressLotteryRecordTest {

    @Test
    public void recordListsTheDraws() throws Exception {
        SignedIn s = SignedIn.as("13800000491", "Dresser");
        try {
            s.backend.credit(s.userId, "coin", 200);
            SignedIn.call(s.backend, "dress_lottery/lottery", "token=" + s.token);
            // Each draw is paid from the 200 coins credited just before.
            SignedIn.call(s.backend, "dress_lottery/lottery", "token=" + s.token);
            PersonalDressLanvaNorActivity page = s.open(PersonalDressLanvaNorActivity.class, null);
            View root = page.getWindow().getDecorView();
            // An explicit 720 by 1280 measure and layout makes the list bind and lay out its rows,
            // which a page that was never drawn would not have.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            View list = page.findViewById(R.id.rv_record);
            assertTrue(showsText(list, "星光头像框") && showsText(list, "玫瑰头像框"));
        } finally {
            s.stop();
        }
    }

    private static boolean showsText(View v, String text) {
        // A view that is not visible prunes its whole subtree, so text under a gone or invisible
        // parent does not count.
        if (v.getVisibility() != View.VISIBLE) return false;
        // contentEquals compares the characters of any CharSequence, so styled text matches too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
