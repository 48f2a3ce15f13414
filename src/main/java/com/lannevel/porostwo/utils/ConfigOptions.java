/*
 * Plain mutable data holder with public fields. The three lists start empty and never null,
 * visible defaults to true, the strings default to null and priority to 0.
 */
package com.lannevel.porostwo.utils;

import java.util.ArrayList;

public class ConfigOptions {

    public boolean enabled;
    public int level;
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> extras = new ArrayList<>();
    public ArrayList<String> excluded = new ArrayList<>();

    public boolean visible = true;
    public String title = null;
    public String subtitle = null;
    public String message = null;
    public String cancelText = null;
    public int priority = 0;
}
