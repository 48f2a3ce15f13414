/*
 * Holds one row of the message tab as Gson builds it from server JSON: @SerializedName ties each
 * snake_case key to its field, and fields without it take the key of their own name. One class
 * serves every kind of row, so which fields are filled depends on itemType. Plain getters and
 * setters expose the fields, and pin() alone derives a value, from the sort map. Being
 * Serializable, a row can go through Java serialization along with its nested newest message,
 * banners and anniversary card.
 */
package com.lannevel.porostwo.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One row of the message tab: a 1:1 conversation ("normal"), a server entry such as a family or
 * the high-score list (other itemType values), the banner row ("banner_looper") or the CP
 * memorial day row ("cp_mem_day").
 */
public class SessionCommBean implements Serializable {
    private String id;
    private String name;
    @SerializedName("avatar_url")
    private String avatarUrl;
    /** The second avatar of a two-person entry (the "my home" row shows both). */
    @SerializedName("avatar_url2")
    private String avatarUrl2;
    @SerializedName("item_type")
    private String itemType;
    @SerializedName("unread_count")
    private int unreadCount;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("newest_msg")
    private SessionNewestMsg newestMsg;
    /**
     * Per-row sort flags keyed by name; pin() reads the "pin" entry.
     */
    @SerializedName("sort_map")
    private Map<String, Boolean> sortMap;
    @SerializedName("im_room_id")
    private String imRoomId;
    @SerializedName("session_type")
    private int sessionType;
    @SerializedName("has_at")
    private boolean hasAt;
    /**
     * Boxed, so it stays null when the key is absent, while the int and boolean fields default to
     * 0 and false; getTop() passes that null on to callers.
     */
    private Boolean top;
    /**
     * An int read from "official_pin", kept apart from the "pin" flag that pin() reads from
     * sortMap.
     */
    @SerializedName("official_pin")
    private int officialPin;
    private int gender;
    @SerializedName("user_role")
    private int userRole;
    /**
     * Public as well as behind isHighscore()/setHighscore(), so code may read or write it either
     * way; online, onMic and onVideo are the same.
     */
    @SerializedName("is_highscore")
    public boolean highscore;
    @SerializedName("is_online")
    public boolean online;

