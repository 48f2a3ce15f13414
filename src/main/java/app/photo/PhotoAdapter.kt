/*
 * Shows the user's photos and videos as fixed 78dp square rounded thumbnails and opens a preview
 * when one is tapped. setPhotos replaces the held list and refreshes every row.
 * setOnPreviewListener registers a callback that runs after each preview is opened. A tap on a
 * video plays that single path. A tap on any other item converts the whole list to LocalMedia and
 * opens the preview at the tapped index, so the user can move through every item.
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
import com.lannevel.poros.databinding.ItemUserImgBinding
import com.lannevel.poros.entity.UserPhotoInfoV2
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import app.glide.GlideApp
import app.glide.loadWidth160
import image.GlideImageEngine

class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only through setOnPreviewListener. It is called after each preview launch when it is
     * non-null.
     */
    private var selectCallback: (() -> Unit)? = null

    /**
     * The adapter's own list, cleared and refilled by setPhotos, so the caller's list can change
     * without affecting the rows.
     */
    private val photos = ArrayList<UserPhotoInfoV2.Photos>()

    inner class PhotoViewHolder(
        private val context: Context,
        view: View = ItemUserImgBinding.inflate(LayoutInflater.from(context)).root,
    ) : RecyclerView.ViewHolder(view) {

        // Binds to the given view instead of inflating a second one, keeping binding and itemView
        // in sync.
        val binding = ItemUserImgBinding.bind(view)

        init {
            // A fixed square of 78dp on each side, converted to pixels for the screen density, so
            // every thumbnail has the same size whatever the image.
            binding.root.layoutParams = RecyclerView.LayoutParams(
                SizeUtils.dp2px(78f), SizeUtils.dp2px(78f)
            )
        }

        fun bind(data: UserPhotoInfoV2.Photos) {
            // Loads through loadWidth160, then crops to fill the square and rounds the corners by
            // 6dp.
            GlideApp.with(binding.ivSelect).loadWidth160(data.path)
                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(6f)))
                .into(binding.ivSelect)
            // Set on every bind in both directions, so a recycled holder never shows a stale video
            // marker.
            binding.ivVideoCover.visibility = if (data.type == 2) View.VISIBLE else View.GONE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PhotoViewHolder) {
            val data = photos[position]
            holder.bind(data)
            // The click logic is inline. It uses the position captured at bind time to read photos
            // when tapped.
            holder.binding.root.setClickListener {
                // type 2 marks a video, which is played directly; anything else opens the gallery preview
                if (photos[position].type == 2) {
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

                // Runs after either preview branch.
                selectCallback?.invoke()
            }
        }
    }

    override fun getItemCount() = photos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhotoViewHolder(parent.context)
    }

    fun setPhotos(data: List<UserPhotoInfoV2.Photos>) {
        photos.clear()
        photos.addAll(data)
        // Refreshes all rows at once; no per-item change events are sent.
        notifyDataSetChanged()
    }

    fun setOnPreviewListener(listener: (() -> Unit)?) {
        // Passing null removes the callback.
        this.selectCallback = listener
    }

    private fun toLocalMedia(list: List<UserPhotoInfoV2.Photos>): List<LocalMedia> {
        return list.map {
            // The numeric type becomes a string. Order is preserved, so preview positions match
            // the adapter.
            LocalMedia.parseHttpLocalMedia(it.path, it.type.toString())
        }
    }
}
