package com.lannevel.poros.entity;

import java.util.List;

/**
 * Response wrapper whose data is a list of records, unlike the wrappers here that hold a single
 * Data object.
 */
public class ReceiptsDetainInfo {

    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public class Data {
        private String _id;
        /**
         * coin is a long here, while TaskHistoryInfo.Task_list keeps the same field as a String,
         * so converting between them needs parsing.
         */
        private long coin;
        private String desc;
        private String family_id;
        private String family_name;
        /**
         * Stored as a bare int; its codes are not listed in this class.
         */
        private int record_type;
        private String task_id;
        private long time_stamp;
        private String user_id;

        public long getCoin() {
            return coin;
        }

        public String getDesc() {
            return desc;
        }

        public String getFamily_id() {
            return family_id;
        }

        public String getFamily_name() {
            return family_name;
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

        /**
         * The leading underscore of _id is kept in the accessor names get_id and set_id.
         */
        public String get_id() {
            return _id;
        }

        public void setCoin(long coin) {
            this.coin = coin;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFamily_id(String family_id) {
            this.family_id = family_id;
        }

        public void setFamily_name(String family_name) {
            this.family_name = family_name;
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
