/*
 * Binds one chat-list row showing a user's avatar, nickname, gender/age badge and three photo
 * thumbnails, taken from a show-photo custom message. bindMessage unwraps the message attachment
 * down to a ShowPhotoAttach and hands its user info to imChatMessage_to_UserInfo. That method
 * first resets every view, so a reused row starts blank, then looks up the user's photo list by
 * user id and fills the row from it. Each thumbnail opens a full-screen preview of the whole photo
 * list, starting at that thumbnail's position.
 */
package com.lannevel.porostwo.business.showphoto.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.lib.avchat.cloud.im.pojo.CustomMsgAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemLiveVoiceShowPhotoBinding
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.porostwo.business.showphoto.attach.ShowPhotoAttach
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtil
import com.lannevel.porostwo.widgets.setOnSafeClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import app.ui.setGenderAge
import image.GlideImageEngine
import app.showphoto.ShowPhotoManager as UserRepo

class LiveVoiceShowPhotoHolder constructor(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        ItemLiveVoiceShowPhotoBinding.inflate(getLayoutInflater(parent.context), parent, false).root
    ) {

    /**
     * Binds to the root view that was inflated in the super constructor call, so this binding and
     * itemView refer to the same view tree.
     */
    private val binding = ItemLiveVoiceShowPhotoBinding.bind(itemView)

    /**
     * Puts the row into its empty state, with placeholder images and no click listeners, so a
     * thumbnail cannot open a preview of the previous user's photos.
     */
    private fun clearUserViews() {
        binding.avatarIv.setImageDrawable(null)
        binding.nameTv.text = ""
        binding.genderAgeTv.visibility = View.GONE
        binding.ivPhoto1.setImageResource(R.drawable.ic_ph)
        binding.ivPhoto2.setImageResource(R.drawable.ic_ph)
        binding.ivPhoto3.setImageResource(R.drawable.ic_ph)
        binding.ivPhoto1.setOnClickListener(null)
        binding.ivPhoto2.setOnClickListener(null)
        binding.ivPhoto3.setOnClickListener(null)
    }

    private fun imChatMessage_to_UserInfo(userInfo: MicUserInfo?) {
        clearUserViews()
        val userInfo = userInfo ?: return
        val userId = userInfo.user_id ?: return
        // The photos come from UserRepo, keyed by user id, rather than from the message itself.
        val photoUrls = UserRepo.getUserPhotos(userId)
        photoUrls ?: return
        // Needs at least three photo URLs. With fewer, or a null user or user id, it returns
        // after clearing the avatar, name, photos and photo click listeners.
        if (photoUrls.size < 3) {
            return
        }

        // 头像
        with(binding.avatarIv) {
            // The avatar URL is resolved against the user id before it is loaded as a circle.
            ImageLoader.loadCircleAvatar(
                this,
                UserRepo.resolvePhotoUrl(userId, userInfo.avatar_url),
                isFaceLogin = true
            )
        }

        // 昵称
        with(binding.nameTv) {
            // create() puts the built text into this TextView at 13sp; a null nickname gives an
            // empty name.
            SpanUtils.with(this)
                .append(userInfo.nick_name ?: "")
                .setFontSize(13, true)
                .create()
        }

        // The badge is shown only when age is non-empty; a null or empty age hides it.
        if (userInfo.age.isNullOrEmpty()) {
            binding.genderAgeTv.visibility = View.GONE
        } else {
            binding.genderAgeTv.visibility = View.VISIBLE
            binding.genderAgeTv.setGenderAge(userInfo.gender.toString(), userInfo.age ?: "")
        }

        // 照片
        with(binding.ivPhoto1) {
            // Only the first three URLs get thumbnails; any further photos appear only in the
            // preview.
            ImageLoader.loadImage(this, photoUrls[0], R.drawable.ic_ph, DensityUtil.dpToPxInt(6))
        }
        with(binding.ivPhoto2) {
            ImageLoader.loadImage(this, photoUrls[1], R.drawable.ic_ph, DensityUtil.dpToPxInt(6))
        }
        with(binding.ivPhoto3) {
            ImageLoader.loadImage(this, photoUrls[2], R.drawable.ic_ph, DensityUtil.dpToPxInt(6))
        }

        // 大图
        val list = ArrayList<LocalMedia>()
        // Every URL goes into the preview list, not just the three shown, so a user with five
        // photos can swipe through all five from any thumbnail.
        photoUrls.forEach {
            list.add(LocalMedia().apply { path = it; duration = 0L; chooseModel = 0; mimeType = "" })
        }
        // Each index matches its thumbnail's position in photoUrls, so tapping the second photo
        // opens the preview at index 1.
        binding.ivPhoto1.setOnSafeClickListener { showPreview(0, list) }
        binding.ivPhoto2.setOnSafeClickListener { showPreview(1, list) }
        binding.ivPhoto3.setOnSafeClickListener { showPreview(2, list) }

    }

    /**
     * Opens the preview over whichever activity is on top, with download on long press turned off.
     */
    private fun showPreview(index: Int, list: List<LocalMedia>) {
        PictureSelector.create(ActivityUtils.getTopActivity())
            .themeStyle(R.style.picture_white_style) // xml设置主题
            .isNotPreviewDownload(true)// 预览图片长按是否可以下载
            .isPreviewVideo(true)
            .imageEngine(GlideImageEngine.getInstance())
            .openExternalPreview(index, list)
    }

    /**
     * Returns without touching the views when the message has no attachment, when the attachment
     * is not a CustomMsgAttachment, or when its inner attachment is missing or is not a
     * ShowPhotoAttach.
     */
    fun bindMessage(message: ImChatMessage) {
        val attachment = message.attachment ?: return
        if (attachment !is CustomMsgAttachment) {
            return
        }

        val ma = attachment.msgAttachment ?: return
        if (ma is ShowPhotoAttach) {
            imChatMessage_to_UserInfo(ma.userInfo)
        }
    }
}
