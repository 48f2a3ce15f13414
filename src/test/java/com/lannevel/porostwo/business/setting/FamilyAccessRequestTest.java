/*
 * Builds a family with the leader, plus a second user who applies and is accepted, all through
 * backend calls. It then drives the app from the welcome screen: the mine tab's family entry, the
 * family data page, its manage menu, the request list, and the edit page. There a role and the
 * member are chosen, checked and saved. The saved request shows as one list row, and submitting it
 * gives a success toast. The records page then shows it under its day, with the member's nickname,
 * the new role and an in-progress status. applyId reads the pending application straight from the
 * backend over HTTP.
 */
package com.lannevel.porostwo.business.setting;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.main.tabs.TabPagerAdapter;
import com.google.gson.JsonObject;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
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
 * Job 25: a family's leader asks for a member's new role from the family data page's manage menu
 * (a request made on the edit page, listed, submitted), and finds it in the records, in progress.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FamilyAccessRequestTest {

    // the mine page's "my family" entry, which its binding names by number
    private static final int MY_FAMILY = 0x7f0a0e59;

    @Test
    public void leaderAsksForAMembersRoleAndFindsItInTheRecords() throws Exception {
        SignedIn leader = SignedIn.as("13800000081", "Leader");
        try {
            // The leader owns the new family; its id is used when the member applies.
            String family = leader.backend.createFamily(leader.backend.createUnion("union"), "Blue Moon", leader.userId);
            // Signs the member in as the app would: first request a code for the phone.
            SignedIn.call(leader.backend, "app/request_verify_code", "phone_number=13800000082");
            // Then log in with the code the backend issued for that phone.
            JsonObject member = SignedIn.call(leader.backend, "app/login", "login_phone=13800000082&login_phone_code="
                    + leader.backend.smsCode("13800000082")).getAsJsonObject("user_info");
            String memberId = member.get("user_id").getAsString();
            String memberToken = member.get("token").getAsString();
            // The nickname set here is the one the record text shows later.
            SignedIn.call(leader.backend, "app/update_user_info", "token=" + memberToken + "&nick_name=Member&gender=2&birthday=2000-01-01");
            // The member applies to join; the leader accepts below, which makes them a member the
            // role check will pass.
            SignedIn.call(leader.backend, "app/apply_family_action", "token=" + memberToken + "&family_id=" + family);
            String applyId = applyId(leader);
            // is_agree=1 accepts the application.
            SignedIn.call(leader.backend, "app/reply_apply", "token=" + leader.token + "&apply_id=" + applyId + "&is_agree=1");

            // Starting from the welcome screen lets it move on to the main page, which openNext
            // then takes.
            leader.open(WelcomeActivity.class, null);
            MainActivity main = leader.openNext(MainActivity.class);
            ((ViewPager2) main.findViewById(R.id.viewpager)).setCurrentItem(TabPagerAdapter.Companion.getTabPosition(5), false);
            // Lets the switch to the tab at getTabPosition(5) render before its entry is clicked.
            SignedIn.settle();
            main.findViewById(MY_FAMILY).performClick();
            FamilyDataActivity data = leader.openNext(FamilyDataActivity.class);
            data.findViewById(R.id.tv_right).performClick();
            SignedIn.settle();
            // The manage menu is a separate window, so its action item is looked up across all
            // windows.
            SignedIn.inWindows(R.id.tv_action).performClick();
            FamilyAccessReqListActivity list = leader.openNext(FamilyAccessReqListActivity.class);

            list.findViewById(R.id.btn_add).performClick();
            FamilyAccessReqEditActivity edit = leader.openNext(FamilyAccessReqEditActivity.class);
            edit.findViewById(R.id.et_role).performClick();
            SignedIn.settle();
            RecyclerView roles = (RecyclerView) SignedIn.inWindows(R.id.rv_filter_view);
            // Popup rows exist only after a measure and a layout done by hand.
            roles.measure(0, 0);
            roles.layout(0, 0, 1080, 1920);
            // The first role is the one the record text names later.
            assertEquals("访客", ((TextView) roles.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
            roles.getChildAt(0).performClick();
            ((TextView) edit.findViewById(R.id.et_user)).setText(memberId);
            // The check runs against the backend before save; without it, save is refused, as the
            // outsider test shows.
            edit.findViewById(R.id.tv_search).performClick();
            SignedIn.settle();
            edit.findViewById(R.id.btn_save).performClick();
            SignedIn.settle();
            // Saving returns to the list, with the request as its one row.
            assertEquals(1, ((RecyclerView) list.findViewById(R.id.rv_access_req)).getAdapter().getItemCount());

            list.findViewById(R.id.btn_commit).performClick();
            SignedIn.settle();
            // The success toast after submit.
            assertEquals("申请成功，请耐心等待", Toasts.latest());

            list.findViewById(R.id.tv_right).performClick();
            FamilyAccessRecordActivity records = leader.openNext(FamilyAccessRecordActivity.class);
            // Records are grouped by day; the outer list and each inner list are laid out by hand
            // so that their rows exist.
            RecyclerView days = records.findViewById(R.id.rv_access_req);
            days.measure(0, 0);
            days.layout(0, 0, 1080, 1920);
            RecyclerView day = days.getChildAt(0).findViewById(R.id.rv_access_req_text);
            day.measure(0, 0);
            day.layout(0, 0, 1080, 1920);
            // The record names the member by nickname and names the role picked.
            assertEquals("[Member] 身份变更为访客",
                    ((TextView) day.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
            // A request just submitted is in progress.
            assertEquals("进行中", ((TextView) day.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        } finally {
            leader.stop();
        }
    }

    /** The application waiting on the leader's apply list (its answer's data is the list itself). */
    private static String applyId(SignedIn leader) throws Exception {
        // A plain HTTP request to the backend's apply_list with the leader's token, outside the
        // app's own network code.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                leader.backend.baseUrl() + "service/app/apply_list?token=" + leader.token).openConnection();
        try (java.io.InputStream in = c.getInputStream()) {
            // The answer's data is the list itself; its first entry is taken as the member's
            // application.
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject()
                    .getAsJsonArray("data").get(0).getAsJsonObject().get("apply_id").getAsString();
        }
    }
}
