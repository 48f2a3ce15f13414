/*
 * Builds and shows themed popup dialogs for the sprite, golden-egg, level-egg and red-packet
 * flows. Most methods first turn the incoming context into an activity with validContext and stop
 * if that yields null. They then read the current theme's resources from GoldenTheme and build a
 * GoldenDialog through chained setters for image, content text, coin text, OK and cancel buttons,
 * style, container type and sprite id, ending with showPopupWindow. Sprite names in the texts come
 * from the cached template in SpriteCacheUtil. The object holds no fields of its own, so every
 * call reads the theme afresh.
 */
package com.lannevel.libsprite.dialog

import android.content.Context
import com.lannevel.base.ext.validContext
import com.lannevel.base.ext.takeIfNotEmpty
import com.lannevel.libsprite.R
import com.lannevel.libsprite.bean.AboutSpriteRewardInfo
import com.lannevel.libsprite.config.SpriteCacheUtil
import com.lannevel.libsprite.config.container.ConfigManager
import com.lannevel.libsprite.config.container.ConfigManager.ContainerType.DialogHitLevelFail
import com.lannevel.libsprite.config.container.ConfigManager.ContainerType.DialogHitLevelSuccess
import com.lannevel.libsprite.config.container.ConfigManager.ContainerType.DialogSpriteCPHint
import com.lannevel.libsprite.config.container.ConfigManager.ContainerType.DialogSpriteCancel
import com.lannevel.libsprite.config.container.ConfigManager.ContainerType.DialogSpriteLateActivityFinish
import com.lannevel.libsprite.config.container.ConfigManager.ContainerType.DialogSpriteOnlyTitle
import com.lannevel.libsprite.config.container.ConfigManager.ContainerType.DialogSpriteRedPacketRain
import com.lannevel.libsprite.config.container.ConfigManager.ContainerType.DialogSpriteRedPacketRainNot
import com.lannevel.libsprite.config.container.ConfigManager.ContainerType.DialogSpriteRun
import com.lannevel.libsprite.provider.GoldenTheme

object GoldenDialogManager {

    /**
     * 放入背包提示弹窗
     * @param context 上下文
     * @param msg 提示内容
     * @param okListener 确定按钮点击回调
     */
    fun showGoldenPutInBagDialog(
        context: Context?,
        msg: String?,
        spriteId: String?,
        okListener: () -> Unit
    ) {
        // When validContext yields null, the method returns before reading the theme, so no popup
        // appears and okListener is never called.
        val activity = context.validContext() ?: return
        
        val group = GoldenTheme.getTheme()
        val res = group.dialogResourceProvider

        // A caller-supplied message takes priority. When takeIfNotEmpty yields null, the text
        // falls back to putInBagHint with the sprite name, which is an empty string if no template
        // is cached for spriteId.
        val content = msg.takeIfNotEmpty() ?: res.putInBagHint(getSpriteName(spriteId))
        GoldenDialog(activity).setContent(content)
            .setContainerType(DialogSpriteOnlyTitle)
            .setSpriteId(spriteId)
            .setOkButton(
                res.defaultOkText,
                {
                    // The OK lambda receives the dialog and closes it before running okListener,
                    // so the caller's callback fires only from the OK button.
                    it.dismiss()
                    okListener()
                },
                res.defaultOkButtonBg,
                res.defaultOkButtonTextColor
            )
            .showPopupWindow()
        
    }

    /**
     * 获取小挂件的动作名称
     */
    fun getActionName(spriteId: String?): String {
        val config = SpriteCacheUtil.findTemplate(spriteId)
        // Gives "" when there is no cached template for spriteId or when its actionName is null,
        // so callers never receive null.
        return config?.actionName ?: ""
    }
    
    /**
     * 获取小挂件名称
     */
    fun getSpriteName(spriteId: String?): String {
        val config = SpriteCacheUtil.findTemplate(spriteId)
        // Gives "" when the template or its name is missing. Every text builder below then renders
        // with an empty name instead of failing.
        return config?.name ?: ""
    }

