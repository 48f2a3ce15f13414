// Stand-in for EasyFloat's DefaultAnimator under the name some app files give it: the same class as
// anim.FloatLifecycleListener.
package o0oOoOO0

typealias oO000O0_2 = anim.FloatLifecycleListener
