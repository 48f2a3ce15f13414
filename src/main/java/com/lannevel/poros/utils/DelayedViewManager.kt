/*
 * Adds a view on top of the current top activity's content and removes it again after a delay,
 * keeping each pending removal in a map keyed by a freshly generated view id. addTemporaryView
 * registers the task and then posts its runnable to the main handler. Either that runnable or
 * removeView later removes the view and deletes the map entry. The map has no locking, and the
 * runnable touches it on the main thread.
 */
package com.lannevel.poros.utils

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.porostwo.utils.removeFromParent
import java.lang.ref.WeakReference

/**
 * 延迟隐藏视图的管理
 */
object DelayedViewManager {
    /**
     * An entry lives from addTemporaryView until its runnable runs or removeView cancels it.
     */
    private val viewTasks = HashMap<Int, ViewRemovalTask>()

    // 任务类，封装延时任务内容
    class ViewRemovalTask {
        // Activity 弱引用，避免内存泄露
        var activityRef: WeakReference<Activity>? = null

        // Runnable 延迟任务
        var runnable: Runnable? = null

        // 目标视图 ID
        var viewId: Int = -1
    }

    private fun removeTaskView(task: ViewRemovalTask) {
        // If the activity has been collected, there is nothing to search, so only the entry is
        // dropped.
        val activity = task.activityRef?.get() ?: run {
            viewTasks.remove(task.viewId)
            return
        }
        if (!activity.isFinishing && !activity.isDestroyed) { // 安全检查
            activity.findViewById<View>(task.viewId).removeFromParent()
        }
        viewTasks.remove(task.viewId)
    }

    /**
     * 手动移除指定 View
     */
    fun removeView(view: View) {
        // Only a view carrying a tracked id has a runnable to cancel; any other view is still
        // detached below.
        val task = viewTasks[view.id]
        task?.runnable?.let {
            ThreadUtils.getMainHandler().removeCallbacks(it)
            viewTasks.remove(view.id)
        }
        view.removeFromParent()
    }

    /**
     * 添加一个 View 并设置延时隐藏
     */
    fun addTemporaryView(params: FrameLayout.LayoutParams, view: View, delay: Long) {
        val task = ViewRemovalTask()
        task.activityRef = WeakReference(ActivityUtils.getTopActivity())
        // A new id on each call keeps two temporary views from sharing one map key.
        task.viewId = View.generateViewId()
        view.id = task.viewId
        task.activityRef?.get()?.apply {
            addContentView(view, params)
        }
        task.runnable = Runnable { removeTaskView(task) }
        viewTasks[task.viewId] = task
        // Posting comes last so the task is already in the map if it runs at once, e.g. with delay
        // 0.
        task.runnable?.let { ThreadUtils.getMainHandler().postDelayed(it, delay) }
    }
}
