// Stand-in for RichText's ImageFixCallback (com.zzhoujay.richtext), under the name some app files
// give it: OooO00o = size ready (may set the shown size), OooO0O0 = failed, OooO0OO = started,
// OooO0Oo = done, OooO0o0 = loaded.
package o0ooO0O

import com.zzhoujay.richtext.ImageHolder

interface oOO00O_2 {
    fun OooO00o(holder: ImageHolder?, width: Int, height: Int)

    fun OooO0O0(holder: ImageHolder?, exception: Exception?)

    fun OooO0OO(holder: ImageHolder?)

    fun OooO0Oo(holder: ImageHolder?, width: Int, height: Int, indexedCallback: ImageHolder.OooO00o_2?)

    fun OooO0o0(holder: ImageHolder?)
}
