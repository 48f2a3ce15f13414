/*
 * Adapter that shows feed image URLs as square, rounded thumbnails of a fixed size and opens a
 * full-screen preview on tap. Each bind sizes and loads its image, then sets a click handler that
 * rebuilds the preview list from the whole URL list.
 */
package com.lannevel.libfeed.detail

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.image.glide1.FormatUtil
import image.GlideImageEngine
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.base.ext.loadRoundedImage
import com.lannevel.base.ext.setSafeClickListener
import com.lannevel.libfeed.R
import com.lannevel.libfeed.databinding.FeedDetailImageItemBinding
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

/**
 * itemWidth is in pixels and is used for both the width and the height of every cell.
 */
class FeedImageAdapter(
    private val context: Context,
    private val itemWidth: Int,
    private val images: List<String>
) : RecyclerView.Adapter<FeedImageAdapter.FeedImageViewHolder>() {

    inner class FeedImageViewHolder(val binding: FeedDetailImageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: FeedImageViewHolder, position: Int) {
        holder.binding.let { binding ->
            binding.imageView.updateLayoutParams<ViewGroup.LayoutParams> {
                width = itemWidth
                height = itemWidth
            }
            binding.imageView.loadRoundedImage(
                images[position],
                radius = 12.dpToPxInt()
            )
            binding.imageView.setSafeClickListener {
                // Opens a full-screen preview of all images, starting at the tapped one
                if (context is AppCompatActivity) {
                    context.let { act ->
                        val mediaList = mutableListOf<LocalMedia>().apply {
                            // Each URL becomes a remote media entry whose MIME type is derived
                            // from the URL, and the entries keep the order of images.
                            images.forEach { item ->
                                add(
                                    LocalMedia.parseHttpLocalMedia(
                                        item,
                                        FormatUtil.getMimeType(item)
                                    )
                                )
                            }
                        }
                        // position can index mediaList because both follow the order of images;
                        // downloading from the preview is turned off.
                        PictureSelector.create(context as Activity?)
                            .themeStyle(R.style.FeedPicturePreviewStyle)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideImageEngine.getInstance())
                            .openExternalPreview(position, mediaList)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedImageViewHolder {
        return FeedImageViewHolder(
            FeedDetailImageItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )

    }

    /**
     * One cell per URL, so an empty list shows nothing.
     */
    override fun getItemCount(): Int = images.size

}
