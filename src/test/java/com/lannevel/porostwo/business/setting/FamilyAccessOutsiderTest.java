/*
 * Signs in a family leader, creates a user outside the family, and opens the role request edit
 * page directly. After a role is picked, checking the outsider's id fails with a toast. Save is
 * then refused with a toast asking for the check first, and the page stays open. Beforehand, the
 * leader's stored user info is refreshed from the backend so that it names the new family.
 */
package com.lannevel.porostwo.business.setting;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.GsonUtils;
import com.lannevel.poros.R;
import com.lannevel.poros.entity.PorosUserInfo;
import com.lannevel.poros.utils.AccountUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Job 25's rule: a role can be asked only for a member of the leader's family; a user from outside
 * fails the check, and the request can't be saved unchecked.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FamilyAccessOutsiderTest {

    @Test
    public void aUserFromOutsideTheFamilyFailsTheCheck() throws Exception {
        SignedIn leader = SignedIn.as("13800000091", "Leader");
        try {
            // The union and family exist only on the backend; the app's stored info lacks them
            // until the refresh below.
            leader.backend.createFamily(leader.backend.createUnion("union"), "Blue Moon", leader.userId);
            String outsider = leader.otherUser("13800000092", "Outsider");
            // the leader's stored info now names the family, as the app's refresh stores it
            AccountUtil.INSTANCE.setUserInfo(GsonUtils.fromJson(SignedIn.call(leader.backend, "app/user_info",
                    "token=" + leader.token).getAsJsonObject("user_info").toString(), PorosUserInfo.class));

            // Opened directly, with no extras, rather than through the menus.
            FamilyAccessReqEditActivity edit = leader.open(FamilyAccessReqEditActivity.class, null);
            edit.findViewById(R.id.et_role).performClick();
            SignedIn.settle();
            // The role list sits in a separate window; measuring and laying it out by hand makes
            // its rows exist, so the first can be clicked.
            RecyclerView roles = (RecyclerView) SignedIn.inWindows(R.id.rv_filter_view);
            roles.measure(0, 0);
            roles.layout(0, 0, 1080, 1920);
            roles.getChildAt(0).performClick();
            ((TextView) edit.findViewById(R.id.et_user)).setText(outsider);
            edit.findViewById(R.id.tv_search).performClick();
            SignedIn.settle();
            // The check's failure toast for a user who isn't in the family.
            assertEquals("用户校验失败：该用户不是本家族成员", Toasts.latest());

            edit.findViewById(R.id.btn_save).performClick();
            SignedIn.settle();
            // Save is refused because no check has passed.
            assertEquals("请先点击确认按钮确认用户是否正确", Toasts.latest());
            // The refused save leaves the edit page open.
            assertFalse(edit.isFinishing());
        } finally {
            leader.stop();
        }
    }
}
