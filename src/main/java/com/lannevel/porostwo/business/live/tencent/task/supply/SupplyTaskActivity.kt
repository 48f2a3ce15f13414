/*
 * Hosts the supply task screen: on creation it wires the back and withdraw buttons, subscribes to
 * the view model's detail and error streams, then asks the view model to load the detail. A loaded
 * detail fills the score text and three task views. Any emission on the error stream hands control
 * to SupplyTaskManager.startTask and closes the screen. refresh and toRoomMic are public entry
 * points for reloading the data or leaving toward the room.
 */
package com.lannevel.porostwo.business.live.tencent.task.supply

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivitySupplyTaskBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.SupplyTaskDetailBean
import com.lannevel.porostwo.business.live.tencent.task.viewmodel.SupplyTaskViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Supply task page: shows user score, award tasks, and new leader task.
 */
@Router(path = "/poros/supply_task")
class SupplyTaskActivity : BaseActivity<ActivitySupplyTaskBinding>() {

    /**
     * Created lazily by createViewModel on first access, which here is inside observeData.
     */
    private val viewModel: SupplyTaskViewModel by AppUtils.lazyNone { createViewModel() }

    private fun createViewModel(): SupplyTaskViewModel =
        getActivityViewModel(SupplyTaskViewModel::class.java)

    override fun getPageId(): String = "SupplyTaskActivity"

    override fun isLightMode(): Boolean = true

    override fun needTransparent(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Observers are attached before the load is requested, so the first result reaches
        // bindTaskDetail.
        observeData()
        viewModel.loadSupplyTaskDetail()
    }

    // ── View & data init ──────────────────────────────

    private fun initView() {
        mBinding.ivBack.setClickListener { finish() }
        mBinding.btWithdraw.setClickListener {
            AppRouter.routeToPointAccount()
        }
    }

    private fun observeData() {
        viewModel.getSupplyTaskDetailLiveData().observe(this) { data ->
            bindTaskDetail(data)
        }
        viewModel.getSupplyTaskErrorLiveData().observe(this) { data ->
            onNewLeaderTaskSelected(data)
        }
    }

    /**
     * Each of the three task views receives its own part of the same bean, and the score is shown
     * as the bean's text value.
     */
    private fun bindTaskDetail(data: SupplyTaskDetailBean) {
        mBinding.tvScore.text = data.userPoint
        mBinding.signInAwardView.setData(data.signInAwardTask)
        mBinding.onMicAwardView.setData(data.onMicAwardTask)
        mBinding.taskListView.setData(data.newLeaderTask)
    }

    /**
     * Runs for every error-stream emission regardless of the bean passed in: it starts the
     * manager's task flow, which fetches task info over the network, then closes this page.
     */
    private fun onNewLeaderTaskSelected(data: SupplyTaskDetailBean) {
        SupplyTaskManager.startTask()
        finish()
    }

    // ── UI helpers ────────────────────────────────────

    /** Refresh the task list. */
    fun refresh() {
        // Reissues the same load; the result arrives through the observer registered in
        // observeData.
        viewModel.loadSupplyTaskDetail()
    }

    /** Jump to live-room MIC page, then finish. */
    fun toRoomMic() {
        // Runs on lifecycleScope, so if the activity is destroyed during the 500 ms delay the
        // coroutine is cancelled and neither finish nor the event post runs.
        lifecycleScope.launch(Dispatchers.Main) {
            AppRouter.routeToRoom(this@SupplyTaskActivity)
            delay(500)
            finish()
            AppUtils.getAppViewModel().roomMicEventLiveData.postValue(11)
        }
    }
}
