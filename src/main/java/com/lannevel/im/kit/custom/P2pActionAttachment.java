/*
 * Carries one peer-to-peer action message with the fixed type pair VOICE_CHANNEL_ACTION /
 * P2P_ACTION. Its payload is a single flat JSON object whose fields serve many different actions.
 * packData writes every field under a fixed key on each call, and parseData copies back only the
 * keys that are present, so a fresh instance keeps its field defaults for anything missing. Nested
 * payloads are read in three ways: hint_info through fastjson getObject, romantic_list_info
 * through RomanticListInfo.parseData, and info as JSON text mapped by Gson. The key "title" is
 * shared by the popup title and the winter dress title.
 */
package com.lannevel.im.kit.custom;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.lannevel.im.kit.bean.CPRingRespondBean;

import java.io.Serializable;

public class P2pActionAttachment extends CustomAttachment {
    /**
     * Action codes. Nothing in this class reads them, so packing and parsing work the same way
     * whatever action a message stands for.
     */
    public static final int SETTLE_POP = 101; // PK结算自定义弹框
    public static final int CARD_END = 1;
    public static final int USER_END = 2;
    public static final int EXCEPTION_END = 3;
    public static final int IN_HOUSE_TRUE = 4;
    public static final int IN_HOUSE_FALSE = 5;
    public static final int SERVICE_END = 6;
    public static final int AUTO_BUY_CARD = 8;
    public static final int CP_RELATION_CHANGE = 9;
    public static final int TIGER_RELATION_CHANGE = 10;
    public static final int CPPK_HAT_CHANGE = 11;
    public static final int ANNOUNCE_NOTIFICATION = 13;
    public static final int ANNOUNCE_INFO_CHANGE = 14;
    public static final int CP_ZONE_CHANGE = 16;
    public static final int CP_ZONE_LEVEL_UP = 17;
    public static final int WINTER_DRESS_PRIZE = 18;
    public static final int USER_SESSION_RESTRICTED = 21;
    public static final int SHARE_ENTER_ROOM = 22;
    public static final int MSG_RED_DOT = 23;
    public static final int MSG_FRIEND_RED_DOT = 24;
    public static final int LIKE_AVAILABLE = 25;
    //显示文本toast
    public static final int SHOW_TOAST = 26;
    public static final int CP_CALTETRA = 28;
    //突如其来的惊喜（恋爱纪念日送礼弹窗）
    public static final int CP_CALTETRA_POP = 29;
    //缘分盲盒
    public static final int CP_FATE_BOX = 30;
    public static final int ROMANTIC_LIST = 104;
    //浪漫榜解绑
    public static final int ROMANTIC_LIST_UNBIND = 105;
    //浪漫榜全部奖励已领取
    public static final int ROMANTICLIST_ALL_REWARD_GET = 106;
    public static final int ROMANTICLIST_LEVEL_REWARD_GET = 107;
    public static final int ROMANTIC_POINT_LEVEL_REWARD_TOAST = 108;
    public static final int ROMANTIC_LIST_LEVEL_CHANGE = 110;

