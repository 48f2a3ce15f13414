/*
 * Maps view names to the integer ids that views are looked up by at run time. It is a flat table
 * of public static final int constants, with no methods and no changing state. Each value follows
 * the platform's resource id layout: the top byte 0x7f is the app package, the next byte 0x0a is
 * the id type, and the low 16 bits are the entry. The 458 constants run from 0x7f0a09a5 to
 * 0x7f0a0b6e, and each is one higher than the constant declared above it. They are compile-time
 * constants, so Java copies their numbers into every class that reads them when that class is
 * compiled.
 */
package com.lannevel.poros;

/**
 * Declared final, so no subclass can add or shadow ids, and every member is static, so code reads
 * them by class name without creating an instance. The numbers must agree with the resource table
 * packaged with the app. A lookup by a number that does not match a view's entry in that table
 * will not find that view.
 */
public final class R$id {
  /**
   * The first entry is 0x09a5, or 2469 in decimal, and the last is 0x0b6e, or 2926. That gives
   * 2926 − 2469 + 1 = 458 ids, one per declaration with no gaps. Every value starts with 0x7f0a
   * and stays below 0x7fffffff, so each is a positive int and none equals View.NO_ID (-1) or 0.
   */
  public static final int ivUnlock = 0x7f0a09a5;

  public static final int ivUp = 0x7f0a09a6;

  /**
   * ivUpTag (0x7f0a09a7) and iv_up_tag (0x7f0a0b5a) are two separate constants with different
   * values. A view declared under one name is not found by a lookup using the other. The
   * camel-case and underscore spellings are never interchangeable in this table.
   */
  public static final int ivUpTag = 0x7f0a09a7;

  public static final int ivUploadGm = 0x7f0a09a8;

  /**
   * Ordering by name interleaves the user entries. ivUser1 is 0x09a9, ivUser1Avatar is 0x09aa and
   * ivUser2 is 0x09ab, so ivUser2 equals ivUser1 + 2, not + 1. Code should name each constant
   * rather than step through the numbers.
   */
  public static final int ivUser1 = 0x7f0a09a9;

  public static final int ivUser1Avatar = 0x7f0a09aa;

  public static final int ivUser2 = 0x7f0a09ab;

  public static final int ivUser2Avatar = 0x7f0a09ac;

  public static final int ivUser3 = 0x7f0a09ad;

  /**
   * ivUserAvatar is 0x09ae, while iv_user_avatar further down is 0x0b5b. Switching a layout or
   * caller from one spelling to the other changes which view is found.
   */
  public static final int ivUserAvatar = 0x7f0a09ae;

  public static final int ivUserBorder = 0x7f0a09af;

  public static final int ivUserHead = 0x7f0a09b0;

  public static final int ivUserHead7 = 0x7f0a09b1;

  public static final int ivUserHead8 = 0x7f0a09b2;

  public static final int ivUserHeader = 0x7f0a09b3;

  public static final int ivUserHeaderBg = 0x7f0a09b4;

  public static final int ivUserHeaderFg = 0x7f0a09b5;

  public static final int ivVerifyCode = 0x7f0a09b6;

  public static final int ivVideoCover = 0x7f0a09b7;

  public static final int ivVideoIcon = 0x7f0a09b8;

  public static final int ivVoiceState = 0x7f0a09b9;

  public static final int ivVs = 0x7f0a09ba;

  public static final int ivWZDZ = 0x7f0a09bb;

  public static final int ivWinnerAvatar = 0x7f0a09bc;

  public static final int ivWinnerBadge = 0x7f0a09bd;

  public static final int ivWinnerFrame = 0x7f0a09be;

  /**
   * ivXunzhang1 to ivXunzhang6 hold 0x09bf to 0x09c4 in declaration order. Nothing in the class
   * groups them, so a loop that computes ivXunzhang1 + n − 1 depends on the six numbers staying
   * adjacent, not on the names.
   */
  public static final int ivXunzhang1 = 0x7f0a09bf;

  public static final int ivXunzhang2 = 0x7f0a09c0;

  public static final int ivXunzhang3 = 0x7f0a09c1;

  public static final int ivXunzhang4 = 0x7f0a09c2;

  public static final int ivXunzhang5 = 0x7f0a09c3;

  public static final int ivXunzhang6 = 0x7f0a09c4;

  /**
   * iv_1 (0x09c5) follows ivXunzhang6 (0x09c4) with no gap. Every name that goes on in camel case
   * after "iv" comes before the underscore names. This matches character-code order, since
   * uppercase letters (0x41–0x5A) sort below '_' (0x5F).
   */
  public static final int iv_1 = 0x7f0a09c5;

