/*
 * Builds a centered dialog from a fixed skeleton layout that has a title image, a background area,
 * a content area and confirm and cancel buttons. Each subclass's own view binding is inflated into
 * that content area. init sets the skeleton, and onViewCreated binds it, inflates the subclass
 * binding and wires the buttons. The binding and the button and image setters can only be used
 * after that callback. Tapping a button runs the stored action and then dismisses the dialog.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogBaseImageTitleBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.inflateBindingWithParent
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.utils.setHeight as setViewHeight
import com.lannevel.porostwo.utils.setTopMargin

open class BaseImageTitleDialog<VB : ViewBinding>(context: Context) : BaseDialog(context) {

    /**
     * This is the subclass binding, attached inside subContentLayout. Because it is lateinit,
     * reading it or binding before onViewCreated throws.
     */
    protected lateinit var mBinding: VB

    val binding: VB get() = mBinding
    private lateinit var mBaseBinding: DialogBaseImageTitleBinding

    private var confirmAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null

    private var backgroundAdjusted = false   // 记录背景是否已调整
    private var subContentAdjusted = false   // 记录子内容区域是否已调整

    init {
        // 居中显示
        setPopupGravity(Gravity.CENTER)
        useShortLifeCycle()

        // 统一骨架布局
        setContentView(R.layout.dialog_base_image_title)
    }

    /**
     * It is final so subclasses cannot replace the skeleton layout that onViewCreated binds as
     * DialogBaseImageTitleBinding.
     */
    final override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The skeleton must be bound first, because the subclass binding below needs
        // subContentLayout as its parent.
        mBaseBinding = DialogBaseImageTitleBinding.bind(contentView)

        // 子类 VB 绑定到统一内容区 subContentLayout
        @Suppress("UNCHECKED_CAST")
        mBinding = inflateBindingWithParent(
            javaClass,
            LayoutInflater.from(context),
            mBaseBinding.subContentLayout,
            attachToParent = true
        )

        setupButtons()
    }

    private fun setupButtons() {
        setClickListener(mBaseBinding.btnCancel) { onCancelClick(this) }
        setClickListener(mBaseBinding.btnConfirm) { onConfirmClick(this) }
    }

    fun hideCancelButton() {
        mBaseBinding.btnCancel.visibility = View.GONE
    }

    /**
     * A null text, height or background leaves that property as it is. The action is always
     * stored, so calling without one clears an earlier confirm action.
     */
    fun setConfirmButton(
        text: String? = null,
        height: Int? = null,
        backgroundRes: Int? = null,
        action: (() -> Unit)? = null
    ) {
        text?.let { mBaseBinding.btnConfirm.text = it }
        height?.let { mBaseBinding.btnConfirm.setViewHeight(it) }
        backgroundRes?.let { mBaseBinding.btnConfirm.setBackgroundResource(it) }
        confirmAction = action
    }

    /**
     * Like setConfirmButton, omitting action replaces any earlier cancel action with null.
     */
    fun setCancelButton(
        text: String? = null,
        height: Int? = null,
        action: (() -> Unit)? = null
    ) {
        text?.let { mBaseBinding.btnCancel.text = it }
        height?.let { mBaseBinding.btnCancel.setViewHeight(it) }
        cancelAction = action
    }

    /**
     * A null width or height keeps the current layout size. An adjustBackground of false or null
     * resizes the image without shifting the other areas.
     */
    fun setTitleImage(resId: Int, width: Int? = null, height: Int? = null, adjustBackground: Boolean? = true) {
        mBaseBinding.imageTitle.setImageResource(resId)
        updateImageSize(width, height, adjustBackground)
    }

    fun setTitleImage(
        url: String,
        width: Int,
        height: Int,
        radius: Float = 0f,
        placeholder: Int = 0,
        adjustBackground: Boolean? = true
    ) {
        mBaseBinding.imageTitle.loadRoundedWithPlaceholder(url, radius, placeholder)
        updateImageSize(width, height, adjustBackground)
    }

    private fun updateImageSize(width: Int?, height: Int?, adjustBackground: Boolean?) {
        val imageView = mBaseBinding.imageTitle
        val params = imageView.layoutParams
        width?.let { params.width = it }
        height?.let { params.height = it }
        imageView.layoutParams = params

        // 触发布局更新
        imageView.requestLayout()

        // 使用 post 确保在布局完成后获取高度
        if (adjustBackground == true) {
            // Posting defers the call until after the requested layout pass, so measuredHeight
            // reflects the new size.
            imageView.post {
                adjustBackgrounds(imageView)
            }
        }
    }

    private fun adjustBackgrounds(imageView: View) {
        // If the image has not been measured yet (height 0), both margins are left unchanged.
        val yOffset = imageView.measuredHeight
        if (yOffset > 0) {
            // 调整背景区域：未标记为已调整时设置上边距
            if (!backgroundAdjusted) {
                // Each margin is half the image height, so a title image 200 px tall gives both
                // areas a 100 px top margin.
                mBaseBinding.backgroundView.setTopMargin(yOffset/2)
            }
            // 调整子内容区域：未标记为已调整时设置上边距
            if (!subContentAdjusted) {
                mBaseBinding.subContentLayout.setTopMargin(yOffset/2)
            }
        }
    }

    /**
     * The optional cancel action runs before dismiss, and the dialog closes even when no action is
     * set.
     */
    private fun onCancelClick(dialog: BaseImageTitleDialog<*>) {
        dialog.cancelAction?.invoke()
        dialog.dismiss()
    }

    private fun onConfirmClick(dialog: BaseImageTitleDialog<*>) {
        dialog.confirmAction?.invoke()
        dialog.dismiss()
    }
}
