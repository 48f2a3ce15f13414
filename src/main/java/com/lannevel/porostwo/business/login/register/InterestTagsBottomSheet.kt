/*
 * Shows a bottom sheet that lists interest config groups in a RecyclerView and submits the ids of
 * the chosen tags. When the view is created, the sheet is forced expanded and made non-draggable,
 * the buttons are wired, the config fetch is started and two view-model streams are observed. The
 * interest stream fills the adapter. The common-result stream closes the sheet on success and
 * toasts the message otherwise. selectedTags backs isTagSelected, getSelectedTags, the counter and
 * the submission. onStart resizes the sheet to half the screen height.
 */
package com.lannevel.porostwo.business.login.register

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter2.BaseMixAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.utils.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lannevel.im.kit.R
import com.lannevel.poros.databinding.FragmentInterestTagsBottomSheetBinding
import com.lannevel.porostwo.bean.UserInterestConfigList.UserInterestConfig
import com.lannevel.porostwo.bean.UserInterestConfigList.UserInterestTag
import com.lannevel.porostwo.business.login.register.game.view.UserInterestItemView
import com.lannevel.porostwo.widgets.setClickListener
import viewmodel.UserProfileViewModel

class InterestTagsBottomSheet : BottomSheetDialogFragment() {

    /**
     * binding is set in onCreateView and cleared in onDestroyView. getBinding throws if it is read
     * outside that window.
     */
    private var binding: FragmentInterestTagsBottomSheetBinding? = null
    private val getBinding: FragmentInterestTagsBottomSheetBinding
        get() = binding!!

    // 最大选择标签数量
    private val maxSelectCount = 5

    // 已选中的标签
    private var selectedTags = ArrayList<UserInterestTag>()

    /**
     * 标签选择适配器
     */
    private val adapter = object : BaseMixAdapter<UserInterestConfig>() {
        // The adapter is built with the fragment, not the view, so it survives view recreation. It
        // renders each UserInterestConfig with UserInterestItemView.
        init {
            registerViewClass(UserInterestItemView::class)
        }
    }

    // ViewModel
    private val viewModel: UserProfileViewModel by lazy {
        AppUtils.getAppViewModelOf(UserProfileViewModel::class.java)
    }

    private fun initData() {
        AppUtils.observe(this, viewModel.getInterestEvent()) { dataList ->
            adapter.setData(dataList)
        }
        AppUtils.observe(this, viewModel.getCommonResult()) { it ->
            if (it.successful()) {
                // On success the sheet closes. dismissAllowingStateLoss avoids the exception a
                // plain dismiss throws once state is saved.
                dismissAllowingStateLoss()
            } else {
                if (it.msg.isNullOrEmpty().not()) ToastUtils.showShort(it.msg)
            }
        }
    }

    private fun onRegisterClick(btnRegister: View) {
        // An empty selection is stopped here with a toast, and nothing is sent.
        if (selectedTags.isEmpty()) {
            ToastUtils.showShort("完善兴趣标签会遇见合适的Ta哦～")
            return
        }
        submitTags()
    }

    companion object {
        fun newInstance(): InterestTagsBottomSheet {
            val s = InterestTagsBottomSheet()
            return s
        }
    }

    // 检查标签是否已选中
    fun isTagSelected(data: UserInterestTag): Boolean {
        // Tags are matched by item_id, so a different object with the same id counts as selected.
        return selectedTags.any { it.item_id == data.item_id }
    }

    // 获取已选中的标签列表
    fun getSelectedTags(): ArrayList<UserInterestTag> {
        // This returns the live list rather than a copy, so changes made by callers change what
        // submitTags sends.
        return selectedTags
    }

    // 更新标签计数显示
    fun updateTagCount() {
        // setForegroundColor colours only the span appended just before it, the count. With three
        // tags the text reads 已选中（3/5） with the 3 highlighted.
        SpanUtils.with(getBinding.tvTagNum)
            .append("已选中（")
            .append(selectedTags.size.toString())
            .setForegroundColor(Color.parseColor("#25D4D0"))
            .append("/")
            .append(maxSelectCount.toString())
            .append("）").create()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInterestTagsBottomSheetBinding.inflate(
            LayoutInflater.from(requireActivity()), container, false
        )
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // 高度设置为50%屏幕
        val dialog = dialog
        // The dialog window exists only by onStart. design_bottom_sheet is the container
        // BottomSheetDialog wraps the content in. If it is not found, the size is left unchanged.
        val bottomSheet = dialog?.window?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent) // 可以改成想要的背景色
            val screenHeight = resources.displayMetrics.heightPixels
            val params = bottomSheet.layoutParams
            // For example, a 2400 px display gives a 1200 px sheet.
            params.height = screenHeight / 2
            bottomSheet.requestLayout()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            if (behavior != null) {
                // Together these settings keep the sheet fully open and stop the user from
                // dragging it down, so it closes through the skip button, a successful submit or
                // the dialog's own dismissal.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED) // 直接显示全部
                behavior.setSkipCollapsed(true)
                behavior.setDraggable(false)
            }
        }
        setupViews()
        // The fetch runs every time the view is created. Its list arrives through
        // getInterestEvent.
        viewModel.fetchInterestConfig()
        initData()
    }

    private fun setupViews() {
        // 设置初始标签计数
        updateTagCount()

        // 设置RecyclerView适配器
        getBinding.flInterestTag.layoutManager = LinearLayoutManager(requireContext())
        getBinding.flInterestTag.adapter = adapter

        // 设置按钮点击事件
        getBinding.btnRegister.setClickListener(::onRegisterClick)
        getBinding.tvSkip.setClickListener(::onSkipClick)
    }

    private fun onSkipClick(view: View) {
        dismissAllowingStateLoss()
    }

    // 提交选中的标签
    private fun submitTags() {
        // Only the item_id values are sent under interest_tags_id. The outcome comes back through
        // getCommonResult.
        val ids = selectedTags.map { it.item_id }
        viewModel.submitUserFields(mapOf("interest_tags_id" to ids))
    }

}
