/*
 * Decodes a rank-change notice, subtype CP_RANK_CHANGE. rank_name sits at the top level, and the
 * other values come from a nested rank_info object. All values are kept as strings, even the
 * scores, so callers must parse them to get numbers. packData emits only rank_name, so a packed
 * instance carries none of the rank_info values.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class LevelChangeAttachment extends CustomAttachment {
    private String rank_name;
    private String rank;
    private String rank_score_base;
    private String cp_score;
    private String point_award;
    private String name;
    private String need_score;
    private String rank_icon;
    private final String KEY_RANK_NAME="rank_name";
    /**
     * Names the nested object. The keys declared after it are looked up inside that object, not at
     * the top level.
     */
    private final String KEY_RANK_INFO="rank_info";
    private final String KEY_RANK="rank";
    private final String KEY_NAME="name";
    private final String KEY_NEED_SCORE="need_score";
    private final String KEY_RANK_SCORE_BASE="rank_score_base";
    private final String KEY_POINT_AWARD ="point_award";
    private final String KEY_RANK_ICON="rank_icon";
    private final String KEY_CP_SCORE="cp_score";
    public String getCp_score() {
        return cp_score;
    }

    public String getName() {
        return name;
    }

    public String getNeed_score() {
        return need_score;
    }

    public String getPoint_award() {
        return point_award;
    }

    public String getRank() {
        return rank;
    }

    public String getRank_icon() {
        return rank_icon;
    }

    public String getRank_name() {
        return rank_name;
    }

    public String getRank_score_base() {
        return rank_score_base;
    }

    public void setCp_score(String cp_score) {
        this.cp_score = cp_score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeed_score(String need_score) {
        this.need_score = need_score;
    }

    public void setPoint_award(String point_award) {
        this.point_award = point_award;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRank_icon(String rank_icon) {
        this.rank_icon = rank_icon;
    }

    public void setRank_name(String rank_name) {
        this.rank_name = rank_name;
    }

    public void setRank_score_base(String rank_score_base) {
        this.rank_score_base = rank_score_base;
    }

    public LevelChangeAttachment() {
        super("VOICE_CHANNEL_ACTION", "CP_RANK_CHANGE");
    }
    @Override
    protected JSONObject packData() {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put(KEY_RANK_NAME,rank_name);
        return jsonObject;
    }
    @Override
    protected void parseData(JSONObject dataObject) {
        rank_name = dataObject.getString(KEY_RANK_NAME);
        // getJSONObject returns null when rank_info is absent, and the next line then throws
        // NullPointerException, so incoming data must contain rank_info.
        JSONObject rankInfo=dataObject.getJSONObject(KEY_RANK_INFO);
        // For example, rank_info {rank:"3", cp_score:"120"} sets rank to "3" and cp_score to
        // "120". Keys missing inside rank_info leave their fields null.
        rank=rankInfo.getString(KEY_RANK);
        name = rankInfo.getString(KEY_NAME);
        need_score = rankInfo.getString(KEY_NEED_SCORE);
        rank_score_base = rankInfo.getString(KEY_RANK_SCORE_BASE);
        point_award = rankInfo.getString(KEY_POINT_AWARD);
        rank_icon = rankInfo.getString(KEY_RANK_ICON);
        cp_score = rankInfo.getString(KEY_CP_SCORE);
    }
}
