package com.lannevel.poros.entity;

/** A member of a group as the member lists show it; checked is the row's choice on the page. */
public class MemberInfo {
    private String user_id;
    private String nick_name;
    private String avatar_url;
    private boolean checked;

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
