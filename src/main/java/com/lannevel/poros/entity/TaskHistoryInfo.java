package com.lannevel.poros.entity;

import java.util.List;

/**
 * Response wrapper whose data holds the day's balance string and the task record list.
 */
public class TaskHistoryInfo {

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
         * Stored as a String, so adding or comparing balances needs parsing first; "5" + "3"
         * concatenates to "53".
         */
        private String today_total_task_balance;
        private List<Task_list> task_list;

        public List<Task_list> getTask_list() {
            return task_list;
        }

        public String getToday_total_task_balance() {
            return today_total_task_balance;
        }

        public void setTask_list(List<Task_list> task_list) {
            this.task_list = task_list;
        }

        public void setToday_total_task_balance(String today_total_task_balance) {
            this.today_total_task_balance = today_total_task_balance;
        }
    }

    /**
     * Has the same fields as ReceiptsDetainInfo.Data minus family_name, but coin is a String here
     * instead of a long.
     */
    public class Task_list {
        private String _id;
        private String coin;
        private String desc;
        private String family_id;
        private int record_type;
        private String task_id;
        /**
         * A long, as in ReceiptsDetainInfo, so timestamps from both types compare directly.
         */
        private long time_stamp;
        private String user_id;

        public String getCoin() {
            return coin;
        }

        public String getDesc() {
            return desc;
        }

        public String getFamily_id() {
            return family_id;
        }

        public int getRecord_type() {
            return record_type;
        }

        public String getTask_id() {
            return task_id;
        }

        public long getTime_stamp() {
            return time_stamp;
        }

        public String getUser_id() {
            return user_id;
        }

        public String get_id() {
            return _id;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFamily_id(String family_id) {
            this.family_id = family_id;
        }

        public void setRecord_type(int record_type) {
            this.record_type = record_type;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public void setTime_stamp(long time_stamp) {
            this.time_stamp = time_stamp;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