    public static final int CP_RING_RESPOND = 111;
    public static final int ZERO_COST_FRIEND_CHANGE = 112;
    /**
     * 在线状态
     */
    private int status;
    /**
     * 在线状态文本
     */
    private String status_str;
    /**
     * 扩音提示 false 是取消，true是显示
     */
    private boolean voice_warning;
    /**
     * 女神的user_id
     */
    private String female_user_id;
    /**
     * 女神头像
     */
    private String female_avatar_url;
    private String team_id;
    /**
     * 云信IM系统token
     */
    private String im_video_token;
    /**
     * Filled through getIntValue, so a key holding null gives 0 rather than failing.
     */
    private int count;
    /**
     * Public and filled only from the info key, whose nested object Gson maps. It stays null when
     * the key is missing or holds null.
     */
    public CPRingRespondBean cPRingRespondBean;
    private int label_type;
    private String cpZoneIcon;
    /**
     * Starts at -1. If icon_type is present but null, getIntValue stores 0 and the -1 default is
     * lost.
     */
    private int cpZoneIconType = -1;
    /**
     * Starts at -1 and is written on every pack, so a receiver reads -1 when the sender never set
     * it.
     */
    public int circle_status = -1;
    public String block_uid;
    public int seconds = 0;
    /**
     * Null until parseData finds a hint_info key. packData also writes the null under that key.
     */
    @Nullable
    public HintInfo hintInfo;
    private String targetUserId;
    private String event;
    private String roomId;
    private String sudSettleData;
    private String changeType;
    private String channelId;
    private String popupType;
    private String popTitle;
    private int anniversaryType;
    private String anniversaryTitle;
    private String popIconUrl;
    /**
     * 冬令开服期间在线送冬装信息
     */
    private String winterDressPrizeIcon;
    private String winterDressTitle;
    private String winterDressDesc;
    //-1无效值
    private int winterDressDays = -1;
    private String winterDressPrizeType;
    private String content;
    /**
     * These are JSON key names, and two of them share the same text. KEY_TITLE and
     * KEY_WINTER_DRESS_TITLE are both "title", so the popup title and the winter dress title
     * travel in a single slot.
     */
    private final String KEY_STATUS_STR = "status_str";
    private final String KEY_STATUS = "status";
    private final String KEY_VOICE_WARNING = "voice_warning";
    private final String KEY_TEAM_ID = "team_id";
    private final String KEY_FEMALE_USER_ID = "female_user_id";
    private final String KEY_FEMALE_AVATAR_URL = "female_avatar_url";
    private final String KEY_IM_VIDEO_TOKEN = "im_video_token";
    private final String KEY_LABEL_TYPE = "label_type";
    private final String KEY_CP_ZONE_ICON = "icon";
    private final String KEY_CP_ZONE_ICON_TYPE = "icon_type";
    private final String KEY_CIRCLE_STATUS = "circle_status";
    private final String KEY_CIRCLE_BLOCK_UID = "block_uid";
    private final String KEY_CIRCLE_SECONDS = "seconds";
    private final String KEY_HINT_INFO = "hint_info";
    /**
     * Despite its name, this key feeds the general content field that getContent returns.
     */
    private final String KEY_SHARE_ENTER_ROOM = "content";
    private final String KEY_TARGET_USER_ID = "target_user_id";
    private final String KEY_COUNT = "count";
    private final String KEY_ROOM_ID = "room_id";
    private final String KEY_FRIEND_EVENT = "event";
    private final String KEY_CHANGE_TYPE = "change_type";
    private final String KEY_CHANNEL_ID = "channel_id";
    private final String KEY_POPUP_TYPE = "popup_type";
    /**
     * Same text as KEY_WINTER_DRESS_TITLE. Which value is sent is settled inside packData.
     */
    private final String KEY_TITLE = "title";
    private final String KEY_ANNIVERSARY_TYPE = "anniversary_type";
    private final String KEY_ANNIVERSARY_TITLE = "anniversary_title";
    private final String KEY_ICON_URL = "icon_url";
    private final String KEY_COMMUNITY_ID = "community_id";
    private final String KEY_SERVER_ID = "server_id";
    private final String ROMANTIC_LIST_INFO = "romantic_list_info";
    /**
     * The value here is a nested object. packData puts the bean itself, and parseData reads it
     * back as text for Gson.
     */
    private final String KEY_CP_RING_RESPOND_INFO = "info";
    private final String KEY_PERSONAL_CHANCES = "personal_chances";
    private final String KEY_EXTRA_CHANCES = "extra_chances";

    /**
     * 冬令开服期间在线送冬装信息
     */
    private final String KEY_WINTER_DRESS_PRIZE_TYPE = "price_type";
    /**
     * Shares "title" with KEY_TITLE, so on parse this field and popTitle receive the same string.
     */
    private final String KEY_WINTER_DRESS_TITLE = "title";
    private final String KEY_WINTER_DRESS_DESC = "desc";
    private final String KEY_WINTER_DRESS_DAYS = "days";
    private final String KEY_WINTER_DRESS_PRIZE_ICON = "prize_icon";

