/*
 * Lists the family members tied to a PK id, lets the user pick up to a limit, and submits their
 * user ids as one comma-separated rescue request. loadData asks the view model for the list, and
 * its rescueList result fills listData for SelectedAdapter; typing in the search box calls
 * searchUsers, and searchResults fills searchListData for SearchAdapter. Rows in both lists, and
 * avatars in the selection strip, call back into onUserClick, which toggles the user in selectList
 * and in selectLayout and keeps both in the same order. Submitting shows a loading state that
 * stays until the view model reports success, which closes the page, or failure.
 */
package com.lannevel.porostwo.business.family.pk

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.ActivitySaveFamilyListBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.SaveFamilyUserInfo
import com.lannevel.porostwo.business.family.pk.view.SaveFamilyUserView
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.loadCircleImage as setRoundedCorners
import com.lannevel.porostwo.widgets.setClickListener
import app.cloud.log.Reporter
import app.extras.extraDelegateWithDefault
import app.media.utils.AppUtils
import pelvotro.viewmodel.PelvoTroViewModel

@Router(path = "/poros/save_family_list")
class SaveFamilyListActivity : BaseActivity<ActivitySaveFamilyListBinding>(), SaveFamilyUserView.SelectListener {
    /**
     * Read from the intent extras with an empty default, and passed as the first argument to the
     * list, search and rescue calls on the view model.
     */
    var mPkId: String by extraDelegateWithDefault("mPkId", "")
    /**
     * Caps how many users selectList may hold; with the default of 0, every attempt to add a user
     * takes the limit branch and shows the toast.
     */
    var mSaveCount: Int by extraDelegateWithDefault("mSaveCount", 0)
    private val viewModel: PelvoTroViewModel by AppUtils.lazyNone {
        getActivityViewModel(PelvoTroViewModel::class.java)
    }

    /**
     * Backs SelectedAdapter and is refilled in place, so the adapter keeps the same list
     * reference.
     */
    private var listData: ArrayList<SaveFamilyUserInfo> = arrayListOf()
    private var searchListData: ArrayList<SaveFamilyUserInfo> = arrayListOf()

    /**
     * Kept in the same order as the avatar views in selectLayout, so index i here matches child i
     * there; the removal loop in toggleSelection relies on this.
     */
    private var selectList: ArrayList<SaveFamilyUserInfo> = arrayListOf()

    private val mAdapter by AppUtils.lazyNone { SelectedAdapter() }
    private val mSearchAdapter by AppUtils.lazyNone { SearchAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Adapters are attached before listeners and observers are set up, and the observers are
        // registered before loadData, so the list result already has a receiver when it arrives.
        bindListeners()
        observeViewModel()
        loadData()
    }

