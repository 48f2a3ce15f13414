/*
 * Assigns a fixed int value to each drawable name, running from 0x7f080af5 up to 0x7f080c6d, with
 * each field one above the field before it. The class has no methods and no mutable state; every
 * member is a static final int set from a literal. Field order and value order agree, and both
 * follow plain character-by-character comparison of the names. Digits and underscores therefore
 * sort as characters, not as numbers. All values share the upper bytes 0x7f08, so only the low
 * sixteen bits tell two fields apart.
 */
package com.lannevel.poros;

/**
 * Generated drawable resource identifiers for icons and images.
 */
public final class R$drawable {
  /**
   * Lowest value in the class: its low sixteen bits are 0x0af5, which is 2805 in decimal (10·256 +
   * 15·16 + 5). A static final int set from a literal is a compile-time constant, so it can serve
   * as a switch case label. Javac also copies the value into each class that uses it, so a changed
   * value only reaches such a class once that class is recompiled.
   */
  public static final int ic_yinfu_00016=0x7f080af5;

  public static final int ic_yinfu_00017=0x7f080af6;

  public static final int ic_yinfu_00018=0x7f080af7;

  public static final int ic_yinfu_00019=0x7f080af8;

  /**
   * ic_yinfu_00019 sorts before every icon_ name because '_' (0x5F) is below 'o' (0x6F) at the
   * third character, so this field takes the next value: 0x7f080af8 + 1 = 0x7f080af9.
   */
  public static final int icon_activity_arrow_down=0x7f080af9;

  public static final int icon_activity_arrow_up=0x7f080afa;

  public static final int icon_activity_center_member_num_label=0x7f080afb;

  public static final int icon_add_activity_image=0x7f080afc;

  public static final int icon_add_friend=0x7f080afd;

  public static final int icon_agree=0x7f080afe;

  /**
   * After 'ques', 'i' precedes 't', so this name sorts ahead of icon_anti_question_guide and gets
   * the lower value. The spelling is part of the identifier, so renaming the field breaks every
   * reference that uses the current name.
   */
  public static final int icon_anti_quesion_guide_avatar_bg=0x7f080aff;

  /**
   * The step from 0x7f080aff to 0x7f080b00 is still plus one; the carry into the next hex digit is
   * ordinary arithmetic and does not start a new group.
   */
  public static final int icon_anti_question_guide=0x7f080b00;

  public static final int icon_anti_question_guide_heart=0x7f080b01;

  public static final int icon_anti_question_heart=0x7f080b02;

  public static final int icon_app_jifen=0x7f080b03;

  public static final int icon_app_jinbi=0x7f080b04;

  public static final int icon_app_nan=0x7f080b05;

  /**
   * A name that is a prefix of another sorts first, so icon_app_nan (0x7f080b05) comes before
   * icon_app_nan1 (0x7f080b06). The same rule puts icon_app_nv at 0x7f080b08 ahead of icon_app_nv1
   * at 0x7f080b09.
   */
  public static final int icon_app_nan1=0x7f080b06;

  public static final int icon_app_new_jf=0x7f080b07;

  public static final int icon_app_nv=0x7f080b08;

  public static final int icon_app_nv1=0x7f080b09;

  public static final int icon_app_xiayibu=0x7f080b0a;

  public static final int icon_apply_leader_female=0x7f080b0b;

  public static final int icon_apply_leader_male=0x7f080b0c;

  public static final int icon_arrow_down_black=0x7f080b0d;

  public static final int icon_arrow_down_black_pic=0x7f080b0e;

  public static final int icon_arrow_left_black=0x7f080b0f;

  public static final int icon_arrow_left_white=0x7f080b10;

  public static final int icon_arrow_right_black=0x7f080b11;

  public static final int icon_arrow_up=0x7f080b12;

  public static final int icon_arrow_up_efefef=0x7f080b13;

  public static final int icon_back=0x7f080b14;

  public static final int icon_back_black_circle_line=0x7f080b15;

  public static final int icon_battle_left=0x7f080b16;

  public static final int icon_battle_right=0x7f080b17;

  public static final int icon_btn_go_sud=0x7f080b18;

  public static final int icon_btn_send=0x7f080b19;

  public static final int icon_cash_task_enable=0x7f080b1a;

  public static final int icon_cash_task_unable=0x7f080b1b;

  public static final int icon_cf_gift=0x7f080b1c;

