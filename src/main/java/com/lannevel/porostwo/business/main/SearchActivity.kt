/*
 * Runs the room search screen, where typing, the keyboard's search key or a saved history tag each
 * start a search through SearchViewModel. Results come back through searchRoomLiveData, and its
 * observer switches the screen between the history panel, the empty state and the result list.
 * Search history is kept as a JSON string list in the "file_user_account_data" preferences and is
 * rebuilt as tag views by renderHistory. initView must run before the first search, because it
 * attaches the adapter and the result observer.
 */
package com.lannevel.porostwo.business.main

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.text.JsonUtils
import analytics.EventReporter
import com.blankj.utilcode.util.KeyboardUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivitySearchBinding
import com.lannevel.poros.entity.SearchRoomItem
import com.lannevel.poros.utils.PrefsUtils
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.main.view.SearchResultContentView
import com.lannevel.porostwo.business.main.viewmodel.SearchViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.addTextChangedCallbacks
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import adapter2.BaseMixAdapter

@Router(path = "/poros/search_room")
class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    private val searchViewModel: SearchViewModel by lazy {
        getActivityViewModel(SearchViewModel::class.java)
    }
    /**
     * Trimmed text captured by the text watcher; searchRunnable reads it only when it fires, so a
     * delayed search uses the latest captured value.
     */
    var keyword: String = ""
    private val SEARCH_HISTORY = "SEARCH_HISTORY"
    private val maxHistorySize = 10
    private val resultAdapter: BaseMixAdapter<SearchRoomItem> =
        BaseMixAdapter<SearchRoomItem>().apply {
            registerViewClass(SearchResultContentView::class)
        }

    override fun getPageId(): String {
        return "p_search"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        renderHistory()
        initClickListeners()
        EventReporter.reportEvent("b_search_page_exposure")
    }

    fun getSearchText(): String {
        return mBinding.titleSearch.text.toString()
    }

    private fun initView() {
        KeyboardUtils.showSoftInput(mBinding.titleSearch)
        mBinding.rvResult.layoutManager = LinearLayoutManager(this)
        mBinding.rvResult.adapter = resultAdapter
        // A tap opens the live room and saves the current field text, untrimmed, to history.
        resultAdapter.setClickListener(object: BaseMixAdapter.OnItemClickListener<SearchRoomItem> {
            override fun onItemClick(p: Int, t: SearchRoomItem) {
                AppRouter.routeToLiveRoom(t.im_room_id, t.room_id, source = "search")
                val key = mBinding.titleSearch.text.toString()
                saveSearchHistory(key)
            }
        })
        // 输入至少 3 个字符后，延迟 500ms 发起搜索
        mBinding.titleSearch.addTextChangedCallbacks(afterChange = { text ->
            mBinding.titleSearch.removeCallbacks(searchRunnable)
            if (text != null && text.length >= 3) {
                // The length check above uses the untrimmed text, so "ab " passes and searches for
                // "ab"; a whitespace-only result returns here and also skips the clear-icon update
                // below.
                val key = text.toString().trim()
                if (key.isEmpty()) return@addTextChangedCallbacks
                keyword = key
                mBinding.titleSearch.removeCallbacks(searchRunnable)
                // Every change cancels the pending runnable first, so a search starts only after
                // 500 ms without further typing.
                mBinding.titleSearch.postDelayed(searchRunnable, 500L)
            }
            mBinding.ivClear.visibility = when {
                text?.length ?: 0 <= 0 -> View.GONE
                else -> View.VISIBLE
            }
        })
        // Unlike the debounced path, this searches at once with the untrimmed text and consumes
        // the action by returning true; other actions return false and are left to the default
        // handling.
        mBinding.titleSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key = mBinding.titleSearch.text.toString()
                val trimKey = key.trim()
                if (trimKey.isEmpty()) return@setOnEditorActionListener true
                searchViewModel.searchRoom(keyWord = key, searchPath = "box")
                KeyboardUtils.hideSoftInput(this@SearchActivity)
                saveSearchHistory(key)
                true
            } else {
                false
            }
        }
        // Both branches hide the history panel, so any result, including null or an empty list,
        // replaces it.
        searchViewModel.searchRoomLiveData.observe(this) {
            if (it.isNullOrEmpty()){
                mBinding.llHistory.visibility = View.GONE
                mBinding.emptyGroup.visibility = View.VISIBLE
                mBinding.rvResult.visibility = View.GONE
            } else {
                mBinding.llHistory.visibility = View.GONE
                mBinding.emptyGroup.visibility = View.GONE
                mBinding.rvResult.visibility = View.VISIBLE
                resultAdapter.setData(it)
            }
        }
    }

    // 历史记录最多保存 maxHistorySize 条，新记录插到最前面
    private fun saveSearchHistory(key: String) {
        // A missing or empty stored list is replaced by a new list, so the code below can always
        // add to it.
        var historyList = JsonUtils.fromJson(
            PrefsUtils.getString2(
                "file_user_account_data",
                SEARCH_HISTORY,
                ""
            ), MutableList::class.java
        ) as MutableList<String>?
        if (historyList.isNullOrEmpty()) {
            historyList = mutableListOf()
        }
        // Caps the stored length at 15 characters when PersonIdUtils.isPersonId(key) holds,
        // otherwise at 8; for example "abcdefghij" is stored as "abcdefgh".
        val maxSize =
            if (PersonIdUtils.isPersonId(key)) 8 * 2 - 1 else 8
        // The duplicate check uses the key as it will be stored, after truncation.
        if (key.take(maxSize) !in historyList) {
            val key = if (key.length > maxSize) {
                key.substring(0, maxSize)
            } else {
                key
            }
            // The blank check runs after truncation, and the stored value keeps its spaces.
            val trimKey = key.trim()
            if (trimKey.isEmpty()) return
            // At 10 entries the last, oldest entry is dropped before the new one goes to the
            // front, keeping the list at 10. A key that is already present is not moved.
            if (historyList.size >= maxHistorySize) {
                historyList.removeAt(historyList.size - 1)
            }
            historyList.add(0, key)
            PrefsUtils.putString(
                "file_user_account_data",
                SEARCH_HISTORY,
                JsonUtils.toJson(historyList)
            )
        }
    }

    private val searchRunnable = Runnable {
        searchViewModel.searchRoom(keyWord = keyword, searchPath = "box")
    }

    /**
     * Resets the screen to its history state and clears the field. Each call removes the old tag
     * views before adding new ones, so tags are never duplicated.
     */
    private fun renderHistory() {
        mBinding.rvResult.visibility = View.GONE
        mBinding.emptyGroup.visibility = View.GONE
        mBinding.titleSearch.setText("")
        val historyList = PrefsUtils.getString2(
            "file_user_account_data",
            SEARCH_HISTORY,
            "") ?: ""
        if (historyList.isEmpty()) {
            mBinding.llHistory.visibility = View.GONE
            return
        }
        val history = JsonUtils.fromJson(historyList, MutableList::class.java) as MutableList<String>
        mBinding.llHistory.visibility = View.VISIBLE
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Margins are raw pixels, while the padding below is converted from dp.
        params.setMargins(15, 10, 15, 10)
        mBinding.flTags.removeAllViews()
        history.forEach { tag ->
            val tv = TextView(this)
            tv.gravity = Gravity.CENTER;
            tv.text = tag
            tv.maxEms = 10
            tv.textSize = 14f
            tv.setPadding(16.dpToPxInt(), 5.dpToPxInt(), 16.dpToPxInt(), 5.dpToPxInt())
            tv.setSingleLine()
            tv.layoutParams = params
            tv.setTextColor(Color.parseColor("#181E25"))
            tv.background = resources.getDrawable(R.drawable.bg_search_outline)
            // A tag searches with its own text under the "history" path and copies that text into
            // the field.
            tv.setClickListener {
                searchViewModel.searchRoom(keyWord = tag, searchPath = "history")
                mBinding.titleSearch.setText(tag)
            }
            mBinding.flTags.addView(tv)
        }
    }

    private fun initClickListeners() {
        mBinding.tvCancel.setClickListener {
            finish()
        }
        // Clearing the field goes through renderHistory, so the history panel returns along with
        // the empty text.
        mBinding.ivClear.setClickListener {
            renderHistory()
        }
    }
}
