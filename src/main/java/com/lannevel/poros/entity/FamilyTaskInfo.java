/*
 * A response wrapper whose data is a list of task records. Each record has a date, name, family
 * and user ids, URL, description, balance and an _id, all held as strings. WithdrawActivity
 * receives this type through onFamilyTaskLoaded but leaves that callback empty.
 */
package com.lannevel.poros.entity;

import java.util.List;

public class FamilyTaskInfo {

    private int code;
    /**
     * Null until setData is called, so check for an absent list before iterating.
     */
    private List<Data> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public java.util.List<Data> getData() {
        return data;
    }

    public void setData(java.util.List<Data> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A non-static inner class, so creating a Data with new requires an enclosing FamilyTaskInfo
     * instance.
     */
    public class Data {

        private String date;
        private String task_name;
        private String family_id;
        private String task_url;
        private String task_desc;
        /**
         * The balance is kept as a string, so arithmetic needs parsing first.
         */
        private String task_balance;
        private String user_id;
        /**
         * Exposed through get_id and set_id, which keep the underscore of the field name.
         */
        private String _id;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public String getFamily_id() {
            return family_id;
        }

        public void setFamily_id(String family_id) {
            this.family_id = family_id;
        }

        public String getTask_url() {
            return task_url;
        }

        public void setTask_url(String task_url) {
            this.task_url = task_url;
        }

        public String getTask_desc() {
            return task_desc;
        }

        public void setTask_desc(String task_desc) {
            this.task_desc = task_desc;
        }

        public String getTask_balance() {
            return task_balance;
        }

        public void setTask_balance(String task_balance) {
            this.task_balance = task_balance;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
