package com.lannevel.porostwo.business.union.dialog

import android.view.View
import com.lannevel.poros.databinding.LayoutFamilyTreasureHuntListEmptyBinding
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible

/**
 * 空状态展示工具。
 *
 * 在「空状态占位」与「列表」之间二选一展示。
 * 调用方传入空状态布局 binding 与目标列表视图即可完成切换。
 */
object EmptyStateHelper {

    /**
     * 根据 [isEmpty] 一次性切换空状态占位与内容列表的可见性。
     *
     * @param emptyBinding  空状态布局 binding
     * @param listView      与空状态二选一展示的目标列表/容器视图
     * @param isEmpty       当前是否处于空状态
     * @param emptyText     空状态提示文本
     */
    fun showEmptyState(
        emptyBinding: LayoutFamilyTreasureHuntListEmptyBinding,
        listView: View,
        isEmpty: Boolean,
        emptyText: String
    ) {
        // The text is updated even when the placeholder ends up hidden.
        emptyBinding.tvEmpty.text = emptyText
        // Exactly one of the placeholder and the list is left visible.
        if (isEmpty) {
            emptyBinding.root.setVisible()
            listView.setGone()
        } else {
            emptyBinding.root.setGone()
            listView.setVisible()
        }
    }
}
