package app.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lannevel.porostwo.utils.findCachedMethod

/**
 * Inflates itemView by reflectively calling the binding class's static inflate(LayoutInflater),
 * with no parent.
 */
abstract class BindingViewHolder<T : ViewBinding, D> constructor(context: Context, subclass:Class<T>)
    : RecyclerView.ViewHolder(
    (findCachedMethod(subclass, "inflate", listOf(LayoutInflater::class.java))
            .invoke(null, LayoutInflater.from(context)) as ViewBinding).root
) {
    /**
     * Calls the static bind(View) on the same root to get the typed binding T.
     */
    val binding = (findCachedMethod(subclass, "bind", listOf(View::class.java))
        .invoke(null, itemView) as T)

    init {
        // The root was inflated without a parent, so it is given full width and wrap-content
        // height here.
        itemView.layoutParams =
            RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
    }

    /** Binds one row's data; the holders that show data override it. */
    open fun bind(data: D) {}

    /** The same for the holders that bind through this name (PlatformRoomListFragment calls it). */
    open fun bindData(data: D) {}
}
