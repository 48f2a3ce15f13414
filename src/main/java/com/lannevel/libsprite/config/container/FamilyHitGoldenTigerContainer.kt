/*
 * Turns the views of one layout binding into a list of sprite appliers. Text views get a style
 * key, and one of them also gets a SpriteImage background. Image views get a SpriteImage, and one
 * plain view gets a background image. The class only overrides createItems from
 * BaseSpriteContainer and builds the list; it does not apply anything itself.
 */
package com.lannevel.libsprite.config.container

import com.lannevel.libsprite.databinding.FragmentFamilyHitGoldenTigerCircuseeTemplateBinding
import com.lannevel.libsprite.provider.SpriteImage
import app.sprite2.ImageSpriteApplier
import app.sprite2.SpriteApplier
import app.sprite2.TextStyleApplier
import app.sprite2.ViewSpriteApplier

/**
 * It passes no container type to the base constructor, so unlike GoldenHitResultContainer its item
 * list never branches by type.
 */
class FamilyHitGoldenTigerContainer(override val binding: FragmentFamilyHitGoldenTigerCircuseeTemplateBinding) :
    BaseSpriteContainer<FragmentFamilyHitGoldenTigerCircuseeTemplateBinding>() {
    /**
     * Builds a new list on each call from the binding passed in, not from the constructor
     * property.
     */
    override fun createItems(binding: FragmentFamilyHitGoldenTigerCircuseeTemplateBinding): List<SpriteApplier> {
        // Holds fifteen text appliers, three image appliers and one view applier, with each view
        // listed once. tvDesc is the only text view that also takes a SpriteImage.
        return listOf(
            TextStyleApplier(binding.tvRoomMemberCnt, "sprite_text8_co3_small_medium"),
            TextStyleApplier(binding.tvTitle, "sprite_text10_co3_small_medium"),
            TextStyleApplier(binding.tvAlreadyGet, "sprite_text8_co3_small_medium"),
            TextStyleApplier(binding.tvGiftCoins, "sprite_text12_co5_small_medium"),
            TextStyleApplier(binding.tvDesc, "sprite_text8_co3_small_medium", SpriteImage.WatchBuyRewardButtonBgImg),
            TextStyleApplier(binding.tvTips, "sprite_text10_co5_small_medium"),
            TextStyleApplier(binding.tvRewardsTitle, "sprite_text10_co3_small_medium"),
            TextStyleApplier(binding.tvRewards, ""),
            TextStyleApplier(binding.tvTimer, "sprite_text10_co3_small_medium"),
            TextStyleApplier(binding.tvToast, "sprite_text10_co5_small_medium"),
            TextStyleApplier(binding.tvHintDesc, "sprite_text12_co6_small_medium"),
            TextStyleApplier(binding.tvHintGoldDec, "sprite_text10_co4_small_medium"),
            TextStyleApplier(binding.tvHintDetail, "sprite_text10_co1_small_medium"),
            TextStyleApplier(binding.tvHintDetail1, "sprite_text10_co1_small_medium"),
            TextStyleApplier(binding.tvHintGold, ""),
            ImageSpriteApplier(binding.ivBg, SpriteImage.HitSpriteBgImg),
            ImageSpriteApplier(binding.ivLevel, SpriteImage.SpriteLevelBgImg),
            ImageSpriteApplier(binding.ivRewards, SpriteImage.RewardCoinBgImg),
            ViewSpriteApplier(binding.vBg, SpriteImage.WatchSpriteWholeBgImg),
        )
    }
}
