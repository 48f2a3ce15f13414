// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3), which no registry serves: asks for
// runtime permissions through a headless fragment and answers with an Observable that emits
// whether all were granted.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

class RxPermissions private constructor(private val fragmentManager: () -> FragmentManager, private val activity: () -> FragmentActivity) {

    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager }, { activity })

    constructor(fragment: Fragment) : this({ fragment.childFragmentManager }, { fragment.requireActivity() })

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED

    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        val missing = permissions.filterNot { isGranted(it) }
        // With no permissions given, this stub emits true at once, unlike RxPermissions, which
        // throws IllegalArgumentException when a request names no permission.
        if (missing.isEmpty()) {
            emitter.onNext(true)
            emitter.onComplete()
            return@create
        }
        headless().ask(missing.toTypedArray()) { granted ->
            emitter.onNext(granted)
            emitter.onComplete()
        }
    }

    private fun headless(): RequestFragment {
        val fm = fragmentManager()
        (fm.findFragmentByTag(TAG) as? RequestFragment)?.let { return it }
        return RequestFragment().also { fm.beginTransaction().add(it, TAG).commitNow() }
    }

    /** The headless fragment that asks and hears the answer. */
    class RequestFragment : Fragment() {
        private val pending = HashMap<Int, (Boolean) -> Unit>()
        private var nextCode = 1

        fun ask(permissions: Array<String>, result: (Boolean) -> Unit) {
            val code = nextCode++
            pending[code] = result
            @Suppress("DEPRECATION")
            requestPermissions(permissions, code)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val result = pending.remove(requestCode) ?: return
            result(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
    }
}
