/*
 * Maps drawable resource names to packed integer IDs of the form 0xPPTTEEEE, where PP is the
 * package byte, TT the resource type byte and EEEE a 16-bit entry index, so code can refer to each
 * drawable through a named constant instead of a raw number.
 */
package com.lannevel.poros;

// Generated resource-ID class. Each field is a fixed integer ID that refers to a drawable resource.
public final class R$drawable {

  /**
   * The value splits as package 0x7f, type 0x08 and entry 0x0692, which is 1682 in decimal, so the
   * whole ID is 0x7f080000 + 1682 = 2131230720 + 1682 = 2131232402. Every field below keeps the
   * 0x7f08 prefix and raises the entry by exactly one per declaration, so field order and ID order
   * agree.
   */
  public static final int bg_normal_game_watcher_mine=0x7f080692;

  /**
   * A static final int with a literal initializer is a compile-time constant, so javac copies the
   * number into each class that reads it. A changed value here reaches those classes only when
   * they are recompiled, not when this class alone is replaced.
   */
  public static final int bg_normal_game_watcher_rank_normal=0x7f080693;

  public static final int bg_normal_game_watcher_rank_top=0x7f080694;

  /**
   * The top byte 0x7f is below 0x80, so the sign bit stays clear and every ID in this class is a
   * positive int. Comparing IDs with < or > therefore follows the same order as comparing their
   * hex forms, with no wrap into negative values.
   */
  public static final int bg_normal_game_watcher_sheet_header=0x7f080695;

  public static final int bg_normal_input=0x7f080696;

  /**
   * The Android platform treats resource ID 0 as no resource, and none of these values is 0. A 0
   * held in a variable that normally stores one of these fields can therefore be told apart from
   * any of them.
   */
  public static final int bg_notice=0x7f080697;

  public static final int bg_notice_green=0x7f080698;

  public static final int bg_notice_read=0x7f080699;

  public static final int bg_off_line=0x7f08069a;

  /**
   * Fields are laid out in string order of their names. bg_official_room_active_item (entry
   * 0x069b) comes before bg_official_room_item (0x069c) because 'a' sorts before 'i' at the first
   * differing character, even though the second name is shorter.
   */
  public static final int bg_official_room_active_item=0x7f08069b;

  public static final int bg_official_room_item=0x7f08069c;

  public static final int bg_on_line=0x7f08069d;

  public static final int bg_open_air_drop_dialog=0x7f08069e;

  public static final int bg_open_lucky_golden=0x7f08069f;

  public static final int bg_open_tiger_dialog=0x7f0806a0;

  /**
   * The trailing hex-like text belongs to the resource name only and plays no part in the ID. This
   * field is 0x7f0806a1, entry 1697, which is 15 past the first field's 1682 and matches its
   * fifteenth step down the list.
   */
  public static final int bg_oval_00aaff=0x7f0806a1;

  public static final int bg_oval_00aaff_line=0x7f0806a2;

  public static final int bg_oval_2a1752=0x7f0806a3;

  public static final int bg_oval_4d000000=0x7f0806a4;

  public static final int bg_oval_9910d8c8=0x7f0806a5;

  public static final int bg_oval_99ff598c=0x7f0806a6;

  public static final int bg_oval_cp_voice_together=0x7f0806a7;

  public static final int bg_oval_f54562_90=0x7f0806a8;

  public static final int bg_oval_ff598c_line=0x7f0806a9;

  public static final int bg_oval_fff54562=0x7f0806aa;

  public static final int bg_oval_mate=0x7f0806ab;

  public static final int bg_p2p_cp_play=0x7f0806ac;

  public static final int bg_panel_checked=0x7f0806ad;

  public static final int bg_panel_unchecked=0x7f0806ae;

  public static final int bg_party_game_bell_btn_go=0x7f0806af;

  public static final int bg_party_game_bell_btn_reject=0x7f0806b0;

  public static final int bg_party_task_info=0x7f0806b1;

  public static final int bg_pay_coin_quick=0x7f0806b2;

  public static final int bg_pay_selected=0x7f0806b3;

  public static final int bg_pay_selected_new=0x7f0806b4;

  public static final int bg_pay_unselected=0x7f0806b5;

  public static final int bg_personal_dress_bottom_label=0x7f0806b6;

