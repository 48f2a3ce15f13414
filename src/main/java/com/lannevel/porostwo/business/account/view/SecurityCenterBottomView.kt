/*
 * Builds a horizontal row of equal-width tabs from a SecurityCenter list, with thin vertical
 * dividers between them. setData rebuilds the whole row on each call and writes each item's index
 * into its position. A tap on a tab passes the tapped view and its item to itemClick.
 */
package com.lannevel.porostwo.business.account.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lannevel.poros.databinding.SecurityCenterBottomItemBinding
import com.lannevel.porostwo.bean.SecurityCenter
import com.lannevel.base.ext.dp
import com.lannevel.porostwo.widgets.setClickListener

class SecurityCenterBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var items: List<SecurityCenter>? = null
    var itemClick: ((view: View, item: SecurityCenter) -> Unit)? = null

    /**
     * A null or empty list leaves the row with no children.
     */
    fun setData(list: List<SecurityCenter>?) {
        this.items = list
        // Old tabs are cleared so that repeated calls replace the row instead of appending to it.
        this.removeAllViews()
        // Setting position changes the caller's item objects, not copies of them.
        list?.forEachIndexed { index, item ->
            item.position = index
            // 创建每个 Tab 的容器布局
            val binding = SecurityCenterBottomItemBinding.inflate(LayoutInflater.from(context))
            binding.root.setClickListener {
                // The callback is read at tap time, so it can be assigned after setData.
                itemClick?.invoke(it, item)
            }
            binding.tvItem1.text = item.tabName
            // 设置 Tab 容器布局参数
            val tabLayoutParams = LayoutParams(
                0,
                LayoutParams.MATCH_PARENT
            ).apply {
                weight = 1f
                gravity = Gravity.CENTER_VERTICAL
            }
            addView(binding.root, tabLayoutParams)
            // Dividers go only between tabs, so three items produce two dividers.
            if (index != list.size - 1) {
                // 创建分割线
                val divider = View(context).apply {
                    setBackgroundColor(Color.parseColor("#EFEFEF"))
                }
                // 设置分割线布局参数
                val dividerLayoutParams = LayoutParams(
                    0,
                    LayoutParams.MATCH_PARENT
                ).apply {
                    // These fixed sizes replace the 0 width and MATCH_PARENT height given above,
                    // and the divider has no weight.
                    width = 1.dp // 分割线宽度
                    height = 32.dp // 分割线高度
                    gravity = Gravity.CENTER_VERTICAL
                }
                // 将分割线添加到根布局
                addView(divider, dividerLayoutParams)
            }
        }
    }
}
