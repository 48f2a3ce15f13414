package com.lannevel.poros.mvp.group;

import com.lannevel.poros.entity.GroupDetailInfo;
import com.lannevel.poros.entity.NotificationInfo;
import com.lannevel.poros.entity.UserRoleInfo;

/**
 * A group's screens: the group's own screen asks for its detail; its manage page also for the
 * user's role in it, its notifications, a new icon, and to dismiss or leave it.
 */
public interface GroupContract {
    interface GroupView {
        void showGroupDetail(GroupDetailInfo groupDetailInfo);

        default void showNotification(NotificationInfo result) {
        }

        default void showUserRole(UserRoleInfo userRole) {
        }

        /** The icon at the local path is uploaded, and url is its address. */
        default void onIconUploaded(String iconUrl, String url) {
        }

        /** The group was dismissed or left. */
        default void onExitGroup() {
        }
    }
}
