package com.lannevel.porostwo.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * 历史已下载礼物表
 */
@Keep
@Entity(tableName = "gift_used")
class GiftUsedEntity(
    @o000OO_2("animation_file_path")
    @PrimaryKey
    @ColumnInfo(name = "animation_file_path")
    var animationFilePath: String,
    @o000OO_2("animation_url")
    @ColumnInfo(name = "animation_url")
    var animationUrl: String,
    @o000OO_2("animation_name")
    @ColumnInfo(name = "animation_name")
    var animationName: String,
    @o000OO_2("animation_type")
    @ColumnInfo(name = "animation_type")
    var animationType: String,
    @o000OO_2("last_time")
    @ColumnInfo(name = "last_time")
    var lastTime: Long,
    @o000OO_2("file_length")
    @ColumnInfo(name = "file_length")
    var fileLength: Long,
    @o000OO_2("is_deleted")
    @ColumnInfo(name = "is_deleted")
    var deleted: Boolean = false
)
