/*
 * Holds one recharge option: money, coin and ori_money amounts as longs, hint, type and tag texts,
 * and an is_default flag. Each getter and setter reads or writes a single field without checks.
 */
package com.lannevel.poros.entity;

public class RechargeListInfo {

    private long money;
    private long coin;
    private long ori_money;
    private String hint;
    private String type;
    private String tag;
    /**
     * A primitive boolean, so it reads false when never set. Its getter, isIs_default, comes from
     * putting is before the field name.
     */
    private boolean is_default;

    public long getCoin() {
        return coin;
    }

    public String getHint() {
        return hint;
    }

    public long getMoney() {
        return money;
    }

    public long getOri_money() {
        return ori_money;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public void setOri_money(long ori_money) {
        this.ori_money = ori_money;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }
}
