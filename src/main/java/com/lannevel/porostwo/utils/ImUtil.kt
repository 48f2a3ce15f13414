/*
 * Turns ids and level strings into CDN URLs and enum values, and uses them to show avatar frames
 * and announce tags in views. setAvatarFrame picks a path from the frame info. On the dynamic path
 * the frame is downloaded through GiftUtil as a PAG gift and played, and image layer 1 can be
 * swapped for a circle-cropped avatar. On the static path a bitmap becomes the view's background.
 * The URL and base-name helpers below supply both the download request and the local file lookup,
 * and most loaders check ImageLoader's activity-destroyed test before touching a view.
 */
@file:JvmName("ImUtil")

package com.lannevel.porostwo.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.im.kit.custom.FamilyGoldenTigerNitifyCPActionAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.isActivityAlive
import com.lannevel.porostwo.R
import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.bean.CpOnlyInfo
import com.lannevel.porostwo.business.family.dialog.tiger.template.GoldenType
import com.lannevel.porostwo.business.family.tencent.attach.FamilyHitGoldenTigerNotifyMsgAttach
import com.lannevel.porostwo.business.gift.util.GiftUtil
import config.Constans
import imageload.ImageClient
import imageload.loadAvatarBitmap
import imageload.loadFrameBitmap
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGImageView

// The cp logo is hidden unless a user id and at least one of the two avatars are present.
fun CpOnlyInfo?.hideCp(): Boolean {
    // Also true for a null receiver or when hideCpLogo is set, whatever the user id and avatars
    // hold.
    return this == null || hideCpLogo || user_id.isNullOrEmpty()
            || (avatar_url.isNullOrEmpty() && cp_avatar_url.isNullOrEmpty())

}

/**
 * A null or empty id gives "", which loadStaticAvatarFrame treats as no URL. Any other id, such as
 * "frame01.zip", is appended unchanged, with no encoding, to the gift zip path.
 */
fun String?.buildGiftZipUrl(): String {
    if (isNullOrEmpty()) return ""
    return "https://static.cdn.example/gifts/zip/" + this
}

/**
 * Same rule as buildGiftZipUrl: null or empty gives "", and anything else is appended as it is.
 */
fun String?.buildAnnounceTagUrl(): String {
    if (isNullOrEmpty()) return ""
    return "https://static.cdn.example/announce/tags/" + this
}

/**
 * Converts to decimal text so that 3 finds the same type as "3". A null receiver gives null
 * without scanning.
 */
fun Int?.announceType(): AnnounceType? {
    return this?.let { it.toString().announceType() }
}

/**
 * Linear scan comparing each level's text form with the receiver. The first match wins, and a null
 * receiver or an unknown level gives null.
 */
fun String?.announceType(): AnnounceType? {
    AnnounceType.values().forEach {
        if (it.level.toString().equals(this)) {
            return it
        }
    }
    return null
}

/**
 * An empty icon returns the bundled tag without suspending. Otherwise the call resumes with the
 * loaded bitmap, or with the bundled tag when the context is gone or the load fails or is cleared,
 * and only while the continuation is still active.
 */
suspend fun loadAnnounceTagBitmap(context: Context?, icon: String?): Bitmap {
    return if (icon.isNullOrEmpty()) ImageUtils.getBitmap(R.mipmap.announce_cp_tag) else suspendCancellableCoroutine { cont ->
        if (context.isActivityAlive()) {
            ImageClient.with(context).asBitmap().load(icon).into(object :
                ImageTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: ImageTransition<in Bitmap?>?
                ) {
                    if (cont.isActive) {
                        cont.resume(resource)
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (cont.isActive) {
                        cont.resume(ImageUtils.getBitmap(R.mipmap.announce_cp_tag))
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    if (cont.isActive) {
                        cont.resume(ImageUtils.getBitmap(R.mipmap.announce_cp_tag))
                    }
                }
            })
        } else {
            cont.resume(ImageUtils.getBitmap(R.mipmap.announce_cp_tag))
        }
    }
}

/**
 * Only names of the exact form base.zip give a result. "frame01.zip" gives "frame01", while
 * "frame.v2.zip" (three parts), "frame01.pag" and "frame01" all give "". The result becomes the
 * gift's animation_name and the fallback .pag file name.
 */
