/*
 * Centered dialog that lists loved-up level score entries for the user and room in userId and
 * roomId. Set both before showing. Each onShowing asks LiveInteractViewModel for the data, and the
 * LiveData observer registered in onViewCreated fills the adapter with score_info_list. onDismiss
 * empties the adapter, so a reopened dialog starts blank until the new response arrives instead of
 * showing the previous user's rows.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogLovedUpLevelBinding
import com.lannevel.poros.utils.ScreenUtils2
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.live.viewmodel.LiveInteractViewModel
import com.lannevel.porostwo.widgets.setClickListener
import live.room.adapter.LovedUpLevelAdapter

class LovedUpLevelDialog(context: Context) : BaseDialog(context) {

    lateinit var binding: DialogLovedUpLevelBinding
    private lateinit var lovedUpLevelAdapter: LovedUpLevelAdapter
    private lateinit var lovedUpLevelViewModel: LiveInteractViewModel

    var userId: String? = null
    var roomId: String? = null

    init {
        popupGravity = Gravity.CENTER
        setContentView(R.layout.dialog_loved_up_level)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogLovedUpLevelBinding.bind(contentView)
        // The view model is created once per dialog, and the dialog itself is the lifecycle owner
        // for the observer.
        lovedUpLevelViewModel = createViewModel(LiveInteractViewModel::class.java)
        lovedUpLevelAdapter = LovedUpLevelAdapter()

        binding.rv.apply {
            layoutManager = LinearLayoutManager(this@LovedUpLevelDialog.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = lovedUpLevelAdapter
        }
        binding.rv.addItemDecoration(ItemSpacingDecoration())
        setupCloseButton()
        observeScoreData()
    }

    override fun onShowing() {
        super.onShowing()
        // Null ids are passed through unchanged, and a request is made on every show.
        lovedUpLevelViewModel.requestLovedUpLevel(userId,roomId)
    }

    private fun observeScoreData() {
        val scoreInfoLiveData = lovedUpLevelViewModel.getLovedUpLevel()
        scoreInfoLiveData.observe(this@LovedUpLevelDialog) { scoreInfo ->
            lovedUpLevelAdapter.setItems(scoreInfo.score_info_list)
        }
    }

    private fun setupCloseButton() {
        binding.close.setClickListener {
            dismiss()
        }
    }

    override fun onDismiss() {
        lovedUpLevelAdapter.setItems(listOf())
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every item gets 10 dp below it, including the last one, replacing any bottom offset
            // set by super.
            outRect.bottom = ScreenUtils2.dpToPx(10f)
        }
    }
}
