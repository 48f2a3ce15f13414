/*
 * Shows the user's photos and videos as full-width rounded thumbnails and opens a preview when one
 * is tapped. setPhotos replaces the whole list and redraws every row. A tap on a video plays that
 * single file. A tap on any other item converts the entire list to LocalMedia and opens the
 * preview at the tapped index, so the preview can move through all items. After either branch,
 * selectCallback runs if it is set.
 */
package app.photo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemMineUserImgBinding
import com.lannevel.poros.entity.UserPhotoInfoV2
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import app.glide.GlideApp
import app.glide.loadWidth160
import image.GlideImageEngine

class MinePhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Invoked after every preview launch, but only when it is non-null.
     */
    private var selectCallback: (() -> Unit)? = null

    /**
     * The adapter's own list. setPhotos clears and refills it, so later changes to the caller's
     * list don't reach the adapter.
     */
    private val photos = ArrayList<UserPhotoInfoV2.Photos>()

    inner class MinePhotoViewHolder(
        private val context: Context,
        view: View = ItemMineUserImgBinding.inflate(LayoutInflater.from(context)).root,
    ) : RecyclerView.ViewHolder(view) {

        // Binds to the view passed in rather than inflating again, so binding.root and itemView
        // are the same view.
        val binding = ItemMineUserImgBinding.bind(view)

        init {
            // The item's width fills the RecyclerView and its height wraps the thumbnail.
            binding.root.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        fun bind(data: UserPhotoInfoV2.Photos) {
            // Loads through the loadWidth160 helper, crops the image to fill the view, then rounds
            // the corners by 6dp converted to pixels for the screen density.
            GlideApp.with(binding.ivSelect).loadWidth160(data.path)
                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(6f)))
                .into(binding.ivSelect)
            // Visibility is set on every bind, both ways, so a recycled holder doesn't keep the
            // video marker from an earlier item.
            binding.ivVideoCover.visibility = if (data.type == 2) View.VISIBLE else View.GONE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MinePhotoViewHolder) {
            val data = photos[position]
            holder.bind(data)
            // The listener captures the position at bind time. previewPhoto reads photos at that
            // index when the item is tapped.
            holder.binding.root.setClickListener { previewPhoto(position) }
        }
    }

    override fun getItemCount() = photos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MinePhotoViewHolder(parent.context)
    }

    fun setPhotos(data: List<UserPhotoInfoV2.Photos>) {
        photos.clear()
        photos.addAll(data)
        // Refreshes the whole list rather than sending per-item change events.
        notifyDataSetChanged()
    }

    private fun toLocalMedia(list: List<UserPhotoInfoV2.Photos>): List<LocalMedia> {
        return list.map {
            // Each item's numeric type is passed as a string. map keeps the list order, so preview
            // indexes match adapter positions.
            LocalMedia.parseHttpLocalMedia(it.path, it.type.toString())
        }
    }

    private fun previewPhoto(position: Int) {
        // type 2 marks a video, which is played directly; anything else opens the gallery preview
        if (photos[position].type == 2) {
            // The topmost activity hosts the player, since the adapter holds no Context of its
            // own.
            PictureSelector.create(ActivityUtils.getTopActivity())
                .themeStyle(R.style.PictureDefaultStyle)
                .externalPictureVideo(photos[position].path)
        } else {
            PictureSelector.create(ActivityUtils.getTopActivity())
                .themeStyle(R.style.PictureDefaultStyle)
                .isNotPreviewDownload(true)
                .isPreviewVideo(true)
                .imageEngine(GlideImageEngine.getInstance())
                .openExternalPreview(position, toLocalMedia(photos))
        }

        // Runs in both branches, after the preview call returns.
        selectCallback?.invoke()
    }
}
