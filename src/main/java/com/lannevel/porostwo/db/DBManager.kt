/*
 * Wraps AppDatabase DAO calls for the cached friend list, a single account row holding a user id
 * and a version string, conversations, history messages and used-gift records. Reads that may
 * return another user's data check the first row with StringUtils.isNotCurrentUser and wipe the
 * table when it fails, so callers get an empty result instead. Multi-step writes run inside
 * db.runInTransaction, and the private helpers are @Synchronized on this object so calls from
 * different threads do not interleave. Results come back either as Flowables subscribed on
 * Schedulers.io() or through callbacks run via runInBgThread.
 */
package com.lannevel.porostwo.db

import android.annotation.SuppressLint
import com.lannevel.lib.avchat.cloud.im.enumtype.JQConversationType
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.bean.FrendsUpdateInfo
import com.lannevel.porostwo.db.entity.GiftUsedEntity
import com.lannevel.porostwo.utils.StringUtils
import com.lannevel.porostwo.utils.convertChars
import com.lannevel.porostwo.utils.runInBgThread as runAsync
import com.lannevel.porostwo.utils.runInBgThread as runInBackground
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.lannevel.logger.Logger
import app.db.entity.ConversationListEntity as ConversationEntity
import app.db.entity.AccountEntity as FriendCacheEntity
import app.db.entity.FriendEntity
import app.db.entity.HistoryMessageEntity as MessageEntity

object DBManager {
    /**
     * Emitted in place of a real account row whenever the cache was cleared or absent, so a
     * successful checkClearTorreRio always delivers exactly one item.
     */
    private fun createEmptyFriend(): FriendCacheEntity = FriendCacheEntity("", "")

    @Synchronized
    private fun clearConversationTable() {
        AppDatabase.getInstance().conversationListDao().deleteAll()
    }

    @Synchronized
    private fun queryFriends() : List<FriendCacheEntity> = AppDatabase.getInstance().accountDao().findAll()

    @Synchronized
    private fun queryFriendEntities() : List<FriendEntity> = AppDatabase.getInstance().friendsListDao().findAll()

    @Synchronized
    private fun insertConversations(c: List<ConversationEntity>) : List<Long> = AppDatabase.getInstance().conversationListDao().insertAll(c)

    fun containsUrl(url: String) : Boolean = AppDatabase.getInstance().giftUsedDao().existsDeletedByUrl(url)

    fun containsNameAndType(name: String, type: String) : Boolean = AppDatabase.getInstance().giftUsedDao().existsDeletedByNameAndType(name, type)

    fun deleteMessagesBefore(userId: String, imRoomId: String, time: Long) {
        AppDatabase.getInstance().historyMessageDao().deleteOlderThan(userId, imRoomId, time)
    }

    /**
     * Empties the friend table and the account row that records its owner and version together;
     * callers use it when the cache belongs to another user or a reset is forced.
     */
    @Synchronized
    private fun clearAllCaches() {
        AppDatabase.getInstance().friendsListDao().deleteAll()
        AppDatabase.getInstance().accountDao().deleteAll()
    }

