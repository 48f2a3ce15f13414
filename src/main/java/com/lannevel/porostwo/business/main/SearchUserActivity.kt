/*
 * Lets the user search for another user by numeric user ID and shows the matches in a list or an
 * empty-state group. Typing is debounced through mRunnable, which calls doSearch with the last
 * non-empty text, while the IME search key searches at once; both paths check isUserIdValid before
 * calling SearchViewModel.searchUser. Results arrive through searchUserLiveData, observed in
 * initView, which switches between emptyGroup and resultGroup and fills the adapter; tapping a row
 * opens that user's profile.
 */
package com.lannevel.porostwo.business.main

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityUserSearchBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.SearchUserItem
import com.lannevel.porostwo.business.main.view.SearchUserResultContentView
import com.lannevel.porostwo.business.main.viewmodel.SearchViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.addTextChangedCallbacks
import com.lannevel.porostwo.widgets.setClickListener
import adapter2.BaseMixAdapter
import com.lannevel.base.ext.lazyNone

@Router(path = "/poros/search_user")
class SearchUserActivity : BaseActivity<ActivityUserSearchBinding>() {

    /**
     * Posted to and removed from titleSearch, so one instance can be cancelled and posted again on
     * each keystroke; it reads mQuery when it fires, not when it is posted.
     */
    private val mRunnable = Runnable {
        doSearch()
    }

    /**
     * Holds the last non-empty text from the search box; clearing the box leaves it unchanged but
     * cancels any pending search.
     */
    private var mQuery = ""

    private val viewModel by lazyNone {
        createViewModel()
    }

    private val adapter = BaseMixAdapter<SearchUserItem>().apply {
        registerViewClass(SearchUserResultContentView::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bindCancelClick()
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtils.showSoftInput(mBinding.titleSearch)
    }

    override fun getPageId(): String {
        return "p_search"
    }

    private fun createViewModel(): SearchViewModel {
        return getActivityViewModel(SearchViewModel::class.java)
    }

    private fun bindCancelClick() {
        mBinding.tvCancel.setClickListener {
            onCancelClick()
        }
    }

    private fun onCancelClick() {
        finish()
    }

    /**
     * Typing "1234567" one character at a time cancels the pending run on every keystroke, so
     * doSearch runs once, 500 ms after the last character, with mQuery "1234567".
     */
    private fun onQueryChanged(s: Editable?) {
        if (s.isNullOrEmpty()) {
            mBinding.titleSearch.removeCallbacks(mRunnable)
            return
        }
        mQuery = s.toString()
        // 输入停止500ms后再搜索
        mBinding.titleSearch.removeCallbacks(mRunnable)
        mBinding.titleSearch.postDelayed(mRunnable, 500)
    }

    /**
     * An invalid query shows the empty state directly, without calling the view model.
     */
    private fun doSearch() {
        if (isUserIdValid(mQuery)) {
            viewModel.searchUser(mQuery)
        } else {
            mBinding.emptyGroup.isVisible = true
            mBinding.resultGroup.isGone = true
        }
    }

    /**
     * Returns true for the search action so it is consumed, and false for any other action. Empty
     * text does nothing, while non-empty invalid text shows the empty state; the keyboard is
     * hidden only when a search is actually sent.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val text = mBinding.titleSearch.text.toString()
                if (isUserIdValid(text)) {
                    viewModel.searchUser(text)
                    KeyboardUtils.hideSoftInput(this)
                } else if (text.isNotEmpty()) {
                    mBinding.emptyGroup.isVisible = true
                    mBinding.resultGroup.isGone = true
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * True only for at least six characters that are all digits: "123456" passes, "12345" fails on
     * length and "12345a" fails on its last character.
     */
    private fun isUserIdValid(id: String): Boolean {
        if (id.length >= 6) {
            // 认为字符串全容纳是数字时才继续走搜索流程
            var isNumber = true
            id.forEach {
                if (!it.isDigit()) {
                    isNumber = false
                    return@forEach
                }
            }
            return isNumber
        }
        return false
    }

    private fun initView() {
        mBinding.rvResult.apply {
            layoutManager = LinearLayoutManager(this@SearchUserActivity)
            adapter = this@SearchUserActivity.adapter

        }
        adapter.setClickListener(SearchResultClickListener())
        mBinding.titleSearch.addTextChangedCallbacks(afterChange = {
            onQueryChanged(it)
        })
        mBinding.titleSearch.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        // A null or empty result shows the empty state and keeps the adapter's previous rows; any
        // other list replaces the adapter data.
        viewModel.searchUserLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                mBinding.emptyGroup.isVisible = true
                mBinding.resultGroup.isGone = true
            } else {
                mBinding.emptyGroup.isGone = true
                mBinding.resultGroup.isVisible = true
                adapter.setData(it)
            }
        }
    }

    /**
     * Nested rather than inner, so it holds no reference to the activity; rows whose userId is
     * null do nothing when tapped.
     */
    class SearchResultClickListener: BaseMixAdapter.OnItemClickListener<SearchUserItem> {
        override fun onItemClick(position: Int, data: SearchUserItem) {
            val id = data.userId
            id?.let {
                AppRouter.openUserProfile(it, fromSearch = true)
            }
        }
    }


}
