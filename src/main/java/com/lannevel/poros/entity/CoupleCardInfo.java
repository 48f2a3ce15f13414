/*
 * Describes one card option with prices, counts, text, an image reference, flags and a duration,
 * all in private fields behind getters and setters that store values unchanged. Unlike
 * CoupleCardListInfo, this class does not extend BaseBean.
 */
package com.lannevel.poros.entity;

public class CoupleCardInfo {
    private String card_category;
    private String expire_time_str;
    /**
     * The int prices bonus_price, card_price and cheap_price default to 0, while ori_price is a
     * String that stays null until set, so comparing it with the others needs a conversion.
     */
    private int bonus_price;
    private String ori_price;
    private int card_price;
    private int cheap_price;
    private int card_type;
    /**
     * card_cnt is a String, not a number, so it can be null.
     */
    private String card_cnt;
    private String desc;
    /**
     * discounts is an int kept apart from the prices; nothing here derives it from card_price or
     * cheap_price.
     */
    private int discounts;
    private String img;
    private String name;
    private String title;
    private String tip;
    /**
     * Its getter is isIs_default because the boolean field name already starts with is; the value
     * defaults to false.
     */
    private boolean is_default;
    /**
     * gift_box_key and gift_box_keys are two independent ints with their own accessors; setting
     * one leaves the other unchanged.
     */
    private int gift_box_key;
    private int gift_box_keys;
    private boolean show_cp_right;
    /**
     * cp_time is an int that defaults to 0; no unit is attached to it here.
     */
    private int cp_time;

    public int getBonus_price() {
        return bonus_price;
    }

    public String getCard_category() {
        return card_category;
    }

    public String getCard_cnt() {
        return card_cnt;
    }

    public int getCard_price() {
        return card_price;
    }

    public int getCard_type() {
        return card_type;
    }

    public int getCheap_price() {
        return cheap_price;
    }

    public int getCp_time() {
        return cp_time;
    }

    public String getDesc() {
        return desc;
    }

    public int getDiscounts() {
        return discounts;
    }

    public String getExpire_time_str() {
        return expire_time_str;
    }

    public int getGift_box_key() {
        return gift_box_key;
    }

    public int getGift_box_keys() {
        return gift_box_keys;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getOri_price() {
        return ori_price;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public boolean isShow_cp_right() {
        return show_cp_right;
    }

    public void setBonus_price(int bonus_price) {
        this.bonus_price = bonus_price;
    }

    public void setCard_category(String card_category) {
        this.card_category = card_category;
    }

    public void setCard_cnt(String card_cnt) {
        this.card_cnt = card_cnt;
    }

    public void setCard_price(int card_price) {
        this.card_price = card_price;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public void setCheap_price(int cheap_price) {
        this.cheap_price = cheap_price;
    }

    public void setCp_time(int cp_time) {
        this.cp_time = cp_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiscounts(int discounts) {
        this.discounts = discounts;
    }

    public void setExpire_time_str(String expire_time_str) {
        this.expire_time_str = expire_time_str;
    }

    public void setGift_box_key(int gift_box_key) {
        this.gift_box_key = gift_box_key;
    }

    public void setGift_box_keys(int gift_box_keys) {
        this.gift_box_keys = gift_box_keys;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOri_price(String ori_price) {
        this.ori_price = ori_price;
    }

    public void setShow_cp_right(boolean show_cp_right) {
        this.show_cp_right = show_cp_right;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
