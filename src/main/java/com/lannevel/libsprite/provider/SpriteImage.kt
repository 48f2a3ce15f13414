package com.lannevel.libsprite.provider

import app.sprite.SpriteCacheUtil
import com.lannevel.base.ext.takeIfNotBlank

/**
 * imgName is a base name without an extension. url appends ".png" and the picture version.
 */
enum class SpriteImage constructor(val imgName: String) {
    //结束结算退出背景图
    EndOpenBgImg("icon_take_coin_leave_bg"),

    //保存数据进背包的单独背景图
    PutBgBgImg("icon_input_bag_bg"),

    //开精灵整体背景图
    OpenSpriteWholeBgImg("icon_open_sprite_bg"),

    //金币背景图
    GetCoinBgImg("icon_got_coin_bg"),

    //精魄level背景图
    SpriteLevelBgImg("icon_rank_text_bg"),

    //精魄击中成功背景图
    HitSpriteBgImg("icon_beat_success_bg"),

    //收益区域背景图
    RewardCoinBgImg("icon_coin_upgrade_bg"),

    //开精灵按钮背景图
    OpenButtonBgImg("icon_beat_button_bg"),

    //观看整片奖励按钮背景图
    WatchBuyRewardButtonBgImg("icon_watch_buy_reward_bg"),

    //入族中整体背景图
    WatchSpriteWholeBgImg("icon_watch_sprite_whole_bg"),

    //入族中 开精灵结果弹框头部背景图
    OpenAllSpriteHeaderBgImg("icon_beat_success_header_bg"),

    //入族中 开精灵结果弹框金币背景图
    OpenAllSpriteResultImg("icon_award_desc_elf_coin"),

    //入族中 精灵冲破头部背景图
    OpenSpriteBreakHeaderBgImg("icon_beat_failed_header_bg"),

    //入族中 精灵冲破内容背景图
    OpenSpriteBreakContentBgImg("icon_beat_failed_bg"),

    //入族中 精灵冲破结果背景图
    OpenSpriteBreakResultImg("icon_beat_failed_result_bg"),

    //长按钮背景图
    OpenSpriteLongButtonImg("icon_button_bg"),

    //短按钮背景图
    OpenSpriteShortButtonImg("icon_button_short_bg"),

    //退出弹框头部背景图 成功情况
    DialogHitLevelSuccessTopImg("icon_beat_success_got_coin_pop"),

    //退出弹框头部背景图 倒计时结束
    DialogSpriteRunTopImg("icon_beat_timeout_pop"),

    //退出弹框头部背景图 取消
    DialogSpriteCancelTopImg("icon_give_up_beat_pop"),

    //盲猜标签
    BlindElvesMarkImg("bg_blind_elves_mark"),

    //弹框 取消 确认按钮
    DialogSpriteConfirmButtonImg("icon_sprite_cancel_confirm_btn_bg"),

    //弹框 精灵雨 成功
    DialogSpriteRedPacketRainTopImg("icon_red_packet_rain_success_pop"),

    //弹框 精灵雨 失败
    DialogSpriteNoRedPacketRainTopImg("icon_red_packet_rain_failed_pop"),

    //关于奖励弹框标题背景
    AboutSpriteRewardDialogTitleBgImg("icon_award_desc_subtitle_bg"),

    //关于奖励弹框C背景
    AboutSpriteRewardDialogCBgImg("icon_award_desc_c_bg"),

    //关于奖励弹框B背景
    AboutSpriteRewardDialogBBgImg("icon_award_desc_b_bg"),

    /**
     * Header background image for a watch sprite item.
     */
    WatchSpriteItemTopImg("icon_msg_header_bg"),

    // 挖中跳转家族图片
    OpenSpriteGoToFamilyImg("img_golden_go_home_hit"),
    /**
     * Arrow image shown next to OpenSpriteGoToFamilyImg.
     */
    OpenSpriteGoToFamilyArrowImg("img_golden_go_home_hit_arrow"),

    //精灵 低纬 成功图片
    SpriteLevelOneNormalImg("icon_beat_rank_low_elf_success"),

    //精灵 低纬 失败图片
    SpriteLevelOneFailImg("icon_beat_rank_low_elf_failed"),

    //精灵 中纬 成功图片
    SpriteLevelTwoNormalImg("icon_beat_rank_middle_elf_success"),

    //精灵 中纬 失败图片
    SpriteLevelTwoFailImg("icon_beat_rank_middle_elf_failed"),

    //精灵 高纬 成功图片
    SpriteLevelThreeNormalImg("icon_beat_rank_high_elf_success"),

    //精灵 高纬 失败图片
    SpriteLevelThreeFailImg("icon_beat_rank_high_elf_failed"),

    //开金蛋动画成功后面文字
    OpenSpriteAnimSuccessTextHolderImg("icon_sprite_anim_success_text_holder"),

    //开金蛋动画失败后面文字
    OpenSpriteAnimFailTextHolderImg("icon_sprite_anim_fail_text_holder"),

    //开金蛋动画冲破后面文字
    OpenSpriteAnimBreakTextHolderImg("icon_sprite_anim_break_text_holder"),

    /**
     * This semicolon ends the constant list so that members can follow.
     */
    ;

    /**
     * Returns null for a blank id or when no template is cached for it. With ossPath "P" and ossPictureVersion "V", EndOpenBgImg
     * gives "P/icon_take_coin_leave_bg.png?imgVersion=V". A new picture version therefore changes
     * the url, even when the path stays the same.
     */
    fun url(spriteId: String?): String? {
        return spriteId.takeIfNotBlank().let {

            // let is inline, so this return exits url itself instead of yielding a value from the
            // lambda.
            if (it == null) {

                return null
            }

            // The lookup uses the spriteId parameter, not the value passed through takeIfNotBlank.
            val template = SpriteCacheUtil.findTemplate(spriteId) ?: return null
            "${template.ossPath}/$imgName.png?imgVersion=${template.ossPictureVersion}"
        }

    }
}
