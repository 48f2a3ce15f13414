/*
 * The view the notification center presenter hands a group's loaded notifications to.
 */
package com.lannevel.poros.presenter.notification;

import com.lannevel.poros.entity.NotificationInfo;

/** A group's notifications. */
public interface NotificationCenterContract {
    interface NotificationCenterView {
        void showNotifications(NotificationInfo notificationInfo);
    }
}