  public static final int iv_2 = 0x7f0a09c6;

  public static final int iv_3 = 0x7f0a09c7;

  public static final int iv_about = 0x7f0a09c8;

  public static final int iv_about_equals = 0x7f0a09c9;

  public static final int iv_about_gift = 0x7f0a09ca;

  public static final int iv_about_poros = 0x7f0a09cb;

  public static final int iv_about_poros_more = 0x7f0a09cc;

  public static final int iv_acq_avatar = 0x7f0a09cd;

  public static final int iv_acq_state = 0x7f0a09ce;

  public static final int iv_action_bg = 0x7f0a09cf;

  public static final int iv_active_vip = 0x7f0a09d0;

  public static final int iv_activity_entrance = 0x7f0a09d1;

  public static final int iv_activity_icon = 0x7f0a09d2;

  /**
   * iv_add, iv_add_bg and iv_add_coin take 0x09d3, 0x09d4 and 0x09d5. In this table a name that is
   * a prefix of another comes directly before it.
   */
  public static final int iv_add = 0x7f0a09d3;

  public static final int iv_add_bg = 0x7f0a09d4;

  public static final int iv_add_coin = 0x7f0a09d5;

  public static final int iv_adventure_bell_group = 0x7f0a09d6;

  public static final int iv_adventure_limited_time = 0x7f0a09d7;

  public static final int iv_airdrop = 0x7f0a09d8;

  public static final int iv_album = 0x7f0a09d9;

  public static final int iv_alipay = 0x7f0a09da;

  public static final int iv_anchor_avatar = 0x7f0a09db;

  public static final int iv_announce_cp = 0x7f0a09dc;

  public static final int iv_announce_task_icon = 0x7f0a09dd;

  public static final int iv_answer_user = 0x7f0a09de;

  public static final int iv_api_debug = 0x7f0a09df;

  public static final int iv_api_debug_more = 0x7f0a09e0;

  public static final int iv_applied = 0x7f0a09e1;

  public static final int iv_apply_mic = 0x7f0a09e2;

  public static final int iv_appoint_clear = 0x7f0a09e3;

  public static final int iv_arrow = 0x7f0a09e4;

  public static final int iv_ask_user = 0x7f0a09e5;

  public static final int iv_at_me_down = 0x7f0a09e6;

  public static final int iv_at_me_up = 0x7f0a09e7;

  public static final int iv_audio_adjust_group = 0x7f0a09e8;

  /**
   * The settings-row style pairs in this table, a *_group constant followed by a matching *_more
   * one, always differ by exactly one. Examples are iv_audio_adjust_group 0x09e8 with _more 0x09e9
   * and iv_black_list_group 0x0a07 with _more 0x0a08. Each pair still consists of two independent
   * ids.
   */
  public static final int iv_audio_adjust_more = 0x7f0a09e9;

  public static final int iv_audio_back = 0x7f0a09ea;

  public static final int iv_audio_play_status = 0x7f0a09eb;

  public static final int iv_audio_record = 0x7f0a09ec;

  public static final int iv_audio_record_anim = 0x7f0a09ed;

  /**
   * iv_avatar is 0x09ee, and iv_avatar_1 through iv_avatar_7 follow at 0x09ef to 0x09f5. The bare
   * name takes the lowest value because it is a prefix of the numbered names.
   */
  public static final int iv_avatar = 0x7f0a09ee;

  public static final int iv_avatar_1 = 0x7f0a09ef;

  public static final int iv_avatar_2 = 0x7f0a09f0;

  public static final int iv_avatar_3 = 0x7f0a09f1;

  public static final int iv_avatar_4 = 0x7f0a09f2;

  public static final int iv_avatar_5 = 0x7f0a09f3;

  public static final int iv_avatar_6 = 0x7f0a09f4;

  public static final int iv_avatar_7 = 0x7f0a09f5;

  public static final int iv_avatar_decor = 0x7f0a09f6;

  public static final int iv_avatar_frame = 0x7f0a09f7;

  public static final int iv_avatar_frame_pag = 0x7f0a09f8;

  public static final int iv_avatar_gift_activity = 0x7f0a09f9;

  public static final int iv_avatar_heart = 0x7f0a09fa;

  public static final int iv_avatar_left = 0x7f0a09fb;

  public static final int iv_avatar_right = 0x7f0a09fc;

  public static final int iv_avatar_url = 0x7f0a09fd;

  public static final int iv_back = 0x7f0a09fe;

