package com.lannevel.poros.entity;

/** Answer of the account balance request, with the account (balance, today's earnings) as data. */
public class AccountBalanceInfo {
    private int code;
    private String msg;
    private com.lannevel.porostwo.bean.AccountBalanceInfo data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public com.lannevel.porostwo.bean.AccountBalanceInfo getData() {
        return data;
    }
}
