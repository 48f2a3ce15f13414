package com.lannevel.poros.entity;

import java.util.List;

/**
 * Unread summary for one group, with per-channel counts in group_unread_detail.
 */
public class UnReadMessage {
    private String group_id;
    /**
     * Set on its own; nothing here sums the per-channel counts into it.
     */
    private int total_unread_message_count;
    private long newest_message_time;
    private List<UnreadMessageChannel> group_unread_detail;

    public String getGroup_id() {
        return group_id;
    }

    public List<UnreadMessageChannel> getGroup_unread_detail() {
        return group_unread_detail;
    }

    public long getNewest_message_time() {
        return newest_message_time;
    }

    public int getTotal_unread_message_count() {
        return total_unread_message_count;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroup_unread_detail(List<UnreadMessageChannel> group_unread_detail) {
        this.group_unread_detail = group_unread_detail;
    }

    public void setNewest_message_time(long newest_message_time) {
        this.newest_message_time = newest_message_time;
    }

    public void setTotal_unread_message_count(int total_unread_message_count) {
        this.total_unread_message_count = total_unread_message_count;
    }

    @Override
    public String toString() {
        // Leaves out group_unread_detail and puts the long time in quotes. For group_id "g1", time
        // 5 and count 3 it gives UnReadMessage{group_id='g1', newest_message_time='5',
        // total_unread_message_count=3}. A null group_id prints as 'null'.
        return "UnReadMessage{" +
                "group_id='" + group_id + '\'' +
                ", newest_message_time='" + newest_message_time + '\'' +
                ", total_unread_message_count=" + total_unread_message_count +
                '}';
    }

    /**
     * Non-static, so each entry needs an enclosing UnReadMessage instance.
     */
    public class UnreadMessageChannel {
        private String room_id;
        private String room_name;
        private int unread_message_count;

        public String getRoom_id() {
            return room_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public int getUnread_message_count() {
            return unread_message_count;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public void setUnread_message_count(int unread_message_count) {
            this.unread_message_count = unread_message_count;
        }
    }
}