  /**
   * iv_background (0x7f0a09ff) is followed by iv_balance_bg (0x7f0a0a00). The increment carries
   * from the low byte into the next one, which shows the entry is a single 16-bit field and not
   * two separately counted bytes.
   */
  public static final int iv_background = 0x7f0a09ff;

  public static final int iv_balance_bg = 0x7f0a0a00;

  public static final int iv_banner_bg = 0x7f0a0a01;

  public static final int iv_banner_treasure_hunt = 0x7f0a0a02;

  public static final int iv_bg = 0x7f0a0a03;

  public static final int iv_bg_bot = 0x7f0a0a04;

  public static final int iv_bg_top = 0x7f0a0a05;

  public static final int iv_bind_wecaht_arrow = 0x7f0a0a06;

  public static final int iv_black_list_group = 0x7f0a0a07;

  public static final int iv_black_list_more = 0x7f0a0a08;

  public static final int iv_blue_family = 0x7f0a0a09;

  public static final int iv_body_bg = 0x7f0a0a0a;

  public static final int iv_bottom_div = 0x7f0a0a0b;

  public static final int iv_box = 0x7f0a0a0c;

  public static final int iv_bubble = 0x7f0a0a0d;

  public static final int iv_buy_bg = 0x7f0a0a0e;

  public static final int iv_card_avatar = 0x7f0a0a0f;

  public static final int iv_card_bg = 0x7f0a0a10;

  public static final int iv_card_collapse = 0x7f0a0a11;

  public static final int iv_card_cover = 0x7f0a0a12;

  public static final int iv_card_gender = 0x7f0a0a13;

  public static final int iv_card_icon = 0x7f0a0a14;

  public static final int iv_card_photo_1 = 0x7f0a0a15;

  public static final int iv_card_photo_2 = 0x7f0a0a16;

  public static final int iv_card_photo_3 = 0x7f0a0a17;

  public static final int iv_card_tag_icon = 0x7f0a0a18;

  public static final int iv_card_voice_play = 0x7f0a0a19;

  public static final int iv_cell_image = 0x7f0a0a1a;

  public static final int iv_cell_lock = 0x7f0a0a1b;

  public static final int iv_center_pic_tip = 0x7f0a0a1c;

  public static final int iv_cf_bg = 0x7f0a0a1d;

  public static final int iv_cf_gift = 0x7f0a0a1e;

  public static final int iv_change = 0x7f0a0a1f;

  public static final int iv_chat_bubble_new_level = 0x7f0a0a20;

  public static final int iv_chat_love_new_level = 0x7f0a0a21;

  public static final int iv_checked = 0x7f0a0a22;

  public static final int iv_choose = 0x7f0a0a23;

  public static final int iv_choose_audio = 0x7f0a0a24;

  public static final int iv_choose_game = 0x7f0a0a25;

  public static final int iv_choose_picture = 0x7f0a0a26;

  public static final int iv_clear = 0x7f0a0a27;

  public static final int iv_clear_cache = 0x7f0a0a28;

  public static final int iv_clear_cache_more = 0x7f0a0a29;

  public static final int iv_clear_search = 0x7f0a0a2a;

  /**
   * iv_close (0x0a2b) and iv_close_dialog (0x0a2c) are distinct ids. Both are constant
   * expressions, so they can be case labels in the same switch on a view's id. The compiler
   * rejects a switch only when two labels share a value, and no two constants here do, since each
   * value exceeds the one before.
   */
  public static final int iv_close = 0x7f0a0a2b;

  public static final int iv_close_dialog = 0x7f0a0a2c;

  public static final int iv_coin = 0x7f0a0a2d;

  public static final int iv_collapse_icon = 0x7f0a0a2e;

  public static final int iv_comment_tag = 0x7f0a0a2f;

  public static final int iv_content = 0x7f0a0a30;

  public static final int iv_conversion_balance = 0x7f0a0a31;

  /**
   * iv_convertCoin (0x0a32) comes right before iv_convertCoin_more (0x0a33). The same prefix
   * placement puts iv_cp_room_gift_head (0x0a3e) right before iv_cp_room_gift_head_tip (0x0a3f).
   */
  public static final int iv_convertCoin = 0x7f0a0a32;

  public static final int iv_convertCoin_more = 0x7f0a0a33;

  public static final int iv_cp_avatar = 0x7f0a0a34;

  public static final int iv_cp_card_select = 0x7f0a0a35;

  public static final int iv_cp_desc = 0x7f0a0a36;

  public static final int iv_cp_head = 0x7f0a0a37;

  public static final int iv_cp_left = 0x7f0a0a38;

  public static final int iv_cp_level = 0x7f0a0a39;

