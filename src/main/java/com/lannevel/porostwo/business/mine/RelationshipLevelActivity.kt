/*
 * Shows an explanatory image for a relationship level, chosen from the launch extras. When
 * "isCrony" is true, a fixed close-friend image loads at once. Otherwise checkRingExperiment is
 * asked about a user, and its Boolean callback goes to showLevelImage, which picks the ring image
 * or the plain level image. The new layout is made visible before any image is chosen.
 */
package com.lannevel.porostwo.business.mine

import android.os.Bundle
import android.view.View
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityAboutCpLevelBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import app.config2.ImageLoader
import lanvano.LanvaNoHelper

@Router(path = "/poros/about_cp_level")
class RelationshipLevelActivity : BaseActivity<ActivityAboutCpLevelBinding>() {
    override fun getPageId(): String =
        "about_cp_level"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default is false, so a launch without this extra takes the experiment branch.
        val isCrony = intent.getBooleanExtra("isCrony", false)
        val targetUserId = intent.getStringExtra("targetUserId")
        mBinding.newLayout.visibility = View.VISIBLE
        if (isCrony) {
            ImageLoader.loadImage(
                mBinding.ivImg,
                "https://static.assets.example/app_resource/img_about_close_friend_level_new.webp"
            )
        } else {
            // Without a target user the current account is checked
            LanvaNoHelper.checkRingExperiment((if (targetUserId.isNullOrEmpty()) AccountUtil.getUserIdOrEmpty() else targetUserId)) {
                showLevelImage(it)
            }
        }
    }

    /**
     * Reached only from the experiment callback, so the image appears only after that check
     * answers.
     */
    private fun showLevelImage(isRingExperiment: Boolean) {
        if (isRingExperiment) {
            ImageLoader.loadImage(
                mBinding.ivImg,
                "https://static.assets.example/app_resource/img_about_cp_level_ring.png"
            )
        } else {
            ImageLoader.loadImage(
                mBinding.ivImg,
                "https://static.assets.example/app_resource/img_about_cp_level_new.png"
            )
        }
    }
}
