/*
 * Base activity that inflates a view binding for its subclass in onCreate, sets it as the content
 * view, and styles the status bar once the window is attached. Subclasses pick the status bar
 * style by overriding the two flags. They can also swap in their own binding factory. The
 * ViewModelProvider and loading popup are each created on first use and then kept for the
 * activity's lifetime.
 */
package app.activity

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.lannevel.base.ext.inflateBindingByGeneric as inflateViewBinding
import com.lannevel.base.loading.LoadingWindow

abstract class BaseBindingActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate, so reading it before super.onCreate has run in a subclass throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mBinding: T

    private var viewModelProvider: ViewModelProvider? = null
    private var loadingWindow: LoadingWindow? = null

    open fun needTransparent(): Boolean = false
    open fun isLightMode(): Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (needTransparent()) {
            BarUtils.setStatusBarColor(window, Color.TRANSPARENT)
            BarUtils.setStatusBarLightMode(this, isLightMode())
        } else {
            BarUtils.setStatusBarLightMode(this, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = generateActivityViewBinding()
        setContentView(mBinding.root)
    }

    /**
     * One provider scoped to this activity is reused, so repeated calls with the same class return
     * the same ViewModel instance.
     */
    open fun <V : ViewModel> getActivityViewModel(modelClass: Class<V>): V {
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(this)
        }
        return viewModelProvider!!.get(modelClass)
    }

    open fun generateActivityViewBinding(): T {
        // Passes the concrete subclass's runtime class rather than this base class.
        return inflateViewBinding(javaClass, layoutInflater)
    }

    /**
     * The cancelable flag only takes effect when the window is first created, and later calls
     * reuse that window whatever flag they pass.
     */
    fun showLoading(cancelable: Boolean = false) {
        if (loadingWindow == null) {
            loadingWindow = LoadingWindow(this, cancelable)
        }
        loadingWindow?.apply {
            if (!isShowing) showPopupWindow()
        }
    }

    fun hideLoading() {
        loadingWindow?.dismiss()
    }
}