  public static final int bg_personal_dress_expire_time=0x7f0806b7;

  public static final int bg_personal_dress_lottery=0x7f0806b8;

  public static final int bg_personal_dress_lottery_reward_preview=0x7f0806b9;

  public static final int bg_personal_dress_reward_preview_title=0x7f0806ba;

  public static final int bg_photo_top_flag=0x7f0806bb;

  public static final int bg_platinum_avatar=0x7f0806bc;

  public static final int bg_platinum_moment=0x7f0806bd;

  public static final int bg_point_empty=0x7f0806be;

  public static final int bg_popular=0x7f0806bf;

  public static final int bg_privilge_desc=0x7f0806c0;

  public static final int bg_progress_bar_white=0x7f0806c1;

  public static final int bg_promote_or_delete_close_friend_top=0x7f0806c2;

  public static final int bg_pub_adventure_gift=0x7f0806c3;

  public static final int bg_pub_question_button=0x7f0806c4;

  public static final int bg_pub_question_dialog=0x7f0806c5;

  public static final int bg_pub_selector_question=0x7f0806c6;

  public static final int bg_pub_selector_question_unclickable=0x7f0806c7;

  public static final int bg_pub_shape_question_cp_tag=0x7f0806c8;

  public static final int bg_qq_button_enabled=0x7f0806c9;

  public static final int bg_qq_button_normal=0x7f0806ca;

  public static final int bg_qq_button_pressed=0x7f0806cb;

  /**
   * The selector field sorts after the enabled, normal and pressed fields that share its prefix
   * because 's' follows 'e', 'n' and 'p'. The four IDs 0x7f0806c9 to 0x7f0806cc are consecutive,
   * but nothing in the numbers records that they belong together.
   */
  public static final int bg_qq_button_selector=0x7f0806cc;

  public static final int bg_quick_bind=0x7f0806cd;

  public static final int bg_quick_login=0x7f0806ce;

  public static final int bg_quick_match=0x7f0806cf;

  public static final int bg_quick_match_accelerate_bg=0x7f0806d0;

  public static final int bg_quick_match_bonus=0x7f0806d1;

  public static final int bg_quick_match_btn=0x7f0806d2;

  public static final int bg_quick_match_btn_left_corner=0x7f0806d3;

  public static final int bg_quick_match_light_up_status=0x7f0806d4;

  public static final int bg_quick_match_on_mic=0x7f0806d5;

  public static final int bg_quick_match_progress=0x7f0806d6;

  public static final int bg_quick_message_day=0x7f0806d7;

  public static final int bg_radio_button_selector=0x7f0806d8;

  public static final int bg_radio_button_selector_new_login=0x7f0806d9;

  public static final int bg_radio_keepsake_unenable=0x7f0806da;

  /**
   * The name's spelling is kept as declared. A field name must equal the resource name character
   * for character, because runtime lookups by name such as Resources.getIdentifier resolve against
   * the resource name and never read this constant.
   */
  public static final int bg_raidus_fff6493_8=0x7f0806db;

  public static final int bg_ratingbar_like_dialog=0x7f0806dc;

  public static final int bg_ratingbar_star=0x7f0806dd;

  public static final int bg_re_system_msg=0x7f0806de;

  public static final int bg_received_blind_dialog_shape=0x7f0806df;

  public static final int bg_received_blind_luck_dialog_shape=0x7f0806e0;

  public static final int bg_received_cf_blind_dialog_shape=0x7f0806e1;

  public static final int bg_recharge_panel=0x7f0806e2;

  public static final int bg_rectangle_ring=0x7f0806e3;

  public static final int bg_red_envelope=0x7f0806e4;

  public static final int bg_red_envelope_avatar=0x7f0806e5;

  public static final int bg_red_envelope_details_item=0x7f0806e6;

  public static final int bg_red_envelope_header=0x7f0806e7;

  public static final int bg_red_envelope_luckiest=0x7f0806e8;

  public static final int bg_register_female=0x7f0806e9;

  public static final int bg_register_male=0x7f0806ea;

  public static final int bg_reject_to_be_cp=0x7f0806eb;

  public static final int bg_relation_crony_value=0x7f0806ec;

  public static final int bg_relation_tag=0x7f0806ed;

  public static final int bg_relation_value=0x7f0806ee;