  public static final int iv_cp_live_cover = 0x7f0a0a3a;

  public static final int iv_cp_other_head = 0x7f0a0a3b;

  public static final int iv_cp_rank_only = 0x7f0a0a3c;

  public static final int iv_cp_right = 0x7f0a0a3d;

  public static final int iv_cp_room_gift_head = 0x7f0a0a3e;

  public static final int iv_cp_room_gift_head_tip = 0x7f0a0a3f;

  public static final int iv_cp_tag = 0x7f0a0a40;

  public static final int iv_cp_target_user_head = 0x7f0a0a41;

  public static final int iv_cp_user_head = 0x7f0a0a42;

  public static final int iv_cross_pk = 0x7f0a0a43;

  public static final int iv_current_user = 0x7f0a0a44;

  /**
   * The day entries interleave by name: first_money_bg 0x0a45, first_red 0x0a46, second_money_bg
   * 0x0a47, second_red 0x0a48 and so on. As a result the three money_bg ids are two apart, not
   * adjacent.
   */
  public static final int iv_day_first_money_bg = 0x7f0a0a45;

  public static final int iv_day_first_red = 0x7f0a0a46;

  public static final int iv_day_second_money_bg = 0x7f0a0a47;

  public static final int iv_day_second_red = 0x7f0a0a48;

  public static final int iv_day_third_money_bg = 0x7f0a0a49;

  public static final int iv_day_third_red = 0x7f0a0a4a;

  public static final int iv_default_cp_line = 0x7f0a0a4b;

  public static final int iv_del_audio = 0x7f0a0a4c;

  public static final int iv_delete = 0x7f0a0a4d;

  public static final int iv_delete_audio = 0x7f0a0a4e;

  public static final int iv_detection = 0x7f0a0a4f;

  public static final int iv_detection_more = 0x7f0a0a50;

  public static final int iv_dialog_bg = 0x7f0a0a51;

  public static final int iv_divider = 0x7f0a0a52;

  public static final int iv_dot = 0x7f0a0a53;

  public static final int iv_download = 0x7f0a0a54;

  public static final int iv_download_cancel = 0x7f0a0a55;

  public static final int iv_dynamic_cp_line = 0x7f0a0a56;

  public static final int iv_dynamic_cp_line_icon = 0x7f0a0a57;

  public static final int iv_edit = 0x7f0a0a58;

  public static final int iv_empty = 0x7f0a0a59;

  public static final int iv_empty_top = 0x7f0a0a5a;

  public static final int iv_evidence = 0x7f0a0a5b;

  public static final int iv_exit = 0x7f0a0a5c;

  public static final int iv_expand = 0x7f0a0a5d;

  public static final int iv_expand_icon = 0x7f0a0a5e;

  public static final int iv_exts = 0x7f0a0a5f;

  public static final int iv_family_avatar = 0x7f0a0a60;

  public static final int iv_family_cover = 0x7f0a0a61;

  public static final int iv_family_female_bg = 0x7f0a0a62;

  public static final int iv_family_icon = 0x7f0a0a63;

  public static final int iv_family_list_group = 0x7f0a0a64;

  public static final int iv_family_list_more = 0x7f0a0a65;

  public static final int iv_family_male_bg = 0x7f0a0a66;

  /**
   * Three similar names hold three different ids: iv_feed_back_group 0x0a67, iv_feed_more 0x0a68
   * and iv_feedback_more 0x0a69. A typo that swaps one for another still compiles and silently
   * targets a different view.
   */
  public static final int iv_feed_back_group = 0x7f0a0a67;

  public static final int iv_feed_more = 0x7f0a0a68;

  public static final int iv_feedback_more = 0x7f0a0a69;

  public static final int iv_female_avatar = 0x7f0a0a6a;

  public static final int iv_female_head = 0x7f0a0a6b;

  public static final int iv_female_icon = 0x7f0a0a6c;

  public static final int iv_female_img = 0x7f0a0a6d;

  public static final int iv_female_record_sound_icon = 0x7f0a0a6e;

  public static final int iv_finish = 0x7f0a0a6f;

  public static final int iv_follow_tag = 0x7f0a0a70;

  public static final int iv_free_tag = 0x7f0a0a71;

  /**
   * iv_friend_head_one is 0x0a72, three is 0x0a73 and two is 0x0a74. Name order puts "three"
   * before "two", so the numbers do not follow one-two-three. Map each position to its constant
   * explicitly.
   */
  public static final int iv_friend_head_one = 0x7f0a0a72;

  public static final int iv_friend_head_three = 0x7f0a0a73;

