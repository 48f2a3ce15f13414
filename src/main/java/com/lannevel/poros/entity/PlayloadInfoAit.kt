package com.lannevel.poros.entity

import com.blankj.utilcode.util.GsonUtils
import com.lannevel.porostwo.bean.AitBean
import org.json.JSONObject

/** The users a payload's message mentions: the "ait" list of its extension (ext), null when none or unreadable. */
fun PlayloadInfo.getAit(): List<AitBean>? = runCatching {
    val ait = JSONObject(ext ?: return null).optString("ait")
    if (ait.isEmpty()) null else GsonUtils.fromJson<List<AitBean>>(ait, GsonUtils.getListType(AitBean::class.java))
}.getOrNull()

@JvmName("getAitOf")
fun getAit(playloadInfo: PlayloadInfo): List<AitBean>? = playloadInfo.getAit()
