/*
 * A centered dialog that lists interaction values, one row per pair of avatars, with a score and a
 * progress bar. The caller sets roomId and sourceType, then shows the dialog; onShowing requests
 * data with those values. onViewCreated binds the views and creates the view model, adapter and
 * both observers. A successful result replaces the rows, stores desc and hides the error text. An
 * error shows its message instead. The tip view opens a rule dialog whose text is the stored desc
 * or, if that is empty, a string resource.
 */
package com.lannevel.porostwo.business.live.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.BindingViewHolder
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.bean.InteractValueInfo
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogInteractValueListBinding
import com.lannevel.poros.databinding.InteractValueItemViewBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.live.viewmodel.LiveInteractViewModel
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener

class InteractValueListDialog(context: Context) : BaseDialog(context) {
    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_interact_value_list)
    }

    lateinit var binding: DialogInteractValueListBinding

    private lateinit var mViewModel: LiveInteractViewModel
    private lateinit var mAdapter: InteractValueAdapter
    /**
     * Both stay null until their setters are called and are passed to the request unchanged.
     */
    private var roomId: String? = null
    private var sourceType: String? = null
    fun setSourceType(tabName: String?) {
        this.sourceType = tabName
    }

    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }

    override fun onShowing() {
        super.onShowing()
        // The values are read at show time, so the setters take effect only if called before the
        // dialog is shown. mViewModel is lateinit and assigned in onViewCreated, so that method
        // must have run before this point.
        mViewModel.requestInteractValues(roomId, sourceType)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogInteractValueListBinding.bind(contentView)
        // The view model is created here rather than in init, and onShowing depends on it being
        // set.
        mViewModel = createViewModel(LiveInteractViewModel::class.java)
        mAdapter = InteractValueAdapter()
        binding.rv.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rv.adapter = mAdapter
        binding.rv.addItemDecoration(ItemSpacingDecoration())
        binding.tipView.setClickListener {
            showRuleDialog()
        }
        binding.sureBtnView.setClickListener {
            dismiss()
        }
        observeData()
    }

    private fun observeData() {
        // If interactive_value_list is null, the previous rows stay in place, but desc is still
        // overwritten and the error text is still hidden.
        mViewModel.getInteractValueList().observe(this) { result ->
            result.interactive_value_list?.let {
                mAdapter.submitList(it)
            }
            desc = result.desc
            binding.errorTextView.visibility = View.GONE
        }
        // An error does not clear the adapter, so rows from an earlier result remain visible under
        // the message.
        mViewModel.getErrorMessage().observe(this) { message ->
            binding.errorTextView.visibility = View.VISIBLE
            binding.errorTextView.text = message
        }
    }

    private fun showRuleDialog() {
        CommonDialog.Builder(context).apply {
            setTitle("互动值")
            setTitleColor(Color.parseColor("#FF181E25"))
            setExtraSize(18)
            setDesc(
                if (this@InteractValueListDialog.desc.isNullOrEmpty()) {
                    context?.getString(R.string.interact_value_rule)
                } else this@InteractValueListDialog.desc
            )
            setDescColor(Color.parseColor("#FF181E25"))
            setDescSize(12)
            setGravity(Gravity.START)
            context?.let {
                setConfirmText(it.getString(R.string.accept))
            }
            setCancelVisible(false)
        }.create().showPopupWindow()
    }

    /**
     * It starts as "", so before any result arrives the rule dialog shows the resource text.
     */
    private var desc: String? = ""

    inner class InteractValueAdapter :
        RecyclerView.Adapter<InteractValueAdapter.InteractValueViewHolder>() {
        private val items = mutableListOf<InteractValueInfo>()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): InteractValueViewHolder {
            return InteractValueViewHolder(parent.context)
        }

        /**
         * addAll copies the element references into the adapter's own list, so later changes to
         * newList do not affect it. notifyDataSetChanged then redraws every row.
         */
        fun submitList(newList: List<InteractValueInfo>) {
            items.clear()
            items.addAll(newList)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: InteractValueViewHolder, position: Int) {
            val data = items[position]
            holder.bind(data)
        }

        inner class InteractValueViewHolder(context: Context) :
            BindingViewHolder<InteractValueItemViewBinding, InteractValueInfo>(
                context,
                InteractValueItemViewBinding::class.java
            ) {

            /**
             * Example: now_score 30 and score 100 render as "30/" in #FF598C followed by "100" in
             * #181E25. The progress bar then gets max 100 and progress 30.
             */
            @SuppressLint("SetTextI18n")
            override fun bind(data: InteractValueInfo) {
                binding.avatarLeftIv.loadAdaptivePlaceholder(data.male_user_avatar_url)
                binding.avatarRightIv.loadAdaptivePlaceholder(data.female_user_avatar_url)

                // 显示互动值文本
                SpanUtils.with(binding.valueView)
                    .append(data.now_score.toString() + "/")
                    .setForegroundColor(Color.parseColor("#FF598C"))
                    .append(data.score.toString())
                    .setForegroundColor(Color.parseColor("#181E25"))
                    .create()

                // 设置进度条
                binding.progressView.max = data.score!!
                // score and now_score must be non-null: the !! operator throws a
                // NullPointerException otherwise.
                binding.progressView.progress = data.now_score!!
            }
        }
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every item, the last included, gets a 10dp gap below it. dp2px scales by screen
            // density, giving for example 30px at density 3.0.
            outRect.bottom = SizeUtils.dp2px(10.0f)
        }
    }
}
