package urls

import app.config2.UrlConfig

/**
 * The family treasure hunt's addresses under the names its callers import, built as ApiEndpoints
 * builds every address: BASE_URL + "service/<module>/<action>".
 */
object Family {
    fun ticketHistory(): String = UrlConfig.BASE_URL + "service/family/ticket_history"
}
