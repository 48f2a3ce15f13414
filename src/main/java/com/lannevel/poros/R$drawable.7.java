/*
 * Holds a fixed table of named int constants and nothing else: no methods, no mutable state and no
 * required call order, since every member is a public static final int set from a hexadecimal
 * literal. The 353 values run from 0x7f080ded to 0x7f080f4d with no gap and no repeat, so each
 * number in that span belongs to exactly one name. Ascending value follows the
 * character-by-character order of the field names throughout, and declaration order follows it
 * too, except for the two sobon fields placed at the top.
 */
package com.lannevel.poros;

/**
 * Being final, the class cannot be extended; it declares no constructor, so Java supplies a
 * default one, but nothing shown needs an instance because every field is static.
 */
public final class R$drawable {
    /**
     * Listed first yet numerically out of place: 0x7f080ed5 follows sliver_cp_task_progress_bg
     * (0x7f080ed4) and precedes sobot_album_tag_video_white (0x7f080ed7), which matches name order
     * because "sobon" sorts before "sobot" ('n' < 't'). Moving these two lines elsewhere in the
     * class changes no value.
     */
    public static final int sobon_icon_map = 0x7f080ed5;
    public static final int sobon_icon_map_left = 0x7f080ed6;

    /**
     * Smallest value in the class. In decimal it is 0x7f080000 (2131230720) plus 0xded (3565),
     * giving 2131234285; the top byte 0x7f is below 0x80, so this and every later value stays
     * positive in a signed 32-bit int with no sign wrap.
     */
    public static final int mtrl_ic_cancel = 0x7f080ded;
    public static final int mtrl_ic_error = 0x7f080dee;

    /**
     * Each following field adds one to the previous literal: mtrl_ic_error is 0x7f080dee, so this
     * one is 0x7f080def, two above the smallest.
     */
    public static final int mtrl_navigation_bar_item_background = 0x7f080def;

    public static final int mtrl_popupmenu_background = 0x7f080df0;
    public static final int mtrl_popupmenu_background_dark = 0x7f080df1;

    /**
     * Because every initialiser is a constant expression, javac copies the number into any class
     * that reads the field, and it may appear as a switch case label; changing a literal here only
     * reaches classes that are compiled again.
     */
    public static final int mtrl_tabs_default_indicator = 0x7f080df2;

    /**
     * Sorts ahead of the navigation_new_ entries because 'e' comes before 'n', so it takes the
     * lower value 0x7f080df3.
     */
    public static final int navigation_empty_icon = 0x7f080df3;

    public static final int navigation_new_cp_selector = 0x7f080df4;
    public static final int navigation_new_mine_selector = 0x7f080df5;
    public static final int navigation_new_msg_selector = 0x7f080df6;
    public static final int navigation_new_square_selector = 0x7f080df7;
    public static final int navigation_new_task_selector = 0x7f080df8;
    public static final int navigation_new_union_selector = 0x7f080df9;
    /**
     * Comes before new_cp_blind_gift_progress_bg in both order and value since "net" sorts before
     * "new" ('t' < 'w'); it sits 13 steps above the smallest value (0xdfa - 0xded = 13).
     */
    public static final int network_icon_bg = 0x7f080dfa;

    public static final int new_cp_blind_gift_progress_bg = 0x7f080dfb;

