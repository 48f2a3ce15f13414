/*
 * Holds the state of one user sitting on a mic seat, as Gson reads it from JSON: fields with
 * @SerializedName take the named key, and the others take a key equal to their own name. Most
 * members are plain accessors, and a few derive values from the parsed fields. getVolumeUid picks
 * which id to match volume reports by, based on channel type. getUserStatusInfo turns the game
 * status code into a label and drawable pair, and isSysUser and isAnchor test role values.
 * Identity for equals and hashCode rests on user_id alone, and the nested MicGiftInfo carries the
 * gift summary parsed from mic_gift_info.
 */
package com.lannevel.poros.entity;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.lannevel.poros.R;
import com.lannevel.porostwo.bean.AvatarFrameInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * function: 麦位成员基本信息
 */
public class MicUserInfo implements Serializable {

    /**
     * user_id is the only field that equals and hashCode read. getVolumeUid also returns it for
     * every channel type except 3.
     */
    private String user_id;
    private String avatar_url;
    private String nick_name;
    private long start_time;
    private boolean is_friend;

    /**
     * 对否使用了团队卡
     */
    private boolean use_team_card;

    /**
     * 年龄核实
     */
    private String age;
    private List<String> tags;
    private List<String> games;
    private String couple_desc;
    private int gender;

    /**
     * Cp相关
     */
    @SerializedName("only_cp_rank_url")
    public String cp_icon;
    /**
     * Gson matches on the key cp_level_text, not on the field name, so renaming this field leaves
     * parsing unchanged.
     */
    @SerializedName("cp_level_text")
    public String cp_leve_text;//情侣等级
    @SerializedName("only_cp_avatar_url")
    public String cp_avatar_url;
    @SerializedName("cp_level_text_status")
    public int cp_level_text_status;
    /**
     * There is no annotation here, so Gson fills this field only from a key spelled exactly
     * cp_avatar_frame_url.
     */
    private String cp_avatar_frame_url;

    @SerializedName("remote_tag_name")
    public String remoteTagName; // 远程资源标签名

    /**
     * This field stays null when the mic_gift_info key is absent, so callers of getMicGiftInfo
     * must check for null.
     */
    @SerializedName("mic_gift_info")
    private MicGiftInfo micGiftInfo;


    @SerializedName("cp_link_info")
    private CpLinkInfo cpLinkInfo;

    public String getCouple_desc() {
        return couple_desc;
    }