    /**
     * Emits one item and then completes: the stored account row if it belongs to the current user,
     * otherwise the empty placeholder after the cached friends are wiped. With forceClearCache
     * true the owner check is skipped and both tables are wiped. Example: the stored row's userId
     * differs from the logged-in user, so clearAllCaches runs and subscribers receive the
     * placeholder.
     */
    fun checkClearTorreRio(forceClearCache: Boolean): Flowable<FriendCacheEntity> {
        return Flowable.create<FriendCacheEntity>({ emitter ->
            try {
                val db = AppDatabase.getInstance()
                db.runInTransaction {
                    if(forceClearCache) {
                        clearAllCaches()
                        emitter.onNext(createEmptyFriend())
                    } else {
                        val fan = queryFriends().firstOrNull()
                        if(fan == null) { // 说明本地没有缓存
                            emitter.onNext(createEmptyFriend())
                        } else {
                            if(StringUtils.isNotCurrentUser(fan.userId)) {
                                clearAllCaches()
                                emitter.onNext(createEmptyFriend())
                            } else {
                                emitter.onNext(fan)
                            }
                        }
                    }
                }
                // Completion is signalled only after the transaction block returns, so an
                // exception thrown while clearing reaches onError instead.
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
                e.printStackTrace()
            }
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
    }

    @SuppressLint("CheckResult")
    fun clearTorreRio() {
        // Subscribes itself on the io scheduler and only logs the outcome, so callers get no
        // signal when the wipe has finished.
        Flowable.create<Unit>({ emitter ->
            try {
                val db = AppDatabase.getInstance()
                db.runInTransaction {
                        clearAllCaches()
                    emitter.onNext(Unit)
                }
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
                e.printStackTrace()
            }
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .subscribe({
                Logger.info("clearTorreRio success")
            }, { e ->
                LogUtil.error("clearTorreRio error:${e.message}")
            })
    }

    @Synchronized
    private fun queryConversations() : List<ConversationEntity> = AppDatabase.getInstance().conversationListDao().findAll()

    /**
     * Emits the cached conversation list, but if the first row was stored for another user the
     * whole table is cleared and an empty list is emitted. Only the first row is checked, so this
     * relies on every row sharing that row's owner.
     */
    fun queryConversationsObservable(): Flowable<List<ConversationEntity>> {
        return Flowable.create<List<ConversationEntity>>({ emitter ->
            var conversations = queryConversations()
            val fan = conversations.firstOrNull()
            if(fan != null) { // 说明本地有缓存
                if(StringUtils.isNotCurrentUser(fan.currentUserId)) {
                    clearConversationTable()
                    conversations = ArrayList()
                }
            }
            emitter.onNext(conversations)
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Applies the same owner check as queryConversationsObservable, then keeps only rows whose
     * sessionType equals JQConversationType.P2P.value; an empty table yields an empty list.
     */
    fun queryP2pConversations(): Flowable<List<ConversationEntity>> {
        return Flowable.create<List<ConversationEntity>>({ emitter ->
            var conversations = queryConversations()
            val fan = conversations.firstOrNull()
            if(fan == null) { // 说明本地没有缓存
                conversations = ArrayList()
            } else {
                if(StringUtils.isNotCurrentUser(fan.currentUserId)) {
                    clearConversationTable()
                    conversations = ArrayList()
                } else {
                    conversations = conversations.filter { c -> c.sessionType == JQConversationType.P2P.value }
                }
            }
            emitter.onNext(conversations)
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Replaces the whole conversation table in one transaction, so a failing insert rolls back the
     * delete as well. An empty list just clears the table and emits an empty id list.
     */
    fun insertConversationsAsync(list: List<ConversationEntity>) : Flowable<List<Long>> {
        return Flowable.create<List<Long>>({ emitter ->
            val result = ArrayList<Long>()
            val db = AppDatabase.getInstance()
            db.runInTransaction {
                clearConversationTable()
                if (list.isNotEmpty()) {
                    result.addAll(insertConversations(list))
                }
            }
            emitter.onNext(result)
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Applies a friend-list delta unless firstCacheValue equals the stored version, in which case
     * nothing is written and doneListener is not called. Added friends are inserted one by one,
     * with null fields stored as empty strings and a converted nickname stored alongside.
     * doneListener runs before the account row is rewritten with the current user id and the new
     * version, so the same version is skipped next time.
     */
    @Synchronized
    private fun replaceTorreRio(firstCacheValue: String, removed: List<FrendsUpdateInfo.Friend>?, added: List<FrendsUpdateInfo.Friend>?, doneListener: (() -> Unit)?) {
        if(firstCacheValue == getFirstCacheValue()) {
            return
        }
        added?.forEach{
             AppDatabase.getInstance().friendsListDao().insert(
                 FriendEntity(it.friendId ?: "",
                 it.nickName ?: "",
                 it.nickName?.let { name -> name.convertChars() } ?: "",
                 it.avatar ?: "",
                 it.clientType ?: ""))
        }
        if (!removed.isNullOrEmpty()) {
            val all = queryFriendEntities()
            // Example: the table holds A, B and C and removed lists B; d keeps A and C, which are
            // written back after the full delete. A removed entry with a null friendId matches
            // rows whose friendId is empty.
            val d = all.filter { e -> removed.none { f -> (f.friendId ?: "") == e.friendId } }
            AppDatabase.getInstance().friendsListDao().deleteAll()
            AppDatabase.getInstance().friendsListDao().insertAll(d)
        }
        doneListener?.invoke()
        AppDatabase.getInstance().accountDao().deleteAll()
        AppDatabase.getInstance().accountDao().insert(FriendCacheEntity(UserUtils.getUserIdOrEmpty(), firstCacheValue))
    }

    @Synchronized
    fun getFirstCacheValue() : String? {
        return AppDatabase.getInstance().accountDao().findAll().firstOrNull()?.version
    }

    /**
     * Runs the delta in a transaction and then, outside it, reads the friend table back for
     * callback, so the callback fires even when the version matched and nothing was written.
     */
    @SuppressLint("CheckResult")
    fun replaceFriends(version: String, removed: List<FrendsUpdateInfo.Friend>?, added: List<FrendsUpdateInfo.Friend>?, callback: ((List<FrendsUpdateInfo.Friend>) -> Unit)?, doneListener: (() -> Unit)?) {
        val db = AppDatabase.getInstance()
        db.runInTransaction {
            replaceTorreRio(version, removed, added, doneListener)
        }
        findLocalFriends(callback)
    }

    fun saveRecords(list: List<MessageEntity>) {
        AppDatabase.getInstance().historyMessageDao().insertAll(list)
    }

    fun saveGiftUsed(giftUsedEntity: GiftUsedEntity) {
        AppDatabase.getInstance().giftUsedDao().insert(giftUsedEntity)
    }

    fun deleteGiftUsedByKey(sKey: String) {
        // Flags the record by key through setDeleted(true, ...) rather than removing the row.
        AppDatabase.getInstance().giftUsedDao().setDeleted(true, sKey)
    }

    fun getGiftUsedEntities() : List<GiftUsedEntity> {
        return AppDatabase.getInstance().giftUsedDao().findAll()
    }

    /**
     * Passes a fixed limit of 30 to the DAO.
     */
    fun queryRecentMessages(userId: String, imRoomId: String) : List<MessageEntity>
        = AppDatabase.getInstance().historyMessageDao().findRecentMessages(userId, imRoomId, 30)

    /**
     * Does nothing without a callback. The rows are read and mapped on the calling thread, then
     * the callback is invoked through runInBgThread, so callers must not assume it runs on their
     * own thread.
     */
    fun findLocalFriends(callback: ((List<FrendsUpdateInfo.Friend>) -> Unit)?) {
        if (callback == null) return
        val list = LogUtil.copyOf(ArrayList(queryFriendEntities())).map { f ->
            FrendsUpdateInfo.Friend().apply {
                friendId = f.friendId
                nickName = f.nickName
                nickNamePinyin = f.nickNamePinyin
                avatar = f.avatar
                clientType = f.clientType
            }
        }
        runAsync {
            callback.invoke(list)
        }
    }

    /**
     * Patches one stored friend in place: a null or empty nickName or avatar keeps the old value,
     * and a new nickName also refreshes nickNamePinyin via convertChars. A null or unknown
     * friendId does nothing. Example: nickName given and avatar empty, so only the two name fields
     * change before update.
     */
    @Synchronized
    fun updateTorreRio(friendId: String?, nickName: String?, avatar: String?) {
        if(friendId != null) {
            val friendDao = AppDatabase.getInstance().friendsListDao()
            val oldFriend : FriendEntity? = friendDao.findByFriendId(friendId)
            if(oldFriend != null) {
                if(!nickName.isNullOrEmpty()) {
                    oldFriend.nickName = nickName
                    oldFriend.nickNamePinyin = nickName.convertChars()
                }
                if(!avatar.isNullOrEmpty()) {
                    oldFriend.avatar = avatar
                }
                AppDatabase.getInstance().friendsListDao().update(oldFriend)
            }
        }
    }

    /**
     * Moves the lookup and update in updateTorreRio off the caller's thread.
     */
    fun updateFriend(friendId: String?, nickName: String?, avatar: String?) {
        runInBackground {
            updateTorreRio(friendId, nickName, avatar)
        }
    }

    /**
     * Writes the entity back as an update on a background thread; the caller gets no completion
     * signal.
     */
    fun updateGiftUsedTime(giftUsedEntity: GiftUsedEntity) {
        runInBackground {
            AppDatabase.getInstance().giftUsedDao().update(giftUsedEntity)
        }
    }
}
