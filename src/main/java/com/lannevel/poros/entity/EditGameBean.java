/*
 * Holds a key, a description and a list of selectable items, all serializable.
 */
package com.lannevel.poros.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class EditGameBean implements Serializable {
    public String key;
    public String des;

    /**
     * Starts as an empty list, so items can be added without a null check.
     */
    public ArrayList<Item> items = new ArrayList<>();


    public static class Item implements Serializable {
        public String name;
        public String id;
        public boolean select = false;
        public String image_url = "";
    }
}