  public static final int icon_circle_back=0x7f080b1d;

  public static final int icon_clear_cache=0x7f080b1e;

  public static final int icon_close_active=0x7f080b1f;

  public static final int icon_close_black=0x7f080b20;

  public static final int icon_close_black_paltform=0x7f080b21;

  public static final int icon_collect_right_arrow=0x7f080b22;

  public static final int icon_colloct_item_girl=0x7f080b23;

  public static final int icon_common_msg_add=0x7f080b24;

  public static final int icon_congratulations=0x7f080b25;

  public static final int icon_contest_guide_top=0x7f080b26;

  public static final int icon_convene_bell=0x7f080b27;

  public static final int icon_cp_collect_notice=0x7f080b28;

  public static final int icon_cp_coupon_tip_bg=0x7f080b29;

  public static final int icon_cp_dialog_heart=0x7f080b2a;

  /**
   * Five names share the icon_cp_gift prefix and take 0x7f080b2b through 0x7f080b2f. The bare name
   * comes first, then _accelerating, _accelerating_luck, _luck and _v2, because 'a' < 'l' < 'v'
   * decides the order after the shared part.
   */
  public static final int icon_cp_gift=0x7f080b2b;

  public static final int icon_cp_gift_accelerating=0x7f080b2c;

  public static final int icon_cp_gift_accelerating_luck=0x7f080b2d;

  public static final int icon_cp_gift_luck=0x7f080b2e;

  public static final int icon_cp_gift_v2=0x7f080b2f;

  public static final int icon_cp_guide_task_bg=0x7f080b30;

  public static final int icon_cp_open_black=0x7f080b31;

  public static final int icon_cp_open_party=0x7f080b32;

  public static final int icon_cp_respond_bg=0x7f080b33;

  public static final int icon_cp_respond_msg_bg=0x7f080b34;

  public static final int icon_cp_right_help=0x7f080b35;

  public static final int icon_cp_room=0x7f080b36;

  public static final int icon_cp_voice_room_guide=0x7f080b37;

  public static final int icon_cp_voice_room_guide_tip_bg=0x7f080b38;

  public static final int icon_cp_wall_right=0x7f080b39;

  public static final int icon_cp_zone_ship=0x7f080b3a;

  public static final int icon_create_group=0x7f080b3b;

  public static final int icon_crystal_heart_big=0x7f080b3c;

  public static final int icon_crystal_heart_small=0x7f080b3d;

  public static final int icon_delete=0x7f080b3e;

  public static final int icon_delete_normal=0x7f080b3f;

  public static final int icon_delete_selected=0x7f080b40;

  public static final int icon_dialog_new_invite_hint_left=0x7f080b41;

  public static final int icon_dialog_new_invite_hint_right=0x7f080b42;

  public static final int icon_dress_lottery_back=0x7f080b43;

  public static final int icon_dress_lottery_gold_coin=0x7f080b44;

  public static final int icon_empty=0x7f080b45;

  public static final int icon_empty_data=0x7f080b46;

  public static final int icon_exit_family=0x7f080b47;

  public static final int icon_family_game_channel_leader=0x7f080b48;

  public static final int icon_family_game_handle_lose=0x7f080b49;

  public static final int icon_family_game_handle_win=0x7f080b4a;

  public static final int icon_family_hall=0x7f080b4b;

  public static final int icon_family_headphone=0x7f080b4c;

  public static final int icon_family_member_close_white=0x7f080b4d;

  public static final int icon_family_member_expand_white=0x7f080b4e;

  /**
   * The four icon_family_more fields run 0x7f080b4f to 0x7f080b52. _birthday_party comes before
   * _sel because 'b' is below 's', which is why each plain variant sits one below its
   * birthday_party variant.
   */
  public static final int icon_family_more=0x7f080b4f;

  public static final int icon_family_more_birthday_party=0x7f080b50;

  public static final int icon_family_more_sel=0x7f080b51;

  public static final int icon_family_more_sel_birthday_party=0x7f080b52;

  public static final int icon_family_party_bless_tag=0x7f080b53;

  public static final int icon_family_party_host_cp_tag=0x7f080b54;

  public static final int icon_family_party_host_tag=0x7f080b55;

  public static final int icon_family_party_live_text=0x7f080b56;

  public static final int icon_family_party_member_empty=0x7f080b57;

