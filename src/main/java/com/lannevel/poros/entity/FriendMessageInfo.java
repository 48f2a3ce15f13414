/*
 * Holds the data for one list entry and gives it two kinds of equality. equals treats two entries
 * as the same when StringUtils.equals accepts their item_type pair and any one of user_id,
 * family_id or id matches. hashCode uses item_type alone, which keeps it consistent with equals.
 * equalsAll compares nearly every field, including the nested FamilyNewestMsg through that class's
 * own equals, so it can tell whether an entry with the same identity has different content.
 * getShareId prefers family_id over user_id, and the other methods store or return field values.
 */
package com.lannevel.poros.entity;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * Several fields are public and can be written without a setter, so equals and equalsAll see
 * whatever value was stored last, whichever way it was written.
 */
public class FriendMessageInfo implements Serializable {

    /**
     * user_role has no accessor and is read and written directly. It defaults to 0 and is compared
     * in equalsAll.
     */
    public int user_role = 0;
    /**
     * chat_free and localHasShare are the two fields that equalsAll leaves out, so a change to
     * chat_free alone never makes equalsAll return false.
     */
    public boolean chat_free = false; // 是否用户可以免费发消息给该用户
    /**
     * is_online is public but also has isIs_online and setIs_online, and both ways reach the same
     * field.
     */
    public boolean is_online;
    public String account_id;
    public int has_at = 0; // 是否包含@消息
    /**
     * This field is separate from unread_msg_cnt below. Each has its own getter and setter, and
     * equalsAll compares both, so updating only one of them still counts as a change.
     */
    private int unread_msg_count;

    private String relation_tags; //I/O  用户间的关系标签
    private String cp_tag; //I/O  用户间的CP关系标签
    private boolean is_in_cp_pk_room;//I  该用户是否在CPPK房间，True表示在CPPK房间
    /**
     * equals needs the two item_type values to pass StringUtils.equals before it compares any id.
     * This field is also part of hashCode.
     */
    private String item_type; //I/O 会话列表的用户类型
    private String title; //I 会话列表主用户名称
    private String sub_title; //I 会话列表副用户名称
    private String icon; //I 会话列表用户头像地址
    /**
     * family_id is the second id that equals tries. getShareId returns it first whenever it is
     * non-null and non-empty.
     */
    private String family_id; //I 用户所在家族的ID
    private boolean is_friend; //I该用户是否是自己的好友
    private String family_name; //I 用户所在家族的名称
    private String union_id, union_name; //I 用户所在公会的ID 公会的名字
    private String nick_name; //I 用户昵称
    private String cover_image; //I 会话列表的用户封面图
    private String im_room_id; //I 用户所在的房间id

    private String common_city_hint;
    private String common_city_str;
    private String common_city_type;

    /**
     * equalsAll compares this field through FamilyNewestMsg.equals, so two entries whose latest
     * messages differ only in msg_timestamp are not equal under equalsAll. null on both sides
     * counts as equal.
     */
    private FamilyNewestMsg newest_msg; //I 会话列表的最新消息

    /**
     * select is a boxed Boolean, so it can hold null. equalsAll compares it with Objects.equals,
     * where null matches null but null against false does not match.
     */
    public Boolean select = false;
    public boolean mutual_friend_tag = false;
    public int user_charm = 0; // 用户当前魅力等级

    /**
     * id is the last id that equals tries, after user_id and family_id. name plays no part in
     * equals but is compared in equalsAll.
     */
    private String id, name;
    /**
     * gender has a getter but no setter in this class. equalsAll compares it as an int.
     */
    private int gender;
    public int user_level = 0; // 经验等级
    public String age;
    private String face_url;
    /**
     * user_id is the first id that equals tries. getShareId falls back to it when family_id is
     * null or empty.
     */
    private String user_id; //I/O 用户ID
    private int client;
    private boolean is_in_video_gang;//I 该用户是否在视频聊天中
    private boolean is_in_private_room;//I 是否在私密房
    private boolean is_in_pk_room;//I 是否在PK房
    private boolean is_free;//I 是否免费用户
    private boolean is_in_voice_room;//I 是否在语音房
    private boolean is_on_mic;//I 是否在麦位上
    private boolean is_on_video;//I 是否在视频麦位上
    private boolean guard_tag; //I/O 用户间的守护关系标签
    /**
     * localHasShare is not part of equals or equalsAll, so changing it never makes two entries
     * compare unequal.
     */
    public boolean localHasShare = false;
    /**
     * equalsAll compares obj with Objects.equals, so the result depends on the equals of whatever
     * object is stored here. The default is null.
     */
    public Object obj = null;

