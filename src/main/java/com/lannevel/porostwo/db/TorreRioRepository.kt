/*
 * Keeps local caches in one database: an account row holding the user id and friend-list version,
 * the friend list, the conversation list, gift usage records and history messages. Reads that feed
 * the UI are wrapped in Flowable.create and subscribed on the io scheduler, while other calls run
 * on the caller's thread or are posted through runInBgThread. When cached rows belong to a user
 * other than the one StringUtils.isNotCurrentUser accepts, the matching tables are wiped and an
 * empty result is emitted. syncFriends applies friend deltas in a transaction, then rereads the
 * friends and hands them to a callback on the main thread. The private @Synchronized helpers and
 * the synchronized block in updateConversation all lock on this object.
 */
package com.lannevel.porostwo.db

import android.annotation.SuppressLint
import app.db.base.logMessage
import app.db.base.sortBySortKey
import app.db.entity.AccountEntity
import app.db.entity.ConversationListEntity
import app.db.entity.FriendEntity
import app.db.entity.HistoryMessageEntity
import app.utils.LogUtils2
import com.lannevel.lib.avchat.cloud.im.enumtype.JQConversationType
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FrendsUpdateInfo
import com.lannevel.porostwo.db.entity.GiftUsedEntity
import com.lannevel.porostwo.utils.StringUtils
import com.lannevel.porostwo.utils.convertChars
import com.lannevel.porostwo.utils.runInBgThread
import com.lannevel.porostwo.utils.runInMainThread
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