  public static final int icon_family_party_sub_host_tag=0x7f080b58;

  public static final int icon_family_party_talent_tag=0x7f080b59;

  public static final int icon_family_party_vip_tag=0x7f080b5a;

  public static final int icon_family_pk_punish_boy=0x7f080b5b;

  public static final int icon_family_pk_punish_girl=0x7f080b5c;

  public static final int icon_family_pk_record=0x7f080b5d;

  public static final int icon_female=0x7f080b5e;

  public static final int icon_float_back=0x7f080b5f;

  public static final int icon_float_rtmp_close=0x7f080b60;

  public static final int icon_float_rtmp_open=0x7f080b61;

  public static final int icon_game_decoration_left=0x7f080b62;

  public static final int icon_game_decoration_right=0x7f080b63;

  public static final int icon_game_result_jiangbei=0x7f080b64;

  public static final int icon_gift_cf_item=0x7f080b65;

  public static final int icon_gift_cp_item=0x7f080b66;

  /**
   * The same ordering rule gives icon_input_emoji 0x7f080b67, _birthday_party 0x7f080b68, _to_text
   * 0x7f080b69 and _to_text_birthday_party 0x7f080b6a. Each birthday_party id is its plain partner
   * plus one.
   */
  public static final int icon_input_emoji=0x7f080b67;

  public static final int icon_input_emoji_birthday_party=0x7f080b68;

  public static final int icon_input_emoji_to_text=0x7f080b69;

  public static final int icon_input_emoji_to_text_birthday_party=0x7f080b6a;

  public static final int icon_invite_family_group=0x7f080b6b;

  public static final int icon_keep_on_cp_bg=0x7f080b6c;

  public static final int icon_keep_on_cp_top=0x7f080b6d;

  public static final int icon_like=0x7f080b6e;

  public static final int icon_live_room_mute=0x7f080b6f;

  public static final int icon_live_room_muted=0x7f080b70;

  public static final int icon_live_voice_clear_screen=0x7f080b71;

  public static final int icon_live_voice_edit_title=0x7f080b72;

  public static final int icon_live_voice_feedback=0x7f080b73;

  public static final int icon_live_voice_lock=0x7f080b74;

  public static final int icon_live_voice_report=0x7f080b75;

  public static final int icon_live_voice_volume=0x7f080b76;

  public static final int icon_lolm_logo=0x7f080b77;

  public static final int icon_main_union_other_family=0x7f080b78;

  public static final int icon_main_union_other_family_arrow_right=0x7f080b79;

  public static final int icon_male=0x7f080b7a;

  public static final int icon_message=0x7f080b7b;

  public static final int icon_mine_invite_code=0x7f080b7c;

  public static final int icon_mine_item_arrow=0x7f080b7d;

  public static final int icon_mine_item_certified=0x7f080b7e;

  public static final int icon_mine_item_cpzone=0x7f080b7f;

  public static final int icon_mine_item_custom_service=0x7f080b80;

  public static final int icon_mine_item_feedback=0x7f080b81;

  public static final int icon_mine_item_friend=0x7f080b82;

  public static final int icon_mine_item_income=0x7f080b83;

  public static final int icon_mine_item_setting=0x7f080b84;

  public static final int icon_mine_item_violations=0x7f080b85;

  public static final int icon_more=0x7f080b86;

  public static final int icon_multiple_select=0x7f080b87;

  public static final int icon_net_debug_float=0x7f080b88;

  public static final int icon_new_bag=0x7f080b89;

  public static final int icon_new_game=0x7f080b8a;

  public static final int icon_night_activity_end_item=0x7f080b8b;

  public static final int icon_night_activity_item=0x7f080b8c;

  /**
   * Digits compare as characters: _15_days, _30_days, _3_days and _60_days take 0x7f080b8d through
   * 0x7f080b90 in that order. _30 sorts before _3_ because '0' (0x30) is below '_' (0x5F). The
   * value therefore cannot be computed from the day count.
   */
  public static final int icon_official_15_days=0x7f080b8d;

  public static final int icon_official_30_days=0x7f080b8e;

  public static final int icon_official_3_days=0x7f080b8f;

  public static final int icon_official_60_days=0x7f080b90;

  public static final int icon_other_game_selected=0x7f080b91;

  public static final int icon_personal_dress_lottery_title=0x7f080b92;

