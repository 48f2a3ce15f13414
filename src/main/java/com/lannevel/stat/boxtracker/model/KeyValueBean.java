package com.lannevel.stat.boxtracker.model;

/**
 * One parameter of a tracked Event: a key and its value, in the plain-field form of the other
 * models here.
 */
public class KeyValueBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
