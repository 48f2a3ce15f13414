/*
 * Holds one user's card data for a video room, filled from JSON by Gson: a button label, rank
 * info, a relation level and a nested UserInfo with profile, couple and invitation details.
 * Callers read the outer object through its accessors and then reach into UserInfo, either through
 * getters or through its public fields. @SerializedName annotations tie the camelCase fields to
 * snake_case JSON keys, while the remaining fields carry the JSON key spelling as their own name.
 */
package com.lannevel.poros.entity;

import com.lannevel.porostwo.bean.AvatarFrameInfo;
import com.lannevel.porostwo.bean.CpOnlyInfo;
import com.lannevel.porostwo.bean.FamilyUserInfo;
import com.lannevel.porostwo.bean.UserCenterInfoV3;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VideoRoomUserInfo extends BaseBean {
    private String button_content;
    /**
     * Typed as the RankInfoBean nested in UserCenterInfoV3.UserInfo, not as the RankInfoBean
     * declared further down in this class, so the two types are not interchangeable here.
     */
    private UserCenterInfoV3.UserInfo.RankInfoBean rank_info;
    /**
     * A primitive, so it reads 0 when the key is absent from the JSON.
     */
    private int relation_level;
    private UserInfo user_info;

    public String getButton_content() {
        return this.button_content;
    }

    public UserCenterInfoV3.UserInfo.RankInfoBean getRank_info() {
        return this.rank_info;
    }

    public int getRelation_level() {
        return this.relation_level;
    }

    public UserInfo getUser_info() {
        return this.user_info;
    }

    public void setButton_content(String button_content) {
        this.button_content = button_content;
    }

    public void setRank_info(UserCenterInfoV3.UserInfo.RankInfoBean rank_info) {
        this.rank_info = rank_info;
    }

    public void setRelation_level(int relation_level) {
        this.relation_level = relation_level;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    /**
     * A plain holder with public fields and no accessors, read and written directly; gift_list
     * stays null unless the JSON supplies it.
     */
    public static class RankInfoBean {
        public String avatar_url;
        public int coins;
        public List<String> gift_list;
        public boolean is_guard;
        public String nick_name;
    }

    /**
     * Mixes two access styles: the annotated and public fields (bgEffectIsPag, bgEffectName,
     * gender, interestTags, invite flags, ios_label) are read directly, the private ones through
     * the accessors below.
     */
    public static class UserInfo {
        @SerializedName("avatar_frame_details")
        private AvatarFrameInfo avatarFrameInfo;
        private String avatar_url;
        @SerializedName("bg_effect_is_pag")
        public boolean bgEffectIsPag;
        @SerializedName("bg_effect_name")
        public String bgEffectName;
        private String couple_desc;
        /**
         * The JSON key and the accessors keep this exact spelling, so renaming the field alone
         * would stop it from being filled.
         */
        private FamilyUserInfo.CpBlindInfo cp_blind_box_progess;
        public int gender;
        private boolean has_cp_space;
        @SerializedName("interest_tags")
        public ArrayList<String> interestTags;
        @SerializedName("invite_join_group")
        public boolean inviteJoinGroup;
        @SerializedName("invite_join_union")
        public boolean inviteJoinUnion;
        public String ios_label;
        private boolean is_friend;
        private String nick_name;
        private CpOnlyInfo only_cp_info;
        /**
         * Has a setter but no getter; it is only read through isLeader.
         */
        private int target_user_role;
        /**
         * Defaults to 0 when absent, like gender and the other int fields.
         */
        private int user_charm;
        private String user_id;

        public AvatarFrameInfo getAvatarFrameInfo() {
            return avatarFrameInfo;
        }

        public String getAvatar_url() {
            return this.avatar_url;
        }

        public String getCouple_desc() {
            return this.couple_desc;
        }

        public FamilyUserInfo.CpBlindInfo getCp_blind_box_progess() {
            return this.cp_blind_box_progess;
        }

        public String getNick_name() {
            return this.nick_name;
        }

        public CpOnlyInfo getOnly_cp_info() {
            return this.only_cp_info;
        }

        public int getUser_charm() {
            return this.user_charm;
        }

        public String getUser_id() {
            return this.user_id;
        }

        public boolean isHas_cp_space() {
            return this.has_cp_space;
        }

        public boolean isIs_friend() {
            return this.is_friend;
        }

        /**
         * True only when target_user_role is exactly 180: a role of 180 gives true, while 0 (the
         * default when the key is missing) or any other value gives false.
         */
        public boolean isLeader() {
            return this.target_user_role == 180;
        }

        public void setAvatarFrameInfo(AvatarFrameInfo avatarFrameInfo) {
            this.avatarFrameInfo = avatarFrameInfo;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setCouple_desc(String couple_desc) {
            this.couple_desc = couple_desc;
        }

        public void setCp_blind_box_progess(FamilyUserInfo.CpBlindInfo cp_blind_box_progess) {
            this.cp_blind_box_progess = cp_blind_box_progess;
        }

        public void setIs_friend(boolean is_friend) {
            this.is_friend = is_friend;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setOnly_cp_info(CpOnlyInfo only_cp_info) {
            this.only_cp_info = only_cp_info;
        }

        public void setTarget_user_role(int target_user_role) {
            this.target_user_role = target_user_role;
        }

        public void setUser_charm(int user_charm) {
            this.user_charm = user_charm;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
