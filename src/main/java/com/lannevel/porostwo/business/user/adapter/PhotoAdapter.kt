/*
 * Shows the same photo list as fixed 78dp square thumbnails, and tapping one previews it the same
 * way. Here the tap handling sits inline in onBindViewHolder, and the hook that runs after a
 * preview is the public callback. Callers fill the adapter through setPhotos, which copies the
 * given list into the adapter's own list and redraws all rows.
 */
package com.lannevel.porostwo.business.user.adapter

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
import com.lannevel.porostwo.widgets.setOnSafeClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import image.GlideImageEngine as PictureImageEngine
import app.glide.GlideApp
import app.glide.loadWidth160 as loadPath

class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set by the owner; it is invoked after either preview is launched and skipped while null.
     */
    var callback: (() -> Unit)? = null
    private val photos: ArrayList<UserPhotoInfoV2.Photos> = ArrayList()
    /**
     * Creates one LocalMedia per photo in list order, keeping the indexes aligned with photos for
     * openExternalPreview.
     */
    private fun toLocalMedia(data: List<UserPhotoInfoV2.Photos>): List<LocalMedia> {
        val medias: MutableList<LocalMedia> = ArrayList()
        for (info in data) {
            medias.add(LocalMedia(info.path, 0, 0, info.type.toString()))
        }
        return medias
    }

    fun setPhotos(data: List<UserPhotoInfoV2.Photos>) {
        photos.clear()
        photos.addAll(data)
        // Copying into the private list means later changes to the caller's list do not reach the
        // adapter until setPhotos is called again.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PhotoViewHolder) {
            val photo: UserPhotoInfoV2.Photos = photos.get(position)
            holder.bindPhoto(photo)
            // This click handler uses the position captured at bind time, and each rebind of a
            // recycled holder replaces it.
            holder.binding.root.setOnSafeClickListener {
                // Type 2 is played as a video; everything else opens in the image preview
                if (photos.get(position).type == 2) {
                    PictureSelector.create(ActivityUtils.getTopActivity()).themeStyle(R.style.picture_default_style).externalPictureVideo(photos.get(position).path)
                } else {
                    // Hands the viewer the full list together with the tapped index, so it opens
                    // on that photo.
                    PictureSelector.create(ActivityUtils.getTopActivity()).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).isPreviewVideo(true).imageEngine(PictureImageEngine.create()).openExternalPreview(position, toLocalMedia(photos))
                }
                callback?.invoke()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhotoViewHolder(parent.getContext())
    }

    inner class PhotoViewHolder(private val context: Context, view: View = ItemUserImgBinding.inflate(LayoutInflater.from(context)).root) : RecyclerView.ViewHolder(view) {
        val binding =ItemUserImgBinding.bind(view)

        init {
            // Inflated without a parent, the root has no layout params; both sides are fixed to
            // 78dp, converted to pixels for the screen density.
            binding.root.setLayoutParams(RecyclerView.LayoutParams(SizeUtils.dp2px(78f), SizeUtils.dp2px(78f)))
        }

        fun bindPhoto(data: UserPhotoInfoV2.Photos) {
            GlideApp.with(binding.ivSelect).loadPath(data.path).transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(6f))).into(binding.ivSelect)
            // The marker is set both ways, so a recycled holder that last showed a video is
            // cleared for an image.
            binding.ivVideoCover.visibility = (if (data.type == 2) View.VISIBLE else View.GONE)
        }
    }
}
