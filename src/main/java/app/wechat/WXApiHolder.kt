/*
 * Keeps one process-wide IWXAPI, created by WXAPIFactory on the first getOrCreate call.
 */
package app.wechat

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 维护一个静态的 WXAPI
 */
class WXApiHolder private constructor(context: Context) {
    lateinit var iwxApi: IWXAPI
        private set

    init {
        iwxApi = WXAPIFactory.createWXAPI(context, null, true)
    }

    companion object {
        private var instance: WXApiHolder? = null

        /**
         * Only the first call's context is used. Later calls return the stored holder and ignore
         * their argument.
         */
        fun getOrCreate(context: Context): WXApiHolder {
            val holder = if (instance == null) {
                WXApiHolder(context).also {
                    instance = it
                }
            } else {
                instance!!
            }
            return holder
        }
    }
}
