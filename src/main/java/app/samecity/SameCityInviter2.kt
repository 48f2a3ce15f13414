/*
 * Decides whether a same-city invite may be shown and how long to wait before the next one, using
 * limits from the logged-in user's invite config. The daily invite count, the time of the last
 * invite and the time of the last reject are stored in MMKV under keys suffixed with the user id.
 * Session, skip and reject counts live only in this instance. Callers report events through
 * onInviteSent, onInviteSkipped and onInviteRejected, then query canInvite and getNextInviteDelay.
 * Counts start again each day: a stored count is read only if the last invite was today, and the
 * reject count is zeroed once the last reject is from an earlier day.
 */
package app.samecity

import app.utils.LogUtils2
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.DateTimeUtils
import com.lannevel.porostwo.bean.SameCityInviteConfig
import com.lannevel.porostwo.utils.MmkvUtil

class SameCityInviter2 {
    private var sessionInviteCount = 0 // 本次会话邀请数
    private var skipCount: Int = 0 // 跳过次数
    /**
     * Only the reject time is persisted, so a new instance starts this count at 0 even on a day
     * with stored rejects.
     */
    private var rejectCount: Int = 0 // 拒绝邀请次数

    private val inviteConfig: SameCityInviteConfig?
        get() = AccountUtil.getUserInfo()?.sameCityInviteConfig

    private val inviteCount: Int?
        get() {
            // With no stored time, decodeLong returns 0. That is not today, so the count reads as
            // 0 instead of null.
            val lastTime = lastInviteTime ?: return null
            return if (DateTimeUtils.isSameDayMillis(System.currentTimeMillis(), lastTime)) {
                // A stale count from an earlier day is never read here, because the branch below
                // returns 0 first.
                MmkvUtil.decodeInt(inviteCountKey ?: return null, 0)
            } else {
                0
            }
        }

    private val inviteCountKey: String?
        get() {
            return "SAME_CITY_INVITE_COUNT_" + (uid ?: return null)
        }

    private val inviteTimeKey: String?
        get() {
            return "SAME_CITY_INVITE_TIME_" + (uid ?: return null)
        }

    private val lastInviteTime: Long?
        get() {
            return MmkvUtil.decodeLong(inviteTimeKey ?: return null, 0)
        }

    private val rejectTime: Long?
        get() {
            return MmkvUtil.decodeLong(rejectTimeKey ?: return null, 0)
        }

    private val rejectTimeKey: String?
        get() {
            return "SAME_CITY_REJECT_TIME_" + (uid ?: return null)
        }

    private val currentRejectCount: Int?
        get() {
            val t = rejectTime ?: return null
            // A reject time that was never stored reads as 0, which is never today, so the count
            // is zeroed here.
            if (!DateTimeUtils.isSameDayMillis(System.currentTimeMillis(), t)) {
                rejectCount = 0
            }
            return rejectCount
        }
    private val uid: String?
        get() {
            // A blank id counts as no user. Every key getter then returns null, and most methods
            // below return without doing anything.
            return AccountUtil.getUserIdOrEmpty().ifBlank { null }
        }

    private fun clearInviteTime() {
        // The in-memory count is cleared even when there is no uid and the key removal is skipped.
        rejectCount = 0
        MmkvUtil.removeKey(rejectTimeKey ?: return)
    }

    private fun saveInviteCount(count: Int) {
        MmkvUtil.encode(inviteCountKey ?: return, count)
        // The time must be saved with the count, because inviteCount trusts the count only when
        // this time is today.
        saveInviteTime()
    }

    private fun saveInviteTime() {
        MmkvUtil.encode(inviteTimeKey ?: return, System.currentTimeMillis())
    }

    private fun saveRejectTime() {
        MmkvUtil.encode(rejectTimeKey ?: return, System.currentTimeMillis())
    }

    private fun setRejectCount(count: Int) {
        rejectCount = count
    }

    fun resetInviteTime() {
        uid ?: return
        clearInviteTime()
    }

    fun onInviteSent() {
        // On the first invite of a new day inviteCount is 0, so 1 is stored and overwrites the old
        // day's count.
        val ic = inviteCount ?: return
        saveInviteCount(ic + 1)
        sessionInviteCount += 1
        // Clearing skips means the next delay is no longer the no-same-city interval.
        skipCount = 0
    }

    fun onInviteSkipped() {
        skipCount++
    }

    fun onInviteRejected() {
        uid ?: return
        // Reading through currentRejectCount first zeroes a count left from an earlier day before
        // it is incremented.
        val rc = currentRejectCount ?: return
        setRejectCount(rc + 1)
        saveRejectTime()
    }

    fun canInvite(): Boolean {
        inviteConfig ?: return false
        val ic = inviteCount ?: return false
        // A config without maxInviteCount counts as 0, so the check below blocks every invite.
        val maxNum = inviteConfig?.maxInviteCount ?: 0
        LogUtils2.logWithTag(
            "SameCityInviter",
            "maxNum: $maxNum, getInviteCount: $ic"
        )
        if (ic >= maxNum) return false
        val rc = currentRejectCount ?: return false
        val maxRejectCount = inviteConfig?.silentList?.size ?: 0
        LogUtils2.logWithTag(
            "SameCityInviter",
            "rejectCount: $rc, maxRejectCount: $maxRejectCount"
        )
        // The reject limit is the silentList size, inclusive. With 2 entries, 0 to 2 rejects still
        // allow an invite, and 3 blocks it.
        return rc <= maxRejectCount
    }

    fun getNoSameCityInterval(): Long? {
        return inviteConfig?.noSameCityDelay
    }

    fun getNextInviteDelay(): Long? {
        inviteConfig ?: return null
        val userInfo = AccountUtil.getUserInfo() ?: return null
        // This local copy shadows the property, so the rest of the method uses one snapshot of the
        // config.
        val inviteConfig = userInfo.sameCityInviteConfig ?: return null

        // 已拒绝过：按拒绝次数取对应的静默间隔
        val rc = currentRejectCount ?: return null
        if (rc > 0) {
            // One reject uses silentList[0]. With a list of [a, b], 2 rejects give b and 3 rejects
            // give null.
            return inviteConfig.silentList?.getOrNull(index = rc - 1)
        }

        // 还有邀请次数
        val ic = this.inviteCount ?: return null
        // A missing maxInviteCount counts as 0, so no delay is returned once the daily limit is
        // reached.
        if (ic >= (inviteConfig.maxInviteCount ?: 0)) return null

        // 有跳过时使用无同城间隔
        if (skipCount > 0) return inviteConfig.noSameCityDelay

        // Only reset() sets the session count back to 0. Sending an invite raises it, and
        // clearInviteTime leaves it unchanged.
        val firstInvite = sessionInviteCount == 0

        // 今天首次邀请或本次会话首次邀请用起始间隔，否则用初始静默间隔
        return if (ic == 0 || firstInvite) inviteConfig.startDelay else inviteConfig.initSilent
    }

    fun getFirstInviteDelay(): Long? {
        return inviteConfig?.startDelay
    }

    /**
     * The persisted daily invite count and invite time are left untouched, so the daily limit
     * still applies after this.
     */
    fun reset() {
        clearInviteTime()
        sessionInviteCount = 0
        skipCount = 0
    }
}
