package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.utils.ConfigOptions

/**
 * The server's answer to a game screenshot recognition (recordRecognizeUrl): code and msg, and the
 * record it read from the image in data.
 */
class ServerRecordRecognizeResult(
    val data: RecognizeResult? = null,
) : BaseBean() {

    companion object {
        /**
         * The form the OCR dialogs read: visible = a usable record, enabled = the game was won
         * (result 1), title = the start "date time" ("yyyy/MM/dd HH:mm"), subtitle = the duration
         * ("minutes:seconds"), extras = the players of both sides, message = the server's msg.
         */
        @JvmStatic
        fun transformToOcrRecognizeResult(resp: ServerRecordRecognizeResult): ConfigOptions {
            val record = resp.data ?: RecognizeResult()
            return ConfigOptions().apply {
                visible = resp.successful() && !record.isInvalid()
                enabled = record.result == 1
                title = listOfNotNull(record.date, record.time).joinToString(" ")
                subtitle = record.duration.orEmpty()
                message = resp.msg.orEmpty()
                record.leftPlayers?.let { extras.addAll(it) }
                record.rightPlayers?.let { extras.addAll(it) }
            }
        }
    }
}
