/*
 * Shows the pending join applications for a family and lets the user agree to or reject each one.
 * onCreate first attaches two observers and then asks FamilyApplyViewModel to load the list with
 * the two intent extras. Each list emission rebuilds the RecyclerView. An agree or reject tap goes
 * back to the view model as replyApply. Each result emission then triggers a fresh load with the
 * same extras.
 */
package com.lannevel.porostwo.business.family

import com.lannevel.porostwo.business.family.adapter.FamilyApplyJoinListAdapter as ApplyJoinAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.lannevel.poros.R
import androidx.recyclerview.widget.LinearLayoutManager
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityFamilyApplyListBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.family.viewmodel.FamilyApplyViewModel
import com.lannevel.base.ext.lazyNone
import app.extras.extraDelegateWithDefault

@Router(path = "/poros/family_apply_list")
class FamilyApplyListActivity : BaseActivity<ActivityFamilyApplyListBinding>() {

    /**
     * Read from the intent and defaulting to "". It is passed unchanged, together with mLastId, to
     * every loadApplyList call, including the reloads after a reply.
     */
    var mApplyCount by extraDelegateWithDefault("mApplyCount", "")

    var mLastId by extraDelegateWithDefault("mLastId", "")

    private val viewModel by lazyNone { getActivityViewModel(FamilyApplyViewModel::class.java) }

    override fun getPageId() = "b_family_apply"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeData()
        // Runs after both observers are attached, so the first list and any later reply results
        // reach the UI.
        viewModel.loadApplyList(mApplyCount, mLastId)
    }

    private fun initView() {

    }

    private fun observeData() {
        viewModel.getApplyListLiveData().observe(this) { list ->
            mBinding.root.findViewById<View>(R.id.empty_tv).isVisible = list.isEmpty()
            mBinding.rvApplyList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            // The layout manager and adapter are replaced on every emission. The listener captures
            // this emission's list, so pos indexes that list.
            mBinding.rvApplyList.adapter = ApplyJoinAdapter(list, object : ApplyJoinAdapter.OnItemListener {
                override fun onAgree(pos: Int) {
                    // An item whose apply_id is null is ignored. Agree sends true and reject sends
                    // false for the same id.
                    list[pos].apply_id?.let { viewModel.replyApply(it, true) }
                }

                override fun onReject(pos: Int) {
                    list[pos].apply_id?.let { viewModel.replyApply(it, false) }
                }
            })
        }

        // Reload the list once an application has been answered
        viewModel.getApplyResultLiveData().observe(this) {
            // The emitted value is unused: every result emission reloads the list.
            viewModel.loadApplyList(mApplyCount, mLastId)
        }
    }
}
