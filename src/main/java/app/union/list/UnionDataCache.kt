/*
 * Keeps an in-memory list of union records and a per-user server list, and mirrors both as JSON in
 * a key-value store. Reads fill memory from the store on demand, or ahead of time when
 * preloadCache runs prepareCache on a background thread. Writes change memory first and then
 * persist on a background thread. The union list is guarded by lock, and server lists sit in a
 * synchronized map keyed per user. Title expand flags go straight to the store under per-user
 * keys.
 */
package app.union.list

import com.blankj.utilcode.util.GsonUtils
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.UnionDetailInfoBean
import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionTotalInfo
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.emptyToNull
import com.lannevel.porostwo.utils.isNotEmpty
import com.lannevel.porostwo.utils.observeIoToMain
import com.lannevel.porostwo.utils.runInBgThread as runOnIoThread
import app.media.utils.AppUtils.logCostSince as printCostTime
import logging.printLog
import app.utils.LogUtils2
import io.reactivex.rxjava3.core.Observable
import java.util.Collections

object UnionDataCache {
    private const val UNION_DATA_CACHE_KEY = "union_data_cache_key"

    /**
     * Every read and write happens under lock, and saves serialize the list while holding the same
     * lock.
     */
    private val unionList = mutableListOf<UnionTotalInfo>()
    private val lock = ByteArray(0)

    /**
     * Holds parsed server lists keyed by buildServerListKey, so a user's non-empty list is parsed
     * from the store only once.
     */
    private val serverListMap = Collections.synchronizedMap(mutableMapOf<String, List<UnionDetailInfoBean>>())

    /**
     * 展开状态缓存时使用的key
     */
    private fun buildExpandStatusKey(titleBean: Any): String? {
        // Section titles get kind 1 and sub-section titles kind 2. Any other object gets no key,
        // so isExpanded returns false and saveExpandStatus does nothing. For example, user "42"
        // and a sub-section title whose type ordinal is 3 give "42_expand_status_title_2_type_3".
        val titleId = if (titleBean is UnionSectionTitleBean) {
            1
        } else if (titleBean is UnionSubSectionTitleBean) {
            2
        } else {
            return null
        }

        val typeId = if (titleBean is UnionSectionTitleBean) {
            titleBean.type.ordinal
        } else if (titleBean is UnionSubSectionTitleBean) {
            titleBean.type.ordinal
        } else {
            return null
        }

        return "${AccountUtil.getUserIdOrEmpty()}_expand_status_title_${titleId}_type_${typeId}"
    }

    private fun buildServerListKey(): String? {
        val userId = AccountUtil.getUserIdIfValid()
        // Without a valid user id there is no key, so every server-list method does nothing and
        // getServerList returns null.
        if (userId == null) {
            return null
        } else {
            return "server_list_$userId"
        }
    }

    fun preloadCache() {
        runOnIoThread {
            prepareCache()
        }
    }

    private fun prepareCache() {
        loadUnionDataCache()
        getServerList()
    }

    fun findUnion(unionId: String): UnionTotalInfo? {
        return synchronized(lock = lock) {
            unionList.firstOrNull {
                it.unionId == unionId
            }
        }
    }

    /**
     * An in-memory match is returned at once. Otherwise the list is loaded through
     * observeUnionList and searched, and the first match is emitted.
     */
    fun findUnionOrFetch(unionId: String): Observable<UnionTotalInfo> {
        synchronized(lock = lock) {
            unionList.firstOrNull {
                it.unionId == unionId
            }
        }?.let {
            return Observable.just(it)
        }
        return observeUnionList()
            .flatMap {
                Observable.fromIterable(it)
            }
            .filter {
                it.unionId == unionId
            }
            .first(UnionTotalInfo())
            .toObservable()
    }

    fun removeUnion(unionId: String?) {
        unionId ?: return
        synchronized(lock = lock) {
            unionList.removeAll {
                it.unionId == unionId
            }.takeIf { it } ?: return
        }
        runOnIoThread {
            removeUnionData(unionId)
        }
    }

