/*
 * Shows avatar frames on PAG image views, either as a looping PAG animation with the user's
 * circle-cropped avatar placed into it or as a static image background, and adds small string and
 * type converters. Each show call first builds a key string describing what is to be drawn and
 * stores it as the view tag under R.id.tag_avatarFrameId through resetPagView. If the key is
 * unchanged and content is already present, the call returns early. Animation archives are fetched
 * through GiftUtil.downloadAnim and played in playPagAvatar or playPagAvatarImage. Every keyed
 * asynchronous callback, including the Glide targets, rechecks the tag, so a view rebound to
 * another key in the meantime is not overwritten.
 */
package com.lannevel.porostwo.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lannevel.im.kit.R
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.im.kit.custom.FamilyGoldenTigerNitifyCPActionAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.bean.CpOnlyInfo
import com.lannevel.porostwo.business.family.dialog.tiger.template.GoldenType
import com.lannevel.porostwo.business.family.tencent.attach.FamilyHitGoldenTigerNotifyMsgAttach
import com.lannevel.porostwo.business.gift.util.GiftUtil
import app.glide.GlideApp
import app.glide.loadBitmapWebp as loadBitmap
import app.glide.loadWidth160
import app.glide.loadBitmapWidth160
import com.lannevel.porostwo.validContext
import org.libpag.PAGFile
import org.libpag.PAGImageView
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 展示 PAG 格式头像框
 * @param frameInfo 头像框信息
 * @param avatarUrl 需要展示的头像URL，为空时使用 cp 的头像
 * */
fun PAGImageView.showAvatarFrame(
    frameInfo: AvatarFrameInfo,
    avatarUrl: String,
    placeholder: Placeholder? = null,
    callback: (() -> Unit)? = null
) {
    if(isActivityDestroyed(context)) {
        return
    }

    val id = frameInfo.avatar_id.orEmpty()
    if(id.isEmpty()) {
        return
    }

    // 无用户头像，使用 cp 的头像
    val finalAvatarUrl = if(avatarUrl.isEmpty() && frameInfo.announce_cp != null && !frameInfo.announce_cp?.avatar_url.isNullOrEmpty()) {
        frameInfo.announce_cp?.avatar_url.orEmpty()
    } else avatarUrl

    if(frameInfo.dynamic) {
        // The key covers the frame id, the avatar and the show-avatar flag, and a change to any of
        // them forces a reload. For example, id "frame.zip", avatar "u" and flag true give
        // "pag:frame.zip:u:true".
        val tag = "pag:${id}:${finalAvatarUrl}:${frameInfo.announce_avatar}"
        // composition != null requires an earlier load to have set a composition, so a key whose
        // download is still pending or has failed is started again.
        if(hasSameTag(tag) && composition != null) { // 没有变化
            return
        }
        else {
            // The key is stored before the download starts. showDynamicAvatar then sees the same
            // key with the composition cleared here, so it goes on to download and its own reset
            // does nothing.
            resetPagView(tag, placeholder)
            setBackgroundColor(ColorUtils.getColor(R.color.transparent))
            showDynamicAvatar(id, finalAvatarUrl, frameInfo.announce_avatar, placeholder, tag, callback)
        }

    } else {
        // Static frames are keyed by the id and its built URL, and they are drawn as the view
        // background rather than as a composition.
        val tag = "img:${id}:${id.buildGiftUrl()}"
        if(hasSameTag(tag) && background != null) { // 没有变化
            return
        }
        else {
            resetPagView(tag, placeholder)
            // Cleared so the old frame does not show while the new bitmap loads, and so the
            // early-return check above passes only once the new load has set a background.
            background = null
            showAvatarBackground(id, tag)
        }
    }
}

/**
 * 播放动态头像
 * @param avatarFrameId 头像框的 ID
 * @param avatarUrl 头像链接
 * @param isShowAvatar 是否在头像框中展示头像
 * */
fun PAGImageView.showDynamicAvatar(avatarFrameId: String, avatarUrl: String, isShowAvatar: Boolean, placeholder: Placeholder? = null, tag: String? = null, callback: (() -> Unit)? = null) {
    // Without a caller key, one is built the same way as in showAvatarFrame. The unchanged-key
    // shortcut below applies only when a key was passed in, so calls without a key always download
    // again.
    val pagTag = tag ?: "pag:${avatarFrameId}:${avatarUrl}:${isShowAvatar}"
    if(tag != null && hasSameTag(pagTag) && composition != null) { // 没有变化
        return
    }
    else {
        resetPagView(pagTag, placeholder)
        setBackgroundColor(ColorUtils.getColor(R.color.transparent))
        val giftInfo = GiftBean().apply {
            // The cache name is the id without ".zip", for example "frame.zip" gives "frame"; any
            // other form gives an empty name.
            animation_name = avatarFrameId.extractZipName()
            animation_oss_url = avatarFrameId.buildGiftUrl()
            animation_type = "pag"
        }

        // The result may arrive after the view was rebound; playPagAvatar drops it unless the view
        // still carries pagTag.
        GiftUtil.downloadAnim(giftInfo) { success ->
            playPagAvatar(this, pagTag, callback, giftInfo, avatarUrl, isShowAvatar, placeholder, success)
        }
    }
}