  public static final int bg_relation_wall_cell_mask=0x7f0806ef;

  public static final int bg_relation_wall_claimed=0x7f0806f0;

  public static final int bg_relation_wall_header=0x7f0806f1;

  public static final int bg_relation_wall_header_overlay=0x7f0806f2;

  public static final int bg_remaining_tries_tag=0x7f0806f3;

  public static final int bg_report_user_reason=0x7f0806f4;

  public static final int bg_reward_only_cp=0x7f0806f5;

  public static final int bg_ring_count_down=0x7f0806f6;

  public static final int bg_romantic_award_list=0x7f0806f7;

  public static final int bg_romantic_list=0x7f0806f8;

  public static final int bg_romantic_list_content=0x7f0806f9;

  public static final int bg_romantic_list_finish_btn=0x7f0806fa;

  public static final int bg_romantic_list_item=0x7f0806fb;

  public static final int bg_romantic_list_sticker=0x7f0806fc;

  public static final int bg_romantic_list_sticker_btn=0x7f0806fd;

  public static final int bg_romantic_task=0x7f0806fe;

  public static final int bg_room_member=0x7f0806ff;

  /**
   * Here the entry index carries from 0x06ff (1791, the field above) to 0x0700 (1792). The carry
   * stays inside the low 16 bits, so the type byte 0x08 and the package byte 0x7f are unchanged.
   */
  public static final int bg_rtc_appraise_item_selector=0x7f080700;

  public static final int bg_rtc_feedback_item_selector=0x7f080701;

  public static final int bg_s_fffed7_fff147_12=0x7f080702;

  public static final int bg_s_ffffff_12=0x7f080703;

  public static final int bg_search_edit=0x7f080704;

  public static final int bg_seekbar_progress=0x7f080705;

  public static final int bg_seekbar_progress_thumb=0x7f080706;

  public static final int bg_seekbar_progress_thumb_00c2b2=0x7f080707;

  public static final int bg_sel_add_close_friend_dialog_btn=0x7f080708;

  public static final int bg_select_adventure_thing=0x7f080709;

  public static final int bg_select_family_game_handle=0x7f08070a;

  public static final int bg_select_family_game_ocr=0x7f08070b;

  public static final int bg_select_gift_num=0x7f08070c;

  public static final int bg_select_gift_num_game=0x7f08070d;

  public static final int bg_selector_save_nick_name=0x7f08070e;

  public static final int bg_send_air_drop=0x7f08070f;

  public static final int bg_send_gashapon_cost_order_button_selector=0x7f080710;

  public static final int bg_send_gift_button=0x7f080711;

  public static final int bg_send_gift_button_game=0x7f080712;

  /**
   * A name that is a prefix of another sorts first. So bg_send_gift_button_game (0x7f080712) comes
   * just before bg_send_gift_button_game2 (0x7f080713), and both come after the plain
   * bg_send_gift_button (0x7f080711).
   */
  public static final int bg_send_gift_button_game2=0x7f080713;

  public static final int bg_send_gift_button_selector=0x7f080714;

  public static final int bg_send_gift_use_giftcoin=0x7f080715;

  public static final int bg_send_red_envelope_btn=0x7f080716;

  public static final int bg_session_card_mini=0x7f080717;

  public static final int bg_session_card_photo=0x7f080718;

  public static final int bg_session_card_voice=0x7f080719;

  public static final int bg_session_message_game_card=0x7f08071a;

  /**
   * Sharing a long prefix with the field above does not mean sharing an ID: this resource has its
   * own entry 0x071b, one above 0x071a. Passing the wrong one of the two to a lookup returns the
   * other drawable without any error, since both IDs are valid.
   */
  public static final int bg_session_message_game_card_copy=0x7f08071b;

  public static final int bg_session_mic_status=0x7f08071c;

  public static final int bg_session_report_button=0x7f08071d;

  public static final int bg_session_user_card=0x7f08071e;

  public static final int bg_shape_cp_v2_send_token=0x7f08071f;

  public static final int bg_shape_cp_v2_send_token_btn=0x7f080720;

  public static final int bg_shape_cp_zone_face_btn=0x7f080721;

  public static final int bg_shape_e1e1e1_circle=0x7f080722;

  public static final int bg_shape_ebeff5_circle=0x7f080723;