    private fun observeUnionList(): Observable<List<UnionTotalInfo>> {
        return Observable.just(0).map {
            // The store is read only when memory is empty, so entries already in memory are not
            // replaced by stored data here.
            if (synchronized(lock = lock) { unionList.isEmpty() }) {
                loadUnionDataCache()
            }
            // Returns a copy so callers can iterate it without holding lock.
            synchronized(lock = lock) { unionList.toList() }
        }.observeIoToMain()
    }

    fun addUnion(info: UnionTotalInfo) {
        synchronized(lock = lock) {
            // Dropping any entry with the same id keeps at most one record per id; the new record
            // goes to the end.
            unionList.removeAll {
                it.unionId == info.unionId
            }
            unionList.add(info)
        }
        runOnIoThread {
            saveUnionData()
        }
    }

    private fun loadUnionDataCache() {
        // A missing or empty stored string leaves the in-memory list as it is.
        val str = KeyValueStore.decodeString(UNION_DATA_CACHE_KEY, "").emptyToNull() ?: return
        LogUtils2.logWithTag("Alex#UnionDataCache", "load, str: $str")
        val tempList = GsonUtils.fromJson<List<UnionTotalInfo>>(
            str,
            GsonUtils.getListType(UnionTotalInfo::class.java)
        ) ?: emptyList()
        synchronized(lock = lock) {
            unionList.clear()
            unionList.addAll(tempList)
        }
    }

    private fun saveUnionData() {
        val str = synchronized(lock = lock) { GsonUtils.toJson(unionList) }
        LogUtils2.logWithTag("Alex#UnionDataCache", "save, str: $str")
        KeyValueStore.encode(UNION_DATA_CACHE_KEY, str)
    }

    private fun removeUnionData(unionId: String) {
        val str = synchronized(lock = lock) { GsonUtils.toJson(unionList) }
        "removeUnionData, unionId: $unionId, str: $str".printLog()
        KeyValueStore.encode(UNION_DATA_CACHE_KEY, str)
    }

    fun isExpanded(titleBean: Any): Boolean {
        val key = buildExpandStatusKey(titleBean) ?: return false
        // Titles with nothing stored count as expanded.
        return KeyValueStore.decodeBool(key, true)
    }

    fun saveExpandStatus(titleBean: Any) {
        val key = buildExpandStatusKey(titleBean) ?: return
        val value = if (titleBean is UnionSectionTitleBean) {
            titleBean.expand
        } else if (titleBean is UnionSubSectionTitleBean) {
            titleBean.expand
        } else {
            return
        }
        KeyValueStore.encode(key, value)
    }

    fun getServerList(): List<UnionDetailInfoBean>? {
        val key = buildServerListKey() ?: return null
        val cached = serverListMap[key]
        // An empty cached list is treated as a miss, so the store is read again on each call until
        // a non-empty list is cached.
        if (!cached.isNullOrEmpty()) {
            return cached
        }
        val startTime = System.currentTimeMillis()
        val result = GsonUtils.fromJson<List<UnionDetailInfoBean>>(
            KeyValueStore.decodeString(key, ""),
            GsonUtils.getListType(UnionDetailInfoBean::class.java)
        ) ?: emptyList()
        serverListMap[key] = result
        printCostTime(startTime)
        return result
    }

    fun setServerList(serverList: List<UnionDetailInfoBean>) {
        val key = buildServerListKey() ?: return
        // Memory is updated before the background save, so getServerList returns the new list
        // straight away.
        serverListMap[key] = serverList
        runOnIoThread {
            saveServerList(serverList, key)
        }
    }

    fun removeServer(serverId: String?) {
        val key = buildServerListKey() ?: return
        // Works only on a list already in the map, and copies it so the cached list itself is not
        // changed. If nothing is cached for this user, nothing is removed.
        val serverList = serverListMap[key]?.toMutableList() ?: return
        serverList.removeAll {
            it.id == serverId
        }.takeIf { it } ?: return
        setServerList(serverList)
    }

    private fun saveServerList(unionDetailList: List<UnionDetailInfoBean>, key: String) {
        val str = GsonUtils.toJson(unionDetailList)
        KeyValueStore.encode(key, str)
        str.printLog("saveServerList")
    }
}
