/*
 * Holds the personal home page response: a status code, a message, the user data, three per-game
 * option tables and a static game bean, all as plain fields with trivial getters and setters that
 * Gson fills by matching JSON keys to field names. Data wraps UserInfo, which carries profile
 * flags, CP sub-objects and two parallel game structures. GameInfoBean stores integer keys per
 * game, and GameInfoStaticBean stores maps from those keys to display strings, so a reader takes a
 * key from one and looks it up in the other. No method here validates, copies or defaults a value,
 * so any key missing from the JSON leaves its field null, false or 0.
 */
package com.lannevel.poros.entity;

import com.lannevel.porostwo.bean.AnnounceCpInfo;
import com.lannevel.porostwo.bean.CpOnlyInfo;
import com.lannevel.porostwo.bean.FamilyUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * 我的个人主页的用户信息 + 游戏信息
 */
@Deprecated
public class UserCenterInfo {

    /**
     * Stays 0 when the JSON omits it, so a real code of 0 cannot be told apart from a missing one.
     */
    private int code;
    private String msg;
    /**
     * May be null. Read it before calling getUser_info, since nothing here builds an empty Data.
     */
    private Data data;
    /**
     * The three per-game tables share one shape: an icon string plus area, platform and rank lists
     * of string maps. They are independent fields, so any one can be null while the others are
     * filled.
     */
    private HPJYDATA hpjydata;
    private LOLMDATA lolmdata;
    private WZRYDATA wzrydata;
    /**
     * Its type is declared elsewhere. No other field or method in this class reads or sets it
     * apart from its own getter and setter.
     */
    private SettingEditGameBean staticGameBean;


    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public HPJYDATA getHpjydata() {
        return hpjydata;
    }

    public LOLMDATA getLolmdata() {
        return lolmdata;
    }

    public String getMsg() {
        return msg;
    }

    public SettingEditGameBean getStaticGameBean() {
        return staticGameBean;
    }

