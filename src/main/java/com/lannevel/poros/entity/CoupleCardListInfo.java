/*
 * Holds a list of CoupleCardInfo options together with a coin count, a buy_style flag, title,
 * description and tip text, cp_right text and an int card time, and extends BaseBean.
 */
package com.lannevel.poros.entity;

import java.util.List;

public class CoupleCardListInfo extends BaseBean {
    /**
     * Defaults to false and is read through isBuy_style.
     */
    private boolean buy_style;
    private int coin;
    /**
     * setCard_list stores the given list reference and getCard_list returns it, so the list is
     * null until set and changes made through either reference are shared.
     */
    private List<CoupleCardInfo> card_list;
    private String desc;
    private String tip;
    private String title;
    private String cp_right_title;
    private String cp_right_content;
    /**
     * An int that defaults to 0, separate from the cp_time field that each CoupleCardInfo carries.
     */
    private int cp_card_time;

    public List<CoupleCardInfo> getCard_list() {
        return card_list;
    }

    public int getCoin() {
        return coin;
    }

    public int getCp_card_time() {
        return cp_card_time;
    }

    public String getCp_right_content() {
        return cp_right_content;
    }

    public String getCp_right_title() {
        return cp_right_title;
    }

    public String getDesc() {
        return desc;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBuy_style() {
        return buy_style;
    }

    public void setBuy_style(boolean buy_style) {
        this.buy_style = buy_style;
    }

    public void setCard_list(List<CoupleCardInfo> card_list) {
        this.card_list = card_list;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setCp_card_time(int cp_card_time) {
        this.cp_card_time = cp_card_time;
    }

    public void setCp_right_content(String cp_right_content) {
        this.cp_right_content = cp_right_content;
    }

    public void setCp_right_title(String cp_right_title) {
        this.cp_right_title = cp_right_title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