    /**
     * The nim_ entries fill 0x7f080dfc through 0x7f080e08, thirteen consecutive values; the count
     * crosses a hex carry between nim_emoji_icon (0x...dff) and nim_emoji_icon_inactive
     * (0x...e00), which is still a step of one.
     */
    public static final int nim_chat_room_message_emoji_selector = 0x7f080dfc;
    public static final int nim_emoji_ck_bg = 0x7f080dfd;
    public static final int nim_emoji_del = 0x7f080dfe;
    public static final int nim_emoji_icon = 0x7f080dff;
    public static final int nim_emoji_icon_inactive = 0x7f080e00;
    public static final int nim_emoji_item_selector = 0x7f080e01;
    public static final int nim_live_message_item_join_room = 0x7f080e02;
    public static final int nim_live_message_item_left = 0x7f080e03;
    public static final int nim_message_input_edittext_box1 = 0x7f080e04;
    public static final int nim_message_item_round_bg = 0x7f080e05;
    public static final int nim_sticker_button_background_normal_layer_list = 0x7f080e06;
    public static final int nim_sticker_button_background_pressed_layer_list = 0x7f080e07;
    public static final int nim_view_pager_indicator_selector = 0x7f080e08;
    /**
     * Follows every nim_ entry because "nim" sorts before "nine" ('m' < 'n'), and precedes
     * no_reason_withdraw_gift_tip because "ni" sorts before "no".
     */
    public static final int nine_level = 0x7f080e09;
    public static final int no_reason_withdraw_gift_tip = 0x7f080e0a;
    public static final int no_reason_withdraw_gift_tip_live = 0x7f080e0b;
    public static final int no_reason_withdraw_gift_tip_white = 0x7f080e0c;
    /**
     * Comes after the no_reason_ entries because '_' (0x5F) sorts before 'r' (0x72) when "no_" is
     * compared with "nor".
     */
    public static final int normal_game_contribution_progress = 0x7f080e0d;
    public static final int normal_game_pk_invite_bg = 0x7f080e0e;
    public static final int normal_game_pk_invite_button = 0x7f080e0f;
    public static final int normal_game_pk_invite_card_left = 0x7f080e10;
    public static final int normal_game_pk_invite_card_right = 0x7f080e11;
    public static final int normal_game_pk_invite_title = 0x7f080e12;
    public static final int normal_game_pk_invite_vs = 0x7f080e13;
    public static final int notification_action_background = 0x7f080e14;
    public static final int notification_bg = 0x7f080e15;
    /**
     * A name that extends another sorts right after it: notification_bg (0x...e15) is followed by
     * notification_bg_low (0x...e16), then the longer bg_low_ variants, before bg_normal.
     */
    public static final int notification_bg_low = 0x7f080e16;
    public static final int notification_bg_low_normal = 0x7f080e17;
    public static final int notification_bg_low_pressed = 0x7f080e18;
    public static final int notification_bg_normal = 0x7f080e19;
    public static final int notification_bg_normal_pressed = 0x7f080e1a;
    public static final int notification_icon_background = 0x7f080e1b;
    public static final int notification_template_icon_bg = 0x7f080e1c;
    public static final int notification_template_icon_low_bg = 0x7f080e1d;
    public static final int notification_tile_bg = 0x7f080e1e;
    /**
     * Sorts after all notification_ names because "notifi" is compared with "notify" and 'i' <
     * 'y'.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f080e1f;

    public static final int online_h5_tag_bg = 0x7f080e20;
    public static final int other_romantic_back = 0x7f080e21;

    /**
     * The picture_ entries occupy 0x7f080e22 through 0x7f080e71, eighty consecutive values (0x71 -
     * 0x22 = 79, plus one).
     */
    public static final int picture_album_bg = 0x7f080e22;
    public static final int picture_anim_progress = 0x7f080e23;
    public static final int picture_audio_placeholder = 0x7f080e24;
    public static final int picture_btn_bottom_selector = 0x7f080e25;
    public static final int picture_btn_left_bottom_selector = 0x7f080e26;
    public static final int picture_btn_left_false = 0x7f080e27;
    public static final int picture_btn_left_true = 0x7f080e28;
    public static final int picture_btn_music_shape = 0x7f080e29;
    public static final int picture_btn_right_bottom_selector = 0x7f080e2a;
    public static final int picture_btn_right_false = 0x7f080e2b;
    public static final int picture_btn_right_true = 0x7f080e2c;
    public static final int picture_check_green = 0x7f080e2d;
    public static final int picture_checkbox_num_selector = 0x7f080e2e;
    public static final int picture_checkbox_selector = 0x7f080e2f;
    public static final int picture_dialog_custom_bg = 0x7f080e30;
    public static final int picture_dialog_shadow = 0x7f080e31;
    public static final int picture_gif_tag = 0x7f080e32;
    /**
     * The picture_ic_ names come before every picture_icon_ name because '_' sorts before 'o' when
     * "ic_" is compared with "ico".
     */
    public static final int picture_ic_camera = 0x7f080e33;
    public static final int picture_ic_flash_auto = 0x7f080e34;
    public static final int picture_ic_flash_off = 0x7f080e35;
    public static final int picture_ic_flash_on = 0x7f080e36;
    public static final int picture_icon_arrow_down = 0x7f080e37;
    public static final int picture_icon_arrow_up = 0x7f080e38;
    public static final int picture_icon_audio = 0x7f080e39;
    public static final int picture_icon_audio_bg = 0x7f080e3a;
    public static final int picture_icon_back = 0x7f080e3b;
    public static final int picture_icon_back_arrow = 0x7f080e3c;
    public static final int picture_icon_black_delete = 0x7f080e3d;
    public static final int picture_icon_blue_org_normal = 0x7f080e3e;
    public static final int picture_icon_camera = 0x7f080e3f;
    public static final int picture_icon_check = 0x7f080e40;
    public static final int picture_icon_checked = 0x7f080e41;
    public static final int picture_icon_close = 0x7f080e42;
    public static final int picture_icon_data_error = 0x7f080e43;
    public static final int picture_icon_def = 0x7f080e44;
    public static final int picture_icon_def_qq = 0x7f080e45;
    public static final int picture_icon_delete = 0x7f080e46;
    public static final int picture_icon_delete_photo = 0x7f080e47;
    public static final int picture_icon_grey_org_normal = 0x7f080e48;
    public static final int picture_icon_more = 0x7f080e49;
    public static final int picture_icon_no_data = 0x7f080e4a;
    public static final int picture_icon_orange_arrow_down = 0x7f080e4b;
    public static final int picture_icon_orange_arrow_up = 0x7f080e4c;
    public static final int picture_icon_org_normal = 0x7f080e4d;
    public static final int picture_icon_org_selected = 0x7f080e4e;
    public static final int picture_icon_placeholder = 0x7f080e4f;
    public static final int picture_icon_progress = 0x7f080e50;
    public static final int picture_icon_sel = 0x7f080e51;
    public static final int picture_icon_sel_qq = 0x7f080e52;
    public static final int picture_icon_shadow_bg = 0x7f080e53;
    public static final int picture_icon_video = 0x7f080e54;
    public static final int picture_icon_video_play = 0x7f080e55;
    public static final int picture_icon_warning = 0x7f080e56;
    public static final int picture_icon_wechat_check = 0x7f080e57;
    public static final int picture_icon_wechat_down = 0x7f080e58;
    public static final int picture_icon_wechat_up = 0x7f080e59;
    /**
     * Follows the last picture_icon_ entry because "ic" sorts before "im", so the icon group ends
     * at 0x...e59 and this takes 0x...e5a.
     */
    public static final int picture_image_placeholder = 0x7f080e5a;
    public static final int picture_item_select_bg = 0x7f080e5b;
    public static final int picture_layer_progress = 0x7f080e5c;
    public static final int picture_num_oval = 0x7f080e5d;
    public static final int picture_num_oval_blue = 0x7f080e5e;
    public static final int picture_num_oval_blue_def = 0x7f080e5f;
    public static final int picture_orange_oval = 0x7f080e60;
    public static final int picture_original_blue_checkbox = 0x7f080e61;
    public static final int picture_original_checkbox = 0x7f080e62;
    public static final int picture_original_wechat_checkbox = 0x7f080e63;
    public static final int picture_original_wechat_normal = 0x7f080e64;
    public static final int picture_original_wechat_selected = 0x7f080e65;
    public static final int picture_preview_gallery_border_bg = 0x7f080e66;
    public static final int picture_sb_thumb = 0x7f080e67;
    public static final int picture_seek_bar_thumb_normal = 0x7f080e68;
    public static final int picture_seek_bar_thumb_pressed = 0x7f080e69;
    public static final int picture_send_button_bg = 0x7f080e6a;
    public static final int picture_send_button_default_bg = 0x7f080e6b;
    public static final int picture_view_normal = 0x7f080e6c;
    public static final int picture_view_press = 0x7f080e6d;
    public static final int picture_wechat_num_oval_normal = 0x7f080e6e;
    public static final int picture_wechat_num_oval_selected = 0x7f080e6f;
    public static final int picture_wechat_num_selector = 0x7f080e70;
    public static final int picture_wechat_select_cb = 0x7f080e71;
    public static final int pk_family_input_cursor = 0x7f080e72;
    public static final int pk_gift_list_blue_bg = 0x7f080e73;
    public static final int pk_host_icon_bg = 0x7f080e74;
    public static final int pk_save_family_mun_bg = 0x7f080e75;
    /**
     * Hex-looking segments inside names are ordered as plain text, so bg_eaeaea (0x...e76) comes
     * before bg_ffffff (0x...e77) only because 'e' < 'f'.
     */
    public static final int progress_drawable_24a4ff_00e3d0_bg_eaeaea = 0x7f080e76;
    public static final int progress_drawable_24a4ff_00e3d0_bg_ffffff = 0x7f080e77;
    public static final int progress_female_guest_task = 0x7f080e78;
    public static final int progress_like = 0x7f080e79;
    public static final int progress_loved_up_level = 0x7f080e7a;
    public static final int progress_new_guest_task = 0x7f080e7b;
    public static final int progress_new_guest_task_new_style = 0x7f080e7c;
    public static final int progress_normal_game_prepare = 0x7f080e7d;
    public static final int progress_red_packet_rain = 0x7f080e7e;
    public static final int pub_room_bg = 0x7f080e7f;

