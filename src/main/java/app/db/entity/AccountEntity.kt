package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The table name is account, and other fields are self-evident.
 */
@Entity(tableName = "account")
data class AccountEntity constructor(

    @PrimaryKey
    @ColumnInfo(name = "user_id")
    @JsonKey("user_id")
    val userId: String,

    @ColumnInfo(name = "version")
    @JsonKey("version")
    val version: String
)