    /**
     * 展示关于挂件奖励弹窗
     * @param context 上下文
     * @param contentOne 内容1
     * @param contentTwo 内容2
     */
    fun showAboutSpriteRewardDialog(
        context: Context?, contentOne: String?, contentTwo: String?, spriteId: String?
    ) {
        val activity = context.validContext() ?: return
        
        // Unlike the other dialogs, this one needs both a non-empty sprite id and a cached
        // template. If either is absent, it returns silently without showing anything.
        if (spriteId.takeIfNotEmpty() == null) return
        val config = SpriteCacheUtil.findTemplate(spriteId) ?: return
        val aboutSpriteRewardInfo = AboutSpriteRewardInfo()
        aboutSpriteRewardInfo.contentOne = contentOne
        aboutSpriteRewardInfo.contentTwo = contentTwo
        aboutSpriteRewardInfo.spriteId = spriteId
        // The title comes from a string resource formatted with the template's name, so it can
        // only be built once the template lookup above has succeeded.
        aboutSpriteRewardInfo.title = activity.getString(R.string.about_sprite_reward_title, config.name)
        AboutOpenLuckyDialogTemplate(activity, aboutSpriteRewardInfo).showPopupWindow()
    }

    /**
     * 展示cp提示弹窗
     * @param context 上下文
     * @param onClickOk 点击确定之后回调
     */
    fun showCpHintDialog(
        context: Context?,
        spriteId: String?,
        onClickOk:() -> Unit
    ): GoldenDialog? {
        // Returns null for an unusable context, so callers must null-check the result before
        // dismissing or otherwise using the dialog.
        val activity = context.validContext() ?: return null
        
        val group = GoldenTheme.getTheme()
        val res = group.dialogResourceProvider

        // The cancel label is the literal "取消" rather than a theme resource. The OK button passes
        // only onClickOk, leaving its text, background and colour to setOkButton's defaults,
        // whereas the other dialogs pass res.defaultOkText explicitly.
        val dialog = GoldenDialog(activity)
            .setTopImage(res.cpHitGoldenTopImage)
            .setContent(res.cpHitGoldenText(getSpriteName(spriteId)))
            .withCancelButton("取消")
            .setContainerType(DialogSpriteCPHint)
            .setSpriteId(spriteId)
            .setOkButton(
                onClickOk = {
                    it.dismiss()
                    onClickOk()
                },
            )
        // The dialog is shown before it is returned, so the caller's handle refers to a popup that
        // is already on screen.
        dialog.showPopupWindow()
        return dialog
    }

    /**
     * 点击取消时候的弹窗提示
     * @param context 上下文
     * @param okListener 点击确定之后回调
     */
    fun showGoldenCancelDialog(
        context: Context?,
        spriteId: String?,
        okListener:() -> Unit
    ) {
        val activity = context.validContext() ?: return
        
        val group = GoldenTheme.getTheme()
        val res = group.dialogResourceProvider

        // This cancel-confirmation dialog styles its OK button with okButtonBgResForCancel and
        // okButtonTextColorForCancel instead of the default OK background and text colour.
        GoldenDialog(activity)
            .setTopImage(res.cancelHitGoldenTopImage)
            .setContent(res.cancelHitGoldenText(getSpriteName(spriteId)))
            .withCancelButton("取消")
            .setContainerType(DialogSpriteCancel)
            .setSpriteId(spriteId)
            .setOkButton(
                res.defaultOkText,
                {
                    it.dismiss()
                    okListener()
                }, res.okButtonBgResForCancel,
                res.okButtonTextColorForCancel
            )
            .showPopupWindow()
    }

    /**
     * 活动结束后点击砸金蛋的提示弹窗
     * @param context 上下文
     */
    fun showGoldenHitLateDialog(
        context: Context?,
        spriteId: String?
    ) {
        val activity = context.validContext() ?: return
        
        val group = GoldenTheme.getTheme()
        val res = group.dialogResourceProvider

        // setOkButton gets no click lambda here, so the OK button's behaviour is whatever
        // setOkButton does by default, and this method offers the caller no callback.
        GoldenDialog(activity).setTopImage(
            res.goldenHitLateTopImage
        ).setContent(res.goldenHitLateText(getSpriteName(spriteId))).setContainerType(DialogSpriteLateActivityFinish)
            .setSpriteId(spriteId).setOkButton(
                res.defaultOkText,
                okButtonBg = res.defaultOkButtonBg,
                okButtonTextColor = res.defaultOkButtonTextColor,
            ).showPopupWindow()
    }

