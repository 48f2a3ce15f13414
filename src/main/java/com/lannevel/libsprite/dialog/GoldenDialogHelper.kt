/*
 * Builds and shows the sprite-event dialogs, each of which takes its images, texts and button
 * colours from GoldenTheme.getDefault() and its sprite name from the cached template found by
 * SpriteCacheUtil. Each show* method configures a GoldenDialog, HitGoldenResultDialog or
 * AboutOpenLuckyDialogTemplate through chained setters and calls showPopupWindow as the last step.
 * The dialogs set up with setTimerSeconds(3) or setCountdownSeconds(3) carry a 3-second timer; the
 * others stay open until the user acts. Confirm listeners that wrap a caller callback dismiss the
 * dialog first and then invoke the callback.
 */
package com.lannevel.libsprite.dialog

import android.content.Context
import com.lannevel.base.ext.validContext
import com.lannevel.base.ext.takeIfNotBlank
import com.lannevel.libsprite.R
import com.lannevel.libsprite.bean.AboutSpriteRewardInfo
import com.lannevel.libsprite.config.container.ConfigManager.ContainerType
import com.lannevel.libsprite.provider.GoldenTheme
import app.sprite.SpriteCacheUtil

/**
 * Every show* except showRedPacketRainDialog returns without showing anything when
 * validContext gives null.
 */
object GoldenDialogHelper {
    /**
     * Gives an empty string, never null, when findTemplate gives null or the template has no name,
     * so callers can pass the result straight into title formatters.
     */
    fun getSpriteName(spriteId: String?): String {
        return SpriteCacheUtil.findTemplate(spriteId)?.name.orEmpty()
    }

    /** Elves are the sprites; their key is the sprite id. */
    fun getElvesName(elvesKey: String?) = getSpriteName(elvesKey)

    /**
     * Same lookup as getSpriteName but reads actionName, also falling back to an empty string.
     */
    fun getSpriteActionName(spriteId: String?): String {
        return SpriteCacheUtil.findTemplate(spriteId)?.actionName.orEmpty()
    }

    /**
     * The confirm button has no listener here, so the result is purely informational and closes by
     * user action or the 3-second timer.
     */
    fun showRunDialog(
        context: Context?,
        coin: String?,
        spriteId: String?
    ) {
        val liveContext = context.validContext() ?: return
        val provider = GoldenTheme.getDefault().dialogResourceProvider
        GoldenDialog(liveContext)
            .setTitleIcon(provider.goldenRunTopImage)
            .setTitle(provider.goldenRunText(getSpriteName(spriteId)))
            .setContent(provider.goldenRunCoinText(coin))
            .setConfirm(
                provider.defaultOkText,
                textColor = provider.defaultOkButtonTextColor,
                background = provider.defaultOkButtonBg
            )
            .setContainerType(ContainerType.DialogSpriteRun)
            .setPlacement(spriteId)
            .setTimerSeconds(3)
            .showPopupWindow()
    }

    /**
     * Returns the shown dialog so the caller can keep or dismiss it, or null when there is no
     * usable context. The confirm button keeps GoldenDialog's own text and colours because only a
     * listener is passed, and the Chinese "cancel" label has no listener. The apply block shows
     * the dialog while still returning it.
     */
    fun showCpHintDialog(
        context: Context?,
        spriteId: String?,
        onClickOk: () -> Unit
    ): GoldenDialog? {
        val liveContext = context.validContext() ?: return null
        val provider = GoldenTheme.getDefault().dialogResourceProvider
        return GoldenDialog(liveContext)
            .setTitleIcon(provider.cpHitGoldenTopImage)
            .setTitle(provider.cpHitGoldenText(getSpriteName(spriteId)))
            .setCancel("取消")
            .setConfirm(listener = { dialog ->
                dialog.dismiss()
                onClickOk.invoke()
            })
            .setContainerType(ContainerType.DialogSpriteCPHint)
            .setPlacement(spriteId)
            .apply { showPopupWindow() }
    }

    /**
     * The api value is shown as the content text unchanged, while the title combines the level
     * with the sprite name.
     */
    fun showHitLevelSuccessDialog(
        context: Context?,
        level: Int,
        coinCount: Int,
        api: String?,
        spriteId: String?
    ) {
        val liveContext = context.validContext() ?: return
        val provider = GoldenTheme.getDefault().dialogResourceProvider
        val spriteName = getSpriteName(spriteId)
        GoldenDialog(liveContext)
            .setCoinCount(coinCount)
            .setTitleIcon(provider.hitLevelSuccessTopImage)
            .setTitle(provider.hitLevelSuccessText(level, spriteName))
            .setContent(api)
            .setConfirm(
                provider.defaultOkText,
                textColor = provider.defaultOkButtonTextColor,
                background = provider.defaultOkButtonBg
            )
            .setContainerType(ContainerType.DialogHitLevelSuccess)
            .setPlacement(spriteId)
            .setTimerSeconds(3)
            .showPopupWindow()
    }

