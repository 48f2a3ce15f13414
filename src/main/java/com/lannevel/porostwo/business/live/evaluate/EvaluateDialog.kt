/*
 * Rates an anchor with a star count, tags and a comment. onViewCreated hooks up the views and asks
 * the view model for the evaluation config, which fills starList. The star view then calls
 * showStar, which shows the tip and tags for that count from starList. Commit sends the star
 * count, the chosen tag ids, the comment and hostId, and the dialog closes when
 * evaluateSubmitLiveData reports a result.
 */
package com.lannevel.porostwo.business.live.evaluate

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.lannevel.base.ext.lazyNone
import com.lannevel.poros.R
import com.lannevel.poros.databinding.EvaluateDialogLayoutBinding
import com.lannevel.poros.databinding.EvaluateTagItemLayoutBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.EvaluateBean
import com.lannevel.porostwo.business.live.evaluate.viewmodel.EvaluateViewModel
import com.lannevel.porostwo.utils.loadCircleImage
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * The evaluation of an anchor that EvaluateManager offers after time on the mic: a star count, with the
 * tip and tags that the evaluation config gives that count, and a comment. Commit submits them for the
 * anchor (the host id); a submitted evaluation closes the dialog.
 */
class EvaluateDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: EvaluateDialogLayoutBinding
    private val viewModel by lazyNone { createViewModel(EvaluateViewModel::class.java) }
    private var hostId: String? = null
    private var avatarUrl: String? = null
    private var roomId: String? = null
    private var starList: List<EvaluateBean.EvaluateStarBean>? = null
    /**
     * Stays 0 until the star view reports a count; commit sends whatever value it holds.
     */
    private var star = 0
    /**
     * Holds the ids of the tags selected under the current star count only.
     */
    private val selectedTags = arrayListOf<Int>()

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.evaluate_dialog_layout)
    }

    fun setHostId(hostId: String?) {
        this.hostId = hostId
    }

    fun setAvatarUrl(avatarUrl: String?) {
        this.avatarUrl = avatarUrl
    }

    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = EvaluateDialogLayoutBinding.bind(contentView)
        // The avatar is read only here, so setAvatarUrl has effect only if it is called before the
        // view is created.
        binding.ivUserHead.loadCircleImage(avatarUrl)
        binding.evaluateGroup.visibility = View.GONE
        binding.starView.onSelectedCount = ::showStar
        binding.evaluateEt.doAfterTextChanged { binding.textCountTv.text = (it?.length ?: 0).toString() }
        binding.cancelTv.setDebouncedClick { dismiss() }
        binding.commitTv.setDebouncedClick { commit() }
        // If a star count is chosen before the config arrives, showStar finds no matching entry,
        // so no tip and no tags are shown.
        viewModel.evaluateConfigLiveData.observe(this) { starList = it.starList }
        viewModel.evaluateSubmitLiveData.observe(this) { dismiss() }
        viewModel.loadEvaluateConfig()
    }

    /** A new star count shows its tip and tags; the tags picked for another count are dropped. */
    private fun showStar(count: Int) {
        star = count
        // Example: with 4 stars and tags 2 and 5 selected, switching to 3 stars clears the list,
        // and the rebuilt tag views all start unselected.
        selectedTags.clear()
        val starBean = starList?.firstOrNull { it.star == count }
        binding.evaluateTv.text = starBean?.tip
        binding.evaluateTags.removeAllViews()
        starBean?.tags?.forEach { tag ->
            val item = EvaluateTagItemLayoutBinding.inflate(LayoutInflater.from(context), binding.evaluateTags, false)
            item.tagTv.text = tag.tag
            item.tagTv.setDebouncedClick {
                it.isSelected = !it.isSelected
                // The view's selected state and selectedTags are changed together, so the list
                // always matches the tags shown as selected.
                if (it.isSelected) selectedTags.add(tag.id) else selectedTags.remove(tag.id)
            }
            binding.evaluateTags.addView(item.root)
        }
        // A count of 0 hides the tip and tag area again.
        binding.evaluateGroup.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    private fun commit() {
        // The tags are copied, so later toggles cannot change the list once it has been submitted.
        // An empty comment field is sent as its text, and no text is sent as null.
        viewModel.submitEvaluate(star, ArrayList(selectedTags), binding.evaluateEt.text?.toString(), hostId)
    }
}
