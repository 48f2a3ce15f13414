/*
 * Describes a response whose data payload is a single UserInfo about a target user, plus the
 * nested types that UserInfo refers to: gifts and their effects, rank and upgrade awards, team
 * membership, temporary-friend state, close-relation rank and a cartoon guide popup. The types
 * only hold values. Apart from getGiftType, canSwitchGame and isLeader, every method reads or
 * writes one field unchanged. Under Gson's default field naming, field names serve as JSON keys,
 * and the @SerializedName values replace them where present. No state is shared between the types,
 * and no call order is required.
 */
package com.lannevel.poros.entity;

import com.lannevel.poros.constant.GiftTypeEnum;
import com.lannevel.porostwo.bean.AvatarFrameInfo;
import com.lannevel.porostwo.bean.GiftNumItem;
import com.lannevel.porostwo.bean.SessionCpBg;
import com.lannevel.porostwo.bean.SessionCpMedal;
import com.lannevel.porostwo.bean.SessionOnlyCpInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * data starts as null and stays null until setData runs or the payload is bound; getData hands
 * back whatever was stored.
 */
public class MsgUserModel extends BaseModel {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

    /**
     * Keep the @SerializedName strings as they are when renaming these fields; the names text, title and
     * surplus_point appear only there.
     */
    public static class QuickMatchSubData{
        @SerializedName("text")
        public String ruleContent;
        @SerializedName("title")
        public String ruleTitle;
        /**
         * surplus_point arrives as a String, so any arithmetic on the remaining points must parse
         * it first.
         */
        @SerializedName("surplus_point")
        public String leftPoint;
    }

    /**
     * Reached through UserInfo.gift_box. Fields left unset keep Java defaults: count 0 and
     * show_guide false. Nothing here ties count to UserInfo.gift_box_key_count.
     */
    public static class GiftBox {
        public boolean show_guide;
        public int count;
    }

    /**
     * Reached through UserInfo.raise_group_info. award_list holds one Info row per award, and each
     * row carries its own icon, title and num.
     */
    public static class P2PRankUpgradeAwardInfo {

        public String group_name;
        public String promote_text;
        public String lv_desc;
        public String male_avatar_url;
        public String female_avatar_url;

        public ArrayList<Info> award_list;

        /**
         * Info is a non-static inner class, so creating one with new needs an enclosing instance,
         * as in outer.new Info(). num is text, not a number.
         */
        public class Info {
            public String icon;
            public String title;
            public String num;
        }
    }

    /**
     * Used as UserInfo.rank_info. cp_score, need_score, point_award and rank_score_base are
     * Strings while cp_level and group_id are ints. Comparing scores therefore needs parsing, for
     * example Integer.parseInt("120"), which throws on empty or non-numeric text.
     */
    public static class RankInfo {

        public String rank;

        public String label;

        public String cp_score;
        public String need_score;
        public String point_award;
        public String name;

        public String rank_icon;
        public String frame_url;

        public boolean has_rank_rise;
        public String next_rank_name;
        public String rank_score_base;
        public boolean cp_hint;
        public int cp_level;
        public int group_id;
        public boolean need_advance;
        public boolean level_pack_test;

    }

    /**
     * EffectBean must stay Serializable because GiftBean is Serializable and holds one in effect.
     * Java serialization of a GiftBean with a non-null effect would otherwise throw
     * NotSerializableException.
     */
    public static class EffectBean implements Serializable {
        public String json;
        public String audio;
    }

    public static class GiftBean implements Serializable {
        public int id;
        public String name;
        public String desc;
        /**
         * type is private and has no setter; it is read only through getGiftType.
         */
        private int type;
        public int price;
        public int origin_price;
        public int add_score;
        public String blind_pool_url;
        public int cnt;
        public String icon;
        public EffectBean effect;

        /**
         * Converts the raw int on every call through GiftTypeEnum.typeOfValue, so how an unknown
         * value maps is decided by that method.
         */
        public GiftTypeEnum getGiftType() {
            return GiftTypeEnum.typeOfValue(type);
        }
    }

