package com.lannevel.poros.entity;

import java.util.List;

/** Answer of the discover page's list of hot groups. */
public class HotGroupListInfo extends BaseModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<GroupInfo> group_list;

        public List<GroupInfo> getGroup_list() {
            return group_list;
        }
    }
}
