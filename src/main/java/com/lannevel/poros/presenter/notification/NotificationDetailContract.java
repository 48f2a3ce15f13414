/*
 * The view the detail presenter hands one loaded notification to for display.
 */
package com.lannevel.poros.presenter.notification;

import com.lannevel.poros.entity.NotificationDetail;

/** One notification. */
public interface NotificationDetailContract {
    interface NotificationDetailView {
        void showDetail(NotificationDetail notificationDetail);
    }
}