  public static final int bg_shape_ffddf2_circle=0x7f080724;

  public static final int bg_shape_progress_bar=0x7f080725;

  public static final int bg_shape_pub_question_title_indicator=0x7f080726;

  public static final int bg_shape_white_corner_6dp=0x7f080727;

  public static final int bg_share_activity=0x7f080728;

  public static final int bg_sing_10d8c8=0x7f080729;

  public static final int bg_sing_btn_confirm=0x7f08072a;

  public static final int bg_sing_get_romantic_box=0x7f08072b;

  public static final int bg_sing_get_score=0x7f08072c;

  public static final int bg_sing_get_score_unselected=0x7f08072d;

  public static final int bg_sing_gift=0x7f08072e;

  public static final int bg_sing_gift_unselected=0x7f08072f;

  public static final int bg_sing_romantic_box=0x7f080730;

  public static final int bg_slash_45=0x7f080731;

  public static final int bg_sliver_cp_accompany_task_check_detail=0x7f080732;

  public static final int bg_sliver_cp_accompany_task_expand=0x7f080733;

  public static final int bg_sliver_cp_accompany_task_retract=0x7f080734;

  public static final int bg_sliver_cp_help_task_check_detail=0x7f080735;

  public static final int bg_sliver_cp_help_task_expand=0x7f080736;

  public static final int bg_sliver_cp_help_task_retract=0x7f080737;

  public static final int bg_slogan=0x7f080738;

  public static final int bg_song_mode_selector=0x7f080739;

  public static final int bg_spy_btn=0x7f08073a;

  public static final int bg_spy_civilian=0x7f08073b;

  public static final int bg_spy_dialog=0x7f08073c;

  public static final int bg_spy_explain_title=0x7f08073d;

  public static final int bg_spy_fail_text=0x7f08073e;

  public static final int bg_spy_gift=0x7f08073f;

  public static final int bg_spy_identity=0x7f080740;

  public static final int bg_spy_result_gift=0x7f080741;

  public static final int bg_spy_success_text=0x7f080742;

  public static final int bg_spy_team=0x7f080743;

  public static final int bg_spy_undercover=0x7f080744;

  public static final int bg_start_wzdz=0x7f080745;

  public static final int bg_start_xxl=0x7f080746;

  /**
   * Digits sort before letters in ASCII, and '_' sorts between them. So the bg_stroke_ fields
   * whose names go on with 0, 1, 2, 4, 8 and 9 come before bg_stroke_e8eaed_8 and
   * bg_stroke_f56102_*, holding the lower entries 0x0747 to 0x0752.
   */
  public static final int bg_stroke_00c2b2_w2_r10=0x7f080747;

  public static final int bg_stroke_05dp_702b05_22=0x7f080748;

  public static final int bg_stroke_10bcff_90=0x7f080749;

  public static final int bg_stroke_1_eef2f6_12=0x7f08074a;

  public static final int bg_stroke_1dp_1d1e20_12=0x7f08074b;

  public static final int bg_stroke_2_10bcff_90=0x7f08074c;

  public static final int bg_stroke_42425f_90=0x7f08074d;

  public static final int bg_stroke_4487db_1=0x7f08074e;

  public static final int bg_stroke_4487db_12_1=0x7f08074f;

  public static final int bg_stroke_80ffffff_1=0x7f080750;

  public static final int bg_stroke_80ffffff_2=0x7f080751;

  public static final int bg_stroke_979797_1=0x7f080752;

  public static final int bg_stroke_e8eaed_8=0x7f080753;

  public static final int bg_stroke_eaeef4_15=0x7f080754;

  public static final int bg_stroke_f56102_05_90=0x7f080755;

  public static final int bg_stroke_f56102_1_90=0x7f080756;

  /**
   * Because this is a constant expression, the value may appear as a case label in a switch on an
   * int. A field without final could not be used there.
   */
  public static final int bg_submit_button_selector=0x7f080757;

  public static final int bg_sud_game_achievement_pop=0x7f080758;

  public static final int bg_sud_game_result=0x7f080759;

  public static final int bg_supply_invite_back_dialog_gift=0x7f08075a;

  public static final int bg_supply_invite_back_dialog_gift_name=0x7f08075b;

  public static final int bg_switch_loading=0x7f08075c;

