/*
 * Carries one room action message as a JSON object: packData flattens the fields into a new
 * JSONObject under the key constants declared at the top, and parseData fills the fields back from
 * such an object. Both directions share the same key constants and instance fields but do not
 * cover the same set: values such as toast, tips, remind_text, gender or bell_type are only read,
 * and packData always writes system_invite and is_invite as false. parseData touches a field only
 * when its key is present, so a fresh instance keeps Java defaults for absent keys. The one
 * exception is family_id, which is assigned even when neither family_info nor family_id is
 * present. Getters, setters and three convenience constructors let callers build an outgoing
 * message or read an incoming one.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannevel.im.kit.bean.AvatarFrame;
import com.lannevel.im.kit.bean.CoupleGiftBoostBean;
import com.lannevel.im.kit.bean.FamilyChatChannelUserStatusBean;
import com.lannevel.im.kit.bean.FamilySendDetailBean;
import com.lannevel.im.kit.bean.GiftBean;
import com.lannevel.im.kit.bean.InteractValueInfo;
import com.lannevel.im.kit.bean.InviteFamilyDetailBean;
import com.lannevel.im.kit.bean.MsgKinDetail;
import com.lannevel.im.kit.bean.RoomViolationInfo;
import com.lannevel.im.kit.util.string.ImkitStringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One message kind on top of CustomAttachment: the no-argument constructor passes a fixed pair of
 * type strings to the superclass, and the two overrides below turn the instance into and out of a
 * JSONObject.
 */
public class RoomActionAttachment extends CustomAttachment {
    /**
     * The KEY_ constants and the unprefixed ones further down, such as SHOW_RECALL_TIP and
     * IS_KICK_OUT, are the JSON property names of the payload. packData writes through them and
     * parseData reads through them, so changing a string changes the wire name in both directions
     * at once. A few keys, such as title, bell_type and the user1_ and user2_ ones, are string
     * literals inside parseData instead.
     */
    private final String KEY_UID = "uid";

    private final String KEY_SECONDS = "seconds";

    private final String KEY_ACTION = "action";

    private final String KEY_SYSTEM_INVITE = "system_invite";

    private final String KEY_IS_INVITE = "is_invite";

    private final String KEY_TEAM_ID = "team_id";

    private final String KEY_EXTRA = "extra";

    private final String KEY_VOLUME = "volume";

    private final String KEY_AVATAR_URL = "avatar_url";

    private final String KEY_NICKNAME = "nick_name";

    private final String KEY_CONTENT = "content";

    private final String KEY_CARD_IMG = "cp_card_img";

    private final String KEY_POS_1_ID = "pos_1_id";

    private final String KEY_POS_2_ID = "pos_2_id";

    private final String KEY_INVITE_ID = "invite_id";

    private final String KEY_NEED_COIN = "need_coins";

    private final String KEY_GIFT_DETAIL = "gift_detail";

    private final String KEY_SEND_DETAIL = "send_detail";

    private final String KEY_INVITOR_INFO = "invitor_info";

    private final String KEY_GAME_CARD = "game_card_detail";

    private final String KEY_TEXT = "text";

    private final String KEY_ID = "id";

    private final String KEY_COUNT = "count";

    private final String KEY_NAME = "name";

    private final String KEY_ICON = "icon";

    private final String KEY_EFFECT = "effect";

    private final String KEY_AUDIO = "audio";

    private final String KEY_NUM = "num";

    private final String KEY_REASON_TEXT = "reason_text";

    private final String KEY_SUBTYPE = "subtype";

    private final String KEY_STEP_SCORE = "step_score";

    /**
     * The wire name is exactly the string given here; parseData fills star_record_id from it, and
     * packData does not write it.
     */
    private final String KEY_STAR_RECORD_ID = "start_record_i";

    private final String KEY_TIPS = "tips";

    private final String KEY_MINUTES = "minutes";

    private final String KEY_CURRENT_STEP = "current_step";

    private final String KEY_ANNOUNCE_CP_INFO = "announce_cp_info";

    private final String KEY_TOTAL_STEP = "total_step";

    private final String KEY_LIGHTED_UP = "lighted_up";

    private final String KEY_COINS = "coins";

    private final String KEY_FREE_MINUTES = "free_minutes";

    private final String KEY_C_TOAST = "c_toast";

    private final String KEY_TOAST = "toast";

    private final String KEY_FATE_BOX_ID = "fate_box_id";

    private final String KEY_TIMESTAMP = "timestamp";

    private final String KEY_SHOW_WINDOW = "show_window";

    private final String KEY_REMIND_TEXT = "remind_text";

    private final String KEY_WHITE_USER_IDS = "white_user_ids";

    private final String KEY_POS = "pos";

    private final String KEY_SCORE = "score";

    private final String KEY_TOP_AVATAR_LIST = "topn_avatar_list";

    private final String KEY_JSON = "json";

    /**
     * Names the object that holds the nested gift_boost_info_list array; parseData reads the list
     * out of that object instead of from the top level.
     */
    private final String KEY_GIFT_BOOST_BRIEF_INFO = "boost_brief_info";

    private final String KEY_GIFT_BOOST_INFO_LIST = "gift_boost_info_list";

    /**
     * Names an object whose common_count and advance_count members parseData copies out as
     * strings.
     */
    private final String KEY_GIFT_BOOST_LOTTERY_TIMES = "lottery_times";

    private final String KEY_BOOST_LOTTERY_COMMON_COUNT = "common_count";

    private final String KEY_BOOST_LOTTERY_ADVANCE_COUNT = "advance_count";

    private final String KEY_SEND_FROM = "send_from";

    private final String KEY_BLIND_BOX_GIFT_NAME = "blind_box_gift_name";

    private final String KEY_BLIND_BOX_ANIMATION_NAME = "blind_box_animation_name";

    private final String KEY_BLIND_BOX_ANIMATION_URL = "blind_box_animation_url";

    private final String KEY_EFFECT_NAME = "effect_name";

    private final String KEY_SHOW_WORDS = "show_words";

    private final String KEY_GIFT_NAME = "gift_name";

    private final String KEY_GIFT_PIC_URL = "gift_pic_url";

    private final String KEY_LEVEL_NAME = "level_name";

    private final String KEY_LEVEL = "level";

    private final String KEY_LEVEL_RANK = "level_rank";

    private final String KEY_FROM_USER_ID = "from_user_id";

    private final String KEY_TO_USER_ID = "to_user_id";

    private final String KEY_FROM_USER_NICK_NAME = "from_user_nick_name";

    private final String KEY_TO_USER_NICK_NAME = "to_user_nick_name";

    private final String KEY_FROM_USER_AVATAR_URL = "from_user_avatar_url";

    private final String KEY_TO_USER_AVATAR_URL = "to_user_avatar_url";

    private final String KEY_CP_LEVEL_TEXT = "cp_level_text";

    private final String KEY_SWEAR_WORDS = "swear_words";

    private final String KEY_CERTIFICATE_WORDS = "certificate_words";

    private final String KEY_SKIP_SWEAR = "skip_swear";

