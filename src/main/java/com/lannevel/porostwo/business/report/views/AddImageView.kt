/*
 * Draws the add-image tile that appears as one item type in the evidence grid's adapter. Tapping
 * the tile posts to ReportViewModel.intResult, and EvidenceImageListView observes intResult to
 * open its picture-source popup when both look up the same ReportViewModel from the context.
 */
package com.lannevel.porostwo.business.report.views

import adapter2.ItemViewBinder
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.media.utils.AppUtils
import com.lannevel.poros.databinding.ItemReportUserImgAddBinding
import com.lannevel.porostwo.business.report.ReportViewModel
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 添加图片视图组件
 * 负责显示添加图片按钮，点击后触发图片选择功能
 */
class AddImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ItemViewBinder<AddImageView.AddImageModel> {

    private val binding = ItemReportUserImgAddBinding.inflate(getLayoutInflater(), this, true)

    // 获取ReportViewModel实例
    private val reportViewModel by lazy {
        AppUtils.getViewModelOrNew(context, ReportViewModel::class.java)
    }

    init {
        initListener()
    }

    /**
     * 初始化事件监听器
     */
    private fun initListener() {
        // Only the emission matters, since the observer never reads the value 0. If the ViewModel
        // lookup returned null, the tap does nothing.
        binding.ivAdd.setClickListener {
            // 触发图片选择操作
            reportViewModel?.intResult?.postValue(0)
        }
    }

    // 图片添加模型类，用于标识添加图片的数据项
    object AddImageModel

    /**
     * AddImageModel is a singleton object with no fields, so no binding is needed.
     */
    override fun setData(data: AddImageModel) {
        // 实现ItemViewBinder接口，当前不需要特殊处理
    }
}
