package com.lannevel.poros.mvp.member;

import com.lannevel.poros.entity.GroupMembersInfo;
import com.lannevel.poros.entity.ManageRoleInfo;

/** The members page of a group. */
public interface MemberView {
    interface MemberListener {
        void showRoles(ManageRoleInfo result);

        void showMembers(GroupMembersInfo result);

        /** The chosen members got their new role. */
        void cancelBatchMode();

        void onTransferSuccess();
    }
}