  public static final int icon_play_game=0x7f080b93;

  public static final int icon_plus=0x7f080b94;

  public static final int icon_privilege_vip=0x7f080b95;

  public static final int icon_question_wrong_emoji=0x7f080b96;

  public static final int icon_refuse=0x7f080b97;

  public static final int icon_return_user_cp_reward_top_bg=0x7f080b98;

  public static final int icon_ring_reward=0x7f080b99;

  public static final int icon_search=0x7f080b9a;

  public static final int icon_select_normal=0x7f080b9b;

  public static final int icon_selected=0x7f080b9c;

  public static final int icon_session_input_camera=0x7f080b9d;

  public static final int icon_session_input_emoji=0x7f080b9e;

  public static final int icon_session_input_game=0x7f080b9f;

  public static final int icon_session_input_game_card=0x7f080ba0;

  public static final int icon_session_input_game_new=0x7f080ba1;

  public static final int icon_session_input_gift=0x7f080ba2;

  public static final int icon_session_input_image=0x7f080ba3;

  public static final int icon_session_input_text=0x7f080ba4;

  public static final int icon_session_input_voice=0x7f080ba5;

  public static final int icon_session_p2p_invite_join_union=0x7f080ba6;

  public static final int icon_setting_net_detection=0x7f080ba7;

  public static final int icon_setting_personal_info_browse_export=0x7f080ba8;

  public static final int icon_single_select=0x7f080ba9;

  public static final int icon_star_gray=0x7f080baa;

  public static final int icon_star_light=0x7f080bab;

  public static final int icon_sud_arrow_down=0x7f080bac;

  public static final int icon_sud_arrow_right=0x7f080bad;

  public static final int icon_sud_close=0x7f080bae;

  public static final int icon_sud_cup=0x7f080baf;

  public static final int icon_sud_cup_bg=0x7f080bb0;

  public static final int icon_sud_game_bsc=0x7f080bb1;

  public static final int icon_sud_game_cup_bg=0x7f080bb2;

  public static final int icon_sud_game_result_default_avatar=0x7f080bb3;

  /**
   * Each rank icon is followed at once by its _bg partner. Within this block a background value is
   * its icon value plus one, for example first 0x7f080bb4 and first_bg 0x7f080bb5. The ranks run
   * first, second, third only because 'f' < 's' < 't'.
   */
  public static final int icon_sud_game_result_rank_first=0x7f080bb4;

  public static final int icon_sud_game_result_rank_first_bg=0x7f080bb5;

  public static final int icon_sud_game_result_rank_second=0x7f080bb6;

  public static final int icon_sud_game_result_rank_second_bg=0x7f080bb7;

  public static final int icon_sud_game_result_rank_third=0x7f080bb8;

  public static final int icon_sud_game_result_rank_third_bg=0x7f080bb9;

  public static final int icon_sud_game_result_top=0x7f080bba;

  public static final int icon_sud_game_ylc=0x7f080bbb;

  public static final int icon_sud_gift=0x7f080bbc;

  public static final int icon_sud_invite=0x7f080bbd;

  public static final int icon_sud_leader_tag=0x7f080bbe;

  public static final int icon_sud_mic_close=0x7f080bbf;

  public static final int icon_sud_mic_close_status=0x7f080bc0;

  public static final int icon_sud_mic_open=0x7f080bc1;

  public static final int icon_sud_mic_user_empty=0x7f080bc2;

  public static final int icon_sud_mic_user_expand=0x7f080bc3;

  public static final int icon_sud_modify_room_name=0x7f080bc4;

  public static final int icon_sud_more=0x7f080bc5;

  public static final int icon_sud_more_action=0x7f080bc6;

  public static final int icon_sud_room_cancel=0x7f080bc7;

  public static final int icon_tab_rank=0x7f080bc8;

  public static final int icon_team_member_landscape=0x7f080bc9;

  public static final int icon_text_cp_questionnaire=0x7f080bca;

  public static final int icon_tiger_value=0x7f080bcb;

  public static final int icon_title_bar_notice=0x7f080bcc;

  public static final int icon_unity_clear_ui=0x7f080bcd;

  public static final int icon_unity_clear_ui_tip=0x7f080bce;

  public static final int icon_unity_loading_bg=0x7f080bcf;

  public static final int icon_unity_show_ui=0x7f080bd0;

  public static final int icon_unity_show_ui_tip=0x7f080bd1;