    private fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.searchListView.layoutManager = LinearLayoutManager(this)
        mBinding.searchListView.adapter = mSearchAdapter
    }

    private fun bindListeners() {
        mBinding.submitBtnView.setDebouncedClick { onSubmitClick(it) }

        mBinding.searchContentLayout.setClickListener { hideSearch() }
        mBinding.searchEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showSearchContent()
            } else {
                hideSearch()
            }
        }
        mBinding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                //请求
                viewModel.searchUsers(mPkId, mBinding.searchEditText.text.toString())
                val textStr = mBinding.searchEditText.text.toString()
                // A blank query hides the no-results placeholder, but a later searchResults
                // delivery still sets it again in onSearchLoaded.
                if (textStr.isEmpty()) {
                    mBinding.searchEmptyView.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Clearing focus can call back into this method through the focus listener, and setText
     * triggers afterTextChanged; both steps only hide or reset state, so running them again is
     * harmless.
     */
    private fun hideSearch() {
        mBinding.searchContentLayout.visibility = View.GONE
        mBinding.searchEditText.clearFocus()
        mBinding.searchEditText.setText("")
        KeyboardUtils.hideSoftInput(this)
        clearSearchResults()
    }

    private fun onSubmitClick(view: TextView) {
        Reporter.log("save_family: submitBtnView onClick")
        // Every path after this hides the loading state: the empty-selection check in submitSave
        // does it directly, and otherwise the rescueSuccess or rescueFailure observer does.
        showLoading(false)
        submitSave()
    }

    private fun observeViewModel() {
        viewModel.rescueList.observe(this) { data ->
            onListLoaded(data)
        }
        viewModel.rescueSuccess.observe(this) { response ->
            onSaveSuccess(response)
        }
        viewModel.rescueFailure.observe(this) { response ->
            onRequestFinished(response)
        }
        viewModel.searchResults.observe(this) { data ->
            onSearchLoaded(data)
        }
    }

    private fun onSearchLoaded(data: List<SaveFamilyUserInfo>) {
        // Clearing first means each result set replaces the previous one instead of being appended
        // to it; an empty result shows searchEmptyView and hides the list.
        clearSearchResults()
        mBinding.searchListView.visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.searchEmptyView.visibility = if (data.isNullOrEmpty()) View.VISIBLE else View.GONE
        searchListData.addAll(data)
        mSearchAdapter.notifyDataSetChanged()
    }

    private fun onListLoaded(data: List<SaveFamilyUserInfo>) {
        // Replaces the whole list with the latest result.
        listData.clear()
        mAdapter.notifyDataSetChanged()
        listData.addAll(data)
        mAdapter.notifyDataSetChanged()
    }

    private fun onSaveSuccess(response: BaseBean) {
        hideLoading()
        finish()
    }

    private fun onRequestFinished(response: BaseBean) {
        hideLoading()
    }

    /**
     * 获取可选列表
     */
    private fun loadData() {
        viewModel.fetchFamilyList(mPkId)
    }

    // 检查 userInfo 是否已存在于列表中
    private fun containsUser(userInfo: SaveFamilyUserInfo, list: ArrayList<SaveFamilyUserInfo>): Boolean {
        // Compares by user_id rather than by object, so a search-result object and a list object
        // for the same user count as the same person.
        return list.any { it.user_id == userInfo.user_id }
    }

    /**
     * 提交拯救
     */
    private fun submitSave() {
        if (selectList.isEmpty()) {
            Reporter.log("save_family: save list empty")
            hideLoading()
            ToastUtils.showLong("请选择要拯救的家人")
            return
        }
        // Joins the ids in selection order, for example ids 7, 9 and 12 become "7,9,12"; no comma
        // follows the last index.
        val strBuild = StringBuffer()
        for ((index, info) in selectList.withIndex()) {
            strBuild.append(info.user_id)
            if (index != selectList.size - 1) {
                strBuild.append(",")
            }
        }
        Reporter.log("save_family: save list id = ($strBuild)")
        viewModel.rescueFamily(mPkId, strBuild.toString())
    }

    private fun toggleSelection(userInfo: SaveFamilyUserInfo) {
        if (selectList.isEmpty() || !containsUser(userInfo, selectList)) {
            // For example, with mSaveCount 2 and two users already picked, a third pick shows the
            // toast and returns before either adapter is refreshed.
            if (selectList.size < mSaveCount) {
                //没有选中这个用户
                val imageView = ImageView(this)
                val layoutParams = LinearLayout.LayoutParams(SizeUtils.dp2px(40f), SizeUtils.dp2px(40f))
                layoutParams.leftMargin = SizeUtils.dp2px(12f)
                imageView.setRoundedCorners(userInfo.avatar_url)
                // The tag holds the user so the removal branch can find this avatar by user_id.
                imageView.tag = userInfo
                // Tapping an avatar goes through onUserClick, so it deselects that user and also
                // updates the button label.
                imageView.setClickListener {
                    onUserClick(userInfo)
                }
                mBinding.selectLayout.addView(imageView, layoutParams)
                selectList.add(userInfo)
            } else {
                ToastUtils.showLong("很遗憾，只能拯救${mSaveCount}个家人")
                return
            }

        } else {
            //已经添加，取消添加
            for (i in 0..mBinding.selectLayout.childCount) {
                val selectedView = mBinding.selectLayout.getChildAt(i)
                selectedView?.let {
                    val rescueInfo = it.tag as SaveFamilyUserInfo
                    if (userInfo.user_id == rescueInfo.user_id) {
                        mBinding.selectLayout.removeViewAt(i)
                        selectList.removeAt(i)
                    }
                }
            }
        }
        // Rebinding both lists makes onBindViewHolder recompute isSelected for every visible row.
        mAdapter.notifyDataSetChanged()
        mSearchAdapter.notifyDataSetChanged()
    }

    /**
     * 选择项
     */
    override fun onUserClick(userInfo: SaveFamilyUserInfo) {
        toggleSelection(userInfo)
        refreshSubmitState()
    }

    private fun refreshSubmitState() {
        if (mBinding.searchContentLayout.visibility == View.VISIBLE) {
            hideSearch()
        }
        // Shows the count once anything is selected, for example two picks give "拯救(2)".
        mBinding.submitBtnView.text = if (selectList.size <= 0) {
            "拯救"
        } else {
            "拯救(${selectList.size})"
        }
    }

    /**
     * Renders listData, the full candidate list, with one SaveFamilyUserView per row.
     */
    inner class SelectedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return listData.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Rows are created from the application context rather than from parent's context.
            val itemView = SaveFamilyUserView(PorosApplication.context).also {
                it.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return object : RecyclerView.ViewHolder(itemView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as SaveFamilyUserView
            val info = listData[position]
            // Selection state is recomputed from selectList on each bind instead of being stored
            // on the row.
            info.isSelected = containsUser(info, selectList)
            view.bind(info, this@SaveFamilyListActivity)
        }
    }

    /**
     * Renders searchListData with the same row view and selection logic as SelectedAdapter.
     */
    inner class SearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return searchListData.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = SaveFamilyUserView(PorosApplication.context).also {
                it.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return object : RecyclerView.ViewHolder(itemView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as SaveFamilyUserView
            val info = searchListData[position]
            info.isSelected = containsUser(info, selectList)
            view.bind(info, this@SaveFamilyListActivity)
        }
    }

    private fun showSearchContent() {
        mBinding.searchContentLayout.visibility = View.VISIBLE
        // The placeholder stays hidden until a search result arrives and onSearchLoaded decides
        // whether to show it.
        mBinding.searchEmptyView.visibility = View.GONE
    }

    /**
     * Hides the result list but leaves searchEmptyView as it is; callers set that separately.
     */
    private fun clearSearchResults() {
        searchListData.clear()
        mSearchAdapter.notifyDataSetChanged()
        mBinding.searchListView.visibility = View.GONE
    }

    override fun getPageId(): String {
        return "saveFamily"
    }
}
