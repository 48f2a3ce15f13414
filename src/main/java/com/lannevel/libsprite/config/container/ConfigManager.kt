/*
 * Entry point for sprite styling. bindSprite matches the concrete ViewBinding to a container,
 * builds it and applies the sprite id to every applier it yields. bindTopContentButton does the
 * same for a separate image, content text and button trio. Both return without doing anything when
 * takeIfNotBlank gives null for the id.
 */
package com.lannevel.libsprite.config.container

import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.lannevel.base.ext.takeIfNotBlank
import com.lannevel.libsprite.databinding.DialogAboutOpenTigerTemplateBinding
import com.lannevel.libsprite.databinding.DialogGoldenBinding
import com.lannevel.libsprite.databinding.DialogHitGoldenResultBinding
import com.lannevel.libsprite.databinding.DialogOpenLuckyGoldenTemplateBinding
import com.lannevel.libsprite.databinding.FragmentFamilyHitGoldenTigerCircuseeTemplateBinding

object ConfigManager {

    /**
     * Selects which applier list a container builds. Ignore is the default, and in
     * GoldenDialogContainer it yields no appliers.
     */
    enum class ContainerType {
        Ignore,
        OpenResultSuccess, // 成功中奖结果弹窗
        OpenResultFail, // 失败
        DialogHitLevelSuccess,
        DialogHitLevelFail,
        DialogSpriteRun, // 游走
        DialogSpriteCancel,
        DialogSpriteOnlyTitle,
        DialogSpriteRedPacketRain, // 红包雨掉落
        DialogSpriteRedPacketRainNot, // 红包雨未掉落
        DialogSpriteLateActivityFinish, // 过晚进入活动被结束
        DialogSpriteCPHint,
    }

    /**
     * Only the hit result and golden dialog branches pass containerType on; the other containers
     * are built without it.
     */
    fun bindSprite(binding: ViewBinding, spriteId: String?, containerType: ContainerType = ContainerType.Ignore) {
        val id = spriteId.takeIfNotBlank() ?: return
        // Pick the container that knows how to style this binding type
        val container: BaseSpriteContainer<*>? = when (binding) {
            is DialogOpenLuckyGoldenTemplateBinding -> OpenLuckyGoldenContainer(binding)
            is FragmentFamilyHitGoldenTigerCircuseeTemplateBinding -> FamilyHitGoldenTigerContainer(binding)
            is DialogHitGoldenResultBinding -> GoldenHitResultContainer(binding, containerType)
            is DialogGoldenBinding -> GoldenDialogContainer(binding, containerType)
            is DialogAboutOpenTigerTemplateBinding -> AboutOpenTigerContainer(binding)
            else -> null
        }
        // A binding with no matching branch leaves container null, so nothing is styled and no
        // error is raised.
        container?.apply(id)
    }

    fun bindTopContentButton(ivTop: ImageView, tvContent: TextView, tvButton: TextView, spriteId: String?) {
        val id = spriteId.takeIfNotBlank() ?: return
        SpriteHeaderItems(ivTop, tvContent, tvButton).apply(id)
    }

}
