package com.lannevel.poros.mvp.notification;

/** Sending a notification to a group's chosen members. */
public interface NotificationContract {
    interface NotificationView {
        void onSendSuccess();
    }
}
