/*
 * A mutable holder that pairs an account and user name with a volume value and a userHead string;
 * each field has a getter and a setter.
 */
package com.lannevel.poros.entity;

public class AudioUsers {
    private String userName;
    private String account;
    private String userHead;

    /**
     * userHead is not set here and stays null until setUserHead is called.
     */
    public AudioUsers(String account, String userName, int volume) {
        this.account = account;
        this.userName = userName;
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    private int volume;

    public String getAccount() {
        return account;
    }
    public void setAccount(String account) {
        this.account = account;
    }



    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }


}