  public static final int iv_friend_head_two = 0x7f0a0a74;

  public static final int iv_friend_icon = 0x7f0a0a75;

  public static final int iv_front = 0x7f0a0a76;

  public static final int iv_game = 0x7f0a0a77;

  public static final int iv_game_icon = 0x7f0a0a78;

  public static final int iv_game_info = 0x7f0a0a79;

  public static final int iv_game_logo = 0x7f0a0a7a;

  public static final int iv_game_tip = 0x7f0a0a7b;

  public static final int iv_ghat = 0x7f0a0a7c;

  public static final int iv_gift = 0x7f0a0a7d;

  public static final int iv_gift_coin = 0x7f0a0a7e;

  public static final int iv_gift_icon = 0x7f0a0a7f;

  public static final int iv_gift_value = 0x7f0a0a80;

  public static final int iv_go_family_arrow = 0x7f0a0a81;

  public static final int iv_guard_cp_tip = 0x7f0a0a82;

  public static final int iv_guard_live_head = 0x7f0a0a83;

  public static final int iv_guest_avatar = 0x7f0a0a84;

  public static final int iv_head = 0x7f0a0a85;

  public static final int iv_head_border = 0x7f0a0a86;

  public static final int iv_head_frame = 0x7f0a0a87;

  public static final int iv_header_bg = 0x7f0a0a88;

  public static final int iv_heart = 0x7f0a0a89;

  public static final int iv_help = 0x7f0a0a8a;

  /**
   * iv_heping (0x0a8b) and iv_heping_right_more (0x0a8c) are used as they stand. The same
   * base-plus-_right_more pairing appears with iv_lolm at 0x0ab5 and 0x0ab6, and each pair again
   * differs by one.
   */
  public static final int iv_heping = 0x7f0a0a8b;

  public static final int iv_heping_right_more = 0x7f0a0a8c;

  public static final int iv_host_avatar = 0x7f0a0a8d;

  public static final int iv_icon = 0x7f0a0a8e;

  public static final int iv_icon_left = 0x7f0a0a8f;

  public static final int iv_icon_top = 0x7f0a0a90;

  public static final int iv_image = 0x7f0a0a91;

  public static final int iv_img = 0x7f0a0a92;

  public static final int iv_indicator = 0x7f0a0a93;

  public static final int iv_info_browse_export_settings = 0x7f0a0a94;

  public static final int iv_interaction_head = 0x7f0a0a95;

  public static final int iv_invite_cp_head = 0x7f0a0a96;

  public static final int iv_invite_cp_user_head = 0x7f0a0a97;

  public static final int iv_invite_join_group = 0x7f0a0a98;

  public static final int iv_invite_mic_head = 0x7f0a0a99;

  public static final int iv_item_bg = 0x7f0a0a9a;

  public static final int iv_label = 0x7f0a0a9b;

  public static final int iv_layout = 0x7f0a0a9c;

  public static final int iv_leader_avatar = 0x7f0a0a9d;

  public static final int iv_left = 0x7f0a0a9e;

  public static final int iv_left_head = 0x7f0a0a9f;

  public static final int iv_left_user_head = 0x7f0a0aa0;

  public static final int iv_letter = 0x7f0a0aa1;

  public static final int iv_level = 0x7f0a0aa2;

  /**
   * iv_level_D (0x0aa3) comes before iv_level_a, b and c (0x0aa4 to 0x0aa6). Uppercase 'D' has a
   * lower character code than 'a', so these four are not numbered in a, b, c, D order.
   */
  public static final int iv_level_D = 0x7f0a0aa3;

  public static final int iv_level_a = 0x7f0a0aa4;

  public static final int iv_level_b = 0x7f0a0aa5;

  public static final int iv_level_c = 0x7f0a0aa6;

  public static final int iv_level_next = 0x7f0a0aa7;

  public static final int iv_level_now = 0x7f0a0aa8;

  public static final int iv_light_status = 0x7f0a0aa9;

  public static final int iv_light_up = 0x7f0a0aaa;

  public static final int iv_like = 0x7f0a0aab;

  public static final int iv_like_status = 0x7f0a0aac;

  public static final int iv_like_tag = 0x7f0a0aad;

  public static final int iv_line_view = 0x7f0a0aae;

  public static final int iv_live_input_gift = 0x7f0a0aaf;

  public static final int iv_loading = 0x7f0a0ab0;

  public static final int iv_lock = 0x7f0a0ab1;

  public static final int iv_login = 0x7f0a0ab2;

  public static final int iv_logo = 0x7f0a0ab3;

  public static final int iv_logo_minify = 0x7f0a0ab4;