    private final String KEY_MOUSE_5S_LIST = "mouse_5s_list";

    private final String KEY_EFFECT_TYPE = "effect_type";

    private final String KEY_ROOM_TITLE = "room_title";

    private final String KEY_INVITE_FROM = "invite_from";

    private final String KEY_FAMILY_INFO = "family_info";

    private final String KEY_FAMILY_ID = "family_id";

    private final String KEY_FAMILY_IM_ROOM_ID = "family_im_room_id";

    private final String KEY_FAMILY_TEAM_ID = "family_team_id";

    private final String KEY_COUPLE_INTERACTIVE_INFO = "couple_interactive_info";

    private final String KEY_CPPK_INFO = "cppk_info";

    private final String KEY_USER_STATUS_INFO = "user_status_info";

    private final String KEY_BOX_INFO = "box_info";

    private final String KEY_FREE_BOX_USER_IDS = "free_box_user_ids";

    private final String KEY_OTHER_USER_ID = "other_user_id";

    private final String KEY_TARGET_USER_ID = "target_user_id";

    private final String KEY_OTHER_NICK_NAME = "other_nick_name";

    private final String KEY_OTHER_AVATAR_URL = "other_avatar_url";

    private final String KEY_POP_CONTENT = "pop_content";

    private final String KEY_RESULT_ID = "result_id";

    private final String KEY_STEP = "step";

    private final String KEY_STATUS = "status";

    private final String KEY_FLIPPED_ID = "flipped_id";

    private final String KEY_BACKGROUND = "background";

    private final String KEY_TARGET_ACCOUNT = "target_account";

    private final String KEY_KIN_DETAIL = "kin_detail";

    /**
     * Public int codes alongside bellType, which parseData fills from the raw bell_type integer
     * without checking it against these values.
     */
    public final static int ADVENTURE_BELL_TYPE = 34;

    public final static int PLAY_TOGETHER_BELL_TYPE = 35;

    public final static int QUICK_MATCH_BELL_TYPE = 10000;

    /**
     * Read into target_room_type only when present with a non-null integer; packData does not
     * write this key.
     */
    private final String KE_TARGET_ROOM_TYPE = "target_room_type";

    private final String KEY_TARGET_GAME_TYPE = "target_game_type";

    private final String KEY_RAISE_TYPE = "raise_type";

    private final String SHOW_RECALL_TIP = "show_recall_tip";

    private final String IS_KICK_OUT = "is_kick_out";

    private final String NO_UNION_C = "no_union_c";

    private final String GROUP_ID = "group_id";

    private final String SHOW_REJECT_BUTTON = "show_reject_button";

    private final String IS_SEND_GIFT_MAKE_CP = "is_send_gift_make_cp";

    private final String NETWORK_STATUS = "network_status";

    private final String KEY_VIOLATION_INFO = "violation_info";

    private final String KEY_TARGET_FAMILY_TEAM_ID = "target_family_team_id";

    private final String KEY_TARGET_ACCOUNT_LIST = "target_accounts";

    private final String KEY_ZERO_COST_FRIEND_DETAILS = "zero_cost_add_friend_details";

    private final String KEY_AVATAR_FRAME_DETAILS = "avatar_frame_details";

    private final String KEY_MALE_USER_ID = "male_user_id";

    private final String KEY_DISPATCH_ID = "dispatch_id";

    private final String KEY_USER_ROLE = "user_role";

    private final String KEY_DISPATCH_DOT = "dispatch_dot";

    private final String KEY_GENDER = "gender";

    private final String KEY_USER_TAGS = "user_tags";

    private final String KEY_ANCHOR = "anchor_id";

    private final String KEY_IS_INITIATIVE = "is_initiative";

    /**
     * Account the action is about. It travels under the uid key in both directions and is the
     * first argument of the two account constructors.
     */
    private String account;

    private int action;

    /**
     * Set from incoming data only; packData sends false for this key and for is_invite whatever
     * these two fields hold.
     */
    private boolean system_invite;

    private boolean is_invite;

    private String team_id;

    private int volume;

    private String extra;

    private String avatar_url;

    private String nick_name;

    private String content;

    private String cp_card_img;

    /**
     * Public and read from dispatch_id, but not part of the packed output.
     */
    public String dispatch_id;

    private String pos_1_id;

    private String pos_2_id;

    private String invite_id;

    private String invite_from;

    private String need_coins;

    private int num;

    private int count;

    private String text;

    public String star_record_id;

    public String tips;

    public String toast;

    private String cToast;

    public String fateBoxId;

    private int timestamp;

    private int show_window;

    public String remind_text;

    /**
     * packData turns this into a JSON array and writes an empty array when the field is null or
     * has no elements. parseData rebuilds it with exactly the incoming array's length, taking each
     * element as a string.
     */
    private String[] white_user_ids;

    private String reason_text;

    private int subtype;

    public int step_score;

    private int minutes;

    private int current_step;

    private String group_id;

    /**
     * Kept as the raw fastjson array: parseData stores the incoming array as is, and packData
     * writes the same reference back.
     */
    private JSONArray announce_cp_info;

    private int total_step;

    private boolean lighted_up;

    private String coins;

    private int free_minutes;

    private int seconds;

    private int pos;

    private long score;

    private List<String> topn_avatar_list;

    /**
     * parseData fills this from gift_detail.effect.json, not from a top-level json key, but
     * packData writes it under the top-level json key.
     */
    private String json;

    /**
     * Holds the whole incoming boost object; the per-gift entries inside it are also copied into
     * gift_boost_info_list.
     */
    private JSONObject gift_boost_brief_info;

    private List<CoupleGiftBoostBean> gift_boost_info_list;

    private JSONObject lottery_times;

    private String common_count;

    private String advance_count;

    /**
     * Elements come from getInteger, so a JSON null element becomes a null entry in the list.
     */
    private List<Integer> mouse5sList;

    private int effect_type;

    public String room_title;

    //盲盒礼物送礼来源
    public String send_from;

    public String blind_box_gift_name;

    public String blind_box_animation_name;

    public String blind_box_animation_url;

    public String effect_name;

    public String show_words;

    public String gift_name;

    public String gift_pic_url;

    public boolean no_union_c;

    public int level;

    public String level_name;

    public int levelRank;

    public String from_user_id;

    public String to_user_id;

    public String from_user_avatar_url;

    public String from_user_nick_name;

    public String to_user_avatar_url;

    public String to_user_nick_name;

    public String cp_level_text;

    public String swear_words;

    public String certificate_words;

    public boolean skip_swear;

    public boolean show_recall_tip;

    public boolean is_kick_out;

    private boolean show_reject_button;

    private boolean is_send_gift_make_cp;

    public String family_id;

    public String family_im_room_id;

    public String familyTeamId;

    private String box_info;

    private List<FamilyChatChannelUserStatusBean> user_status_info;

    private String free_box_user_ids;

    /**
     * These three are filled from the generic step, status and flipped_id keys, each only when the
     * key is present with a non-null integer. None of them is written by packData.
     */
    public int flipped_status;

    public int flipped_step;

    public int flipped_id;

    public String background;

