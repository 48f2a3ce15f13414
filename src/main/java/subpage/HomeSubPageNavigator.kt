package subpage

import android.content.Context
import com.lannevel.porostwo.business.router.home.BaseHomeSubPageParams
import com.lannevel.porostwo.business.router.home.executor.HomeSubVoiceChannelExecutor

/** Hands a second-level page request to the first executor that handles its page id. */
class HomeSubPageNavigator {
    private val executors: List<HomeSubPageExecutor> = listOf(HomeSubVoiceChannelExecutor())

    fun open(context: Context, params: BaseHomeSubPageParams?) {
        params ?: return
        executors.firstOrNull { it.canHandle(params.pageId) }?.handleToSubPage(context, params.params)
    }
}
