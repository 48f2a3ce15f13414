/*
 * A Fragment base built on ViewBinding. It inflates the binding in onCreateView and releases it in
 * onDestroyView. On resume and pause it reports page start and end under the name from
 * getPageName. It also offers lazily created ViewModelProviders scoped to the activity or the
 * fragment, and one reusable loading popup. pageName is only read in onCreateView, so reporting
 * stays off until the view exists, and an empty name turns it off entirely.
 */
package com.lannevel.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.analytics2.Analytics
import com.lannevel.base.ext.inflateBinding
import com.lannevel.base.ext.logI
import com.lannevel.base.loading.LoadingWindow

/**
 * 全局基础Fragment
 *
 */
abstract class LiquidBaseFragment<T : ViewBinding> : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: T? = null
    /**
     * Created on the first showLoading using that call's outSideDismiss; values passed in later
     * calls are ignored.
     */
    private var loadingWindow: LoadingWindow? = null

    private var fragmentProvider: ViewModelProvider? = null
    private var activityProvider: ViewModelProvider? = null
    //页面名
    private var pageName:String =""

    /**
     * Reset on every resume, so duration covers only the latest resume-to-pause span.
     */
    private var enterTime:Long = 0L
    private var duration:Long = 0L

    /**
     * Throws when _binding is null, such as after onDestroyView; check isBindingReleased first.
     */
    protected val binding: T
        get() = _binding!!


    /**
     * 页面进入事件上报
     */
    open fun reportPageEnter(){
        if (pageName.isEmpty()){
            return
        }
        enterTime = System.currentTimeMillis()
        val extParams = HashMap<String, String>()
        extParams.putAll(getExtraParams())
        // hashCode is put after the extra params, so it replaces any "hashCode" key that
        // getExtraParams supplies.
        extParams["hashCode"] = hashCode().toString()
        Analytics.trackPageStart(pageName, extParams)
    }

    /**
     * 页面离开事件上报
     */
    open fun reportPageLeave() {
        if (pageName.isEmpty()) {
            return
        }
        // For example, resumed at 5000 ms and paused at 8200 ms gives "3200". The extras are added
        // afterwards, so a "duration" key from getExtraParams replaces this value.
        duration = System.currentTimeMillis() - enterTime
        val params = HashMap<String, String>()
        params["duration"] = duration.toString()
        params.putAll(getExtraParams())
        Analytics.trackPageEnd(pageName, params)
    }


    /**
     * 页面切回时调用
     */
    open fun onPageResumed(){}

    /**
     * 子类可重写此函数以提供在页面进入和退出事件中携带的额外数据
     */
    open fun getExtraParams(): Map<String, String> {
        return mapOf()
    }

    /**
     * 页面视图销毁时调用
     */
    open fun onViewDestroyed(){}


    /**
     * 返回页面名称的函数
     */
    abstract fun getPageName(): String



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        "BaseFragment onCreateView, ${javaClass.simpleName}".logI()
        // Read once per view creation; reporting uses the latest value.
        pageName=getPageName()
        _binding = createBinding(inflater, container)
        return _binding?.root
    }

    /**
     * 创建ViewBinding
     */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T? {
        // Subclasses may override this. A null result leaves binding unset, and onCreateView then
        // returns no view.
        return inflateBinding(this::class.java, inflater, container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        "BaseFragment onCreate, ${javaClass.simpleName}".logI()
        super.onCreate(savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
        "BaseFragment onStop, ${javaClass.simpleName}".logI()
    }

    protected fun isBindingReleased() = _binding == null

    protected fun isViewReleased() = isBindingReleased()

    /** The binding under the names the fragments use; both throw outside the view's lifetime. */
    val mBinding: T get() = binding

    fun requireBinding(): T = binding

    /**
     * 显示正在加载中的对话框
     */
    fun showLoading(outSideDismiss:Boolean = false) {
        // Exceptions are caught and printed, including requireActivity's IllegalStateException
        // when the fragment is detached.
        try {
            if (loadingWindow == null) {
                loadingWindow = LoadingWindow(requireActivity(),outSideDismiss)
            }
            if (loadingWindow?.isShowing  == false) {
                loadingWindow?.showPopupWindow()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取绑定当前Activity的[ViewModel]实例
     */
    protected open fun <V : ViewModel> getActivityViewModel2(modelClass: Class<V>): V {
        if (activityProvider == null) {
            activityProvider = ViewModelProvider(requireActivity())
        }
        // The provider is cached, and get returns the instance held by the activity's store, so
        // fragments of the same activity share it.
        return activityProvider!!.get(modelClass)
    }

    fun <V : ViewModel> getActivityViewModel(modelClass: Class<V>): V = getActivityViewModel2(modelClass)

    /** The activity-scoped ViewModel, under the name most fragments call it. */
    fun <V : ViewModel> getViewModel(modelClass: Class<V>): V = getActivityViewModel2(modelClass)

    /**
     * 获取绑定当前Fragment的[ViewModel]实例
     */
    protected open fun <V : ViewModel> getFragmentViewModel(modelClass: Class<V>): V {
        if (fragmentProvider == null) {
            // Scoped to this fragment, so the instance survives only as long as the fragment's
            // store.
            fragmentProvider = ViewModelProvider(this)
        }
        return fragmentProvider!!.get(modelClass)
    }

    override fun onDestroyView() {
        "BaseFragment onDestroyView, ${javaClass.simpleName}".logI()
        super.onDestroyView()
        // The binding is cleared after super and before onViewDestroyed, so that hook can no
        // longer read binding.
        _binding = null
        onViewDestroyed()
    }

    override fun onDestroy() {
        "BaseFragment onDestroy, ${javaClass.simpleName}".logI()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        "BaseFragment onPause, ${javaClass.simpleName}".logI()
        // Pairs with reportPageEnter in onResume, so each visible span is reported once.
        reportPageLeave()
    }

    override fun onResume() {
        super.onResume()
        // Page start is reported before onPageResumed runs.
        reportPageEnter()
        onPageResumed()
    }

    /**
     * 隐藏正在加载中的对话框
     */
    fun hideLoading() {
        // Does nothing if no loading window was ever created.
        if (loadingWindow?.isShowing == true) {
            loadingWindow!!.dismiss()
        }
    }

}
