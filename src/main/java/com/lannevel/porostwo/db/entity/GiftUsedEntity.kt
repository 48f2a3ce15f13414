package com.lannevel.porostwo.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * 历史已下载礼物表
 */
@Keep
@Entity(tableName = "gift_used")
class GiftUsedEntity(
    @SerializedName("animation_file_path")
    @PrimaryKey
    @ColumnInfo(name = "animation_file_path")
    var animationFilePath: String,
    @SerializedName("animation_url")
    @ColumnInfo(name = "animation_url")
    var animationUrl: String,
    @SerializedName("animation_name")
    @ColumnInfo(name = "animation_name")
    var animationName: String,
    @SerializedName("animation_type")
    @ColumnInfo(name = "animation_type")
    var animationType: String,
    @SerializedName("last_time")
    @ColumnInfo(name = "last_time")
    var lastTime: Long,
    @SerializedName("file_length")
    @ColumnInfo(name = "file_length")
    var fileLength: Long,
    @SerializedName("is_deleted")
    @ColumnInfo(name = "is_deleted")
    var deleted: Boolean = false
)
