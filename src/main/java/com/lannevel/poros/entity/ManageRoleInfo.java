package com.lannevel.poros.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper with code, msg and data, where data holds the role list. The inner classes are
 * not static, so each instance is bound to an enclosing ManageRoleInfo, and creating one needs
 * that outer instance.
 */
public class ManageRoleInfo {

    private int code;
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public class Data {
        private List<Roles> roles;

        public List<Roles> getRoles() {
            return roles;
        }

        public void setRoles(List<Roles> roles) {
            this.roles = roles;
        }

    }

    /**
     * One role. Channel rights are four String lists here, while UserRoleInfo.Role keeps a list of
     * Channel_permissions instead, so the two role types cannot be swapped.
     */
    public class Roles implements Serializable {
        private String role_id;
        private String group_id;
        private String role_color;
        private String role_name;
        private List<Integer> group_permissions;
        private List<String> enter_channel;
        private List<String> speak_channel;
        private List<String> ban_msg;
        private List<String> ban_user;
        private boolean group_default_role;
        private boolean is_default;
        private boolean revisable;
        /**
         * Held as an int, while the neighbouring flags are boolean, so it has to be compared by
         * value rather than tested as a flag.
         */
        private int assignable;

        /**
         * Starts false and matches no other field here; only setSelected changes it.
         */
        private boolean isSelected = false;


        public int getAssignable() {
            return assignable;
        }

        public List<String> getBan_msg() {
            return ban_msg;
        }

        public List<String> getBan_user() {
            return ban_user;
        }

        public List<String> getEnter_channel() {
            return enter_channel;
        }

        /**
         * getGroup_default_role and isGroup_default_role read the same field. The same pairing
         * holds for is_default and revisable, so either getter name gives the same result.
         */
        public boolean getGroup_default_role() {
            return group_default_role;
        }

        public String getGroup_id() {
            return group_id;
        }

        public List<Integer> getGroup_permissions() {
            return group_permissions;
        }

        public boolean getIs_default() {
            return is_default;
        }

        public boolean getRevisable() {
            return revisable;
        }

        public String getRole_color() {
            return role_color;
        }

        public String getRole_id() {
            return role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public List<String> getSpeak_channel() {
            return speak_channel;
        }

        public boolean isGroup_default_role() {
            return group_default_role;
        }

        public boolean isIs_default() {
            return is_default;
        }

        public boolean isRevisable() {
            return revisable;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setAssignable(int assignable) {
            this.assignable = assignable;
        }

        public void setBan_msg(List<String> ban_msg) {
            this.ban_msg = ban_msg;
        }

        public void setBan_user(List<String> ban_user) {
            this.ban_user = ban_user;
        }

        public void setEnter_channel(List<String> enter_channel) {
            this.enter_channel = enter_channel;
        }

        public void setGroup_default_role(boolean group_default_role) {
            this.group_default_role = group_default_role;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public void setGroup_permissions(List<Integer> group_permissions) {
            this.group_permissions = group_permissions;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }

        public void setRevisable(boolean revisable) {
            this.revisable = revisable;
        }

        public void setRole_color(String role_color) {
            this.role_color = role_color;
        }

        public void setRole_id(String role_id) {
            this.role_id = role_id;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSpeak_channel(List<String> speak_channel) {
            this.speak_channel = speak_channel;
        }
    }

    /**
     * Has the same fields as UserRoleInfo.Channel_permissions but is a separate type, so neither
     * can be assigned to the other.
     */
    public class Channel_permissions implements Serializable {
        private String channel_id;
        private List<Integer> permissions;

        public String getChannel_id() {
            return channel_id;
        }

        public List<Integer> getPermissions() {
            return permissions;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public void setPermissions(List<Integer> permissions) {
            this.permissions = permissions;
        }
    }
}
