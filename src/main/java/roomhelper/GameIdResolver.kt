package roomhelper

import gameid.GameIdNormalizer

/**
 * The game id of a room, in the form GameIdNormalizer gives it; null when the source has none.
 */
object GameIdResolver {

    fun resolve(gameId: String?): String? = GameIdNormalizer.normalize(gameId)
}