    public static final int received_cf_blind_gift_coin = 0x7f080e80;
    /**
     * Colour-like suffixes compare character by character: rect_ff9966_ff4d88_20 precedes
     * rect_fff5f7fa_15 since '9' < 'f', and rect_fff5f7fa_20 precedes rect_ffffff_12 since '5' <
     * 'f'.
     */
    public static final int rect_3c81ff_55d8ff_30 = 0x7f080e81;
    public static final int rect_e37aff_733cff = 0x7f080e82;
    public static final int rect_ff6ba2_fe4b8d_30 = 0x7f080e83;
    public static final int rect_ff9966_ff4d88_20 = 0x7f080e84;
    public static final int rect_fff5f7fa_15 = 0x7f080e85;
    public static final int rect_fff5f7fa_20 = 0x7f080e86;
    public static final int rect_ffffff_12 = 0x7f080e87;
    public static final int rect_ffffff_stroke_10bcff_24 = 0x7f080e88;
    /**
     * Follows the rect_ entries because "rec" sorts before "red" ('c' < 'd').
     */
    public static final int red_envelope_rain = 0x7f080e89;
    public static final int report_bg = 0x7f080e8a;
    public static final int report_selector_bg = 0x7f080e8b;
    public static final int ring_10d8c8 = 0x7f080e8c;
    public static final int romantic_award_list_close = 0x7f080e8d;

