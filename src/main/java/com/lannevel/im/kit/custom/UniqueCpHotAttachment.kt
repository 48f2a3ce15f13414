/*
 * Carries a flat JSON payload about a male and a female user: ids, nicknames, avatars, level text
 * and icon, descriptions, and a needed and current score. packData writes each field under a key
 * spelled like the field. parseData reads them back from a possibly null object. Missing keys
 * leave strings null and the two scores at 0. latest_scores is read only by parseData and kept as
 * an unparsed JSONArray.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

class UniqueCpHotAttachment(action:String):CustomAttachment(action) {

    var male_user_id:String?=null

    var female_user_id:String?=null

    var male_nick_name:String?=null

    var female_nick_name:String?=null

    var male_avatar_url:String?=null

    var female_avatar_url:String?=null

    var cp_level_text:String?=null

    var cp_level_icon:String?=null

    var desc:String?=null

    /**
     * 0 by default, and parseData also sets 0 when the key is absent or data is null.
     */
    var need_score:Int=0

    var cur_score:Int=0

    var blind_box_desc:String?=null

    var cp_hot_score_intro:String?=null

    var reduce_desc:String?=null

    /**
     * Raw array from latest_scores. Only parseData sets it, and packData does not write it.
     */
    var latestScoresJson:JSONArray?=null

    /**
     * Starts false, but parseData stores whatever getBoolean returns, which is null when the key
     * is absent.
     */
    var by_cp_hot:Boolean?=false

    var icon_tuple_url:String?=null

    private val KEY_MALE_USER_ID="male_user_id"

    private val KEY_FEMALE_USER_ID="female_user_id"

    private val KEY_MALE_NICK_NAME="male_nick_name"

    private val KEY_FEMALE_NICK_NAME="female_nick_name"

    private val KEY_MALE_AVATAR_URL="male_avatar_url"

    private val KEY_FEMALE_AVATAR_URL="female_avatar_url"

    private val KEY_CP_LEVEL_TEXT="cp_level_text"

    private val KEY_CP_LEVEL_ICON="cp_level_icon"

    private val KEY_DESC="desc"

    private val KEY_NEED_SCORE="need_score"

    private val KEY_CUR_SCORE="cur_score"

    private val KEY_BIND_BOX_DESC="blind_box_desc"

    private val KEY_CP_HOT_SCORE_INTRO="cp_hot_score_intro"

    private val KEY_REDUCE_DESC="reduce_desc"

    private val KEY_BY_CP_HOT="by_cp_hot"

    private val KEY_ICION_YUPLE_URL="icon_tuple_url"

    private val KEY_LATEST_SCORES="latest_scores"

    override fun packData(): JSONObject {
        return JSONObject().apply {
            this.put(KEY_MALE_USER_ID,male_user_id)
            this.put(KEY_FEMALE_USER_ID,female_user_id)
            this.put(KEY_MALE_NICK_NAME,male_nick_name)
            this.put(KEY_FEMALE_NICK_NAME,female_nick_name)
            this.put(KEY_MALE_AVATAR_URL,male_avatar_url)
            this.put(KEY_FEMALE_AVATAR_URL,female_avatar_url)
            this.put(KEY_CP_LEVEL_TEXT,cp_level_text)
            this.put(KEY_CP_LEVEL_ICON,cp_level_icon)
            this.put(KEY_DESC,desc)
            this.put(KEY_NEED_SCORE,need_score)
            this.put(KEY_CUR_SCORE,cur_score)
            this.put(KEY_BIND_BOX_DESC,blind_box_desc)
            this.put(KEY_CP_HOT_SCORE_INTRO,cp_hot_score_intro)
            this.put(KEY_REDUCE_DESC,reduce_desc)
            this.put(KEY_ICION_YUPLE_URL,icon_tuple_url)
            this.put(KEY_BY_CP_HOT,by_cp_hot)
        }
    }

    /**
     * Every read goes through ?., so a null data object sets all strings and by_cp_hot to null and
     * both scores to 0.
     */
    override fun parseData(data: JSONObject?) {
        male_user_id=data?.getString(KEY_MALE_USER_ID)
        female_user_id=data?.getString(KEY_FEMALE_USER_ID)
        male_nick_name=data?.getString(KEY_MALE_NICK_NAME)
        female_nick_name=data?.getString(KEY_FEMALE_NICK_NAME)
        male_avatar_url=data?.getString(KEY_MALE_AVATAR_URL)
        female_avatar_url=data?.getString(KEY_FEMALE_AVATAR_URL)
        cp_level_text=data?.getString(KEY_CP_LEVEL_TEXT)
        cp_level_icon=data?.getString(KEY_CP_LEVEL_ICON)
        desc=data?.getString(KEY_DESC)
        // The elvis is needed because getInteger returns null for a missing key, and the field is
        // a non-null Int.
        need_score=data?.getInteger(KEY_NEED_SCORE)?:0
        cur_score=data?.getInteger(KEY_CUR_SCORE)?:0
        blind_box_desc=data?.getString(KEY_BIND_BOX_DESC)
        cp_hot_score_intro=data?.getString(KEY_CP_HOT_SCORE_INTRO)
        reduce_desc=data?.getString(KEY_REDUCE_DESC)
        icon_tuple_url=data?.getString(KEY_ICION_YUPLE_URL)
        by_cp_hot=data?.getBoolean(KEY_BY_CP_HOT)
        // If reading latest_scores throws, latestScoresJson keeps its previous value and the
        // fields set above remain.
        runCatching {
            latestScoresJson=data?.getJSONArray(KEY_LATEST_SCORES)
        }
    }

    companion object{
        const val  ACTION_SEND_ONLY_CP_HOT_SHORT="SEND_ONLY_CP_HOT_SHORT"
    }
}
