/*
 * Maps a run of names that start with bg_ to fixed int values and has no methods or behaviour of
 * its own. Callers read the constants by name. Every field is a static final int set from a
 * literal, so each is a compile-time constant. The Java compiler copies the value into every
 * caller when that caller is compiled, and reading one does not trigger initialisation of this
 * class. In this file the names run in ascending character order, and each value is exactly one
 * above the value before it, from 0x7f0803fb to 0x7f08053e. That span is 0x53e - 0x3fb = 323
 * steps, which matches the 324 constants declared.
 */
package com.lannevel.poros;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one; the constants are meant to be read statically, and no shown code creates instances. Because
 * callers hold inlined copies, changing a number here leaves already-compiled callers with the old
 * number until they are rebuilt, so this class and its users must be compiled together.
 */
public final class R$drawable {
    /**
     * This is the base of the run, and any later value is this value plus the constant's
     * zero-based position. For example, bg_f8f9fc_100 is the seventh constant, so its value is
     * 0x7f0803fb + 6 = 0x7f080401, as declared below.
     */
    public static final int bg_f7faff_4_left = 0x7f0803fb;
    /**
     * Values in this file never repeat because they form one unbroken run with step one, so any
     * two of these names can appear as separate case labels in the same switch.
     */
    public static final int bg_f80404_8 = 0x7f0803fc;
    public static final int bg_f8f8f8_12 = 0x7f0803fd;
    public static final int bg_f8f8f8_16 = 0x7f0803fe;
    public static final int bg_f8f8f8_35 = 0x7f0803ff;
    /**
     * The order follows characters, not numbers: in bg_f8f8f8_35 the character '3' sorts before
     * '8', so bg_f8f8f8_35 (0x7f0803ff) comes before bg_f8f8f8_8 (0x7f080400).
     */
    public static final int bg_f8f8f8_8 = 0x7f080400;
    public static final int bg_f8f9fc_100 = 0x7f080401;
    public static final int bg_f8f9fc_14 = 0x7f080402;
    public static final int bg_f8f9fc_r16 = 0x7f080403;
    public static final int bg_f8f9fc_top_20 = 0x7f080404;
    public static final int bg_f9ebfe_8 = 0x7f080405;
    public static final int bg_f9f2ff_eee0fe_12 = 0x7f080406;
    public static final int bg_f9f9a7_fff1dd_14 = 0x7f080407;
    /**
     * When one name is a prefix of another, the shorter name sorts first. So bg_f9f9a7_fff1dd_14
     * takes 0x7f080407 and its longer form takes the next value, 0x7f080408.
     */
    public static final int bg_f9f9a7_fff1dd_14_1 = 0x7f080408;
    public static final int bg_f9f9f9_20_top = 0x7f080409;
    public static final int bg_fa46c2_alph_50_90 = 0x7f08040a;
    public static final int bg_fa9f00_fd7024_8_12 = 0x7f08040b;
    public static final int bg_fafafc_12 = 0x7f08040c;
    /**
     * bg_famil_pk_punish_boy follows bg_fafafc_12 because the third character after the prefix is
     * 'f' in one and 'm' in the other, and 'f' is the lower of the two.
     */
    public static final int bg_famil_pk_punish_boy = 0x7f08040d;
    public static final int bg_famil_pk_punish_girl = 0x7f08040e;
    /**
     * The names beginning bg_family_ fill one contiguous block from 0x7f08040f to 0x7f080448. That
     * is 0x448 - 0x40f = 57 steps, which gives 58 constants.
     */
    public static final int bg_family_activity_room_item_tip = 0x7f08040f;
    public static final int bg_family_adventure_line = 0x7f080410;
    public static final int bg_family_adventure_line_reverse = 0x7f080411;
    public static final int bg_family_create_room = 0x7f080412;
    public static final int bg_family_data_filter = 0x7f080413;
    public static final int bg_family_data_filter_normal = 0x7f080414;
    public static final int bg_family_data_filter_selected = 0x7f080415;
    public static final int bg_family_dialog_white = 0x7f080416;
    public static final int bg_family_dialog_white_new = 0x7f080417;
    public static final int bg_family_emoji_selector = 0x7f080418;
    public static final int bg_family_emoji_selector_birthday_party = 0x7f080419;
    public static final int bg_family_emoji_white_selector = 0x7f08041a;
    public static final int bg_family_game_channel_count_down = 0x7f08041b;
    public static final int bg_family_game_result = 0x7f08041c;
    public static final int bg_family_game_result_top = 0x7f08041d;
    public static final int bg_family_gift_button_selector = 0x7f08041e;
    public static final int bg_family_gift_message_item = 0x7f08041f;
    public static final int bg_family_invite_join_group = 0x7f080420;
    public static final int bg_family_karaoke_room_dialog = 0x7f080421;
    public static final int bg_family_manage = 0x7f080422;
    public static final int bg_family_manage_filter_selected = 0x7f080423;
    /**
     * bg_family_manage_filter_selected sorts before bg_family_manager because '_' (0x5F) is below
     * 'r' (0x72). An underscore extension can therefore come before a name that adds one letter.
     */
    public static final int bg_family_manager = 0x7f080424;
    public static final int bg_family_mic_selector = 0x7f080425;
    public static final int bg_family_more_selector = 0x7f080426;
    public static final int bg_family_more_selector_birthday_party = 0x7f080427;
    public static final int bg_family_more_white_selector = 0x7f080428;
    public static final int bg_family_notice = 0x7f080429;
    public static final int bg_family_party_live = 0x7f08042a;
    public static final int bg_family_party_record_btn = 0x7f08042b;
    public static final int bg_family_red_envelope_item = 0x7f08042c;
    public static final int bg_family_room_dialog = 0x7f08042d;
    public static final int bg_family_room_manager_dialog = 0x7f08042e;
    public static final int bg_family_speaking_box = 0x7f08042f;
    public static final int bg_family_speaking_box_countdown = 0x7f080430;
    public static final int bg_family_speaking_box_countdown_disable = 0x7f080431;
    public static final int bg_family_speaking_box_new = 0x7f080432;
    public static final int bg_family_store_desc = 0x7f080433;
    public static final int bg_family_survey_item_btn = 0x7f080434;
    public static final int bg_family_task_coin_withdraw = 0x7f080435;
    public static final int bg_family_task_coin_withdraw_normal = 0x7f080436;
    public static final int bg_family_task_coin_withdraw_pressed = 0x7f080437;
    public static final int bg_family_treasure_hunt_badge_epic = 0x7f080438;
    public static final int bg_family_treasure_hunt_badge_legend = 0x7f080439;
    public static final int bg_family_treasure_hunt_badge_lucky = 0x7f08043a;
    public static final int bg_family_treasure_hunt_badge_myth = 0x7f08043b;
    public static final int bg_family_treasure_hunt_badge_rare = 0x7f08043c;
    public static final int bg_family_treasure_hunt_dialog = 0x7f08043d;
    public static final int bg_family_treasure_hunt_dot = 0x7f08043e;
    public static final int bg_family_treasure_hunt_draw_count = 0x7f08043f;
    public static final int bg_family_treasure_hunt_hunt_btn = 0x7f080440;
    public static final int bg_family_treasure_hunt_result_close = 0x7f080441;
    public static final int bg_family_treasure_hunt_reward_label = 0x7f080442;
    public static final int bg_family_treasure_hunt_self_tag = 0x7f080443;
    public static final int bg_family_treasure_hunt_switch_mode = 0x7f080444;
    public static final int bg_family_treasure_hunt_task_entry = 0x7f080445;
    public static final int bg_family_treasure_hunt_time_bar = 0x7f080446;
    public static final int bg_family_user_info = 0x7f080447;
    public static final int bg_family_user_info_dialog = 0x7f080448;
    public static final int bg_fb5271_6 = 0x7f080449;
    public static final int bg_fb5555_12 = 0x7f08044a;
    public static final int bg_fb5555_7_border_fff = 0x7f08044b;
    public static final int bg_fb5555_8 = 0x7f08044c;
    public static final int bg_fb9cc3_stroke_fef2f4 = 0x7f08044d;
    public static final int bg_fbcd60_19 = 0x7f08044e;
    public static final int bg_fbe7fff_4 = 0x7f08044f;
    public static final int bg_fc6573_fc6573_ff77bc_7 = 0x7f080450;
    public static final int bg_fc6573_fc6573_ff77bc_90 = 0x7f080451;
    public static final int bg_fc6573_fc6573_ff77bc_90_stroke_1 = 0x7f080452;
    public static final int bg_fc6573_ff77bc_8 = 0x7f080453;
    public static final int bg_fc86d5_220 = 0x7f080454;
    public static final int bg_fcf1e9_24 = 0x7f080455;
    public static final int bg_fcf6ff_12 = 0x7f080456;
    public static final int bg_fcf6ff_f7eaff_12 = 0x7f080457;
    public static final int bg_fcfcfc_f7f7f7_20 = 0x7f080458;
    public static final int bg_fd297b_ff619f_22 = 0x7f080459;
    public static final int bg_fd656f_ea2936_fd656f_90 = 0x7f08045a;
    public static final int bg_fdbc27_f88c31_100 = 0x7f08045b;
    public static final int bg_fdcbfe_ffeff9_12 = 0x7f08045c;
    public static final int bg_fdf3dd_8 = 0x7f08045d;
    public static final int bg_fdf6f1_stroke_f9e1ce_12 = 0x7f08045e;
    public static final int bg_fe1b58_15_0_0_15 = 0x7f08045f;
    public static final int bg_fe3a78_8 = 0x7f080460;
    public static final int bg_fe608f_00fe5e8e_gradient_90 = 0x7f080461;
    public static final int bg_fed47e_22 = 0x7f080462;
    public static final int bg_fed9e1_8 = 0x7f080463;
    public static final int bg_feddff_8 = 0x7f080464;
    public static final int bg_fee6ed_top_12 = 0x7f080465;
    /**
     * bg_feed_msg_unread comes after bg_fee6ed_top_12 because the digit '6' sorts below the letter
     * 'd'. Digits sort before lowercase letters throughout the run.
     */
    public static final int bg_feed_msg_unread = 0x7f080466;
    public static final int bg_feed_video_item = 0x7f080467;
    /**
     * bg_feeef3_12 comes after both bg_feed_ names because its fourth character after the prefix,
     * 'e', is above 'd'.
     */
    public static final int bg_feeef3_12 = 0x7f080468;
    public static final int bg_fef7ec_bl8 = 0x7f080469;
    public static final int bg_ff002a_4 = 0x7f08046a;
    public static final int bg_ff00c2b2_15 = 0x7f08046b;
    public static final int bg_ff00c2b2_22 = 0x7f08046c;
    public static final int bg_ff00c2b2_4 = 0x7f08046d;
    public static final int bg_ff00c2b2_6 = 0x7f08046e;
    public static final int bg_ff00c2b2_8 = 0x7f08046f;
    public static final int bg_ff23ad_ff7fb1_gradient_90_r4 = 0x7f080470;
    public static final int bg_ff241c47_top_8 = 0x7f080471;
    public static final int bg_ff29b0_ff8be4_10 = 0x7f080472;
    public static final int bg_ff2c53_fc5779_100 = 0x7f080473;
    public static final int bg_ff2e54_c50eff_lt20_r13 = 0x7f080474;
    public static final int bg_ff2f2f_90 = 0x7f080475;
    public static final int bg_ff3333_4 = 0x7f080476;
    public static final int bg_ff3333_7 = 0x7f080477;
    /**
     * bg_ff333_7 comes after bg_ff3333_7 because at the first difference '3' (0x33) is below '_'
     * (0x5F). The extra digit therefore places the longer name first, at 0x7f080477.
     */
    public static final int bg_ff333_7 = 0x7f080478;
    public static final int bg_ff333_90 = 0x7f080479;
    public static final int bg_ff333_circle = 0x7f08047a;
    public static final int bg_ff333_circle_border_fff = 0x7f08047b;
    public static final int bg_ff333_circle_border_fff_2 = 0x7f08047c;
    public static final int bg_ff360264_ff190360 = 0x7f08047d;
    public static final int bg_ff3775_20 = 0x7f08047e;
    public static final int bg_ff4090_ff79ba_12 = 0x7f08047f;
    public static final int bg_ff416e_ff8769_24 = 0x7f080480;
    public static final int bg_ff4176_tr12_bl12 = 0x7f080481;
    public static final int bg_ff424d_8 = 0x7f080482;
    public static final int bg_ff466a_24 = 0x7f080483;
    public static final int bg_ff4a98ff_6 = 0x7f080484;
    public static final int bg_ff4d4d_ff0000_r_10_10_10_3 = 0x7f080485;
    public static final int bg_ff50aa_ff86db_153 = 0x7f080486;
    /**
     * The suffix _153 sorts before _40 because '1' is below '4', so the value 0x7f080486 goes to
     * _153 even though 153 is the larger number.
     */
    public static final int bg_ff50aa_ff86db_40 = 0x7f080487;
    public static final int bg_ff51c9_a05_16 = 0x7f080488;
    public static final int bg_ff5278_ff9db2 = 0x7f080489;
    public static final int bg_ff5555_r14 = 0x7f08048a;
    public static final int bg_ff5555_r24 = 0x7f08048b;
    public static final int bg_ff56cb_16 = 0x7f08048c;
    public static final int bg_ff5757_ffb86b_8 = 0x7f08048d;
    public static final int bg_ff5757_ffb86b_90 = 0x7f08048e;
    public static final int bg_ff5773_ffe8b3_15 = 0x7f08048f;
    public static final int bg_ff5794_4 = 0x7f080490;
    public static final int bg_ff58e9_f3128e = 0x7f080491;
    public static final int bg_ff598c_8 = 0x7f080492;
    public static final int bg_ff598c_9 = 0x7f080493;
    public static final int bg_ff5d19_ff2911_border_ff8b0e_w4_r20 = 0x7f080494;
    public static final int bg_ff5d19_ff2911_gradient_90 = 0x7f080495;
    public static final int bg_ff6060_8_stroke = 0x7f080496;
    public static final int bg_ff6095_4 = 0x7f080497;
    public static final int bg_ff6493_10 = 0x7f080498;
    public static final int bg_ff6493_8 = 0x7f080499;
    public static final int bg_ff6682_ff3355_24 = 0x7f08049a;
    public static final int bg_ff6694_12 = 0x7f08049b;
    public static final int bg_ff6694_6 = 0x7f08049c;
    public static final int bg_ff6694_8 = 0x7f08049d;
    public static final int bg_ff66a0_r8_lb0 = 0x7f08049e;
    public static final int bg_ff68ff_9c8bff_16 = 0x7f08049f;
    /**
     * A value can be traced back to its name by subtracting the base. For example, 0x7f0804a0 -
     * 0x7f0803fb = 0xa5 = 165, so this is constant number 166, the one declared here.
     */
    public static final int bg_ff6af8_ab62ff_gradient_4 = 0x7f0804a0;
    public static final int bg_ff6ba2_fe4b8d_2 = 0x7f0804a1;
    public static final int bg_ff6ba2_fe4b8d_90_stroke_white = 0x7f0804a2;
    public static final int bg_ff6fa4 = 0x7f0804a3;
    public static final int bg_ff7376_ff3f41 = 0x7f0804a4;
    public static final int bg_ff74d5_ff67d1_100 = 0x7f0804a5;
    public static final int bg_ff77bc_fc6573_6 = 0x7f0804a6;
    public static final int bg_ff77bc_fc6573_fc6573_32_stroke_ffffff_0_5 = 0x7f0804a7;
    public static final int bg_ff77bc_fc6573_fc6573_32_stroke_ffffff_1 = 0x7f0804a8;
    public static final int bg_ff77bc_fc6573_fc6573_32_stroke_ffffff_3 = 0x7f0804a9;
    public static final int bg_ff7814_4 = 0x7f0804aa;
    public static final int bg_ff7a99_8 = 0x7f0804ab;
    public static final int bg_ff7c00_12 = 0x7f0804ac;
    public static final int bg_ff7c00_4 = 0x7f0804ad;
    public static final int bg_ff7c00_90 = 0x7f0804ae;
    public static final int bg_ff7d40_ff1e57_90 = 0x7f0804af;
    public static final int bg_ff7d40_ff4a78_100 = 0x7f0804b0;
    public static final int bg_ff7f00_ff3623_gradient_90 = 0x7f0804b1;
    public static final int bg_ff7f44_ff4876 = 0x7f0804b2;
    public static final int bg_ff7f65_ffbf80_gradient_90 = 0x7f0804b3;
    public static final int bg_ff80cc_8 = 0x7f0804b4;
    public static final int bg_ff80cc_ff80cc_22 = 0x7f0804b5;
    public static final int bg_ff82a6_ffc57e_10 = 0x7f0804b6;
    public static final int bg_ff83a8_ea4f7d = 0x7f0804b7;
    public static final int bg_ff8669_ff436f_6 = 0x7f0804b8;
    public static final int bg_ff8769_ff416e_16 = 0x7f0804b9;
    public static final int bg_ff879c_ffcdd6_gradient_90 = 0x7f0804ba;
    public static final int bg_ff8e16_ff59a9_15 = 0x7f0804bb;
    public static final int bg_ff8f2d_ff5d5d_4 = 0x7f0804bc;
    public static final int bg_ff8fdc_16 = 0x7f0804bd;
    public static final int bg_ff8fdc_stroke_1_90 = 0x7f0804be;
    public static final int bg_ff94d2_ff1d9d_10 = 0x7f0804bf;
    public static final int bg_ff982e_f3770f_90 = 0x7f0804c0;
    /**
     * This name follows bg_ff982e_f3770f_90 because, after the shared bg_ff982e_f3770f_, '9' sorts
     * below 'f'.
     */
    public static final int bg_ff982e_f3770f_ff982e_7_7_0_7 = 0x7f0804c1;
    public static final int bg_ff9bb7_14 = 0x7f0804c2;
    public static final int bg_ffa000_f2535e_30 = 0x7f0804c3;
    public static final int bg_ffa55c_ff621c_8 = 0x7f0804c4;
    public static final int bg_ffa55c_ff621c_gradient_90 = 0x7f0804c5;
    public static final int bg_ffa825_138 = 0x7f0804c6;
    public static final int bg_ffa839_r12 = 0x7f0804c7;
    public static final int bg_ffa8ee_stroke_1 = 0x7f0804c8;
    public static final int bg_ffaa80_ff667f_90 = 0x7f0804c9;
    public static final int bg_ffb119_ffdb27_28 = 0x7f0804ca;
    public static final int bg_ffb340_fd3a65_100 = 0x7f0804cb;
    public static final int bg_ffb56d_ff7bba = 0x7f0804cc;
    public static final int bg_ffb60d_ffdd00_90 = 0x7f0804cd;
    public static final int bg_ffb725_fe7f14_5 = 0x7f0804ce;
    public static final int bg_ffb930_ffb930_4 = 0x7f0804cf;
    public static final int bg_ffbcf0ec_8 = 0x7f0804d0;
    public static final int bg_ffc06a_ffee82_gradient_90 = 0x7f0804d1;
    public static final int bg_ffc25e_ffee86 = 0x7f0804d2;
    public static final int bg_ffc25e_fff6bc = 0x7f0804d3;
    public static final int bg_ffc25e_fff6bc_8 = 0x7f0804d4;
    public static final int bg_ffc8cacc_8 = 0x7f0804d5;
    public static final int bg_ffccf9_c9e3ff_12 = 0x7f0804d6;
    public static final int bg_ffcf00_2 = 0x7f0804d7;
    public static final int bg_ffd13d_stroke_ffd13d_16 = 0x7f0804d8;
    public static final int bg_ffd23f_stroke_1 = 0x7f0804d9;
    public static final int bg_ffd272_8 = 0x7f0804da;
    public static final int bg_ffd484_fff5aa_6 = 0x7f0804db;
    public static final int bg_ffd484_fff5aa_dfebf6_r9 = 0x7f0804dc;
    public static final int bg_ffd640_40 = 0x7f0804dd;
    public static final int bg_ffd6ed_fabfff = 0x7f0804de;
    public static final int bg_ffda2e_fc7606_20 = 0x7f0804df;
    public static final int bg_ffda2e_fc7606_4 = 0x7f0804e0;
    public static final int bg_ffda2e_fc7606_8 = 0x7f0804e1;
    public static final int bg_ffdbcd_8 = 0x7f0804e2;
    public static final int bg_ffdbe6_ffffff = 0x7f0804e3;
    public static final int bg_ffdc98_f8a850_12 = 0x7f0804e4;
    public static final int bg_ffdec0_8 = 0x7f0804e5;
    public static final int bg_ffdfe9_8 = 0x7f0804e6;
    public static final int bg_ffdfe9_ffbed3 = 0x7f0804e7;
    public static final int bg_ffe1e1_8 = 0x7f0804e8;
    public static final int bg_ffe2c1_90 = 0x7f0804e9;
    public static final int bg_ffe2f0_4 = 0x7f0804ea;
    public static final int bg_ffe6cc_12 = 0x7f0804eb;
    public static final int bg_ffe741_ffffff_16 = 0x7f0804ec;
    public static final int bg_ffe741_ffffff_24 = 0x7f0804ed;
    public static final int bg_ffe7c3_8 = 0x7f0804ee;
    public static final int bg_ffe7cc_12 = 0x7f0804ef;
    /**
     * As a check, 0x7f0804f0 - 0x7f0803fb = 0xf5 = 245, so this value belongs to constant 246 of
     * the run. That count agrees with its place between bg_ffe7cc_12 and bg_ffe7e3_stroke_1.
     */
    public static final int bg_ffe7ce_8 = 0x7f0804f0;
    public static final int bg_ffe7e3_stroke_1 = 0x7f0804f1;
    public static final int bg_ffe7ef_corner_4dp = 0x7f0804f2;
    public static final int bg_ffe9f8_ffffff_12 = 0x7f0804f3;
    public static final int bg_ffe9f8_ffffff_90 = 0x7f0804f4;
    public static final int bg_ffea80_4 = 0x7f0804f5;
    public static final int bg_ffeeef_fddbdb_12 = 0x7f0804f6;
    public static final int bg_ffefe7_4 = 0x7f0804f7;
    public static final int bg_ffefe8_16 = 0x7f0804f8;
    public static final int bg_ffefefef_4 = 0x7f0804f9;
    /**
     * Again the shorter name bg_ffefefef_4 sorts first, so this longer name gets the next value,
     * 0x7f0804fa.
     */
    public static final int bg_ffefefef_4_stroke_ff00c2b2_1 = 0x7f0804fa;
    public static final int bg_ffeff4_bottom_12 = 0x7f0804fb;
    public static final int bg_fff0ad_ffdc75_13 = 0x7f0804fc;
    public static final int bg_fff0e4_12 = 0x7f0804fd;
    public static final int bg_fff0eb_top_r16 = 0x7f0804fe;
    public static final int bg_fff2b3_0_16_0_16 = 0x7f0804ff;
    /**
     * bg_fff2b3_0_16_0_16 comes before bg_fff2b3_16_0_16_0 because '0' is the lowest digit. The
     * two names differ only in order, yet they get different values, 0x7f0804ff and 0x7f080500.
     */
    public static final int bg_fff2b3_16_0_16_0 = 0x7f080500;
    public static final int bg_fff2b3_20 = 0x7f080501;
    public static final int bg_fff2b3_stroke_16 = 0x7f080502;
    public static final int bg_fff2b3_stroke_16_a06 = 0x7f080503;
    public static final int bg_fff3c2_ffffff_12 = 0x7f080504;
    public static final int bg_fff3db9f_12 = 0x7f080505;
    public static final int bg_fff4d9_17 = 0x7f080506;
    public static final int bg_fff5b0_ffc800_90 = 0x7f080507;
    public static final int bg_fff5d4_ffd19d_gradient_90_r4 = 0x7f080508;
    public static final int bg_fff5f7fa_8 = 0x7f080509;
    public static final int bg_fff5fb_12 = 0x7f08050a;
    public static final int bg_fff6bc_ffc25e_12 = 0x7f08050b;
    public static final int bg_fff6f2_fdf6ef_20 = 0x7f08050c;
    public static final int bg_fff7d7_fffdeb_12 = 0x7f08050d;
    public static final int bg_fff7f7f7_12 = 0x7f08050e;
    public static final int bg_fff7f7f7_16 = 0x7f08050f;
    public static final int bg_fff8f9fc_12 = 0x7f080510;
    public static final int bg_fff8f9fc_16 = 0x7f080511;
    public static final int bg_fff8f9fc_22 = 0x7f080512;
    public static final int bg_fff8f9fc_8 = 0x7f080513;
    public static final int bg_fff8fd_ffeb9f_13 = 0x7f080514;
    public static final int bg_fff9c0_ffef74_24 = 0x7f080515;
    public static final int bg_fff9f3_8 = 0x7f080516;
    public static final int bg_fffadf_fff5be_13 = 0x7f080517;
    public static final int bg_fffafe_4 = 0x7f080518;
    public static final int bg_fffbe6_24 = 0x7f080519;
    public static final int bg_fffbea_fef1c7_12 = 0x7f08051a;
    public static final int bg_fffbf5ea_8 = 0x7f08051b;
    public static final int bg_fffc25e_ffee86_4 = 0x7f08051c;
    public static final int bg_fffc25e_ffee86_8 = 0x7f08051d;
    public static final int bg_fffc25e_fff6bc_8 = 0x7f08051e;
    public static final int bg_ffff6493_6 = 0x7f08051f;
    public static final int bg_ffff6493_8 = 0x7f080520;
    public static final int bg_ffff7376_ffff3f41_270_r12 = 0x7f080521;
    /**
     * A further check: 0x7f080522 - 0x7f0803fb = 0x127 = 295, so this is constant 296. It follows
     * bg_ffff7376_ffff3f41_270_r12 because '3' is below '7'.
     */
    public static final int bg_ffff7c00_6 = 0x7f080522;
    public static final int bg_ffff7c00_8 = 0x7f080523;
    public static final int bg_ffff7f00_ffff3623_gradient_0 = 0x7f080524;
    public static final int bg_ffffb900_ffff8100_gradient_0 = 0x7f080525;
    public static final int bg_ffffc25e_fffff6bc_270_r12 = 0x7f080526;
    public static final int bg_ffffe6_12 = 0x7f080527;
    public static final int bg_fffff3f7_bottom_24 = 0x7f080528;
    /**
     * This name opens the bg_ffffff_ group because after the shared prefix its next character,
     * '0', is the lowest digit. The group runs from here to the end.
     */
    public static final int bg_ffffff_00c2cb_4_selector = 0x7f080529;
    public static final int bg_ffffff_10 = 0x7f08052a;
    public static final int bg_ffffff_102 = 0x7f08052b;
    public static final int bg_ffffff_12 = 0x7f08052c;
    public static final int bg_ffffff_12_1 = 0x7f08052d;
    public static final int bg_ffffff_12_right = 0x7f08052e;
    public static final int bg_ffffff_12_top = 0x7f08052f;
    public static final int bg_ffffff_14 = 0x7f080530;
    public static final int bg_ffffff_15_top = 0x7f080531;
    public static final int bg_ffffff_16_top = 0x7f080532;
    public static final int bg_ffffff_20 = 0x7f080533;
    public static final int bg_ffffff_20_top = 0x7f080534;
    public static final int bg_ffffff_24 = 0x7f080535;
    public static final int bg_ffffff_24_bottom = 0x7f080536;
    public static final int bg_ffffff_24_top = 0x7f080537;
    public static final int bg_ffffff_32 = 0x7f080538;
    /**
     * bg_ffffff_4 (0x7f080539) comes after bg_ffffff_32 (0x7f080538) for the same character-order
     * reason, even though 4 is the smaller number.
     */
    public static final int bg_ffffff_4 = 0x7f080539;
    public static final int bg_ffffff_5 = 0x7f08053a;
    public static final int bg_ffffff_70_12 = 0x7f08053b;
    public static final int bg_ffffff_8 = 0x7f08053c;
    public static final int bg_ffffff_8_stroke_00c2b2_2 = 0x7f08053d;
    /**
     * This is the last value of the run, 0x7f08053e. Keeping both the sorted names and the
     * step-one values means a new name inserted in its sorted place moves every later value up by
     * one. Callers that hold the old inlined numbers keep those numbers until they are recompiled.
     */
    public static final int bg_ffffff_9 = 0x7f08053e;
}
