/*
 * Bottom-aligned dialog that lets the user search the members of one scene and pick one. When it
 * shows, it runs an empty-query search and hides the soft keyboard. Each text edit restarts the
 * search: the previous coroutine is cancelled, and new paged results stream into the same adapter.
 * A load-state listener switches between the empty message and the list. Tapping a row hands the
 * member to the registered callback and dismisses the dialog.
 */
package com.lannevel.porostwo.business.family.member

import android.content.Context
import android.text.Editable
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyAitBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.base.CoroutineTag
import com.lannevel.porostwo.bean.FamilyMemberAitBean
import com.lannevel.porostwo.business.family.member.adapter.CommunityAitAdapter
import com.lannevel.porostwo.business.family.member.processor.MemberProcessor
import com.lannevel.porostwo.business.family.viewmodel.FamilyPlaceholderViewModel
import com.lannevel.porostwo.widgets.setClickListener
import family.member.search.MemberSearchPagingSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * sceneId and sceneType are passed unchanged into every MemberSearchPagingSource the dialog
 * builds.
 */
class CommunityAitMemberDialog(
    context: Context,
    val sceneId: String,
    val sceneType: SearchMemberScene
) : BaseDialog(context) {

    private lateinit var familyAitDialogViewModel: FamilyPlaceholderViewModel

    lateinit var binding: DialogFamilyAitBinding

    private val adapter: CommunityAitAdapter by lazy { createAdapter(context) }

    /**
     * The callback is optional; when it is null, a pick only dismisses the dialog.
     */
    private var onMemberSelected: ((FamilyMemberAitBean) -> Unit)? = null

    /**
     * Holds the current search coroutine so that a new query can cancel the previous one before it
     * starts.
     */
    private var searchJob: Job? = null

    private fun createAdapter(context: Context) = CommunityAitAdapter(context)

    init {
        setContentView(R.layout.dialog_family_ait)
        setPopupGravity(Gravity.BOTTOM)
    }

    fun setOnMemberSelectedListener(listener: ((FamilyMemberAitBean) -> Unit)?) {
        onMemberSelected = listener
    }

    override fun onShowing() {
        super.onShowing()
        // The empty query loads an unfiltered first page each time the dialog appears.
        searchMember("")

        KeyboardUtils.hideSoftInput(context)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogFamilyAitBinding.bind(contentView)
        familyAitDialogViewModel = createViewModel(FamilyPlaceholderViewModel::class.java)

        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter

        // Half the screen height plus 70dp
        val lp = binding.contentFl.layoutParams
        // Example: a 2400px screen at density 3 gives 1200 + 210 = 1410px; integer division drops
        // the half pixel on odd heights.
        lp.height = ScreenUtils.getScreenHeight() * 1 / 2 + SizeUtils.dp2px(70f)
        binding.contentFl.layoutParams = lp

        binding.searchEt.addTextChangedListener(object : CoroutineTag() {
            override fun afterTextChanged(s: Editable?) {
                // Null text is skipped, but a cleared field still searches with "" and so brings
                // back the full list.
                if (s != null) {
                    searchMember(s.toString())
                }
            }
        })

        setupCloseButton()
        observeResults()
    }

    private fun setupCloseButton() {
        binding.close.setClickListener { dismiss() }
    }

    private fun observeResults() {
        // These listeners are wired once, and every later search reuses the same adapter and
        // listeners.
        adapter.itemClickListener = { bean -> onMemberPicked(bean) }
        adapter.addLoadStateListener { state -> updateEmptyState(state) }
    }

    private fun onMemberPicked(bean: FamilyMemberAitBean) {
        onMemberSelected?.invoke(bean)
        dismiss()
    }

    /**
     * The empty message shows only when refresh has finished without error, appending has reached
     * the end and the adapter has no items; loading or error states keep the list visible.
     */
    private fun updateEmptyState(state: CombinedLoadStates) {
        if (state.source.refresh is LoadState.NotLoading &&
            state.append.endOfPaginationReached &&
            adapter.itemCount < 1
        ) {
            binding.emptyTv.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        } else {
            binding.emptyTv.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
        }
    }

    private fun searchMember(queryName: String) {
        // Cancelling the old job also cancels its child collector, so results from a stale query
        // stop reaching the adapter.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            val pagingSource = MemberSearchPagingSource(
                sceneId = sceneId,
                sceneType = sceneType,
                dataProcessor = MemberProcessor.FamilyProcessor,
                queryName = queryName,
                invite = false,
                pageSize = 20
            )
            // The first load matches the page size of 20, and the next page is requested once the
            // user is within 10 items of the end.
            val pagingConfig = PagingConfig(
                pageSize = 20,
                prefetchDistance = 10,
                enablePlaceholders = false,
                initialLoadSize = 20
            )
            // This runs as a child of searchJob, and cachedIn(this) ties the cached paging data to
            // this scope, so the cache is released on cancel; collectLatest abandons an unfinished
            // submit when newer data arrives.
            launch {
                Pager(
                    config = pagingConfig,
                    pagingSourceFactory = { pagingSource }
                ).flow.cachedIn(this)
                    .collectLatest { pagingData -> adapter.submitData(pagingData) }
            }
        }
    }

}
