/*
 * Carries a game room's team details as a tree of beans. GameRoomInfo holds one DataBean. DataBean
 * holds a token string, one LeaderInfoBean, a list of MemberGroupBean, one TeamInfoBean, and a
 * tips string with an int style. Every class here only stores and returns values, with no checks,
 * and getters hand back the stored references themselves.
 */
package com.lannevel.poros.entity;

import java.util.List;

public class GameRoomInfo extends BaseModel {

    /**
     * data is null until setData is called. getData returns the stored DataBean itself, so changes
     * made through it change this model.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean's setters store each value as given. A part that was never set reads back as null,
     * or as 0 for tips_style.
     */
    public static class DataBean extends BaseBean {
        private String im_video_token;
        private LeaderInfoBean leader_info;
        /**
         * member_group keeps the list reference passed to setMember_group. getMember_group returns
         * that same list, which may be null.
         */
        private List<MemberGroupBean> member_group; //成员名单
        private TeamInfoBean team_info;
        private String tips;
        /**
         * tips_style is a plain int with no range check, and it is 0 when never set.
         */
        private int tips_style;

        public String getIm_video_token() {
            return im_video_token;
        }

        public LeaderInfoBean getLeader_info() {
            return leader_info;
        }

        public List<MemberGroupBean> getMember_group() {
            return member_group;
        }

        public TeamInfoBean getTeam_info() {
            return team_info;
        }

        public String getTips() {
            return tips;
        }

        public int getTips_style() {
            return tips_style;
        }

        public void setIm_video_token(String im_video_token) {
            this.im_video_token = im_video_token;
        }

        public void setLeader_info(LeaderInfoBean leader_info) {
            this.leader_info = leader_info;
        }

        public void setMember_group(List<MemberGroupBean> member_group) {
            this.member_group = member_group;
        }

        public void setTeam_info(TeamInfoBean team_info) {
            this.team_info = team_info;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTips_style(int tips_style) {
            this.tips_style = tips_style;
        }

        /**
         * LeaderInfoBean holds five strings. MemberGroupBean below has the same five plus
         * join_time, but the two classes share no code, so a change to one must be copied to the
         * other by hand.
         */
        public static class LeaderInfoBean extends BaseBean {
            private String avatar_url;
            private String game_nick_name;
            private String game_zone;
            private String nick_name;
            private String user_id;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getGame_nick_name() {
                return game_nick_name;
            }

            public String getGame_zone() {
                return game_zone;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public void setGame_nick_name(String game_nick_name) {
                this.game_nick_name = game_nick_name;
            }

            public void setGame_zone(String game_zone) {
                this.game_zone = game_zone;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        public static class MemberGroupBean extends BaseBean {
            private String avatar_url;
            private String game_nick_name;
            private String game_zone;
            /**
             * join_time is an int that defaults to 0. Nothing in this class gives it a unit or a
             * range.
             */
            private int join_time;
            private String nick_name;
            private String user_id;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getGame_nick_name() {
                return game_nick_name;
            }

            public String getGame_zone() {
                return game_zone;
            }

            public int getJoin_time() {
                return join_time;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public void setGame_nick_name(String game_nick_name) {
                this.game_nick_name = game_nick_name;
            }

            public void setGame_zone(String game_zone) {
                this.game_zone = game_zone;
            }

            public void setJoin_time(int join_time) {
                this.join_time = join_time;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * The Javadoc lists the field names with placeholder values. The booleans default to false
         * and members_total to 0 when never set.
         */
        public static class TeamInfoBean extends BaseBean {
            /**
             * _id : string
             * create_time : string
             * group_id : string
             * is_matching : true
             * is_public : true
             * leader_id : string
             * members_total : 0
             * team_deep_link : string
             * team_im_id : string
             * team_name : string
             */

            private String _id;
            /**
             * create_time is kept as a String and is never parsed here.
             */
            private String create_time;
            private String group_id;
            private boolean is_matching;
            private boolean is_public;
            private String leader_id;
            /**
             * members_total is set on its own. Nothing here keeps it equal to the size of
             * DataBean.member_group.
             */
            private int members_total;
            private String team_deep_link;
            private String team_im_id;
            private String team_name;

            public String getCreate_time() {
                return create_time;
            }

            public String getGroup_id() {
                return group_id;
            }

            public String getLeader_id() {
                return leader_id;
            }

            public int getMembers_total() {
                return members_total;
            }

            public String getTeam_deep_link() {
                return team_deep_link;
            }

            public String getTeam_im_id() {
                return team_im_id;
            }

            public String getTeam_name() {
                return team_name;
            }

            /**
             * get_id and set_id are the accessors for _id, and the leading underscore carries into
             * their names.
             */
            public String get_id() {
                return _id;
            }

            public boolean isIs_matching() {
                return is_matching;
            }

            public boolean isIs_public() {
                return is_public;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public void setIs_matching(boolean is_matching) {
                this.is_matching = is_matching;
            }

            public void setIs_public(boolean is_public) {
                this.is_public = is_public;
            }

            public void setLeader_id(String leader_id) {
                this.leader_id = leader_id;
            }

            public void setMembers_total(int members_total) {
                this.members_total = members_total;
            }

            public void setTeam_deep_link(String team_deep_link) {
                this.team_deep_link = team_deep_link;
            }

            public void setTeam_im_id(String team_im_id) {
                this.team_im_id = team_im_id;
            }

            public void setTeam_name(String team_name) {
                this.team_name = team_name;
            }

            public void set_id(String _id) {
                this._id = _id;
            }
        }
    }
}
