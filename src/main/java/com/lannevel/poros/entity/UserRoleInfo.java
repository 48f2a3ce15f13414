package com.lannevel.poros.entity;

import java.util.List;

/**
 * Response wrapper for one role, which is reached through data.role.
 */
public class UserRoleInfo {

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
        private Role role;

        public Role getRole() {
            return role;
        }

        public void setRole(Role role) {
            this.role = role;
        }
    }

    /**
     * Keeps group-wide codes in group_permissions and channel rights as Channel_permissions
     * entries, each pairing one channel_id with its own permission list.
     */
    public class Role {
        private String role_id;
        private String group_id;
        private String role_color;
        private String role_name;
        private List<Integer> group_permissions;
        /**
         * Stays null until set, so check it before iterating.
         */
        private List<Channel_permissions> channel_permissions;
        private boolean is_default;
        private boolean revisable;

        public List<Channel_permissions> getChannel_permissions() {
            return channel_permissions;
        }

        public String getGroup_id() {
            return group_id;
        }

        public List<Integer> getGroup_permissions() {
            return group_permissions;
        }

        /**
         * Boolean fields here have only get-prefixed getters, with no is-prefixed twin as in
         * ManageRoleInfo.Roles.
         */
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

        public void setChannel_permissions(List<Channel_permissions> channel_permissions) {
            this.channel_permissions = channel_permissions;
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
    }

    /**
     * Same shape as ManageRoleInfo.Channel_permissions, but a separate type that does not
     * implement Serializable.
     */
    public class Channel_permissions {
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
