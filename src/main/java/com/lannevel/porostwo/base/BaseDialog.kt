/*
 * Base for app dialogs that ties each dialog's show and dismiss to shared app services, and
 * decides from the call stack at construction time what to pass to setAutoDestroy. On show it sets
 * a local showing flag, registers with DialogManager, observes the app view model's exit-room
 * event and notifies FentaTiaManager. On dismiss it undoes each of these and may hide the soft
 * keyboard. The stack check starts at the first frame outside the dialog's constructor and asks
 * four StackTraceFilter objects whether any later frame matches; classes that cannot be loaded
 * count as matches. VoiceChannelUnityManager can stop a show before the base class is asked to
 * show anything.
 */
package com.lannevel.porostwo.base

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.media.utils.AppUtils
import com.lannevel.base.base.LiquidBaseDialog
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.business.announce.dialog.OfficialAnnounceWatchDialog
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.gift.dialog.FamilyGiftAnimationDialog
import com.lannevel.porostwo.business.live.dialog.CpCeremonyAnimDialog
import com.lannevel.porostwo.business.live.dialog.CpCeremonyEndAnimDialog
import com.lannevel.porostwo.business.live.dialog.GiftSwitchAnimDialog
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.findAllIndices
import com.lannevel.porostwo.utils.loadClassByName
import com.lannevel.porostwo.utils.sizeOrZero
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import app.cloud.lazy.LazyValue
import app.utils.LogUtils2.logWithTag
import app.utils.LogUtils2.logWithTagSecondary
import app.report.ReportLogger

abstract class BaseDialog : LiquidBaseDialog {
    constructor(context: Context?) : super(context) {
        // True only when the base config exists and its closeAutoCheckBaseDialogLongLifeCycle flag
        // is exactly false. A null config gives false, and then the stack check is skipped. The
        // flag must be set before registerLongLifeCheck runs.
        longLifeCycle = AppConfigManager.getBaseConfig()?.closeAutoCheckBaseDialogLongLifeCycle == false
        setOverlayMask(true)
        registerLongLifeCheck()
    }

    constructor(fragment: Fragment) : super(fragment) {
        // Same setup as the Context constructor.
        longLifeCycle = AppConfigManager.getBaseConfig()?.closeAutoCheckBaseDialogLongLifeCycle == false
        setOverlayMask(true)
        registerLongLifeCheck()
    }

    private var skipHomeWarning = false
    fun setSkipHomeWarning(skip: Boolean) {
        skipHomeWarning = skip
    }

    private fun registerLongLifeCheck() {
        if (!longLifeCycle) {
            return
        }
        // The stack is captured inside this constructor, so it still holds the frames of the code
        // building the dialog. The checker's Boolean goes straight to setAutoDestroy.
        setAutoDestroy(LifecycleChecker.shouldUseLongLifecycle(Thread.currentThread().stackTrace, javaClass))
    }

    private val longLifeCycle: Boolean
    /**
     * Null until the first show; onShowing sets it to true and onDismiss sets it to false. The
     * isShowing override compares it with the base class's answer.
     */
    private var showingFlag: Boolean? = null
    val isDialogShowing: Boolean
        get() = super.isShowing()

    private fun observeState() {
        AppUtils.getAppViewModel().getExitRoomEvent().observe(this, dismissObserver)
    }

    /**
     * Runs on each exit-room event. A value of 0 dismisses every dialog except one whose exact
     * runtime class is FamilyGiftAnimationDialog, so a subclass of that dialog would still be
     * dismissed.
     */
    private val dismissObserver = Observer<Int> { n: Int? ->
        if (n == 0 && this@BaseDialog.javaClass != FamilyGiftAnimationDialog::class.java) {
            this@BaseDialog.dismiss()
        }
    }

    open fun addToFentaTia() {
        // The key is the simple class name, so two dialog classes with the same simple name in
        // different packages share one key. onShowing calls this method and onDismiss calls
        // removeFromFentaTia.
        val pageKey = this@BaseDialog.javaClass.simpleName
        FentaTiaManager.onPageHidden(pageKey)
    }

    open fun removeFromFentaTia() {
        val pageKey = this@BaseDialog.javaClass.simpleName
        FentaTiaManager.onPageShown(pageKey)
    }

