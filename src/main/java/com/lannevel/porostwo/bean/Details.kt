/*
 * Holds one parsed JSON record of image URLs and string lists, with Gson mapping each snake_case
 * key to its camelCase property.
 */
package com.lannevel.porostwo.bean

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, since a key missing from the JSON leaves its property null;
 * Serializable allows Java serialization.
 */
data class Details(
    @SerializedName("bg_url")
    val bgUrl: String?,
    @SerializedName("card_url")
    val cardUrl: String?,
    @SerializedName("options")
    val options: List<String>?,
    @SerializedName("play_role")
    val playRole: List<String>?,
    @SerializedName("play_style")
    val playStyle: List<String>?,
    @SerializedName("rank")
    val rank: List<String>?,
    @SerializedName("title_url")
    val titleUrl: String?,
    @SerializedName("content")
    val content: List<String>?,
    @SerializedName("zone")
    val zone: List<String>?
) : Serializable
