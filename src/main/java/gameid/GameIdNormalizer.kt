package gameid

/**
 * A game id in the one form the runtime takes it.
 */
object GameIdNormalizer {

    /**
     * Trims the id and writes a whole number as one, so "10000001.0" and "10000001" are the same
     * game. A null or blank id gives null, so callers fall through to their next source.
     */
    fun normalize(gameId: String?): String? {
        val id = gameId?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        val number = id.toDoubleOrNull() ?: return id
        return if (!number.isInfinite() && number == Math.floor(number)) number.toLong().toString() else id
    }
}