    override fun isShowing(): Boolean {
        val parentFlag = super.isShowing()
        // The log is reported only when a flag has been set and it disagrees with the base class,
        // for example showingFlag true while super says false.
        AppUtils.logDebug(
            "${toString()}, parentShowing:$parentFlag isShowingDuplicate:${showingFlag}",
            report = showingFlag != null && showingFlag != parentFlag
        )
        return parentFlag
    }


    private var hideKeyboardOnDismiss = true

    /** Ties the dialog to its host's lifecycle: it goes when the host goes. */
    fun initLifeCycle() {
        useShortLifeCycle()
    }

    /** Dims what lies behind the dialog (or not). */
    fun setBackgroundDimEnabled(enabled: Boolean = true) {
        setBackgroundColor(if (enabled) 0x80000000.toInt() else 0)
    }

    /** Whether closing the dialog also closes the soft keyboard it may have opened (it does unless told not to). */
    fun hideKeyboardOnDismiss(hide: Boolean) {
        hideKeyboardOnDismiss = hide
    }

    override fun onDismiss() {
        showingFlag = false
        super.onDismiss()
        // The keyboard is hidden only when a content view exists.
        if (hideKeyboardOnDismiss) contentView?.let { com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(it) }
        removeFromFentaTia()
        // Removes the observer added in onShowing; without this, later exit-room events would
        // still reach a closed dialog.
        AppUtils.getAppViewModel().getExitRoomEvent().removeObserver(dismissObserver)
        DialogManager.onDialogDismissed(this)
    }

    override fun onShowing() {
        showingFlag = true
        DialogManager.addDialog(this)
        // Observation is set up again on every show because onDismiss removes it. The dialog
        // itself is the lifecycle owner.
        observeState()
        addToFentaTia()
        super.onShowing()
        // Reports the dialog's name when it is shown over MainActivity without opting out through
        // setSkipHomeWarning. The four excluded types are checked with is, so their subclasses are
        // excluded too.
        if (context is MainActivity
            && !skipHomeWarning && this !is CpCeremonyAnimDialog && this !is GiftSwitchAnimDialog
            && this !is CpCeremonyEndAnimDialog
            && this !is OfficialAnnounceWatchDialog
        ) {
            ReportLogger.report("HomeNoManagerDialog: " + javaClass.simpleName)
        }
    }


    private var tag2 = "BaseDialog: ${javaClass.simpleName}"
    override fun showPopupWindow() {
        // When the voice-channel manager intercepts, the base showPopupWindow is not called for
        // this attempt.
        if (shouldInterceptShow()) {
            logWithTagSecondary(tag2, "onDismiss")
            return
        }
        super.showPopupWindow()
    }

    private fun shouldInterceptShow(): Boolean {
        return VoiceChannelUnityManager.interceptorShowDialog(this)
    }

    /**
     * 根据调用栈判断 Dialog 的生命周期特征
     */
    interface StackTraceFilter {
        /**
         * 检查栈帧是否匹配特定特征
         * @param traceElement 栈帧元素
         * @param dialogClass 当前 Dialog 的 Class
         * @return true 表示匹配成功
         */
        fun matches(traceElement: StackTraceElement, dialogClass: Class<*>): Boolean
    }

    /**
     * 栈检查者
     */
    object LifecycleChecker {
        fun shouldUseLongLifecycle(elements: Array<StackTraceElement>, dialogClass: Class<*>): Boolean {
            // Example: frames [BaseDialog.<init>, FooDialog.<init>, HomeFragment.onClick, ...] put
            // startIndex at HomeFragment.onClick. If no FooDialog.<init> frame is found, the
            // result is true.
            val startIndex = findInitIndex(elements, dialogClass)
            if (startIndex == -1) return true

            // 从构造调用方开始，任一栈帧匹配任一过滤器即使用长生命周期
            return (startIndex until elements.size).any { index ->
                val trace = elements.getOrNull(index) ?: return true
                filters.any {
                    it.matches(trace, dialogClass).also { result ->
                        if (result) logWithTag("LongLifeChecker", "useLongLifecycle true by ${it::class.java.name} in ${trace.className}")
                    }
                }
            }
        }

