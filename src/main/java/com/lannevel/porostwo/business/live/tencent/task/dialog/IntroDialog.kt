/*
 * Shows a centered popup with a title and a vertical list of text rows rendered by TagAdapter. It
 * is dismissed by a debounced confirm button or by an outside tap. onViewCreated binds the layout
 * and builds the adapter from the current list, and setData then replaces the title and the rows.
 */
package com.lannevel.porostwo.business.live.tencent.task.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.list.TagAdapter
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LayoutForTaskDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * 任务弹窗
 */
class IntroDialog(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: LayoutForTaskDialogBinding
    private var outsideDismiss = true
    private var list: ArrayList<String> = arrayListOf()
    private var adapter: TagAdapter? = null
    private var title: String? = null

    init {
        setOutSideDismiss(outsideDismiss)
        setBackground(ColorDrawable(Color.TRANSPARENT))
        setBackgroundColor(Color.parseColor("#8f000000"))
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.layout_for_task_dialog)
    }

    private fun dismissDialog(v: TextView) {
        dismiss()
    }

    /**
     * Call this only after onViewCreated. Before then, adapter is null so the list update is
     * skipped, and reading the lateinit mBinding throws UninitializedPropertyAccessException.
     */
    fun setData(title: String, list: ArrayList<String>, highlight: Boolean) {
        this.title = title
        this.list = list
        adapter?.apply {
            setList(list)
            setHighlightFirst(highlight)
        }
        mBinding.titleTv.text = title
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = LayoutForTaskDialogBinding.bind(contentView)

        mBinding.rv.layoutManager = LinearLayoutManager(context)
        // The adapter starts from whatever list holds at this point, which is empty unless setData
        // already stored one.
        adapter = TagAdapter(list)
        mBinding.rv.adapter = adapter
        mBinding.tvConfirm.setDebouncedClick {
            dismissDialog(it)
        }
    }
}
