/*
 * A floating view whose settings button, once tapped, opens the settings screen and then removes
 * this view through DelayedViewManager.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannevel.base.ext.lazyNone
import com.lannevel.poros.databinding.ViewFloatToSetAdventureBellBinding
import com.lannevel.poros.utils.DelayedViewManager
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * 悬浮窗组件
 */
class SetAdventureBellFloatView : ConstraintLayout {

    /**
     * This inflate overload attaches the layout directly to this ConstraintLayout.
     */
    private val binding by lazyNone {
        ViewFloatToSetAdventureBellBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The shorter constructors delegate here, so the click setup runs once for every construction
     * path.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupClickListeners()
    }

    val mBinding: ViewFloatToSetAdventureBellBinding
        get() = binding

    /**
     * 设置点击事件
     */
    private fun setupClickListeners() {
        // Debounced so that repeated taps do not route twice before the view is removed.
        mBinding.tvSet.setDebouncedClick {
            AppRouter.routeToSetting()
            DelayedViewManager.removeView(this)
        }
    }
}
