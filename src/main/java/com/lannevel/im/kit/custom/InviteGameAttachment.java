/*
 * Represents an invite to a game room, subtype P2P_GAME, identified by account, team id, region
 * and status, and serialized through fastjson. Both field-setting constructors chain to the
 * no-argument one. Only the five-argument form sets msgId, which packData emits under msg_id.
 * parseData defers to the parent first, then reads back the account, team id and region.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

/**
 * 邀请好友进入游戏房
 */

public class InviteGameAttachment extends CommonStatusAttachment {
    private String account;
    private String teamId;
    private int status;
    private String msgId;
    private String game_region;
    public String getAccount() {
        return account;
    }

    public String getGame_region() {
        return game_region;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setGame_region(String game_region) {
        this.game_region = game_region;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public InviteGameAttachment() {
        super("VOICE_CHANNEL_ACTION", "P2P_GAME");
    }

    /**
     * Leaves msgId null, so packData writes msg_id with a null value.
     */
    public InviteGameAttachment( String account, String teamId, String game_region, int status ) {
        this();
        this.account = account;
        this.teamId=teamId;
        this.status=status;
        this.game_region=game_region;
    }
    /**
     * The account travels under the key uid, not account, in both directions.
     */
    private final String KEY_UID="uid";
    private final String KEY_STATUS="status";
    private final String KEY_MSG_ID="msg_id";
    private final String KEY_TEAM_ID="team_id";
    /**
     * The region is written and read under the exact string game_regain, so both sides must use
     * that key.
     */
    private final String KEY_GAME_REGION="game_regain";


    public InviteGameAttachment ( String account, String teamId, String game_region, int status, String msgId ) {
        this();
        this.account=account;
        this.status=status;
        this.teamId=teamId;
        this.msgId=msgId;
        this.game_region=game_region;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(KEY_UID, account);
        jsonObject.put(KEY_STATUS, status);
        jsonObject.put(KEY_MSG_ID, msgId);
        jsonObject.put(KEY_TEAM_ID, teamId);
        jsonObject.put(KEY_GAME_REGION, game_region);
        return jsonObject;
    }

    @Override
    protected void parseData( JSONObject dataObject ) {
        super.parseData(dataObject);
        account=dataObject.getString(KEY_UID);
        teamId=dataObject.getString(KEY_TEAM_ID);
        game_region=dataObject.getString(KEY_GAME_REGION);

    }
}
