package app.db.base

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Abstract base class for DAOs in a Room database.
 * @param <T> The entity type.
 */
abstract class BaseDao<T> {
    /** The table name. */
    abstract val tableName: String

    /**
     * Inserts a single entity into the table.
     *
     * @param entity The entity to be inserted.
     * @return The row ID of the newly inserted entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: T): Long

    /**
     * Inserts a single entity, ignoring it if it conflicts with an existing row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertReplace(entity: T): Long

    /**
     * Inserts a list of entities into the table.
     *
     * @param entities The list of entities to be inserted.
     * @return A list of row IDs of the newly inserted entities.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(entities: List<T>): List<Long>

    /**
     * Updates one or more entities in the table.
     *
     * @param entities The entities to be updated.
     * @return The number of rows updated.
     */
    @Update
    abstract fun update(vararg entities: T): Int

    /**
     * Deletes the given entity from the table.
     *
     * @param sql The entity to be deleted.
     */
    @Delete
    abstract fun delete(sql: T)

    /**
     * Deletes all records from the table specified by [tableName].
     *
     */
    fun deleteAll() {
        // The table name is spliced into the text because SQLite cannot bind identifiers. The
        // affected-row count is discarded.
        rawExecute(SimpleSQLiteQuery("delete from $tableName"))
    }

    /**
     * Executes a raw SQL statement directly on the database.
     *
     * @param sql The raw SQL statement to be executed.
     * @return The number of rows affected by the SQL statement.
     */
    @RawQuery
    protected abstract fun rawExecute(sql: SupportSQLiteQuery): Int

    /**
     * Queries the database for a single entity based on the provided SQL statement.
     *
     * @param sql The SQL statement to be executed.
     * @return The queried entity, or null if not found.
     */
    @RawQuery
    protected abstract fun rawQueryOne(sql: SupportSQLiteQuery): T?

    /**
     * Queries the database for a list of entities based on the provided SQL statement.
     *
     * @param sql The SQL statement to be executed.
     * @return A list of queried entities, or an empty list if none found.
     */
    @RawQuery
    protected abstract fun rawQueryList(sql: SupportSQLiteQuery): List<T>

    /**
     * Finds a single entity by its friend_id column.
     *
     * @param id The friend ID to search for.
     * @return The found entity, or null if not found.
     */
    fun findByFriendId(id: Any): T? {
        // This assumes the table has a friend_id column. On a table without one, SQLite rejects
        // the query.
        val sql = "select * from $tableName where friend_id = ?"
        // The id is bound as an argument rather than spliced in, so quotes in it cannot alter the
        // statement.
        val query = SimpleSQLiteQuery(sql, arrayOf(id))
        // If several rows match, Room maps only the first, and an empty result gives null.
        return rawQueryOne(query)
    }

    /**
     * Finds all entities in the table.
     *
     * @return A list of all entities in the table, or an empty list if none found.
     */
    fun findAll(): List<T> {
        // This loads every row at once, in no guaranteed order, because there is no ORDER BY.
        return rawQueryList(SimpleSQLiteQuery("select * from $tableName"))
    }
}
