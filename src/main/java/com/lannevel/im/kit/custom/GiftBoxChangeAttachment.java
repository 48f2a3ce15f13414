/*
 * Reports a gift box count change with the current count and the amount added, sent as
 * VOICE_CHANNEL_ACTION with type GIFT_BOX_COUNT_CHANGE under the keys count and add_count. For
 * example, the payload {"count":5,"add_count":2} gives getCount 5 and getAddCount 2, and packData
 * writes the same two keys back.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class GiftBoxChangeAttachment extends CustomAttachment {
    public static final String GIFT_BOX_COUNT_CHANGE = "GIFT_BOX_COUNT_CHANGE";

    private final String KEY_COUNT = "count";
    private final String KEY_ADD_COUNT = "add_count";


    /**
     * 当前礼物数量
     */
    private int count;
    /**
     * 增加的数量
     */
    private int addCount;

    public GiftBoxChangeAttachment() {
        super("VOICE_CHANNEL_ACTION", GIFT_BOX_COUNT_CHANGE);
    }

    public int getAddCount() {
        return addCount;
    }

    public int getCount() {
        return count;
    }


    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(KEY_COUNT,count);
        object.put(KEY_ADD_COUNT,addCount);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Both keys are required: a missing one makes getInteger return null, which throws on
        // unboxing into the int field.
        count = data.getInteger(KEY_COUNT);
        addCount = data.getInteger(KEY_ADD_COUNT);
    }

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
