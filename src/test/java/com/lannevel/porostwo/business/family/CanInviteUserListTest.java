/*
 * Builds a family with a team and a second user who applied and was accepted. The two are linked
 * by a kin gift each way. The test then opens the invite page through the router and reads the
 * invite buttons on the kin and family tabs. The helpers pick a tab's fragment by class and find
 * the first RecyclerView in its views. They lay that list out at a fixed size so its rows exist,
 * then match a row by nickname.
 */
package com.lannevel.porostwo.business.family;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.fragment.FamilyInviteListFragment;
import com.lannevel.porostwo.business.family.fragment.KinInviteListFragment;
import com.lannevel.porostwo.business.multicloud.mcfamily.FamilyHallChatTest;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;

/**
 * Job 24's invite page of an event room: the family tab offers a member to invite, and the kin tab
 * (the page opens on it) lists the leader's close friend, who is in the family already; an invite
 * sent from the family tab marks her row invited.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CanInviteUserListTest {

    @Test
    public void theFamilyTabInvitesAMemberAndTheKinTabMarksOneInTheFamily() throws Exception {
        SignedIn s = SignedIn.as("13800000251", "Lead");
        try {
            BackendServer b = s.backend;
            String familyId = b.createFamily(b.createUnion("U1"), "Stars", s.userId);
            String teamId = b.createTeam(familyId, "Friday Party", 0);
            String her = s.otherUser("13800000252", "Bea");
            String herToken = FamilyHallChatTest.token(s, "13800000252");
            SignedIn.call(b, "app/apply_family_action", "token=" + herToken + "&family_id=" + familyId);
            // applyId reads the pending application created by the call above, so the apply must
            // come before the reply.
            SignedIn.call(b, "app/reply_apply", "token=" + s.token + "&apply_id=" + FamilyHallChatTest.applyId(s) + "&is_agree=1");
            // Lead and Bea become close friends (the kin gift a test pays for)
            b.credit(s.userId, "coin", 1);
            b.credit(her, "coin", 1);
            // The first gift returns a rec_id, and her answering gift passes it back, so both
            // gifts refer to one record.
            String recId = SignedIn.call(b, "app/send_kin_gift", "token=" + s.token + "&target_user_id=" + her
                    + "&gift_id=1&kin_type=0").get("rec_id").getAsString();
            SignedIn.call(b, "app/send_kin_gift", "token=" + herToken + "&target_user_id=" + s.userId
                    + "&gift_id=1&kin_type=0&rec_id=" + recId);

            AppRouter.INSTANCE.openKinInvite(familyId, teamId, null, null);
            CanInviteUserListActivity page = s.openNext(CanInviteUserListActivity.class);
            // The decor view is measured and laid out by hand at 720x1280 so the pager and its
            // lists have a size before any row is read.
            View root = page.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            SignedIn.settle();
            assertEquals("Invite already in family", inviteText(page, KinInviteListFragment.class, "Bea"));

            // Index 0 is set without smooth scrolling, and the root is laid out again so the newly
            // shown tab's list gets a size.
            page.<androidx.viewpager2.widget.ViewPager2>findViewById(R.id.id_7f0a1d0a).setCurrentItem(0, false);
            SignedIn.settle();
            root.layout(0, 0, 720, 1280);
            SignedIn.settle();
            assertEquals("Invite", inviteText(page, FamilyInviteListFragment.class, "Bea"));
            // the invite sent, her row says so
            inviteButton(page, FamilyInviteListFragment.class, "Bea").performClick();
            SignedIn.settle();
            // The same row's text goes from "Invite" to "Invite already" after the click.
            assertEquals("Invite already", inviteText(page, FamilyInviteListFragment.class, "Bea"));
        } finally {
            s.stop();
        }
    }

    /** The invite button's text on the row of the user named nickName in that tab's list. */
    private static String inviteText(CanInviteUserListActivity page, Class<? extends Fragment> tab, String nickName) {
        TextView button = inviteButton(page, tab, nickName);
        // No matching row gives null, which the callers' assertEquals reports as a mismatch.
        return button == null ? null : button.getText().toString();
    }

    private static TextView inviteButton(CanInviteUserListActivity page, Class<? extends Fragment> tab, String nickName) {
        // Every fragment of the activity is scanned, and only those of the tab's class are
        // searched.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (!tab.isInstance(f)) continue;
            RecyclerView list = find(f.requireView());
            // Width is exact and height at most 1280, so the list takes only the height its rows
            // need and is laid out at that measured height.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 720, list.getMeasuredHeight());
            // Only attached children are checked, so a row beyond the laid-out height is not
            // found.
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (nickName.contentEquals(((TextView) row.findViewById(R.id.tvNickName)).getText())) {
                    return row.findViewById(R.id.tvInvite);
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null when the tree
     * holds none.
     */
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

}