  public static final int bg_switch_off_on=0x7f08075d;

  public static final int bg_switch_off_on_setting=0x7f08075e;

  public static final int bg_switch_room_dialog=0x7f08075f;

  public static final int bg_switch_room_normal=0x7f080760;

  public static final int bg_switch_room_sel=0x7f080761;

  public static final int bg_switch_track_off=0x7f080762;

  public static final int bg_switch_track_off_setting=0x7f080763;

  public static final int bg_switch_track_on=0x7f080764;

  public static final int bg_system_message_single_line=0x7f080765;

  public static final int bg_tab_indicator_white=0x7f080766;

  public static final int bg_tab_track_gray=0x7f080767;

  public static final int bg_tag_party_medal_lv2=0x7f080768;

  public static final int bg_tag_party_medal_lv3=0x7f080769;

  public static final int bg_tag_party_medal_lv4=0x7f08076a;

  public static final int bg_tag_private_room=0x7f08076b;

  public static final int bg_tag_relation_cp=0x7f08076c;

  public static final int bg_tag_relation_guimi=0x7f08076d;

  public static final int bg_tag_relation_tietie=0x7f08076e;

  public static final int bg_tag_relation_zhiji=0x7f08076f;

  /**
   * bg_task_center_bottom_tab_one (0x0770) comes before tab_two (0x0771) because of spelling, not
   * meaning, and renaming either word could reverse them. Code must not derive one ID from the
   * other by adding 1.
   */
  public static final int bg_task_center_bottom_tab_one=0x7f080770;

  public static final int bg_task_center_bottom_tab_two=0x7f080771;

  public static final int bg_task_intro_dialog=0x7f080772;

  public static final int bg_task_page=0x7f080773;

  public static final int bg_task_tab_title_select=0x7f080774;

  public static final int bg_task_tab_title_unselect=0x7f080775;

  public static final int bg_task_withdraw=0x7f080776;

  public static final int bg_teen_mode_enter_btn=0x7f080777;

  public static final int bg_tiger_fetched_coin=0x7f080778;

  public static final int bg_tiger_fetched_coin_dragon=0x7f080779;

  public static final int bg_tiger_only_cp=0x7f08077a;

  public static final int bg_timeline_first=0x7f08077b;

  public static final int bg_title_clicked=0x7f08077c;

  public static final int bg_title_pressed=0x7f08077d;

  public static final int bg_to_be_cp=0x7f08077e;

  public static final int bg_toast=0x7f08077f;

  public static final int bg_today_point=0x7f080780;

  public static final int bg_token_cp_gift_top=0x7f080781;

  public static final int bg_top_12_bottom_8=0x7f080782;

  public static final int bg_tourist=0x7f080783;

  public static final int bg_transparent_stroke_1a000000_2_r16=0x7f080784;

  public static final int bg_transprent_stroke_9ea4b0_90=0x7f080785;

  public static final int bg_tv_comment_day=0x7f080786;

  public static final int bg_union_contribute_offline=0x7f080787;

  public static final int bg_union_item_decoration_bottom=0x7f080788;

  public static final int bg_union_item_decoration_middle=0x7f080789;

  public static final int bg_union_item_decoration_top=0x7f08078a;

  public static final int bg_union_msg_indicator_left=0x7f08078b;

  /**
   * The v2 fields sort after bg_union_msg_indicator_left because 'v' follows 'm'. They fill
   * entries 0x078c to 0x079a as one consecutive block under the bg_union_v2_ prefix.
   */
  public static final int bg_union_v2_idle_tag=0x7f08078c;

  public static final int bg_union_v2_plaza_dot=0x7f08078d;

  public static final int bg_union_v2_plaza_female=0x7f08078e;

  public static final int bg_union_v2_plaza_item=0x7f08078f;

  public static final int bg_union_v2_plaza_male=0x7f080790;

  public static final int bg_union_v2_plaza_online=0x7f080791;

  public static final int bg_union_v2_room_card=0x7f080792;

  public static final int bg_union_v2_room_card_count=0x7f080793;

  public static final int bg_union_v2_room_card_count_border=0x7f080794;

  public static final int bg_union_v2_room_online_count=0x7f080795;

  public static final int bg_union_v2_room_tab_selected=0x7f080796;

  public static final int bg_union_v2_room_tab_unselected=0x7f080797;