    private String role_tags;
    private String other_tags;

    private String game_zone; //I/O 该用户的游戏(频道)的分区
    private String game; //I/O 该用户的游戏(频道)的名字

    /**
     * newest_msg_time is stored apart from newest_msg.msg_timestamp. Nothing here keeps the two in
     * step, and equalsAll checks each one separately.
     */
    private long newest_msg_time; //I 最新消息的发送时间

    private String newest_msg_id; //I/O 最新消息的id
    private String newest_msg_body;

    private String newest_msg_user_id;

    private String guild_name;

    /**
     * temp_remain_time and curr_temp_friend_remain_time are separate longs with their own
     * accessors. Both count in equalsAll.
     */
    private long temp_remain_time;
    private long curr_temp_friend_remain_time;
    private String earliest_msg_id;

    private boolean expire_list_red_dot; //到期好友列表红点显示   true显示红点    false不显示
    /**
     * pin_priority is an int with no range check. Any value is stored and compared as it is.
     */
    private int pin_priority; //置顶优先级

    private int unread_msg_cnt; //I/O 未读消息个数

    private int rtc_plat;
    private String avatar_url;
    private boolean ghat;

    public String getRelation_tags() {
        return relation_tags;
    }

    public void setRelation_tags(String relation_tags) {
        this.relation_tags = relation_tags;
    }

    public String getCp_tag() {
        return cp_tag;
    }

    public void setCp_tag(String cp_tag) {
        this.cp_tag = cp_tag;
    }

    public String getNewest_msg_user_id() {
        return newest_msg_user_id;
    }

    public void setNewest_msg_user_id(String newest_msg_user_id) {
        this.newest_msg_user_id = newest_msg_user_id;
    }

    public String getEarliest_msg_id() {
        return earliest_msg_id;
    }

    public void setEarliest_msg_id(String earliest_msg_id) {
        this.earliest_msg_id = earliest_msg_id;
    }

    public long getCurr_temp_friend_remain_time() {
        return curr_temp_friend_remain_time;
    }

    public void setCurr_temp_friend_remain_time(long curr_temp_friend_remain_time) {
        this.curr_temp_friend_remain_time = curr_temp_friend_remain_time;
    }

    public long getTemp_remain_time() {
        return temp_remain_time;
    }

    public void setTemp_remain_time(long temp_remain_time) {
        this.temp_remain_time = temp_remain_time;
    }

    public boolean isExpire_list_red_dot() {
        return expire_list_red_dot;
    }

    public void setExpire_list_red_dot(boolean expire_list_red_dot) {
        this.expire_list_red_dot = expire_list_red_dot;
    }

    public String getOther_tags() {
        return other_tags;
    }

    public void setOther_tags(String other_tags) {
        this.other_tags = other_tags;
    }

    /**
     * FamilyNewestMsg has five public fields and no accessors. Its only method is equals, which
     * the outer equalsAll relies on when it compares newest_msg.
     */
    public static class FamilyNewestMsg implements Serializable {