/**
 * 根据ID播放头像框
 * */
fun PAGImageView.showAvatarFrameById(avatarFrameId: String) {
    // Unlike the other entry points, this one neither sets nor checks the view key, and a failed
    // download changes nothing.
    val giftInfo = GiftBean().apply {
        animation_name = avatarFrameId.extractZipName()
        animation_oss_url = avatarFrameId.buildGiftUrl()
        animation_type = "pag"
    }

    GiftUtil.downloadAnim(giftInfo) { result ->
        if(result) {
            try {
                if(isActivityDestroyed(context)) {
                    return@downloadAnim
                }
                // A missing ready file, path or parsable PAG file returns silently without hiding
                // the view.
                val file = GiftUtil.findReadyAnimFile(giftInfo) ?: return@downloadAnim
                val path = file.absolutePath ?: return@downloadAnim
                val pagFile = PAGFile.Load(path) ?: return@downloadAnim

                composition = pagFile
                setRepeatCount(-1)
                play()

            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}

/**
 * 根据 announceType 展示头像框
 * */
fun PAGImageView.showAnnounceAvatar(announceType: AnnounceType, avatarUrl: String, placeholder: Placeholder? = null, callback: (() -> Unit)? = null) {
    if(isActivityDestroyed(context)) {
        return
    }
    // If this announce level has no resource, nothing is shown or reset.
    val resource = announceType.getResource() ?: return

    // 需要能展示动态头像框，并且存在 PAG 资源
    if(AccountUtil.hasAvatarFrameAnim() && !resource.avatarFramePagUrl.isNullOrEmpty()) {
        // The key combines the level, the avatar and the PAG URL, so a new avatar or a changed
        // configured URL reloads.
        val tag = "announce:${announceType.level}:${avatarUrl}:${resource.avatarFramePagUrl}"
        if(hasSameTag(tag) && composition != null) {
            return
        } else {
            resetPagView(tag, placeholder)
            setBackgroundColor(ColorUtils.getColor(R.color.transparent))
            val pagUrl = resource.avatarFramePagUrl
            // The cache name defaults to a level-based id and is replaced by the URL's file name
            // without its extension, for example ".../frame_3.pag" gives "frame_3".
            var pagId = "icon_official_${announceType.level}"
            if(pagUrl.isNotEmpty()) {
                try {
                    val fileName = File(pagUrl).nameWithoutExtension
                    if(fileName.isNotEmpty()) {
                        pagId = fileName
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val giftInfo = GiftBean().apply {
                animation_name = pagId
                animation_oss_url = pagUrl
                animation_type = "pag"
            }
            // On completion, playPagAvatarImage loads the avatar whenever it is non-empty; there
            // is no show-avatar flag on this path.
            GiftUtil.downloadAnim(giftInfo) { success ->
                playPagAvatarImage(this, tag, callback, giftInfo, avatarUrl, placeholder, success)
            }
        }

    } else { // 只能播放图片头像框
        // Static fallback used when animation is not allowed or no PAG URL is configured; it is
        // keyed by the level and the image URL.
        val tag = "announceImg:${announceType.level}:${resource.avatarFrameUrl}"
        if(hasSameTag(tag) && background != null) {
            return
        }
        else {
            resetPagView(tag, placeholder)
            background = null
            if(!resource.avatarFrameUrl.isNullOrEmpty()) {
                GlideApp.with(context)
                    .load(resource.avatarFrameUrl)
                    .into(object : CustomTarget<Drawable>(){
                        override fun onResourceReady(res: Drawable, transition: Transition<in Drawable>?) {
                            if(isActivityDestroyed(context)) {
                                return
                            }
                            // The drawable is applied only if the view still holds this key, so a
                            // late load for a recycled view is dropped.
                            if(hasSameTag(tag)) {
                                background = res
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }
}

/**
 * Parses typeStr as an announce level and shows that level's available image as the view
 * background, hiding the view when no resource exists. A null or non-numeric typeStr leaves the
 * view untouched.
 */
fun loadAnnounceBackground(imageView: ImageView?, typeStr: String?) {
    if(imageView == null) return
    typeStr?.toIntOrNull()?.let { type ->
        val announceResource = AnnounceConfigManager.getResource(type)
        imageView.setVisibleOrGone(announceResource != null)
        // The URL (null when there is no resource) becomes the view tag, so an earlier, slower
        // load with a different URL is rejected in onResourceReady.
        imageView.setTag(R.id.tag_avatarFrameId, announceResource?.availableResUrl)
        announceResource?.let { resource ->
            resource.availableResUrl?.let { url ->
                GlideApp.with(imageView).load(url)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            if(imageView.getTag(R.id.tag_avatarFrameId) == url) {
                                imageView.background = resource
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }
}

/**
 * Key comparison used by every keyed show path and by both circle targets; a cleared tag never
 * equals a string key.
 */
internal fun PAGImageView.hasSameTag(tag: String): Boolean {
    return getTag(R.id.tag_avatarFrameId) == tag
}

/**
 * The same key means the view already holds or is loading this content, so nothing is stopped.
 * Otherwise playback is paused and the composition dropped, with errors from the view ignored. The
 * new key is stored last, so pending callbacks for the old key fail their check.
 */
private fun PAGImageView.resetPagView(tag: String, placeholder: Placeholder?) {
    if(hasSameTag(tag)) {
        return
    }
    runCatching {
        this.pause()
        this.composition = null
    }
    setTag(R.id.tag_avatarFrameId, tag)
}

/**
 * 播放头像框
 * */
private fun playPagAvatar(
    pagContainer: PAGImageView,
    tag: String,
    callback: (() -> Unit)?,
    giftInfo: GiftBean,
    avatarUrl: String,
    isShowAvatar: Boolean,
    placeholder: Placeholder?,
    success: Boolean
) {
    // Download callbacks can arrive after the view was rebound. A different key means the result
    // belongs to an older request, and it is discarded without touching the view or calling the
    // callback.
    if(!pagContainer.hasSameTag(tag)) {
        return
    }
    // The callback runs only on the failure branches here, after the view is hidden; a successful
    // play never invokes it.
    if(!success) { // 下载不成功，不显示
        pagContainer.gone()
        callback?.invoke()
        return
    }

    try {
        if(isActivityDestroyed(pagContainer.context)) {
            return
        }
        val file = GiftUtil.findReadyAnimFile(giftInfo)
        val path = file?.absolutePath ?: run {
            pagContainer.gone()
            callback?.invoke()
            return
        }
        val pagFile = PAGFile.Load(path) ?: run {
            pagContainer.gone()
            callback?.invoke()
            return
        }

        // The avatar loads asynchronously into the already-built pagFile. The composition is set
        // just below without waiting for the avatar.
        if(avatarUrl.isNotEmpty() && isShowAvatar) { // 要加载头像
            GlideApp.with(pagContainer.context)
                .loadBitmapWidth160(avatarUrl)
                .circleCrop()
                .into(PagCircleTarget(pagContainer, tag, pagFile))
        }

        if(!pagContainer.hasSameTag(tag)) { // 已改变
            return
        }

        pagContainer.composition = pagFile
        pagContainer.setRepeatCount(-1)
        pagContainer.play()

    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

/**
 * 播放头像框
 * */
private fun playPagAvatarImage(
    pagContainer: PAGImageView,
    tag: String,
    callback: (() -> Unit)?,
    giftInfo: GiftBean,
    avatarUrl: String,
    placeholder: Placeholder?,
    success: Boolean
) {
    // Same flow as playPagAvatar, except that the avatar is loaded whenever avatarUrl is non-empty
    // and PagCircleLoadTarget receives it.
    if(!pagContainer.hasSameTag(tag)) {
        return
    }
    if(!success) { // 下载不成功，不显示
        pagContainer.gone()
        callback?.invoke()
        return
    }

    try {
        if(isActivityDestroyed(pagContainer.context)) {
            return
        }
        val file = GiftUtil.findReadyAnimFile(giftInfo)
        val path = file?.absolutePath ?: run {
            pagContainer.gone()
            callback?.invoke()
            return
        }
        val pagFile = PAGFile.Load(path) ?: run {
            pagContainer.gone()
            callback?.invoke()
            return
        }

        if(avatarUrl.isNotEmpty()) { // 要加载头像
            GlideApp.with(pagContainer.context)
                .loadBitmapWidth160(avatarUrl)
                .circleCrop()
                .into(PagCircleLoadTarget(pagContainer, tag, pagFile))
        }

        if(!pagContainer.hasSameTag(tag)) { // 已改变
            return
        }

        pagContainer.composition = pagFile
        pagContainer.setRepeatCount(-1)
        pagContainer.play()

    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

/**
 * Loads the frame image from the id's built URL as a bitmap background; an empty id yields an
 * empty URL and no request. A null tag skips the key check, so the bitmap is applied whenever it
 * arrives.
 */
fun PAGImageView.showAvatarBackground(avatarFrameId: String, tag: String?) {
    if(isActivityDestroyed(context)) {
        return
    }

    val giftUrl = avatarFrameId.buildGiftUrl()
    if(giftUrl.isNotEmpty()) {
        GlideApp.with(context)
            .loadBitmap(giftUrl)
            .into(object : CustomTarget<Bitmap>(){
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if(isActivityDestroyed(context)) {
                        return
                    }
                    if(tag == null || hasSameTag(tag)) {
                        background = BitmapDrawable(context.resources, resource)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }
}

/**
 * After clearing, the next show call reloads even the same frame, and pending keyed callbacks fail
 * hasSameTag and drop their results.
 */
fun PAGImageView.clearAvatarFrameTag() {
    setTag(R.id.tag_avatarFrameId, null)
}

/**
 * A null or empty id maps to "" rather than a bare base URL, and showAvatarBackground uses that to
 * skip loading.
 */
fun String?.buildGiftUrl(): String {
    if(this.isNullOrEmpty()) {
        return ""
    }
    return "https://static.cdn.example/gifts/zip/$this"
}

/**
 * Same null-or-empty rule as buildGiftUrl, with a different base path.
 */
fun String?.buildAnnounceTagUrl(): String {
    if(this.isNullOrEmpty()) {
        return ""
    }
    return "https://static.cdn.example/announce/tags/$this"
}

// 形如 "name.zip" 时返回 name，否则返回空串
fun String?.extractZipName(): String {
    if(this.isNullOrEmpty()) {
        return ""
    }
    // Splitting on every dot means "a.b.zip" gives three parts and an empty result, as does
    // "frame.pag".
    val parts = this.split(".")
    if(parts.size == 2 && parts[1] == "zip") {
        return parts[0]
    }
    return ""
}

/**
 * For example "12" gives AnnounceType(12); null or non-numeric text gives null.
 */
fun String?.toAnnounceType(): AnnounceType? {
    return this?.toIntOrNull()?.let { AnnounceType(it) }
}

fun Int?.toAnnounceType(): AnnounceType? {
    return this?.let { AnnounceType(it) }
}

/**
 * 加载图片为 Bitmap，url 为空、context 不可用或加载失败时返回默认图
 * */
suspend fun loadBitmapOrDefault(context: Context?, url: String?): Bitmap {
    // Returns the default without suspending when there is no URL.
    if(url.isNullOrEmpty()) {
        return ImageUtils.getBitmap(R.mipmap.announce_cp_tag)
    }
    return suspendCancellableCoroutine { continuation ->
        if(context.validContext() == null) {
            // An unusable context resumes at once with the default, so no Glide request is made.
            continuation.resume(ImageUtils.getBitmap(R.mipmap.announce_cp_tag))
        } else {
            val target = object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Checked so that a result arriving after cancellation is not delivered.
                    if(continuation.isActive) {
                        continuation.resume(resource)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // A failed load resumes with the default bitmap rather than an exception.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if(continuation.isActive) {
                        continuation.resume(ImageUtils.getBitmap(R.mipmap.announce_cp_tag))
                    }
                }
            }
            // 协程取消时释放 Glide 请求
            continuation.invokeOnCancellation {
                // Clears the request so Glide stops loading into a target nobody awaits; this is
                // skipped when the context is no longer usable.
                if(context.validContext() != null) {
                    runCatching {
                        GlideApp.with(context!!).clear(target)
                    }
                }
            }
            // Registered after the cancellation handler, so a cancel at any point after the
            // request starts clears it.
            GlideApp.with(context!!).asBitmap().load(url).into(target)
        }
    }
}

/**
 * Returns Template for every attachment, independent of its contents.
 */
fun FamilyGoldenTigerNitifyCPActionAttachment.cpActionGoldenType(): GoldenType {
    return GoldenType.Template
}

/**
 * Likewise returns Template for every notify message.
 */
fun FamilyHitGoldenTigerNotifyMsgAttach.hitNotifyGoldenType(): GoldenType {
    return GoldenType.Template
}

// 信息为空、隐藏 cp 标识、无用户 id 或两个头像都为空时返回 true
fun CpOnlyInfo?.shouldHideCpLogo(): Boolean {
    if(this == null || hideCpLogo) {
        return true
    }
    if(user_id.isNullOrEmpty()) {
        return true
    }
    // The logo is shown when at least one of the two avatars is present.
    return avatar_url.isNullOrEmpty() && cp_avatar_url.isNullOrEmpty()
}

fun String?.toJQSDKType(): JQSDKType? {
    // Matches on the string form of each enum value, for example "3" finds the entry whose value
    // prints as 3; null or unknown text gives null.
    return JQSDKType.values().firstOrNull { it.value.toString() == this }
}
