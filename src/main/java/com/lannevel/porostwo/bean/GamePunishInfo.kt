package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * 处罚信息
 */
class GamePunishInfo(
        @SerializedName("punish_config")
        val punishConfig: List<GamePunish>? = null,
        @SerializedName("punish_prompt")
        val punishPrompt: String? = null,
        @SerializedName("punish_prompt_finish")
        val punishPromptFinish: String? = null
) : BaseBean()
