/*
 * A response wrapper with a status code, a message and a Data body. The body holds a daily total,
 * today's timestamp, a phase total and a list of History entries, each a timestamp with a coin
 * amount. Totals and coin amounts are strings, while the History timestamp is a long.
 */
package com.lannevel.poros.entity;

import java.util.List;

public class FamilyBalanceInfo {

    private int code;
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A non-static inner class, so creating a Data with new needs an enclosing FamilyBalanceInfo
     * instance; History works the same way.
     */
    public class Data {

        private String daily_total;
        /**
         * Held as a string, unlike the long time_stamp in History.
         */
        private String time_stamp_today;
        private String phase_total;
        /**
         * Null until set; nothing here creates an empty list.
         */
        private java.util.List<History> history;

        public String getDaily_total() {
            return daily_total;
        }

        public void setDaily_total(String daily_total) {
            this.daily_total = daily_total;
        }

        public String getTime_stamp_today() {
            return time_stamp_today;
        }

        public void setTime_stamp_today(String time_stamp_today) {
            this.time_stamp_today = time_stamp_today;
        }

        public String getPhase_total() {
            return phase_total;
        }

        public void setPhase_total(String phase_total) {
            this.phase_total = phase_total;
        }

        public java.util.List<History> getHistory() {
            return history;
        }

        public void setHistory(java.util.List<History> history) {
            this.history = history;
        }
    }

    public class History {

        private long time_stamp;
        private String coin;

        public long getTime_stamp() {
            return time_stamp;
        }

        public void setTime_stamp(long time_stamp) {
            this.time_stamp = time_stamp;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }
    }
}