        private fun findInitIndex(elements: Array<StackTraceElement>, dialogClass: Class<*>): Int {
            // Finds the innermost constructor frame of the runtime dialog class. Chained
            // constructors of the same class may add more frames, and findNextCallerIndex steps
            // over them.
            return elements.indexOfFirst {
                it.className == dialogClass.name && it.methodName == "<init>"
            }.let { index ->
                if (index >= 0) findNextCallerIndex(index, elements) else -1
            }
        }

        private fun findNextCallerIndex(startIndex: Int, elements: Array<StackTraceElement>): Int {
            val initClassName = elements[startIndex].className
            val initMethodName = elements[startIndex].methodName
            for (i in (startIndex + 1) until elements.size) {
                val element = elements[i]
                // A frame counts as the caller only when both its class and its method differ from
                // the constructor frame. So <init> frames of other classes and non-constructor
                // frames of the dialog class are skipped as well. Returns -1 if no frame
                // qualifies.
                if (element.className != initClassName && element.methodName != initMethodName) {
                    return i
                }
            }
            return -1
        }

        /**
         * any() stops at the first match, so this order only decides which filter gets logged.
         */
        private val filters = listOf(
            FrameworkClassFilter,
            DialogSubclassFilter,
            StackFilterByField,
            WeakRefArgFilter,
        )
    }

    // ----- 具体过滤器实现 -----
    /**
     * 过滤框架类
     */
    object FrameworkClassFilter : StackTraceFilter {
        override fun matches(traceElement: StackTraceElement, dialogClass: Class<*>): Boolean {
            val className = traceElement.className
            return className.startsWith("android.") || className.startsWith("androidx.") || className.startsWith("java.")
        }
    }

    /**
     * 过滤实现了 LazyValue 的类（类无法加载时也视为匹配）
     */
    object DialogSubclassFilter : StackTraceFilter {
        override fun matches(traceElement: StackTraceElement, dialogClass: Class<*>): Boolean {
            // The != false turns an unloadable class (null) into a match, along with any class
            // that implements LazyValue.
            return loadClassByName(traceElement.className)?.let { LazyValue::class.java.isAssignableFrom(it) } != false
        }
    }

    /**
     * 检查调用方类（或其外部类）是否有可持有当前 Dialog 的字段，来判断生命周期
     */
    object StackFilterByField : StackTraceFilter {
        override fun matches(traceElement: StackTraceElement, dialogClass: Class<*>): Boolean {
            val outClassName: String = traceElement.className ?: return true
            // A caller class that cannot be loaded counts as a match.
            val declaringClass: Class<*> = loadClassByName(outClassName) ?: return true

            // isAssignableFrom accepts a field typed as the dialog class or any of its supertypes
            // or interfaces, so a field typed Object also matches.
            if (declaringClass.declaredFields.any { it.type.isAssignableFrom(dialogClass) }) return true

            // 依次获取外部类
            val splitIndices = findAllIndices(if (outClassName.contains("$")) outClassName else null, "$") ?: return false
            val size = splitIndices.sizeOrZero

            for (i in 0 until size) {
                val (startIndex, _) = splitIndices[i]
                val clsName = outClassName.substring(0, startIndex)

                loadClassByName(clsName)?.run {
                    // 查找所有字段，检查是否有字段的类型是当前 Dialog 或其父类
                    return declaredFields.any { it.type.isAssignableFrom(dialogClass) }
                }
            }
            // Reached only when none of the prefixes loads.
            return false
        }
    }

    /**
     * 检查类中是否有持有当前 Dialog 的弱引用字段，用于判断生命周期
     */
    object WeakRefArgFilter : StackTraceFilter {
        override fun matches(traceElement: StackTraceElement, dialogClass: Class<*>): Boolean {
            // As in the other reflection filters, a class that cannot be loaded counts as a match.
            val targetClass: Class<*> = loadClassByName(traceElement.className) ?: return true
            return targetClass.declaredFields.any field@{ field ->
                // 判断字段是否是 WeakReference 类型
                val weakRef = field.type == WeakReference::class.java
                // The type argument must equal the dialog class exactly; a
                // WeakReference<BaseDialog> field does not match a FooDialog.
                val containsDialog = weakRef && (field.genericType as? ParameterizedType)?.actualTypeArguments?.any { it == dialogClass } == true
                containsDialog
            }
        }
    }
}
