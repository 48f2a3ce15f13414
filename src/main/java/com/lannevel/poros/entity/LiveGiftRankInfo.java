/*
 * Holds a gift leaderboard response: a list of ranked entries plus the current user's own entry,
 * each read and written through plain getters and setters. It extends BaseBean.
 */
package com.lannevel.poros.entity;

import java.util.List;

public class LiveGiftRankInfo extends BaseBean {

    public List<RankInfo> getRank_list() {
        return rank_list;
    }

    public void setRank_list(List<RankInfo> rank_list) {
        this.rank_list = rank_list;
    }

    /**
     * Kept in the order it was set; nothing here sorts it by coins.
     */
    private List<RankInfo> rank_list;

    public SelfRankInfo getSelf_rank_info() {
        return this.self_rank_info;
    }


    public void setSelf_rank_info(SelfRankInfo self_rank_info) {
        this.self_rank_info = self_rank_info;
    }

    /**
     * Separate from rank_list because it carries the numeric rank, which RankInfo entries do not
     * have.
     */
    private SelfRankInfo self_rank_info;


    /**
     * A non-static inner class, so creating an instance needs an enclosing LiveGiftRankInfo. It
     * holds the gift list but no rank number.
     */
    public class RankInfo {
        //用户头像地址    String
        private String avatar_url;
        //虚拟币数量  float
        private float coins;
        //礼物列表 String array
        private List<String> gift_list;
        //用户昵称    String
        private String nick_name;

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public float getCoins() {
            return coins;
        }

        public void setCoins(float coins) {
            this.coins = coins;
        }

        public List<String> getGift_list() {
            return gift_list;
        }

        public void setGift_list(List<String> gift_list) {
            this.gift_list = gift_list;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }

    /**
     * Also a non-static inner class. Unlike RankInfo it carries a rank and no gift list.
     */
    public class SelfRankInfo {
        //用户头像地址    String
        private String avatar_url;
        //虚拟币数量  float
        private float coins;
        //用户昵称    String
        private String nick_name;
        //当前用户排名  int
        private int rank;

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public float getCoins() {
            return coins;
        }

        public void setCoins(float coins) {
            this.coins = coins;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }

}
