/*
 * Carries a gift-sending group message as a custom attachment. parseData fills the gift, sender,
 * blind-box, kin and flag fields from the message JSON, and packData writes some of them back on
 * top of what BaseAttach packs. Optional keys are copied only when they are present, so otherwise
 * the fields keep their defaults. The query methods read the parsed kinDetail, sendDetail and
 * blind-box names. isMineSendKinGift also counts its own calls in checkCount, so its answer
 * depends on how often it has already been called.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.FamilySendDetailBean
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.im.kit.bean.MsgKinDetail
import com.lannevel.im.kit.util.string.ImkitStringUtil
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach
import com.lannevel.porostwo.utils.isCurrentUser
import org.json.JSONException

/**
 * Des:
 * group:送礼
 */
class FamilySendGiftAttach : BaseAttach() {
    var giftBean: GiftBean? = null//礼物信息
    var sendDetail: FamilySendDetailBean? = null//发送礼物的人是谁
    /**
     * Raw JSON of the same send_detail entry that sendDetail is mapped from, kept next to the
     * typed bean.
     */
    var sendDetailObject: JSONObject? = null
    var sendFrom: String? = null
    var is_hope_sing: Boolean? = false//是否是想唱
    var order_id: String? = null//跟订单相关的id
    /**
     * Starts as an empty string and stays so when the parsed data has no family_team_id.
     */
    var family_team_id: String? = ""//家族战队id
    /**
     * Never reset, so it keeps growing for the life of this object.
     */
    private var checkCount = 0//isMineSendKinGift 的调用次数

    //盲盒礼物公屏相关
    var blind_box_gift_name: String? = null//盲盒礼物名
    var blind_box_animation_name: String? = null//盲盒礼物动画名
    var blind_box_animation_url: String? = null//盲盒礼物动画链接
    var kinDetail: MsgKinDetail? = null//kin相关的
    var show_blind_collected = false
    var show_recall_tip = false //是否撤回后提示

    private val KEY_GIFT_DETAIL = "gift_detail"
    private val KEY_SEND_DETAIL = "send_detail"
    private val KEY_SEND_FROM = "send_from"
    private val KEY_BLIND_BOX_GIFT_NAME = "blind_box_gift_name" //盲盒礼物名字
    private val KEY_BLIND_BOX_ANIMATION_NAME = "blind_box_animation_name" //盲盒礼物动画名字
    private val KEY_BLIND_BOX_ANIMATION_URL = "blind_box_animation_url" //盲盒礼物动画地址
    private val KEY_IS_HOPE_SING = "is_hope_sing"
    private val KEY_IS_ORDER_ID = "order_id"
    private val KEY_IS_FAMILY_TEAM_ID = "family_team_id"
    private val KEY_KIN_DETAIL = "kin_detail" //kin相关的
    private val SHOW_BLIND_COLLECTED = "show_blind_collected"
    private val SHOW_RECALL_TIP = "show_recall_tip"

    companion object {
        const val ACTION_FAMILY_SEND_GIFT = "505"//送礼attach
    }

    /**
     * Writes only these keys after the base data; the blind-box names and kin_detail are read by
     * parseData but are not written here.
     */
    override fun packData(): JSONObject {
        val jsonObject = super.packData()
        jsonObject.put(KEY_GIFT_DETAIL, giftBean)
        jsonObject.put(KEY_SEND_DETAIL, sendDetail)
        jsonObject.put(KEY_SEND_FROM, sendFrom)
        jsonObject.put(KEY_IS_HOPE_SING, is_hope_sing)
        jsonObject.put(KEY_IS_ORDER_ID, order_id)
        jsonObject.put(KEY_IS_FAMILY_TEAM_ID, family_team_id)
        jsonObject.put(SHOW_BLIND_COLLECTED, show_blind_collected)
        jsonObject.put(SHOW_RECALL_TIP, show_recall_tip)
        return jsonObject
    }

 @Throws(JSONException::class)
 override fun parseData(data: JSONObject) {
        super.parseData(data)
        // Gift and send detail are read with no presence check; fastjson's getObject gives null
        // when the key is absent.
        giftBean = data.getObject(KEY_GIFT_DETAIL, GiftBean::class.java)
        sendDetail = data.getObject(KEY_SEND_DETAIL, FamilySendDetailBean::class.java)
        sendDetailObject = data.getJSONObject(KEY_SEND_DETAIL)
        if (data.containsKey(KEY_SEND_FROM)) {
            sendFrom = data.getString(KEY_SEND_FROM)
        }

        if (data.containsKey(KEY_BLIND_BOX_GIFT_NAME)) {
            blind_box_gift_name = data.getString(KEY_BLIND_BOX_GIFT_NAME)
        }
        if (data.containsKey(KEY_BLIND_BOX_ANIMATION_NAME)) {
            blind_box_animation_name = data.getString(KEY_BLIND_BOX_ANIMATION_NAME)
        }
        if (data.containsKey(KEY_BLIND_BOX_ANIMATION_URL)) {
            blind_box_animation_url = data.getString(KEY_BLIND_BOX_ANIMATION_URL)
        }
        if (data.containsKey(KEY_IS_HOPE_SING)) {
            // getBoolean returns a nullable Boolean, so an explicit null value makes is_hope_sing
            // null rather than false.
            is_hope_sing = data.getBoolean(KEY_IS_HOPE_SING)
        }
        if (data.containsKey(KEY_IS_ORDER_ID)) {
            order_id = data.getString(KEY_IS_ORDER_ID)
        }
        if (data.containsKey(KEY_IS_FAMILY_TEAM_ID)) {
            family_team_id = data.getString(KEY_IS_FAMILY_TEAM_ID)
        }
        if (data.containsKey(KEY_KIN_DETAIL)) {
            kinDetail = data.getObject(KEY_KIN_DETAIL, MsgKinDetail::class.java)
        }

        if (data.containsKey(SHOW_BLIND_COLLECTED)) {
            // getBooleanValue gives false for a null value.
            show_blind_collected = data.getBooleanValue(SHOW_BLIND_COLLECTED)
        }
        if (data.containsKey(SHOW_RECALL_TIP)) {
            show_recall_tip = data.getBooleanValue(SHOW_RECALL_TIP)
        }

    }

    fun toUserId() = sendDetail?.target_user_id

    fun giverUserId() = sendDetail?.giver_id

    /**
     * A null kinDetail or kin_type counts as 0, so only a positive kin_type marks a kin gift.
     */
    fun isKinGift() = (kinDetail?.kin_type?:0) > 0

    fun isMineSendKinGift(): Boolean {
        // Incremented before the check and on every call, even when the gift is not a kin gift.
        // Calls one to three can return true, and from the fourth call (checkCount 4) the result
        // is always false.
        checkCount += 1
        return isKinGift() && (kinDetail?.user_id).isCurrentUser()&& checkCount<4
    }

    //是否是显示盲盒礼物动画
    fun isShowBlindGift() = !ImkitStringUtil.isEmpty(blind_box_gift_name) && !ImkitStringUtil.isEmpty(blind_box_animation_name) && !ImkitStringUtil.isEmpty(blind_box_animation_url)
    /**
     * kin相关礼物是否需要领取
     */
    fun needRecKinGift() = isKinGift() && kinDetail?.kin_is_success!=true
}
