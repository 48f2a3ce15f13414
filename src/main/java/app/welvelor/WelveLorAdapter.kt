/*
 * Shows one image per WelveLorItem in a RecyclerView, loading each item's icon into an ImageView
 * that fills its cell and fits the picture centered.
 */
package app.welvelor

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.porostwo.bean.WelveLorItem
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage

class WelveLorAdapter(private val items: List<WelveLorItem>) :
    RecyclerView.Adapter<WelveLorAdapter.ImageHolder2>() {

    override fun onBindViewHolder(holder: ImageHolder2, position: Int) {
        holder.imageView.loadImage(items[position].icon)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder2 {
        // Views are built in code without a layout, and viewType is ignored, so every holder is
        // alike.
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        return ImageHolder2(image)
    }

    inner class ImageHolder2(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun getItemCount(): Int {
        return items.size
    }
}
