// Stand-in for Tencent Matrix (com.tencent.matrix): the listener the plugins report their issues to.
package com.tencent.matrix.plugin

import android.content.Context
import com.tencent.matrix.report.Issue

open class DefaultPluginListener(val context: Context) {
    open fun onReportIssue(issue: Issue?) {}
}
