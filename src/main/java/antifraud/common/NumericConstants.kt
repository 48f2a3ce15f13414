package antifraud.common

/**
 * The failure kinds of a game record upload, as UploadGameImageOCRFailDialog shows them.
 */
object NumericConstants {
    const val fourthValue = 4
    const val fifthValue = 5

    /** Fewer than two players took part. */
    const val FAILURE_BEYOND_LIMIT = 1
    /** The picture is not a matching record. */
    const val FAILURE_NOT_MATCH = 2
    /** The same record picture was uploaded before. */
    const val FAILURE_PICTURE_USED = fourthValue
    /** The game ended outside the upload time limit. */
    const val FAILURE_TIME = fifthValue
}
