/*
 * Tracks quick-match bonus info per chat session and shows it under messages. Both maps use the
 * key "prefix_userId_sessionId", so each logged-in user has separate data. Earned bonuses are
 * loaded from MMKV as JSON the first time getBonusList is called, then written back after
 * addBonusMsg. Pending bonuses live only in memory and hold at most one entry per session.
 * bindBonusText checks the earned list first, then the pending list, and shows either the stored
 * point or a value based on the message's age.
 */
package com.lannevel.porostwo.business.quickmatch.util

import android.os.Parcel
import android.os.Parcelable
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.R
import com.lannevel.porostwo.bean.UserRoleEnum
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.emptyToNull
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.hoursToMillis
import com.lannevel.porostwo.utils.minutesToMillis
import com.lannevel.porostwo.utils.runWhenMainIdle as runDelayed
import com.lannevel.porostwo.utils.toMillis
import com.lannevel.porostwo.utils.visible
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import java.util.Collections

object SessionBonusMsgManager {

    // 已产生的Bonus信息
    private val bonusMsgMap =
        Collections.synchronizedMap(mutableMapOf<String, MutableList<MsgBonusInfo>>())

    // 待处理的Bonus消息
    private val pendingReplayMsgMap =
        Collections.synchronizedMap(mutableMapOf<String, MutableList<MsgBonusInfo>>())

    // 保存bonus获得情况
    fun addBonusMsg(sessionId: String?, msgId: String?, point: String?) {
        if (msgId == null) return
        if (point == null) return
        if (sessionId == null) return
        // USER_C accounts never record a bonus.
        if (AccountUtil.userRole == UserRoleEnum.USER_C) return
        val currentUserId = AccountUtil.getUserIdOrEmpty()
        // This matches the key built in getBonusList, so the value persisted here is what a later
        // cold load reads back.
        val bonusKey = "quick_match_bonus_msg_list" + "_" + currentUserId + "_" + sessionId
        // getBonusList returns null for an empty sessionId, so nothing is stored in that case.
        val bonusList = getBonusList(sessionId) ?: return
        // A msgId that is already present is ignored, so a redelivered message is not added twice.
        if (!bonusList.any { it.msgId == msgId }) {
            bonusList.add(MsgBonusInfo(msgId, point))
            // The lambda captures the list itself, so it serializes the list as it is when the
            // task runs, including any entries added before then.
            runDelayed {
                MmkvUtil.encode(bonusKey, JSON.toJSONString(bonusList))
            }
        }
    }

    fun setPendingBonusMsg(sessionId: String?, msgId: String?) {
        if (sessionId == null) return
        if (AccountUtil.userRole == UserRoleEnum.USER_C) return
        val currentUserId = AccountUtil.getUserIdOrEmpty()
        val pendingBonusKey =
            "quick_match_pending_bonus_msg_list" + "_" + currentUserId + "_" + sessionId
        val bonusList = pendingReplayMsgMap.getOrPut(pendingBonusKey, {
            mutableListOf()
        })
        // This keeps at most one pending entry: a null or blank msgId clears it, a new msgId
        // replaces it, and the same msgId leaves it unchanged. For example, A, then B, then B
        // leaves [B], and a blank msgId then leaves [].
        if (msgId.isNullOrBlank()) {
            bonusList.clear()
        } else if (!bonusList.any { it.msgId == msgId }) {
            bonusList.clear()
            bonusList.add(MsgBonusInfo(msgId))
        }
    }

    /**
     * This only reads: it returns null when setPendingBonusMsg was never called for the session,
     * and unlike getBonusList it does not reject an empty sessionId.
     */
    fun getPendingBonusList(
        sessionId: String?,
    ): MutableList<MsgBonusInfo>? {
        if (sessionId == null) return null
        val currentUserId = AccountUtil.getUserIdOrEmpty()
        val pendingBonusKey =
            "quick_match_pending_bonus_msg_list" + "_" + currentUserId + "_" + sessionId
        return pendingReplayMsgMap[pendingBonusKey]
    }

    fun getBonusList(
        sessionId: String?,
    ): MutableList<MsgBonusInfo>? {
        sessionId.emptyToNull() ?: return null
        val currentUserId = AccountUtil.getUserIdOrEmpty()
        val bonusKey = "quick_match_bonus_msg_list" + "_" + currentUserId + "_" + sessionId
        return bonusMsgMap.getOrPut(
            bonusKey,
            {
                var bonusInfoList = mutableListOf<MsgBonusInfo>()
                // A missing or empty stored string becomes null and skips parsing, and a parse
                // that returns null falls back to an empty list.
                val bonusListString = MmkvUtil.decodeString(bonusKey, "").emptyToNull()
                if (!bonusListString.isNullOrEmpty()) {
                    bonusInfoList =
                        JSON.parseArray(bonusListString, MsgBonusInfo::class.java) ?: mutableListOf()
                }
                bonusInfoList
            }
        )
    }

    /**
     * Pending entries are built from msgId alone, so their point is the empty default.
     */
    class MsgBonusInfo(
        val msgId: String? = null,
        val point: String = "",
        private val timestamp: Long = 0L,
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(msgId)
            dest.writeString(point)
            dest.writeLong(timestamp)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MsgBonusInfo> =
                object : Parcelable.Creator<MsgBonusInfo> {
                    override fun createFromParcel(parcel: Parcel): MsgBonusInfo {
                        return MsgBonusInfo(
                            parcel.readString(),
                            parcel.readString()!!,
                            parcel.readLong()
                        )
                    }

                    override fun newArray(size: Int): Array<MsgBonusInfo?> {
                        return arrayOfNulls(size)
                    }

                }
        }


    }

    fun bindBonusText(
        tv: TextView,
        it: JQIMMessage
    ) {
        // The sender id is used as the sessionId, so a message is matched against its sender's
        // session lists.
        val msgSenderId = it.msgSender?.senderId
        var timeBonus: String? = null
        // 收到消息
        var finishBonus = it.retryCount == MsgDirectionEnum.In.value
        val bonusInfo = if (finishBonus && AccountUtil.isQuickMatchTest) {
            getBonusList(msgSenderId)?.firstOrNull { info ->
                info.msgId == it.messageId
            }
        } else null
        if (bonusInfo == null) {
            val pendingBonusInfo = if (finishBonus && AccountUtil.isQuickMatchTest) {
                getPendingBonusList(msgSenderId)?.firstOrNull { info ->
                    info.msgId == it.messageId
                }
            } else null
            if (pendingBonusInfo != null) {
                // The age decides the text: under 5 minutes shows "3", from 5 minutes to under 5
                // hours shows "1", and older messages hide the view. For example, exactly 5
                // minutes gives "1" and 6 hours hides it.
                val diff = System.currentTimeMillis() - it.msgTimeStamp.toMillis()
                if (diff < 5.minutesToMillis()) {
                    timeBonus = "3"
                } else if (diff < 5.hoursToMillis()) {
                    timeBonus = "1"
                }
                if (timeBonus == null) {
                    tv.gone()
                } else {
                    tv.visible()
                    tv.text =
                        tv.context.getString(R.string.quick_match_bonus_match_info_text, timeBonus)
                }
            } else {
                tv.gone()
            }
        } else {
            // An earned bonus takes precedence over a pending one and shows its stored point.
            tv.visible()
            tv.text = tv.context.getString(R.string.quick_match_bouns_text, bonusInfo.point)
        }
    }

}