    public void setCouple_desc(String couple_desc) {
        this.couple_desc = couple_desc;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Returns the field declared further down, which is filled from avatar_frame_details;
     * declaration order has no effect on Gson.
     */
    public AvatarFrameInfo getAvatarFrameInfo() {
        return avatarFrameInfo;
    }

    public void setAvatarFrameInfo(AvatarFrameInfo avatarFrameInfo) {
        this.avatarFrameInfo = avatarFrameInfo;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public boolean isUse_team_card() {
        return use_team_card;
    }

    public void setUse_team_card(boolean use_team_card) {
        this.use_team_card = use_team_card;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getStart_time() {
        return start_time;
    }

    public boolean isIs_friend() {
        return is_friend;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public String getUser_id() {
        return user_id;
    }


    // channel type 3 identifies volume reports by the 32-bit user id
    public String getVolumeUid(int agoraChannelType) {
        // Any other channel type, including 0 or negative values, falls back to user_id. When the
        // user_id_int32 key is missing, type 3 returns null even if user_id is set.
        return agoraChannelType == 3 ? user_id_int32 : user_id;
    }


    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getCp_avatar_frame_url() {
        return cp_avatar_frame_url;
    }

    public void setCp_avatar_frame_url(String cp_avatar_frame_url) {
        this.cp_avatar_frame_url = cp_avatar_frame_url;
    }

    @SerializedName("avatar_frame_details")
    private AvatarFrameInfo avatarFrameInfo;




    /**
     * Returns the stored list itself, so a caller that changes it also changes this object.
     */
    public List<String> getNickNameColor() {
        return nickNameColor;
    }

    public void setNickNameColor(List<String> nickNameColor) {
        this.nickNameColor = nickNameColor;
    }

    /**
     * bindRoomId is transient, so Gson skips it and Java serialization drops it. Its value exists
     * only after setBindRoomId runs on this instance.
     */
    public String getBindRoomId() {
        return bindRoomId;
    }

    public void setBindRoomId(String bindRoomId) {
        this.bindRoomId = bindRoomId;
    }

    public String getFateBoxId() {
        return fateBoxId;
    }

    public void setFateBoxId(String fateBoxId) {
        this.fateBoxId = fateBoxId;
    }

    /**
     * 特殊靓号启用的颜色值
     */

    @SerializedName("nick_name_color")
    private List<String> nickNameColor;

    /**
     * 房间绑定的id
     */
    private transient String bindRoomId;

    /**
     * 绑定的魔盒ID
     */
    @SerializedName("fate_box_id")
    private String fateBoxId;


    /**
     * The no-arg constructor runs the field initializer, so this returns that initial value when
     * the bind_phone key is absent.
     */
    public String getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    /**
     * 绑定手机号
     */
    @SerializedName("bind_phone")
    private String bindPhone = "";

    /**
     * isBindPhoneTest is a boxed Boolean starting at false. After setBindPhoneTest(null), unboxing
     * the result throws a NullPointerException.
     */
    public Boolean getBindPhoneTest() {
        return isBindPhoneTest;
    }

    public void setBindPhoneTest(Boolean bindPhoneTest) {
        isBindPhoneTest = bindPhoneTest;
    }

    /**
     * 是否开启绑定手机实验
     */
    @SerializedName("is_bind_phone_test")
    private Boolean isBindPhoneTest = false;

    /**
     * 臻椅状态
     */
    @SerializedName("ball_status")
    private int ballStatus = 1;

    /**
     * mic条评恋爱时间
     */
    @SerializedName("day_age")
    public int dayAge = -1;

    /**
     * ballStatus starts at 1, and that value survives parsing whenever the ball_status key is
     * missing.
     */
    public int getBallStatus() {
        return ballStatus;
    }

    public void setBallStatus(int ballStatus) {
        this.ballStatus = ballStatus;
    }

    /**
     * 是否开启满屏送礼
     */
    private boolean show_gift_icon;
    /**
     * 麦位成员在线状态 0-在线 1-不在线
     */
    private boolean is_live_unactive_user;

    /**
     * isH5User is boxed like the other test flags, so it can hold null if one is set explicitly.
     */
    @SerializedName("h5_user")
    private Boolean isH5User = false;
    public String getRankTopCoins() {
        return rankTopCoins;
    }
    public void setRankTopCoins(String rankTopCoins) {
        this.rankTopCoins = rankTopCoins;
    }
    public Boolean getH5User() {
        return isH5User;
    }

    public void setH5User(Boolean h5User) {
        isH5User = h5User;
    }

    /**
     * 房内榜一抢头筹
     */
    @SerializedName("rank_top_coins")
    private String rankTopCoins;

    public boolean isIs_live_unactive_user() {
        return is_live_unactive_user;
    }

    public void setIs_live_unactive_user(boolean is_live_unactive_user) {
        this.is_live_unactive_user = is_live_unactive_user;
    }

    @SerializedName("mini_user")
    private Boolean isMiniUser = false;

    public Boolean getMiniUser() {
        return isMiniUser;
    }

    public void setMiniUser(Boolean miniUser) {
        isMiniUser = miniUser;
    }

    public MicGiftInfo getMicGiftInfo() {
        return micGiftInfo;
    }

    public void setMicGiftInfo(MicGiftInfo micGiftInfo) {
        this.micGiftInfo = micGiftInfo;
    }

    /**
     * room_role is the string that isAnchor compares against.
     */
    public String getRoom_role() {
        return room_role;
    }

    public void setRoom_role(String room_role) {
        this.room_role = room_role;
    }

    /**
     * 派对任务等级
     */
    @SerializedName("party_room_task_level")
    private int partyRoomTaskLevel = 0;
    /**
     * partyRoomTaskLevel reads 0 unless party_room_task_level is present.
     */
    public int getPartyRoomTaskLevel() {
        return partyRoomTaskLevel;
    }
    public void setPartyRoomTaskLevel(int partyRoomTaskLevel) {
        this.partyRoomTaskLevel = partyRoomTaskLevel;
    }

    @SerializedName("is_cute_new_leader")
    public boolean cuteNewLeader;

    /**
     * 游戏状态
     * 0 围观中
     * 1 未准备
     * 2 已准备
     * 3 游戏中
     */
    @SerializedName("user_game_status")
    private int userGameStatus = 0;

    @SerializedName("union_abd")
    private boolean unionAbd;

    /**
     * The value read here drives getUserStatusInfo. Only 0 through 3 produce an entry.
     */
    public int getUserGameStatus() {
        return userGameStatus;
    }

    public boolean isUnionAbd() {
        return unionAbd;
    }

    public void setUnionAbd(boolean unionAbd) {
        this.unionAbd = unionAbd;
    }

    public void setUserGameStatus(int userGameStatus) {
        this.userGameStatus = userGameStatus;
    }



    public boolean isShow_gift_icon() {
        return show_gift_icon;
    }

    public void setShow_gift_icon(boolean show_gift_icon) {
        this.show_gift_icon = show_gift_icon;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getGames() {
        return games;
    }

    public void setGames(List<String> games) {
        this.games = games;
    }

    /**
     * Builds a new map on each call that holds at most one entry, a label key mapped to a drawable
     * resource id. For example, status 2 yields the single entry "已准备" to
     * R.drawable.room_bottom_ready. A status outside 0 to 3 matches no case and returns an empty
     * map, not null.
     */
    public Map<String, Integer> getUserStatusInfo() {
        // A fresh map per call means callers can alter the result without affecting later calls.
        Map<String, Integer> stateInfo = new HashMap<>();
        switch (userGameStatus) {
            case 0:
                stateInfo.put("围观中", R.drawable.room_bottom_show);
                break;
            case 1:
                stateInfo.put("未准备", R.drawable.room_bottom_unready);
                break;
            case 2:
                stateInfo.put("已准备", R.drawable.room_bottom_ready);
                break;
            case 3:
                stateInfo.put("游戏中", R.drawable.room_bottom_gameing);
                break;
        }
        return stateInfo;
    }

    private String room_role;
    /**
     * getVolumeUid is the only shown code that reads user_id_int32.
     */
    private String user_id_int32;
    private boolean is_camera_open;
    private boolean rejected_permission;
    private boolean show_add_friend_button;
    private boolean show_love_rank;
    public boolean show_master_bind_button;
    private String announce_role = "";
    /**
     * user_role is an int, so it defaults to 0 when absent, which makes isSysUser false.
     */
    public int user_role;

    private boolean camera_close;

    public int role_attr = -1; // -1表示未操作状态

    private boolean mic_close;
    /**
     * True only when user_role equals exactly 1000.
     */
    public boolean isSysUser() {
        return user_role == 1000;
    }
    /**
     * StringUtils.equals tolerates null, so a null room_role gives false instead of throwing. The
     * match is exact and case-sensitive.
     */
    public boolean isAnchor() {
        return StringUtils.equals("anchor", room_role);
    }



    public boolean isMic_close() {
        return mic_close;
    }

    public void setMic_close(boolean mic_close) {
        this.mic_close = mic_close;
    }


    private boolean ghat;

    public boolean isGhat() {
        return ghat;
    }

    public void setGhat(boolean ghat) {
        this.ghat = ghat;
    }

    public boolean isRejected_permission() {
        return rejected_permission;
    }

    public void setRejected_permission(boolean rejected_permission) {
        this.rejected_permission = rejected_permission;
    }

    public boolean isShow_add_friend_button() {
        return show_add_friend_button;
    }

    public void setShow_add_friend_button(boolean show_add_friend_button) {
        this.show_add_friend_button = show_add_friend_button;
    }

    public boolean isShow_love_rank() {
        return show_love_rank;
    }

    public void setShow_love_rank(boolean show_love_rank) {
        this.show_love_rank = show_love_rank;
    }

    public boolean isIs_camera_open() {
        return is_camera_open;
    }

    public void setIs_camera_open(boolean is_camera_open) {
        this.is_camera_open = is_camera_open;
    }

    public boolean isCamera_close() {
        return camera_close;
    }

    public void setCamera_close(boolean camera_close) {
        this.camera_close = camera_close;
    }

    public String getWzry_info_str() {
        return wzry_info_str;
    }

    public void setWzry_info_str(String wzry_info_str) {
        this.wzry_info_str = wzry_info_str;
    }

    private String wzry_info_str; // 王者荣耀信息
    /**
     * qiYuBellTest is a public boxed flag starting at false, readable directly without an
     * accessor.
     */
    @SerializedName("qi_yu_bell_test")
    public Boolean qiYuBellTest = false;

    public CpLinkInfo getCpLinkInfo() {
        return cpLinkInfo;
    }

    public void setCpLinkInfo(CpLinkInfo cpLinkInfo) {
        this.cpLinkInfo = cpLinkInfo;
    }

    public String getAnnounce_role() {
        return announce_role;
    }

    public void setAnnounce_role(String announce_role) {
        this.announce_role = announce_role;
    }

    /**
     * Prints only the core profile fields plus camera_close. Role, mic, gift and CP fields never
     * appear in the output.
     */
    @Override
    public String toString() {
        return "MicUserInfo{" +
                "user_id='" + user_id + '\'' +
                ", avatar_url='" + avatar_url + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", start_time=" + start_time +
                ", is_friend=" + is_friend +
                ", use_team_card=" + use_team_card +
                ", age='" + age + '\'' +
                ", tags=" + tags +
                ", games=" + games +
                ", couple_desc='" + couple_desc + '\'' +
                ", gender=" + gender +
                ", camera_close=" + camera_close +
                '}';
    }

    /**
     * Sets only the three given fields. Every other field keeps its initializer or the Java
     * default.
     */
    public MicUserInfo(String user_id, String avatar_url, String nick_name) {
        this.user_id = user_id;
        this.avatar_url = avatar_url;
        this.nick_name = nick_name;
    }

    /**
     * Equality rests only on user_id, compared through StringUtils.equals. Nickname, avatar, mic,
     * camera and role fields are ignored, so two snapshots of the same user taken at different
     * moments compare equal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        // This shortcut returns true for the same reference before any field is read.
        if (this == o) {
            return true;
        }
        // The getClass comparison means an instance of a subclass never equals a MicUserInfo, even
        // with the same user_id, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MicUserInfo that = (MicUserInfo) o;
        // Two objects whose user_id is null also compare equal here.
        return StringUtils.equals(user_id, that.user_id);
    }

    @Override
    public int hashCode() {
        // Null maps to 0, matching equals, which treats two null ids as equal. Two snapshots with
        // id "42" but different nick_name values hash alike and fall into one HashSet entry.
        return user_id == null ? 0 : user_id.hashCode();
    }

    /**
     * Gson uses this no-arg constructor, so initializers such as ballStatus 1, dayAge -1 and
     * role_attr -1 apply to parsed objects when their keys are missing.
     */
    public MicUserInfo() {
    }

    /**
     * Gift summary parsed from the mic_gift_info key. It is Serializable so that it can be
     * serialized along with its outer MicUserInfo.
     */
    public static class MicGiftInfo implements Serializable {

        // 送礼人头像列表
        @SerializedName("top_sender_avatars")
        private List<String> topSenderAvatars;
        // 总送礼金额
        @SerializedName("total_coins")
        private long totalCoins;

        /**
         * Returns the stored list directly. It is null when top_sender_avatars is absent.
         */
        public List<String> getTopSenderAvatars() {
            return topSenderAvatars;
        }

        public void setTopSenderAvatars(List<String> topSenderAvatars) {
            this.topSenderAvatars = topSenderAvatars;
        }

        /**
         * totalCoins is a primitive long, so a missing total_coins key reads as 0 rather than
         * null.
         */
        public long getTotalCoins() {
            return totalCoins;
        }

        public void setTotalCoins(long totalCoins) {
            this.totalCoins = totalCoins;
        }
    }
}
