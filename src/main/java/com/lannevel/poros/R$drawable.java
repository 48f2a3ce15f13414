/*
 * Declares a flat table of int constants, one per name, with no methods, no state that changes at
 * run time and no call order to respect. The values run from 0x7f0802ae to 0x7f0803fa, each
 * exactly one greater than the field above it, while the names climb in character-by-character
 * order, so list position, name order and value order all agree. Every field is a public static
 * final int set from a literal, which makes each one a compile-time constant that other code reads
 * without any lookup when the program runs.
 */
package com.lannevel.poros;

// Drawable resource ids.
public final class R$drawable {
    /**
     * The first value, 0x7f0802ae, is the base from which the rest follow: the field k places
     * further down holds 0x7f0802ae plus k. For example, forty fields down gives 0x7f0802ae + 0x28
     * = 0x7f0802d6, which is exactly what bg_color_ffffff_10 holds. Any value can be checked this
     * way without reading the literal.
     */
    public static final int bg_color_f5f7fa_4=0x7f0802ae;
    /**
     * Every literal here begins with 0x7f, so the sign bit of the 32-bit int is clear and each
     * value is positive. Signed int comparison therefore orders these fields the same way their
     * hex digits read, with no wrap into negative numbers.
     */
    public static final int bg_color_f5f7fa_40=0x7f0802af;
    public static final int bg_color_f5f7fa_8=0x7f0802b0;
    public static final int bg_color_f5f7fa_line_8=0x7f0802b1;
    public static final int bg_color_f8f9fc_16=0x7f0802b2;
    public static final int bg_color_f8f9fc_24=0x7f0802b3;
    public static final int bg_color_f8f9fc_8=0x7f0802b4;
    public static final int bg_color_fad961_f7862d_16=0x7f0802b5;
    public static final int bg_color_fae7f9_fffafe_r12_s1=0x7f0802b6;
    public static final int bg_color_fafbfc_line_8=0x7f0802b7;
    public static final int bg_color_fb5910_bottom_r_8_a_39=0x7f0802b8;
    public static final int bg_color_fd6e63_ffab9a_16=0x7f0802b9;
    public static final int bg_color_fe3333_8=0x7f0802ba;
    public static final int bg_color_fea8de_ff70fd_10=0x7f0802bb;
    public static final int bg_color_fef3f5_line_8=0x7f0802bc;
    public static final int bg_color_ff0000_20=0x7f0802bd;
    public static final int bg_color_ff5672_12_stroke=0x7f0802be;
    public static final int bg_color_ff6493_8=0x7f0802bf;
    public static final int bg_color_ff75a3_16=0x7f0802c0;
    public static final int bg_color_ff768d_24=0x7f0802c1;
    public static final int bg_color_ffa55c_ff621c=0x7f0802c2;
    public static final int bg_color_ffb265_ffcc67_r_12=0x7f0802c3;
    public static final int bg_color_ffb725_fe7f14_r_12=0x7f0802c4;
    public static final int bg_color_ffba33_ffdd33_22=0x7f0802c5;
    public static final int bg_color_ffba33_ffdd33_22_stroke_1=0x7f0802c6;
    public static final int bg_color_ffba33_ffdd33_6=0x7f0802c7;
    public static final int bg_color_ffba33_ffdd33_8_stroke_1=0x7f0802c8;
    public static final int bg_color_ffd47e_22=0x7f0802c9;
    public static final int bg_color_ffd8d9_4=0x7f0802ca;
    public static final int bg_color_fff1c3_00_8=0x7f0802cb;
    public static final int bg_color_fff54562_8=0x7f0802cc;
    public static final int bg_color_fff54562_line_24=0x7f0802cd;
    public static final int bg_color_fff54562_line_8=0x7f0802ce;
    public static final int bg_color_fff5f7fa_4=0x7f0802cf;
    public static final int bg_color_fff5f7fa_top_16=0x7f0802d0;
    public static final int bg_color_fff7cc_16=0x7f0802d1;
    public static final int bg_color_fff7e3_4=0x7f0802d2;
    public static final int bg_color_fffffaea_8=0x7f0802d3;
    public static final int bg_color_ffffff_00_24=0x7f0802d4;
    public static final int bg_color_ffffff_00_8=0x7f0802d5;
    /**
     * This run of suffixes is ordered character by character, not by number: _10, _12, _16,
     * _16_a01, _22, _24, _3, _30, _32, _6, _8. So _3 lands after _24 because '2' sorts below '3',
     * and _16 comes before _16_a01 because a shorter prefix sorts first. A new name placed out of
     * this order would break the match between name order and value order.
     */
    public static final int bg_color_ffffff_10=0x7f0802d6;
    public static final int bg_color_ffffff_12=0x7f0802d7;
    public static final int bg_color_ffffff_16=0x7f0802d8;
    public static final int bg_color_ffffff_16_a01=0x7f0802d9;
    public static final int bg_color_ffffff_22=0x7f0802da;
    public static final int bg_color_ffffff_24=0x7f0802db;
    public static final int bg_color_ffffff_3=0x7f0802dc;
    public static final int bg_color_ffffff_30=0x7f0802dd;
    public static final int bg_color_ffffff_32=0x7f0802de;
    public static final int bg_color_ffffff_6=0x7f0802df;
    public static final int bg_color_ffffff_8=0x7f0802e0;
    public static final int bg_color_ffffff_corner_16_stroke_fbcadb=0x7f0802e1;
    public static final int bg_color_ffffff_fff54562_line_24=0x7f0802e2;
    public static final int bg_color_ffffff_top_16=0x7f0802e3;
    public static final int bg_color_ffffffff_e8f6ff_8=0x7f0802e4;
    public static final int bg_color_ffffffff_top_16=0x7f0802e5;
    public static final int bg_color_ffffffff_top_8=0x7f0802e6;
    public static final int bg_color_input_line_8_day=0x7f0802e7;
    public static final int bg_color_money_go=0x7f0802e8;
    public static final int bg_color_notify_message_item=0x7f0802e9;
    public static final int bg_color_party_room_list_avatar=0x7f0802ea;
    /**
     * This is the last name starting bg_col, and the next field starts bg_com. The two part at the
     * sixth character, where 'l' sorts below 'm', so the value steps from 0x7f0802eb to 0x7f0802ec
     * at that switch.
     */
    public static final int bg_color_transparent_line_20=0x7f0802eb;
    public static final int bg_comment_dialog=0x7f0802ec;
    public static final int bg_common_button_add_friend=0x7f0802ed;
    public static final int bg_common_button_enabled_day=0x7f0802ee;
    public static final int bg_common_button_enabled_night=0x7f0802ef;
    public static final int bg_common_button_make_cp=0x7f0802f0;
    public static final int bg_common_button_normal_day=0x7f0802f1;
    public static final int bg_common_button_save=0x7f0802f2;
    public static final int bg_common_button_selector_day=0x7f0802f3;
    public static final int bg_common_msg_item=0x7f0802f4;
    public static final int bg_common_purple_corners_10=0x7f0802f5;
    public static final int bg_compose_box=0x7f0802f6;
    public static final int bg_confirm_button_selector=0x7f0802f7;
    public static final int bg_convene_progress=0x7f0802f8;
    public static final int bg_convene_progress_bar_white=0x7f0802f9;
    public static final int bg_convene_progress_boy=0x7f0802fa;
    public static final int bg_copy_user_id=0x7f0802fb;
    public static final int bg_couple_anchor=0x7f0802fc;
    public static final int bg_cp_announce_send_gift_banner=0x7f0802fd;
    public static final int bg_cp_benefit_task_title=0x7f0802fe;
    public static final int bg_cp_blind_random_count=0x7f0802ff;
    public static final int bg_cp_cancel_question_radio_answer_item_selector=0x7f080300;
    public static final int bg_cp_card_day_selected=0x7f080301;
    public static final int bg_cp_card_day_selector=0x7f080302;
    public static final int bg_cp_card_day_unselected=0x7f080303;
    public static final int bg_cp_card_normal=0x7f080304;
    public static final int bg_cp_card_select=0x7f080305;
    public static final int bg_cp_channel_voice_boy_mic=0x7f080306;
    public static final int bg_cp_channel_voice_mic_view_add=0x7f080307;
    public static final int bg_cp_collect_item=0x7f080308;
    public static final int bg_cp_collect_item_num=0x7f080309;
    public static final int bg_cp_dinner_item=0x7f08030a;
    public static final int bg_cp_exclusive_bxzl=0x7f08030b;
    /**
     * Because this field is a constant variable, any class that names it compiles the number
     * 0x7f08030c into its own bytecode. Editing the value here changes only classes that are
     * compiled again afterwards; already-built callers keep the old number.
     */
    public static final int bg_cp_exclusive_cp=0x7f08030c;
    public static final int bg_cp_exclusive_diamond=0x7f08030d;
    public static final int bg_cp_exclusive_globalless=0x7f08030e;
    public static final int bg_cp_exclusive_hmss=0x7f08030f;
    public static final int bg_cp_exclusive_king=0x7f080310;
    public static final int bg_cp_exclusive_peerless=0x7f080311;
    public static final int bg_cp_exclusive_platinum=0x7f080312;
    public static final int bg_cp_exclusive_superme=0x7f080313;
    public static final int bg_cp_exclusive_wgqy=0x7f080314;
    public static final int bg_cp_exclusive_xy=0x7f080315;
    public static final int bg_cp_face_coin=0x7f080316;
    public static final int bg_cp_fight_end=0x7f080317;
    public static final int bg_cp_flow_control_bt=0x7f080318;
    public static final int bg_cp_flow_control_launch_bt=0x7f080319;
    public static final int bg_cp_flow_view=0x7f08031a;
    public static final int bg_cp_intimacy_heat_dialog=0x7f08031b;
    public static final int bg_cp_intimacy_subsidy_button=0x7f08031c;
    public static final int bg_cp_invite_cp=0x7f08031d;
    public static final int bg_cp_invite_dialog=0x7f08031e;
    public static final int bg_cp_invite_info_dialog=0x7f08031f;
    public static final int bg_cp_item_card_bottom=0x7f080320;
    public static final int bg_cp_level_button_press=0x7f080321;
    public static final int bg_cp_love_1=0x7f080322;
    public static final int bg_cp_love_2=0x7f080323;
    public static final int bg_cp_maintain=0x7f080324;
    public static final int bg_cp_mem_day_dialog=0x7f080325;
    public static final int bg_cp_need_sing=0x7f080326;
    public static final int bg_cp_question_first_tip=0x7f080327;
    public static final int bg_cp_question_num=0x7f080328;
    public static final int bg_cp_question_num_right=0x7f080329;
    public static final int bg_cp_question_random=0x7f08032a;
    public static final int bg_cp_question_random_btn=0x7f08032b;
    public static final int bg_cp_question_select=0x7f08032c;
    /**
     * This name follows bg_cp_question_select even though both begin with bg_cp_question. At the
     * next character this one has 'n' and the previous one has '_', and '_' (0x5F) sorts below 'n'
     * (0x6E), so the underscore name takes the smaller value 0x7f08032c.
     */
    public static final int bg_cp_questionnaire=0x7f08032d;
    public static final int bg_cp_rank_valu=0x7f08032e;
    public static final int bg_cp_reject_dialog=0x7f08032f;
    public static final int bg_cp_sign_tip_btn=0x7f080330;
    public static final int bg_cp_sign_tip_dialog=0x7f080331;
    public static final int bg_cp_specified_gift=0x7f080332;
    public static final int bg_cp_task_avatar_border=0x7f080333;
    public static final int bg_cp_task_avatar_outer_ring=0x7f080334;
    public static final int bg_cp_unique_btn=0x7f080335;
    public static final int bg_cp_upgrade_message_item=0x7f080336;
    public static final int bg_cp_upgrade_message_item_leader=0x7f080337;
    public static final int bg_cp_upgrade_message_send_gift_item_right=0x7f080338;
    public static final int bg_cp_v2_confirmation_decor=0x7f080339;
    public static final int bg_cp_v2_upgrade_fail_send_gift_item=0x7f08033a;
    public static final int bg_cp_v2_upgrade_message_send_gift_item=0x7f08033b;
    public static final int bg_cp_voice_channel_room=0x7f08033c;
    public static final int bg_cp_voice_room=0x7f08033d;
    /**
     * The values rise strictly, so no two fields here share a number, and any set of them can
     * serve together as case labels in one switch. If an edit gave two of them the same value,
     * such a switch would stop compiling with a duplicate label.
     */
    public static final int bg_cp_voice_room_top=0x7f08033e;
    public static final int bg_cp_voice_together=0x7f08033f;
    /**
     * bg_cp_zone is a prefix of every name in the run after it, so it sorts first and takes
     * 0x7f080340. bg_cp_zone_achieve_bubble follows with 0x7f080341, and the longer bg_cp_zone_
     * names continue upward from there.
     */
    public static final int bg_cp_zone=0x7f080340;
    public static final int bg_cp_zone_achieve_bubble=0x7f080341;
    public static final int bg_cp_zone_bubble_status_got=0x7f080342;
    public static final int bg_cp_zone_bubble_status_in_use=0x7f080343;
    public static final int bg_cp_zone_bubble_status_normal=0x7f080344;
    public static final int bg_cp_zone_cp_level=0x7f080345;
    public static final int bg_cp_zone_enable_privilege_card=0x7f080346;
    public static final int bg_cp_zone_enable_privilege_content_item=0x7f080347;
    public static final int bg_cp_zone_enable_privilege_content_item_img=0x7f080348;
    public static final int bg_cp_zone_enable_privilege_content_item_lock=0x7f080349;
    public static final int bg_cp_zone_enable_privilege_continue_btn=0x7f08034a;
    public static final int bg_cp_zone_enable_privilege_item=0x7f08034b;
    public static final int bg_cp_zone_enable_privilege_price=0x7f08034c;
    public static final int bg_cp_zone_enable_privilege_title_indicator=0x7f08034d;
    public static final int bg_cp_zone_level=0x7f08034e;
    public static final int bg_cp_zone_love_level=0x7f08034f;
    public static final int bg_cp_zone_mem_day=0x7f080350;
    public static final int bg_cp_zone_open_privilege_activity=0x7f080351;
    public static final int bg_cp_zone_open_privilege_btn=0x7f080352;
    public static final int bg_cp_zone_task_intro_indicator=0x7f080353;
    public static final int bg_cp_zone_vip=0x7f080354;
    public static final int bg_create_cp_with_ta=0x7f080355;
    public static final int bg_create_live_room_type_item_selector=0x7f080356;
    public static final int bg_crony_upgrade_cp_tag=0x7f080357;
    public static final int bg_cupid_sys_msg=0x7f080358;
    public static final int bg_custom_tag_day=0x7f080359;
    public static final int bg_custom_text_msg=0x7f08035a;
    /**
     * The names switch from bg_c to bg_d here, since 'c' sorts below 'd'. Within the bg_d group,
     * names with a digit after the d (1, 3, 4, 7, 9) come before those with a letter, because
     * digits sort below lowercase letters. That is why bg_d9f2de_12 is followed by bg_dccbff_8.
     */
    public static final int bg_d1e7ff_b8f0ff_20=0x7f08035b;
    public static final int bg_d3b9ff_138=0x7f08035c;
    public static final int bg_d4ffe0_4=0x7f08035d;
    public static final int bg_d786ff_f0dfff_20=0x7f08035e;
    public static final int bg_d844ea_4=0x7f08035f;
    public static final int bg_d844ea_8=0x7f080360;
    public static final int bg_d9f2de_12=0x7f080361;
    public static final int bg_dccbff_8=0x7f080362;
    public static final int bg_dedede_radius_12=0x7f080363;
    public static final int bg_dedede_radius_bottom_12=0x7f080364;
    public static final int bg_dedede_radius_top_12=0x7f080365;
    public static final int bg_deecff_8=0x7f080366;
    public static final int bg_dfdfdf=0x7f080367;
    public static final int bg_dialog_convene_guest=0x7f080368;
    public static final int bg_dialog_cp_task_btn=0x7f080369;
    public static final int bg_dialog_cp_v2_success_btn=0x7f08036a;
    public static final int bg_dialog_fate_calc_answer=0x7f08036b;
    public static final int bg_dialog_game_match_line=0x7f08036c;
    public static final int bg_dialog_gift_num=0x7f08036d;
    public static final int bg_dialog_live_game_result=0x7f08036e;
    public static final int bg_dialog_official_declare=0x7f08036f;
    /**
     * Worked check of the base-plus-offset rule: this field is 194 places after the first, and
     * 0x7f0802ae + 0xc2 = 0x7f080370, the value written here. A mismatch anywhere in such a check
     * would mean a value was hand-edited out of sequence.
     */
    public static final int bg_dialog_single_pick=0x7f080370;
    public static final int bg_discover_live_bottom=0x7f080371;
    public static final int bg_dot_f54562=0x7f080372;
    public static final int bg_double_card=0x7f080373;
    public static final int bg_douyin_hot=0x7f080374;
    public static final int bg_dress_lottery_many_times=0x7f080375;
    public static final int bg_dress_lottery_one_time=0x7f080376;
    public static final int bg_dress_lottery_record=0x7f080377;
    public static final int bg_dress_lottery_reward_preview=0x7f080378;
    public static final int bg_e06463ce_16=0x7f080379;
    public static final int bg_e1e1e1_10=0x7f08037a;
    public static final int bg_e1e1e1_2=0x7f08037b;
    public static final int bg_e1e1e1_4=0x7f08037c;
    public static final int bg_e2e7ef_4=0x7f08037d;
    public static final int bg_e2e7ef_4_ffffff=0x7f08037e;
    public static final int bg_e2e7ef_4_right=0x7f08037f;
    public static final int bg_e2ecff_6_b0cbff=0x7f080380;
    public static final int bg_e3e4ef=0x7f080381;
    public static final int bg_e3e4ef_1=0x7f080382;
    public static final int bg_e4e4e4_12=0x7f080383;
    public static final int bg_e53e3e_ff6161_gradient_90_r4=0x7f080384;
    public static final int bg_e5efff_bed8ff_8=0x7f080385;
    public static final int bg_e6000000_00000000=0x7f080386;
    public static final int bg_e6b2ff_ffffff_angle270_radius24=0x7f080387;
    public static final int bg_e6ebf2_20=0x7f080388;
    public static final int bg_e8eeff_4=0x7f080389;
    public static final int bg_e8ffee_c7ffd8_12=0x7f08038a;
    public static final int bg_eafefe_c1f7fe_12=0x7f08038b;
    public static final int bg_ebedf0_stroke_8=0x7f08038c;
    public static final int bg_ebf7ee_8=0x7f08038d;
    public static final int bg_ec8cff_b366ff_90=0x7f08038e;
    public static final int bg_ec8cff_b366ff_r24=0x7f08038f;
    public static final int bg_ecf4ff_8=0x7f080390;
    public static final int bg_ecfcfb_stroke_16=0x7f080391;
    public static final int bg_ecfcfb_stroke_90=0x7f080392;
    public static final int bg_edd05d_5=0x7f080393;
    public static final int bg_edf1f7_16=0x7f080394;
    public static final int bg_edit_game_day=0x7f080395;
    public static final int bg_edit_team=0x7f080396;
    public static final int bg_eeeeee_8=0x7f080397;
    public static final int bg_eefaff_dbe6fd_12=0x7f080398;
    public static final int bg_ef57cd_fe8f3f_angle0_radius8_2=0x7f080399;
    public static final int bg_ef9400_ffac26_gradient_90_r4=0x7f08039a;
    public static final int bg_efdbdd_f9d3d6_12=0x7f08039b;
    public static final int bg_efe1ff_4=0x7f08039c;
    public static final int bg_efe4c2_dbc690_90=0x7f08039d;
    public static final int bg_efefe3_8=0x7f08039e;
    public static final int bg_efefef_00c2b2_8_selector=0x7f08039f;
    public static final int bg_efefef_12=0x7f0803a0;
    public static final int bg_efefef_17=0x7f0803a1;
    /**
     * Reading one of these fields from another class does not run this class's initialization,
     * because a constant variable is resolved at compile time. The class never has to be loaded
     * just to get a value like 0x7f0803a2.
     */
    public static final int bg_efefef_4=0x7f0803a2;
    public static final int bg_efefef_8=0x7f0803a3;
    public static final int bg_efefef_8_b=0x7f0803a4;
    public static final int bg_efefef_8_border_00c2b2=0x7f0803a5;
    public static final int bg_efefef_r20=0x7f0803a6;
    public static final int bg_efefef_r24=0x7f0803a7;
    public static final int bg_efefef_r8=0x7f0803a8;
    public static final int bg_efefef_r90=0x7f0803a9;
    public static final int bg_efefef_radius_bottom_12=0x7f0803aa;
    public static final int bg_efefef_radius_top_12=0x7f0803ab;
    public static final int bg_eff0f4_50=0x7f0803ac;
    public static final int bg_eff2f4_4=0x7f0803ad;
    public static final int bg_eff2f4_8=0x7f0803ae;
    public static final int bg_enable_privilege_label=0x7f0803af;
    public static final int bg_exchange_gift=0x7f0803b0;
    public static final int bg_exchange_gift_btn_legacy=0x7f0803b1;
    public static final int bg_exchange_gift_coin_btn=0x7f0803b2;
    public static final int bg_exchange_gift_item_divider=0x7f0803b3;
    public static final int bg_exchange_gift_left_line=0x7f0803b4;
    public static final int bg_exchange_gift_right_line=0x7f0803b5;
    public static final int bg_exchange_gift_title=0x7f0803b6;
    public static final int bg_exchange_num=0x7f0803b7;
    public static final int bg_exit_family=0x7f0803b8;
    public static final int bg_exit_family_cancel=0x7f0803b9;
    public static final int bg_exit_family_confirm=0x7f0803ba;
    public static final int bg_exit_family_dialog=0x7f0803bb;
    public static final int bg_f00000_8=0x7f0803bc;
    public static final int bg_f02c63_12=0x7f0803bd;
    public static final int bg_f0d3ff_8=0x7f0803be;
    public static final int bg_f0f0f0_1_ffffff_8=0x7f0803bf;
    public static final int bg_f0f4fa_1=0x7f0803c0;
    public static final int bg_f0f4fa_12=0x7f0803c1;
    public static final int bg_f0f4fa_8=0x7f0803c2;
    public static final int bg_f16389_f7972e_90=0x7f0803c3;
    public static final int bg_f1f2f4_11=0x7f0803c4;
    public static final int bg_f2d9ff_12=0x7f0803c5;
    public static final int bg_f2d9ff_5=0x7f0803c6;
    public static final int bg_f2f2f2=0x7f0803c7;
    public static final int bg_f2f3f5_h_1dp=0x7f0803c8;
    public static final int bg_f2f5fb_12=0x7f0803c9;
    public static final int bg_f2ff9200=0x7f0803ca;
    public static final int bg_f3f5fb_13=0x7f0803cb;
    public static final int bg_f3f5fb_4=0x7f0803cc;
    public static final int bg_f4195a5_8=0x7f0803cd;
    public static final int bg_f4f4f4_8=0x7f0803ce;
    public static final int bg_f4f6f9_4=0x7f0803cf;
    public static final int bg_f4f6fa_12=0x7f0803d0;
    public static final int bg_f4f6fa_tr_bl_br_12=0x7f0803d1;
    public static final int bg_f54562_2=0x7f0803d2;
    public static final int bg_f54562_ff8080_20=0x7f0803d3;
    public static final int bg_f54562_ff8080_2_12_2_12=0x7f0803d4;
    public static final int bg_f54562_ff8080_90=0x7f0803d5;
    public static final int bg_f5ebff_6_d2a3ff=0x7f0803d6;
    public static final int bg_f5f5f5=0x7f0803d7;
    public static final int bg_f5f5f5_12=0x7f0803d8;
    public static final int bg_f5f5f5_4=0x7f0803d9;
    /**
     * bg_f5f7fa_0_16_0_12 sorts before bg_f5f7fa_10 because, after the shared bg_f5f7fa_ prefix,
     * '0' sorts below '1'. The extra underscores later in the name play no part in the ordering.
     */
    public static final int bg_f5f7fa_0_16_0_12=0x7f0803da;
    public static final int bg_f5f7fa_10=0x7f0803db;
    public static final int bg_f5f7fa_12=0x7f0803dc;
    public static final int bg_f5f7fa_12_stroke_ff6fa4=0x7f0803dd;
    public static final int bg_f5f7fa_13=0x7f0803de;
    public static final int bg_f5f7fa_16=0x7f0803df;
    public static final int bg_f5f7fa_20=0x7f0803e0;
    /**
     * bg_f5f7fa_20 is placed above this name even though it is one character shorter. At the
     * character after _2, '0' (0x30) sorts below '_' (0x5F), so bg_f5f7fa_20 gets 0x7f0803e0 and
     * this field gets 0x7f0803e1.
     */
    public static final int bg_f5f7fa_2_18_18_18=0x7f0803e1;
    public static final int bg_f5f7fa_4=0x7f0803e2;
    public static final int bg_f5f7fa_6=0x7f0803e3;
    public static final int bg_f5f7fa_6_stroke_eaeef4=0x7f0803e4;
    public static final int bg_f5f7fa_8=0x7f0803e5;
    public static final int bg_f5f7fa_8_stroke_eaeef4=0x7f0803e6;
    public static final int bg_f5f7fa_90=0x7f0803e7;
    public static final int bg_f5f7fa_eaeef4_8=0x7f0803e8;
    public static final int bg_f5f7fa_stroke_10d8c8_12=0x7f0803e9;
    public static final int bg_f5f7fa_stroke_90=0x7f0803ea;
    public static final int bg_f5f7fa_stroke_eaeef4_12=0x7f0803eb;
    public static final int bg_f5f7fa_stroke_eaeef4_16=0x7f0803ec;
    public static final int bg_f6f6f6_12=0x7f0803ed;
    public static final int bg_f6f6f6_8=0x7f0803ee;
    public static final int bg_f6f6f6_top20=0x7f0803ef;
    public static final int bg_f75c53_r8=0x7f0803f0;
    public static final int bg_f7bbff_ffbbf6_8=0x7f0803f1;
    public static final int bg_f7ebff_8=0x7f0803f2;
    public static final int bg_f7f7f7_18=0x7f0803f3;
    public static final int bg_f7f7f7_4=0x7f0803f4;
    public static final int bg_f7f7f7_8=0x7f0803f5;
    public static final int bg_f7f7f7_b_r12=0x7f0803f6;
    public static final int bg_f7f7f7_ffffff=0x7f0803f7;
    public static final int bg_f7f7f7_top_r20=0x7f0803f8;
    public static final int bg_f7f9fc_12=0x7f0803f9;
    /**
     * This is the highest value in the table: 0x7f0803fa = 0x7f0802ae + 0x14c, that is 332 steps
     * past the first. The table therefore holds 333 fields, all with distinct, consecutive values.
     */
    public static final int bg_f7f9fc_8=0x7f0803fa;
}
