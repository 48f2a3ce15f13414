/*
 * Shows one apprentice's details for the user id read from the targetUserId intent extra. onCreate
 * sets up the lists, the bottom button and two LiveData observers, then asks
 * MasterStudentViewModel to load the detail and the mic list. Each detail emission refills the
 * avatar, name, bind-time text and task list. Each mic-list emission either hides the mic section
 * or refills it. The bottom button routes to the user center for the same id.
 */
package com.lannevel.porostwo.business.main

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityApprenticeDetailBinding
import com.lannevel.poros.databinding.ItemApprenticeMicBinding
import com.lannevel.poros.databinding.ItemApprenticeTaskBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.StudentDetailBean
import com.lannevel.porostwo.bean.StudentMicBean
import com.lannevel.porostwo.bean.StudentMicListBean
import com.lannevel.porostwo.bean.StudentTask
import com.lannevel.porostwo.business.main.viewmodel.MasterStudentViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.BindingRecyclerView
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import java.lang.reflect.Method

/**
 * 徒弟信息详情页面（已确立师徒关系）
 *
 * 路由参数：
 * - targetUserId: 目标用户ID
 *
 * 页面功能：
 * - 展示徒弟基本信息（头像、昵称、绑定时间）
 * - 展示任务列表（已完成/未完成状态）
 * - 展示连麦列表
 */
@Router(path = "/poros/apprentice_detail")
class ApprenticeDetailActivity : BaseActivity<ActivityApprenticeDetailBinding>() {

    /**
     * The extra is read on first use and may be null. The loads receive it as is, while the bottom
     * button substitutes an empty string.
     */
    private val targetUserId by lazy {
        intent.getStringExtra("targetUserId")
    }

    /**
     * Resolved lazily, so the first access in onCreate obtains it after super.onCreate has run.
     */
    private val detailViewModel by lazy {
        getActivityViewModel(MasterStudentViewModel::class.java)
    }

