/*
 * Public-field data holder for one gift, with display, price, animation and effect fields. Its
 * only logic is the fate-box check, and it can pass through Java serialization because it
 * implements Serializable.
 */
package com.lannevel.im.kit.bean;

import java.io.Serializable;

public class GiftBean implements Serializable {
    public int id;
    public String icon;
    public String name;
    public int price;
    public int type;
    public String pag_url;
    public String animation_pag_oss_url;
    public String animation_oss_url;
    public String animation_type;
    public String animation_name;
    public String cp_blind_text;
    public int add_score;
    public int effect_type;
    public String special_effects;

    public Effect effect;

    public boolean is_show_in_float = false;

    public int downloadPriority = 1;

    public boolean show_effect;

    /**
     * The literal is on the left of equals, so a null special_effects gives false rather than
     * throwing.
     */
    public boolean isFateBoxGift() {
        return "fate_box".equals(special_effects);
    }
}