  /**
   * With no suffix, icon_user_level takes 0x7f080bd2, one below icon_user_level_100 at 0x7f080bd3.
   * The five numbered fields then step by one each and reach 0x7f080bd7 for _140. Level n is
   * therefore not base + n.
   */
  public static final int icon_user_level=0x7f080bd2;

  public static final int icon_user_level_100=0x7f080bd3;

  public static final int icon_user_level_110=0x7f080bd4;

  public static final int icon_user_level_120=0x7f080bd5;

  public static final int icon_user_level_130=0x7f080bd6;

  public static final int icon_user_level_140=0x7f080bd7;

  public static final int icon_user_setting_more=0x7f080bd8;

  public static final int icon_voice_anim_list=0x7f080bd9;

  public static final int icon_voice_cp_anim_list=0x7f080bda;

  public static final int icon_voice_live_input_gift=0x7f080bdb;

  public static final int icon_voice_live_input_new_bag_gift=0x7f080bdc;

  public static final int icon_voice_liwu=0x7f080bdd;

  public static final int icon_voice_room_mic=0x7f080bde;

  public static final int icon_voice_room_sud_bind_phone_mic_close=0x7f080bdf;

  public static final int icon_voice_room_sud_bind_phone_tip_bg=0x7f080be0;

  public static final int icon_white_close=0x7f080be1;

  /**
   * identity_ comes after every icon_ name because 'd' follows 'c' at the third character. The
   * last icon_ value, icon_white_close, is 0x7f080be1, so this field is 0x7f080be2.
   */
  public static final int identity_introduction_btn_bg=0x7f080be2;

  public static final int identity_introduction_btn_bg_grey=0x7f080be3;

  /**
   * ima_ sorts before image_ since '_' (0x5F) is below 'g' (0x67). The ima_ run covers 0x7f080be4
   * to 0x7f080bea, seven values.
   */
  public static final int ima_bg=0x7f080be4;

  public static final int ima_bg_2=0x7f080be5;

  public static final int ima_bg_romantic=0x7f080be6;

  public static final int ima_kp_1=0x7f080be7;

  public static final int ima_rw_lmqd=0x7f080be8;

  public static final int ima_wjss=0x7f080be9;

  public static final int ima_wzcp=0x7f080bea;

  public static final int image_browse=0x7f080beb;

  /**
   * The three plain backgrounds come before the three selected ones, so selected_bg_n is always
   * bg_n + 3. For example, bg_2 is 0x7f080bed and selected_bg_2 is 0x7f080bf0.
   */
  public static final int image_close_friend_type_bg_1=0x7f080bec;

  public static final int image_close_friend_type_bg_2=0x7f080bed;

  public static final int image_close_friend_type_bg_3=0x7f080bee;

  public static final int image_close_friend_type_selected_bg_1=0x7f080bef;

  public static final int image_close_friend_type_selected_bg_2=0x7f080bf0;

  public static final int image_close_friend_type_selected_bg_3=0x7f080bf1;

  public static final int image_cp_day_30=0x7f080bf2;

  public static final int image_cp_day_bottom=0x7f080bf3;

  public static final int image_day_btn_bg=0x7f080bf4;

  public static final int image_day_love=0x7f080bf5;

  public static final int image_left_line=0x7f080bf6;

  public static final int image_love=0x7f080bf7;

  public static final int image_love_unselected=0x7f080bf8;

  public static final int image_my_letter=0x7f080bf9;

  public static final int image_one_letter=0x7f080bfa;

  public static final int image_page_view=0x7f080bfb;

  public static final int image_recall=0x7f080bfc;

  public static final int image_red_envelope=0x7f080bfd;

  public static final int image_red_envelope_expired=0x7f080bfe;

  public static final int image_red_envelope_opened=0x7f080bff;

  public static final int image_right_line=0x7f080c00;

  public static final int image_star=0x7f080c01;

  /**
   * The wall images run in character order _100, _180, _30, _365, _60 over 0x7f080c02 to
   * 0x7f080c06. _30 is 0x7f080c04 while the larger _100 has the lower 0x7f080c02, so the suffix
   * number says nothing about the value.
   */
  public static final int image_wall_100=0x7f080c02;

  public static final int image_wall_180=0x7f080c03;

  public static final int image_wall_30=0x7f080c04;