    /**
     * Member is a non-static inner class of MsgUserModel, so new Member() outside an instance
     * method needs an enclosing instance, as in model.new Member(). join_time defaults to 0.
     */
    public class Member {
        private long join_time;

        private String user_id;

        public long getJoin_time() {
            return join_time;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setJoin_time(long join_time) {
            this.join_time = join_time;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Reached through UserInfo.team_info. leader_id is a separate string, and nothing here checks
     * that it matches a user_id in member_group.
     */
    public class TeamInfo {

        private String leader_id;

        private List<Member> member_group;

        private String team_id;

        private String team_im_id;

        public String getLeader_id() {
            return leader_id;
        }

        /**
         * Returns the stored list itself, so changes the caller makes show up in this TeamInfo. It
         * is null when never set.
         */
        public List<Member> getMember_group() {
            return member_group;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getTeam_im_id() {
            return team_im_id;
        }

        public void setLeader_id(String leader_id) {
            this.leader_id = leader_id;
        }

        public void setMember_group(List<Member> member_group) {
            this.member_group = member_group;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public void setTeam_im_id(String team_im_id) {
            this.team_im_id = team_im_id;
        }
    }

    /**
     * An inner class extending BaseBean. It carries an int rank next to the rank_name, rank_icon
     * and rank_tag texts. The three day counts heat_days, valid_days and crony_days are
     * independent ints with no check between them.
     */
    public class CronyRankInfo extends BaseBean {

        public boolean is_crony_relation;
        public String rank_name;
        public String rank_icon;
        public String rank_tag;
        public String kin_rank_tag;
        public String relation_name_mine;
        public String relation_name_other;
        public int heat_days;
        public int valid_days;
        public int crony_days;
        public int rank;
        public boolean bind_relation;
        /**
         * xinwu_icon and xinwu_medal share the SessionCpMedal type, while xinwu_bg_normal uses
         * SessionCpBg.
         */
        public SessionCpMedal xinwu_icon;
        public SessionCpBg xinwu_bg_normal;
        public SessionCpMedal xinwu_medal;

    }

    /**
     * TempFriendInfo is static, unlike its siblings Member and TeamInfo, so it can be created
     * without a MsgUserModel. expire_seconds and temp_friend_coin default to 0.
     */
    public static class TempFriendInfo {
        private boolean expire_friend;
        private int expire_seconds;
        private boolean temp_friend;
        private int temp_friend_coin;

        public int getExpire_seconds() {
            return expire_seconds;
        }

        public int getTemp_friend_coin() {
            return temp_friend_coin;
        }

        public boolean isExpire_friend() {
            return expire_friend;
        }

        public boolean isTemp_friend() {
            return temp_friend;
        }

        public void setExpire_friend(boolean expire_friend) {
            this.expire_friend = expire_friend;
        }

        public void setExpire_seconds(int expire_seconds) {
            this.expire_seconds = expire_seconds;
        }

        public void setTemp_friend(boolean temp_friend) {
            this.temp_friend = temp_friend;
        }

        public void setTemp_friend_coin(int temp_friend_coin) {
            this.temp_friend_coin = temp_friend_coin;
        }
    }

    /**
     * Holds the image string for the popup that getCartoon_guide_popup returns.
     */
    public class CartoonGuide {
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Most fields are private with a getter and setter. Others, such as age, gender,
     * target_user_id and rank_info, are public with no accessor, so callers read the record both
     * ways.
     */
    public class UserInfo extends BaseBean {
        private String avatar_border; // 头像边框
        private AvatarFrameInfo avatar_frame_details;
        private boolean chat_free;
        private String couple_desc; // 缘分描述
        private String couple_score; // 缘分积分
        private String cp_limit_desc; // cp 限制描述
        private String cp_right_content; // cp 权益文案
        private String cp_right_title; // cp权益标签
        private int cp_score_limit; // cp 积分限制
        private int cp_status;
        /**
         * A public field that also has a getter and setter; both routes reach the same value.
         */
        public String disable_send_msg_toast;
        private GiftBox gift_box;
        private int gift_box_key_count;
        private boolean gift_box_key_test;
        private boolean has_click_cp_hint;
        private boolean has_click_team_hint;
        private boolean has_cp_space;
        private boolean highlight_mic_btn;
        private boolean is_block_by_other;
        private boolean is_block_other;
        private boolean is_cp_end;
        private boolean is_friend;
        private boolean is_in_cp_pk_room;
        private boolean is_in_pk_room;
        private boolean is_in_private_room;
        private boolean is_in_video_gang;
        private boolean is_leader; // 是否为开黑房房主
        private boolean is_mic_minute_cost; // 是否为上麦分钟计费
        private boolean is_online; // 是否线上
        private boolean is_shielding;
        private int recharge_tips_coin;
        private boolean send_cupid_system_msg;
        private boolean show_cartoon; //是否显示装扮形象碎片
        private boolean show_couple; // 是否显示缘分
        private boolean show_team_time_lack;
        private TempFriendInfo temp_friend_info;
        private String team_time_lack_time;
        private long voice_end_time;
        /**
         * Bound to the JSON key h5_user. It is a boxed Boolean, so it can hold null as well as
         * true or false.
         */
        @SerializedName("h5_user")
        private Boolean isH5User;
        @SerializedName("mini_user")
        private Boolean isMiniUser = this.isH5User = false;
        private String nick_name; // 用户昵称
        private String avatar_url; // 用户头像
        public int age; // 年龄
        public int gender; // 用户性别
        private int status; // 在线状态
        private String status_str; // 在线文案
        public String target_user_id; // 用户id
        public String target_user_app; // 目标用户应用。
        /**
         * Only setTarget_user_role writes this field and only isLeader reads it; there is no
         * getter.
         */
        private int target_user_role; // 用户角色。
        private TeamInfo team_info;
        public String couple_im_room_id; // IM房间id
        public String couple_room_id; // 直播房间id
        public String voice_intro; // 语音签名
        private long server_timestamp;
        public String im_video_token;
        /**
         * Bound to the JSON key nick_name_color. The getter returns the stored list, which may be
         * null or empty.
         */
        @SerializedName("nick_name_color")
        private List<String> nickNameColor;
        public RankInfo rank_info;
        public P2PRankUpgradeAwardInfo raise_group_info;
        public QuickMatchSubData p2p_match_sub_data;
        /**
         * Bound to the JSON key p2p_game_match and read through canSwitchGame rather than a
         * bean-style getter.
         */
        @SerializedName("p2p_game_match")
        private boolean p2pSwitchGame;
        /**
         * Bound to the JSON key p2p_tips.
         */
        @SerializedName("p2p_tips")
        private boolean p2pTips;
        public List<String> interest_tags;
        public List<TopPhoto> top_photos;
        private String common_games_str;
        private String common_game_hint;
        private String common_city_hint;
        private String common_city_str;
        public boolean disable_send_msg;
        /**
         * Declared as ArrayList rather than List, so setGift_nums and setGifts accept only
         * ArrayList instances.
         */
        private ArrayList<GiftNumItem> gift_nums;
        private ArrayList<GiftBean> gifts;
        public int intimacy_heat;
        public int recent_intimacy_heat;
        public int recent_intimacy_heat_limit;
        public boolean has_intimacy_heat_ball;
        public String intimacy_heat_ball_name;
        private String mic_price;
        private boolean is_in_voice_room;
        /**
         * Bound to the JSON key couple_room_type and stored as text, separate from couple_room_id.
         */
        @SerializedName("couple_room_type")
        public String cpRoomType;
        public CronyRankInfo crony_rank_info;
        public LocationInfo location_info;
        public SessionOnlyCpInfo only_cp_info;
        private CartoonGuide cartoon_guide_popup;
        private String blind_box_h5;

        /**
         * Autoboxes a primitive, so the result is never null: it is false when unset and true only
         * when p2pSwitchGame was set true.
         */
        public Boolean canSwitchGame() {
            return p2pSwitchGame;
        }

        public String getAvatar_border() {
            return avatar_border;
        }

        public AvatarFrameInfo getAvatar_frame_details() {
            return avatar_frame_details;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getBlind_box_h5() {
            return blind_box_h5;
        }

        public CartoonGuide getCartoon_guide_popup() {
            return cartoon_guide_popup;
        }

        public String getCommon_city_hint() {
            return common_city_hint;
        }

        public String getCommon_city_str() {
            return common_city_str;
        }

        public String getCommon_game_hint() {
            return common_game_hint;
        }

        public String getCommon_games_str() {
            return common_games_str;
        }

        public String getCouple_desc() {
            return couple_desc;
        }

        public String getCouple_im_room_id() {
            return couple_im_room_id;
        }

        public String getCouple_room_id() {
            return couple_room_id;
        }

        public String getCouple_score() {
            return couple_score;
        }

        public String getCp_limit_desc() {
            return cp_limit_desc;
        }

        public String getCp_right_content() {
            return cp_right_content;
        }

        public String getCp_right_title() {
            return cp_right_title;
        }

        public int getCp_score_limit() {
            return cp_score_limit;
        }

        public int getCp_status() {
            return cp_status;
        }

        public String getDisable_send_msg_toast() {
            return disable_send_msg_toast;
        }

        public GiftBox getGift_box() {
            return gift_box;
        }

        public int getGift_box_key_count() {
            return gift_box_key_count;
        }

        public ArrayList<GiftNumItem> getGift_nums() {
            return gift_nums;
        }

        public ArrayList<GiftBean> getGifts() {
            return gifts;
        }

        /**
         * Returns the boxed field. It is false after the field initializer, or null if
         * setH5User(null) was called, so unboxing it directly can throw.
         */
        public Boolean getH5User() {
            return isH5User;
        }

        public String getIm_video_token() {
            return im_video_token;
        }

        public String getMic_price() {
            return mic_price;
        }

        /**
         * Same boxed behaviour as getH5User, here for the mini_user value.
         */
        public Boolean getMiniUser() {
            return isMiniUser;
        }

        /**
         * msg_templates is declared at the end of the class; Java lets methods read a field
         * regardless of where it is declared.
         */
        public List<String> getMsg_templates() {
            return msg_templates;
        }

        public List<String> getNickNameColor() {
            return nickNameColor;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getRecharge_tips_coin() {
            return recharge_tips_coin;
        }

        public long getServer_timestamp() {
            return server_timestamp;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_str() {
            return status_str;
        }

        public TeamInfo getTeam_info() {
            return team_info;
        }

        /**
         * team_time_lack_content is declared further down, among the setters, and is read here all
         * the same.
         */
        public String getTeam_time_lack_content() {
            return team_time_lack_content;
        }

        public String getTeam_time_lack_time() {
            return team_time_lack_time;
        }

        public TempFriendInfo getTemp_friend_info() {
            return temp_friend_info;
        }

        public long getVoice_end_time() {
            return voice_end_time;
        }

        public boolean isChat_free() {
            return chat_free;
        }

        public boolean isDisable_send_msg() {
            return disable_send_msg;
        }

        public boolean isGift_box_key_test() {
            return gift_box_key_test;
        }

        public boolean isHas_click_cp_hint() {
            return has_click_cp_hint;
        }

        public boolean isHas_click_team_hint() {
            return has_click_team_hint;
        }

        public boolean isHas_cp_space() {
            return has_cp_space;
        }

        public boolean isHighlight_mic_btn() {
            return highlight_mic_btn;
        }

        public boolean isIs_block_by_other() {
            return is_block_by_other;
        }

        public boolean isIs_block_other() {
            return is_block_other;
        }

        public boolean isIs_cp_end() {
            return is_cp_end;
        }

        public boolean isIs_friend() {
            return is_friend;
        }

        public boolean isIs_in_cp_pk_room() {
            return is_in_cp_pk_room;
        }

        public boolean isIs_in_pk_room() {
            return is_in_pk_room;
        }

        public boolean isIs_in_private_room() {
            return is_in_private_room;
        }

        public boolean isIs_in_video_gang() {
            return is_in_video_gang;
        }

        public boolean isIs_leader() {
            return is_leader;
        }

        public boolean isIs_mic_minute_cost() {
            return is_mic_minute_cost;
        }

        public boolean isIs_online() {
            return is_online;
        }

        public boolean isIs_shielding() {
            return is_shielding;
        }

        /**
         * Derived from target_user_role, not from is_leader. A role of 180 gives true; any other
         * value, including the default 0, gives false. This method and isIs_leader can therefore
         * return different answers.
         */
        public boolean isLeader() {
            return this.target_user_role == 180;
        }

        public boolean isP2pTips() {
            return p2pTips;
        }

        public boolean isSend_cupid_system_msg() {
            return send_cupid_system_msg;
        }

        public boolean isShow_cartoon() {
            return show_cartoon;
        }

        public boolean isShow_couple() {
            return show_couple;
        }

        public boolean isShow_team_time_lack() {
            return show_team_time_lack;
        }

        /**
         * Named after the field instead of the isIs_ pattern used elsewhere; its setter is
         * setIs_in_voice_room.
         */
        public boolean is_in_voice_room() {
            return is_in_voice_room;
        }

        public void setAvatar_border(String avatar_border) {
            this.avatar_border = avatar_border;
        }

        public void setAvatar_frame_details(AvatarFrameInfo avatar_frame_details) {
            this.avatar_frame_details = avatar_frame_details;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setBlind_box_h5(String blind_box_h5) {
            this.blind_box_h5 = blind_box_h5;
        }

        public void setCartoon_guide_popup(CartoonGuide cartoon_guide_popup) {
            this.cartoon_guide_popup = cartoon_guide_popup;
        }

        public void setChat_free(boolean chat_free) {
            this.chat_free = chat_free;
        }

        public void setCommon_city_hint(String common_city_hint) {
            this.common_city_hint = common_city_hint;
        }

        public void setCommon_city_str(String common_city_str) {
            this.common_city_str = common_city_str;
        }

        public void setCommon_game_hint(String common_game_hint) {
            this.common_game_hint = common_game_hint;
        }

        public void setCommon_games_str(String common_games_str) {
            this.common_games_str = common_games_str;
        }

        public void setCouple_desc(String couple_desc) {
            this.couple_desc = couple_desc;
        }

        public void setCouple_im_room_id(String couple_im_room_id) {
            this.couple_im_room_id = couple_im_room_id;
        }

        public void setCouple_room_id(String couple_room_id) {
            this.couple_room_id = couple_room_id;
        }

        public void setCouple_score(String couple_score) {
            this.couple_score = couple_score;
        }

        public void setCp_limit_desc(String cp_limit_desc) {
            this.cp_limit_desc = cp_limit_desc;
        }

        public void setCp_right_content(String cp_right_content) {
            this.cp_right_content = cp_right_content;
        }

        public void setCp_right_title(String cp_right_title) {
            this.cp_right_title = cp_right_title;
        }

        public void setCp_score_limit(int cp_score_limit) {
            this.cp_score_limit = cp_score_limit;
        }

        public void setCp_status(int cp_status) {
            this.cp_status = cp_status;
        }

        public void setDisable_send_msg(boolean disable_send_msg) {
            this.disable_send_msg = disable_send_msg;
        }

        public void setDisable_send_msg_toast(String disable_send_msg_toast) {
            this.disable_send_msg_toast = disable_send_msg_toast;
        }

        public void setGift_box(GiftBox gift_box) {
            this.gift_box = gift_box;
        }

        public void setGift_box_key_count(int gift_box_key_count) {
            this.gift_box_key_count = gift_box_key_count;
        }

        public void setGift_box_key_test(boolean gift_box_key_test) {
            this.gift_box_key_test = gift_box_key_test;
        }

        public void setGift_nums(ArrayList<GiftNumItem> gift_nums) {
            this.gift_nums = gift_nums;
        }

        public void setGifts(ArrayList<GiftBean> gifts) {
            this.gifts = gifts;
        }

        public void setH5User(Boolean h5User) {
            this.isH5User = h5User;
        }

        public void setHas_click_cp_hint(boolean has_click_cp_hint) {
            this.has_click_cp_hint = has_click_cp_hint;
        }

        public void setHas_click_team_hint(boolean has_click_team_hint) {
            this.has_click_team_hint = has_click_team_hint;
        }

        public void setHighlight_mic_btn(boolean highlight_mic_btn) {
            this.highlight_mic_btn = highlight_mic_btn;
        }

        public void setIm_video_token(String im_video_token) {
            this.im_video_token = im_video_token;
        }

        public void setIs_block_by_other(boolean is_block_by_other) {
            this.is_block_by_other = is_block_by_other;
        }

        public void setIs_block_other(boolean is_block_other) {
            this.is_block_other = is_block_other;
        }

        public void setIs_cp_end(boolean is_cp_end) {
            this.is_cp_end = is_cp_end;
        }

        public void setIs_friend(boolean is_friend) {
            this.is_friend = is_friend;
        }

        public void setIs_in_cp_pk_room(boolean is_in_cp_pk_room) {
            this.is_in_cp_pk_room = is_in_cp_pk_room;
        }

        public void setIs_in_pk_room(boolean is_in_pk_room) {
            this.is_in_pk_room = is_in_pk_room;
        }

        public void setIs_in_private_room(boolean is_in_private_room) {
            this.is_in_private_room = is_in_private_room;
        }

        public void setIs_in_video_gang(boolean is_in_video_gang) {
            this.is_in_video_gang = is_in_video_gang;
        }

        public void setIs_in_voice_room(boolean is_in_voice_room) {
            this.is_in_voice_room = is_in_voice_room;
        }

        public void setIs_leader(boolean is_leader) {
            this.is_leader = is_leader;
        }

        public void setIs_mic_minute_cost(boolean is_mic_minute_cost) {
            this.is_mic_minute_cost = is_mic_minute_cost;
        }

        public void setIs_online(boolean is_online) {
            this.is_online = is_online;
        }

        public void setMic_price(String mic_price) {
            this.mic_price = mic_price;
        }

        public void setMiniUser(Boolean miniUser) {
            this.isMiniUser = miniUser;
        }

        public void setMsg_templates(List<String> msg_templates) {
            this.msg_templates = msg_templates;
        }

        public void setNickNameColor(List<String> nickNameColor) {
            this.nickNameColor = nickNameColor;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        /**
         * The only writer of p2pSwitchGame besides binding, and it pairs with canSwitchGame.
         */
        public void setP2pSwitchGame(boolean canSwitch) {
            this.p2pSwitchGame = canSwitch;
        }

        public void setP2pTips(boolean p2pTips) {
            this.p2pTips = p2pTips;
        }

        public void setRecharge_tips_coin(int recharge_tips_coin) {
            this.recharge_tips_coin = recharge_tips_coin;
        }

        public void setSend_cupid_system_msg(boolean send_cupid_system_msg) {
            this.send_cupid_system_msg = send_cupid_system_msg;
        }

        public void setServer_timestamp(long server_timestamp) {
            this.server_timestamp = server_timestamp;
        }

        public void setShow_cartoon(boolean show_cartoon) {
            this.show_cartoon = show_cartoon;
        }

        public void setShow_couple(boolean show_couple) {
            this.show_couple = show_couple;
        }

        public void setShow_team_time_lack(boolean show_team_time_lack) {
            this.show_team_time_lack = show_team_time_lack;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_str(String status_str) {
            this.status_str = status_str;
        }

        /**
         * Drives isLeader, which returns true only after this is set to 180.
         */
        public void setTarget_user_role(int target_user_role) {
            this.target_user_role = target_user_role;
        }

        public void setTeam_info(TeamInfo team_info) {
            this.team_info = team_info;
        }

        public void setTeam_time_lack_content(String team_time_lack_content) {
            this.team_time_lack_content = team_time_lack_content;
        }

        public void setTeam_time_lack_time(String team_time_lack_time) {
            this.team_time_lack_time = team_time_lack_time;
        }

        /**
         * A field declared among the methods. Its getter and setter sit above it, which Java
         * allows.
         */
        private String team_time_lack_content;

        public void setTemp_friend_info(TempFriendInfo temp_friend_info) {
            this.temp_friend_info = temp_friend_info;
        }

        public void setVoice_end_time(long voice_end_time) {
            this.voice_end_time = voice_end_time;
        }

        /**
         * Last field of UserInfo, read by getMsg_templates and written by setMsg_templates.
         */
        private List<String> msg_templates;
    }
}
