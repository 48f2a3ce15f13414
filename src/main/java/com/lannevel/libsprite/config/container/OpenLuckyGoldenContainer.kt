/*
 * Lists sprite appliers for a dialog binding. Twelve text views each get a style key, and two of
 * them (tvEndOpen and tvPutBag) also get a SpriteImage background. Three plain views get
 * background images, and five image views get images. No container type is passed, so the list is
 * fixed and does not depend on any dialog state.
 */
package com.lannevel.libsprite.config.container

import com.lannevel.libsprite.databinding.DialogOpenLuckyGoldenTemplateBinding
import com.lannevel.libsprite.provider.SpriteImage
import app.sprite2.ImageSpriteApplier
import app.sprite2.SpriteApplier
import app.sprite2.TextStyleApplier
import app.sprite2.ViewSpriteApplier

class OpenLuckyGoldenContainer(override val binding: DialogOpenLuckyGoldenTemplateBinding) :
    BaseSpriteContainer<DialogOpenLuckyGoldenTemplateBinding>() {
    /**
     * ivLevel, ivBg and ivRewards use the same SpriteImage entries as in
     * FamilyHitGoldenTigerContainer, so changing those entries changes both layouts.
     */
    override fun createItems(binding: DialogOpenLuckyGoldenTemplateBinding): List<SpriteApplier> {
        // A fresh list is built per call, and each view appears exactly once.
        return listOf(
            TextStyleApplier(binding.tvAudience, "sprite_text12_co3_small_medium"),
            TextStyleApplier(binding.tvTitle, "sprite_text24_co5_big_medium"),
            TextStyleApplier(binding.tvGiftCoins, "sprite_text16_co5_in_medium"),
            TextStyleApplier(binding.tvEndOpen, "sprite_text12_co3_small_medium", SpriteImage.EndOpenBgImg),
            TextStyleApplier(binding.tvTips, "sprite_text16_co5_in_medium"),
            TextStyleApplier(binding.tvRewardsTitle, "sprite_text16_co5_in_medium"),
            TextStyleApplier(binding.tvRewards, "sprite_text24_co4_big_medium"),
            TextStyleApplier(binding.tvPutBag, "sprite_text15_co2_in_medium", SpriteImage.PutBgBgImg),
            TextStyleApplier(binding.tvGoFamilyHit, "sprite_text15_co3_in_medium"),
            TextStyleApplier(binding.tvGoldenHitTitle, "sprite_text30_co5_big_medium"),
            TextStyleApplier(binding.tvNeedCoin, "sprite_text12_co5_small_medium"),
            TextStyleApplier(binding.tvTimer, "sprite_text14_co3_in_medium"),
            ViewSpriteApplier(binding.viewBg, SpriteImage.OpenSpriteWholeBgImg),
            ViewSpriteApplier(binding.llGoldenCoin, SpriteImage.GetCoinBgImg),
            ViewSpriteApplier(binding.flForward, SpriteImage.OpenSpriteGoToFamilyImg),
            ImageSpriteApplier(binding.ivLevel, SpriteImage.SpriteLevelBgImg),
            ImageSpriteApplier(binding.ivBg, SpriteImage.HitSpriteBgImg),
            ImageSpriteApplier(binding.ivRewards, SpriteImage.RewardCoinBgImg),
            ImageSpriteApplier(binding.ivOpenTiger, SpriteImage.OpenButtonBgImg),
            ImageSpriteApplier(binding.ivGoFamilyArrow, SpriteImage.OpenSpriteGoToFamilyArrowImg),
        )
    }
}