fun String?.getZipBaseName(): String {
    if (isNullOrEmpty()) {
        return ""
    }
    val split = this.split(".")
    if (split.size != 2 || split[1] != "zip") {
        return ""
    }
    return split[0]
}

/**
 * Returns Template whatever the attachment holds, and the overload below does the same.
 */
fun FamilyHitGoldenTigerNotifyMsgAttach.goldenType(): GoldenType {
    return GoldenType.Template
}

fun FamilyGoldenTigerNitifyCPActionAttachment.goldenType(): GoldenType {
    return GoldenType.Template
}

/**
 * Returns without changing the view when the activity is gone or the frame has no avatar_id, so an
 * earlier frame stays on screen.
 */
fun PAGImageView.setAvatarFrame(frameInfo: AvatarFrameInfo, avatarUrl: String) {
    if (ImageLoader.isActivityDestroyed(context)) return
    val avatarFrameId = frameInfo.avatar_id ?: ""
    if (avatarFrameId.isEmpty()) return
    // An empty avatarUrl falls back to the announce cp avatar. It stays "" when there is no
    // announce_cp or its URL is empty, and then no avatar is swapped into the frame.
    val avatarUrlCalculate = avatarUrl.ifEmpty {
        if (frameInfo.announce_cp == null) return@ifEmpty ""
        val cpAvatarUrl = frameInfo.announce_cp?.avatar_url
        return@ifEmpty if (cpAvatarUrl.isNullOrEmpty())
            ""
        else
            cpAvatarUrl
    }
    // Dynamic frames clear the background to transparent so that only the PAG composition shows.
    if (frameInfo.dynamic) {
        setBackgroundColor(ColorUtils.getColor(com.lannevel.im.kit.R.color.transparent))
        loadAvatarFramePag(
            avatarFrameId = avatarFrameId,
            avatarUrl = avatarUrlCalculate,
            isAnnounceAvatar = frameInfo.announce_avatar
        )
    } else {
        // Clears any playing composition so it does not draw over the static frame set as
        // background.
        setComposition(null)
        loadStaticAvatarFrame(avatarFrameId = avatarFrameId)
    }

}