  public static final int iv_lolm = 0x7f0a0ab5;

  public static final int iv_lolm_right_more = 0x7f0a0ab6;

  public static final int iv_long_image_content = 0x7f0a0ab7;

  public static final int iv_love_level = 0x7f0a0ab8;

  public static final int iv_love_value = 0x7f0a0ab9;

  public static final int iv_love_week_list = 0x7f0a0aba;

  public static final int iv_lucky_pack_icon = 0x7f0a0abb;

  public static final int iv_lucky_pack_trigger_label = 0x7f0a0abc;

  public static final int iv_lucky_tiger = 0x7f0a0abd;

  public static final int iv_male_avatar = 0x7f0a0abe;

  public static final int iv_male_head = 0x7f0a0abf;

  public static final int iv_male_icon = 0x7f0a0ac0;

  public static final int iv_male_img = 0x7f0a0ac1;

  public static final int iv_male_record_sound_icon = 0x7f0a0ac2;

  public static final int iv_matching = 0x7f0a0ac3;

  public static final int iv_medal = 0x7f0a0ac4;

  public static final int iv_mem_day = 0x7f0a0ac5;

  public static final int iv_mem_day_icon = 0x7f0a0ac6;

  public static final int iv_mic = 0x7f0a0ac7;

  public static final int iv_mic_tips = 0x7f0a0ac8;

  public static final int iv_microphone = 0x7f0a0ac9;

  public static final int iv_money_center = 0x7f0a0aca;

  public static final int iv_money_left = 0x7f0a0acb;

  public static final int iv_money_right = 0x7f0a0acc;

  public static final int iv_more = 0x7f0a0acd;

  public static final int iv_more_action = 0x7f0a0ace;

  public static final int iv_mute = 0x7f0a0acf;

  public static final int iv_my_family_icon = 0x7f0a0ad0;

  public static final int iv_net_status = 0x7f0a0ad1;

  public static final int iv_new = 0x7f0a0ad2;

  public static final int iv_newmsg = 0x7f0a0ad3;

  public static final int iv_next = 0x7f0a0ad4;

  public static final int iv_not_bind_phone = 0x7f0a0ad5;

  public static final int iv_not_bind_phone_remind_other = 0x7f0a0ad6;

  public static final int iv_not_bind_phone_remind_self = 0x7f0a0ad7;

  public static final int iv_not_read = 0x7f0a0ad8;

  public static final int iv_off_mic = 0x7f0a0ad9;

  public static final int iv_official_cp = 0x7f0a0ada;

  public static final int iv_one_image = 0x7f0a0adb;

  public static final int iv_only_cp_box = 0x7f0a0adc;

  public static final int iv_open_tiger = 0x7f0a0add;

  public static final int iv_other = 0x7f0a0ade;

  public static final int iv_other_game = 0x7f0a0adf;

  public static final int iv_other_right_more = 0x7f0a0ae0;

  public static final int iv_owner_1 = 0x7f0a0ae1;

  public static final int iv_owner_2 = 0x7f0a0ae2;

  public static final int iv_personal_info_collect_list = 0x7f0a0ae3;

  public static final int iv_personal_info_third_party_list = 0x7f0a0ae4;

  /**
   * iv_photo (0x0ae5) is followed by iv_photo_1 to iv_photo_3 (0x0ae6 to 0x0ae8). These are a
   * separate set from iv_card_photo_1 to iv_card_photo_3 (0x0a15 to 0x0a17), so filling one set
   * never touches views declared under the other.
   */
  public static final int iv_photo = 0x7f0a0ae5;

  public static final int iv_photo_1 = 0x7f0a0ae6;

  public static final int iv_photo_2 = 0x7f0a0ae7;

  public static final int iv_photo_3 = 0x7f0a0ae8;

  public static final int iv_platform_desc_tip = 0x7f0a0ae9;

  public static final int iv_platform_icon = 0x7f0a0aea;

  public static final int iv_play = 0x7f0a0aeb;

  public static final int iv_play_audio = 0x7f0a0aec;

  public static final int iv_play_status = 0x7f0a0aed;

  public static final int iv_plaza_female_bg = 0x7f0a0aee;

  public static final int iv_plaza_friend_avatar = 0x7f0a0aef;

  public static final int iv_plaza_friend_avatar2 = 0x7f0a0af0;

  public static final int iv_plaza_icon = 0x7f0a0af1;

  public static final int iv_plaza_male_bg = 0x7f0a0af2;

  public static final int iv_plus = 0x7f0a0af3;

  public static final int iv_point = 0x7f0a0af4;