    /*SUD结算结构数据*/
    private final String KEY_SUD_SETTLE_DATA = "settle_data";
    /**
     * Set only when parseData finds a non-null romantic_list_info object. packData does not write
     * it.
     */
    public RomanticListInfo romanticListInfo;
    /**
     * Both flags default to false and are read with getBoolean, so when a key is present its value
     * must not be null, because unboxing would throw.
     */
    public boolean personalChances;
    public boolean extraChances;
    public String getAnniversaryTitle() {
        return anniversaryTitle;
    }

    public int getAnniversaryType() {
        return anniversaryType;
    }

    /**
     * 社区id
     */
    public String communityId;

    /**
     * 服务器id
     */
    public String serverId;

    public String getContent() {
        return content;
    }

    public String getChangeType() {
        return changeType;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * Every instance gets this type pair. The two-argument constructor chains here before it sets
     * the status fields.
     */
    public P2pActionAttachment() {
        super("VOICE_CHANNEL_ACTION", "P2P_ACTION");
    }

    /**
     * Calls this() first so the type pair is in place, then stores the two status values.
     */
    public P2pActionAttachment(int status, String status_str) {
        this();
        this.status_str = status_str;
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public String getCpZoneIcon() {
        return cpZoneIcon;
    }

    public int getCpZoneIconType() {
        return cpZoneIconType;
    }

    public String getEvent() {
        return event;
    }

    public String getFemale_avatar_url() {
        return female_avatar_url;
    }

    public String getFemale_user_id() {
        return female_user_id;
    }

    public String getIm_video_token() {
        return im_video_token;
    }

    public int getLabel_type() {
        return label_type;
    }

    public String getPopIconUrl() {
        return popIconUrl;
    }

    public String getPopTitle() {
        return popTitle;
    }

    public String getPopupType() {
        return popupType;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_str() {
        return status_str;
    }

    public String getSudSettleData() {
        return sudSettleData;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public String getTeam_id() {
        return team_id;
    }

    public boolean isVoice_warning() {
        return voice_warning;
    }

    public int getWinterDressDays() {
        return winterDressDays;
    }

    public String getWinterDressDesc() {
        return winterDressDesc;
    }

    public String getWinterDressPrizeIcon() {
        return winterDressPrizeIcon;
    }

    /**
     * 冬令开服期间在线送冬装信息
     */
    public String getWinterDressPrizeType() {
        return winterDressPrizeType;
    }

    public String getWinterDressTitle() {
        return winterDressTitle;
    }

    /**
     * Writes all fields on every call, nulls included, whichever action is meant. Unset ints and
     * booleans go out as their defaults, for example -1 for circle_status and winterDressDays and
     * 0 for count.
     */
    @Override
    protected JSONObject packData() {
        JSONObject packJson = new JSONObject();
        packJson.put(KEY_STATUS, status);
        packJson.put(KEY_STATUS_STR, status_str);
        packJson.put(KEY_VOICE_WARNING, voice_warning);
        packJson.put(KEY_FEMALE_AVATAR_URL, female_avatar_url);
        packJson.put(KEY_FEMALE_USER_ID, female_user_id);
        packJson.put(KEY_TEAM_ID, team_id);
        packJson.put(KEY_IM_VIDEO_TOKEN, im_video_token);
        packJson.put(KEY_LABEL_TYPE, label_type);
        packJson.put(KEY_CP_ZONE_ICON, cpZoneIcon);
        packJson.put(KEY_CP_ZONE_ICON_TYPE, cpZoneIconType);
        packJson.put(KEY_CIRCLE_STATUS, circle_status);
        packJson.put(KEY_CIRCLE_BLOCK_UID, block_uid);
        packJson.put(KEY_CIRCLE_SECONDS, seconds);
        packJson.put(KEY_WINTER_DRESS_PRIZE_ICON, winterDressPrizeIcon);
        // Shared at 321: popTitle is put under the same title key later and wins when it is set;
        // otherwise this title is kept.
        packJson.put(KEY_WINTER_DRESS_TITLE, winterDressTitle);
        packJson.put(KEY_WINTER_DRESS_DESC, winterDressDesc);
        packJson.put(KEY_WINTER_DRESS_DAYS, winterDressDays);
        packJson.put(KEY_WINTER_DRESS_PRIZE_TYPE, winterDressPrizeType);
        // The HintInfo object, or null, is put as-is, and fastjson turns it into a nested object
        // only when it serializes.
        packJson.put(KEY_HINT_INFO, hintInfo);
        packJson.put(KEY_SHARE_ENTER_ROOM, content);
        packJson.put(KEY_TARGET_USER_ID, targetUserId);
        packJson.put(KEY_COUNT, count);
        packJson.put(KEY_ROOM_ID, roomId);
        packJson.put(KEY_FRIEND_EVENT, event);
        packJson.put(KEY_SUD_SETTLE_DATA, sudSettleData);
        packJson.put(KEY_CHANGE_TYPE, changeType);
        packJson.put(KEY_CHANNEL_ID, channelId);
        packJson.put(KEY_POPUP_TYPE, popupType);
        // Example: if popTitle is null and winterDressTitle is "A", the value is "A"; if popTitle
        // is "B", the value becomes "B" and the earlier put under the same key is replaced.
        packJson.put(KEY_TITLE, popTitle != null ? popTitle : winterDressTitle);
        packJson.put(KEY_ANNIVERSARY_TYPE, anniversaryType);
        packJson.put(KEY_ANNIVERSARY_TITLE, anniversaryTitle);
        packJson.put(KEY_ICON_URL, popIconUrl);
        packJson.put(KEY_COMMUNITY_ID, communityId);
        packJson.put(KEY_SERVER_ID, serverId);
        // The bean is put directly, and parseData turns it back into a bean through getString plus
        // Gson.
        packJson.put(KEY_CP_RING_RESPOND_INFO, cPRingRespondBean);
        packJson.put(KEY_PERSONAL_CHANCES, personalChances);
        packJson.put(KEY_EXTRA_CHANCES, extraChances);
        return packJson;
    }

    /**
     * Each key is read only when present, so missing keys leave the current values untouched. On a
     * fresh instance those are the constructor defaults, such as -1 for cpZoneIconType.
     */
    @Override
    protected void parseData(JSONObject data) {
        if (data.containsKey(KEY_STATUS)) {
            // When the key exists its value must be numeric. getInteger returns an Integer that is
            // unboxed into the int field, so a JSON null throws NullPointerException. The same
            // holds for label_type, circle_status, seconds and days below.
            status = data.getInteger(KEY_STATUS);
        }
        if (data.containsKey(KEY_STATUS_STR)) {
            status_str = data.getString(KEY_STATUS_STR);
        }
        if (data.containsKey(KEY_VOICE_WARNING)) {
            voice_warning = data.getBoolean(KEY_VOICE_WARNING);
        }
        if (data.containsKey(KEY_TEAM_ID)) {
            team_id = data.getString(KEY_TEAM_ID);
        }
        if (data.containsKey(KEY_FEMALE_USER_ID)) {
            female_user_id = data.getString(KEY_FEMALE_USER_ID);
        }
        if (data.containsKey(KEY_FEMALE_AVATAR_URL)) {
            female_avatar_url = data.getString(KEY_FEMALE_AVATAR_URL);
        }
        if (data.containsKey(KEY_IM_VIDEO_TOKEN)) {
            im_video_token = data.getString(KEY_IM_VIDEO_TOKEN);
        }
        if (data.containsKey(KEY_LABEL_TYPE)) {
            label_type = data.getInteger(KEY_LABEL_TYPE);
        }
        if (data.containsKey(KEY_CP_ZONE_ICON)) {
            cpZoneIcon = data.getString(KEY_CP_ZONE_ICON);
        }
        if (data.containsKey(KEY_CP_ZONE_ICON_TYPE)) {
            // getIntValue maps a null value to 0, so this read cannot throw on null, unlike the
            // getInteger reads around it.
            cpZoneIconType = data.getIntValue(KEY_CP_ZONE_ICON_TYPE);
        }
        if (data.containsKey(KEY_CIRCLE_STATUS)) {
            circle_status = data.getInteger(KEY_CIRCLE_STATUS);
        }
        if (data.containsKey(KEY_CIRCLE_BLOCK_UID)) {
            block_uid = data.getString(KEY_CIRCLE_BLOCK_UID);
        }
        if (data.containsKey(KEY_CIRCLE_SECONDS)) {
            seconds = data.getInteger(KEY_CIRCLE_SECONDS);
        }
        if (data.containsKey(KEY_WINTER_DRESS_PRIZE_TYPE)) {
            winterDressPrizeType = data.getString(KEY_WINTER_DRESS_PRIZE_TYPE);
        }
        if (data.containsKey(KEY_WINTER_DRESS_DAYS)) {
            winterDressDays = data.getInteger(KEY_WINTER_DRESS_DAYS);
        }
        if (data.containsKey(KEY_WINTER_DRESS_DESC)) {
            winterDressDesc = data.getString(KEY_WINTER_DRESS_DESC);
        }
        // Reads the shared "title" key. The KEY_TITLE read below takes the same string into
        // popTitle, so after parsing both fields hold it.
        if (data.containsKey(KEY_WINTER_DRESS_TITLE)) {
            winterDressTitle = data.getString(KEY_WINTER_DRESS_TITLE);
        }
        if (data.containsKey(KEY_WINTER_DRESS_PRIZE_ICON)) {
            winterDressPrizeIcon = data.getString(KEY_WINTER_DRESS_PRIZE_ICON);
        }
        if (data.containsKey(KEY_HINT_INFO)) {
            // fastjson maps the nested object onto HintInfo's public fields by name. A present
            // null value stores null.
            hintInfo = data.getObject(KEY_HINT_INFO, HintInfo.class);
        }
        if (data.containsKey(KEY_SHARE_ENTER_ROOM)) {
            content = data.getString(KEY_SHARE_ENTER_ROOM);
        }
        if (data.containsKey(KEY_TARGET_USER_ID)) {
            targetUserId = data.getString(KEY_TARGET_USER_ID);
        }
        if (data.containsKey(KEY_COUNT)) {
            // Read with getIntValue, so a null count becomes 0.
            count = data.getIntValue(KEY_COUNT);
        }
        if (data.containsKey(KEY_ROOM_ID)) {
            roomId = data.getString(KEY_ROOM_ID);
        }
        if (data.containsKey(KEY_FRIEND_EVENT)) {
            event = data.getString(KEY_FRIEND_EVENT);
        }
        if (data.containsKey(KEY_SUD_SETTLE_DATA)) {
            sudSettleData = data.getString(KEY_SUD_SETTLE_DATA);
        }
        if (data.containsKey(KEY_CHANGE_TYPE)) {
            changeType = data.getString(KEY_CHANGE_TYPE);
        }
        if (data.containsKey(KEY_CHANNEL_ID)) {
            channelId = data.getString(KEY_CHANNEL_ID);
        }
        if (data.containsKey(KEY_POPUP_TYPE)) {
            popupType = data.getString(KEY_POPUP_TYPE);
        }
        // Because this key is the same "title" read just above, popTitle ends up equal to
        // winterDressTitle whenever the key exists.
        if (data.containsKey(KEY_TITLE)) {
            popTitle = data.getString(KEY_TITLE);
        }
        if (data.containsKey(KEY_ANNIVERSARY_TYPE)) {
            // getIntValue turns a null anniversary_type into 0.
            anniversaryType = data.getIntValue(KEY_ANNIVERSARY_TYPE);
        }
        if (data.containsKey(KEY_ANNIVERSARY_TITLE)) {
            anniversaryTitle = data.getString(KEY_ANNIVERSARY_TITLE);
        }
        if (data.containsKey(KEY_ICON_URL)) {
            popIconUrl = data.getString(KEY_ICON_URL);
        }
        if (data.containsKey(KEY_COMMUNITY_ID)) {
            communityId = data.getString(KEY_COMMUNITY_ID);
        }
        if (data.containsKey(KEY_SERVER_ID)) {
            serverId = data.getString(KEY_SERVER_ID);
        }
        if (data.containsKey(ROMANTIC_LIST_INFO)) {
            // getJSONObject returns the nested object. A JSON null skips the block, so any earlier
            // romanticListInfo is kept.
            JSONObject jsonObject = data.getJSONObject(ROMANTIC_LIST_INFO);
            if (jsonObject != null) {
                romanticListInfo = new RomanticListInfo();
                romanticListInfo.parseData(jsonObject);
            }
        }
        if (data.containsKey(KEY_CP_RING_RESPOND_INFO)){
            // getString gives the nested object back as JSON text, which is what
            // GsonUtils.fromJson needs to build CPRingRespondBean.
            String info = data.getString(KEY_CP_RING_RESPOND_INFO);
            // A null value leaves cPRingRespondBean as it was, instead of handing null to Gson.
            if (info != null) {
                cPRingRespondBean = GsonUtils.fromJson(info, CPRingRespondBean.class);
            }
        }
        if (data.containsKey(KEY_PERSONAL_CHANCES)){
            personalChances = data.getBoolean(KEY_PERSONAL_CHANCES);
        }
        if (data.containsKey(KEY_EXTRA_CHANCES)){
            extraChances = data.getBoolean(KEY_EXTRA_CHANCES);
        }
    }

    public void setAnniversaryTitle(String anniversaryTitle) {
        this.anniversaryTitle = anniversaryTitle;
    }

    public void setAnniversaryType(int anniversaryType) {
        this.anniversaryType = anniversaryType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCpZoneIcon(String cpZoneIcon) {
        this.cpZoneIcon = cpZoneIcon;
    }

    public void setCpZoneIconType(int cpZoneIconType) {
        this.cpZoneIconType = cpZoneIconType;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setFemale_avatar_url(String female_avatar_url) {
        this.female_avatar_url = female_avatar_url;
    }

    public void setFemale_user_id(String female_user_id) {
        this.female_user_id = female_user_id;
    }

    public void setIm_video_token(String im_video_token) {
        this.im_video_token = im_video_token;
    }

    public void setPopIconUrl(String popIconUrl) {
        this.popIconUrl = popIconUrl;
    }

    public void setPopTitle(String popTitle) {
        this.popTitle = popTitle;
    }

    public void setPopupType(String popupType) {
        this.popupType = popupType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setVoice_warning(boolean voice_warning) {
        this.voice_warning = voice_warning;
    }

    public void setWinterDressDays(int winterDressDays) {
        this.winterDressDays = winterDressDays;
    }

    public void setWinterDressDesc(String winterDressDesc) {
        this.winterDressDesc = winterDressDesc;
    }

    public void setWinterDressPrizeIcon(String winterDressPrizeIcon) {
        this.winterDressPrizeIcon = winterDressPrizeIcon;
    }

    public void setWinterDressPrizeType(String winterDressPrizeType) {
        this.winterDressPrizeType = winterDressPrizeType;
    }

    public void setWinterDressTitle(String winterDressTitle) {
        this.winterDressTitle = winterDressTitle;
    }

    /**
     * Plain int codes declared next to the action codes. Nothing in this class reads them.
     */
    public static class CpZoneLevelUpType {
        /**
         * 气泡升级等级
         */
        public static final int BUBBLE_LEVEL_UP = 1;
        /**
         * 爱情等级升级
         */
        public static final int LOVE_LEVEL_UP = 2;
        /**
         * 气泡等级变化
         */
        public static final int BUBBLE_LEVEL_CHANGE_BY_USER = 3;
    }

    /**
     * Its field names match the hint_info JSON keys exactly, which lets getObject fill them by
     * name. Unread counts default to 0 when absent.
     */
    public static class HintInfo implements Serializable {
        public String user_id;
        public String room_id;
        public String union_id;
        public String union_icon;
        public int room_unread_count;
        public int union_unread_count;
    }
}
