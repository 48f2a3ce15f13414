/*
 * Reads and flags rows of gift_used through the raw-query helpers of BaseDao; is_deleted holds 0
 * or 1, and every query here filters on or sets it.
 */
package app.db.dao

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery
import app.db.base.BaseDao
import com.lannevel.porostwo.db.entity.GiftUsedEntity

@Dao
abstract class GiftUsedDao : BaseDao<GiftUsedEntity>() {
    override val tableName: String = "gift_used"

    /**
     * The cutoff is now minus 1000*60*60*24*30 = 2,592,000,000 ms, so only unflagged rows with an
     * older last_time come back.
     */
    fun findExpired(): List<GiftUsedEntity> {
        val hour30 = 1000L * 60 * 60 * 24 * 30
        val t = System.currentTimeMillis() - hour30
        val q = SimpleSQLiteQuery("select * from $tableName where last_time < $t AND is_deleted = 0")
        return rawQueryList(q)
    }

    fun existsDeletedByUrl(key: String): Boolean {
        val q = SimpleSQLiteQuery("select * from $tableName where animation_url = ? AND is_deleted = 1", arrayOf(key))
        return rawQueryOne(q) != null
    }
    fun existsDeletedByNameAndType(name: String, type: String): Boolean {
        val q = SimpleSQLiteQuery("select * from $tableName where animation_name = ? AND animation_type = ? AND is_deleted = 1", arrayOf(name, type))
        return rawQueryOne(q) != null
    }

    /**
     * Maps true to 1 and false to 0 and matches by animation_file_path, the primary key of the
     * table made in the 2-to-3 migration.
     */
    fun setDeleted(deleted: Boolean, key: String) {
        val i = if (deleted) 1 else 0
        rawQueryOne(SimpleSQLiteQuery("UPDATE gift_used SET is_deleted = $i WHERE animation_file_path = ?", arrayOf(key)))
    }
}
