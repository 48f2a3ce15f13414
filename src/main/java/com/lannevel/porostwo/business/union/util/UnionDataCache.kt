/*
 * Keeps union detail records and per-user server lists in memory, backed by MMKV storage as Gson
 * JSON, and also stores the expand flags of section and sub-section titles. Union records sit in a
 * list whose edits are guarded by a lock. Reading from storage adds only the ids that are missing.
 * Each save, and each removal that matches something, rewrites the whole list to storage in the
 * background. Server lists are cached per user id, filled on save or lazily from storage. init()
 * warms both caches, and loadUnionData falls back to a storage load when memory has no match.
 */
package com.lannevel.porostwo.business.union.util

import com.blankj.utilcode.util.GsonUtils
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.bean.UnionDetailInfoBean
import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionTotalInfo
import app.media.utils.AppUtils.logCostSince as logCost
import logging.printLog as logIfEnabled
import com.lannevel.porostwo.utils.CollectionUtils
import com.lannevel.porostwo.utils.emptyToNull
import com.lannevel.porostwo.utils.MmkvUtil as MMKVUtil
import com.lannevel.porostwo.utils.observeIoToMain as applySchedulers
import com.lannevel.porostwo.utils.runInBgThread as runAsync
import com.lannevel.logger.Logger
import io.reactivex.rxjava3.core.Observable
import java.util.Collections

object UnionDataCache {
    private val unionDataList = arrayListOf<UnionTotalInfo>()
    /**
     * Monitor for edits to unionDataList and for the snapshots taken before serializing it.
     */
    private val lock = ByteArray(0)
    /**
     * Keyed by serverListKey, so each user id has its own entry; synchronized because init and
     * callers can touch it from different threads.
     */
    private val serverListMap: MutableMap<String, List<UnionDetailInfoBean>> = Collections.synchronizedMap(mutableMapOf())

    // Storage key of a title's expand state: 1 for a section title, 2 for a sub-section title, plus the title type.
    private val Any.expandStatusKey: String?
        get() = if (this is UnionSectionTitleBean || this is UnionSubSectionTitleBean) {
            val titlePosition = if (this is UnionSectionTitleBean) {
                1
            } else if (this is UnionSubSectionTitleBean) {
                2
            } else {
                null
            }
            val typeOrdinal = if (this is UnionSectionTitleBean) {
                type.ordinal
            } else if (this is UnionSubSectionTitleBean) {
                type.ordinal
            } else {
                0
            }
            // Example: for user id "42" and a sub-section title whose type ordinal is 3, the key
            // is "42_expand_status_title_2_type_3".
            titlePosition?.let {
                "${UserUtils.getUserIdOrEmpty()}_expand_status_title_${it}_type_${typeOrdinal}"
            }
        } else {
            null
        }

    /**
     * Null when there is no valid user id, which turns saving, reading and removing server lists
     * into no-ops.
     */
    private val serverListKey: String?
        get() = UserUtils.getUserIdIfValid()?.let { "server_list_$it" }

    private fun load(): Observable<List<UnionTotalInfo>> {
        // The dummy item only starts the chain, so the storage read runs inside map on whatever
        // scheduler applySchedulers sets; callers get a copy of the list.
        return Observable.just(0)
            .map {
                restoreFromStorage()
                unionDataList.toList()
            }
            .applySchedulers()
    }

    private fun restoreFromStorage() {
        val encrypted = MMKVUtil.decodeString("union_data_cache_key", "")
        // The empty default means a missing key ends the restore here.
        val str = encrypted.emptyToNull() ?: return
        Logger.d("Alex#UnionDataCache", "load, str: $str")
        // A null parse result becomes an empty list, so nothing is added.
        val list = (GsonUtils.fromJson<List<UnionTotalInfo>>(
            str, GsonUtils.getListType(UnionTotalInfo::class.java)
        ) ?: emptyList())
        synchronized(lock) {
            // Entries already in memory are newer than the stored copy, so only missing ones are added.
            val ids = unionDataList.map { it.unionId }.toSet()
            unionDataList.addAll(list.filter { it.unionId !in ids })
        }
    }

    /**
     * A title with no stored flag counts as expanded; any other object reports false.
     */
    fun isTitleExpanded(titleBean: Any): Boolean {
        return titleBean.expandStatusKey?.let {
            MMKVUtil.decodeBool(it, true)
        } ?: false
    }