    /** The session whose chat the live chat panel shows (drawn selected). */
    public boolean select;
    @SerializedName("is_on_mic")
    public boolean onMic;
    @SerializedName("is_on_video")
    public boolean onVideo;
    /**
     * Filled from "is_in_voice_room"; its accessors isInLantaRen()/setInLantaRen() keep the
     * field's name, not the key's.
     */
    @SerializedName("is_in_voice_room")
    private boolean inLantaRen;
    @SerializedName("is_h5_user")
    private boolean h5User;
    @SerializedName("is_mini_user")
    private boolean miniUser;
    @SerializedName("mutual_friend_tag")
    private boolean mutualFriendTag;
    @SerializedName("show_state")
    private int showState;
    @SerializedName("show_text")
    private String showText;
    @SerializedName("nick_name_color")
    private List<String> nickNameColor;
    /**
     * Boxed like top, so null means the key was missing rather than false.
     */
    @SerializedName("sys_match_label")
    private Boolean sysMatchLabel;
    @SerializedName("p2p_match_subsidy_label")
    private boolean quickMatchBonusLabel;
    private boolean cpMemDayUser;
    private List<SessionBanner> bannerList;
    private SessionBannerBean.CpAnniversary cpAnniversary;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatarUrl() { return avatarUrl; }
    /**
     * No setter exists for this one, so within this class only deserialization fills it.
     */
    public String getAvatarUrl2() { return avatarUrl2; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public String getItemType() { return itemType; }
    public void setItemType(String itemType) { this.itemType = itemType; }
    public int getUnreadCount() { return unreadCount; }
    public void setUnreadCount(int unreadCount) { this.unreadCount = unreadCount; }
    public String getSubTitle() { return subTitle; }
    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }
    public SessionNewestMsg getNewestMsg() { return newestMsg; }
    public void setNewestMsg(SessionNewestMsg newestMsg) { this.newestMsg = newestMsg; }
    public Map<String, Boolean> getSortMap() { return sortMap; }
    public void setSortMap(Map<String, Boolean> sortMap) { this.sortMap = sortMap; }
    public String getImRoomId() { return imRoomId; }
    public void setImRoomId(String imRoomId) { this.imRoomId = imRoomId; }
    public int getSessionType() { return sessionType; }
    public void setSessionType(int sessionType) { this.sessionType = sessionType; }
    /**
     * Returns the flag read from "has_at"; it defaults to false when the key is missing.
     */
    public boolean getHasAt() { return hasAt; }
    public void setHasAt(boolean hasAt) { this.hasAt = hasAt; }
    public Boolean getTop() { return top; }
    public void setTop(Boolean top) { this.top = top; }
    public int getOfficialPin() { return officialPin; }
    public void setOfficialPin(int officialPin) { this.officialPin = officialPin; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public int getUserRole() { return userRole; }
    public void setUserRole(int userRole) { this.userRole = userRole; }
    public boolean isHighscore() { return highscore; }
    public void setHighscore(boolean highscore) { this.highscore = highscore; }
    public boolean isOnline() { return online; }
    public void setOnline(boolean online) { this.online = online; }
    public boolean isOnMic() { return onMic; }
    public void setOnMic(boolean onMic) { this.onMic = onMic; }
    public boolean isOnVideo() { return onVideo; }
    public void setOnVideo(boolean onVideo) { this.onVideo = onVideo; }
    public boolean isInLantaRen() { return inLantaRen; }
    public void setInLantaRen(boolean inLantaRen) { this.inLantaRen = inLantaRen; }
    public boolean isH5User() { return h5User; }
    public void setH5User(boolean h5User) { this.h5User = h5User; }
    public boolean isMiniUser() { return miniUser; }
    public void setMiniUser(boolean miniUser) { this.miniUser = miniUser; }
    public boolean getMutualFriendTag() { return mutualFriendTag; }
    public void setMutualFriendTag(boolean mutualFriendTag) { this.mutualFriendTag = mutualFriendTag; }
    public int getShowState() { return showState; }
    public void setShowState(int showState) { this.showState = showState; }
    public String getShowText() { return showText; }
    public void setShowText(String showText) { this.showText = showText; }
    /**
     * Returns the list itself, so changes made through it alter this row.
     */
    public List<String> getNickNameColor() { return nickNameColor; }
    public void setNickNameColor(List<String> nickNameColor) { this.nickNameColor = nickNameColor; }
    public Boolean getSysMatchLabel() { return sysMatchLabel; }
    public void setSysMatchLabel(Boolean sysMatchLabel) { this.sysMatchLabel = sysMatchLabel; }
    public boolean getQuickMatchBonusLabel() { return quickMatchBonusLabel; }
    public void setQuickMatchBonusLabel(boolean quickMatchBonusLabel) { this.quickMatchBonusLabel = quickMatchBonusLabel; }
    public boolean isCpMemDayUser() { return cpMemDayUser; }
    public void setCpMemDayUser(boolean cpMemDayUser) { this.cpMemDayUser = cpMemDayUser; }
    public List<SessionBanner> getBannerList() { return bannerList; }
    public void setBannerList(List<SessionBanner> bannerList) { this.bannerList = bannerList; }
    /** Pinned to the top of the list ("pin" in sortMap). */
    public boolean pin() { return sortMap != null && Boolean.TRUE.equals(sortMap.get("pin")); }
    public SessionBannerBean.CpAnniversary getCpAnniversary() { return cpAnniversary; }
    public void setCpAnniversary(SessionBannerBean.CpAnniversary cpAnniversary) { this.cpAnniversary = cpAnniversary; }
}
