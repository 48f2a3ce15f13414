package com.lannevel.poros.entity;

import java.util.List;

/**
 * Response wrapper holding the ranking as a list of Data entries, kept in list order.
 */
public class RevenueRankingInfo {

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
        private String avatar_url;
        /**
         * coin and task_count are Strings. Compared as text, "10" sorts before "9", so parse them
         * before any numeric ordering or arithmetic.
         */
        private String coin;
        private String nick_name;
        private String task_count;
        private String user_id;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getCoin() {
            return coin;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getTask_count() {
            return task_count;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setTask_count(String task_count) {
            this.task_count = task_count;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
