package com.lannevel.poros.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Where the user's voice is, for the heartbeat: whether they hold a mic, and the id of each kind of
 * room or voice channel they are in (null when they left it).
 */
public class VoskTrackData {
    private volatile boolean onMic;
    private final Map<String, String> ids = new LinkedHashMap<>();

    public boolean isOnMic() {
        return onMic;
    }

    public boolean getOnMic() {
        return onMic;
    }

    public void setOnMic(boolean onMic) {
        this.onMic = onMic;
    }

    /** The ids now held, by kind (e.g. "lanta_ren_id"); kinds left are absent. */
    public synchronized Map<String, String> getIds() {
        return new LinkedHashMap<>(ids);
    }

    private synchronized void put(String key, String value) {
        if (value == null || value.isEmpty()) {
            ids.remove(key);
        } else {
            ids.put(key, value);
        }
    }

    public void updateFamilyId(String familyId) {
        put("family_id", familyId);
    }

    public void updateFamilyTeamId(String familyTeamId) {
        put("family_team_id", familyTeamId);
    }

    public void updatePelvoTroId(String pelvoTroId) {
        put("pelvo_tro_id", pelvoTroId);
    }

    public void updateLantaRenId(String lantaRenId) {
        put("lanta_ren_id", lantaRenId);
    }

    public void updateConfessionId(String confessionId) {
        put("confession_id", confessionId);
    }

    public void updateQuickMatchRoomId(String roomId) {
        put("quick_match_room_id", roomId);
    }

    public void updateSessionRoomId(String targetUserId) {
        put("session_room_id", targetUserId);
    }

    public void updateCarTeamGameChannelId(String channelId) {
        put("car_team_game_channel_id", channelId);
    }

    public void updatePlatformVoiceChannelId(String familyId, String channelId) {
        put("platform_family_id", familyId);
        put("platform_voice_channel_id", channelId);
    }

    public void updateFamilyVoiceChannelId(String familyId, String channelId) {
        put("voice_family_id", familyId);
        put("family_voice_channel_id", channelId);
    }

    /** The room whose speech recognition is on; null once it is closed. */
    public void updateAsrRoomId(String roomId) {
        put("asr_room_id", roomId);
    }

    public void updateFreePlayVoiceChannelId(String familyId, String channelId) {
        put("free_play_family_id", familyId);
        put("free_play_voice_channel_id", channelId);
    }
}