  public static final int iv_policy = 0x7f0a0af5;

  public static final int iv_prev = 0x7f0a0af6;

  public static final int iv_privacy_settings = 0x7f0a0af7;

  public static final int iv_privacy_settings_more = 0x7f0a0af8;

  public static final int iv_privilege_guide = 0x7f0a0af9;

  public static final int iv_prize_bg = 0x7f0a0afa;

  public static final int iv_prize_icon = 0x7f0a0afb;

  public static final int iv_proc_indicator = 0x7f0a0afc;

  public static final int iv_pub_logo = 0x7f0a0afd;

  public static final int iv_pub_select_question = 0x7f0a0afe;

  public static final int iv_question_temp_friend = 0x7f0a0aff;

  public static final int iv_quick_match = 0x7f0a0b00;

  public static final int iv_rank_num = 0x7f0a0b01;

  public static final int iv_rank_top3 = 0x7f0a0b02;

  public static final int iv_rank_trophy = 0x7f0a0b03;

  public static final int iv_re_avatar = 0x7f0a0b04;

  public static final int iv_re_close = 0x7f0a0b05;

  public static final int iv_re_cover = 0x7f0a0b06;

  public static final int iv_re_grab = 0x7f0a0b07;

  public static final int iv_real_name_arrow = 0x7f0a0b08;

  public static final int iv_real_name_title = 0x7f0a0b09;

  public static final int iv_receive_bg = 0x7f0a0b0a;

  public static final int iv_recharge_way = 0x7f0a0b0b;

  public static final int iv_recharge_way_check = 0x7f0a0b0c;

  public static final int iv_record = 0x7f0a0b0d;

  public static final int iv_record_sound_icon = 0x7f0a0b0e;

  public static final int iv_red_family = 0x7f0a0b0f;

  public static final int iv_result = 0x7f0a0b10;

  public static final int iv_retry = 0x7f0a0b11;

  public static final int iv_reward_gift = 0x7f0a0b12;

  public static final int iv_rewards = 0x7f0a0b13;

  public static final int iv_rich_week_list = 0x7f0a0b14;

  public static final int iv_right = 0x7f0a0b15;

  public static final int iv_right_head = 0x7f0a0b16;

  public static final int iv_right_second = 0x7f0a0b17;

  public static final int iv_right_third = 0x7f0a0b18;

  public static final int iv_right_user_head = 0x7f0a0b19;

  public static final int iv_room_avatar = 0x7f0a0b1a;

  public static final int iv_room_icon_bg = 0x7f0a0b1b;

  public static final int iv_room_mem_avatar = 0x7f0a0b1c;

  public static final int iv_room_mem_gender = 0x7f0a0b1d;

  public static final int iv_room_mem_mic_close_status = 0x7f0a0b1e;

  public static final int iv_row_arrow = 0x7f0a0b1f;

  public static final int iv_screenshot = 0x7f0a0b20;

  public static final int iv_search = 0x7f0a0b21;

  public static final int iv_seat_bg = 0x7f0a0b22;

  public static final int iv_select = 0x7f0a0b23;

  public static final int iv_selected = 0x7f0a0b24;

  public static final int iv_selected_wechat = 0x7f0a0b25;

  public static final int iv_send_gift = 0x7f0a0b26;

  public static final int iv_setting = 0x7f0a0b27;

  public static final int iv_sex = 0x7f0a0b28;

  public static final int iv_snapshot = 0x7f0a0b29;

  public static final int iv_sofa = 0x7f0a0b2a;

  public static final int iv_song_picture = 0x7f0a0b2b;

  public static final int iv_sort = 0x7f0a0b2c;

  public static final int iv_sound_recording_cancle = 0x7f0a0b2d;

  public static final int iv_sound_recording_in_progress = 0x7f0a0b2e;

  /**
   * iv_status_avatar1 and iv_status_avatar2 (0x0b2f, 0x0b30) put the digit directly after the
   * word, unlike iv_avatar_1. A search for "avatar_" does not match them.
   */
  public static final int iv_status_avatar1 = 0x7f0a0b2f;

  public static final int iv_status_avatar2 = 0x7f0a0b30;

  public static final int iv_step_index = 0x7f0a0b31;

  public static final int iv_step_title = 0x7f0a0b32;

  public static final int iv_step_type = 0x7f0a0b33;

  public static final int iv_sure = 0x7f0a0b34;

  public static final int iv_sweet = 0x7f0a0b35;

  public static final int iv_switch = 0x7f0a0b36;

  public static final int iv_switch_head = 0x7f0a0b37;

  public static final int iv_switch_menu = 0x7f0a0b38;

