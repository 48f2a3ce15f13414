/*
 * Contract for host-run login and verification flows that report a Boolean result through an
 * optional callback.
 */
package app.contract

import androidx.fragment.app.FragmentActivity

interface ActivityActionHandler {
    fun requestLogin(activity: FragmentActivity, callback: ((Boolean) -> Unit)?)

    fun requestVerify(activity: FragmentActivity, callback: ((Boolean) -> Unit)?)
}
