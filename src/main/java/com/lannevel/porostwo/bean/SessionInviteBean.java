package com.lannevel.porostwo.bean;

/**
 * A conversation row on the invite lists, with the extra profile figures the invite state
 * endpoint adds.
 */
public class SessionInviteBean extends SessionCommBean {
    private String age;
    private int userLevel;
    private int userCharm;

    public String getAge() { return age; }
    public void setAge(String age) { this.age = age; }
    public int getUserLevel() { return userLevel; }
    public void setUserLevel(int userLevel) { this.userLevel = userLevel; }
    public int getUserCharm() { return userCharm; }
    public void setUserCharm(int userCharm) { this.userCharm = userCharm; }
}
