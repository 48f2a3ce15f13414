/*
 * Groups per-game setting data. Three games share the SettingGameBean shape with rank, zone and
 * platform as EditGameBean values, while other keeps a list of EditGameBean.Item entries.
 */
package com.lannevel.poros.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SettingEditGameBean implements Serializable {
    public SettingGameBean honor_of_kings;
    public SettingGameBean lolm;
    public SettingGameBean peace_elite;
    public SettingOtherGameBean other;

    public static class SettingGameBean implements Serializable{
          public String type;
          public EditGameBean rank;
          public EditGameBean zone;
          public EditGameBean platform;
          public String icon;
    }

    public static class SettingOtherGameBean implements Serializable{
        public String type;
        public String icon;
        /**
         * Starts as an empty list, so it can be iterated without a null check unless something
         * assigns null to it later.
         */
        public ArrayList<EditGameBean.Item> list = new ArrayList<>();
    }
}