    private String other_user_id;

    private String target_user_id;

    private String other_user_name;

    private String other_user_head;

    public String result_id;

    private String target_account;

    public int network_status;

    public int target_room_type;

    public String targetFamilyTeamID;

    /**
     * Bound from send_detail. When the same payload also has gift_detail, parseData copies that
     * gift's id into this bean.
     */
    public FamilySendDetailBean sendDetailBean;

    public InviteFamilyDetailBean inviteFamilyDetailBean;

    public MsgKinDetail kinDetail;

    public RoomViolationInfo violationInfo;

    public String title;

    public int dispatch_dot;

    public int bellType; // 铃铛类型  冒险铃铛type=34， 一起玩铃铛type = 35

    public ArrayList<InteractValueInfo> couple_interactive_info; //cp数据变化
    public int target_game_type;

    public int gender;

    public int user_role;

    public AvatarFrame avatar_frame_details;

    public String anchor_id;

    public String target_user_avatar;
    public String target_nick_name;

    /**
     * When the payload has a cppk_info key, parseData stores the whole incoming data object here,
     * not the nested value, so readers have to look up cppk_info inside it.
     */
    public JSONObject cppk_info;

    public int isInitiative;
    private int raise_type;

    /*属于 VOICE_CHANNEL_ACTION */
    public RoomActionAttachment() {
        // Every other constructor chains to this one, so each instance hands the same two type
        // strings to CustomAttachment before any field is assigned.
        super("VOICE_CHANNEL_ACTION", "ROOM_ACTION");
    }

    /**
     * Builds an outgoing message from an account, an action code and a volume. Every other field
     * keeps its default until a setter runs.
     */
    public RoomActionAttachment(String account, int action, int volume) {
        this();
        this.account = account;
        this.action = action;
        this.volume = volume;
    }

    /**
     * Takes an extra string instead of a volume. The argument order here is account, extra,
     * action, not the account, action, volume order of the previous constructor.
     */
    public RoomActionAttachment(String account, String extra, int action) {
        this();
        this.account = account;
        this.action = action;
        this.extra = extra;
    }

    /**
     * Builds a message about another account's network status. account stays null, so packData
     * puts a null value under uid.
     */
    public RoomActionAttachment(int network_status, String target_account, int action) {
        this();
        this.network_status = network_status;
        this.target_account = target_account;
        this.action = action;
    }

    public String getAccount() {
        return account;
    }

    public int getAction() {
        return action;
    }

    public boolean isSystem_invite() {
        return system_invite;
    }

