/*
 * Holds a gift-box int, a description, six numbered title strings and an order id, each behind a
 * getter and setter that store and return the value unchanged; the class extends BaseBean.
 */
package com.lannevel.poros.entity;

public class BuyCoupleCardInfo extends BaseBean {
    /**
     * Stays 0 until setGet_gift_box is called; its getter is named getGet_gift_box because the
     * field name already begins with get.
     */
    private int get_gift_box;
    private String cp_card_desc;
    /**
     * The six titles are separate fields with no array or count, so each one is read and set on
     * its own and any of them may be null.
     */
    private String cp_card_title1;
    private String cp_card_title2;
    private String cp_card_title3;
    private String cp_card_title4;
    private String cp_card_title5;
    private String cp_card_title6;
    /**
     * The order id is kept as a String, so no numeric range or format is enforced here.
     */
    private String cp_order_id;

    public String getCp_card_desc() {
        return cp_card_desc;
    }

    public String getCp_card_title1() {
        return cp_card_title1;
    }

    public String getCp_card_title2() {
        return cp_card_title2;
    }

    public String getCp_card_title3() {
        return cp_card_title3;
    }

    public String getCp_card_title4() {
        return cp_card_title4;
    }

    public String getCp_card_title5() {
        return cp_card_title5;
    }

    public String getCp_card_title6() {
        return cp_card_title6;
    }

    public String getCp_order_id() {
        return cp_order_id;
    }

    public int getGet_gift_box() {
        return get_gift_box;
    }

    public void setCp_card_desc(String cp_card_desc) {
        this.cp_card_desc = cp_card_desc;
    }

    public void setCp_card_title1(String cp_card_title1) {
        this.cp_card_title1 = cp_card_title1;
    }

    public void setCp_card_title2(String cp_card_title2) {
        this.cp_card_title2 = cp_card_title2;
    }

    public void setCp_card_title3(String cp_card_title3) {
        this.cp_card_title3 = cp_card_title3;
    }

    public void setCp_card_title4(String cp_card_title4) {
        this.cp_card_title4 = cp_card_title4;
    }

    public void setCp_card_title5(String cp_card_title5) {
        this.cp_card_title5 = cp_card_title5;
    }

    public void setCp_card_title6(String cp_card_title6) {
        this.cp_card_title6 = cp_card_title6;
    }

    public void setCp_order_id(String cp_order_id) {
        this.cp_order_id = cp_order_id;
    }

    public void setGet_gift_box(int get_gift_box) {
        this.get_gift_box = get_gift_box;
    }
}
