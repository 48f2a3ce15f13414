/*
 * Carries a score change with the type pair VOICE_CHANNEL_ACTION / CP_SCORE_CHANGE. The score
 * travels as a string and delta as an int.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class ScoreChangeAttachment extends CustomAttachment {
    private final String KEY_SCORE = "score";
    private final String KEY_DELTA = "delta";

    public int getDelta() {
        return delta;
    }

    public String getScore() {
        return score;
    }

    private int delta;
    private String score;

    public void setDelta(int delta) {
        this.delta = delta;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public ScoreChangeAttachment() {
        super("VOICE_CHANNEL_ACTION", "CP_SCORE_CHANGE");
    }

    @Override
    protected JSONObject packData() {
        JSONObject packJson = new JSONObject();
        packJson.put(KEY_SCORE, score);
        packJson.put(KEY_DELTA, delta);
        return packJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        score = data.getString(KEY_SCORE);
        // delta must be present and numeric, because getInteger's Integer is unboxed here and a
        // null throws NullPointerException. A missing score only leaves score null.
        delta = data.getInteger(KEY_DELTA);
    }
}
