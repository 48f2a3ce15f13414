/*
 * Shows a centered popup with an optional icon, title and message, plus confirm, cancel and close
 * buttons. Callers fill a Builder through its chainable setters and call create(), which picks the
 * Context or the Fragment constructor. Each constructor sets the layout and then copies every
 * Builder value into the dialog's private fields through applyBuilder. onViewCreated binds the
 * layout, and onShowing, which runs each time the dialog shows, pushes those fields into the views
 * and picks fallback drawables and visibility. Confirm and cancel each run their callback and then
 * dismiss; the close icon only dismisses.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCommonNewBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setHtmlText

class NewCommonDialog : BaseDialog {
	/**
	 * Drawable for the title icon; 0 means none, which hides the icon view in onShowing.
	 */
	private var iconRes = 0

	/**
	 * Assigned in onViewCreated; onShowing reads it, so onViewCreated must run first or the
	 * lateinit access throws UninitializedPropertyAccessException.
	 */
	private lateinit var binding: DialogCommonNewBinding

	private var title: String? = null
	private var titleColor: Int? = null
	private var titleSize: Int? = 16

	private var iconSize: Int? = null
	private var messageText: CharSequence? = null
	private var message: String? = null
	/**
	 * The default 16 is replaced by the Builder's value, which is null unless setMessageSize was
	 * called; null leaves the layout's text size as it is.
	 */
	private var messageSize: Int? = 16
	private var messageColor: Int? = null
	/**
	 * Null falls back to Gravity.CENTER in onShowing.
	 */
	private var messageGravity: Int? = null

	private var showCancel = true
	private var confirmText = "确认"
	private var confirmTextRes: Int? = null
	/**
	 * 0 selects R.drawable.selector_bg_dialog_btn_confirm in onShowing.
	 */
	private var confirmBackgroundRes = 0
	private var cancelText = "取消"
	private var cancelTextRes: Int? = null

	/**
	 * One flag drives outside touch, outside dismiss and back-press together; false keeps the
	 * dialog open until a button or the close icon is pressed.
	 */
	private var outsideDismiss = false
	private var onConfirm: (() -> Unit)? = null
	private var onCancel: (() -> Unit)? = null

	private var showCloseIcon = false

	private var iconScaleType: ImageView.ScaleType? = null

	private var confirmColor: Int? = null
	private var confirmSize: Int? = null

	/**
	 * Root background drawable; 0 selects R.drawable.bg_common_dialog.
	 */
	private var background = 0
	/**
	 * Null keeps the divider color from the layout.
	 */
	private var lineColor: Int? = null

	/**
	 * 构造函数，用于创建一个NewCommonDialog对象。
	 *
	 * @param builder 构建NewCommonDialog对象所需的builder对象，包含了对话框的各种参数。
	 * @param context 上下文对象。
	 */
	private constructor(builder: Builder, context: Context) : super(context) {
		// 此时尚未应用构建器参数，outsideDismiss 仍为默认值 false
		setOutSideTouchable(outsideDismiss)
		setOutSideDismiss(outsideDismiss)
		setPopupGravity(Gravity.CENTER)
		setBackPressEnable(outsideDismiss)
		setContentView(R.layout.dialog_common_new)
		// Builder values are applied only after the content view is set. The three
		// outside/back-press settings are set again from the builder, at the
		// end of applyBuilder.
		applyBuilder(builder)
	}

	/**
	 * 构造函数，用于创建一个带有Fragment的对话框
	 *
	 * @param builder  Builder对象，用于构建对话框的各项属性
	 * @param fragment Fragment对象，表示对话框所依附的Fragment
	 */
	private constructor(builder: Builder, fragment: Fragment) : super(fragment) {
		// 此时尚未应用构建器参数，outsideDismiss 仍为默认值 false
		setOutSideTouchable(outsideDismiss)
		setOutSideDismiss(outsideDismiss)
		setPopupGravity(Gravity.CENTER)
		setBackPressEnable(outsideDismiss)
		setContentView(R.layout.dialog_common_new)
		applyBuilder(builder)
	}

	override fun onViewCreated(contentView: View) {
		super.onViewCreated(contentView)
		// Every view reference used in onShowing comes from this binding of the content view.
		binding = DialogCommonNewBinding.bind(contentView)
	}

	override fun onShowing() {
		binding.tvTitle.setText(title)

		// The message row is hidden only when both sources are null or empty; otherwise a
		// non-empty message wins and is rendered as HTML. For example, messageText "A" with
		// message "" shows plain "A".
		if (messageText.isNullOrEmpty() && message.isNullOrEmpty()) {
			binding.tvDesc.visibility = View.GONE
		} else {
			binding.tvDesc.visibility = View.VISIBLE
			if (message.isNullOrEmpty()) {
				binding.tvDesc.setText(messageText)
			} else {
				binding.tvDesc.setHtmlText(message)
			}

			messageColor?.let {
				binding.tvDesc.setTextColor(it)
			}

			// The value is read as sp, so 16 gives 16 sp.
			messageSize?.let {
				binding.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
			}
			binding.tvDesc.gravity = messageGravity ?: Gravity.CENTER
		}

		// A text resource id takes priority; cancelText is used only while cancelTextRes is null.
		if (cancelTextRes != null) {
			binding.tvCancel.setText(cancelTextRes!!)

		} else {
			binding.tvCancel.text = cancelText
		}

		// Hiding cancel only hides the view; its click listener is still set below.
		binding.tvCancel.visibility = if (showCancel) View.VISIBLE else View.GONE

		if (confirmTextRes != null) {
			binding.tvConfirm.setText(confirmTextRes!!)
		} else {
			binding.tvConfirm.text = confirmText
		}

		binding.tvConfirm.setBackgroundResource(
			if (confirmBackgroundRes == 0) R.drawable.selector_bg_dialog_btn_confirm else confirmBackgroundRes
		)

		binding.root.setBackgroundResource(
			if (background == 0) R.drawable.bg_common_dialog else background
		)


		confirmColor?.let {
			binding.tvConfirm.setTextColor(it)
		}

		// The one-argument setTextSize reads the value as sp, like the message size above.
		confirmSize?.let {
			binding.tvConfirm.setTextSize(it.toFloat())
		}

		titleColor?.let {
			binding.tvTitle.setTextColor(it)
		}

		lineColor?.let {
			binding.line.setBackgroundColor(it)
		}

		// Order matters: the divider and the icon margin below both read tvTitle.isVisible, so
		// title visibility must be set first.
		binding.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE

		// The divider is visible exactly when the title is.
		binding.line.visibility = if (binding.tvTitle.isVisible) View.VISIBLE else View.GONE

		binding.ivTitle.visibility = if (iconRes == 0) View.GONE else View.VISIBLE

		val scaleType = binding.ivTitle.scaleType
		val layoutParams = binding.ivTitle.layoutParams

		// The margin changes only for margin layout params; otherwise the icon keeps its layout
		// position.
		if (layoutParams is ViewGroup.MarginLayoutParams) {
			// The icon gets a top margin from SizeUtils.dp2px(12F) only while the title is
			// visible; otherwise it is 0.
			layoutParams.topMargin =
				SizeUtils.dp2px(if (binding.tvTitle.isVisible) 12F else 0F)
			binding.ivTitle.layoutParams = layoutParams
		}


		// When iconRes is 0, the fallback drawable goes onto a view that is already GONE.
		binding.ivTitle.setBackgroundResource(
			if (iconRes == 0) R.drawable.bg_dialog_change_mobile else iconRes
		)


		iconScaleType?.let {
			binding.ivTitle.scaleType = it
		}

		// Listeners are set again on every show and replace the earlier ones; each callback runs
		// before dismiss() is called.
		binding.tvConfirm.setDebouncedClick {
			onConfirm?.invoke()
			dismiss()
		}
		binding.tvCancel.setDebouncedClick {
			onCancel?.invoke()
			dismiss()
		}

		binding.closeIconView.visibility = if (!showCloseIcon) View.GONE else View.VISIBLE

		// Closing through the icon calls neither onConfirm nor onCancel.
		binding.closeIconView.setDebouncedClick {
			dismiss()
		}
	}

	/**
	 * Builder类用于构建一个NewCommonDialog对象
	 *
	 * @param context 上下文对象，非空时优先用于创建对话框
	 * @param fragment 可空的Fragment对象，context为空时用于创建对话框
	 */
	class Builder @JvmOverloads constructor(val context: Context? = null, private val fragment: Fragment? = null) {
		// 图标资源ID
		@set:JvmName("assignIconRes")
		var iconRes: Int = 0

		// 标题文本
		@set:JvmName("assignTitle")
		var title: String? = null

		/**
		 * The setter is private and nothing in Builder assigns it, so callers can only read the
		 * null default.
		 */
		var titleSize: Int? = null
			private set

		// 标题文本颜色
		@set:JvmName("assignTitleColor")
		var titleColor: Int? = null

		// 图标大小
		var iconSize: Int? = null
			private set

		// 消息文本内容
		@set:JvmName("assignMessageText")
		var messageText: CharSequence? = null

		// 以HTML方式显示的消息内容，非空时优先于messageText
		@set:JvmName("assignMessage")
		var message: String? = null

		// 消息文本颜色
		@set:JvmName("assignMessageColor")
		var messageColor: Int? = null

		// 消息文本大小
		@set:JvmName("assignMessageSize")
		var messageSize: Int? = null

		// 消息文本对齐方式
		@set:JvmName("assignMessageGravity")
		var messageGravity: Int? = null

		// 确认按钮文本资源ID
		@set:JvmName("assignConfirmTextRes")
		var confirmTextRes: Int? = null

		// 确认按钮背景资源ID
		var backgroundRes: Int = 0

		// 取消按钮文本资源ID
		var cancelTextRes: Int? = null

		// 是否允许点击外部区域关闭对话框
		@set:JvmName("assignOutSideDismiss")
		var outSideDismiss: Boolean = false

		var confirmColor: Int? = null
			private set

		// 取消按钮点击回调
		@set:JvmName("assignCancelCallback")
		var cancelCallback: (() -> Unit)? = null

		// 确认按钮点击回调
		@set:JvmName("assignConfirmCallback")
		var confirmCallback: (() -> Unit)? = null

		// 是否显示关闭按钮
		@set:JvmName("assignShowCloseIcon")
		var showCloseIcon: Boolean = false

		/**
		 * It has no chainable setter, so it is set as a plain property (setIconScaleType from
		 * Java).
		 */
		var iconScaleType: ImageView.ScaleType? = null

		@set:JvmName("assignBackground")
		var background: Int = 0

		/**
		 * setConfirmSize and setConfirmTextSize both write this field; the private setter allows
		 * them because they are inside Builder.
		 */
		@set:JvmName("assignConfirmSize")
		var confirmSize: Int? = null
			private set

		var lineColor: Int? = null

		// 是否显示取消按钮
		var showCancel: Boolean = true

		/**
		 * Used only when confirmTextRes stays null.
		 */
		@set:JvmName("assignConfirmText")
		var confirmText: String = "确认"

		@set:JvmName("assignCancelText")
		var cancelText: String = "取消"

		/**
		 * 创建NewCommonDialog对象的函数，该函数创建一个新的NewCommonDialog对象并返回。
		 *
		 * @return NewCommonDialog 返回创建的NewCommonDialog对象。
		 */

		// Chainable setters: the forms the callers use (setX(..).setY(..).create())
		fun setIconRes(value: Int) = apply { iconRes = value }
		/**
		 * Each setter returns this Builder through apply, so calls chain. Some pairs write the
		 * same field, for example setMessageGravity and setMessageTextAlignment both set
		 * messageGravity, so the last call wins.
		 */
		fun setTitle(value: String?) = apply { title = value }
		fun setTitleColor(value: Int?) = apply { titleColor = value }
		fun setMessageText(value: CharSequence?) = apply { messageText = value }
		fun setMessage(value: String?) = apply { message = value }
		fun setMessageColor(value: Int?) = apply { messageColor = value }
		fun setMessageSize(value: Int?) = apply { messageSize = value }
		fun setMessageGravity(value: Int?) = apply { messageGravity = value }
		fun setMessageTextAlignment(value: Int?) = apply { messageGravity = value }
		fun setConfirmTextRes(value: Int?) = apply { confirmTextRes = value }
		fun setOutSideDismiss(value: Boolean) = apply { outSideDismiss = value }
		fun setOutSideDismiss2(value: Boolean) = apply { outSideDismiss = value }
		fun setCancelCallback(value: (() -> Unit)?) = apply { cancelCallback = value }
		fun setConfirmCallback(value: (() -> Unit)?) = apply { confirmCallback = value }
		fun setShowCloseIcon(value: Boolean) = apply { showCloseIcon = value }
		fun setBackground(value: Int) = apply { background = value }
		fun setConfirmSize(value: Int?) = apply { confirmSize = value }
		fun setConfirmTextSize(value: Int?) = apply { confirmSize = value }
		fun setConfirmText(value: String) = apply { confirmText = value }
		fun setCancelText(value: String) = apply { cancelText = value }
		fun setLineText(value: String) = apply { cancelText = value }

		/**
		 * Context is used when both are given; with neither, fragment!! throws
		 * NullPointerException.
		 */
		fun create(): NewCommonDialog {
			return if (context != null) {
				NewCommonDialog(this, context)
			} else {
				NewCommonDialog(this, fragment!!)
			}
		}
	}

	/**
	 * 应用构建器，将构建器中的属性应用到对象中
	 *
	 * @param builder 构建器对象，包含对象的属性
	 */
	private fun applyBuilder(builder: Builder) {
		// 将构建器中的图标资源ID设置到对象中
		iconRes = builder.iconRes
		// 将构建器中的标题文本设置到对象中
		title = builder.title
		titleSize = builder.titleSize
		// 将构建器中的标题文本颜色设置到对象中
		titleColor = builder.titleColor

		// 将构建器中的图标大小设置到对象中
		iconSize = builder.iconSize
		// 将构建器中的消息文本设置到对象中
		messageText = builder.messageText
		// 将构建器中的HTML消息设置到对象中
		message = builder.message
		// 将构建器中的消息文本大小设置到对象中
		messageSize = builder.messageSize
		// 将构建器中的消息文本颜色设置到对象中
		messageColor = builder.messageColor
		// 将构建器中的消息文本对齐方式设置到对象中
		messageGravity = builder.messageGravity

		// 将构建器中的是否显示取消按钮设置到对象中
		showCancel = builder.showCancel
		// 将构建器中的确认按钮文本设置到对象中
		confirmText = builder.confirmText
		// 将构建器中的确认按钮文本资源ID设置到对象中
		confirmTextRes = builder.confirmTextRes
		// 将构建器中的确认按钮背景资源ID设置到对象中
		confirmBackgroundRes = builder.backgroundRes
		// 将构建器中的取消按钮文本设置到对象中
		cancelText = builder.cancelText
		// 将构建器中的取消按钮文本资源ID设置到对象中
		cancelTextRes = builder.cancelTextRes

		// 将构建器中的是否允许点击外部区域设置到对象中
		outsideDismiss = builder.outSideDismiss
		// 将构建器中的确认按钮点击事件设置到对象中
		onConfirm = builder.confirmCallback
		// 将构建器中的取消按钮点击事件设置到对象中
		onCancel = builder.cancelCallback

		// 将构建器中的是否显示关闭按钮设置到对象中
		showCloseIcon = builder.showCloseIcon

		// 将构建器中的图标缩放类型设置到对象中
		iconScaleType = builder.iconScaleType

		// 将构建器中的确认按钮文本颜色设置到对象中
		confirmColor = builder.confirmColor
		// 将构建器中的确认按钮文本大小设置到对象中
		confirmSize = builder.confirmSize

		// 将构建器中的背景资源ID设置到对象中
		background = builder.background
		// 将构建器中的线条颜色设置到对象中
		lineColor = builder.lineColor

		// 设置是否允许点击外部区域关闭对话框
		setOutSideTouchable(outsideDismiss)
		// These repeat the constructor's calls, now with the Builder's outSideDismiss, so outside
		// touch, outside dismiss and back-press all follow that one flag.
		setOutSideDismiss(outsideDismiss)
		setBackPressEnable(outsideDismiss)
	}
}
