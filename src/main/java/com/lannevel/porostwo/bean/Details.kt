package com.lannevel.porostwo.bean

import java.io.Serializable

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Serializable requires every value held here, including each list instance, to be serializable
 * too; any field may be null.
 */
data class Details(
    @o000OO_2("bg_url")
    val bgUrl: String?,
    @o000OO_2("card_url")
    val cardUrl: String?,
    @o000OO_2("options")
    val options: List<String>?,
    @o000OO_2("play_role")
    val playRole: List<String>?,
    @o000OO_2("play_style")
    val playStyle: List<String>?,
    @o000OO_2("rank")
    val rank: List<String>?,
    @o000OO_2("title_url")
    val titleUrl: String?,
    @o000OO_2("content")
    val content: List<String>?,
    @o000OO_2("zone")
    val zone: List<String>?
) : Serializable