fun PAGImageView.loadAvatarFramePag(
    avatarFrameId: String,
    avatarUrl: String,
    isAnnounceAvatar: Boolean
) {
    // Describes the frame as a pag gift, so GiftUtil downloads and caches it under the zip's base
    // name.
    val avatarFrameGift = GiftBean().apply {
        this.animation_name = avatarFrameId.getZipBaseName()
        this.animation_oss_url = avatarFrameId.buildGiftZipUrl()
        this.animation_type = "pag"
    }

    // The callback gets a success flag. On failure a short toast is shown and the view is left
    // unchanged.
    GiftUtil.loadGiftResource(avatarFrameGift) { success ->
        if (!success) {
            ToastUtils.showShort("资源下载失败")
            return@loadGiftResource
        }
        return@loadGiftResource try {
            // Checked again because the download finishes asynchronously, after the view may have
            // left the screen.
            if (ImageLoader.isActivityDestroyed(context)) return@loadGiftResource
            val giftLocalUrl = GiftUtil.getGiftFilePath(avatarFrameGift)
            // Uses GiftUtil's path if that file exists, and otherwise Constans.localPath plus "/"
            // plus base name plus ".pag". If PAGFile.Load returns null, the callback ends without
            // showing anything.
            val pagFile =
                PAGFile.Load(if (File(giftLocalUrl).exists()) giftLocalUrl else Constans.localPath + "/" + avatarFrameGift.animation_name + ".pag")
                    ?: return@loadGiftResource
            // The composition is set below before the avatar bitmap arrives. The frame starts
            // playing with its own layer image, and replaceImage on layer 1 swaps the avatar in
            // later.
            if (avatarUrl.isNotEmpty() && isAnnounceAvatar) {
                ImageClient.with(context)
                    .loadAvatarBitmap(avatarUrl)
                    .circleCrop()
                    .into(object : ImageTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: ImageTransition<in Bitmap?>?
                        ) {
                            try {
                                if (ImageLoader.isActivityDestroyed(this@loadAvatarFramePag.context)) return
                                val imageSource = PAGImage.FromBitmap(resource)
                                pagFile.replaceImage(1, imageSource)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
            // A repeat count of -1 makes the frame loop until the composition is replaced.
            setComposition(pagFile)
            setRepeatCount(-1)
            play()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

/**
 * Same download as loadAvatarFramePag, but it reads only GiftUtil's path, with no .pag fallback
 * and no avatar swap.
 */
fun PAGImageView.loadPag(avatarFrameId: String) {
    val avatarFrameGift = GiftBean().apply {
        this.animation_name = avatarFrameId.getZipBaseName()
        this.animation_oss_url = avatarFrameId.buildGiftZipUrl()
        this.animation_type = "pag"
    }
    GiftUtil.loadGiftResource(avatarFrameGift) { success ->
        if (!success) {
            ToastUtils.showShort("资源下载失败")
            return@loadGiftResource
        }
        return@loadGiftResource try {
            if (ImageLoader.isActivityDestroyed(context)) return@loadGiftResource
            val pagFile =
                PAGFile.Load(GiftUtil.getGiftFilePath(avatarFrameGift))
                    ?: return@loadGiftResource
            setComposition(pagFile)
            setRepeatCount(-1)
            play()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

/**
 * The static frame is loaded from the same gift zip URL as a bitmap and set as the view's
 * background. An empty id loads nothing.
 */
fun PAGImageView.loadStaticAvatarFrame(avatarFrameId: String) {
    if (ImageLoader.isActivityDestroyed(context)) return
    val url = avatarFrameId.buildGiftZipUrl()
    if (url.isNotEmpty()) {
        ImageClient.with(context).loadFrameBitmap(url).into(object :
            ImageTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: ImageTransition<in Bitmap?>?
            ) {
                // Checked again because the bitmap arrives after an asynchronous load.
                if (ImageLoader.isActivityDestroyed(this@loadStaticAvatarFrame.context)) return
                this@loadStaticAvatarFrame.background =
                    BitmapDrawable(this@loadStaticAvatarFrame.context.resources, resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}

/**
 * The frame comes from bundled assets named by the enum, not from a download.
 * UserUtils.isDynamicFrameEnabled picks an animated PAG frame or a static drawable.
 */
fun PAGImageView.applyAnnounceFrame(announceType: AnnounceType, avatarUrl: String) {
    if (ImageLoader.isActivityDestroyed(context)) return

    if (UserUtils.isDynamicFrameEnabled()) {
        setBackgroundColor(ColorUtils.getColor(com.lannevel.im.kit.R.color.transparent))
        val pagFile = PAGFile.Load(
            context.assets,
            announceType.avatarFramePag
        )
        // As in loadAvatarFramePag, the composition starts playing at once, and layer 1 takes the
        // circle-cropped avatar when it loads.
        if (avatarUrl.isNotEmpty()) {
            ImageClient.with(context)
                .loadAvatarBitmap(avatarUrl)
                .circleCrop()
                .into(object : ImageTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: ImageTransition<in Bitmap?>?
                    ) {
                        try {
                            val imageSource = PAGImage.FromBitmap(resource)
                            pagFile.replaceImage(1, imageSource)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
        setComposition(pagFile)
        setRepeatCount(-1)
        play()
    } else {
        // Clears the composition so only the static drawable set as background shows.
        setComposition(null)
        setBackgroundResource(announceType.avatarFrame)
    }
}

/**
 * Same scan as String?.announceType, matching each value's text form. Null or an unknown value
 * gives null.
 */
fun String?.findJqSdkTypeByValue(): JQSDKType? {
    JQSDKType.values().forEach {
        if (it.value.toString() == this) {
            return it
        }
    }
    return null
}

/**
 * A null view does nothing. An unknown or null level hides the view through visibleOrGone and
 * leaves its background unchanged, and a known level shows it with that type's
 * announceAvailableRes.
 */
fun applyAnnounceBackground(ivHead: ImageView?, s: String?) {
    if (ivHead == null) {
        return
    }
    val findAnnounceTypeByLevel = s.announceType()
    ivHead.visibleOrGone(findAnnounceTypeByLevel != null)
    findAnnounceTypeByLevel?.let {
        ivHead.setBackgroundResource(it.announceAvailableRes)
    }
}