    /**
     * 金蛋相关：仅展示标题的弹窗。
     * @param context 上下文
     * @param title 展示标题
     * @param okText 确认按钮文案
     * @param spriteId 挂件 ID
     * @param okListener 点击确认后的回调（可选）
     */
    fun showGoldenOnlyTitleDialog(
        context: Context?,
        title: String?,
        okText: String = "知道了",
        spriteId: String?,
        okListener: (() -> Unit)? = null
    ) {
        val activity = context.validContext() ?: return

        val group = GoldenTheme.getTheme()
        val res = group.dialogResourceProvider

        // A null title becomes an empty string through orEmpty, and okText falls back to "知道了"
        // when the caller omits it.
        GoldenDialog(activity).setContent(title.orEmpty())
            .setContainerType(DialogSpriteOnlyTitle)
            .setSpriteId(spriteId)
            .setOkButton(
                okText,
                {
                    it.dismiss()
                    // The safe call means a null okListener leaves the OK button doing nothing
                    // beyond closing the dialog.
                    okListener?.invoke()
                },
                res.defaultOkButtonBg,
                res.defaultOkButtonTextColor
            )
            .showPopupWindow()
    }

    /**
     * 砸金蛋时候每次砸金蛋金币变动弹窗提示
     * @param context 上下文
     * @param coinText 金币变动信息
     */
    fun showGoldenRunDialog(
        context: Context?,
        coinText: String?,
        spriteId: String?
    ) {
        val activity = context.validContext() ?: return
        
        val group = GoldenTheme.getTheme()
        val res = group.dialogResourceProvider

        // The raw coinText is wrapped by goldenRunCoinText before display. setStyle(3) is the same
        // style value used by the level-egg, egg-result and red-packet dialogs below.
        GoldenDialog(
            activity
        ).setTopImage(
            res.goldenRunTopImage
        ).setContent(
            res.goldenRunText(getSpriteName(spriteId))
        ).setOkButton(
            res.defaultOkText,
            okButtonBg = res.defaultOkButtonBg,
            okButtonTextColor = res.defaultOkButtonTextColor,
        ).setCoinText(
            res.goldenRunCoinText(coinText)
        ).setStyle(3).setContainerType(DialogSpriteRun)
            .setSpriteId(spriteId).showPopupWindow()
    }

    /**
     * 砸通关鸡蛋：未通关
     * @param context 上下文
     * @param coinText 金币变动信息
     */
    fun showHitLevelFailDialog(
        context: Context?,
        level: Int,
        coinText: String?,
        spriteId: String?,
        onDismiss: () -> Unit
    ) {
        val activity = context.validContext() ?: return
        
        val group = GoldenTheme.getTheme()
        val res = group.dialogResourceProvider

        // onDismiss is registered with setOnDismissListener instead of being placed inside an
        // OK-button lambda as in the methods above.
        GoldenDialog(activity)
            .setTopImage(
                res.hitLevelFailTopImage
            ).setContent(
                res.hitLevelFailText(getSpriteName(spriteId))
            ).setCoinText(
                res.hitLevelFailCoinText(level, coinText)
            ).setStyle(3)
            .setContainerType(DialogHitLevelFail)
            .setSpriteId(spriteId).setOkButton(
                res.defaultOkText,
                okButtonBg = res.defaultOkButtonBg,
                okButtonTextColor = res.defaultOkButtonTextColor
            ).setOnDismissListener {
                onDismiss()
            }.showPopupWindow()
    }

