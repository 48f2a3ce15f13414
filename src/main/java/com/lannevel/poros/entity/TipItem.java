/*
 * Pairs a title and an int text color with a MessageAction. The constructor sets all three, and
 * setters can replace any of them later.
 */
package com.lannevel.poros.entity;

public class TipItem {
    private String title;
    private int textColor;

    /**
     * setAction sits before the action field, which Java permits because member order doesn't
     * limit access.
     */
    public void setAction(MessageAction action) {
        this.action = action;
    }

    private MessageAction action;

    public TipItem(String title, int textColor, MessageAction action) {
        this.title = title;
        this.textColor = textColor;
        this.action = action;
    }

    public MessageAction getAction() {
        return action;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