  public static final int image_wall_365=0x7f080c05;

  public static final int image_wall_60=0x7f080c06;

  public static final int imc_cp_zone_face_heart=0x7f080c07;

  public static final int imc_cp_zone_face_heart1=0x7f080c08;

  public static final int imc_cp_zone_face_heart2=0x7f080c09;

  public static final int imc_cp_zone_face_heart3=0x7f080c0a;

  /**
   * img_ names follow the four imc_ fields because 'g' is above 'c', and they run from here,
   * 0x7f080c0b, to the end of the class.
   */
  public static final int img_active_vip=0x7f080c0b;

  public static final int img_add=0x7f080c0c;

  public static final int img_arrow_right_3=0x7f080c0d;

  public static final int img_arrow_right_grey=0x7f080c0e;

  public static final int img_auth_phone=0x7f080c0f;

  public static final int img_auth_real_name=0x7f080c10;

  public static final int img_back=0x7f080c11;

  public static final int img_back_white=0x7f080c12;

  public static final int img_birthday_tips=0x7f080c13;

  /**
   * left_0_chat falls between left_0 and left_1 at 0x7f080c15, and left_100 (0x7f080c17) comes
   * before left_2 (0x7f080c18). Indexes 0 to 6 therefore do not form a block. Taking left_0 at
   * 0x7f080c14 plus n gives left_0_chat for n = 1, not left_1.
   */
  public static final int img_chat_bubble_left_0=0x7f080c14;

  public static final int img_chat_bubble_left_0_chat=0x7f080c15;

  public static final int img_chat_bubble_left_1=0x7f080c16;

  public static final int img_chat_bubble_left_100=0x7f080c17;

  public static final int img_chat_bubble_left_2=0x7f080c18;

  public static final int img_chat_bubble_left_3=0x7f080c19;

  public static final int img_chat_bubble_left_4=0x7f080c1a;

  public static final int img_chat_bubble_left_5=0x7f080c1b;

  public static final int img_chat_bubble_left_6=0x7f080c1c;

  /**
   * The right side has no _0_chat entry, so the offsets from left_0 do not carry over here.
   * right_1 is right_0 + 1 (0x7f080c1e), but right_2 is right_0 + 3 (0x7f080c20), because
   * right_100 sits between them.
   */
  public static final int img_chat_bubble_right_0=0x7f080c1d;

  public static final int img_chat_bubble_right_1=0x7f080c1e;

  public static final int img_chat_bubble_right_100=0x7f080c1f;

  public static final int img_chat_bubble_right_2=0x7f080c20;

  public static final int img_chat_bubble_right_3=0x7f080c21;

  public static final int img_chat_bubble_right_4=0x7f080c22;

  public static final int img_chat_bubble_right_5=0x7f080c23;

  public static final int img_chat_bubble_right_6=0x7f080c24;

  public static final int img_chat_bubble_union=0x7f080c25;

  public static final int img_check_2=0x7f080c26;

  public static final int img_check_box_checked=0x7f080c27;

  public static final int img_check_box_normal=0x7f080c28;

  public static final int img_christmas_avatar_decor=0x7f080c29;

  public static final int img_close=0x7f080c2a;

  public static final int img_close_white=0x7f080c2b;

  public static final int img_coin_16dp=0x7f080c2c;

  public static final int img_cp_love=0x7f080c2d;

  public static final int img_cp_privilege_bg=0x7f080c2e;

  public static final int img_cp_privilege_guide=0x7f080c2f;

  public static final int img_cp_question_random_magic=0x7f080c30;

  public static final int img_cp_question_random_title=0x7f080c31;

  /**
   * The numbered tips 1 to 3 take 0x7f080c32 to 0x7f080c34 ahead of _left and _right, because any
   * digit (0x30 to 0x39) is below a lowercase letter.
   */
  public static final int img_cp_question_tip_1=0x7f080c32;

  public static final int img_cp_question_tip_2=0x7f080c33;

  public static final int img_cp_question_tip_3=0x7f080c34;

  public static final int img_cp_question_tip_left=0x7f080c35;

  public static final int img_cp_question_tip_right=0x7f080c36;

  public static final int img_cp_romance_float_tip=0x7f080c37;

  public static final int img_cp_zone=0x7f080c38;

  public static final int img_cp_zone_bg=0x7f080c39;

  public static final int img_cp_zone_bubble_0=0x7f080c3a;