    public static final int sand_bg_tp = 0x7f080e8e;
    public static final int sand_icon_back = 0x7f080e8f;
    public static final int save_family_button_selector = 0x7f080e90;
    /**
     * Placed after the sand_ and save_ entries because "sa" sorts before "se".
     */
    public static final int sec_level = 0x7f080e91;
    public static final int selector_apply_leader_btn = 0x7f080e92;
    public static final int selector_btn_bg = 0x7f080e93;
    public static final int selector_btn_car_team_share_bg = 0x7f080e94;
    public static final int selector_cancel_account_btn_bg = 0x7f080e95;
    public static final int selector_cash_task_step_money = 0x7f080e96;
    public static final int selector_cash_task_step_red_packet = 0x7f080e97;
    public static final int selector_check_box = 0x7f080e98;
    public static final int selector_cp_zone_chat_bubble_bg = 0x7f080e99;
    public static final int selector_cp_zone_task_tiger = 0x7f080e9a;
    public static final int selector_expand_arrow = 0x7f080e9b;
    public static final int selector_expand_arrow_1 = 0x7f080e9c;
    public static final int selector_family_msg_radio = 0x7f080e9d;
    public static final int selector_like = 0x7f080e9e;
    public static final int selector_live_voice_ktv_song_list_btn = 0x7f080e9f;
    public static final int selector_live_voice_ktv_song_question_item = 0x7f080ea0;
    public static final int selector_quick_match_light_up_bg = 0x7f080ea1;
    public static final int selector_quick_match_message_item_text_bg = 0x7f080ea2;
    public static final int selector_quick_match_mic = 0x7f080ea3;
    /**
     * The marry variant precedes selector_title_announce_normal because 'm' < 'n' at the point the
     * names first differ.
     */
    public static final int selector_title_announce_marry_normal = 0x7f080ea4;
    public static final int selector_title_announce_normal = 0x7f080ea5;
    public static final int selector_title_three_announce_normal = 0x7f080ea6;
    public static final int selector_union_discover = 0x7f080ea7;
    public static final int selector_union_entrance_view = 0x7f080ea8;
    public static final int selector_union_entrance_view_hall = 0x7f080ea9;
    public static final int selector_union_room_user_age_bg = 0x7f080eaa;
    public static final int selector_union_room_user_gender = 0x7f080eab;
    public static final int selector_union_side_avatar_bg = 0x7f080eac;
    public static final int seven_level = 0x7f080ead;
    public static final int shangxin = 0x7f080eae;
    /**
     * Digits sort before letters, so this name with '8' after "shape_" takes the lowest value
     * among the shape_ entries, 0x7f080eaf.
     */
    public static final int shape_8570fe_2 = 0x7f080eaf;
    public static final int shape_anti_fraud_answer_normal = 0x7f080eb0;
    public static final int shape_anti_fraud_answer_right = 0x7f080eb1;
    public static final int shape_anti_fraud_answer_selected = 0x7f080eb2;
    public static final int shape_anti_fraud_answer_wrong = 0x7f080eb3;
    public static final int shape_anti_fruad_question_confirm_btn = 0x7f080eb4;
    public static final int shape_card_bottom_mask = 0x7f080eb5;
    public static final int shape_cf_open_letter_btn = 0x7f080eb6;
    /**
     * Values stay consecutive even where name suffixes skip numbers: discounts 1, 3, 5, 7, 8 and 9
     * hold 0x...eb7 through 0x...ebc with no unused value between them.
     */
    public static final int shape_cp_gift_discount_1 = 0x7f080eb7;
    public static final int shape_cp_gift_discount_3 = 0x7f080eb8;
    public static final int shape_cp_gift_discount_5 = 0x7f080eb9;
    public static final int shape_cp_gift_discount_7 = 0x7f080eba;
    public static final int shape_cp_gift_discount_8 = 0x7f080ebb;
    public static final int shape_cp_gift_discount_9 = 0x7f080ebc;
    public static final int shape_cp_v2_dialog_bg = 0x7f080ebd;
    public static final int shape_cp_zone_task_tiger_count = 0x7f080ebe;
    public static final int shape_cp_zone_task_tiger_score = 0x7f080ebf;
    public static final int shape_divider_identifying = 0x7f080ec0;
    public static final int shape_ffd9e6_12 = 0x7f080ec1;
    public static final int shape_ffe5ee_12 = 0x7f080ec2;
    public static final int shape_game_zone = 0x7f080ec3;
    public static final int shape_gift = 0x7f080ec4;
    public static final int shape_gradient_cp_intimacy_value = 0x7f080ec5;