  /**
   * Every ID here fits Java's int exactly; the largest, 0x7f0807fb, is well below
   * Integer.MAX_VALUE 0x7fffffff. Storing these values in int fields, int arrays or int extras of
   * a Bundle therefore loses nothing.
   */
  public static final int bg_union_v2_top_gradient=0x7f080798;

  public static final int bg_union_v2_unread_badge=0x7f080799;

  public static final int bg_union_v2_voice_list_item=0x7f08079a;

  public static final int bg_unique_cp_dialog_white=0x7f08079b;

  public static final int bg_unread=0x7f08079c;

  public static final int bg_unread_task=0x7f08079d;

  public static final int bg_update_gift_num=0x7f08079e;

  public static final int bg_update_progress=0x7f08079f;

  public static final int bg_upload_game_result_top=0x7f0807a0;

  public static final int bg_user_center=0x7f0807a1;

  public static final int bg_user_center_audio_layout=0x7f0807a2;

  public static final int bg_user_center_family_name=0x7f0807a3;

  public static final int bg_user_info_dialog_cp=0x7f0807a4;

  public static final int bg_user_info_game_layout=0x7f0807a5;

  public static final int bg_user_info_unique_cp=0x7f0807a6;

  public static final int bg_user_info_unique_cp_btn=0x7f0807a7;

  public static final int bg_user_level=0x7f0807a8;

  /**
   * The level suffixes sort as text, not as numbers. _1, _10, _108, _125, _138, _150, _16, _20,
   * _24, _33, _51, _64, _73 and _98 take entries 0x07a9 through 0x07b6 in that order, so
   * bg_user_level_16 (0x7f0807af) sits just above bg_user_level_150 (0x7f0807ae).
   */
  public static final int bg_user_level_1=0x7f0807a9;

  public static final int bg_user_level_10=0x7f0807aa;

  public static final int bg_user_level_108=0x7f0807ab;

  public static final int bg_user_level_125=0x7f0807ac;

  public static final int bg_user_level_138=0x7f0807ad;

  public static final int bg_user_level_150=0x7f0807ae;

  /**
   * Code that picks one of these level fields from a numeric level has to choose the field by name
   * against thresholds. Stepping through the IDs in order would reach 150 before 16 and would
   * reach 98 last.
   */
  public static final int bg_user_level_16=0x7f0807af;

  public static final int bg_user_level_20=0x7f0807b0;

  public static final int bg_user_level_24=0x7f0807b1;

  public static final int bg_user_level_33=0x7f0807b2;

  public static final int bg_user_level_51=0x7f0807b3;

  public static final int bg_user_level_64=0x7f0807b4;

  public static final int bg_user_level_73=0x7f0807b5;

  public static final int bg_user_level_98=0x7f0807b6;

  /**
   * Letters follow digits in ASCII, so bg_user_level_tv and bg_user_level_tv_left come after every
   * numbered level field and take entries 0x07b7 and 0x07b8.
   */
  public static final int bg_user_level_tv=0x7f0807b7;

  public static final int bg_user_level_tv_left=0x7f0807b8;

  public static final int bg_user_team=0x7f0807b9;

  public static final int bg_voice_add_friend_dialog=0x7f0807ba;

  public static final int bg_voice_chatting=0x7f0807bb;

  public static final int bg_voice_item_seat=0x7f0807bc;

  public static final int bg_voice_live_input=0x7f0807bd;

  public static final int bg_voice_message=0x7f0807be;

  public static final int bg_voice_room_announce_btn=0x7f0807bf;

  public static final int bg_voice_room_announce_card=0x7f0807c0;

  /**
   * bg_voice_room_five (0x07c1) and bg_voice_room_nine (0x07c3) are separated by
   * bg_voice_room_manager_dialog because 'm' sorts between 'f' and 'n'. The words in these names
   * do not set the numbers.
   */
  public static final int bg_voice_room_five=0x7f0807c1;

  public static final int bg_voice_room_manager_dialog=0x7f0807c2;

  public static final int bg_voice_room_nine=0x7f0807c3;

  public static final int bg_voice_room_recruit=0x7f0807c4;

  public static final int bg_voice_together_box_shape=0x7f0807c5;

  public static final int bg_vote_number=0x7f0807c6;

