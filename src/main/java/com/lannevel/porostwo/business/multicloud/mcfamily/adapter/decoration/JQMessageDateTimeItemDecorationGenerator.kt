/*
 * Decides, for each message in msgData, whether it gets a time label and a day separator, and
 * remembers per room which messages have shown a time. getDateTimeInfo rebuilds every record when
 * the message count changes, loading stored history first, then finds the message's record by id.
 * Records that got a time are added to historyRecordList and written to the key-value store under
 * the room's key. Those messages then keep their time label on later rebuilds.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.decoration

import androidx.annotation.Keep
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.emptyToNull
import com.lannevel.porostwo.utils.formatDateTime
import com.lannevel.porostwo.utils.formatRelativeDay
import com.lannevel.porostwo.utils.isNotNullOrEmpty
import com.lannevel.porostwo.utils.sameDay
import com.lannevel.porostwo.utils.nullIfEmpty
import com.lannevel.porostwo.utils.runWhenMainIdle as runDelayed
import com.lannevel.porostwo.utils.toMillis
import logging.logD

class JQMessageDateTimeItemDecorationGenerator(
    private val msgData: List<JQIMMessage>,
) : IDateTimeItemDecorationGenerator {

    @Keep
    private class DateTimeRecord(
        // 时间和日期和这个消息有关联
        val messageId: String?,
        var dtInfo: IDateTimeItemDecorationGenerator.DateTimeInfo? = null,
    )

    /**
     * 间隔默认 15min
     */
    private val timeGapMillis = 15 * 60 * 1000 // 15 min

    // 存放这次打开的 每条记录的 日期和时间
    private val recordList = mutableListOf<DateTimeRecord>()

    // 历史 记录
    private val historyRecordList = mutableListOf<DateTimeRecord>()

    /**
     * Set only once a room id is found, so a load without one is retried on the next rebuild.
     */
    private var historyLoaded = false

    override fun getDateTimeInfo(position: Int): IDateTimeItemDecorationGenerator.DateTimeInfo? {
        buildRecords()

        // getOrNull gives null for any out-of-range position, such as RecyclerView.NO_POSITION.
        val message = msgData.getOrNull(position) ?: return null
        val record = recordList.firstOrNull { it.messageId == message.messageId }
        return record?.dtInfo
    }

    private fun buildRecords() {
        val msgDataSize = msgData.size
        // Rebuilds only when the count differs from the last build and there is at least one
        // message.
        if (recordList.size != msgDataSize && msgDataSize > 0) {
            loadHistory()
            recordList.clear()
            buildRecordsUpToDown()

            // Only records showing a time, once per message id and not yet in history, are kept,
            // so a save happens only when something new appears.
            val shouldCacheRecordList = recordList.filter {
                it.dtInfo?.timeStr != null
            }.distinctBy {
                it.messageId
            }.filter { rr ->
                val isNotCached = historyRecordList.all { it.messageId != rr.messageId }
                isNotCached
            }
            if (shouldCacheRecordList.isNotNullOrEmpty()) {
                historyRecordList.addAll(shouldCacheRecordList)
                saveHistoryAsync()
            }

            ("Rowan# buildRecord" +
                    " msgData size: ${msgData.size}," +
                    " recordList size: ${recordList.size}," +
                    " historyRecordList size: ${historyRecordList.size}").logD()
        }
    }

    /**
     * 从上到下(时间记录是逆序的)
     */
    private fun buildRecordsUpToDown() {
        // Index 0 always shows a time, because it can never meet the hide condition below.
        var lastShowTime = msgData.firstOrNull()?.msgTimeStamp?.toMillis() ?: 0L
        msgData.forEachIndexed { index, msg ->
            val time = msg.msgTimeStamp.toMillis()
            val older = msgData.getOrNull(index + 1)
            val newer = msgData.getOrNull(index - 1)
            // 是否是同一天
            val isSame2days = if (older != null) sameDay(time, older.msgTimeStamp)
            else true
            val isSame2daysNewer = if (newer != null) sameDay(time, newer.msgTimeStamp)
            else true
            // 生成这条消息的 日期和时间(如果有需要)
            val newRecord = DateTimeRecord(msg.messageId)
            // 是否有缓存
            val hasCachedRecord = historyRecordList.any { it.messageId == msg.messageId }
            // 是否需要显示时间
            val timeToShow = if (
                (!hasCachedRecord) &&
                isSame2daysNewer &&
                index != 0
                && time <= lastShowTime
            ) {
                null
            } else {
                lastShowTime = time + timeGapMillis // 下次对比更新
                time.formatDateTime()
            }

            // When the message at index + 1 is on another day, the separator shows that message's
            // day; the last message never gets one.
            val dateToShow = if (!isSame2days) {
                (older?.msgTimeStamp ?: 0L).formatRelativeDay()
            } else null

            newRecord.dtInfo = IDateTimeItemDecorationGenerator.DateTimeInfo(dateToShow, timeToShow)

            recordList.add(newRecord) // 按消息顺序add
        }
        "Rowan# buildRecordUpToDown msgData size: ${msgData.size}, recordList size: ${recordList.size}".logD()
    }

    private fun saveHistoryAsync() {
        // Without a room id there is no store key, so nothing is saved.
        val roomId = msgData.firstOrNull()?.roomId
            .emptyToNull()
            ?: return
        // toMutableList takes a snapshot, so later changes to the history before the deferred save
        // runs are not written.
        historyRecordList.nullIfEmpty()?.toMutableList()?.run {
            runDelayed {
                saveHistoryToCache(roomId, this)
            }
        }
    }

    private fun loadHistory() {
        if (historyLoaded) {
            return
        }
        // 找到用于保存 showTime messageId list 的 key
        val roomId = msgData.firstOrNull()?.roomId
            .emptyToNull()
            ?: return
        historyLoaded = true
        // get cached showTimeMessIdList
        val cachedShowTimeMessageIdListJsonStr = KeyValueStore
            .decodeString("cachedShowTimeMessageIdList_${roomId}", "")
            .emptyToNull()
        // A null parse result or no stored value leaves the history empty.
        val showTimeMessageIdList = if (cachedShowTimeMessageIdListJsonStr != null) {
            GsonUtils.fromJson<List<DateTimeRecord>>(
                cachedShowTimeMessageIdListJsonStr,
                GsonUtils.getListType(DateTimeRecord::class.java)
            ) ?: listOf()
        } else {
            listOf()
        }
        historyRecordList.addAll(showTimeMessageIdList)
    }

    private companion object {

        fun saveHistoryToCache(roomId: String, list: List<DateTimeRecord>) {
            // Same key format that loadHistory reads, so a room's saved list is what loads next
            // time.
            KeyValueStore.encode("cachedShowTimeMessageIdList_${roomId}", GsonUtils.toJson(list))
        }

    }

}
