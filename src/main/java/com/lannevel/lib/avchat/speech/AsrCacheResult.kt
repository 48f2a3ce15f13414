/*
 * Mutable record of one recognized speech text span, with its start and end times, model name and
 * optional context fields.
 */
package com.lannevel.lib.avchat.speech

data class AsrCacheResult(
    var text: String,
    var start_time: Long,
    var end_time: Long,
    var model_name: String,
    var mic_family_id: String? = null,
    var mic_voice_room_id: String? = null,
    var scene: String? = null

    )
