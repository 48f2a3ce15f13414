/*
 * Dispatches a home sub-page request to the first registered handler whose accepts matches its
 * pageId, and reports through onFinish whether any handler took it. The only handler is the voice
 * channel one, registered in init.
 */
package app.router2

import android.content.Context

import com.lannevel.porostwo.business.router.home.BaseHomeSubPageParams

import app.voicechannel.VoiceChannelRouteHandler

class RouteManager {
    private val handlers = mutableListOf<RouteHandler>()

    init {
        handlers.add(VoiceChannelRouteHandler())
    }

    fun route(
        context: Context,
        params: BaseHomeSubPageParams?,
        onFinish: ((Boolean) -> Unit)? = null
    ) {
        if (handlers.isEmpty()) {
            onFinish?.invoke(false)
            return
        }

        // First match wins in registration order. A null params gives a null pageId, so
        // "sub_voice_channel" reports true, while a null params or any other id reports false.
        for (handler in handlers) {
            if (handler.accepts(params?.pageId)) {
                handler.handle(context, params?.params)
                onFinish?.invoke(true)
                return
            }
        }

        onFinish?.invoke(false)
    }
}