    public boolean isIs_invite() {
        return is_invite;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getExtra() {
        return extra;
    }

    public int getVolume() {
        return volume;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getContent() {
        return content;
    }

    public String getCp_card_img() {
        return cp_card_img;
    }

    public String getPos_1_id() {
        return pos_1_id;
    }

    public String getPos_2_id() {
        return pos_2_id;
    }

    public String getInvite_id() {
        return invite_id;
    }

    public String getInvite_from() {
        return invite_from;
    }

    public String getNeed_coins() {
        return need_coins;
    }

    /**
     * The gift getters below return values that only parseData sets, from gift_detail. They have
     * no setters, and packData writes none of them.
     */
    public String getGiftAudio() {
        return giftAudio;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getNum() {
        return num;
    }

    public int getCount() {
        return count;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getText() {
        return text;
    }

    public String getReason_text() {
        return reason_text;
    }

    public JSONArray getAnnounce_cp_info() {
        return announce_cp_info;
    }

    public boolean isLighted_up() {
        return lighted_up;
    }

    public int getFree_minutes() {
        return free_minutes;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getTotal_step() {
        return total_step;
    }

    public int getRaise_type() {
        return raise_type;
    }

    public boolean isIs_kick_out() {
        return is_kick_out;
    }

    public boolean isShow_reject_button() {
        return show_reject_button;
    }

    public boolean isIs_send_gift_make_cp() {
        return is_send_gift_make_cp;
    }

    public String getFree_box_user_ids() {
        return free_box_user_ids;
    }

    public String getBox_info() {
        return box_info;
    }

    public String getOther_user_id() {
        return other_user_id;
    }

    public String getTarget_user_id() {
        return target_user_id;
    }

    public String getOther_user_name() {
        return other_user_name;
    }

    public String getOther_user_head() {
        return other_user_head;
    }

    public String getTarget_account() {
        return target_account;
    }

    public List<FamilyChatChannelUserStatusBean> getUser_status_info() {
        return user_status_info;
    }

    public String getGroup_id() {
        return group_id;
    }

    public int getNetwork_status() {
        return network_status;
    }

    public int getShow_window() {
        return show_window;
    }

    public int getSubtype() {
        return subtype;
    }

    public List<String> getTopn_avatar_list() {
        return topn_avatar_list;
    }

    public JSONObject getGift_boost_brief_info() {
        return gift_boost_brief_info;
    }

    public String getCommon_count() {
        return common_count;
    }

    public String getAdvance_count() {
        return advance_count;
    }

    public List<Integer> getMouse5sList() {
        return mouse5sList;
    }

    public JSONObject getCppk_info() {
        return cppk_info;
    }


    public void setAccount(String account) {
        this.account = account;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setInvite_id(String invite_id) {
        this.invite_id = invite_id;
    }

    public void setInvite_from(String invite_from) {
        this.invite_from = invite_from;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setTopn_avatar_list(List<String> topn_avatar_list) {
        this.topn_avatar_list = topn_avatar_list;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setNeed_coins(String need_coins) {
        this.need_coins = need_coins;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCp_card_img(String cp_card_img) {
        this.cp_card_img = cp_card_img;
    }

    public void setShow_window(int show_window) {
        this.show_window = show_window;
    }

    public void setWhite_user_ids(String[] white_user_ids) {
        this.white_user_ids = white_user_ids;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setcToast(String cToast) {
        this.cToast = cToast;
    }

    public void setGift_boost_brief_info(JSONObject gift_boost_brief_info) {
        this.gift_boost_brief_info = gift_boost_brief_info;
    }

    public void setMouse5sList(List<Integer> mouse5sList) {
        this.mouse5sList = mouse5sList;
    }

    public void setCommon_count(String common_count) {
        this.common_count = common_count;
    }

    public void setAdvance_count(String advance_count) {
        this.advance_count = advance_count;
    }

    public void setEffect_type(int effect_type){
        this.effect_type = effect_type;
    }

    public void setGift_boost_info_list(List<CoupleGiftBoostBean> gift_boost_info_list){
        this.gift_boost_info_list = gift_boost_info_list;
    }

    public void setIs_kick_out(boolean is_kick_out) {
        this.is_kick_out = is_kick_out;
    }

    public void setIs_send_gift_make_cp(boolean is_send_gift_make_cp) {
        this.is_send_gift_make_cp = is_send_gift_make_cp;
    }

    public String[] getWhite_user_ids() {
        return white_user_ids;
    }

    /**
     * cToast travels under c_toast and is packed. The separate public toast field is read from
     * toast and is never packed.
     */
    public String getcToast() {
        return cToast ;
    }

    public long getScore() {
        return score;
    }

    public int getPos() {
        return pos;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setPos_1_id(String pos_1_id) {
        this.pos_1_id = pos_1_id;
    }

    public void setPos_2_id(String pos_2_id) {
        this.pos_2_id = pos_2_id;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }

    public String getCoins() {
        return coins;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getCurrent_step() {
        return current_step;
    }

    public int getEffect_type(){
        return effect_type;
    }

    /**
     * True only when blind_box_gift_name, blind_box_animation_name and blind_box_animation_url all
     * pass ImkitStringUtil.isEmpty as non-empty. Only parseData sets these three, so a locally
     * built message returns false unless a caller assigns the public fields directly.
     */
    public boolean isShowBlindGift(){
        return !ImkitStringUtil.isEmpty(blind_box_gift_name) && !ImkitStringUtil.isEmpty(blind_box_animation_name) && !ImkitStringUtil.isEmpty(blind_box_animation_url);
    }

    public List<CoupleGiftBoostBean> getGift_boost_info_list(){
        return gift_boost_info_list;
    }

    @Override
    protected JSONObject packData() {
        // Builds a fresh object on each call and puts every listed key unconditionally. Primitive
        // fields therefore always go out, as 0 or false when unset, and reference fields go out as
        // whatever they hold, null included.
        JSONObject data = new JSONObject();
        data.put(KEY_UID, account);
        data.put(KEY_ACTION, action);
        // Both invite flags are literal false, so flags taken in by parseData are not echoed back
        // when the message is repacked.
        data.put(KEY_SYSTEM_INVITE, false);
        data.put(KEY_IS_INVITE, false);
        data.put(KEY_TEAM_ID, team_id);
        data.put(KEY_EXTRA, extra);
        data.put(KEY_VOLUME, volume);
        data.put(KEY_AVATAR_URL, avatar_url);
        data.put(KEY_NICKNAME, nick_name);
        data.put(KEY_CONTENT, content);
        data.put(KEY_CARD_IMG, cp_card_img);
        data.put(KEY_POS_1_ID, pos_1_id);
        data.put(KEY_POS_2_ID, pos_2_id);
        data.put(KEY_INVITE_ID, invite_id);
        data.put(KEY_NEED_COIN, need_coins);
        data.put(KEY_TEXT, text);
        data.put(KEY_COUNT, count);
        data.put(KEY_TIMESTAMP, timestamp);
        data.put(KEY_SHOW_WINDOW, show_window);
        data.put(KEY_C_TOAST, cToast);
        data.put(KEY_FATE_BOX_ID, fateBoxId);

        // Copies the ids into a JSON array one by one. Example: {"a","b"} becomes ["a","b"], while
        // null or a zero-length array gives [].
        JSONArray array = new JSONArray();
        if (white_user_ids != null && white_user_ids.length > 0){
            for (String string : white_user_ids) {
                array.add(string);
            }
        }

        data.put(KEY_WHITE_USER_IDS, array);
        data.put(KEY_REASON_TEXT, reason_text);
        data.put(KEY_SUBTYPE, subtype);
        data.put(KEY_MINUTES, minutes);
        data.put(KEY_CURRENT_STEP, current_step);
        data.put(KEY_ANNOUNCE_CP_INFO, announce_cp_info);
        data.put(KEY_TOTAL_STEP, total_step);
        data.put(KEY_LIGHTED_UP, lighted_up);
        data.put(KEY_COINS, coins);
        data.put(KEY_FREE_MINUTES, free_minutes);
        data.put(KEY_POS, pos);
        data.put(KEY_SCORE, score);
        data.put(KEY_JSON, json);
        data.put(KEY_TOP_AVATAR_LIST, topn_avatar_list);
        data.put(KEY_GIFT_BOOST_BRIEF_INFO, gift_boost_brief_info);

        // The boost list is written as its own top-level key, next to the brief info object it was
        // parsed out of.
        data.put(KEY_GIFT_BOOST_INFO_LIST, gift_boost_info_list);

        data.put(KEY_GIFT_BOOST_LOTTERY_TIMES, lottery_times);
        data.put(KEY_MOUSE_5S_LIST, mouse5sList);
        data.put(KEY_EFFECT_TYPE, effect_type);
        data.put(KEY_ROOM_TITLE, room_title);
        data.put(KEY_SHOW_WORDS, show_words);
        data.put(KEY_GIFT_NAME, gift_name);
        data.put(KEY_GIFT_PIC_URL, gift_pic_url);
        data.put(KEY_LEVEL_NAME, level_name);
        data.put(KEY_LEVEL, level);
        data.put(KEY_LEVEL_RANK, levelRank);
        data.put(KEY_FROM_USER_ID, from_user_id);
        data.put(KEY_TO_USER_ID, to_user_id);
        data.put(KEY_FROM_USER_NICK_NAME, from_user_nick_name);
        data.put(KEY_FROM_USER_AVATAR_URL, from_user_avatar_url);
        data.put(KEY_TO_USER_NICK_NAME, to_user_nick_name);
        data.put(KEY_TO_USER_AVATAR_URL, to_user_avatar_url);
        data.put(KEY_CP_LEVEL_TEXT, cp_level_text);
        data.put(KEY_SWEAR_WORDS, swear_words);
        data.put(KEY_CERTIFICATE_WORDS, certificate_words);
        data.put(KEY_SKIP_SWEAR, skip_swear);
        data.put(KEY_BOX_INFO, box_info);
        data.put(KEY_USER_STATUS_INFO, user_status_info);
        data.put(KEY_FREE_BOX_USER_IDS, free_box_user_ids);
        data.put(KEY_OTHER_USER_ID, other_user_id);
        data.put(KEY_TARGET_USER_ID, target_user_id);
        data.put(KEY_OTHER_NICK_NAME, other_user_name);
        data.put(KEY_OTHER_AVATAR_URL, other_user_head);
        data.put(KEY_RESULT_ID, result_id);
        data.put(KEY_KIN_DETAIL, kinDetail);
        data.put(KEY_FAMILY_ID, family_id);
        data.put(KEY_FAMILY_IM_ROOM_ID, family_im_room_id);
        // The three family ids are written flat at the top level, while parseData takes them from
        // a nested family_info object when one is present.
        data.put(KEY_FAMILY_TEAM_ID, familyTeamId);

        data.put(SHOW_RECALL_TIP, show_recall_tip);
        data.put(IS_KICK_OUT, is_kick_out);
        data.put(NO_UNION_C, no_union_c);
        data.put(GROUP_ID, group_id);
        data.put(SHOW_REJECT_BUTTON, show_reject_button);
        data.put(IS_SEND_GIFT_MAKE_CP, is_send_gift_make_cp);
        data.put(NETWORK_STATUS, network_status);
        data.put(KEY_TARGET_ACCOUNT, target_account);

        data.put(KEY_TARGET_FAMILY_TEAM_ID, targetFamilyTeamID);
        data.put(KEY_TARGET_GAME_TYPE, target_game_type);
        data.put(KEY_ZERO_COST_FRIEND_DETAILS, zeroCostFriendDetails);
        data.put(KEY_POP_CONTENT, popContent);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each block runs only when its key is present, so an absent key keeps the field's current
        // value, which on a fresh instance is the Java default. Order matters in one place:
        // send_detail is handled before gift_detail so the gift id can be copied into
        // sendDetailBean. user_tags replaces userTags with a new list, taking each element as a
        // string.
        if (data.containsKey(KEY_USER_TAGS)) {
            JSONArray userTagsJsonArray = data.getJSONArray(KEY_USER_TAGS);
            userTags = new ArrayList<>();
            for (int i = 0; i < userTagsJsonArray.size(); i++) {
                userTags.add(userTagsJsonArray.getString(i));
            }
        }
        if (data.containsKey(KEY_IS_INITIATIVE)) {
            // getIntValue yields 0 for a JSON null, so a present but null is_initiative sets
            // isInitiative to 0.
            isInitiative = data.getIntValue(KEY_IS_INITIATIVE);
        }
        if (data.containsKey(KEY_MALE_USER_ID)) {
            male_user_id = data.getString(KEY_MALE_USER_ID);
        }
        if (data.containsKey(KEY_DISPATCH_ID)) {
            dispatch_id = data.getString(KEY_DISPATCH_ID);
        }
        if (data.containsKey(KEY_ANCHOR)) {
            anchor_id = data.getString(KEY_ANCHOR);
        }
        if (data.containsKey("target_nick_name")) {
            target_nick_name = data.getString("target_nick_name");
        }
        if (data.containsKey("target_user_avatar")) {
            target_user_avatar = data.getString("target_user_avatar");
        }

        if (data.containsKey(KEY_TIPS)){
            tips = data.getString(KEY_TIPS);
        }
        if (data.containsKey(KEY_AVATAR_FRAME_DETAILS)) {
            avatar_frame_details = data.getObject(KEY_AVATAR_FRAME_DETAILS, AvatarFrame.class);
        }
        if (data.containsKey(KEY_GENDER)) {
            gender = data.getIntValue(KEY_GENDER);
        }
        if (data.containsKey(KEY_USER_ROLE)) {
            user_role = data.getIntValue(KEY_USER_ROLE);
        }
        if (data.containsKey(KEY_AVATAR_FRAME_DETAILS)) {
            avatar_frame_details = data.getObject(KEY_AVATAR_FRAME_DETAILS, AvatarFrame.class);
        }
        if (data.containsKey("bell_type")) {
            bellType = data.getIntValue("bell_type");
        }
        if (data.containsKey("title")) {
            title = data.getString("title");
        }
        if (data.containsKey(KEY_DISPATCH_DOT)) {
            dispatch_dot = data.getInteger(KEY_DISPATCH_DOT);
        }
        if (data.containsKey("user1_avatar")) {
            user1_avatar = data.getString("user1_avatar");
        }
        if (data.containsKey("user2_avatar")) {
            user2_avatar = data.getString("user2_avatar");
        }
        if (data.containsKey("user1_nick_name")) {
            user1_nick_name = data.getString("user1_nick_name");
        }
        if (data.containsKey("user2_nick_name")) {
            user2_nick_name = data.getString("user2_nick_name");
        }
        if (data.containsKey("user1_gender")) {
            user1_gender = data.getString("user1_gender");
        }
        if (data.containsKey("user2_gender")) {
            user2_gender = data.getString("user2_gender");
        }
        if (data.containsKey("make_new_mate")) {
            // getBooleanValue yields false for a JSON null, so makeNewMate is only true when the
            // payload says so.
            makeNewMate = data.getBooleanValue("make_new_mate");
        }
        if (data.containsKey(KEY_UID)) {
            account = data.getString(KEY_UID);
        }
        if (data.containsKey(KEY_EFFECT_NAME)) {
            effect_name = data.getString(KEY_EFFECT_NAME);
        }
        if (data.containsKey(KEY_SECONDS)) {
            seconds = data.getIntValue(KEY_SECONDS);
        }

        if (data.containsKey(KEY_COUNT)) {
            count = data.getIntValue(KEY_COUNT);
        }


        if (data.containsKey(KEY_EXTRA)) {
            extra = data.getString(KEY_EXTRA);
        }

        if (data.containsKey(KEY_VOLUME)) {
            volume = data.getIntValue(KEY_VOLUME);
        }

        if (data.containsKey(KEY_STEP_SCORE)) {
            // Checking getInteger first means a key present with a JSON null leaves step_score at
            // its previous value, instead of forcing it to 0 as getIntValue alone would.
            Integer stepScore = data.getInteger(KEY_STEP_SCORE);
            if (stepScore != null){
                step_score = data.getIntValue(KEY_STEP_SCORE);
            }
        }

        if (data.containsKey(KEY_STAR_RECORD_ID)) {
            star_record_id = data.getString(KEY_STAR_RECORD_ID);
        }

        if (data.containsKey(KEY_ACTION)) {
            action = data.getIntValue(KEY_ACTION);
        }

        if (data.containsKey(KEY_RAISE_TYPE)) {
            raise_type = data.getIntValue(KEY_RAISE_TYPE);
        }
        if (data.containsKey(KEY_SYSTEM_INVITE)) {
            system_invite = data.getBoolean(KEY_SYSTEM_INVITE);
        }

        if (data.containsKey(KEY_IS_INVITE)) {
            is_invite = data.getBoolean(KEY_IS_INVITE);
        }

        if (data.containsKey(KEY_INVITE_ID)) {
            invite_id = data.getString(KEY_INVITE_ID);
        }

        if (data.containsKey(KEY_POS_1_ID)) {
            pos_1_id = data.getString(KEY_POS_1_ID);
        }

        if (data.containsKey(KEY_INVITE_FROM)){
            invite_from = data.getString(KEY_INVITE_FROM);
        }

        if (data.containsKey(KEY_POS_2_ID)) {
            pos_2_id = data.getString(KEY_POS_2_ID);
        }

        if (data.containsKey(KEY_TEAM_ID)) {
            team_id = data.getString(KEY_TEAM_ID);
        }

        if (data.containsKey(KEY_SEND_DETAIL)){
            // The same value is kept twice: bound into FamilySendDetailBean, and kept raw in
            // sendDetailObj so that num can be read from it.
            sendDetailBean = data.getObject(KEY_SEND_DETAIL, FamilySendDetailBean.class);

            sendDetailObj = data.getJSONObject(KEY_SEND_DETAIL);

            if (sendDetailObj.containsKey(KEY_NUM)) {
                num = sendDetailObj.getIntValue(KEY_NUM);
            }

        }

        if (data.containsKey(KEY_INVITOR_INFO)){
            inviteFamilyDetailBean = data.getObject(KEY_INVITOR_INFO, InviteFamilyDetailBean.class);
        }

        if (data.containsKey(KEY_GAME_CARD)) {
            // The value is fetched as text and parsed again before it goes to the nested
            // attachment's parseData. With fastjson's getString, either a nested object or a
            // string holding JSON reaches that parser.
            gameCardDetail = new GameCardActionAttachment("");
            gameCardDetail.parseData(JSON.parseObject(data.getString(KEY_GAME_CARD)));
        }

        if (data.containsKey(KEY_GIFT_DETAIL)) {
            // The bean binding and the manual reads below both use the same gift_detail object.
            // The bean supplies the id for sendDetailBean, and the manual reads fill giftId,
            // giftName, giftIcon, giftAudio, json and effect_type.
            giftbean = data.getObject(KEY_GIFT_DETAIL, GiftBean.class);

            // sendDetailBean is non-null here if send_detail was in this payload or in an earlier
            // parse on the same instance, since nothing clears it.
            if (sendDetailBean != null) {
                sendDetailBean.setGift_id(giftbean.id);
            }

            JSONObject giftJsonBean = data.getJSONObject(KEY_GIFT_DETAIL);

            if (giftJsonBean.containsKey(KEY_ID)) {
                giftId = giftJsonBean.getIntValue(KEY_ID);
            }

            if (giftJsonBean.containsKey(KEY_NAME)) {
                giftName = giftJsonBean.getString(KEY_NAME);
            }

            if (giftJsonBean.containsKey(KEY_ICON)) {
                giftIcon = giftJsonBean.getString(KEY_ICON);
            }

            if (giftJsonBean.containsKey(KEY_EFFECT)) {
                // effect is optional inside gift_detail, and a JSON null for it is skipped by the
                // null check. Its audio and json members fill giftAudio and json.
                JSONObject effectBean = giftJsonBean.getJSONObject(KEY_EFFECT);
                if (effectBean != null) {
                    if (effectBean.containsKey(KEY_AUDIO)) {
                        giftAudio = effectBean.getString(KEY_AUDIO);
                    }

                    if (effectBean.containsKey(KEY_JSON)) {
                        json = effectBean.getString(KEY_JSON);
                    }
                }
            }
            // effect_type is taken from inside gift_detail only; a top-level effect_type key is
            // not read.
            if (giftJsonBean.containsKey(KEY_EFFECT_TYPE)) {
                effect_type = giftJsonBean.getIntValue(KEY_EFFECT_TYPE);
            }
        }

        if (data.containsKey(KEY_AVATAR_URL)) {
            avatar_url = data.getString(KEY_AVATAR_URL);
        }

        if (data.containsKey(KEY_NICKNAME)) {
            nick_name = data.getString(KEY_NICKNAME);
        }

        if (data.containsKey(KEY_CONTENT)) {
            content = data.getString(KEY_CONTENT);
        }

        if (data.containsKey(KEY_CARD_IMG)) {
            cp_card_img = data.getString(KEY_CARD_IMG);
        }

        if (data.containsKey(KEY_NEED_COIN)) {
            need_coins = data.getString(KEY_NEED_COIN);
        }

        if (data.containsKey(KEY_C_TOAST)) {
            cToast = data.getString(KEY_C_TOAST);
        }

        if (data.containsKey(KEY_TOAST)) {
            toast = data.getString(KEY_TOAST);
        }

        if (data.containsKey(KEY_FATE_BOX_ID)) {
            fateBoxId = data.getString(KEY_FATE_BOX_ID);
        }

        if (data.containsKey(KEY_TEXT)) {
            text = data.getString(KEY_TEXT);
        }

        if (data.containsKey(KEY_TIMESTAMP)) {
            timestamp = data.getIntValue(KEY_TIMESTAMP);
        }

        if (data.containsKey(KEY_SHOW_WINDOW)) {
            show_window = data.getIntValue(KEY_SHOW_WINDOW);
        }

        if (data.containsKey(KEY_REMIND_TEXT)) {
            remind_text = data.getString(KEY_REMIND_TEXT);
        }

        if (data.containsKey(KEY_WHITE_USER_IDS)) {
            JSONArray white_user_ids_array = data.getJSONArray(KEY_WHITE_USER_IDS);
            // The array is sized to the incoming element count before filling, so an empty JSON
            // array yields a zero-length array, not null.
            white_user_ids = new String[white_user_ids_array.size()];
            for (int i=0; i<white_user_ids_array.size(); i++) {
                white_user_ids[i] = white_user_ids_array.getString(i);
            }
        }

        if (data.containsKey(KEY_REASON_TEXT)) {
            reason_text = data.getString(KEY_REASON_TEXT);
        }

        if (data.containsKey(KEY_SUBTYPE)) {
            subtype = data.getIntValue(KEY_SUBTYPE);
        }

        if (data.containsKey(KEY_MINUTES)) {
            minutes = data.getIntValue(KEY_MINUTES);
        }

        if (data.containsKey(KEY_CURRENT_STEP)) {
            current_step = data.getInteger(KEY_CURRENT_STEP);
        }

        if (data.containsKey(KEY_ANNOUNCE_CP_INFO)) {
            announce_cp_info = data.getJSONArray(KEY_ANNOUNCE_CP_INFO);
        }

        if (data.containsKey(KEY_TOTAL_STEP)) {
            total_step = data.getInteger(KEY_TOTAL_STEP);
        }

        if (data.containsKey(KEY_LIGHTED_UP)) {
            lighted_up = data.getBoolean(KEY_LIGHTED_UP);
        }

        if (data.containsKey(KEY_FREE_MINUTES)) {
            free_minutes = data.getInteger(KEY_FREE_MINUTES);
        }

        if (data.containsKey(KEY_COINS)){
            coins = data.getString(KEY_COINS);
        }

        if (data.containsKey(KEY_POS)) {
            pos = data.getInteger(KEY_POS);
        }

        if (data.containsKey(KEY_SCORE)){
            score = data.getLong(KEY_SCORE);
        }

        if (data.containsKey(KEY_TOP_AVATAR_LIST)){
            JSONArray array = data.getJSONArray(KEY_TOP_AVATAR_LIST);
            // A new list replaces any earlier one each time the key is present, so avatars from a
            // previous parse are not carried over.
            topn_avatar_list = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                topn_avatar_list.add(array.getString(i));
            }
        }

        if (data.containsKey(KEY_GIFT_BOOST_BRIEF_INFO)) {
            // When the brief info object is non-null, the list is rebuilt from its
            // gift_boost_info_list array. Each element is turned to text and parsed again.
            // Example: {"gift_name":"A","gift_icon":"i","boost_count":2,"total_count":5} becomes
            // CoupleGiftBoostBean(2, 5, "A", "i"), with the counts passed before the name and
            // icon.
            gift_boost_brief_info = data.getJSONObject(KEY_GIFT_BOOST_BRIEF_INFO);
            if (gift_boost_brief_info != null) {
                JSONArray array = gift_boost_brief_info.getJSONArray(KEY_GIFT_BOOST_INFO_LIST);
                gift_boost_info_list = new ArrayList<>();
                for (int j = 0; j < array.size(); j++) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(array.get(j).toString());
                        String name = jsonObject.getString("gift_name");
                        String icon = jsonObject.getString("gift_icon");
                        // getInteger returns null when boost_count or total_count is missing, and
                        // unboxing that into int throws. The catch then drops just that entry, so
                        // entries without both counts never reach the list.
                        int boostCount = jsonObject.getInteger("boost_count");
                        int totalCount = jsonObject.getInteger("total_count");
                        CoupleGiftBoostBean boost = new CoupleGiftBoostBean(boostCount, totalCount, name, icon);
                        gift_boost_info_list.add(boost);
                    } catch (Throwable e) {
                    }
                }
            }
        }

        if (data.containsKey(KEY_GIFT_BOOST_LOTTERY_TIMES)) {
            // Only the two counts are copied out, as strings. The lottery_times field itself is
            // not assigned here.
            JSONObject lotteryTimes = data.getJSONObject(KEY_GIFT_BOOST_LOTTERY_TIMES);
            if (lotteryTimes.containsKey(KEY_BOOST_LOTTERY_COMMON_COUNT)) {
                common_count = lotteryTimes.getString(KEY_BOOST_LOTTERY_COMMON_COUNT);
            }

            if (lotteryTimes.containsKey(KEY_BOOST_LOTTERY_ADVANCE_COUNT)) {
                advance_count = lotteryTimes.getString(KEY_BOOST_LOTTERY_ADVANCE_COUNT);
            }
        }

        if (data.containsKey(KEY_MOUSE_5S_LIST)){
            JSONArray mouseArray = data.getJSONArray(KEY_MOUSE_5S_LIST);
            // Replaced with a new list on every parse that carries the key; element order follows
            // the JSON array.
            mouse5sList = new ArrayList<>();
            for (int i = 0; i < mouseArray.size(); i++) {
                mouse5sList.add(mouseArray.getInteger(i));
            }
        }

        if (data.containsKey(KEY_ROOM_TITLE)){
            room_title = data.getString(KEY_ROOM_TITLE);
        }

        if (data.containsKey(KEY_SHOW_WORDS)) {
            show_words = data.getString(KEY_SHOW_WORDS);
        }

        if (data.containsKey(KEY_GIFT_NAME)) {
            gift_name = data.getString(KEY_GIFT_NAME);
        }

        if (data.containsKey(KEY_GIFT_PIC_URL)) {
            gift_pic_url = data.getString(KEY_GIFT_PIC_URL);
        }

        if (data.containsKey(KEY_LEVEL_NAME)) {
            level_name = data.getString(KEY_LEVEL_NAME);
        }

        if (data.containsKey(KEY_LEVEL)) {
            level = data.getInteger(KEY_LEVEL);
        }

        if (data.containsKey(KEY_LEVEL_RANK)) {
            levelRank = data.getInteger(KEY_LEVEL_RANK);
        }

        if (data.containsKey(KEY_FROM_USER_ID)) {
            from_user_id = data.getString(KEY_FROM_USER_ID);
        }
        if (data.containsKey(KEY_TO_USER_ID)) {
            to_user_id = data.getString(KEY_TO_USER_ID);
        }

        if (data.containsKey(KEY_FROM_USER_NICK_NAME)) {
            from_user_nick_name = data.getString(KEY_FROM_USER_NICK_NAME);
        }

        if (data.containsKey(KEY_TO_USER_NICK_NAME)) {
            to_user_nick_name = data.getString(KEY_TO_USER_NICK_NAME);
        }

        if (data.containsKey(KEY_FROM_USER_AVATAR_URL)) {
            from_user_avatar_url = data.getString(KEY_FROM_USER_AVATAR_URL);
        }

        if (data.containsKey(KEY_TO_USER_AVATAR_URL)) {
            to_user_avatar_url = data.getString(KEY_TO_USER_AVATAR_URL);
        }

        if (data.containsKey(KEY_CP_LEVEL_TEXT)) {
            cp_level_text = data.getString(KEY_CP_LEVEL_TEXT);
        }

        if (data.containsKey(KEY_SWEAR_WORDS)) {
            swear_words = data.getString(KEY_SWEAR_WORDS);
        }

        if (data.containsKey(KEY_CERTIFICATE_WORDS)) {
            certificate_words = data.getString(KEY_CERTIFICATE_WORDS);
        }

        if (data.containsKey(KEY_SKIP_SWEAR)) {
            skip_swear = data.getBoolean(KEY_SKIP_SWEAR);
        }

        if (data.containsKey(KEY_SEND_FROM)) {
            send_from = data.getString(KEY_SEND_FROM);
        }

        if (data.containsKey(KEY_BLIND_BOX_GIFT_NAME)) {
            blind_box_gift_name = data.getString(KEY_BLIND_BOX_GIFT_NAME);
        }

        if (data.containsKey(KEY_BLIND_BOX_ANIMATION_NAME)) {
            blind_box_animation_name = data.getString(KEY_BLIND_BOX_ANIMATION_NAME);
        }

        if (data.containsKey(KEY_BLIND_BOX_ANIMATION_URL)) {
            blind_box_animation_url = data.getString(KEY_BLIND_BOX_ANIMATION_URL);
        }

        if (data.containsKey(KEY_FAMILY_INFO)){
            // A nested family_info object wins and fills all three family ids. Otherwise only
            // family_id is read from the top level, and getString returns null when that key is
            // absent too, so family_id is reset even then.
            JSONObject jo = data.getJSONObject(KEY_FAMILY_INFO);
            family_id = jo.getString(KEY_FAMILY_ID);
            family_im_room_id = jo.getString(KEY_FAMILY_IM_ROOM_ID);
            familyTeamId = jo.getString(KEY_FAMILY_TEAM_ID);
        }else{
            family_id = data.getString(KEY_FAMILY_ID);
        }

        if (data.containsKey(KEY_CPPK_INFO)) {
            // Stores data itself, the enclosing payload, not data.getJSONObject of this key.
            cppk_info = data;
        }

        if (data.containsKey(KEY_RESULT_ID)) {
            result_id = data.getString(KEY_RESULT_ID);
        }

        if (data.containsKey(KEY_COUPLE_INTERACTIVE_INFO)){
            // Rebuilt on each parse that carries the key. Missing numbers and flags fall back to 0
            // and false through getIntValue and getBooleanValue, and an element that fails to
            // parse is skipped. Example: {"male_user_id":"m1","score":30} becomes
            // InteractValueInfo("m1", null, null, 30, 0, false, 0).
            JSONArray array = data.getJSONArray(KEY_COUPLE_INTERACTIVE_INFO);
            couple_interactive_info = new ArrayList<>();
            for (int k = 0; k < array.size(); k++) {
                try{
                    JSONObject jsonObject = JSON.parseObject(array.get(k).toString());
                    String male_user_id = jsonObject.getString("male_user_id");
                    String male_user_avatar_url = jsonObject.getString("male_user_avatar_url");
                    String female_user_avatar_url = jsonObject.getString("female_user_avatar_url");
                    int score = jsonObject.getIntValue("score");
                    int now_score = jsonObject.getIntValue("now_score");
                    boolean show_xingyun_welfare = jsonObject.getBooleanValue("show_xingyun_welfare");
                    int xingyun_welfare_limit = jsonObject.getIntValue("xingyun_welfare_limit");
                    InteractValueInfo info = new InteractValueInfo(male_user_id, male_user_avatar_url, female_user_avatar_url, score, now_score, show_xingyun_welfare, xingyun_welfare_limit);
                    couple_interactive_info.add(info);
                } catch (Throwable e) {}
            }
        }

        if (data.containsKey(KEY_BOX_INFO)) {
            box_info = data.getString(KEY_BOX_INFO);
        }

        if (data.containsKey(KEY_USER_STATUS_INFO)) {
            // Each element is bound to FamilyChatChannelUserStatusBean on its own, so one element
            // that cannot be bound is dropped without losing the rest.
            JSONArray array = data.getJSONArray(KEY_USER_STATUS_INFO);
            user_status_info = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                try {
                    FamilyChatChannelUserStatusBean object = array.getObject(i, FamilyChatChannelUserStatusBean.class);
                    user_status_info.add(object);
                } catch (Throwable e) {}
            }
        }

        if (data.containsKey(KEY_FREE_BOX_USER_IDS)) {
            free_box_user_ids = data.getString(KEY_FREE_BOX_USER_IDS);
        }

        // step and status are generic key names, and they land in the flipped_ fields. A JSON null
        // under either key leaves the field unchanged.
        if (data.containsKey(KEY_STEP) && data.getInteger(KEY_STEP) != null) {
            flipped_step = data.getIntValue(KEY_STEP);
        }
        if (data.containsKey(KEY_STATUS) && data.getInteger(KEY_STATUS) != null) {
            flipped_status = data.getIntValue(KEY_STATUS);
        }

        if (data.containsKey(KEY_FLIPPED_ID) && data.getInteger(KEY_FLIPPED_ID) != null) {
            flipped_id = data.getIntValue(KEY_FLIPPED_ID);
        }

        if (data.containsKey(KEY_BACKGROUND)) {
            background = data.getString(KEY_BACKGROUND);
        }

        if (data.containsKey(KEY_OTHER_USER_ID)) {
            // The other user's nick name and avatar are read only inside this block, so they are
            // ignored when other_user_id is absent.
            other_user_id = data.getString(KEY_OTHER_USER_ID);
            if (data.containsKey(KEY_OTHER_NICK_NAME)) {
                other_user_name = data.getString(KEY_OTHER_NICK_NAME);
            }
            if (data.containsKey(KEY_OTHER_AVATAR_URL)) {
                other_user_head = data.getString(KEY_OTHER_AVATAR_URL);
            }

            if (data.containsKey(KEY_RESULT_ID)) {
                result_id = data.getString(KEY_RESULT_ID);
            }
        }

        if (data.containsKey(KEY_TARGET_USER_ID)) {
            target_user_id = data.getString(KEY_TARGET_USER_ID);
        }

        if (data.containsKey(KEY_TARGET_ACCOUNT)) {
            target_account = data.getString(KEY_TARGET_ACCOUNT);
        }

        if (data.containsKey(KEY_KIN_DETAIL)) {
            kinDetail = data.getObject(KEY_KIN_DETAIL, MsgKinDetail.class);
        }

        if (data.containsKey(KE_TARGET_ROOM_TYPE) && data.getInteger(KE_TARGET_ROOM_TYPE) != null) {
            target_room_type = data.getIntValue(KE_TARGET_ROOM_TYPE);
        }

        if (data.containsKey(KEY_TARGET_GAME_TYPE)) {
            target_game_type = data.getIntValue(KEY_TARGET_GAME_TYPE);
        }

        if (data.containsKey(SHOW_RECALL_TIP)) {
            show_recall_tip = data.getBooleanValue(SHOW_RECALL_TIP);
        }

        if (data.containsKey(IS_KICK_OUT)) {
            is_kick_out = data.getBooleanValue(IS_KICK_OUT);
        }

        if (data.containsKey(NO_UNION_C)) {
            no_union_c = data.getBooleanValue(NO_UNION_C);
        }

        if (data.containsKey(GROUP_ID)) {
            group_id = data.getString(GROUP_ID);
        }

        if (data.containsKey(SHOW_REJECT_BUTTON)) {
            show_reject_button = data.getBooleanValue(SHOW_REJECT_BUTTON);
        }

        if (data.containsKey(IS_SEND_GIFT_MAKE_CP)) {
            is_send_gift_make_cp = data.getBooleanValue(IS_SEND_GIFT_MAKE_CP);
        }

        if (data.containsKey(NETWORK_STATUS)) {
            network_status = data.getInteger(NETWORK_STATUS);
        }
        if (data.containsKey(KEY_VIOLATION_INFO)){
            violationInfo = data.getObject(KEY_VIOLATION_INFO, RoomViolationInfo.class);
        }

        if (data.containsKey(KEY_TARGET_FAMILY_TEAM_ID)) {
            targetFamilyTeamID = data.getString(KEY_TARGET_FAMILY_TEAM_ID);
        }

        if (data.containsKey(KEY_TARGET_ACCOUNT_LIST)) {
            // A JSON null for target_accounts fails the null check and leaves targetAccountList as
            // it was. An empty array yields an empty list.
            JSONArray array = data.getJSONArray(KEY_TARGET_ACCOUNT_LIST);
            if (array != null){
                targetAccountList = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    targetAccountList.add(array.getString(i));
                }
            }
        }

        if (data.containsKey(KEY_ZERO_COST_FRIEND_DETAILS)) {
            zeroCostFriendDetails = data.getString(KEY_ZERO_COST_FRIEND_DETAILS);
        }

        if (data.containsKey(KEY_POP_CONTENT)){
            popContent = data.getString(KEY_POP_CONTENT);
        }
    }

    /**
     * Raw send_detail object, kept next to the bound sendDetailBean; parseData reads num from it.
     */
    public JSONObject sendDetailObj;
    /**
     * Gift bean bound from gift_detail; its id is what parseData copies into sendDetailBean.
     */
    public GiftBean giftbean;
    private int giftId;
    private String giftName;
    private String giftIcon;
    private String giftAudio;
    private String giftAnimType;
    private String giftFileName;
    /**
     * Starts null and is rebuilt from game_card_detail on each parse that carries it, using an
     * empty string as the constructor argument.
     */
    public GameCardActionAttachment gameCardDetail;
    public ArrayList<String> targetAccountList;
    /**
     * Read from pop_content and written back under the same key by packData.
     */
    public String popContent;

    public List<String> userTags;

    /**
     * Holds the top-level male_user_id. The same key inside each couple_interactive_info element
     * goes into InteractValueInfo instead.
     */
    public String male_user_id;

    /**
     * The user1_ and user2_ values are filled from literal keys in parseData and are not packed.
     */
    public String user1_avatar;
    public String user2_avatar;

    public String user1_nick_name;
    public String user2_nick_name;

    /**
     * These genders are kept as strings, unlike the int gender field read from the gender key.
     */
    public String user1_gender;
    public String user2_gender;

    public boolean makeNewMate;

    /**
     * Kept as the raw string of zero_cost_add_friend_details and written back unchanged under the
     * same key.
     */
    public String zeroCostFriendDetails;
}
