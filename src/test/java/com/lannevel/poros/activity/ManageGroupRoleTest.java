/*
 * Makes a group directly through the backend API, then walks the screens from the group to manage
 * group, role management and role creation. After a role named Scouts is saved, the roles page
 * that opened the creation screen is read. Its custom-roles list is laid out so its rows are
 * built, and it must hold exactly that one role.
 */
package com.lannevel.poros.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevel.poros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;

/**
 * Job 31, a group's management: its master opens the manage page from the group's screen, where
 * the master's role (all permissions) shows the role management; a role made there with a name
 * shows among the group's own roles.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class ManageGroupRoleTest {

    @Test
    public void aRoleMadeShowsAmongTheGroupsRoles() throws Exception {
        SignedIn owner = SignedIn.as("13800000313", "Owner");
        try {
            // Making the group by API skips the creation screens, and its group_id is the extra
            // that GroupActivity is opened with.
            String groupId = SignedIn.call(owner.backend, "app/create_group", "token=" + owner.token
                    + "&group_name=Owls").get("group_id").getAsString();
            GroupActivity group = owner.open(GroupActivity.class, new Intent().putExtra("GROUP_ID", groupId));
            group.findViewById(R.id.iv_manage_group).performClick();
            // Each click is followed by openNext for the page it should have started, so the walk
            // fails at the first step that opens nothing.
            ManageGroupActivity manage = owner.openNext(ManageGroupActivity.class);
            manage.findViewById(R.id.rl_manage).performClick();
            ManageRoleActivity roles = owner.openNext(ManageRoleActivity.class);
            roles.findViewById(R.id.fl_add_role).performClick();
            CreateRoleActivity create = owner.openNext(CreateRoleActivity.class);
            ((EditText) create.findViewById(R.id.et_name)).setText("Scouts");
            create.findViewById(R.id.tv_save).performClick();
            SignedIn.settle();
            // The list is read on the roles page that was opened before creation, once the save
            // has settled.
            RecyclerView custom = roles.findViewById(R.id.rv_custom_roles);
            // measure(0, 0) passes unspecified specs, and the 1000 by 1000 layout then gives the
            // RecyclerView room to bind its first row as child 0.
            custom.measure(0, 0);
            custom.layout(0, 0, 1000, 1000);
            assertEquals(1, custom.getAdapter().getItemCount());
            assertEquals("Scouts", ((TextView) custom.getChildAt(0).findViewById(R.id.tv_role_name)).getText().toString());
        } finally {
            owner.stop();
        }
    }
}
