/*
 * Styles the about dialog template for one sprite id. createItems pairs each title and description
 * TextView with a named text style, and gives both reward titles the same background image. The
 * root view gets a background picked from RoomEventManager. The base class rebuilds this list on
 * every items read, so apply always uses the current room-event state.
 */
package com.lannevel.libsprite.config.container

import app.chatroom.RoomEventManager
import app.sprite2.SpriteApplier
import app.sprite2.TextStyleApplier
import app.sprite2.ViewSpriteApplier
import com.lannevel.libsprite.databinding.DialogAboutOpenTigerTemplateBinding
import com.lannevel.libsprite.provider.SpriteImage

class AboutOpenTigerContainer(override val binding: DialogAboutOpenTigerTemplateBinding) :
    BaseSpriteContainer<DialogAboutOpenTigerTemplateBinding>() {
    override fun createItems(binding: DialogAboutOpenTigerTemplateBinding): List<SpriteApplier> {
        // Appliers run in this order. The root background is AboutSpriteRewardDialogCBgImg when
        // RoomEventManager.isEnabled() returns true and AboutSpriteRewardDialogBBgImg otherwise.
        return listOf(
            TextStyleApplier(
                binding.tvTitle,
                "sprite_text24_co3_big_medium"
            ),
            TextStyleApplier(
                binding.tvRewardOneTitle,
                "sprite_text16_co3_in_medium",
                SpriteImage.AboutSpriteRewardDialogTitleBgImg
            ),
            TextStyleApplier(
                binding.tvDesc,
                "sprite_text14_co3_in_medium"
            ),
            TextStyleApplier(
                binding.tvRewardTwoTitle,
                "sprite_text16_co3_in_medium",
                SpriteImage.AboutSpriteRewardDialogTitleBgImg
            ),
            TextStyleApplier(
                binding.tvDesc2,
                "sprite_text14_co3_in_medium"
            ),
            ViewSpriteApplier(
                binding.root,
                if (RoomEventManager.isEnabled())
                    SpriteImage.AboutSpriteRewardDialogCBgImg
                else
                    SpriteImage.AboutSpriteRewardDialogBBgImg,
            )
        )
    }
}
