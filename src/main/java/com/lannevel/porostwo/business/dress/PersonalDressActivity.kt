/*
 * Shows the user's dress-up items as sections, each a title row followed by its prop items, in a
 * pull-to-refresh list. onCreate sets up the adapter and refresh layout, subscribes to the
 * ProfileViewModel's personal dress LiveData, then asks the ViewModel to fetch. Each result, from
 * first load or refresh, is flattened into one mixed list and diffed into the adapter.
 */
package com.lannevel.porostwo.business.dress

import android.os.Bundle
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityPersonalDressBinding
import com.lannevel.poros.entity.PersonalDressBean
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.dress.view.PersonalDressItemView
import com.lannevel.porostwo.business.dress.view.PersonalDressSectionTitleView
import com.lannevel.porostwo.utils.isNotEmpty
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.base.ext.lazyNone
import app.profile.ProfileViewModel
import adapter2.BaseMixAdapter
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import privilege.PrivilegeTracker

@Router(path = "/poros/personal_dress")
class PersonalDressActivity : BaseActivity<ActivityPersonalDressBinding>(),OnRefreshListener {
    /////////////////////////////// viewModel  start//////////////////////
    private val viewModel by lazyNone { createViewModel() }

    private fun createViewModel() = getActivityViewModel(ProfileViewModel::class.java)
    /////////////////////////////// viewModel  end//////////////////////
    /////////////////////////////// adapter start//////////////////////
    private val adapter by lazyNone { createAdapter() }

    private fun createAdapter() = PersonalDressAdapter()
    /////////////////////////////// adapter end//////////////////////


    private fun observeData() {
        viewModel.getPersonalDressData().observe(this){
            updateList(it)
        }
    }

    /**
     * Turns sections into one flat list for the mixed adapter: a String title row, then that
     * section's PropItems. For example, sections A(a1, a2), B(empty) and C(c1) give [titleA, a1,
     * a2, titleC, c1].
     */
    private fun updateList(bean: PersonalDressBean) {
        // The refresh indicator is stopped before the success check, so a failed fetch also ends
        // the spinner. A failed fetch leaves the previous list in place.
        mBinding.refreshLayout.finishRefresh()
        if (bean.successful()){
            val list = ArrayList<Any>()
            bean.propList?.apply {
                for (item in this) {
                    // A section with no props is dropped together with its title. A null title
                    // becomes an empty string.
                    if (item.propList.isNotEmpty){
                        list.add(item.title?:"")
                        item.propList?.forEach {
                            // Copies the section's avatar onto each of its items, changing the
                            // items themselves, so each row's view can read it.
                            it.announceCpAvatar = item.announceCpAvatar
                        }
                        list.addAll(item.propList!!)
                    }
                }
            }
            adapter.setDataWithDiff(list)
        }
        // This runs on failure too, so the empty view reflects whatever the adapter currently
        // holds.
        mBinding.emptyView.setVisibleOrGone(adapter.isEmpty2())
    }

    private fun loadData() {
        viewModel.fetchPersonalDress()
    }

    override fun getPageId(): String {
        return "PersonalDressActivity"
    }

    private fun initView() {
        mBinding.rvBubble.adapter = adapter
        // Only pull-to-refresh is used. There is no paging.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    /**
     * The order is adapter and listener setup, then the observer, then the fetch that feeds it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeData()
        loadData()
        PrivilegeTracker.trackDressupExposure()
    }

    private class PersonalDressAdapter : BaseMixAdapter<Any>() {
        init {
            registerViewClass(PersonalDressItemView::class)
            registerViewClass(PersonalDressSectionTitleView::class)
        }

        /**
         * Only a change in isUsing between two PropItems yields a partial-update payload, with
         * null counting as false. Old true and new null gives UsingPayload(false). Any other
         * difference returns null.
         */
        override fun getPayload(oldItem: Any?, newItem: Any?): Any? {
            return if (oldItem is PersonalDressBean.PropItem && newItem is PersonalDressBean.PropItem) {
                if (oldItem.isUsing != newItem.isUsing){
                    return PersonalDressItemView.UsingPayload(newItem.isUsing ?: false)
                }
                null
            } else {
                null
            }
        }
    }
}
