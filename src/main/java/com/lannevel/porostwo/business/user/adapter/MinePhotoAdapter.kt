/*
 * Lists a user's photos and videos as full-width rows, each a rounded, center-cropped thumbnail
 * with a video marker. setPhotos replaces the adapter's own list and redraws every row. Binding
 * reads from that list, and tapping a row calls showPreview with the bound position. showPreview
 * opens the PictureSelector viewer or video player and then fires previewCallback if it is set.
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
import com.lannevel.poros.databinding.ItemMineUserImgBinding
import com.lannevel.poros.entity.UserPhotoInfoV2
import com.lannevel.porostwo.widgets.setOnSafeClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import image.GlideImageEngine as PictureImageEngine
import app.glide.GlideApp
import app.glide.loadWidth160 as loadPath

class MinePhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var previewCallback: (() -> Unit)? = null
    private val photos: ArrayList<UserPhotoInfoV2.Photos> = ArrayList()

    /**
     * Builds one LocalMedia per photo in the same order, so the index given to openExternalPreview
     * picks the tapped photo. The type number is passed as a string, and both numeric arguments
     * are 0.
     */
    private fun toLocalMedia(data: List<UserPhotoInfoV2.Photos>): List<LocalMedia> {
        val medias: MutableList<LocalMedia> = ArrayList()
        for (info in data) {
            medias.add(LocalMedia(info.path, 0, 0, info.type.toString()))
        }
        return medias
    }

    private fun showPreview(position: Int) {
        // Type 2 is played as a video; everything else opens in the image preview
        if (photos.get(position).type == 2) {
            PictureSelector.create(ActivityUtils.getTopActivity()).themeStyle(R.style.picture_default_style).externalPictureVideo(photos.get(position).path)
        } else {
            PictureSelector.create(ActivityUtils.getTopActivity()).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).isPreviewVideo(true).imageEngine(PictureImageEngine.create()).openExternalPreview(position, toLocalMedia(photos))
        }
        previewCallback?.invoke()
    }

    fun setPhotos(data: List<UserPhotoInfoV2.Photos>) {
        photos.clear()
        photos.addAll(data)
        // The whole list is refreshed because any number of items may have changed; an empty list
        // simply shows no rows.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MinePhotoViewHolder) {
            val photo: UserPhotoInfoV2.Photos = photos.get(position)
            holder.bindPhoto(photo)
            // The listener captures the position at bind time and is replaced whenever a recycled
            // holder is bound again.
            holder.binding.root.setOnSafeClickListener {
                showPreview(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return (MinePhotoViewHolder(parent.getContext()))
    }

    /**
     * The item view is inflated without a parent, so it has no layout params of its own; init
     * gives it full width and content height.
     */
    inner class MinePhotoViewHolder(private val context: Context, view: View = ItemMineUserImgBinding.inflate(LayoutInflater.from(context)).getRoot()) : RecyclerView.ViewHolder(view) {
        val binding =ItemMineUserImgBinding.bind(view)

        init {
            binding.root.setLayoutParams(RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            ))
        }

        fun bindPhoto(data: UserPhotoInfoV2.Photos) {
            GlideApp.with(binding.ivSelect).loadPath(data.path).transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(6f))).into(binding.ivSelect)
            // Visibility is set in both directions, so a recycled holder that last showed a video
            // drops the marker for an image.
            binding.ivVideoCover.visibility = (if (data.type == 2) View.VISIBLE else View.GONE)
        }
    }
}
