package app.db.dao

import androidx.room.Dao
import app.db.base.BaseDao
import app.db.entity.ConversationListEntity

/**
 * The conversation_list Dao
 *
 */
@Dao
abstract class ConversationListDao : BaseDao<ConversationListEntity>() {
    // The conversation_list table.
    override val tableName: String = "conversation_list"
}
