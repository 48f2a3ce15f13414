/*
 * Base dialog that builds its content inside the constructor. It either sets a layout resource id
 * or inflates the ViewBinding type given as the subclass's generic argument. It then calls the
 * subclass hooks in a fixed order. On the layout-id path, mBinding is filled later in
 * onViewCreated by binding the created view. Because these hooks run from the superclass init
 * block, subclass property initializers have not yet run when the hooks execute.
 */
package com.lannevel.porostwo.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.lannevel.porostwo.utils.bindView
import com.lannevel.porostwo.utils.inflateBindingWithParent

/**
 * 可以兼容 XML、ViewBinding的 Dialog
 */
open class BaseBindingDialog<VB : ViewBinding>(context: Context) : BaseDialog(context) {

    /**
     * Assigned either in createLayoutView or in onViewCreated. Reading binding before one of them
     * runs throws, because this is lateinit.
     */
    protected lateinit var mBinding: VB

    val binding: VB get() = mBinding

    init {
        onPreInit() // init and init view 之间的准备工作
        val layoutId = getLayoutId()
        // getLayoutId returns 0 by default, so a subclass that does not override it takes the
        // ViewBinding path.
        if (layoutId != 0) {
            setContentView(layoutId)
        } else {
            val view = this.createLayoutView(context)
            // If an override of createLayoutView returns null, no content view is set at all.
            if (view != null) {
                this.setContentView(view)
            }
        }

        onInitView()
        onInitListener()
        onInitState()
        onInitData()


        if (shouldDisableFocus()) {
            // Applied after all hooks have run, so a shouldDisableFocus override may depend on
            // state the hooks set.
            popupWindow.isFocusable = false // 禁止输入法弹出
            popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        }
    }

    /**
     * 子类在此方法初始化 View及view绑定信息
     */
    open fun onInitView() {}

    /**
     *  子类在此方法获取及初始化数据
     */
    open fun onInitData() {}

    /**
     * init init view 之间的准备工作
     */
    open fun onPreInit() {}

    /**
     * 常规xml的UI 返回布局layout id 进行简单初始化
     */
    @LayoutRes
    open fun getLayoutId(): Int {
        return 0
    }

    /**
     * getLayoutId() 返回 0 时调用，通过 ViewBinding 创建界面，子类也可以重写自己初始化界面
     */
    @Suppress("UNCHECKED_CAST")
    open fun createLayoutView(context: Context): View? {
        val layout = FrameLayout(context)
        // The FrameLayout is passed as parent so the root gets layout params from its XML. The
        // cast to VB is unchecked.
        mBinding = javaClass.inflateBindingWithParent(
            LayoutInflater.from(context),
            layout
        ) as VB
        val view: View = mBinding.root
        val layoutParams = view.layoutParams
        // The popup size is copied from the root's layout params, so a match_parent root passes -1
        // through as-is.
        setWidth(layoutParams.width)
        setHeight(layoutParams.height)
        return view
    }

    /**
     * 子类在此方法获取初始化监听器
     */
    open fun onInitListener() {}

    /**
     * 子类在此方法初始化状态，如更新列表等动作
     */
    open fun onInitState() {}

    /**
     * 是否禁止Dialog展示时弹出键盘（默认允许）
     * @return True代表禁用
     */
    open fun shouldDisableFocus(): Boolean {
        return false
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Skipped when createLayoutView already assigned mBinding, so only the layout-id path
        // binds here.
        if (!::mBinding.isInitialized) {
            mBinding = this.javaClass.bindView(contentView)
        }
    }
}
