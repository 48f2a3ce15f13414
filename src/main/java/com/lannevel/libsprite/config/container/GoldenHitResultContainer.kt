/*
 * Picks sprite appliers for a result dialog's binding by the container type given at construction.
 * There is a success set and a fail set, and both style the same six views with the same text keys
 * and button image. Only the header, background and result images differ between them. Any other
 * type yields no appliers.
 */
package com.lannevel.libsprite.config.container

import com.lannevel.libsprite.databinding.DialogHitGoldenResultBinding
import com.lannevel.libsprite.provider.SpriteImage
import app.sprite2.ImageSpriteApplier
import app.sprite2.SpriteApplier
import app.sprite2.TextStyleApplier

/**
 * containerType is not a property here; createItems reads the base class's containerType, which
 * receives this argument.
 */
class GoldenHitResultContainer(
    override val binding: DialogHitGoldenResultBinding,
    containerType: ConfigManager.ContainerType,
) : BaseSpriteContainer<DialogHitGoldenResultBinding>(containerType) {
    override fun createItems(binding: DialogHitGoldenResultBinding): List<SpriteApplier> {
        // For example, OpenResultFail swaps in the break header, break content background and
        // break result images. tvTopTitle, tvTitle and tvConfirm keep their success styling.
        return when (containerType) {
            ConfigManager.ContainerType.OpenResultSuccess -> {
                listOf(
                    ImageSpriteApplier(binding.ivTitle, SpriteImage.OpenAllSpriteHeaderBgImg),
                    TextStyleApplier(binding.tvTopTitle, "sprite_text24_co5_big_medium"),
                    TextStyleApplier(binding.tvTitle, "sprite_text16_co5_in_medium"),
                    ImageSpriteApplier(binding.ivBg, SpriteImage.HitSpriteBgImg),
                    ImageSpriteApplier(binding.ivResult, SpriteImage.OpenAllSpriteResultImg),
                    TextStyleApplier(binding.tvConfirm, "sprite_text15_co3_in_medium", SpriteImage.OpenSpriteLongButtonImg),
                )
            }

            ConfigManager.ContainerType.OpenResultFail -> {
                listOf(
                    ImageSpriteApplier(binding.ivTitle, SpriteImage.OpenSpriteBreakHeaderBgImg),
                    TextStyleApplier(binding.tvTopTitle, "sprite_text24_co5_big_medium"),
                    TextStyleApplier(binding.tvTitle, "sprite_text16_co5_in_medium"),
                    ImageSpriteApplier(binding.ivBg, SpriteImage.OpenSpriteBreakContentBgImg),
                    ImageSpriteApplier(binding.ivResult, SpriteImage.OpenSpriteBreakResultImg),
                    TextStyleApplier(binding.tvConfirm, "sprite_text15_co3_in_medium", SpriteImage.OpenSpriteLongButtonImg),
                )
            }

            else -> {
                // Every other ContainerType returns an empty list, so this container styles none
                // of the dialog's views.
                emptyList()
            }
        }
    }
}
