/*
 * Runs a route that was queued on the session screen, then clears the queued values.
 */
package com.lannevel.porostwo.business.chat

import com.lannevel.porostwo.business.router.AppRouter

/**
 * 跳转处理任务
 */
internal class NavigateAfterLoadTask(
    private val activity: SessionActivity
) : Runnable {

    override fun run() {
        if (!activity.pendingRoutePath().isNullOrBlank() && !activity.pendingRouteParam()
                .isNullOrBlank()
        ) {
            AppRouter.navigate(
                activity.pendingRoutePath(),
                activity.pendingRouteParam()
            )
        }
        // Both values are cleared even when navigation was skipped. For example, a path with a
        // blank param is dropped, so a later run never reuses a stale route.
        activity.setPendingRoutePath(null)
        activity.setPendingRouteParam(null)
    }
}
