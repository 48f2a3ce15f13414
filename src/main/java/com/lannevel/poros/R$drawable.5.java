/*
 * Maps drawable resource names to the int ids that Android resource lookups take, with one public
 * static final int per drawable. Each id uses the standard 0xPPTTEEEE layout: package byte 0x7f,
 * the type byte 0x08 that every constant here shares, and a 16-bit entry index in the low half.
 * Constants are sorted by name in plain character order, and their indexes rise by exactly one per
 * line from 0x097f to 0x0af4. That gives 374 distinct ids with no gaps or repeats. Callers only
 * read these values; the class holds no mutable state.
 */
package com.lannevel.poros;

/**
 * Declared final, so it cannot be subclassed. Its members are static and are read as
 * R$drawable.name, without any instance. Each field is a compile-time constant, so the Java
 * compiler copies its value into every class that reads it. If a value here is changed, classes
 * compiled against the old value keep the old number until they are compiled again. The ids only
 * make sense as a set: the index of each entry depends on where its name falls in the sorted
 * order.
 */
public final class R$drawable {
  /**
   * The first entry shows how the number splits. 0x7f080 97f becomes package 0x7f, type 0x08 and
   * entry index 0x097f, which is 2431 in decimal. Every later line adds one to that index.
   * Inserting a name anywhere would shift the ids of all names that sort after it.
   */
  public static final int family_lottery_time_bg = 0x7f08097f;
  public static final int family_member_busy = 0x7f080980;
  public static final int family_member_online = 0x7f080981;
  public static final int family_my_home_bg = 0x7f080982;
  public static final int family_night_notice_bg = 0x7f080983;
  public static final int family_operation_icon = 0x7f080984;
  public static final int family_operation_official_icon = 0x7f080985;
  public static final int family_operation_other_icon = 0x7f080986;
  public static final int family_pk_online_count_bg = 0x7f080987;
  public static final int family_pk_progress_bg = 0x7f080988;
  public static final int family_pk_rule_bg = 0x7f080989;
  public static final int family_pub_adventure = 0x7f08098a;
  public static final int family_pub_dice = 0x7f08098b;
  public static final int family_pub_sincere = 0x7f08098c;
  public static final int family_rank_number_bg = 0x7f08098d;
  public static final int family_room_boy_bg = 0x7f08098e;
  public static final int family_room_current_bg = 0x7f08098f;
  /**
   * Because the name ending in plain bg is a prefix of the one ending in bg2, it sorts first. It
   * therefore takes 0x7f08098f, and the bg2 variant takes the next id, 0x7f080990.
   */
  public static final int family_room_current_bg2 = 0x7f080990;
  public static final int family_room_edit_bg = 0x7f080991;
  public static final int family_room_free_icon = 0x7f080992;
  public static final int family_room_gaming_icon = 0x7f080993;
  public static final int family_room_grouping_icon = 0x7f080994;
  public static final int family_room_input_cursor = 0x7f080995;
  public static final int family_room_join_icon = 0x7f080996;
  public static final int family_room_lock_icon = 0x7f080997;
  public static final int family_room_lv_bg = 0x7f080998;
  public static final int family_room_mine_icon = 0x7f080999;
  public static final int family_room_no_icon = 0x7f08099a;
  /**
   * The checked and normal states sit next to each other only because "c" sorts before "n".
   * Checked is 0x7f08099b and normal is 0x7f08099c. Their order reflects spelling, not which state
   * comes first in use.
   */
  public static final int family_room_radio_btn_checked = 0x7f08099b;
  public static final int family_room_radio_btn_normal = 0x7f08099c;
  /**
   * The three status backgrounds take ids 0x7f08099d, 0x7f08099e and 0x7f08099f in the
   * alphabetical order of blue, grey and red. That is not the order of any status they might stand
   * for. Code that picks one by status needs an explicit mapping, not an offset from blue.
   */
  public static final int family_room_status_blue_bg = 0x7f08099d;
  public static final int family_room_status_grey_bg = 0x7f08099e;
  public static final int family_room_status_red_bg = 0x7f08099f;
  public static final int family_room_sure_bg = 0x7f0809a0;
  public static final int family_room_switch_arrow_icon = 0x7f0809a1;
  public static final int family_room_switch_btn = 0x7f0809a2;
  public static final int family_room_switch_btn_bg = 0x7f0809a3;
  public static final int family_voice_room_user_bg = 0x7f0809a4;
  public static final int fate_answer_edit_cursor = 0x7f0809a5;
  /**
   * The fc_ entries form a run of ten ids, from 0x7f0809a6 to 0x7f0809af, ordered by the rest of
   * each name. Within the run, fail_female comes before fail_male because "f" sorts before "m".
   */
  public static final int fc_face_liveness_btn = 0x7f0809a6;
  public static final int fc_face_liveness_capture_background = 0x7f0809a7;
  public static final int fc_face_liveness_fail_female = 0x7f0809a8;
  public static final int fc_face_liveness_fail_male = 0x7f0809a9;
  public static final int fc_face_liveness_preview_placeholder = 0x7f0809aa;
  public static final int fc_face_liveness_success = 0x7f0809ab;
  public static final int fc_face_liveness_window_shade = 0x7f0809ac;
  public static final int fc_face_voice_off = 0x7f0809ad;
  public static final int fc_face_voice_on = 0x7f0809ae;
  public static final int fc_ic_face_liveness_close = 0x7f0809af;
  public static final int feiji_icon = 0x7f0809b0;
  public static final int female_age_bg = 0x7f0809b1;
  public static final int female_circle_bg = 0x7f0809b2;
  /**
   * Adding the _old suffix makes this name sort right after female_circle_bg, which gives it the
   * next id. Here that is 0x7f0809b3 after 0x7f0809b2.
   */
  public static final int female_circle_bg_old = 0x7f0809b3;
  public static final int female_rectangle_bg = 0x7f0809b4;
  public static final int fengetiao = 0x7f0809b5;
  public static final int fight_input_selector = 0x7f0809b6;
  /**
   * Ranks ordered by spelling are not ordered by number. first_level is 0x7f0809b7, five_level is
   * 0x7f0809b8 and four_level is 0x7f0809b9, so four follows five. The ids are contiguous, but
   * adding one to a level's id does not give the next level.
   */
  public static final int first_level = 0x7f0809b7;
  public static final int five_level = 0x7f0809b8;
  public static final int four_level = 0x7f0809b9;
  /**
   * The fsm_mgp_ names form a run of seven consecutive ids, from 0x7f0809ba to 0x7f0809c0. The
   * loading_progress entry is a prefix of loading_progress_bg, so it sorts first and gets
   * 0x7f0809bc; the _bg entry gets 0x7f0809bd.
   */
  public static final int fsm_mgp_game_continue_wait_btn = 0x7f0809ba;
  public static final int fsm_mgp_game_loading_bg = 0x7f0809bb;
  public static final int fsm_mgp_game_loading_progress = 0x7f0809bc;
  public static final int fsm_mgp_game_loading_progress_bg = 0x7f0809bd;
  public static final int fsm_mgp_game_loading_retry_btn = 0x7f0809be;
  public static final int fsm_mgp_game_running_sud_test_logo = 0x7f0809bf;
  public static final int fsm_mgp_progress_indeterminate_horizontal = 0x7f0809c0;
  public static final int game_appraise_item_bg = 0x7f0809c1;
  public static final int game_card_head_dialog_bg = 0x7f0809c2;
  public static final int gashapon_progress_bg = 0x7f0809c3;
  public static final int gift_rank_no_head = 0x7f0809c4;
  public static final int gift_wall_bg = 0x7f0809c5;
  public static final int gift_wall_set_no_light_bottom_bg = 0x7f0809c6;
  public static final int gift_wall_set_no_light_top_bg = 0x7f0809c7;
  public static final int gift_wall_tab_selector = 0x7f0809c8;
  public static final int gift_wall_user_set_light_bg = 0x7f0809c9;
  public static final int gift_wall_user_set_no_light_bg = 0x7f0809ca;
  public static final int guest_button_bg = 0x7f0809cb;
  public static final int guest_withdraw_selector = 0x7f0809cc;
  public static final int guide_answer_bg = 0x7f0809cd;
  public static final int h5_tag_bg = 0x7f0809ce;
  public static final int huanyiju_ll_bg = 0x7f0809cf;
  /**
   * The ic_ prefix starts here and runs to the last line. It covers indexes 0x09d0 through 0x0af4,
   * which is 2512 through 2804, or 293 entries. Every ic_ id is larger than every id above this
   * line, because "i" sorts after all the earlier first letters.
   */
  public static final int ic_acq_female = 0x7f0809d0;
  public static final int ic_activity_popup_arrow = 0x7f0809d1;
  public static final int ic_activity_popup_close = 0x7f0809d2;
  public static final int ic_add_cp_btn = 0x7f0809d3;
  public static final int ic_add_mine_cover = 0x7f0809d4;
  public static final int ic_adventure_bell = 0x7f0809d5;
  public static final int ic_ann_btn_desc = 0x7f0809d6;
  public static final int ic_ann_cp_bot = 0x7f0809d7;
  public static final int ic_ann_cp_heart = 0x7f0809d8;
  public static final int ic_ann_cp_mid = 0x7f0809d9;
  public static final int ic_ann_cp_top = 0x7f0809da;
  public static final int ic_ann_dialog_top = 0x7f0809db;
  public static final int ic_ann_no_cp = 0x7f0809dc;
  public static final int ic_ann_not_heart = 0x7f0809dd;
  public static final int ic_announce_cp = 0x7f0809de;
  public static final int ic_announce_cp_desc_top = 0x7f0809df;
  public static final int ic_announce_list_empty = 0x7f0809e0;
  public static final int ic_app = 0x7f0809e1;
  public static final int ic_arrow_bottom = 0x7f0809e2;
  public static final int ic_arrow_right = 0x7f0809e3;
  public static final int ic_arrow_right_del = 0x7f0809e4;
  public static final int ic_assistant_bot_input = 0x7f0809e5;
  public static final int ic_assistant_bot_menu = 0x7f0809e6;
  public static final int ic_attention = 0x7f0809e7;
  public static final int ic_author_cp_mic_line = 0x7f0809e8;
  public static final int ic_avatar_empty = 0x7f0809e9;
  public static final int ic_back_down = 0x7f0809ea;
  /**
   * The date and time pairs each place the plain name just before its _white variant. That gives
   * date 0x7f0809eb, date_white 0x7f0809ec, time 0x7f0809ed and time_white 0x7f0809ee.
   */
  public static final int ic_bg_game_competition_item_date = 0x7f0809eb;
  public static final int ic_bg_game_competition_item_date_white = 0x7f0809ec;
  public static final int ic_bg_game_competition_item_time = 0x7f0809ed;
  public static final int ic_bg_game_competition_item_time_white = 0x7f0809ee;
  public static final int ic_bg_interest_small_card_hpjy = 0x7f0809ef;
  public static final int ic_bg_interest_small_card_jcc = 0x7f0809f0;
  public static final int ic_bg_interest_small_card_music = 0x7f0809f1;
  public static final int ic_bg_interest_small_card_use = 0x7f0809f2;
  public static final int ic_bg_interest_small_card_wzry = 0x7f0809f3;
  public static final int ic_bg_interest_small_card_ys = 0x7f0809f4;
  public static final int ic_bg_interest_small_card_yxlm = 0x7f0809f5;
  public static final int ic_box_composing = 0x7f0809f6;
  public static final int ic_btn_cp_invite_confirm = 0x7f0809f7;
  public static final int ic_btn_cp_invite_reject = 0x7f0809f8;
  public static final int ic_btn_gift_coin = 0x7f0809f9;
  /**
   * Numeric suffixes without zero padding sort as text, not as numbers. ic_charm_100 (0x7f0809fb)
   * lands between ic_charm_00 (0x7f0809fa) and ic_charm_20 (0x7f0809fc). Any code that treats
   * these ids as a ladder of 0, 20, 40, and so on, must map the value to a name first.
   */
  public static final int ic_charm_00 = 0x7f0809fa;
  public static final int ic_charm_100 = 0x7f0809fb;
  public static final int ic_charm_20 = 0x7f0809fc;
  public static final int ic_charm_40 = 0x7f0809fd;
  public static final int ic_charm_60 = 0x7f0809fe;
  public static final int ic_charm_80 = 0x7f0809ff;
  /**
   * The index here carries from 0x09ff to 0x0a00, one more than ic_charm_80 just above. The carry
   * stays inside the 16-bit entry field, so the package byte 0x7f and type byte 0x08 are
   * unchanged.
   */
  public static final int ic_church_blessing_value = 0x7f080a00;
  public static final int ic_church_party_countdown = 0x7f080a01;
  public static final int ic_circle_back = 0x7f080a02;
  public static final int ic_clock_black_24dp = 0x7f080a03;
  public static final int ic_close = 0x7f080a04;
  public static final int ic_close_black = 0x7f080a05;
  public static final int ic_close_broder = 0x7f080a06;
  public static final int ic_close_dialog_received_gift = 0x7f080a07;
  public static final int ic_close_friend_add = 0x7f080a08;
  public static final int ic_close_game_result = 0x7f080a09;
  public static final int ic_close_gray = 0x7f080a0a;
  public static final int ic_close_violation = 0x7f080a0b;
  public static final int ic_coin = 0x7f080a0c;
  public static final int ic_coin_big = 0x7f080a0d;
  public static final int ic_coin_card = 0x7f080a0e;
  public static final int ic_coin_gold = 0x7f080a0f;
  public static final int ic_coin_not_enough = 0x7f080a10;
  public static final int ic_compose_box_big = 0x7f080a11;
  public static final int ic_compose_box_small = 0x7f080a12;
  public static final int ic_compose_complete = 0x7f080a13;
  public static final int ic_convene_dialog_close = 0x7f080a14;
  public static final int ic_convene_greet_image_del = 0x7f080a15;
  public static final int ic_convene_greet_voice_end = 0x7f080a16;
  public static final int ic_convene_greet_voice_ing = 0x7f080a17;
  public static final int ic_convene_greet_voice_normal = 0x7f080a18;
  public static final int ic_convene_greet_voice_refresh = 0x7f080a19;
  public static final int ic_convene_refresh_btn = 0x7f080a1a;
  public static final int ic_cp_banner_info_flag = 0x7f080a1b;
  public static final int ic_cp_invite_dialog_title = 0x7f080a1c;
  public static final int ic_cp_letter_audio = 0x7f080a1d;
  public static final int ic_cp_letter_audio_del = 0x7f080a1e;
  public static final int ic_cp_letter_audio_ok = 0x7f080a1f;
  public static final int ic_cp_letter_audio_pause = 0x7f080a20;
  public static final int ic_cp_letter_audio_play = 0x7f080a21;
  public static final int ic_cp_letter_temp = 0x7f080a22;
  public static final int ic_cp_letter_text = 0x7f080a23;
  public static final int ic_cp_list_normal_card_bg = 0x7f080a24;
  public static final int ic_cp_list_same_city = 0x7f080a25;
  public static final int ic_cp_list_same_ministry = 0x7f080a26;
  public static final int ic_cp_mem_day_txt = 0x7f080a27;
  public static final int ic_cp_new_msg_top = 0x7f080a28;
  public static final int ic_cp_reward_count_down = 0x7f080a29;
  public static final int ic_cp_romantic_check_list_entrance = 0x7f080a2a;
  public static final int ic_cp_v2_heart_rate = 0x7f080a2b;
  public static final int ic_cp_view_flag_bg = 0x7f080a2c;
  public static final int ic_cp_zone_letter = 0x7f080a2d;
  public static final int ic_cp_zone_mem_day_tips = 0x7f080a2e;
  public static final int ic_delete_song = 0x7f080a2f;
  public static final int ic_dialog_close = 0x7f080a30;
  public static final int ic_dialog_close_gray = 0x7f080a31;
  public static final int ic_dialog_close_gray_cp_v2_dialog = 0x7f080a32;
  public static final int ic_dialog_cp_v2_reject_emoji = 0x7f080a33;
  public static final int ic_dialog_cp_v2_reject_title = 0x7f080a34;
  public static final int ic_dialog_cp_v2_success_title = 0x7f080a35;
  public static final int ic_dialog_double_card_title = 0x7f080a36;
  public static final int ic_dialog_live_voice_ktv_search = 0x7f080a37;
  public static final int ic_dialog_received_cf_blind_gift = 0x7f080a38;
  public static final int ic_discover_head_more = 0x7f080a39;
  public static final int ic_edit_mine_msg_header = 0x7f080a3a;
  public static final int ic_edit_team = 0x7f080a3b;
  public static final int ic_edit_user_info_pause = 0x7f080a3c;
  public static final int ic_edit_user_info_start = 0x7f080a3d;
  public static final int ic_exit_app_top = 0x7f080a3e;
  public static final int ic_exit_family = 0x7f080a3f;
  public static final int ic_fail = 0x7f080a40;
  public static final int ic_family_gift = 0x7f080a41;
  public static final int ic_family_notice = 0x7f080a42;
  public static final int ic_fate_calc_top = 0x7f080a43;
  public static final int ic_fate_heart = 0x7f080a44;
  public static final int ic_fate_result_top = 0x7f080a45;
  public static final int ic_fate_t_left = 0x7f080a46;
  public static final int ic_fate_t_right = 0x7f080a47;
  public static final int ic_female = 0x7f080a48;
  public static final int ic_first_mic_hand = 0x7f080a49;
  public static final int ic_game_competition_close_dialog = 0x7f080a4a;
  public static final int ic_game_competition_result_btn_dialog = 0x7f080a4b;
  public static final int ic_game_competition_result_title_dialog = 0x7f080a4c;
  /**
   * The three top-place icons are consecutive because their suffixes are single digits. top_1 is
   * 0x7f080a4d, and top_1 plus 2 gives 0x7f080a4f, which is top_3's value. This holds only while
   * no new name sorts between them.
   */
  public static final int ic_game_competition_top_1 = 0x7f080a4d;
  public static final int ic_game_competition_top_2 = 0x7f080a4e;
  public static final int ic_game_competition_top_3 = 0x7f080a4f;
  public static final int ic_gift = 0x7f080a50;
  public static final int ic_gift_platinum = 0x7f080a51;
  public static final int ic_gl_theme_task_notify = 0x7f080a52;
  public static final int ic_grab = 0x7f080a53;
  public static final int ic_grades_history_dialog_close = 0x7f080a54;
  public static final int ic_grades_history_dialog_good = 0x7f080a55;
  public static final int ic_grades_history_dialog_lose = 0x7f080a56;
  public static final int ic_grades_history_dialog_right = 0x7f080a57;
  public static final int ic_grades_history_dialog_win = 0x7f080a58;
  public static final int ic_heart = 0x7f080a59;
  public static final int ic_in_call_indicator = 0x7f080a5a;
  public static final int ic_interest_del = 0x7f080a5b;
  public static final int ic_interest_edit = 0x7f080a5c;
  public static final int ic_interest_hpjy = 0x7f080a5d;
  public static final int ic_interest_jcc = 0x7f080a5e;
  public static final int ic_interest_wzry = 0x7f080a5f;
  public static final int ic_interest_xhyy = 0x7f080a60;
  public static final int ic_interest_xymd = 0x7f080a61;
  public static final int ic_interest_ys = 0x7f080a62;
  public static final int ic_interest_yxlm = 0x7f080a63;
  public static final int ic_jinbi_xiao = 0x7f080a64;
  public static final int ic_keyboard_black_24dp = 0x7f080a65;
  /**
   * The launcher icon and its background and foreground layers take three neighbouring ids,
   * 0x7f080a66 to 0x7f080a68. The bare name sorts first because it is a prefix of the other two.
   */
  public static final int ic_launcher = 0x7f080a66;
  public static final int ic_launcher_background = 0x7f080a67;
  public static final int ic_launcher_foreground = 0x7f080a68;
  public static final int ic_leader_wait_empty = 0x7f080a69;
  public static final int ic_letter_audio_back = 0x7f080a6a;
  public static final int ic_like_selector = 0x7f080a6b;
  public static final int ic_like_star_nor = 0x7f080a6c;
  public static final int ic_like_star_sel = 0x7f080a6d;
  public static final int ic_list_tag_official_announcement = 0x7f080a6e;
  public static final int ic_live_room_close = 0x7f080a6f;
  public static final int ic_live_room_quit = 0x7f080a70;
  /**
   * The three love_week_list icons, numbered 1 to 3, occupy 0x7f080a71 to 0x7f080a73. Single-digit
   * suffixes keep text order and numeric order the same here. The rich_week_list entries further
   * down follow the same pattern.
   */
  public static final int ic_love_week_list1 = 0x7f080a71;
  public static final int ic_love_week_list2 = 0x7f080a72;
  public static final int ic_love_week_list3 = 0x7f080a73;
  public static final int ic_male = 0x7f080a74;
  public static final int ic_mc_v2_action_more = 0x7f080a75;
  public static final int ic_mc_v2_family_add = 0x7f080a76;
  public static final int ic_mc_v2_family_emoji = 0x7f080a77;
  public static final int ic_mc_v2_more_invite = 0x7f080a78;
  public static final int ic_mc_v2_more_share = 0x7f080a79;
  public static final int ic_mem_day_back = 0x7f080a7a;
  public static final int ic_mem_day_help = 0x7f080a7b;
  public static final int ic_message_list_love = 0x7f080a7c;
  public static final int ic_microphone = 0x7f080a7d;
  public static final int ic_more = 0x7f080a7e;
  /**
   * The ic_mtrl_ names take four ids in a row, 0x7f080a7f to 0x7f080a82. "checked_circle" sorts
   * before "chip_" because "e" comes before "i" at the first place where the names differ.
   */
  public static final int ic_mtrl_checked_circle = 0x7f080a7f;
  public static final int ic_mtrl_chip_checked_black = 0x7f080a80;
  public static final int ic_mtrl_chip_checked_circle = 0x7f080a81;
  public static final int ic_mtrl_chip_close_circle = 0x7f080a82;
  public static final int ic_mute = 0x7f080a83;
  public static final int ic_network_error = 0x7f080a84;
  /**
   * In the ic_new_charm_ run, text order scatters the numbers. The order is 00, 100, 120, 140,
   * 160, 180, 20, 200, 40, 60, 80, from 0x7f080a85 to 0x7f080a8f. For example, ic_new_charm_20 is
   * 0x7f080a8b, one below ic_new_charm_200 at 0x7f080a8c, yet it is ten ids away from
   * ic_new_charm_00.
   */
  public static final int ic_new_charm_00 = 0x7f080a85;
  public static final int ic_new_charm_100 = 0x7f080a86;
  public static final int ic_new_charm_120 = 0x7f080a87;
  public static final int ic_new_charm_140 = 0x7f080a88;
  public static final int ic_new_charm_160 = 0x7f080a89;
  public static final int ic_new_charm_180 = 0x7f080a8a;
  public static final int ic_new_charm_20 = 0x7f080a8b;
  public static final int ic_new_charm_200 = 0x7f080a8c;
  public static final int ic_new_charm_40 = 0x7f080a8d;
  public static final int ic_new_charm_60 = 0x7f080a8e;
  public static final int ic_new_charm_80 = 0x7f080a8f;
  public static final int ic_new_person_discount_tag = 0x7f080a90;
  public static final int ic_new_task_integral_star = 0x7f080a91;
  public static final int ic_new_task_item_masking_layer = 0x7f080a92;
  public static final int ic_new_task_tips_top_pink = 0x7f080a93;
  public static final int ic_next_song = 0x7f080a94;
  public static final int ic_normal_game_match_badge_pk_ing = 0x7f080a95;
  public static final int ic_normal_game_match_badge_signup = 0x7f080a96;
  public static final int ic_normal_game_match_charge = 0x7f080a97;
  public static final int ic_normal_game_match_rank_trophy = 0x7f080a98;
  public static final int ic_official_cp = 0x7f080a99;
  public static final int ic_official_cp_bg = 0x7f080a9a;
  public static final int ic_official_cp_bg_3_days = 0x7f080a9b;
  public static final int ic_official_marry_bg = 0x7f080a9c;
  public static final int ic_partner_list_star = 0x7f080a9d;
  public static final int ic_pause_song = 0x7f080a9e;
  public static final int ic_platinum_moment = 0x7f080a9f;
  public static final int ic_play_song = 0x7f080aa0;
  public static final int ic_playing = 0x7f080aa1;
  public static final int ic_plus = 0x7f080aa2;
  public static final int ic_purchased = 0x7f080aa3;
  /**
   * The checked and unchecked states sit next to each other at 0x7f080aa4 and 0x7f080aa5. Checked
   * is first because "c" sorts before "u".
   */
  public static final int ic_quick_privacy_checked = 0x7f080aa4;
  public static final int ic_quick_privacy_unchecked = 0x7f080aa5;
  public static final int ic_quick_start_more_game_top = 0x7f080aa6;
  public static final int ic_quick_start_more_icon = 0x7f080aa7;
  public static final int ic_re_details_close = 0x7f080aa8;
  public static final int ic_re_read_details = 0x7f080aa9;
  public static final int ic_red_package_supply = 0x7f080aaa;
  public static final int ic_red_packet = 0x7f080aab;
  /**
   * ic_rich_week_list1 to 3 take 0x7f080aac to 0x7f080aae, three in a row. This matches the
   * love_week_list run above, so both sets keep their numeric suffix order within their ids.
   */
  public static final int ic_rich_week_list1 = 0x7f080aac;
  public static final int ic_rich_week_list2 = 0x7f080aad;
  public static final int ic_rich_week_list3 = 0x7f080aae;
  public static final int ic_romantic_blue_diamond_ring = 0x7f080aaf;
  public static final int ic_room_background_selected = 0x7f080ab0;
  public static final int ic_room_switch = 0x7f080ab1;
  public static final int ic_sai = 0x7f080ab2;
  public static final int ic_send_gift = 0x7f080ab3;
  public static final int ic_session_card_collapse = 0x7f080ab4;
  public static final int ic_session_card_expand = 0x7f080ab5;
  public static final int ic_session_card_location = 0x7f080ab6;
  public static final int ic_session_cp_zone_enter = 0x7f080ab7;
  public static final int ic_sliver_cp_accompany_task = 0x7f080ab8;
  public static final int ic_sliver_cp_help_task = 0x7f080ab9;
  public static final int ic_sliver_cp_help_task_reward_game = 0x7f080aba;
  public static final int ic_sliver_cp_help_task_reward_room = 0x7f080abb;
  public static final int ic_sliver_cp_task_expand = 0x7f080abc;
  public static final int ic_sliver_cp_task_retract = 0x7f080abd;
  public static final int ic_sliver_cp_task_reward = 0x7f080abe;
  public static final int ic_sound_bean = 0x7f080abf;
  public static final int ic_success = 0x7f080ac0;
  public static final int ic_task_arrow_down = 0x7f080ac1;
  public static final int ic_task_arrow_up = 0x7f080ac2;
  public static final int ic_task_center_point = 0x7f080ac3;
  public static final int ic_task_center_point_right = 0x7f080ac4;
  public static final int ic_task_center_start_one = 0x7f080ac5;
  public static final int ic_task_center_start_two = 0x7f080ac6;
  public static final int ic_task_notice_left = 0x7f080ac7;
  public static final int ic_task_notice_right = 0x7f080ac8;
  public static final int ic_today_answer = 0x7f080ac9;
  public static final int ic_top_dialog_cf_received_gift = 0x7f080aca;
  public static final int ic_topping_song = 0x7f080acb;
  public static final int ic_unique_cp_platinum = 0x7f080acc;
  public static final int ic_unlock = 0x7f080acd;
  public static final int ic_upload_game_fail = 0x7f080ace;
  public static final int ic_user_center_charm = 0x7f080acf;
  public static final int ic_user_info_cancel_cp = 0x7f080ad0;
  public static final int ic_user_info_gift_wall = 0x7f080ad1;
  public static final int ic_user_info_guard = 0x7f080ad2;
  public static final int ic_user_info_photo = 0x7f080ad3;
  public static final int ic_visitor = 0x7f080ad4;
  public static final int ic_voice_cp = 0x7f080ad5;
  public static final int ic_wealth_level_help = 0x7f080ad6;
  public static final int ic_wealth_level_small_arrow = 0x7f080ad7;
  public static final int ic_wealth_level_upgrade = 0x7f080ad8;
  public static final int ic_webview_ssl_shield = 0x7f080ad9;
  public static final int ic_wis_countdown = 0x7f080ada;
  public static final int ic_wis_leader_flag = 0x7f080adb;
  public static final int ic_wis_title = 0x7f080adc;
  public static final int ic_withdraw_alipay = 0x7f080add;
  public static final int ic_withdraw_platform_ganen = 0x7f080ade;
  public static final int ic_withdraw_platform_placeholder = 0x7f080adf;
  public static final int ic_withdraw_platform_selected = 0x7f080ae0;
  public static final int ic_withdraw_platform_tip = 0x7f080ae1;
  public static final int ic_withdraw_platform_yunzhanghu = 0x7f080ae2;
  public static final int ic_wzry_view_item_has_checked = 0x7f080ae3;
  public static final int ic_wzry_view_item_not_check = 0x7f080ae4;
  /**
   * The zero-padded five-digit suffixes make text order match numeric order for all 16 frames.
   * ic_yinfu_00000 is 0x7f080ae5, and frame n has the value 0x7f080ae5 + n. For example, 00010 is
   * 0x7f080ae5 + 10 = 0x7f080aef. This arithmetic holds only while the run stays unbroken, as it
   * is here.
   */
  public static final int ic_yinfu_00000 = 0x7f080ae5;
  public static final int ic_yinfu_00001 = 0x7f080ae6;
  public static final int ic_yinfu_00002 = 0x7f080ae7;
  public static final int ic_yinfu_00003 = 0x7f080ae8;
  public static final int ic_yinfu_00004 = 0x7f080ae9;
  public static final int ic_yinfu_00005 = 0x7f080aea;
  public static final int ic_yinfu_00006 = 0x7f080aeb;
  public static final int ic_yinfu_00007 = 0x7f080aec;
  public static final int ic_yinfu_00008 = 0x7f080aed;
  public static final int ic_yinfu_00009 = 0x7f080aee;
  public static final int ic_yinfu_00010 = 0x7f080aef;
  public static final int ic_yinfu_00011 = 0x7f080af0;
  public static final int ic_yinfu_00012 = 0x7f080af1;
  public static final int ic_yinfu_00013 = 0x7f080af2;
  public static final int ic_yinfu_00014 = 0x7f080af3;
  /**
   * The last id, 0x7f080af4, holds entry index 0x0af4, which is 2804. Subtracting the first index
   * gives 2804 - 2431 + 1 = 374 constants. That is one per line, so no index is skipped or used
   * twice.
   */
  public static final int ic_yinfu_00015 = 0x7f080af4;
}