  public static final int iv_switch_name = 0x7f0a0b39;

  public static final int iv_switch_robot = 0x7f0a0b3a;

  /**
   * The three tab indicator ids, 0x0b3b, 0x0b3c and 0x0b3d, are ordered by name alone. Their
   * numbers say nothing about where the indicators appear on screen.
   */
  public static final int iv_tab_family_indicator = 0x7f0a0b3b;

  public static final int iv_tab_mine_indicator = 0x7f0a0b3c;

  public static final int iv_tab_plaza_indicator = 0x7f0a0b3d;

  public static final int iv_tag = 0x7f0a0b3e;

  public static final int iv_target_user = 0x7f0a0b3f;

  public static final int iv_target_user_avatar = 0x7f0a0b40;

  public static final int iv_task_icon = 0x7f0a0b41;

  public static final int iv_task_point = 0x7f0a0b42;

  public static final int iv_ticket_bg = 0x7f0a0b43;

  public static final int iv_tiger = 0x7f0a0b44;

  public static final int iv_timer = 0x7f0a0b45;

  public static final int iv_title = 0x7f0a0b46;

  public static final int iv_title_bg = 0x7f0a0b47;

  public static final int iv_to_user_avatar = 0x7f0a0b48;

  public static final int iv_to_user_avatar_frame = 0x7f0a0b49;

  public static final int iv_to_watch = 0x7f0a0b4a;

  public static final int iv_today_about = 0x7f0a0b4b;

  public static final int iv_today_sort = 0x7f0a0b4c;

  public static final int iv_top = 0x7f0a0b4d;

  public static final int iv_top_charge = 0x7f0a0b4e;

  public static final int iv_top_charge_badge = 0x7f0a0b4f;

  public static final int iv_top_warehouse = 0x7f0a0b50;

  public static final int iv_treasure_guide = 0x7f0a0b51;

  public static final int iv_type = 0x7f0a0b52;

  public static final int iv_type_left = 0x7f0a0b53;

  public static final int iv_union_announce = 0x7f0a0b54;

  public static final int iv_union_bg = 0x7f0a0b55;

  public static final int iv_union_honor_rank = 0x7f0a0b56;

  public static final int iv_union_icon = 0x7f0a0b57;

  public static final int iv_unique_cp_avatar = 0x7f0a0b58;

  public static final int iv_unique_cp_tag = 0x7f0a0b59;

  public static final int iv_up_tag = 0x7f0a0b5a;

  /**
   * iv_user_avatar (0x0b5b) and iv_user_head (0x0b5c) are distinct from ivUserAvatar (0x09ae) and
   * ivUserHead (0x09b0) near the top. A layout that declares one spelling must be read with that
   * same spelling.
   */
  public static final int iv_user_avatar = 0x7f0a0b5b;

  public static final int iv_user_head = 0x7f0a0b5c;

  public static final int iv_user_head_left = 0x7f0a0b5d;

  public static final int iv_user_head_right = 0x7f0a0b5e;

  public static final int iv_user_icon = 0x7f0a0b5f;

  public static final int iv_video = 0x7f0a0b60;

  public static final int iv_video_cover = 0x7f0a0b61;

  public static final int iv_visitor = 0x7f0a0b62;

  public static final int iv_visitor_avatars = 0x7f0a0b63;

  public static final int iv_voice_avatar = 0x7f0a0b64;

  public static final int iv_voice_chat_playing = 0x7f0a0b65;

  public static final int iv_voice_cp = 0x7f0a0b66;

  public static final int iv_voice_icon = 0x7f0a0b67;

  /**
   * iv_voice_list_group (0x0b68) and iv_voice_list_more (0x0b69) follow the same group-then-more
   * pairing as the earlier list rows.
   */
  public static final int iv_voice_list_group = 0x7f0a0b68;

  public static final int iv_voice_list_more = 0x7f0a0b69;

  public static final int iv_voice_room_announce = 0x7f0a0b6a;

  /**
   * iv_vs (0x0b6b) differs from ivVs (0x09ba) by 0x1b1, or 433 entries. The shared letters give no
   * link between their values.
   */
  public static final int iv_vs = 0x7f0a0b6b;

  public static final int iv_wangzhe = 0x7f0a0b6c;

  public static final int iv_wangzhe_right_more = 0x7f0a0b6d;

  /**
   * The highest value in the table has entry 0x0b6e. Callers hold copies of these numbers rather
   * than references to them. Any change to a value here reaches a calling class only when that
   * class is compiled again together with this table.
   */
  public static final int iv_wechat = 0x7f0a0b6e;
}
