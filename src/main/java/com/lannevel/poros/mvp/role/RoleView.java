package com.lannevel.poros.mvp.role;

import com.lannevel.poros.entity.ManageRoleInfo;

/** The pages that show a group's roles. */
public interface RoleView {
    interface RoleCallback {
        void showRoles(ManageRoleInfo roleInfo);
    }
}
