/*
 * Top-anchored, non-touchable popup that announces one gift event from a GiftSwitchAttachment by
 * showing styled text and a one-shot SVGA animation. onGiftShow sets the sender avatar, picks a
 * branch by customAttachmentAction, builds the span text, and shows the popup. Each branch then
 * loads one bitmap through Glide, wraps the load in an ApiCall and delivers it on the main thread.
 * The bitmap is then injected into an SVGA scene. When the animation finishes, the SVGA callback
 * dismisses the popup, so setAttachment must come before onGiftShow.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.glide.GlideApp
import analytics.EventReporter
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.custom.GiftSwitchAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGiftSwitchBinding
import com.lannevel.porostwo.business.gift.GiftAnimAbstract
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.utils.truncate as ellipsize
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.bumptech.glide.request.target.CustomTarget as DrawableTarget
import com.bumptech.glide.request.transition.Transition as Transition2
import functions.MessageConsumer
import schedulers.SchedulerProvider
import reactive.ApiCall
import reactive.ApiEmitter
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class GiftSwitchAnimDialog(context: Context) : GiftAnimAbstract(context) {

	private lateinit var binding: DialogGiftSwitchBinding
	/**
	 * Read by every content and animation step. Several of them use !! on it, so it must be set
	 * before onGiftShow runs.
	 */
	private var attachment: GiftSwitchAttachment? = null

	fun setAttachment(attachment: GiftSwitchAttachment?) {
		this.attachment = attachment
	}

	init {
		setOutSideTouchable(true)
		setTouchable(false)
		setPopupGravity(Gravity.TOP)
		setBackgroundColor(Color.TRANSPARENT)
		setBackPressEnable(false)
		hideKeyboardOnDismiss(false)
		setContentView(R.layout.dialog_gift_switch)
	}

	override fun getGiftCoin() = 100

	/**
	 * Slides in from the right and out to the left, both timed by the system long-animation
	 * duration.
	 */
	override fun onCreateDismissAnimation() = AnimationHelper.asAnimation().withTranslation(TranslationConfig().to(Direction.LEFT).interpolator(FastOutSlowInInterpolator()).duration(Resources.getSystem().getInteger(android.R.integer.config_longAnimTime).toLong())).toDismiss()
	override fun onCreateShowAnimation() = AnimationHelper.asAnimation().withTranslation(TranslationConfig().from(Direction.RIGHT).interpolator(FastOutSlowInInterpolator()).duration(Resources.getSystem().getInteger(android.R.integer.config_longAnimTime).toLong())).toShow()

	override fun onShowing() {
		super.onShowing()
		// Sent on each show, with related_id left null when no attachment is set.
		val params = hashMapOf<String, String?>()
		params["related_id"] = attachment?.related_id
		params["type"] = "gift"
		EventReporter.report("b_marquee_light_exposure", params)
	}

	override fun onViewCreated(contentView: View) {
		super.onViewCreated(contentView)
		binding = DialogGiftSwitchBinding.bind(contentView)
		// This dismisses the popup when the single loop ends, which is what closes it in both
		// branches.
		binding.svgaAnim.callback = object : SimpleSVGACallback(binding.svgaAnim) {
			override fun onFinished() {
				super.onFinished()
				dismiss()
			}
		}
	}

	override fun onGiftShow() {

		binding.ivLeftHead.loadAdaptivePlaceholder(attachment?.user_avatar_url, isBitmap = true)

		// Any other action value runs neither branch, so the popup still opens with only the
		// avatar set and no animation.
		when (attachment?.customAttachmentAction) {
			"send_gift_switch_anim" -> {
				showGiftContent()
			}
			"golden_tiger_special_draw" -> {
				showGoldenTigerResult()
			}
		}
		showPopupWindow()
	}

	private fun showGiftContent() {
		val builder = buildGiftMessage(attachment!!)
		binding.tvContent.text = builder
		// The marquee starts one second after the text is set.
		binding.tvContent.postDelayed({ startTextMarquee(binding) }, 1000)

		// 加载礼物图标 Bitmap
		loadBitmapsThen(attachment?.gift_icon_url) { resource -> playGiftSwitchAnim(this, resource) }
	}

	/**
	 * SpanUtils styles the text appended just before each setter, so only the two nicknames take
	 * #FFEA80. The family-name bracket is omitted entirely when that name is empty, and the CP
	 * phrase is added only when from_cp_blind_box is true.
	 */
	private fun buildGiftMessage(attachment: GiftSwitchAttachment): SpannableStringBuilder {
		val spanUtils = SpanUtils.with(null).apply {
			val male_family_name = if (attachment.male_family_name.isEmpty()) "" else "[${attachment.male_family_name}]"
			append(male_family_name)
			append(attachment.user_nick_name)
			setForegroundColor(Color.parseColor("#FFEA80"))
			if (attachment.from_cp_blind_box) {
				append("通过CP陪伴礼物")
			}
			append("送给")
			append(attachment.target_user_nick_name)
			setForegroundColor(Color.parseColor("#FFEA80"))
			append(attachment.gift_name)
		}
		return spanUtils.create()
	}

	private fun showGoldenTigerResult() {
		val spanUtils = SpanUtils.with(null).apply {
			append("恭喜")
			setForegroundColor(Color.WHITE)

			// The nickname is shortened by truncate with argument 4 before being bracketed.
			append("[${attachment?.user_nick_name?.ellipsize(4)}]")
			setForegroundColor(Color.parseColor("#FFEA80"))

			append("获得精灵商店")
			setForegroundColor(Color.WHITE)

			append("特等奖${attachment?.giftCoins}礼物币")
			setForegroundColor(Color.parseColor("#FFEA80"))
		}

		binding.tvContent.text = spanUtils.create()


		// 加载头像 Bitmap
		loadBitmapsThen(attachment?.user_avatar_url) { resource -> playStoreDrawAnim(this, resource) }
	}

	/**
	 * A single source goes through merge, so the callback normally fires once with a one-entry map
	 * keyed by the requested url.
	 */
	private fun loadBitmapsThen(url: String?, callback: (Map<String?, Bitmap>) -> Unit) {
		val list = mutableListOf<ApiCall<Map<String?, Bitmap>>>().apply {
			add(createBitmapsObservable(url))
		}
		val data = mutableMapOf<String?, Bitmap>()
		ApiCall.merge(list)
			.observeOn(SchedulerProvider.mainThread())
			.subscribe(BitmapMapConsumer(data, callback))
	}

	/**
	 * This accumulates every emission into the shared map and passes the whole map on each time,
	 * so later results add to earlier ones.
	 */
	private class BitmapMapConsumer(val data: MutableMap<String?, Bitmap>, val callback: (Map<String?, Bitmap>) -> Unit) : MessageConsumer<Map<String?, Bitmap>> {
		override fun accept(it: Map<String?, Bitmap>) {
			data.putAll(it)
			callback.invoke(data)
		}
	}

	private fun createBitmapsObservable(url: String?): ApiCall<Map<String?, Bitmap>> = ApiCall.create { loadAvatarBitmap(this, url, it) }

	companion object {

		/**
		 * Results are keyed by the requested url, and the apply methods look them up by that same
		 * attachment url.
		 */
		private class AvatarBitmapTarget(val emitter: ApiEmitter<Map<String?, Bitmap>>, val url: String?) : DrawableTarget<Bitmap>() {
			override fun onResourceReady(resource: Bitmap, glideAnimation: Transition2<in Bitmap>?) {
				emitter.onNext(mapOf(url to resource))
			}

			override fun onLoadFailed(errorDrawable: Drawable?) {
				// An empty bitmap still lets the animation run to its end and dismiss the popup.
				emitter.onNext(mapOf(url to Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
			}

			override fun onLoadCleared(placeholder: Drawable?) {
			}
		}

		private fun loadAvatarBitmap(dialog: GiftSwitchAnimDialog, url: String?, emitter: ApiEmitter<Map<String?, Bitmap>>) {
			GlideApp
				.withActivity(dialog.context)
				.asBitmap()
				.load(url)
				.into(AvatarBitmapTarget(emitter, url))
		}

		private fun playStoreDrawAnim(dialog: GiftSwitchAnimDialog, resource: Map<String?, Bitmap>) {
			BsSvgaAninDialog.loadSvga(dialog.binding.svgaAnim, "sprite_store_draw_v1") { svgaView, videoEntity ->
				applyAvatarSvga(resource, dialog, svgaView, videoEntity)
			}
		}

		private fun applyAvatarSvga(resource: Map<String?, Bitmap>, dialog: GiftSwitchAnimDialog, svgaView: SVGAImageView, videoEntity: SVGAVideoEntity) {
			val dynamicItem = SVGADynamicEntity()
			// The lookup uses the same user_avatar_url that was requested. The failure path still
			// stores an entry under it.
			dynamicItem.setDynamicImage(resource[dialog.attachment?.user_avatar_url]!!, "touxiang")
			val drawable = SVGADrawable(videoEntity, dynamicItem)
			svgaView.setImageDrawable(drawable)
			svgaView.setLoops(1)
			svgaView.startAnimation()
		}


		// 普通礼物动效
		private fun playGiftSwitchAnim(dialog: GiftSwitchAnimDialog, resource: Map<String?, Bitmap>){
			BsSvgaAninDialog.loadSvga(dialog.binding.svgaAnim, "gift_switch") { svgaView, videoItem ->
				applyGiftSvga(resource, dialog, svgaView, videoItem)
			}
		}

		private fun applyGiftSvga(resource: Map<String?, Bitmap>, dialog: GiftSwitchAnimDialog, svgaView: SVGAImageView, videoItem: SVGAVideoEntity) {
			val dynamicItem = SVGADynamicEntity()
			// The gift icon fills the layer key given here, and the count text is drawn into a
			// second layer below.
			dynamicItem.setDynamicImage(resource[dialog.attachment?.gift_icon_url]!!, "img_744")

			var textPaint = TextPaint().apply {
				color = Color.parseColor("#FFE14D")
				// Longer counts get smaller text so they fit. For example, "1314" has length 4 and
				// gets 10sp, "520" gets 12sp, and "99" gets 18sp.
				textSize = when {
					dialog.attachment!!.gift_num.length >= 4 -> SizeUtils.sp2px(10F)
					dialog.attachment!!.gift_num.length >= 3 -> SizeUtils.sp2px(12F)
					else -> SizeUtils.sp2px(18F)
				}.toFloat()
				isFakeBoldText = true
			}
			// The count is prefixed with x, so gift_num "99" renders as "x99".
			val text = "x${dialog.attachment!!.gift_num}"
			var textLayout = StaticLayout(text, 0, text.length, textPaint, 0, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
			// 数字
			dynamicItem.setDynamicText(textLayout, "img_748")

			val drawable = SVGADrawable(videoItem, dynamicItem)
			svgaView.setImageDrawable(drawable)
			svgaView.setLoops(1) // 设置循环次数
			svgaView.startAnimation()
		}

		private fun startTextMarquee(binding: DialogGiftSwitchBinding) {
			binding.tvContent.enableMarquee()

		}
	}
}
