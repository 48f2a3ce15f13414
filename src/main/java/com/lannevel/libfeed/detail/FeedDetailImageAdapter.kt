/*
 * Shows a feed's image URLs as square, rounded thumbnails of a fixed width and opens a full-screen
 * preview of all of them when one is tapped. Each bind sizes the view, loads the image and sets a
 * click handler that builds the preview list from the whole images list.
 */
package com.lannevel.libfeed.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.lannevel.base.ext.loadRoundedImage as center
import com.lannevel.base.ext.click
import com.lannevel.base.ext.dpToPx
import com.lannevel.libfeed.R
import com.lannevel.libfeed.databinding.FeedDetailImageItemBinding
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import java.util.ArrayList

import app.image.glide1.FormatUtil as BoxMediaUtils
import image.GlideImageEngine as PreviewImageEngine

/**
 * 动态详情的图片显示
 *
 */
class FeedDetailImageAdapter(
    private val context: Context,
    private val itemWidth: Int,
    private val images: List<String>,
) : RecyclerView.Adapter<FeedDetailImageAdapter.ImageViewHolder>() {

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val binding = holder.binding
        val value = images[position]
        // Width and height both take itemWidth, so every cell is square whatever the image's own
        // ratio.
        val layoutParams = binding.imageView.layoutParams
        layoutParams.width = itemWidth
        layoutParams.height = itemWidth
        binding.imageView.layoutParams = layoutParams

        binding.imageView.center(
            value,
            radius = 12.dpToPx()
        )
        binding.imageView.click {
            // 预览
            if (context is AppCompatActivity) {
                val list: ArrayList<LocalMedia> = ArrayList()
                // Every URL is converted, not just the tapped one, and openExternalPreview is
                // given position, so the preview opens on the tapped image within the full list.
                for (value in images) {
                    val media =
                        LocalMedia.parseHttpLocalMedia(value, BoxMediaUtils.getMimeType(value))
                    list.add(media)
                }
                PictureSelector.create(context)
                    .themeStyle(R.style.PicturePreviewStyle)
                    .isNotPreviewDownload(true)
                    .imageEngine(PreviewImageEngine.create())
                    .openExternalPreview(position, list)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = FeedDetailImageItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    inner class ImageViewHolder(val binding: FeedDetailImageItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
