/*
 * Hands out one app-wide GlobalViewModel. It builds a ViewModelProvider on the application, which
 * must implement ViewModelStoreOwner, and caches that provider for later calls.
 */
package app.feed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.core.CommonApp
import com.lannevel.libfeed.global.GlobalViewModel

object FeedViewModelProvider {
    private var provider: ViewModelProvider? = null

    private fun getViewModelProvider(): ViewModelProvider {
        // The provider is built once and kept, so every later call to feedViewModel gets the same
        // stored GlobalViewModel.
        return provider ?: kotlin.run {
            ViewModelProvider(
                CommonApp.application as ViewModelStoreOwner,
                ViewModelProvider.AndroidViewModelFactory.getInstance(CommonApp.application)
            ).also {
                provider = it
            }
        }
    }

    val feedViewModel: GlobalViewModel
        get() = getViewModelProvider().get(GlobalViewModel::class.java)
}
