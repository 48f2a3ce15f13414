/*
 * Loads a URL with Glide and installs the result as a view's background.
 */
package app.util4

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.Glide
import com.lannevel.base.ext.takeIfNotBlank
import com.lannevel.base.ext.validContext as validContextOrNull

import com.bumptech.glide.request.target.CustomTarget as DrawableTarget
import com.bumptech.glide.request.transition.Transition as Transition2

fun loadBackground(view: View?, url: String?) {
    if (view == null) return
    // Stops silently for a null view, a context failing validContext, or a blank url.
    view.context.validContextOrNull() ?: return

    url.takeIfNotBlank() ?: return
    Glide.with(view.context).load(url).into(object : DrawableTarget<Drawable>() {
        // Left empty, so a cleared request keeps the last drawable as the background.
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onResourceReady(resource: Drawable, transition: Transition2<in Drawable>?) {
            view.background = resource
        }

    })

}