    override fun needTransparent() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.customHeader)
        initView()
        setupBottomButton()
        observeData()
        // The two loads are independent, and their results arrive through separate LiveData in any
        // order, each handled by its own observer.
        detailViewModel.loadStudentDetail(targetUserId)
        detailViewModel.loadStudentMicList(targetUserId)
    }

    private fun initView() {
        // With nested scrolling off, these lists do not dispatch nested-scroll events to a
        // nested-scrolling parent.
        mBinding.taskListView.isNestedScrollingEnabled = false
        mBinding.micListView.isNestedScrollingEnabled = false
    }

    /**
     * Both observers are tied to this activity's lifecycle. Emissions are delivered only while it
     * is started, and the observers are removed on destroy.
     */
    private fun observeData() {
        detailViewModel.studentDetailLiveData.observe(this) { data ->
            bindDetail(data)
        }
        detailViewModel.studentMicListLiveData.observe(this) { micData ->
            bindMicList(micData)
        }
    }

    /**
     * Each detail emission builds a new BindingRecyclerView on taskListView and replaces its
     * items.
     */
    private fun bindDetail(data: StudentDetailBean) {
        // 头像
        mBinding.ivAvatar.loadAdaptive(data.studentInfo?.avatarUrl)

        // 昵称
        mBinding.tvName.text = data.studentInfo?.nickName

        // 绑定时间
        SpanUtils.with(mBinding.tvTimeInfo)
            .append(data.studentInfo?.bindTime ?: "")
            .setForegroundColor(Color.parseColor("#161823"))
            .append("确立师徒关系")
            .setForegroundColor(Color.parseColor("#FF466A"))
            .create()

        // 任务列表
        BindingRecyclerView<StudentTask, ItemApprenticeTaskBinding>(
            mBinding.taskListView,
            ItemApprenticeTaskBinding::inflate,
        )
            .setSpacing(middleSpacing = DimensionUtils.dpToPxInt(12))
            .setBindBlock { binding, task, _ ->
                bindTaskItem(binding, task)
            }
            .apply()
            .setItems(data.taskList)
    }

    /**
     * A point value of 50 renders as 可获得50积分, with the number and 积分 in orange after a grey
     * prefix. The first-time tag shows only when once is exactly true, so false and null both hide
     * it.
     */
    private fun bindTaskItem(
        binding: ItemApprenticeTaskBinding,
        item: StudentTask,
    ) {
        // 图标
        binding.ivIcon.loadWithPlaceholder(item.icon)

        // 标题
        binding.tvTitle.text = item.name

        // 描述
        SpanUtils.with(binding.tvDesc)
            .append("可获得")
            .setForegroundColor(Color.parseColor("#5B5D65"))
            .append("${item.point}积分")
            .setForegroundColor(Color.parseColor("#FF7C00"))
            .create()

        // 状态
        when (item.status) {
            // Only status 1 counts as done. Every other value, including 0 and unknown codes,
            // falls to the unfinished branch.
            1 -> {
                binding.tvStatus.text = "已完成"
                binding.tvStatus.setTextColor(Color.parseColor("#20AF2E"))
            }
            else -> {
                binding.tvStatus.text = "未完成"
                binding.tvStatus.setTextColor(Color.parseColor("#FF466A"))
            }
        }

        // 一次性标签
        binding.tvFirstTag.visibility = if (item.once == true) View.VISIBLE else View.GONE
    }

    private fun bindMicList(data: StudentMicListBean) {
        val micList = data.mic_list
        // A null or empty list hides both the title and the list. This also hides them again if a
        // previous emission had shown them.
        if (micList.isNullOrEmpty()) {
            mBinding.tvMicTitle.setGone()
            mBinding.micListView.setGone()
        } else {
            mBinding.tvMicTitle.setVisible()
            mBinding.micListView.setVisible()
            // A new adapter wrapper is built on each emission. It puts 12dp between items and
            // 110dp after the last one.
            BindingRecyclerView<StudentMicBean, ItemApprenticeMicBinding>(
                mBinding.micListView,
                ItemApprenticeMicBinding::inflate,
            )
                .setSpacing(
                    middleSpacing = DimensionUtils.dpToPxInt(12),
                    endSpacing = DimensionUtils.dpToPxInt(110)
                )
                .setBindBlock { binding, item, _ ->
                    bindMicItem(binding, item)
                }
                .apply()
                .setItems(data.mic_list)
        }
    }

    /**
     * A duration of 15 renders as 连麦15分钟, with only the number in red.
     */
    private fun bindMicItem(
        binding: ItemApprenticeMicBinding,
        item: StudentMicBean,
    ) {
        // 头像
        binding.ivAvatar.loadAdaptive(item.avatar_url)

        // 昵称
        binding.tvName.text = item.nick_name

        // 时长
        SpanUtils.with(binding.tvStatus)
            .append("连麦")
            .setForegroundColor(Color.parseColor("#161823"))
            .append("${item.duration}")
            .setForegroundColor(Color.parseColor("#FF466A"))
            .append("分钟")
            .setForegroundColor(Color.parseColor("#161823"))
            .create()
    }

    private fun setupBottomButton() {
        setClickListener(mBinding.btnBottom) {
            // A missing extra sends an empty string instead of null.
            AppRouter.routeToUserCenter(targetUserId.orEmpty())
        }
    }

    // 通过反射调用 inflate 创建任务条目绑定
    class ApprenticeTaskBinder(
        private val method: Method,
    ) : (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        /**
         * The Method is invoked with a null receiver, so it must be a static
         * inflate(LayoutInflater, ViewGroup, Boolean). A result that is not an
         * ItemApprenticeTaskBinding throws ClassCastException.
         */
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewBinding {
            return method.invoke(null, inflater, parent, attachToParent) as ItemApprenticeTaskBinding
        }
    }

    // 通过反射调用 inflate 创建连麦条目绑定
    class MicBinder(
        private val method: Method,
    ) : (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        /**
         * The same reflective call as ApprenticeTaskBinder, except the result must be an
         * ItemApprenticeMicBinding or the cast throws.
         */
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewBinding {
            return method.invoke(null, inflater, parent, attachToParent) as ItemApprenticeMicBinding
        }
    }
}
