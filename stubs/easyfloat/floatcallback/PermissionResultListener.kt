// Stand-in for EasyFloat's OnPermissionResult (com.lzf.easyfloat), under the name the app gives it.
package floatcallback

interface PermissionResultListener {
    fun onResult(granted: Boolean)
}
