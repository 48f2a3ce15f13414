/*
 * Binds a show-photo chat message into a list row: the sender's avatar, nickname, gender/age tag
 * and three thumbnails. Tapping a thumbnail opens a full-screen PictureSelector preview.
 * bindMessage first clears the row so a recycled holder does not show the previous message's
 * images or clicks. It then fills the row only when the sender has a user id and ShowPhotoManager
 * holds at least three photos for that user. Each thumbnail opens the preview at its own index
 * over a list of all that user's photos.
 */
package app.voice.photo

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemLiveVoiceShowPhotoBinding
import com.lannevel.porostwo.business.showphoto.attach.ShowPhotoAttach
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.loadCircleImage as loadAdaptive
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners as loadPlaceholderWithCorners
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import app.showphoto.ShowPhotoManager
import app.ui.setGenderAge
import image.GlideImageEngine

/**
 * 晒图 ViewHolder
 * 展示用户信息和 3 张图片
 * 点击图片后进入大图模式（使用 PictureSelector 预览）
 */
class PhotoViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    ItemLiveVoiceShowPhotoBinding.inflate(parent.getLayoutInflater(), parent, false).root
) {

    /**
     * The constructor passes only the inflated root to the superclass, so the binding is recovered
     * from itemView here.
     */
    private val binding = com.lannevel.poros.databinding.ItemLiveVoiceShowPhotoBinding.bind(itemView)

    fun bindMessage(message: JQIMMessage) {
        // Messages that are not custom messages carrying a ShowPhotoAttach return here without
        // binding anything.
        val attachment = ((message.imMessage as? JQIMCustomMessage2)?.msgAttachment as? ShowPhotoAttach) ?: return
        val userInfo = attachment.userInfo

        // 复用时先清空上一条数据
        binding.avatarIv.setImageDrawable(null)
        binding.nameTv.text = ""
        binding.genderAgeTv.visibility = View.GONE
        // Click listeners are cleared along with the images, so a thumbnail left empty below
        // cannot open a preview from an earlier message.
        listOf<ImageView>(binding.ivPhoto1, binding.ivPhoto2, binding.ivPhoto3).forEach { iv ->
            iv.setImageDrawable(null)
            iv.setOnClickListener(null)
        }

        userInfo?.let {
            // Each early return in this block leaves the row in the cleared state set above.
            val userId = it.user_id ?: return@let
            // 确保该用户已分配了3张图
            val photos = ShowPhotoManager.getUserPhotos(userId) ?: return@let
            // For example, a user with only two stored photos gets a blank row with no avatar or
            // name.
            if (photos.size < 3) return@let

            // 加载用户头像
            binding.avatarIv.loadAdaptive(
                ShowPhotoManager.resolvePhotoUrl(userId, it.avatar_url), isCircle = true
            )

            // 设置用户昵称
            SpanUtils.with(binding.nameTv)
                .append(it.nick_name ?: "").setFontSize(13, true)
                .create()

            // 设置性别年龄标签
            if (it?.age != null && it?.age?.isNotEmpty() == true) {
                // The tag is shown only when age is a non-empty string. gender is passed as its
                // string form.
                binding.genderAgeTv.visibility = View.VISIBLE
                binding.genderAgeTv.setGenderAge(it.gender.toString(), it.age ?: "")
            } else {
                binding.genderAgeTv.visibility = View.GONE
            }

            // 显示前3张图
            val ivList = listOf<ImageView>(binding.ivPhoto1, binding.ivPhoto2, binding.ivPhoto3)

            // Each thumbnail uses a 6dp corner radius and shows the default icon until its image
            // loads.
            ivList[0].loadPlaceholderWithCorners(photos[0], R.drawable.ic_img_default_icon, DensityUtils.dpToPxInt(6))
            ivList[1].loadPlaceholderWithCorners(photos[1], R.drawable.ic_img_default_icon, DensityUtils.dpToPxInt(6))
            ivList[2].loadPlaceholderWithCorners(photos[2], R.drawable.ic_img_default_icon, DensityUtils.dpToPxInt(6))

            // 构建图片列表用于大图预览
            val mediaList = arrayListOf<LocalMedia>()
            // Every stored photo is added, not just the first three. With five photos, tapping the
            // second thumbnail opens index 1 of a five-item preview.
            photos.forEach { photo ->
                mediaList.add(LocalMedia.parseHttpLocalMedia(photo, ""))
            }

            // 设置点击事件
            binding.ivPhoto1.setClickListener {
                openPreview(0, mediaList)
            }
            binding.ivPhoto2.setClickListener {
                openPreview(1, mediaList)
            }
            binding.ivPhoto3.setClickListener {
                openPreview(2, mediaList)
            }
        }
    }

    /**
     * 使用 PictureSelector 打开外部图片预览
     */
    private fun openPreview(position: Int, mediaList: List<LocalMedia>) {
        // The preview is opened from the top activity rather than from the row's own context.
        PictureSelector.create(ActivityUtils.getTopActivity())
            .themeStyle(R.style.picture_default_style)
            .isNotPreviewDownload(true)
            .isPreviewVideo(true)
            .imageEngine(GlideImageEngine.getInstance())
            .openExternalPreview(position, mediaList)
    }
}
