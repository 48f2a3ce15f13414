/*
 * Holds six String fields, including left and right values and an icon reference, with plain
 * accessors; implementing Serializable lets instances be written with Java serialization.
 */
package com.lannevel.poros.entity;

import java.io.Serializable;

public class CpLinkInfo implements Serializable {
    private String value;
    /**
     * left_user_id is kept apart from u_left and u_right; nothing here checks that it matches
     * either of them.
     */
    private String left_user_id;
    private String u_left;
    private String u_right;
    private String type;
    private String cp_icon;

    public String getCp_icon() {
        return cp_icon;
    }

    public String getLeft_user_id() {
        return left_user_id;
    }

    public String getType() {
        return type;
    }

    public String getU_left() {
        return u_left;
    }

    public String getU_right() {
        return u_right;
    }

    public String getValue() {
        return value;
    }

    public void setCp_icon(String cp_icon) {
        this.cp_icon = cp_icon;
    }

    public void setLeft_user_id(String left_user_id) {
        this.left_user_id = left_user_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setU_left(String u_left) {
        this.u_left = u_left;
    }

    public void setU_right(String u_right) {
        this.u_right = u_right;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
