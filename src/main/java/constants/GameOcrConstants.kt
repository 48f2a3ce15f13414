package constants

import antifraud.common.NumericConstants
import com.lannevel.porostwo.bean.FamilyLantaRenInfo

/**
 * What a game record recognition can end in, as the upload failure dialog shows it
 * (NumericConstants' kinds), and the game whose records are recognized (the WZRY team game).
 */
object GameOcrConstants {
    /** The picture was not recognized as a matching record. */
    const val REASON_RECOGNITION_FAILED = NumericConstants.FAILURE_NOT_MATCH

    /** The recognition was not sure of the record: shown as a record that does not match. */
    const val REASON_RECOGNITION_FAILED_BELIEVE = NumericConstants.FAILURE_NOT_MATCH

    /** The winning side could not be read: shown as a record that does not match. */
    const val REASON_WINNING_CAMP = NumericConstants.FAILURE_NOT_MATCH

    /** Fewer than two players took part (the server's text is the title). */
    const val REASON_ALL_SINGLE_PLAYER = NumericConstants.FAILURE_BEYOND_LIMIT

    val GAME_TYPE_WZRY: Int get() = FamilyLantaRenInfo.GAME_TYPE
}
