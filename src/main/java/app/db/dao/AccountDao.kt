package app.db.dao

import androidx.room.Dao
import app.db.base.BaseDao
import app.db.entity.AccountEntity

/**
 * The account Dao
 *
 */
@Dao
abstract class AccountDao : BaseDao<AccountEntity>() {
    // The account table.
    override val tableName: String = "account"
}
