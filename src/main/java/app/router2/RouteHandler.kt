/*
 * Route target contract: accepts tests a page id, and handle then navigates.
 */
package app.router2

import android.content.Context

interface RouteHandler {
    fun accepts(pageId: String?): Boolean
    fun handle(context: Context, params: Map<String, Any>?)
}
