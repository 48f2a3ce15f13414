/*
 * Plain holder for one audio string, referenced by GiftBean's effect field.
 */
package com.lannevel.im.kit.bean;

public class Effect {
    public String audio;
}
