/*
 * Carries one couple's photo wall data: the two CpUser entries, the WallImage list, and counters
 * for images, light-ups, confessions and milestones. Each WallImage classifies itself using the
 * reward status codes and MILESTONE_LEVELS from the companion. totalImages starts at TOTAL_IMAGES
 * (20) and keeps that value when the key is missing.
 */
package com.lannevel.porostwo.business.announce.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 官方公布 — 爱意照片墙。
 */
class RelationshipWall : BaseBean() {

    var visible: Boolean = false

    @SerializedName("pair_key")
    var pairKey: String = ""

    /**
     * Kept as text; nothing here parses it as a number.
     */
    @SerializedName("intimacy_heat")
    var intimacyHeat: String = ""

    var male: CpUser? = null

    var female: CpUser? = null

    /**
     * Nullable, and nothing here checks that its size matches imageCount or totalImages.
     */
    var images: List<WallImage>? = null

    /** 点亮数量。 */
    @SerializedName("lightup_count")
    var lightupCount: Int = 0

    /** 照片数量。 */
    @SerializedName("image_count")
    var imageCount: Int = 0

    /** 照片总数，默认 20。 */
    @SerializedName("total_images")
    var totalImages: Int = TOTAL_IMAGES

    /** 里程碑层级列表。 */
    var milestones: List<Int>? = null

    /** 已领奖的里程碑层级。 */
    @SerializedName("claimed_milestones")
    var claimedMilestones: List<Int>? = null

    /** 当前可领奖的里程碑层级。 */
    @SerializedName("claimable_milestones")
    var claimableMilestones: List<Int>? = null

    /** 告白次数。 */
    @SerializedName("confession_count")
    var confessionCount: Int = 0

    @SerializedName("last_activity_time")
    var lastActivityTime: Long = 0L

    /** 用户 ID 列表。 */
    @SerializedName("user_ids")
    var userIds: List<String>? = null

    class WallImage : BaseBean() {
        var level: Int = 0

        @SerializedName("image_url")
        var imageUrl: String = ""

        var unlocked: Boolean = false

        /** 0=无 1=可领奖 2=已领奖。 */
        @SerializedName("reward_status")
        var rewardStatus: Int = REWARD_STATUS_NONE

        /** 关联勋章 ID。 */
        @SerializedName("medal_id")
        var medalId: String = ""

        /**
         * True when the server set any reward status, or when the level is one of 1, 5, 10, 15 or
         * 20. Examples: level 7 with status 1 gives true; level 5 with status 0 gives true; level
         * 7 with status 0 gives false.
         */
        fun isMilestone(): Boolean = rewardStatus != REWARD_STATUS_NONE
                || level in MILESTONE_LEVELS

        /**
         * Both conditions are needed, so a locked image with status 1 gives false.
         */
        fun canClaimReward(): Boolean = unlocked && rewardStatus == REWARD_STATUS_CLAIMABLE

        /**
         * Does not check unlocked; it reads only the status code.
         */
        fun isRewardClaimed(): Boolean = rewardStatus == REWARD_STATUS_CLAIMED
    }

    class CpUser : BaseBean() {
        @SerializedName("user_id")
        var userId: String = ""

        @SerializedName("nick_name")
        var nickName: String = ""

        @SerializedName("avatar_url")
        var avatarUrl: String = ""
    }

    companion object {
        /**
         * Also equals the last entry in MILESTONE_LEVELS.
         */
        const val TOTAL_IMAGES = 20

        /** 里程碑层级。 */
        val MILESTONE_LEVELS = listOf(1, 5, 10, 15, 20)

        /** 奖励状态。 */
        const val REWARD_STATUS_NONE = 0
        /**
         * These values are the 0/1/2 codes stored in WallImage.rewardStatus.
         */
        const val REWARD_STATUS_CLAIMABLE = 1
        const val REWARD_STATUS_CLAIMED = 2
    }
}