    /**
     * The content text is built by the provider from coinCount and api together, and onDismiss is
     * passed to GoldenDialog's own dismiss hook.
     */
    fun showHitLevelFailDialog(
        context: Context?,
        coinCount: Int,
        api: String?,
        spriteId: String?,
        onDismiss: () -> Unit
    ) {
        val liveContext = context.validContext() ?: return
        val provider = GoldenTheme.getDefault().dialogResourceProvider
        GoldenDialog(liveContext)
            .setTitleIcon(provider.hitLevelFailTopImage)
            .setTitle(provider.hitLevelFailText(getSpriteName(spriteId)))
            .setContent(provider.hitLevelFailCoinText(coinCount, api))
            .setConfirm(
                provider.defaultOkText,
                textColor = provider.defaultOkButtonTextColor,
                background = provider.defaultOkButtonBg
            )
            .setContainerType(ContainerType.DialogHitLevelFail)
            .setOnDismissListener { onDismiss.invoke() }
            .setPlacement(spriteId)
            .setTimerSeconds(3)
            .showPopupWindow()
    }

    /**
     * Uses the fail theme of the result group, and an empty title is used when getFailTitle yields
     * null.
     */
    fun showHitGoldenFailDialog(
        context: Context?,
        sprite: Int,
        api: String?,
        onDismiss: () -> Unit
    ) {
        val liveContext = context.validContext() ?: return
        val resultTheme = GoldenTheme.getDefault().hitGoldenResultThemeGroup.fail
        HitGoldenResultDialog(liveContext, resultTheme)
            .setTitle(resultTheme.getFailTitle(sprite).orEmpty())
            .setSpriteId(api)
            .setCountdownSeconds(3)
            .setOnDismissListener(onDismiss)
            .showPopupWindow()
    }

    /**
     * Uses the success theme, whose title is derived from the sprite value and actionName, and
     * falls back to an empty title when the theme yields null.
     */
    fun showHitGoldenSuccessDialog(
        context: Context?,
        sprite: Int,
        actionName: String?,
        spriteId: String?,
        onDismiss: () -> Unit
    ) {
        val liveContext = context.validContext() ?: return
        val resultTheme = GoldenTheme.getDefault().hitGoldenResultThemeGroup.success
        HitGoldenResultDialog(liveContext, resultTheme)
            .setTitle(resultTheme.getSuccessTitle(sprite, actionName).orEmpty())
            .setSpriteId(spriteId)
            .setCountdownSeconds(3)
            .setOnDismissListener(onDismiss)
            .showPopupWindow()
    }

    /**
     * Takes a non-null Context and returns the shown dialog, with no context check before building
     * it.
     */
    fun showRedPacketRainDialog(
        context: Context,
        success: Boolean,
        placementId: String?
    ): GoldenDialog {
        val provider = GoldenTheme.getDefault().dialogResourceProvider
        val spriteName = getSpriteName(placementId)
        // The success flag picks three things together: the title, the top image and the container
        // type. For example, success = false gives noRedPacketRainText, noRedPacketRainTopImage
        // and DialogSpriteRedPacketRainNot.
        val title = if (success) {
            provider.redPacketRainText(spriteName)
        } else {
            provider.noRedPacketRainText(spriteName)
        }
        val topImage = if (success) provider.redPacketRainTopImage else provider.noRedPacketRainTopImage
        val containerType = if (success) ContainerType.DialogSpriteRedPacketRain else ContainerType.DialogSpriteRedPacketRainNot

        return GoldenDialog(context)
            .setTitleIcon(topImage)
            .setTitle(title)
            .setConfirm(
                provider.defaultOkText,
                textColor = provider.defaultOkButtonTextColor,
                background = provider.defaultOkButtonBg
            )
            .setContainerType(containerType)
            .setPlacement(placementId)
            .setTimerSeconds(3)
            .also { it.showPopupWindow() }
    }