  public static final int bg_watch_count=0x7f0807c7;

  public static final int bg_wealth_level_progress=0x7f0807c8;

  public static final int bg_wealth_level_sub_title_left=0x7f0807c9;

  public static final int bg_wealth_level_sub_title_right=0x7f0807ca;

  public static final int bg_wealth_level_top=0x7f0807cb;

  public static final int bg_webview_ssl_error_back=0x7f0807cc;

  public static final int bg_webview_ssl_error_icon=0x7f0807cd;

  public static final int bg_webview_ssl_error_tips=0x7f0807ce;

  public static final int bg_wechat_button_enabled=0x7f0807cf;

  public static final int bg_wechat_button_normal=0x7f0807d0;

  public static final int bg_wechat_button_pressed=0x7f0807d1;

  public static final int bg_wechat_button_selector=0x7f0807d2;

  public static final int bg_weixin_selected=0x7f0807d3;

  public static final int bg_welcome=0x7f0807d4;

  public static final int bg_white_12=0x7f0807d5;

  public static final int bg_white_12_corner=0x7f0807d6;

  public static final int bg_white_16=0x7f0807d7;

  public static final int bg_white_16_app_color=0x7f0807d8;

  public static final int bg_white_16_shadow=0x7f0807d9;

  public static final int bg_white_20=0x7f0807da;

  public static final int bg_white_22=0x7f0807db;

  public static final int bg_white_24=0x7f0807dc;

  public static final int bg_white_66ffffff_18_stroke=0x7f0807dd;

  /**
   * bg_white_8 falls after bg_white_66ffffff_18_stroke and before bg_white_90 because '8' is
   * compared as a single character against '6' and '9'. For the same reason bg_white_12 comes
   * before bg_white_12_corner, as the shorter name sorts first.
   */
  public static final int bg_white_8=0x7f0807de;

  public static final int bg_white_90=0x7f0807df;

  public static final int bg_white_back=0x7f0807e0;

  public static final int bg_white_back_preseed=0x7f0807e1;

  public static final int bg_white_back_selector=0x7f0807e2;

  public static final int bg_white_bottom_12=0x7f0807e3;

  public static final int bg_white_circle=0x7f0807e4;

  public static final int bg_white_radius_8=0x7f0807e5;

  public static final int bg_white_stroke_20=0x7f0807e6;

  public static final int bg_white_stroke_eaeef4_22=0x7f0807e7;

  public static final int bg_white_stroke_eaeef4_8=0x7f0807e8;

  public static final int bg_white_t16_b0=0x7f0807e9;

  public static final int bg_white_top_12=0x7f0807ea;

  public static final int bg_winter_dress_bubble_get=0x7f0807eb;

  public static final int bg_winter_dress_bubble_use=0x7f0807ec;

  public static final int bg_wis_end_speak_disable=0x7f0807ed;

  public static final int bg_wis_end_speak_enable=0x7f0807ee;

  public static final int bg_wis_index=0x7f0807ef;

  public static final int bg_wis_index_out=0x7f0807f0;

  public static final int bg_wis_inner_seat=0x7f0807f1;

  public static final int bg_wis_my_keyword=0x7f0807f2;

  public static final int bg_wis_ready_join=0x7f0807f3;

  public static final int bg_wis_ready_quit=0x7f0807f4;

  public static final int bg_wis_ready_start=0x7f0807f5;

  public static final int bg_wis_seat=0x7f0807f6;

  public static final int bg_wis_seat_middle_btn_escape=0x7f0807f7;

  public static final int bg_wis_seat_middle_btn_out=0x7f0807f8;

  public static final int bg_wis_seat_middle_btn_vote=0x7f0807f9;

  /**
   * bg_wis_seat_null (0x07fa) comes after the three bg_wis_seat_middle_btn_ fields because 'n'
   * follows 'm'. It is still four entries away from bg_wis_seat (0x07f6), even though the two
   * share the same stem.
   */
  public static final int bg_wis_seat_null=0x7f0807fa;

  /**
   * This is the highest ID here: 0x7f0807fb, entry 2043, or 2131232763 in decimal. From the first
   * field's entry 1682 that is 361 steps of one, so the class declares 362 constants with no entry
   * skipped between them.
   */
  public static final int bg_wis_user_speaking=0x7f0807fb;
}