    public WZRYDATA getWzrydata() {
        return wzrydata;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setHpjydata(HPJYDATA hpjydata) {
        this.hpjydata = hpjydata;
    }

    public void setLolmdata(LOLMDATA lolmdata) {
        this.lolmdata = lolmdata;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStaticGameBean(SettingEditGameBean staticGameBean) {
        this.staticGameBean = staticGameBean;
    }

    public void setWzrydata(WZRYDATA wzrydata) {
        this.wzrydata = wzrydata;
    }

    /**
     * Only wraps user_info, so reaching a profile takes two null checks: getData() and then
     * getUser_info().
     */
    public static class Data {
        private UserInfo user_info;

        public UserInfo getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfo user_info) {
            this.user_info = user_info;
        }

        public static class UserInfo {

            private List<String> games;
            private String gender;
            private boolean is_in_voice_room;// 他人房间中
            private String age;
            private String nick_name;
            private String avatar_url;
            private String room_id;
            private String im_room_id;
            private int user_level;
            private int user_charm;
            private boolean is_block;
            private boolean show_block_btn;
            private String voice_intro;
            /**
             * A plain int with no range check, so any value the JSON sends is kept, and an absent
             * key reads 0.
             */
            private int client;// Android/iPhone/IPad
            private String cover_img;// 头图或背景图
            /**
             * The spelling of this name is the JSON key, so it must stay exactly as written or the
             * value stops being filled.
             */
            private FamilyUserInfo.CpBlindInfo cp_blind_box_progess;//  CP配对贴片的信息
            private String couple_desc;//CP宣言
            private boolean is_on_mic;//是在麦上
            private boolean new_relation_free_chat; // 亲密度语音免费
            private boolean match_control;// 匹配控制开关
            /**
             * The only renamed field in the class. Its JSON key differs from the Java name. It is
             * public and has no accessor, so callers read it directly.
             */
            @SerializedName("bg_effect_name")
            public String bgEffectName;//资料卡特效
            private AnnounceCpInfo announce_cp;//公告牌

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            /**
             * Declared after its accessors. Field order does not affect Java or Gson's name
             * matching, so this placement is harmless.
             */
            private String user_id;

            public GameInfoStaticBean getGame_info_static() {
                return game_info_static;
            }

            public void setGame_info_static(GameInfoStaticBean game_info_static) {
                this.game_info_static = game_info_static;
            }

            /**
             * Pairs with game_info. That field holds the keys and this one holds the maps that
             * turn those keys into names, and either can be null on its own.
             */
            private GameInfoStaticBean game_info_static;


            public GameInfoBean getGame_info() {
                return game_info;
            }

            public void setGame_info(GameInfoBean game_info) {
                this.game_info = game_info;
            }

            private GameInfoBean game_info;

            public CpOnlyInfo getOnly_cp_info() {
                return only_cp_info;
            }

            public void setOnly_cp_info(CpOnlyInfo only_cp_info) {
                this.only_cp_info = only_cp_info;
            }

            /**
             * Shares its type with other beans in a separate package, so changes to CpOnlyInfo
             * reach this field as well.
             */
            private CpOnlyInfo only_cp_info;//CP嘉年华的数据

            private RankInfoBean rank_info; // 周榜信息
            /**
             * Has a getter but no setter, so only deserialization or code inside this class can
             * make it true.
             */
            private boolean has_cp_space;// 是否存在cp空间

            public RankInfoBean getRank_info() {
                return rank_info;
            }

            public void setRank_info(RankInfoBean rank_info) {
                this.rank_info = rank_info;
            }

            /**
             * Returns the stored list itself, so a caller that edits it changes this object's
             * state. The result is null if the key was absent.
             */
            public List<String> getGames() {
                return games;
            }

            public void setGames(List<String> games) {
                this.games = games;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            /**
             * Kept as a String, so a caller that needs a number must parse it and handle text that
             * is not numeric.
             */
            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public String getIm_room_id() {
                return im_room_id;
            }

            public void setIm_room_id(String im_room_id) {
                this.im_room_id = im_room_id;
            }

            public int getUser_level() {
                return user_level;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }

            public int getUser_charm() {
                return user_charm;
            }

            public void setUser_charm(int user_charm) {
                this.user_charm = user_charm;
            }

            public String getVoice_intro() {
                return voice_intro;
            }

            public void setVoice_intro(String voice_intro) {
                this.voice_intro = voice_intro;
            }

            public int getClient() {
                return client;
            }

            public void setClient(int client) {
                this.client = client;
            }

            public String getCover_img() {
                return cover_img;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

            public FamilyUserInfo.CpBlindInfo getCp_blind_box_progess() {
                return cp_blind_box_progess;
            }

            public void setCp_blind_box_progess(FamilyUserInfo.CpBlindInfo cp_blind_box_progess) {
                this.cp_blind_box_progess = cp_blind_box_progess;
            }

            public boolean isIs_in_voice_room() {
                return is_in_voice_room;
            }

            public void setIs_in_voice_room(boolean is_in_voice_room) {
                this.is_in_voice_room = is_in_voice_room;
            }

            public boolean isIs_on_mic() {
                return is_on_mic;
            }

            public void setIs_on_mic(boolean is_on_mic) {
                this.is_on_mic = is_on_mic;
            }

            public boolean isHas_cp_space() {
                return has_cp_space;
            }

            public void setIs_block(boolean is_block) {
                this.is_block = is_block;
            }

            public boolean isIs_block() {
                return is_block;
            }

            public void setShow_block_btn(boolean show_block_btn) {
                this.show_block_btn = show_block_btn;
            }

            public boolean isShow_block_btn() {
                return show_block_btn;
            }


            public boolean isNew_relation_free_chat() {
                return new_relation_free_chat;
            }

            public void setNew_relation_free_chat(boolean new_relation_free_chat) {
                this.new_relation_free_chat = new_relation_free_chat;
            }

            public boolean isMatch_control() {
                return match_control;
            }

            public void setMatch_control(boolean match_control) {
                this.match_control = match_control;
            }

            public AnnounceCpInfo getAnnounce_cp() {
                return announce_cp;
            }

            public void setAnnounce_cp(AnnounceCpInfo announce_cp) {
                this.announce_cp = announce_cp;
            }

            public String getCouple_desc() {
                return couple_desc;
            }

            public void setCouple_desc(String couple_desc) {
                this.couple_desc = couple_desc;
            }

            /**
             * Holds, for each of lolm, wzry and hpjy, lists of integer keys, plus `other` for
             * games without such keys. Each key is a lookup into the matching StaticRankGameBean
             * in GameInfoStaticBean.
             */
            public static class GameInfoBean {

                private RankGameBean lolm;

                private RankGameBean wzry;

                private RankGameBean hpjy;

                /**
                 * Same element type as GameInfoStaticBean.other, so both lists can be handled by
                 * the same code.
                 */
                private List<NormalGame> other; //普通游戏类型

                public List<NormalGame> getOther() {
                    return other;
                }

                public void setOther(List<NormalGame> other) {
                    this.other = other;
                }


                public RankGameBean getLolm() {
                    return lolm;
                }

                public void setLolm(RankGameBean lolm) {
                    this.lolm = lolm;
                }

                public RankGameBean getWzry() {
                    return wzry;
                }

                public void setWzry(RankGameBean wzry) {
                    this.wzry = wzry;
                }

                public RankGameBean getHpjy() {
                    return hpjy;
                }

                public void setHpjy(RankGameBean hpjy) {
                    this.hpjy = hpjy;
                }

                /**
                 * Holds int-key to display-name maps. There are no setters, and the getters hand
                 * back each map itself, so a key from RankGameBean looks up its display name.
                 */
                public static class StaticRankGameBean {

                    /**
                     * Lookup follows Map.get. If a RankGameBean rank list holds [3] and this map
                     * has key 3, getRank().get(3) returns its name. If the map lacks 3, or the map
                     * itself is null, the caller gets null or a NullPointerException instead.
                     */
                    private Map<Integer,String> rank;      //map对用户 [int_key]  "玩法段位名称"

                    private Map<Integer,String> zone;      //map对用户 [int_key]  "分区"

                    private Map<Integer,String> platform;   //map对用户 [int_key]  "平台"

                    /**
                     * Returns the stored map, or null when rank was never filled.
                     */
                    public Map<Integer,String> getRank() {
                        return rank;
                    }

                    /**
                     * Same rules as getRank, for zone.
                     */
                    public Map<Integer,String> getZone() {
                        return zone;
                    }

                    /**
                     * Same rules as getRank, for platform.
                     */
                    public Map<Integer,String> getPlatform() {
                        return platform;
                    }
                }

                /**
                 * There are no setters, so these lists stay null unless the fields are written
                 * directly. The getters hand back the stored list itself, not a copy.
                 */
                public static class RankGameBean {
                    /**
                     * Gson reads JSON numbers here as Integer, so a list like [1, 4] gives keys 1
                     * and 4 to look up in StaticRankGameBean.rank.
                     */
                    private List<Integer> rank;

                    /**
                     * Keys into StaticRankGameBean.zone, resolved the same way as rank.
                     */
                    private List<Integer> zone;

                    /**
                     * Keys into StaticRankGameBean.platform, resolved the same way as rank.
                     */
                    private List<Integer> platform;

                    public List<Integer> getRank() {
                        return rank;
                    }

                    public List<Integer> getZone() {
                        return zone;
                    }

                    public List<Integer> getPlatform() {
                        return platform;
                    }

                }


            }

            /**
             * Mirrors GameInfoBean field for field, with maps in place of key lists. lolm here
             * resolves the keys in GameInfoBean.lolm, and likewise for wzry and hpjy.
             */
            public static class GameInfoStaticBean {


                private GameInfoBean.StaticRankGameBean lolm;

                private GameInfoBean.StaticRankGameBean wzry;

                private GameInfoBean.StaticRankGameBean hpjy;

                /**
                 * Same element type as GameInfoBean.other. No key-to-name step applies to it.
                 */
                private List<NormalGame> other; //普通游戏类型


                public List<NormalGame> getOther() {
                    return other;
                }

                public void setOther(List<NormalGame> other) {
                    this.other = other;
                }


                public GameInfoBean.StaticRankGameBean getLolm() {
                    return lolm;
                }

                public void setLolm(GameInfoBean.StaticRankGameBean lolm) {
                    this.lolm = lolm;
                }

                public GameInfoBean.StaticRankGameBean getWzry() {
                    return wzry;
                }

                public void setWzry(GameInfoBean.StaticRankGameBean wzry) {
                    this.wzry = wzry;
                }

                public GameInfoBean.StaticRankGameBean getHpjy() {
                    return hpjy;
                }

                public void setHpjy(GameInfoBean.StaticRankGameBean hpjy) {
                    this.hpjy = hpjy;
                }


            }

            /**
             * Public fields with no accessors, so they are read and written directly. coins reads
             * 0 and is_guard reads false when absent, and gift_list stays null rather than empty.
             */
            public static class RankInfoBean {
                public boolean is_guard;
                public int coins;
                public List<String> gift_list;
                public String avatar_url;
                public String nick_name;
            }
        }
    }



    /**
     * Each list entry is a map from String to String. Unlike StaticRankGameBean, the keys here are
     * strings, so integer keys from RankGameBean cannot be used against these maps without
     * conversion.
     */
    public static class LOLMDATA {

        private String icon;
        /**
         * Declared as ArrayList rather than List, so Gson builds an ArrayList here, and a setter
         * call needs that concrete type.
         */
        private ArrayList<Map<String, String>> lolm_area_list;
        private ArrayList<Map<String, String>> lolm_platform_list;
        private ArrayList<Map<String, String>> lolm_rank_list;

        public String getIcon() {
            return icon;
        }

        public ArrayList<Map<String, String>> getLolm_area_list() {
            return lolm_area_list;
        }

        public ArrayList<Map<String, String>> getLolm_platform_list() {
            return lolm_platform_list;
        }

        public ArrayList<Map<String, String>> getLolm_rank_list() {
            return lolm_rank_list;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * Stores the given list reference without copying, so a caller that later edits its list
         * changes this object too.
         */
        public void setLolm_area_list(ArrayList<Map<String, String>> lolm_area_list) {
            this.lolm_area_list = lolm_area_list;
        }

        public void setLolm_platform_list(ArrayList<Map<String, String>> lolm_platform_list) {
            this.lolm_platform_list = lolm_platform_list;
        }

        public void setLolm_rank_list(ArrayList<Map<String, String>> lolm_rank_list) {
            this.lolm_rank_list = lolm_rank_list;
        }
    }

    /**
     * Same shape as LOLMDATA with hpjy-prefixed keys. Only the field names differ, so the JSON
     * must use these exact names.
     */
    public static class HPJYDATA {

        /**
         * Each entry is a String-to-String map, and the list is null when the key is absent, not
         * empty.
         */
        private ArrayList<Map<String, String>> hpjy_area_list;
        private ArrayList<Map<String, String>> hpjy_platform_list;
        private ArrayList<Map<String, String>> hpjy_rank_list;
        private String icon;

        public ArrayList<Map<String, String>> getHpjy_area_list() {
            return hpjy_area_list;
        }

        public ArrayList<Map<String, String>> getHpjy_platform_list() {
            return hpjy_platform_list;
        }

        public ArrayList<Map<String, String>> getHpjy_rank_list() {
            return hpjy_rank_list;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Keeps the passed reference as is, so a null argument clears the list.
         */
        public void setHpjy_area_list(ArrayList<Map<String, String>> hpjy_area_list) {
            this.hpjy_area_list = hpjy_area_list;
        }

        public void setHpjy_platform_list(ArrayList<Map<String, String>> hpjy_platform_list) {
            this.hpjy_platform_list = hpjy_platform_list;
        }

        public void setHpjy_rank_list(ArrayList<Map<String, String>> hpjy_rank_list) {
            this.hpjy_rank_list = hpjy_rank_list;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Third table of the same shape, filled only from wzry-prefixed keys. A payload with only lolm
     * data leaves every field here null.
     */
    public static class WZRYDATA {

        private String icon;
        /**
         * Like the other tables, an ArrayList of String-to-String maps, and null rather than empty
         * when the JSON omits it.
         */
        private ArrayList<Map<String, String>> wzry_area_list;
        private ArrayList<Map<String, String>> wzry_platform_list;
        private ArrayList<Map<String, String>> wzry_rank_list;

        public String getIcon() {
            return icon;
        }

        public ArrayList<Map<String, String>> getWzry_area_list() {
            return wzry_area_list;
        }

        public ArrayList<Map<String, String>> getWzry_platform_list() {
            return wzry_platform_list;
        }

        public ArrayList<Map<String, String>> getWzry_rank_list() {
            return wzry_rank_list;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * Stores the caller's list directly, so later edits to that list show through here.
         */
        public void setWzry_area_list(ArrayList<Map<String, String>> wzry_area_list) {
            this.wzry_area_list = wzry_area_list;
        }

        public void setWzry_platform_list(ArrayList<Map<String, String>> wzry_platform_list) {
            this.wzry_platform_list = wzry_platform_list;
        }

        public void setWzry_rank_list(ArrayList<Map<String, String>> wzry_rank_list) {
            this.wzry_rank_list = wzry_rank_list;
        }
    }
}
