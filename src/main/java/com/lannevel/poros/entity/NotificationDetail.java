package com.lannevel.poros.entity;

import java.util.List;

/**
 * Response wrapper for a single notification, which is reached through data.notification_info.
 */
public class NotificationDetail {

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
        private Notification_info notification_info;

        public Notification_info getNotification_info() {
            return notification_info;
        }

        public void setNotification_info(Notification_info notification_info) {
            this.notification_info = notification_info;
        }
    }

    /**
     * Has the same fields as NotificationInfo.Notifications except read, but it is a distinct
     * type, so moving values between them means copying field by field. It is non-static and needs
     * an enclosing NotificationDetail.
     */
    public class Notification_info {
        private String attach;
        private String from_user_id;
        private String from_user_nick;
        private String notification_id;
        private int notification_type;
        /**
         * Kept as a long. Casting it to int would wrap any value above 2147483647.
         */
        private long send_time;
        private String title;
        /**
         * Stays null until set, so check it before iterating.
         */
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

        public long getSend_time() {
            return send_time;
        }

        public List<String> getTarget_role_ids() {
            return target_role_ids;
        }

        public String getTitle() {
            return title;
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