    /**
     * No title icon is set. The callback runs only from the confirm button, after the dialog is
     * dismissed.
     */
    fun showPutInBagDialog(
        context: Context?,
        title: String?,
        spriteId: String?,
        okListener: () -> Unit
    ) {
        val liveContext = context.validContext() ?: return
        val provider = GoldenTheme.getDefault().dialogResourceProvider
        // A caller title wins unless takeIfNotBlank gives null. For example, a title of "  " falls
        // back to the provider's putInBagHint built from the sprite name.
        val titleText = title.takeIfNotBlank() ?: provider.putInBagHint(getSpriteName(spriteId))
        GoldenDialog(liveContext)
            .setTitle(titleText)
            .setConfirm(
                provider.defaultOkText,
                textColor = provider.defaultOkButtonTextColor,
                background = provider.defaultOkButtonBg,
                listener = { dialog ->
                    dialog.dismiss()
                    okListener.invoke()
                }
            )
            .setContainerType(ContainerType.DialogSpriteOnlyTitle)
            .setPlacement(spriteId)
            .showPopupWindow()
    }

    /**
     * okText defaults to the Chinese "got it" label. Because it precedes the required spriteId,
     * callers that want the default must pass spriteId by name. A null title becomes an empty
     * string.
     */
    fun showOnlyTitleDialog(
        context: Context?,
        title: String?,
        okText: String = "知道了",
        spriteId: String?,
        onClick: (() -> Unit)? = null
    ) {
        val liveContext = context.validContext() ?: return
        val provider = GoldenTheme.getDefault().dialogResourceProvider
        GoldenDialog(liveContext)
            .setTitle(title ?: "")
            .setConfirm(
                okText,
                textColor = provider.defaultOkButtonTextColor,
                background = provider.defaultOkButtonBg,
                listener = { dialog ->
                    dialog.dismiss()
                    onClick?.invoke()
                }
            )
            .setContainerType(ContainerType.DialogSpriteOnlyTitle)
            .setPlacement(spriteId)
            .showPopupWindow()
    }

    /**
     * The confirm button uses the cancel-specific text colour and background, and it dismisses
     * before running okListener. The Chinese cancel button only gets a label.
     */
    fun showCancelDialog(
        context: Context?,
        spriteId: String?,
        okListener: () -> Unit
    ) {
        val liveContext = context.validContext() ?: return
        val provider = GoldenTheme.getDefault().dialogResourceProvider
        val spriteName = getSpriteName(spriteId)
        GoldenDialog(liveContext)
            .setTitleIcon(provider.cancelHitGoldenTopImage)
            .setTitle(provider.cancelHitGoldenText(spriteName))
            .setCancel("取消")
            .setConfirm(
                provider.defaultOkText,
                textColor = provider.okButtonTextColorForCancel,
                background = provider.okButtonBgResForCancel,
                listener = { dialog ->
                    dialog.dismiss()
                    okListener.invoke()
                }
            )
            .setContainerType(ContainerType.DialogSpriteCancel)
            .setPlacement(spriteId)
            .showPopupWindow()
    }

    /**
     * No timer is set, so the dialog stays open until the user closes it.
     */
    fun showLateFinishDialog(context: Context?, spriteId: String?) {
        val liveContext = context.validContext() ?: return
        val provider = GoldenTheme.getDefault().dialogResourceProvider
        val spriteName = getSpriteName(spriteId)
        GoldenDialog(liveContext)
            .setTitleIcon(provider.goldenHitLateTopImage)
            .setTitle(provider.goldenHitLateText(spriteName))
            .setConfirm(
                provider.defaultOkText,
                textColor = provider.defaultOkButtonTextColor,
                background = provider.defaultOkButtonBg
            )
            .setContainerType(ContainerType.DialogSpriteLateActivityFinish)
            .setPlacement(spriteId)
            .showPopupWindow()
    }

    /**
     * Three guards must pass before anything is shown: a usable context, a spriteId that
     * takeIfNotBlank keeps, and a cached template. The title reads template.name directly through
     * a formatted string resource instead of using getSpriteName.
     */
    fun showRewardDialog(context: Context?, awardUrl: String?, awardTitle: String?, spriteId: String?) {
        val liveContext = context.validContext() ?: return
        spriteId.takeIfNotBlank() ?: return
        val template = SpriteCacheUtil.findTemplate(spriteId) ?: return
        AboutOpenLuckyDialogTemplate(
            liveContext,
            AboutSpriteRewardInfo().also {
                it.contentOne = awardUrl
                it.contentTwo = awardTitle
                it.spriteId = spriteId
                it.title = liveContext.getString(R.string.about_sprite_reward_title, template.name)
            }
        ).showPopupWindow()
    }
}