    /**
     * 砸通关鸡蛋：通关
     * @param context 上下文
     * @param coinText 金币变动信息
     */
    fun showHitLevelSuccessDialog(
        context: Context?,
        level: Int,
        rewardLevel: Int,
        coinText: String?,
        spriteId: String?
    ) {
        val activity = context.validContext() ?: return
        
        val group = GoldenTheme.getTheme()
        val res = group.dialogResourceProvider

        // rewardLevel goes to setRewardLevel and level goes into the content text, so the two can
        // differ. Unlike the fail dialog, coinText is passed to setCoinText unformatted.
        GoldenDialog(activity)
            .setRewardLevel(rewardLevel)
            .setTopImage(
                res.hitLevelSuccessTopImage
            ).setContent(
                res.hitLevelSuccessText(level, getSpriteName(spriteId))
            ).setCoinText(coinText)
            .setContainerType(DialogHitLevelSuccess)
            .setSpriteId(spriteId).setOkButton(
                res.defaultOkText,
                okButtonBg = res.defaultOkButtonBg,
                okButtonTextColor = res.defaultOkButtonTextColor
            ).setStyle(3).showPopupWindow()
    }

    /**
     * 抽完了鸡蛋结果成功
     */
    fun showHitGoldenSuccessDialog(
        context: Context?,
        coinValue: Int,
        level: String?,
        spriteId: String?,
        onDismiss: () -> Unit
    ) {
        val activity = context.validContext() ?: return
        
        // Result dialogs read hitGoldenResultThemeGroup rather than dialogResourceProvider. Its
        // success entry both produces the title and is handed to HitGoldenResultDialog for
        // styling.
        val themeGroup = GoldenTheme.getTheme().hitGoldenResultThemeGroup
        // The title may come back null, which is why it passes through orEmpty before reaching
        // setTitle.
        val title = themeGroup.success.getSuccessTitle(coinValue,level)

        HitGoldenResultDialog(
            activity,
            themeGroup.success
        ).setTitle(title.orEmpty()).setStyle(3).setOnDismiss(onDismiss).setSpriteId(spriteId).showPopupWindow()
    }

    /**
     * 砸了鸡蛋结果失败
     */
    fun showHitGoldenFailDialog(
        context: Context?,
        leftCount: Int,
        spriteId: String?,
        onDismiss: () -> Unit
    ) {
        val activity = context.validContext() ?: return
        
        val themeGroup = GoldenTheme.getTheme().hitGoldenResultThemeGroup
        // The fail title is derived from leftCount and uses the group's fail entry; the rest of
        // the chain mirrors the success variant.
        val title = themeGroup.fail.getFailTitle(leftCount)

        HitGoldenResultDialog(
            activity, themeGroup.fail
        ).setTitle(title.orEmpty()).setStyle(3).setOnDismiss(onDismiss).setSpriteId(spriteId).showPopupWindow()
    }

    /**
     * 红包相关
     * 展示红包雨弹窗，有红包雨和没有红包雨两种
     * @param context :上下文
     * @param hasRain : 是否有红包雨
     */
    fun showRedPacketRainDialog(
        context: Context,
        hasRain: Boolean,
        spriteId: String?
    ): GoldenDialog {
        // Unlike the other methods, this takes a non-null context and skips
        // validContext, so it always builds, shows and returns a dialog.
        val group = GoldenTheme.getTheme()
        val res = group.dialogResourceProvider
        // 根据 hasRain 选择资源
        val contentText: String = if (hasRain) {
            res.redPacketRainText(getSpriteName(spriteId))
        } else {
            res.noRedPacketRainText(getSpriteName(spriteId))
        }
        val topImage: Int = if (hasRain) {
            res.redPacketRainTopImage
        } else {
            res.noRedPacketRainTopImage
        }
        val container: ConfigManager.ContainerType = if (hasRain) {
            DialogSpriteRedPacketRain
        } else {
            DialogSpriteRedPacketRainNot
        }

        // apply calls showPopupWindow and then returns the same dialog, so the caller receives a
        // dialog that is already showing.
        return GoldenDialog(context)
            .setTopImage(topImage)
            .setContent(contentText)
            .setContainerType(container)
            .setSpriteId(spriteId)
            .setOkButton(
                res.defaultOkText,
                okButtonBg = res.defaultOkButtonBg,
                okButtonTextColor = res.defaultOkButtonTextColor
            )
            .setStyle(3).apply {
                showPopupWindow()
            }
    }
}
