package com.lannevel.porostwo.bean

/** The params of a family game result upload (FamilyGameImageViewModel.uploadGameResult). */
class UploadGameResultParamsInfo(
    val teamId: String? = null,
    val picUrl: String? = null,
    val result: Int = 0,
    val duration: String? = null,
    val roomId: String? = null,
    val gameTime: String? = null,
    val gameNickname: String? = null,
    val gameId: String? = null,
    val matchId: String? = null,
    val ocrOpen: Boolean = false
)