    fun saveTitleExpandStatus(titleBean: Any) {
        val key = titleBean.expandStatusKey ?: return
        // Persists the title's current expand field, so the caller must toggle it first.
        val expanded = when (titleBean) {
            is UnionSectionTitleBean -> titleBean.expand
            is UnionSubSectionTitleBean -> titleBean.expand
            else -> return
        }
        MMKVUtil.encode(key, expanded)
    }

    fun saveServerList(serverList: List<UnionDetailInfoBean>) {
        val key = serverListKey ?: return
        // Memory is updated at once, so getServerList sees the new list before the background
        // write finishes.
        serverListMap[key] = serverList
        runAsync {
            val str = GsonUtils.toJson(serverList)
            MMKVUtil.encode(key, str)
            str.logIfEnabled("saveServerList")
        }
    }

    // Returns the cached server list, reading it from storage when the memory cache has nothing.
    fun getServerList(): List<UnionDetailInfoBean>? {
        val key = serverListKey ?: return null
        val list = serverListMap[key]
        // An empty cached list counts as a miss and triggers a storage read.
        if (!CollectionUtils.isNotEmpty(list)) {
            val start = System.currentTimeMillis()
            val str = MMKVUtil.decodeString(key, "")
            val myList = GsonUtils.fromJson<List<UnionDetailInfoBean>>(str, GsonUtils.getListType(UnionDetailInfoBean::class.java)) ?: emptyList()
            // Whatever was parsed, even an empty list, is cached for later calls.
            serverListMap[key] = myList
            logCost(start)
            return myList
        }
        return list
    }

    fun loadUnionData(unionId: String): Observable<UnionTotalInfo> {
        // The lookup runs without the lock. On a miss, the full storage load runs, and the result
        // is the first matching record or a default UnionTotalInfo() when none matches.
        return unionDataList.find {
            it.unionId == unionId
        }?.let {
            Observable.just(it)
        } ?: run {
            load()
                .flatMap {
                    Observable.fromIterable(it)
                }
                .filter {
                    it.unionId == unionId
                }
                .first(UnionTotalInfo())
                .toObservable()
        }
    }

    fun getUnionInfo(unionId: String): UnionTotalInfo? {
        return unionDataList.find {
            it.unionId == unionId
        }
    }

    fun saveUnionData(info: UnionTotalInfo) {
        synchronized(lock) {
            // Dropping any record with the same id before appending keeps one record per id, with
            // the newest at the end.
            unionDataList.let { list ->
                list.removeAll {
                    it.unionId == info.unionId
                }
                list.add(info)
            }
        }
        runAsync {
            // The snapshot is taken under the lock so serialization does not race other edits; it
            // holds the state at the time the task runs.
            val str = GsonUtils.toJson(synchronized(lock) { unionDataList.toList() })
            Logger.d("Alex#UnionDataCache", "save, str: $str")
            MMKVUtil.encode("union_data_cache_key", str)
        }
    }

    fun removeUnionData(unionId: String?) {
        unionId ?: return
        synchronized(lock) {
            // When nothing matched, the false result returns from the function, and the storage
            // write is skipped.
            unionDataList.removeAll {
                it.unionId == unionId
            }.takeIf { it } ?: return
        }
        runAsync {
            val str = GsonUtils.toJson(synchronized(lock) { unionDataList.toList() })
            "removeUnionData, unionId: $unionId, str: $str".logIfEnabled()
            MMKVUtil.encode("union_data_cache_key", str)
        }
    }
    fun removeServerData(serverId: String?) {
        val key = serverListKey ?: return
        // Copying keeps the cached list unchanged. With no list in memory, nothing happens, and
        // storage is not read.
        val list = serverListMap[key]?.toMutableList() ?: return
        // Only a removal that matched saves the list, which replaces the memory entry and rewrites
        // storage.
        if (list.removeAll {
                it.id == serverId
            }.takeIf { it } != null) {
            saveServerList(list)
        }
    }

    fun init() {
        runAsync {
            // Restores union data first, then fills the server-list cache, on the same background
            // task.
            restoreFromStorage()
            getServerList()
        }
    }

}
