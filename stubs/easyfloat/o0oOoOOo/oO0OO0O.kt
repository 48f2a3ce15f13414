// Stand-in for EasyFloat's FloatCallbacks (com.lzf.easyfloat), under the name some app files give
// it: the float events as lambdas, set through its Builder (OooO00o = createResult, OooO0O0 =
// dismiss, OooOO0 = show).
package o0oOoOOo

import android.view.View

class oO0OO0O {
    var createResult: ((Boolean, String?, View?) -> Unit)? = null
    var dismiss: (() -> Unit)? = null
    var show: ((View) -> Unit)? = null

    inner class OooO00o_2 {
        fun OooO00o(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            createResult = action
        }

        fun OooO0O0(action: () -> Unit) {
            dismiss = action
        }

        fun OooOO0(action: (View) -> Unit) {
            show = action
        }
    }
}
