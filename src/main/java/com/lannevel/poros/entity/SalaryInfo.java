package com.lannevel.poros.entity;

import java.util.List;

/** Answer of the salary info request: the family's coin balance and the percentages a payer may keep. */
public class SalaryInfo {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int family_balance;
        private List<Integer> master_rank;

        public int getFamily_balance() {
            return family_balance;
        }

        public List<Integer> getMaster_rank() {
            return master_rank;
        }
    }
}
