/*
 * Styles the shared golden dialog layout differently for each ContainerType. The constructor hands
 * the type to the base class, and createItems switches on it to pick a title image, text styles
 * and a confirm button background. Each variant touches only the views it lists, so views it
 * leaves out keep whatever styling they already had. Types without a branch, such as Ignore or the
 * open result types, produce an empty list, so apply changes nothing.
 */
package com.lannevel.libsprite.config.container

import app.sprite2.ImageSpriteApplier
import app.sprite2.SpriteApplier
import app.sprite2.TextStyleApplier
import com.lannevel.libsprite.databinding.DialogGoldenBinding
import com.lannevel.libsprite.provider.SpriteImage

class GoldenDialogContainer(
    override val binding: DialogGoldenBinding,
    containerType: ConfigManager.ContainerType
) : BaseSpriteContainer<DialogGoldenBinding>(containerType) {

    /**
     * List order is the order apply runs the appliers for the given sprite id.
     */
    override fun createItems(binding: DialogGoldenBinding): List<SpriteApplier> {
        // containerType is the base class's protected value and is fixed at construction, so every
        // items read returns the same variant.
        return when (containerType) {
            // Richest variant: it adds the gift coin name and coin views, which no other branch
            // styles.
            ConfigManager.ContainerType.DialogHitLevelSuccess -> {
                listOf(
                    ImageSpriteApplier(binding.ivTitle, SpriteImage.DialogHitLevelSuccessTopImg),
                    TextStyleApplier(binding.tvTitle, "sprite_text14_co1_in_medium"),
                    TextStyleApplier(binding.tvContent, "sprite_text14_co2_in_medium"),
                    TextStyleApplier(binding.tvConfirm, "sprite_text15_co3_in_medium", SpriteImage.OpenSpriteLongButtonImg),
                    TextStyleApplier(binding.tvTimer, "sprite_text14_co3_in_medium"),
                    TextStyleApplier(binding.tvGiftCoinName, "sprite_text14_co4_in_medium"),
                    TextStyleApplier(binding.tvCoin, ""),
                )
            }

            // Builds the same appliers as the DialogSpriteRun branch below, but as a separate
            // list, so editing one does not change the other.
            ConfigManager.ContainerType.DialogHitLevelFail -> {
                listOf(
                    ImageSpriteApplier(binding.ivTitle, SpriteImage.DialogSpriteRunTopImg),
                    TextStyleApplier(binding.tvTitle, "sprite_text14_co1_in_medium"),
                    TextStyleApplier(binding.tvContent, "sprite_text14_co2_in_medium"),
                    TextStyleApplier(binding.tvConfirm, "sprite_text15_co3_in_medium", SpriteImage.OpenSpriteLongButtonImg),
                    TextStyleApplier(binding.tvTimer, "sprite_text14_co3_in_medium"),
                )
            }

            ConfigManager.ContainerType.DialogSpriteRun -> {
                // tvTimer is styled only in the success, fail and run branches.
                listOf(
                    ImageSpriteApplier(binding.ivTitle, SpriteImage.DialogSpriteRunTopImg),
                    TextStyleApplier(binding.tvTitle, "sprite_text14_co1_in_medium"),
                    TextStyleApplier(binding.tvContent, "sprite_text14_co2_in_medium"),
                    TextStyleApplier(binding.tvConfirm, "sprite_text15_co3_in_medium", SpriteImage.OpenSpriteLongButtonImg),
                    TextStyleApplier(binding.tvTimer, "sprite_text14_co3_in_medium"),
                )
            }

            // Only this branch and DialogSpriteCPHint style tvCancel for a two-button layout; this
            // one uses the confirm button image.
            ConfigManager.ContainerType.DialogSpriteCancel -> {
                listOf(
                    ImageSpriteApplier(binding.ivTitle, SpriteImage.DialogSpriteCancelTopImg),
                    TextStyleApplier(binding.tvTitle, "sprite_text14_co1_in_medium"),
                    TextStyleApplier(binding.tvCancel, "sprite_text15_co2_in_medium"),
                    TextStyleApplier(binding.tvConfirm, "sprite_text15_co3_in_medium", SpriteImage.DialogSpriteConfirmButtonImg)
                )
            }

            // There is no ivTitle applier here, so the title image stays as the layout or an
            // earlier apply left it.
            ConfigManager.ContainerType.DialogSpriteOnlyTitle -> {
                listOf(
                    TextStyleApplier(binding.tvTitle, "sprite_text14_co1_in_medium"),
                    TextStyleApplier(binding.tvConfirm, "sprite_text15_co3_in_medium", SpriteImage.DialogSpriteConfirmButtonImg)
                )
            }

            // The two red packet branches differ only in their top image. These two and the
            // late-finish branch all use the long button background.
            ConfigManager.ContainerType.DialogSpriteRedPacketRain -> {
                listOf(
                    ImageSpriteApplier(binding.ivTitle, SpriteImage.DialogSpriteRedPacketRainTopImg),
                    TextStyleApplier(binding.tvTitle, "sprite_text14_co1_in_medium"),
                    TextStyleApplier(binding.tvConfirm, "sprite_text15_co3_in_medium", SpriteImage.OpenSpriteLongButtonImg)
                )
            }

            ConfigManager.ContainerType.DialogSpriteRedPacketRainNot -> {
                listOf(
                    ImageSpriteApplier(binding.ivTitle, SpriteImage.DialogSpriteNoRedPacketRainTopImg),
                    TextStyleApplier(binding.tvTitle, "sprite_text14_co1_in_medium"),
                    TextStyleApplier(binding.tvConfirm, "sprite_text15_co3_in_medium", SpriteImage.OpenSpriteLongButtonImg)
                )
            }

            // Reuses the DialogSpriteRun top image and styles only the title and confirm views.
            ConfigManager.ContainerType.DialogSpriteLateActivityFinish -> {
                listOf(
                    ImageSpriteApplier(binding.ivTitle, SpriteImage.DialogSpriteRunTopImg),
                    TextStyleApplier(binding.tvTitle, "sprite_text14_co1_in_medium"),
                    TextStyleApplier(binding.tvConfirm, "sprite_text15_co3_in_medium", SpriteImage.OpenSpriteLongButtonImg)
                )
            }

            // Uses the hit-success top image and is the only variant with the short button
            // background.
            ConfigManager.ContainerType.DialogSpriteCPHint -> {
                listOf(
                    ImageSpriteApplier(binding.ivTitle, SpriteImage.DialogHitLevelSuccessTopImg),
                    TextStyleApplier(binding.tvTitle, "sprite_text14_co1_in_medium"),
                    TextStyleApplier(binding.tvCancel, "sprite_text15_co2_in_medium"),
                    TextStyleApplier(binding.tvConfirm, "sprite_text15_co3_in_medium", SpriteImage.OpenSpriteShortButtonImg)
                )
            }
            else -> emptyList()
        }
    }
}
