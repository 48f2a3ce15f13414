package subpage

import android.content.Context

/** Opens one kind of second-level page of the home screen. */
interface HomeSubPageExecutor {
    fun canHandle(pageId: String?): Boolean
    fun handleToSubPage(context: Context, params: Map<String, Any>?)
}
