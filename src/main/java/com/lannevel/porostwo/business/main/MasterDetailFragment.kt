/*
 * Shows a master's profile, task list and mic-session list from MasterStudentViewModel.
 * onViewCreated builds the two list adapters and then observes the view model's LiveData, while
 * onResume triggers both loads. Each detail emission rebinds the avatar, the name, a styled time
 * line, the tasks and the chat button. Each mic list emission shows or hides the mic section. Item
 * bindings are inflated through a reflected static inflate method that is wrapped in a small
 * inflater class.
 */
package com.lannevel.porostwo.business.main

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.databinding.FragmentMasterDetailBinding
import com.lannevel.poros.databinding.ItemApprenticeMicBinding
import com.lannevel.poros.databinding.ItemApprenticeTaskBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.MasterDetailBean
import com.lannevel.porostwo.bean.MasterMicListBean
import com.lannevel.porostwo.bean.StudentMicBean
import com.lannevel.porostwo.bean.StudentTask
import com.lannevel.porostwo.business.main.viewmodel.MasterStudentViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadTransformed
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.BindingRecyclerView
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import java.lang.reflect.Method

class MasterDetailFragment : BaseFragment<FragmentMasterDetailBinding>(){

    private val viewModel: MasterStudentViewModel by lazy {
        getFragmentViewModel(MasterStudentViewModel::class.java)
    }
    private lateinit var quickRvTask: BindingRecyclerView<StudentTask, ItemApprenticeTaskBinding>
    private lateinit var quickRvMic: BindingRecyclerView<StudentMicBean, ItemApprenticeMicBinding>



    /**
     * Runs on every resume, not only the first, so both data sets are refetched whenever the
     * fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadMasterDetail()
        viewModel.loadMasterMicList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters must exist before the observers attach, because bindMasterInfo and bindMicList
        // write into the lateinit lists as soon as LiveData delivers a value.
        initAdapters()
        bindObservers()
    }

    private fun bindObservers() {
        // Observing with viewLifecycleOwner ties delivery to the view, so callbacks stop once the
        // view is destroyed even if the fragment itself lives on.
        viewModel.masterDetailLiveData.observe(viewLifecycleOwner){ detail ->
            bindMasterInfo(detail)
        }
        viewModel.masterMicListLiveData.observe(viewLifecycleOwner){ list ->
            bindMicList(list)
        }
    }

    private fun bindMasterInfo(detail: MasterDetailBean) {
        binding.ivAvatar.loadAvatar(detail.masterInfo?.avatarUrl)
        binding.tvName.text = detail.masterInfo?.nickName

        // A null bindTime becomes an empty string, so the line then shows only the fixed label in
        // its second color.
        SpanUtils.with(binding.tvTimeInfo)
            .append(detail.masterInfo?.bindTime?:"").setForegroundColor(Color.parseColor("#161823"))
            .append("确立师徒关系").setForegroundColor(Color.parseColor("#FF466A"))
            .create()

        quickRvTask.setItems(detail.taskList)

        // The uid is captured per emission and the click listener is replaced each time, so the
        // button uses the latest detail.
        val uid = detail.masterInfo?.userId
        binding.btnSession.setClickListener {
            onSessionClick(uid, it)
        }

    }

    private fun onSessionClick(uid: String?, view: View) {
        // A null uid is passed to the router as an empty string rather than skipping navigation.
        AppRouter.routeToSessionChat(uid?:"");
    }

    private fun bindMicList(bean:MasterMicListBean) {
        // Null and empty lists both hide the title and the list together; the !! below holds
        // because the else branch runs only after mic_list was found non-null.
        if(bean.mic_list.isNullOrEmpty()){
            binding.tvMicTitle.setGone()
            binding.micListView.setGone()
        }else{
            binding.tvMicTitle.setVisible()
            binding.micListView.setVisible()
            quickRvMic.setItems(bean.mic_list!!)
        }
    }

    private fun initAdapters() {
        // With nested scrolling off, the lists do not take part in nested scrolling with a
        // scrolling parent.
        binding.taskListView.setNestedScrollingEnabled(false)
        binding.micListView.setNestedScrollingEnabled(false)

        // In Kotlin, Boolean::class.java is the primitive boolean class, which getMethod needs to
        // match the generated inflate(LayoutInflater, ViewGroup, boolean); a wrong signature
        // throws NoSuchMethodException here at setup.
        quickRvTask =  BindingRecyclerView<StudentTask, ItemApprenticeTaskBinding>(binding.taskListView,TaskBindingInflater(ItemApprenticeTaskBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java))::inflate)
            .setSpacing(DimensionUtils.dpToPxInt(12))
            .setBindBlock(fun(mBinding:ItemApprenticeTaskBinding,data: StudentTask,_:Int){
                mBinding.run {
                    ivIcon.loadTransformed(data.icon)
                    tvTitle.text = data.name
                    SpanUtils.with(tvDesc)
                        .append("可获得").setForegroundColor(Color.parseColor("#5B5D65"))
                        .append("${data.point}积分").setForegroundColor(Color.parseColor("#FF7C00"))
                        .create()
                    // Only status 1 counts as done; any other value, including unexpected codes,
                    // gets the second label and color.
                    if(data.status == 1) {
                        tvStatus.text = "已完成"
                        tvStatus.setTextColor(Color.parseColor("#20AF2E"))
                    }else {
                        tvStatus.text = "未完成"
                        tvStatus.setTextColor(Color.parseColor("#FF466A"))
                    }
                    tvFirstTag.visibility = if(data.once == true) View.VISIBLE else View.GONE
                }
            }).apply()

        quickRvMic = BindingRecyclerView<StudentMicBean, ItemApprenticeMicBinding>(binding.micListView,MicBindingInflater(ItemApprenticeMicBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java))::inflate)
            .setSpacing(DimensionUtils.dpToPxInt(12),0,DimensionUtils.dpToPxInt(12))
            .setBindBlock(fun(mBinding:ItemApprenticeMicBinding,data: StudentMicBean,_:Int){
                mBinding.run {
                    ivAvatar.loadAvatar(data.avatar_url)
                    tvName.text = data.nick_name
                    SpanUtils.with(tvStatus)
                        .append("连麦").setForegroundColor(Color.parseColor("#161823"))
                        .append("${data.duration}").setForegroundColor(Color.parseColor("#FF466A"))
                        .append("分钟").setForegroundColor(Color.parseColor("#161823"))
                        .create()
                }
            }).apply()
    }
    // Inflates the item binding through its reflected static inflate method
    class TaskBindingInflater(private val method: Method) {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, z: Boolean): ItemApprenticeTaskBinding {
            // The receiver is null because inflate is static; z is forwarded as the
            // attach-to-parent flag, and the result is cast, so a mismatched method fails with
            // ClassCastException.
            return method.invoke(null, inflater, parent, z) as ItemApprenticeTaskBinding
        }
    }
    // Inflates the item binding through its reflected static inflate method
    class MicBindingInflater(private val method: Method) {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, z: Boolean): ItemApprenticeMicBinding {
            return method.invoke(null, inflater, parent, z) as ItemApprenticeMicBinding
        }
    }
}
