/*
 * Drives a NearestEntranceFloatView from VoiceOnlineListFragmentViewModel. A main-thread Handler
 * keeps asking the view model to fetch voice acquaintances, and each observed list is pushed into
 * the view. Tapping an entry routes through AcquaintanceRouter. Call observeData once the view
 * exists, then resume to start polling and pause or stop to end it.
 */
package app.cybeza

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.lannevel.poros.entity.Acquaintance
import com.lannevel.porostwo.business.main.view.NearestEntranceFloatView
import com.lannevel.porostwo.business.main.viewmodel.VoiceOnlineListFragmentViewModel

class NearestEntranceController(private val viewModel: VoiceOnlineListFragmentViewModel) {

    private val handler = Handler(Looper.getMainLooper())

    // Refreshes the list and reschedules itself every 10 seconds.
    private val refreshTask = object : Runnable {
        override fun run() {
            refreshList()
            handler.postDelayed(this, 10000L)
        }
    }

    fun observeData(lifecycleOwner: LifecycleOwner, floatView: NearestEntranceFloatView) {
        viewModel.acquaintanceLiveData.observe(lifecycleOwner, bindEntrances(floatView))
        viewModel.lantaRenFlagLiveData.observe(lifecycleOwner, onRefreshResult(floatView))
        // A manual refresh from the view fetches at once and leaves the pending 10-second post
        // where it is.
        floatView.onRefreshListener = { refreshList() }
    }

    fun pause() {
        handler.removeCallbacks(refreshTask)
    }

    fun stop() {
        handler.removeCallbacks(refreshTask)
    }

    fun resume() {
        // Removing first leaves at most one refreshTask queued, so repeated resume calls do not
        // start parallel polling loops. Posting without delay makes the first fetch happen
        // immediately.
        handler.removeCallbacks(refreshTask)
        handler.post(refreshTask)
    }

    private fun refreshList() {
        viewModel.fetchVoiceOnlyAcquaintances()
    }

    /**
     * 查看列表
     */
    private fun bindEntrances(view: NearestEntranceFloatView): (List<Acquaintance>) -> Unit = { list ->
        view.visibility = View.VISIBLE
        view.updateAcquaintances(list.toMutableList()) { acquaintance, _ -> routeAcquaintance(acquaintance) }
        view.updateDialogList(list.toMutableList())
    }

    /**
     * 路由跳转
     */
    private fun routeAcquaintance(acquaintance: Acquaintance) {
        // Room choice by room_category is kept in AcquaintanceRouter, so entries from the float
        // view and the dialog list both open the same room type.
        AcquaintanceRouter.route(acquaintance)
    }

    /**
     * The Boolean is ignored, so every emission, including null, only refreshes the dialog if it
     * is showing.
     */
    private fun onRefreshResult(view: NearestEntranceFloatView): (Boolean?) -> Unit = {
        view.refreshDialogIfShowing()
    }
}