        public String msg_id;
        public String msg_body;
        public long msg_timestamp;
        public String from_account;
        public String from_nick;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The getClass test means an instance of a subclass is never equal to a
            // FamilyNewestMsg.
            if (o == null || getClass() != o.getClass()) return false;
            FamilyNewestMsg familyNewestMsg = (FamilyNewestMsg) o;
            // All five fields must agree. msg_timestamp is compared numerically and the strings
            // with Objects.equals, so null matches only null. Example: two messages with msg_id
            // "m1" and equal other fields, but msg_body null on one side and "" on the other, are
            // not equal.
            return msg_timestamp == familyNewestMsg.msg_timestamp && Objects.equals(msg_id, familyNewestMsg.msg_id) && Objects.equals(msg_body, familyNewestMsg.msg_body) && Objects.equals(from_account, familyNewestMsg.from_account) && Objects.equals(from_nick, familyNewestMsg.from_nick);
        }
    }

    /**
     * Row identity. The item_type pair must pass StringUtils.equals; after that, a match on
     * user_id, family_id or id, tried in that order, is enough. Example: same item_type, user_id
     * null on both, family_id "f1" on both gives true at the family_id check. If all three are
     * null on both sides, the result is false unless both are the same instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so an instance of a subclass never equals a
        // FriendMessageInfo, even when the ids match.
        if (o == null || getClass() != o.getClass()) return false;
        FriendMessageInfo familyMsgBean = (FriendMessageInfo) o;

        // When StringUtils.equals rejects the item_type pair, the result is false whatever the ids
        // are.
        if (StringUtils.equals(item_type, familyMsgBean.item_type)) {

            // Only this side is null-checked. The other side's value goes to StringUtils.equals as
            // it is.
            if (user_id != null && StringUtils.equals(user_id, familyMsgBean.user_id)) {
                return true;
            }

            // A mismatch in an earlier id does not stop a later check. Example: with the same
            // item_type, user_id "u1" against "u2" and family_id "f1" on both sides, this line
            // returns true.
            if (family_id != null && StringUtils.equals(family_id, familyMsgBean.family_id)) {
                return true;
            }

            // id is tried only after both user_id and family_id have failed to match.
            if (id != null && StringUtils.equals(id, familyMsgBean.id)) {
                return true;
            }
        }

        // The result is false when the item_type pair is rejected or no id pair matched. Example:
        // user_id "u1" against "u2", with family_id and id null on this side, ends here.
        return false;
    }

    /**
     * equalsAll checks content rather than identity. Two entries that equals accepts through one
     * id can still differ here in any other field. It uses the same reflexive and getClass checks
     * as equals, then requires every field except chat_free and localHasShare to match.
     */
    public boolean equalsAll(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FriendMessageInfo familyMsgBean = (FriendMessageInfo) o;
        // Primitive fields are compared first and object fields after them with Objects.equals,
        // and && stops at the first mismatch. When a field is added to the class, it is compared
        // here only if it is added to this chain.
        return unread_msg_cnt == familyMsgBean.unread_msg_cnt &&
                newest_msg_time == familyMsgBean.newest_msg_time &&
                pin_priority == familyMsgBean.pin_priority &&
                is_free == familyMsgBean.is_free &&
                is_in_cp_pk_room == familyMsgBean.is_in_cp_pk_room &&
                is_in_video_gang == familyMsgBean.is_in_video_gang &&
                is_friend == familyMsgBean.is_friend &&
                is_online == familyMsgBean.is_online &&
                user_role == familyMsgBean.user_role &&
                is_on_mic == familyMsgBean.is_on_mic &&
                is_on_video == familyMsgBean.is_on_video &&
                guard_tag == familyMsgBean.guard_tag &&
                ghat == familyMsgBean.ghat &&
                is_in_private_room == familyMsgBean.is_in_private_room &&
                is_in_pk_room == familyMsgBean.is_in_pk_room &&
                is_in_voice_room == familyMsgBean.is_in_voice_room &&
                client == familyMsgBean.client &&
                temp_remain_time == familyMsgBean.temp_remain_time &&
                curr_temp_friend_remain_time == familyMsgBean.curr_temp_friend_remain_time &&
                expire_list_red_dot == familyMsgBean.expire_list_red_dot &&
                rtc_plat == familyMsgBean.rtc_plat &&
                has_at == familyMsgBean.has_at &&
                unread_msg_count == familyMsgBean.unread_msg_count &&
                mutual_friend_tag == familyMsgBean.mutual_friend_tag &&
                user_charm == familyMsgBean.user_charm &&
                user_level == familyMsgBean.user_level &&
                gender == familyMsgBean.gender &&
                Objects.equals(earliest_msg_id, familyMsgBean.earliest_msg_id) &&
                Objects.equals(newest_msg_id, familyMsgBean.newest_msg_id) &&
                Objects.equals(user_id, familyMsgBean.user_id) &&
                Objects.equals(nick_name, familyMsgBean.nick_name) &&
                Objects.equals(newest_msg_body, familyMsgBean.newest_msg_body) &&
                Objects.equals(avatar_url, familyMsgBean.avatar_url) &&
                Objects.equals(role_tags, familyMsgBean.role_tags) &&
                Objects.equals(other_tags, familyMsgBean.other_tags) &&
                Objects.equals(game_zone, familyMsgBean.game_zone) &&
                Objects.equals(game, familyMsgBean.game) &&
                Objects.equals(newest_msg_user_id, familyMsgBean.newest_msg_user_id) &&
                Objects.equals(guild_name, familyMsgBean.guild_name) &&
                Objects.equals(relation_tags, familyMsgBean.relation_tags) &&
                Objects.equals(cp_tag, familyMsgBean.cp_tag) &&
                Objects.equals(item_type, familyMsgBean.item_type) &&
                Objects.equals(title, familyMsgBean.title) &&
                Objects.equals(sub_title, familyMsgBean.sub_title) &&
                Objects.equals(icon, familyMsgBean.icon) &&
                Objects.equals(family_id, familyMsgBean.family_id) &&
                Objects.equals(family_name, familyMsgBean.family_name) &&
                Objects.equals(union_id, familyMsgBean.union_id) &&
                Objects.equals(union_name, familyMsgBean.union_name) &&
                Objects.equals(cover_image, familyMsgBean.cover_image) &&
                Objects.equals(im_room_id, familyMsgBean.im_room_id) &&
                Objects.equals(common_city_hint, familyMsgBean.common_city_hint) &&
                Objects.equals(common_city_str, familyMsgBean.common_city_str) &&
                Objects.equals(common_city_type, familyMsgBean.common_city_type) &&
                Objects.equals(newest_msg, familyMsgBean.newest_msg) &&
                Objects.equals(select, familyMsgBean.select) &&
                Objects.equals(account_id, familyMsgBean.account_id) &&
                Objects.equals(age, familyMsgBean.age) &&
                Objects.equals(obj, familyMsgBean.obj) &&
                Objects.equals(id, familyMsgBean.id) &&
                Objects.equals(name, familyMsgBean.name) &&
                Objects.equals(face_url, familyMsgBean.face_url);
    }

    /**
     * Hashes item_type only, the one field every equal pair shares. Any change to equals needs this
     * kept in step, so that equal entries produce equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(item_type);
    }


    /**
     * A new instance keeps the declared defaults, with select false and the ids null. Two fresh
     * instances are therefore equal under equalsAll, but not under equals, because no id is set.
     */
    public FriendMessageInfo() {
    }

    /**
     * getShareId picks a single id, preferring family_id over user_id.
     */
    public String getShareId() {
        // An empty family_id is skipped as well as a null one. Example: with family_id "" and
        // user_id "u7", the result is "u7". With family_id "f1", the result is "f1" whatever
        // user_id holds.
        if (family_id != null && !family_id.isEmpty()) {
            return family_id;
        }

        // The result can be null when family_id is null or empty and user_id is null.
        return user_id;
    }

    public String getCommon_city_hint() {
        return common_city_hint;
    }

    public void setCommon_city_hint(String common_city_hint) {
        this.common_city_hint = common_city_hint;
    }

    public String getCommon_city_str() {
        return common_city_str;
    }

    public void setCommon_city_str(String common_city_str) {
        this.common_city_str = common_city_str;
    }

    public String getCommon_city_type() {
        return common_city_type;
    }

    public void setCommon_city_type(String common_city_type) {
        this.common_city_type = common_city_type;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFace_url() {
        return face_url;
    }

    public void setFace_url(String face_url) {
        this.face_url = face_url;
    }

    public String getRole_tags() {
        return role_tags;
    }

    public void setRole_tags(String role_tags) {
        this.role_tags = role_tags;
    }

    public int getGender() {
        return gender;
    }

    public int getClient() {
        return client;
    }

    public void setClient(int client) {
        this.client = client;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getGame_zone() {
        return game_zone;
    }

    public void setGame_zone(String game_zone) {
        this.game_zone = game_zone;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getNewest_msg_id() {
        return newest_msg_id;
    }

    public void setNewest_msg_id(String newest_msg_id) {
        this.newest_msg_id = newest_msg_id;
    }

    public int getRtc_plat() {
        return rtc_plat;
    }

    public void setRtc_plat(int rtc_plat) {
        this.rtc_plat = rtc_plat;
    }

    public int getPin_priority() {
        return pin_priority;
    }

    public void setPin_priority(int pin_priority) {
        this.pin_priority = pin_priority;
    }

    public int getUnread_msg_cnt() {
        return unread_msg_cnt;
    }

    public void setUnread_msg_cnt(int unread_msg_cnt) {
        this.unread_msg_cnt = unread_msg_cnt;
    }

    public int getUnread_msg_count() {
        return unread_msg_count;
    }

    public void setUnread_msg_count(int unread_msg_count) {
        this.unread_msg_count = unread_msg_count;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getUnion_id() {
        return union_id;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }

    public String getUnion_name() {
        return union_name;
    }

    public void setUnion_name(String union_name) {
        this.union_name = union_name;
    }


    public String getFamily_name() {
        return family_name;
    }

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }


    public FamilyNewestMsg getNewest_msg() {
        return newest_msg;
    }

    /**
     * The reference passed in is stored as it is, so later changes to that FamilyNewestMsg show up
     * in equalsAll.
     */
    public void setNewest_msg(FamilyNewestMsg newestMsg) {
        this.newest_msg = newestMsg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getNewest_msg_time() {
        return newest_msg_time;
    }

    public void setNewest_msg_time(long newest_msg_time) {
        this.newest_msg_time = newest_msg_time;
    }

    public boolean isIs_friend() {
        return is_friend;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public String getGuild_name() {
        return guild_name;
    }

    public void setGuild_name(String guild_name) {
        this.guild_name = guild_name;
    }

    public boolean isGhat() {
        return ghat;
    }

    public void setGhat(boolean ghat) {
        this.ghat = ghat;
    }

    public boolean isIs_free() {
        return is_free;
    }

    public void setIs_free(boolean is_free) {
        this.is_free = is_free;
    }

    public boolean isIs_in_video_gang() {
        return is_in_video_gang;
    }

    public void setIs_in_video_gang(boolean is_in_video_gang) {
        this.is_in_video_gang = is_in_video_gang;
    }

    public boolean isIs_on_mic() {
        return is_on_mic;
    }

    public void setIs_on_mic(boolean is_on_mic) {
        this.is_on_mic = is_on_mic;
    }

    public boolean isGuard_tag() {
        return guard_tag;
    }

    public void setGuard_tag(boolean guard_tag) {
        this.guard_tag = guard_tag;
    }

    public String getIm_room_id() {
        return im_room_id;
    }

    public void setIm_room_id(String im_room_id) {
        this.im_room_id = im_room_id;
    }

    public boolean isIs_online() {
        return is_online;
    }
    public boolean isIs_in_cp_pk_room() {
        return is_in_cp_pk_room;
    }

    public void setIs_online(boolean is_online) {
        this.is_online = is_online;
    }

    public boolean isIs_in_voice_room() {
        return is_in_voice_room;
    }

    public boolean isIs_in_pk_room() {
        return is_in_pk_room;
    }

    public void setIs_in_pk_room(boolean is_in_pk_room) {
        this.is_in_pk_room = is_in_pk_room;
    }

    public boolean isIs_in_private_room() {
        return is_in_private_room;
    }

    public void setIs_in_private_room(boolean is_in_private_room) {
        this.is_in_private_room = is_in_private_room;
    }

    public void setIs_in_voice_room(boolean is_in_voice_room) {
        this.is_in_voice_room = is_in_voice_room;
    }

    public boolean isIs_on_video() {
        return is_on_video;
    }

    public void setIs_on_video(boolean is_on_video) {
        this.is_on_video = is_on_video;
    }

    public void setIs_in_cp_pk_room(boolean is_in_cp_pk_room) {
        this.is_in_cp_pk_room = is_in_cp_pk_room;
    }

    public void setNewest_msg_body(String newest_msg_body) {
        this.newest_msg_body = newest_msg_body;
    }

    public String getNewest_msg_body() {
        return newest_msg_body;
    }

}