  public static final int img_cp_zone_bubble_bg=0x7f080c3b;

  public static final int img_cp_zone_collect=0x7f080c3c;

  public static final int img_cp_zone_cp_level=0x7f080c3d;

  public static final int img_cp_zone_dear_value=0x7f080c3e;

  public static final int img_cp_zone_face_dialog_bg=0x7f080c3f;

  public static final int img_cp_zone_group_title=0x7f080c40;

  public static final int img_cp_zone_love_level=0x7f080c41;

  public static final int img_cp_zone_love_value=0x7f080c42;

  public static final int img_cp_zone_new_bubble=0x7f080c43;

  public static final int img_cp_zone_new_level=0x7f080c44;

  public static final int img_cp_zone_on_mic_time=0x7f080c45;

  public static final int img_cp_zone_step=0x7f080c46;

  public static final int img_cp_zone_task_anti=0x7f080c47;

  public static final int img_cp_zone_task_blind_box=0x7f080c48;

  public static final int img_cp_zone_task_chat=0x7f080c49;

  public static final int img_cp_zone_task_face=0x7f080c4a;

  public static final int img_cp_zone_task_hug=0x7f080c4b;

  public static final int img_cp_zone_task_info=0x7f080c4c;

  public static final int img_cp_zone_task_intro_dialog_title_bg=0x7f080c4d;

  public static final int img_cp_zone_task_mic=0x7f080c4e;

  public static final int img_cp_zone_task_speed=0x7f080c4f;

  /**
   * The bare name img_cp_zone_task_tiger is 0x7f080c50. Its _0_off_legacy, _0_on_legacy, _1_off,
   * _1_on, _2_off and _2_on variants follow at 0x7f080c51 to 0x7f080c56, with 'off' before 'on'
   * because 'f' is below 'n'. img_cp_zone_task_tiger_legacy comes last at 0x7f080c57 because 'l'
   * is above '2'.
   */
  public static final int img_cp_zone_task_tiger=0x7f080c50;

  public static final int img_cp_zone_task_tiger_0_off_legacy=0x7f080c51;

  public static final int img_cp_zone_task_tiger_0_on_legacy=0x7f080c52;

  public static final int img_cp_zone_task_tiger_1_off=0x7f080c53;

  public static final int img_cp_zone_task_tiger_1_on=0x7f080c54;

  public static final int img_cp_zone_task_tiger_2_off=0x7f080c55;

  public static final int img_cp_zone_task_tiger_2_on=0x7f080c56;

  public static final int img_cp_zone_task_tiger_legacy=0x7f080c57;

  public static final int img_cp_zone_tiger_arrow_score=0x7f080c58;

  public static final int img_cp_zone_wall=0x7f080c59;

  public static final int img_delete=0x7f080c5a;

  public static final int img_dress_bubble_get=0x7f080c5b;

  /**
   * month, season and year take 0x7f080c5c, 0x7f080c5d and 0x7f080c5e. This is alphabetical order,
   * not order of length.
   */
  public static final int img_enable_privilege_card_month=0x7f080c5c;

  public static final int img_enable_privilege_card_season=0x7f080c5d;

  public static final int img_enable_privilege_card_year=0x7f080c5e;

  public static final int img_enable_privilege_checked=0x7f080c5f;

  public static final int img_extra_reward_head=0x7f080c60;

  public static final int img_find_desired_cp=0x7f080c61;

  public static final int img_game_accompany_session_entrance_guide=0x7f080c62;

  public static final int img_gold_hit_result_top_bar_fail=0x7f080c63;

  public static final int img_gold_hit_result_top_bar_success=0x7f080c64;

  public static final int img_golden_about=0x7f080c65;

  public static final int img_golden_about_bg=0x7f080c66;

  public static final int img_golden_about_top=0x7f080c67;

  public static final int img_golden_arrow_right=0x7f080c68;

  public static final int img_golden_back=0x7f080c69;

  public static final int img_golden_bg=0x7f080c6a;

  public static final int img_golden_bg_gray=0x7f080c6b;

  public static final int img_golden_close=0x7f080c6c;

  /**
   * Highest value in the class. 0x0c6d − 0x0af5 = 0x178, which is 376 steps above the first field,
   * so counting both ends gives the 377 fields declared here.
   */
  public static final int img_golden_coin=0x7f080c6d;
}