    public static final int shape_icv_et_bg_focus = 0x7f080ec6;
    public static final int shape_icv_et_bg_normal = 0x7f080ec7;
    public static final int shape_join_group = 0x7f080ec8;
    public static final int shape_new_task_integral_progress_flag = 0x7f080ec9;
    public static final int shape_reject = 0x7f080eca;
    /**
     * Numbers inside names are compared as text, not by size, so w_16dp (0x...ecc) comes before
     * w_8dp (0x...ecd) because '1' < '8'.
     */
    public static final int shape_transparent_h_12dp = 0x7f080ecb;
    public static final int shape_transparent_w_16dp = 0x7f080ecc;
    public static final int shape_transparent_w_8dp = 0x7f080ecd;
    public static final int shape_union_family_hall_count_bg = 0x7f080ece;
    public static final int shape_union_group_hall_count_bg = 0x7f080ecf;
    public static final int shape_union_v2_tag_chat_bg = 0x7f080ed0;
    public static final int shape_union_v2_tag_game_bg = 0x7f080ed1;
    public static final int shape_webview_ssl_error_tip_dot = 0x7f080ed2;
    public static final int six_level = 0x7f080ed3;
    /**
     * Holds 0x7f080ed4; the next two values, 0x...ed5 and 0x...ed6, belong to the sobon fields
     * declared at the top of the class.
     */
    public static final int sliver_cp_task_progress_bg = 0x7f080ed4;
    /**
     * The sobot_ entries resume at 0x7f080ed7 and run without gaps to the end of the class, 119
     * values in all (0xf4d - 0xed7 = 118, plus one).
     */
    public static final int sobot_album_tag_video_white = 0x7f080ed7;
    public static final int sobot_announcement_img_icon = 0x7f080ed8;
    public static final int sobot_attachment_right_arrow = 0x7f080ed9;
    public static final int sobot_avatar_robot = 0x7f080eda;
    public static final int sobot_background_tab = 0x7f080edb;
    public static final int sobot_bg_auto_complete_item = 0x7f080edc;
    public static final int sobot_bg_cai_reason_lable_checkbox_bg = 0x7f080edd;
    public static final int sobot_bg_cai_reason_lable_content_bg = 0x7f080ede;
    public static final int sobot_bg_checkbox = 0x7f080edf;
    public static final int sobot_bg_default_long_pic = 0x7f080ee0;
    public static final int sobot_bg_default_map = 0x7f080ee1;
    public static final int sobot_bg_default_pic = 0x7f080ee2;
    public static final int sobot_bg_default_pic_img = 0x7f080ee3;
    public static final int sobot_bg_dialog_list = 0x7f080ee4;
    public static final int sobot_bg_dialog_list_selected = 0x7f080ee5;
    public static final int sobot_bg_emoticon = 0x7f080ee6;
    public static final int sobot_bg_emoticon_pressed = 0x7f080ee7;
    public static final int sobot_bg_gray_18dp = 0x7f080ee8;
    public static final int sobot_bg_gray_4dp = 0x7f080ee9;
    public static final int sobot_bg_item_issue = 0x7f080eea;
    public static final int sobot_bg_line_4 = 0x7f080eeb;
    public static final int sobot_bg_loading_dialog = 0x7f080eec;
    public static final int sobot_bg_more_normal = 0x7f080eed;
    public static final int sobot_bg_normal = 0x7f080eee;
    public static final int sobot_bg_theme_color_10dp = 0x7f080eef;
    /**
     * Size-like suffixes also sort as text: 10dp, then 14dp, then 4dp, giving 0x...eef, 0x...ef0
     * and 0x...ef1.
     */
    public static final int sobot_bg_theme_color_14dp = 0x7f080ef0;
    public static final int sobot_bg_theme_color_4dp = 0x7f080ef1;
    public static final int sobot_bg_theme_search_f = 0x7f080ef2;
    public static final int sobot_bg_theme_search_f_4 = 0x7f080ef3;
    public static final int sobot_bg_ticket_info = 0x7f080ef4;
    public static final int sobot_bottombar_conversation = 0x7f080ef5;
    public static final int sobot_bottombar_leavemsg = 0x7f080ef6;
    public static final int sobot_bottombar_satisfaction = 0x7f080ef7;
    public static final int sobot_btn_back_grey_selector = 0x7f080ef8;
    public static final int sobot_btn_back_selector = 0x7f080ef9;
    public static final int sobot_btn_bg_help_center = 0x7f080efa;
    public static final int sobot_btn_bg_lable_select = 0x7f080efb;
    public static final int sobot_btn_bg_line_4 = 0x7f080efc;
    public static final int sobot_btn_bg_line_8 = 0x7f080efd;
    public static final int sobot_btn_bg_line_and_grey_8 = 0x7f080efe;
    public static final int sobot_btn_bg_send_normal = 0x7f080eff;
    public static final int sobot_btn_bg_send_pressed = 0x7f080f00;
    public static final int sobot_btn_bg_transparent_22 = 0x7f080f01;
    public static final int sobot_btn_bg_white_4 = 0x7f080f02;
    public static final int sobot_btn_chat_room_long_left = 0x7f080f03;
    public static final int sobot_btn_emoticon_input_bg = 0x7f080f04;
    public static final int sobot_btn_leavemsg_text_color_selector = 0x7f080f05;
    public static final int sobot_btn_normal_selector = 0x7f080f06;
    public static final int sobot_btn_sendmsg_selector = 0x7f080f07;
    public static final int sobot_btn_tag_text_color_selector = 0x7f080f08;
    public static final int sobot_btn_text_color_selector = 0x7f080f09;
    public static final int sobot_btn_text_selector = 0x7f080f0a;
    public static final int sobot_button_style = 0x7f080f0b;
    public static final int sobot_button_style_pressed = 0x7f080f0c;
    public static final int sobot_camera_picture_normal = 0x7f080f0d;
    public static final int sobot_card_background_shadow = 0x7f080f0e;
    /**
     * shadow2 sorts before shadow_common because '2' (0x32) is below '_' (0x5F).
     */
    public static final int sobot_card_background_shadow2 = 0x7f080f0f;
    public static final int sobot_card_background_shadow_common = 0x7f080f10;
    public static final int sobot_chat_bottom_bg_pressed = 0x7f080f11;
    public static final int sobot_chat_bottom_selector = 0x7f080f12;
    public static final int sobot_chat_ding_cai_bg = 0x7f080f13;
    public static final int sobot_chat_dingcai_bottom_def = 0x7f080f14;
    public static final int sobot_chat_hollow_bg = 0x7f080f15;
    public static final int sobot_chat_hollow_gray_bg = 0x7f080f16;
    public static final int sobot_chat_msg_bg_centre = 0x7f080f17;
    public static final int sobot_chat_msg_bg_left = 0x7f080f18;
    public static final int sobot_chat_msg_bg_left_temp_1 = 0x7f080f19;
    public static final int sobot_chat_msg_bg_right = 0x7f080f1a;
    public static final int sobot_chat_msg_bg_transparent = 0x7f080f1b;
    public static final int sobot_chat_msg_bg_white = 0x7f080f1c;
    public static final int sobot_chat_msg_hollow_bg_left = 0x7f080f1d;
    public static final int sobot_chat_msg_hollow_bg_right = 0x7f080f1e;
    public static final int sobot_chat_msg_left_bg_transparent = 0x7f080f1f;
    public static final int sobot_chat_msg_template_bg_left = 0x7f080f20;
    public static final int sobot_chat_msg_transfer_hollow_bg = 0x7f080f21;
    public static final int sobot_chat_plus_button_selector = 0x7f080f22;
    public static final int sobot_chat_sensitive_card_sendcontent_bg = 0x7f080f23;
    public static final int sobot_chatting_default_head = 0x7f080f24;
    public static final int sobot_chatting_voice_bg_blur = 0x7f080f25;
    public static final int sobot_chatting_voice_bg_press = 0x7f080f26;
    public static final int sobot_chatting_voice_bg_selector = 0x7f080f27;
    public static final int sobot_checkbox_btn = 0x7f080f28;
    public static final int sobot_choose_file_normal = 0x7f080f29;
    public static final int sobot_consult_bg_normal = 0x7f080f2a;
    public static final int sobot_cur_choose = 0x7f080f2b;
    public static final int sobot_cur_data = 0x7f080f2c;
    public static final int sobot_cur_input_clear = 0x7f080f2d;
    public static final int sobot_cur_level = 0x7f080f2e;
    public static final int sobot_cur_search = 0x7f080f2f;
    public static final int sobot_cur_selected = 0x7f080f30;
    public static final int sobot_cur_time = 0x7f080f31;
    public static final int sobot_custom_scroll_style = 0x7f080f32;
    /**
     * def_admin precedes default_pic because '_' (0x5F) sorts before 'a' (0x61).
     */
    public static final int sobot_def_admin = 0x7f080f33;
    public static final int sobot_default_pic = 0x7f080f34;
    public static final int sobot_default_pic_err = 0x7f080f35;
    public static final int sobot_delete_file = 0x7f080f36;
    public static final int sobot_delete_history_msg = 0x7f080f37;
    public static final int sobot_dialog_back = 0x7f080f38;
    public static final int sobot_dialog_button_selector = 0x7f080f39;
    public static final int sobot_dialog_title_bg = 0x7f080f3a;
    public static final int sobot_dissatisfied_btn = 0x7f080f3b;
    public static final int sobot_doalig_bg_style = 0x7f080f3c;
    public static final int sobot_edittext_noborder_shape = 0x7f080f3d;
    public static final int sobot_emoticon_button_selector = 0x7f080f3e;
    public static final int sobot_emoticon_del_normal = 0x7f080f3f;
    public static final int sobot_emoticon_del_press = 0x7f080f40;
    public static final int sobot_emoticon_del_selector = 0x7f080f41;
    public static final int sobot_emoticon_normal = 0x7f080f42;
    /**
     * The evaleuate spelling sorts ahead of the evaluate names because 'e' < 'u', so these take
     * 0x...f43 to 0x...f45, and the evaluate entries follow from 0x...f46.
     */
    public static final int sobot_evaleuate_btn_aiagent_cai_selector = 0x7f080f43;
    public static final int sobot_evaleuate_btn_aiagent_cai_shoushi_selector = 0x7f080f44;
    public static final int sobot_evaleuate_btn_cai_selector = 0x7f080f45;
    public static final int sobot_evaluate_btn_aiagent_zan_selector = 0x7f080f46;
    public static final int sobot_evaluate_btn_aiagent_zan_shoushi_selector = 0x7f080f47;
    public static final int sobot_evaluate_btn_no_selector = 0x7f080f48;
    public static final int sobot_evaluate_btn_yes_selector = 0x7f080f49;
    public static final int sobot_evaluate_btn_zan_selector = 0x7f080f4a;
    public static final int sobot_evaluate_commit_def_selector = 0x7f080f4b;
    public static final int sobot_evaluate_commit_press_selector = 0x7f080f4c;
    /**
     * Largest value in the class: 0x7f080000 plus 0xf4d (3917) is 2131234637 in decimal; its
     * distance from the smallest value is 0x160 (352), so the class has 353 fields, one for each
     * value in the span.
     */
    public static final int sobot_evaluate_commit_selector = 0x7f080f4d;
}
