/*
 * Hands each call straight to Glide and returns its RequestManager under the GlideRequests alias.
 */
package app.glide

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * The app's entry to Glide: a request manager for a context, activity, fragment or view.
 */
object GlideApp {
    @JvmStatic
    fun get(context: Context): Glide = Glide.get(context)

    @JvmStatic
    fun with(context: Context): GlideRequests = Glide.with(context)

    @JvmStatic
    fun with(activity: Activity): GlideRequests = Glide.with(activity)

    @JvmStatic
    fun with(fragment: Fragment): GlideRequests = Glide.with(fragment)

    /**
     * Glide ties these requests to the lifecycle of the fragment or activity that holds the view.
     */
    @JvmStatic
    fun with(view: View): GlideRequests = Glide.with(view)

    /**
     * This method and the two below only pick the matching with overload by parameter type.
     */
    @JvmStatic
    fun withContext(context: Context): GlideRequests = with(context)

    @JvmStatic
    fun withActivity(activity: Activity): GlideRequests = with(activity)

    @JvmStatic
    fun withView(view: View): GlideRequests = with(view)
}
