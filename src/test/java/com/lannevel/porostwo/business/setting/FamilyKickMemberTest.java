/*
 * Drives a family leader's removal of a member through the UI and checks both the screen and the
 * backend afterwards. The test seeds the backend with a union, a family led by the signed-in
 * leader, a second user admitted by application and agreement, and a team holding that user. It
 * then starts the app through the welcome and main pages, opens member management, expands the
 * first group, long-presses its first row and confirms the kick. The two withText helpers find the
 * menu entry by its exact text, because the menu opens in a window outside the activity's view
 * tree.
 */
package com.lannevel.porostwo.business.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.multicloud.mcfamily.FamilyHallChatTest;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import static org.junit.Assert.assertEquals;

/**
 * Job 26: the leader puts a member out of the family from the member management: a long press on
 * the member's row, "踢出家族", confirmed; the row goes and the member is in no family.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FamilyKickMemberTest {

    @Test
    public void leaderPutsAMemberOutOfTheFamily() throws Exception {
        SignedIn leader = SignedIn.as("13800000371", "Leader");
        try {
            // The member's id is kept for placing her in a team and for reading her backend record
            // at the end.
            String memberId = leader.otherUser("13800000372", "Member");
            String familyId = leader.backend.createFamily(leader.backend.createUnion("union"), "Stars", leader.userId);
            // Membership is built in two ordered calls: the member applies with her own token,
            // then the leader agrees to the pending application (is_agree=1) found by applyId, so
            // the reply needs the application to exist first.
            SignedIn.call(leader.backend, "app/apply_family_action", "token=" + FamilyHallChatTest.token(leader, "13800000372")
                    + "&family_id=" + familyId);
            SignedIn.call(leader.backend, "app/reply_apply", "token=" + leader.token + "&apply_id="
                    + FamilyHallChatTest.applyId(leader) + "&is_agree=1");
            // The team puts the member into a group, which gives the member management list a
            // group whose first row is hers.
            leader.backend.joinTeam(leader.backend.createTeam(familyId, "Night Owls", 1), memberId);
            // Starting through the welcome and main pages sets up the app as a normal start would,
            // before member management is opened on top.
            leader.open(WelcomeActivity.class, null);
            leader.openNext(MainActivity.class);
            SignedIn.settle();

            ManagerFamilyMemberActivity members = leader.open(ManagerFamilyMemberActivity.class, null);
            SignedIn.settle();
            RecyclerView groups = members.findViewById(R.id.rv_member);
            // The group's member rows are only looked up after the header is clicked and settled,
            // so its nested rv_members list holds the rows by then.
            groups.getChildAt(0).performClick();
            SignedIn.settle();
            RecyclerView rows = groups.getChildAt(0).findViewById(R.id.rv_members);
            // The long press opens the row's menu in a separate window, so the next step searches
            // every window root and not only the activity.
            rows.getChildAt(0).performLongClick();
            SignedIn.settle();
            withText(AndroidHost.windowRoots(), "踢出家族").performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tvConfirm).performClick();
            SignedIn.settle();

            assertEquals("踢人成功", Toasts.latest());
            // The group held only this member, so an empty adapter shows her row was removed and
            // not merely hidden.
            assertEquals(0, rows.getAdapter().getItemCount());
            // the group's header no longer counts her
            assertEquals("0", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_female_count)).getText().toString());
            // The backend keeps an empty string, not a missing key, as the family id of a user in
            // no family.
            assertEquals("", leader.backend.user(memberId).get("family_id"));
        } finally {
            leader.stop();
        }
    }

    // Walks the roots from the last one in the list back to the first and returns the first match.
    // It fails the test with an AssertionError when no root holds the text, and never returns
    // null.
    private static View withText(java.util.List<View> roots, String text) {
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = withText(roots.get(i), text);
            if (v != null) return v;
        }
        throw new AssertionError("no view showing " + text);
    }

    // Depth-first search in child order. contentEquals compares the characters of any
    // CharSequence, so styled text still matches. Null means neither v nor any view below it shows
    // the text.
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
