package com.lannevel.poros.entity;

import java.util.List;

/**
 * Response wrapper for a notification list. data holds unread_count and the entries.
 */
public class NotificationInfo {

    private int code;
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public class Data {
        /**
         * Set on its own; nothing here derives it from the entries' read flags.
         */
        private int unread_count;
        private List<Notifications> notifications;

        public List<Notifications> getNotifications() {
            return notifications;
        }

        public int getUnread_count() {
            return unread_count;
        }

        public void setNotifications(List<Notifications> notifications) {
            this.notifications = notifications;
        }

        public void setUnread_count(int unread_count) {
            this.unread_count = unread_count;
        }
    }

    /**
     * One list entry, with the same fields as NotificationDetail.Notification_info plus read.
     */
    public class Notifications {
        private String attach;
        private String from_user_id;
        private String from_user_nick;
        private String notification_id;
        private int notification_type;
        private boolean read;
        /**
         * A long, as in NotificationDetail; keep both types in step if this changes.
         */
        private long send_time;
        private String title;
        private List<String> target_role_ids;

        public String getAttach() {
            return attach;
        }

        public String getFrom_user_id() {
            return from_user_id;
        }

        public String getFrom_user_nick() {
            return from_user_nick;
        }

        public String getNotification_id() {
            return notification_id;
        }

        public int getNotification_type() {
            return notification_type;
        }

        /**
         * getRead and isRead return the same field.
         */
        public boolean getRead() {
            return read;
        }

        public long getSend_time() {
            return send_time;
        }

        public List<String> getTarget_role_ids() {
            return target_role_ids;
        }

        public String getTitle() {
            return title;
        }

        public boolean isRead() {
            return read;
        }

        public void setAttach(String attach) {
            this.attach = attach;
        }

        public void setFrom_user_id(String from_user_id) {
            this.from_user_id = from_user_id;
        }

        public void setFrom_user_nick(String from_user_nick) {
            this.from_user_nick = from_user_nick;
        }

        public void setNotification_id(String notification_id) {
            this.notification_id = notification_id;
        }

        public void setNotification_type(int notification_type) {
            this.notification_type = notification_type;
        }

        public void setRead(boolean read) {
            this.read = read;
        }

        public void setSend_time(long send_time) {
            this.send_time = send_time;
        }

        public void setTarget_role_ids(List<String> target_role_ids) {
            this.target_role_ids = target_role_ids;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
