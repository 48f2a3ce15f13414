package app.db.dao

import androidx.room.Dao
import app.db.base.BaseDao
import app.db.entity.FriendEntity

/**
 * The friends_list Dao
 *
 */
@Dao
abstract class FriendsListDao : BaseDao<FriendEntity>() {
    // The friends_list table.
    override val tableName: String = "friends_list"
}