object TorreRioRepository {
    /**
     * Emits exactly one AccountEntity and then completes. With isLogoutClean it clears the friend
     * and account tables and emits the placeholder. Otherwise it emits the first account row, or
     * the placeholder when there is no row or the row belongs to another user. Any exception is
     * passed to onError.
     */
    fun observeFriends(isLogoutClean: Boolean): Flowable<AccountEntity> =
        Flowable.create({ emitter ->
            try {
                val action: () -> Unit = {
                    if (isLogoutClean) {
                        clearAll()
                        emitter.onNext(createEmptyFriendEntry())
                    } else {
                        // Only the first row is read, because replaceFriends rewrites the account
                        // table as a single row.
                        val first = loadFriendEntries().firstOrNull()
                        if (first == null) {
                            emitter.onNext(createEmptyFriendEntry())
                        } else if (StringUtils.isNotCurrentUser(first.userId)) {
                            // cached entry belongs to another account
                            clearAll()
                            emitter.onNext(createEmptyFriendEntry())
                        } else {
                            emitter.onNext(first)
                        }
                    }
                }
                //是否要事务
                if (true) AppDatabase.getInstance()
                    .runInTransaction(action) else action.invoke()

                // Completion is signalled only after runInTransaction returns, so a subscriber
                // sees it after the clear has committed.
                emitter.onComplete()
            } catch (throwable: Exception) {
                emitter.onError(throwable)
                throwable.printStackTrace()
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())

    /**
     * RxJava 3 rejects null in onNext, so this placeholder built from two empty strings stands in
     * for "no account".
     */
    private fun createEmptyFriendEntry() = AccountEntity("", "")

    @SuppressLint("CheckResult")
    fun clearTorreRio() {
        Flowable.create<Unit>({
            try {
                val action: () -> Unit = {
                    clearAll()
                    it.onNext(Unit)
                }
                //是否要事务
                if (true) AppDatabase.getInstance()
                    .runInTransaction(action) else action.invoke()
                it.onComplete()
            } catch (throwable: Exception) {
                it.onError(throwable)
                throwable.printStackTrace()
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
            .subscribe({ LogUtils2.log("clearTorreRio success") }
            ) { throwable: Throwable -> ("clearTorreRio error:" + throwable.message).logMessage() }

    }


    /**
     * Deletes friends first and then account rows. When called inside runInTransaction, as
     * observeFriends does, both deletes commit together.
     */
    @Synchronized
    private fun clearAll() {
        AppDatabase.getInstance().friendsListDao().deleteAll()
        AppDatabase.getInstance().accountDao().deleteAll()
    }

    fun isUrlCached(url: String): Boolean {
        return AppDatabase.getInstance().giftUsedDao().existsDeletedByUrl(url)
    }


    fun hasGiftRecord(name: String, type: String): Boolean {
        return AppDatabase.getInstance().giftUsedDao().existsDeletedByNameAndType(name, type)
    }


    /**
     * Stores nothing. It calls deleteOlderThan for this user and room, using current as the
     * cutoff.
     */
    fun updateRoomTimestamp(userId: String, imRoomId: String, current: Long) {
        return AppDatabase.getInstance().historyMessageDao()
            .deleteOlderThan(userId, imRoomId, current);
    }

    fun saveRoomInfos(list: List<HistoryMessageEntity>) {
        AppDatabase.getInstance().historyMessageDao()
            .insertAll(list);
    }

    /**
     * Returns before the insert has run, so a loadGiftUsed call made right afterwards may not see
     * the new row.
     */
    fun saveGiftUsedAsync(giftUsedEntity: GiftUsedEntity) {
         runInBgThread {
           AppDatabase.getInstance().giftUsedDao().insert(giftUsedEntity)
         }
    }


    /**
     * The declared type is nullable, but toMutableList always yields a list, which is empty when
     * there are no rows.
     */
    fun loadGiftUsed(): MutableList<GiftUsedEntity>? {
        return AppDatabase.getInstance().giftUsedDao().findAll().toMutableList()
    }

    /**
     * Asks the DAO for at most 30 recent messages of this user in this room.
     */
    fun loadRoomInfos(userId: String, imRoomId: String): MutableList<HistoryMessageEntity>? {
        return AppDatabase.getInstance().historyMessageDao()
            .findRecentMessages(userId, imRoomId, 30).toMutableList();
    }


    /**
     * Posts updateConversation to a background thread and returns at once.
     */
    fun updateConversationAsync(userId: String?, nickName: String?, avatar: String?) {
         runInBgThread {
           updateConversation(userId,nickName,avatar)
        }
    }
    /**
     * Changes only a friend that already exists. A null userId or an unknown id does nothing. A
     * null or empty nickname or avatar keeps the stored value. For example, nickName "" and avatar
     * "a.png" change only the avatar. A new nickname also recomputes nickNamePinyin through
     * convertChars.
     */
    fun updateConversation(userId: String?, nickName: String?, avatar: String?) {
        AppDatabase.getInstance().runInTransaction(Runnable {
        synchronized(this@TorreRioRepository) {
        if (userId != null) {
            val f: FriendEntity? =
                AppDatabase.getInstance().friendsListDao().findByFriendId(userId)
            if (f != null) {
                if (!nickName.isNullOrEmpty()) {
                    f.nickName = nickName
                    f.nickNamePinyin = nickName.convertChars()
                }
                if (!avatar.isNullOrEmpty()) {
                    f.avatar = avatar
                }
                AppDatabase.getInstance().friendsListDao().update(f)
            }
        }
        }
        })
    }

    /**
     * Emits the whole conversation table once. If the first row's currentUserId fails the
     * current-user check, every conversation row is deleted and an empty list is emitted. An empty
     * table leaves isSame true and emits the empty query result.
     */
    fun observeConversations(): Flowable<MutableList<ConversationListEntity>> =
        Flowable.create({ emitter ->
            val list: MutableList<ConversationListEntity> = queryAllFriends();
            var isSame = true
            val f =list.firstOrNull()
            if(f!=null){
                isSame= !StringUtils.isNotCurrentUser(f?.currentUserId)
            }
            if (!isSame) {
                deleteFriends();
                emitter.onNext(ArrayList())
                return@create
            } else {
                emitter.onNext(list)
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())


    /**
     * Applies the same ownership check as observeConversations, but emits only rows whose
     * sessionType equals JQConversationType.P2P.value.
     */
    fun observeP2PConversations(): Flowable<MutableList<ConversationListEntity>> =
        Flowable.create<MutableList<ConversationListEntity>>({ emitter ->
            val list: MutableList<ConversationListEntity> = queryAllFriends()
            val f =list?.firstOrNull()
            var isSame = true
            if(f!=null){
                isSame= !StringUtils.isNotCurrentUser(f?.currentUserId)
            }
            if (!isSame) {
                deleteFriends();
                emitter.onNext(ArrayList())
                return@create
            } else {
                emitter.onNext(list.filterTo(ArrayList()) {
                    it.sessionType == JQConversationType.P2P.value
                })
            }

        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())

    /**
     * With a null callback it returns before querying anything. Otherwise it reads and sorts
     * friends on the caller's thread and copies five fields into each Friend. Only the callback is
     * posted to the main thread.
     */
    fun loadFriendsAsync(callback: ((List<FrendsUpdateInfo.Friend>) -> Unit)?) {
        if (callback == null) {
            return
        }
        // The DAO result is copied into an ArrayList before sortBySortKey runs on it.
        val _friends = ArrayList(queryConversations())
        val friendsCopy = _friends.sortBySortKey()
        val changedList = friendsCopy.map { entity ->
            val friend = FrendsUpdateInfo.Friend()
            friend.friendId = entity.friendId
            friend.nickName = entity.nickName
            friend.nickNamePinyin = entity.nickNamePinyin
            friend.avatar = entity.avatar
            friend.clientType = entity.clientType
            return@map friend
        }
        runInMainThread { callback(changedList) }
    }


    @Synchronized
    private fun queryConversations(): List<FriendEntity> {
        return AppDatabase.getInstance().friendsListDao().findAll()
    }

    @Synchronized
    private fun loadFriendEntries(): MutableList<AccountEntity> {
        return AppDatabase.getInstance().accountDao().findAll().toMutableList()
    }
    /**
     * Clears the conversation table and inserts the new list in one transaction, so readers never
     * see a half-replaced table. It emits the ids returned by the insert. An empty list leaves the
     * table empty and emits an empty id list.
     */
    fun insertConversationsAsync(list: MutableList<ConversationListEntity>): Flowable<MutableList<Long>> =
        Flowable.create({ emitter ->
        val currentUUID: MutableList<Long> = ArrayList()
        val f = Runnable {
            run {
                deleteFriends()
                if (list.isNotEmpty()) {
                    currentUUID.addAll(insertAll(list))
                }
            }
        }

        AppDatabase.getInstance().runInTransaction(f)
        emitter.onNext(currentUUID)
    }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())

    /**
     * Sets the deleted flag to true for the gift record with key sKey.
     */
    fun markKeyUsed(sKey: String) {
        return AppDatabase.getInstance().giftUsedDao().setDeleted(true, sKey)
    }

    fun updateGiftUsed(giftUsedEntity: GiftUsedEntity) {
        AppDatabase.getInstance().giftUsedDao().update(giftUsedEntity);
    }

    @Synchronized
    private fun insertAll(list: MutableList<ConversationListEntity>): MutableList<Long> {
        return AppDatabase.getInstance().conversationListDao().insertAll(list).toMutableList()
    }


    @Synchronized
    private fun deleteFriends() {
        AppDatabase.getInstance().conversationListDao().deleteAll()
    }

    @Synchronized
    private fun queryAllFriends(): MutableList<ConversationListEntity> {
        return AppDatabase.getInstance().conversationListDao().findAll().toMutableList()
    }

    /**
     * Returns the version of the first account row, or null when the table is empty. A null never
     * equals a serverVersion, so the first sync always applies.
     */
    @Synchronized
    fun getLatestVersion() = AppDatabase.getInstance().accountDao().findAll().firstOrNull()?.version

    /**
     * Applies the delta inside a transaction and then calls loadFriendsAsync on the same thread.
     * The callback receives the full table even when the versions matched and nothing was written.
     */
    @SuppressLint("CheckResult")
    fun syncFriends(
        version: String,
        newOrUpdated: MutableList<FrendsUpdateInfo.Friend>?,
        removed: MutableList<FrendsUpdateInfo.Friend>?,
        callback: ((List<FrendsUpdateInfo.Friend>) -> Unit)?,
        onFinish: (() -> Unit)?
    ) {
        val f = Runnable {
            run {
                replaceFriends(version, newOrUpdated, removed,onFinish)
            }
        }
        AppDatabase.getInstance().runInTransaction(f)
        loadFriendsAsync(callback)
    }
    @Synchronized
    private fun replaceFriends(
        serverVersion: String, toBeSaved: MutableList<FrendsUpdateInfo.Friend>?,
        toBeDeleted: MutableList<FrendsUpdateInfo.Friend>?,onFinish: (() -> Unit)?
    ) {

        // nothing to do when the cached version already matches
        var hasChanged: Boolean =
            (serverVersion != getLatestVersion());
        if (!hasChanged) {
            return;
        }
        // Each removed friend becomes an entity with null fields replaced by empty strings, and
        // that entity is handed to delete.
        if (toBeDeleted != null) {
            for (friend: FrendsUpdateInfo.Friend in toBeDeleted) {
                val id: String? = friend?.friendId
                val nickName: String? = friend?.nickName
                val clientType: String? = friend?.clientType
                val avatar: String? = friend?.avatar
                val key: FriendEntity = FriendEntity(
                    id.orEmpty(), nickName.orEmpty(), nickName?.let { it.convertChars() }.orEmpty(), avatar.orEmpty(), clientType.orEmpty()
                );
                AppDatabase.getInstance().friendsListDao().delete(key);
            }
        }
        // ok is null when toBeSaved is null, so a null list and an empty list both take the else
        // branch and call onFinish.
        val ok = toBeSaved?.isNotEmpty()
        if (ok == true) {
            val toBeSavedList: MutableList<FriendEntity?> = ArrayList()
            if (toBeSaved != null) {
                var infoFriend: FriendEntity;
                for (friend: FrendsUpdateInfo.Friend in toBeSaved) {
                    val id: String? = friend?.friendId
                    val nickName: String? = friend?.nickName
                    val clientType: String? = friend?.clientType
                    val avatar: String? = friend?.avatar
                    infoFriend = FriendEntity(
                        id.orEmpty(), nickName.orEmpty(), nickName?.let { it.convertChars() }.orEmpty(), avatar.orEmpty(), clientType.orEmpty()
                    );
                    toBeSavedList.add(infoFriend);
                }
            }
            // onFinish runs here only when insertAll returns a non-empty id list.
            val idList: MutableList<Long> =
                AppDatabase.getInstance().friendsListDao().insertAll(toBeSavedList.filterNotNull()).toMutableList()
            if (idList.isNotEmpty()) {
                onFinish?.invoke()
            }
        } else {
            onFinish?.invoke()
        }
        // Runs after the friend changes in the same transaction. It replaces the account table
        // with one row holding the current user id and serverVersion, so the next getLatestVersion
        // returns serverVersion.
        AppDatabase.getInstance().accountDao().deleteAll()
        AppDatabase.getInstance()
            .accountDao()
            .insert(AccountEntity(AccountUtil.getUserIdOrEmpty(), serverVersion))
    }
}
