/*
 * Merges incoming family gift events into groups keyed by giver and receiver, and tracks the
 * single highest-valued gift seen. A gift's value is price times count. Caching needs enabled to
 * be set. pollMaxGift returns that maximum only while active; when inactive it wipes the cache and
 * the maximum.
 */
package app.family2

import android.content.Context
import app.utils.LogUtils2
import com.blankj.utilcode.util.ActivityUtils
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.business.multicloud.mcchannel.McVoiceChannelActivity

object McGiftManager {

    var cacheSize = 0
    var enabled = false
    var active = false

    /**
     * Highest-valued gift since the last clear; it can be a cached item, so later merges raise its
     * count in place.
     */
    private var maxGift: FamilySendGiftAttach? = null

    /**
     * Key is "giverId_targetUserId"; after merging, each list holds at most one entry per gift id.
     */
    private val giftCache = HashMap<String, ArrayList<FamilySendGiftAttach>>()

    private fun isChannelAlive(context: Context?): Boolean {
        if (context is McVoiceChannelActivity) {
            if (!context.isDestroyed && !context.isFinishing) {
                return true
            }
        }
        return false
    }

    /**
     * Missing parts count as zero, e.g. price 10 and num 3 give 30, and a null bean gives 0.
     */
    private fun getValue(bean: FamilySendGiftAttach?): Int {
        return (bean?.giftBean?.price ?: 0) * (bean?.sendDetail?.num ?: 0)
    }

    fun addCacheGift(bean: FamilySendGiftAttach?, tag:String?) {
        LogUtils2.log("McGiftManager_ $enabled  $tag")
        if (!enabled) {
            return
        }
        // A gift that carries a family_team_id is not cached while the context from
        // ActivityUtils.getTopActivity() is a live McVoiceChannelActivity.
        if (isChannelAlive(ActivityUtils.getTopActivity()) && !bean?.family_team_id.isNullOrEmpty()) {
            return
        }
        LogUtils2.log("McGiftManager_  addCacheGift")
        // Gifts without giftBean or sendDetail are dropped without any change.
        if (bean != null && bean.giftBean != null && bean.sendDetail != null) {
            val tag = "${bean.sendDetail?.giver_id}_${bean.sendDetail?.target_user_id}"
            var currentValue = giftCache[tag]
            var result: FamilySendGiftAttach? = bean
            if (currentValue.isNullOrEmpty()) {
                LogUtils2.log("McGiftManager_ 当前分组为null")
                currentValue = ArrayList()
                currentValue.add(bean)
                giftCache[tag] = currentValue
            } else {
                //合并处理
                result = null
                var max = false
                LogUtils2.log("McGiftManager_合并处理前 当前分组礼物类型数量为 ${currentValue.size}")
                for (item in currentValue) {
                    if (item.giftBean?.id == bean.giftBean?.id) {
                        item.sendDetail?.let {
                            // The count is added into the stored item, e.g. 2 cached plus 3
                            // incoming gives 5, and the incoming bean is not stored.
                            it.num = (item.sendDetail?.num ?: 0) + (bean.sendDetail?.num ?: 0)
                        }
                        LogUtils2.log("McGiftManager_ 存在相同的礼物 合并后数量为${item.sendDetail?.num} ")
                        max = true
                    }
                    // Compared after the merge, so a merged item is judged by its new total.
                    if (getValue(item) > getValue(result)) {
                        result = item
                    }
                }

                if (max) {
                    //合并完成了
                } else {
                    // A gift id not yet in the group is appended and competes for the group
                    // maximum.
                    currentValue.add(bean)
                    if (getValue(bean) > getValue(result)) {
                        result = bean
                    }
                    LogUtils2.log("McGiftManager_ 当前分组礼物类型数量为 ${currentValue.size}")
                }
            }
            // maxGift only grows; it drops back to null only in clear.
            if (getValue(result) > getValue(maxGift)) {
                maxGift = result
            }

            LogUtils2.log("McGiftManager_ 最大的礼物为 ${maxGift?.toJson(true)}")
        }
    }

    fun clear(){
        giftCache.clear()
        maxGift = null
    }

    /**
     * Reading does not clear anything while active, so repeated polls return the same gift.
     */
    fun pollMaxGift(): FamilySendGiftAttach? {
        if (!active) {
            clear()
            return null
        }
        return maxGift
    }
}
