/*
 * Gives each drawable of the app a fixed int resource ID of the kind that Android resource calls
 * such as Resources.getDrawable(int) or View.setBackgroundResource(int) accept. The class holds
 * only static final int constants, with no methods, no mutable state and no call order to keep, so
 * reading a field needs no setup or synchronization. Values rise by exactly one from each field to
 * the next, so the whole block is one unbroken range of IDs. Neighbouring numbers say nothing
 * about how the named drawables relate.
 */
package com.lannevel.poros;

/**
 * Drawable resource IDs for com.lannevel.poros. Every field is a static final int set to a literal,
 * so each is a compile-time constant that Java copies into the code that reads it. A caller
 * compiled against an older copy of this class keeps the old number until it is recompiled. The
 * values must match the packaged resource table. A number with no matching entry makes a Resources
 * lookup throw Resources.NotFoundException rather than return null.
 */
public final class R$drawable {
  /**
   * Start of the range: 0x7f0807fc is 2131232764 in decimal. The top byte 0x7f is below 0x80, so
   * the sign bit is clear and this and every later value is a positive int. Sorting the fields as
   * signed ints therefore gives the same order as their hex values. None of them is 0, so code
   * that treats 0 as no drawable never confuses it with a field here.
   */
  public static final int bg_wis_voted=0x7f0807fc;
  public static final int bg_withdraw_alipay_input=0x7f0807fd;
  public static final int bg_withdraw_channel_selected=0x7f0807fe;
  public static final int bg_withdraw_channel_unselected=0x7f0807ff;
  /**
   * 0x7f0807ff on the line above plus one carries into 0x7f080800 here. The step is still exactly
   * 1, so the range does not skip at this boundary, and code that counts IDs across it stays
   * correct.
   */
  public static final int bg_withdraw_confirm_btn=0x7f080800;
  public static final int bg_withdraw_platform_selected=0x7f080801;
  public static final int bg_withdraw_platform_sheet=0x7f080802;
  public static final int bg_withdraw_platform_unselected=0x7f080803;
  /**
   * bg_withdraw_sign_status and its _signed and _unsigned variants take the three consecutive IDs
   * 0x7f080804 to 0x7f080806. To the resource system they are three unrelated drawables, and
   * nothing in these constants switches between them, so the caller must pick the field that
   * matches its own state.
   */
  public static final int bg_withdraw_sign_status=0x7f080804;
  public static final int bg_withdraw_sign_status_signed=0x7f080805;
  public static final int bg_withdraw_sign_status_unsigned=0x7f080806;
  public static final int bg_withdraw_tip_title=0x7f080807;
  public static final int bg_zhanglao_left_drawble_selector=0x7f080808;
  public static final int bg_zhanglao_selector=0x7f080809;
  public static final int birthday_lottery_header_bg=0x7f08080a;
  public static final int birthday_lottery_join_btn_text_bg=0x7f08080b;
  public static final int bottom_navigation_index_selector=0x7f08080c;
  public static final int bottom_navigation_message_selector=0x7f08080d;
  public static final int bottom_navigation_mine_selector=0x7f08080e;
  public static final int bottom_navigation_union_selector=0x7f08080f;
  public static final int bottom_navigation_voice_cp_selector=0x7f080810;
  public static final int bottom_navigation_voice_selector=0x7f080811;
  public static final int bowen_00000=0x7f080812;
  public static final int box_compose_complete_tips=0x7f080813;
  public static final int box_composing_tips=0x7f080814;
  public static final int box_invite_title=0x7f080815;
  /**
   * The four btn_checkbox IDs 0x7f080816 to 0x7f080819 run checked, checked_to_unchecked,
   * unchecked, unchecked_to_checked, which is the order of their names rather than a state cycle;
   * the same holds for the btn_radio block from 0x7f080822. Selecting a state by adding to a
   * neighbour's ID would pair the wrong drawables, so each state should be read by its own field.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f080816;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080817;
  public static final int btn_checkbox_unchecked_mtrl=0x7f080818;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080819;
  public static final int btn_common_bg=0x7f08081a;
  public static final int btn_common_bg_normal=0x7f08081b;
  public static final int btn_common_bg_sel=0x7f08081c;
  public static final int btn_female_guide_selector=0x7f08081d;
  public static final int btn_game_competition_dialog_ok=0x7f08081e;
  public static final int btn_game_competition_game_over=0x7f08081f;
  public static final int btn_male_guide_selector=0x7f080820;
  public static final int btn_new_user_confirm=0x7f080821;
  public static final int btn_radio_off_mtrl=0x7f080822;
  public static final int btn_radio_off_to_on_mtrl_animation=0x7f080823;
  public static final int btn_radio_on_mtrl=0x7f080824;
  public static final int btn_radio_on_to_off_mtrl_animation=0x7f080825;
  public static final int bug_vip_cancel_tv_bg=0x7f080826;
  public static final int bug_vip_comfirm_tv_bg=0x7f080827;
  /**
   * bull_rush_gift_lv1 to bull_rush_gift_lv6 hold 0x7f080828 to 0x7f08082d, so in these literals
   * lv1 + (n - 1) equals lvn for n from 1 to 6. For n = 4 that is 0x7f080828 + 3 = 0x7f08082b,
   * which is lv4. The spacing rests only on these six literals, so an array filled from the six
   * fields gives the same IDs without depending on it.
   */
  public static final int bull_rush_gift_lv1=0x7f080828;
  public static final int bull_rush_gift_lv2=0x7f080829;
  public static final int bull_rush_gift_lv3=0x7f08082a;
  public static final int bull_rush_gift_lv4=0x7f08082b;
  public static final int bull_rush_gift_lv5=0x7f08082c;
  public static final int bull_rush_gift_lv6=0x7f08082d;
  public static final int cancel_account_cancel_bg=0x7f08082e;
  public static final int check_pool_icon=0x7f08082f;
  public static final int checkbox_panel_style=0x7f080830;
  public static final int chengbao_icon=0x7f080831;
  public static final int circular_progress_bar=0x7f080832;
  public static final int color_zhanglao_text_selector=0x7f080833;
  public static final int commit_bg=0x7f080834;
  public static final int complete_answer_good=0x7f080835;
  public static final int cp_additional_reward_title=0x7f080836;
  public static final int cp_base_reward_title=0x7f080837;
  public static final int cp_blind_gift_progress_bg=0x7f080838;
  public static final int cp_blind_gift_progress_luck_bg=0x7f080839;
  public static final int cp_cancel_btn_bg=0x7f08083a;
  public static final int cp_cancel_btn_luck_bg=0x7f08083b;
  public static final int cp_cancel_question_comfirm_tv_bg=0x7f08083c;
  public static final int cp_choice_content_bg=0x7f08083d;
  public static final int cp_choice_female_comfirm_tv_bg=0x7f08083e;
  public static final int cp_choice_like_count_bg=0x7f08083f;
  public static final int cp_choice_line2_bg=0x7f080840;
  public static final int cp_choice_line_bg=0x7f080841;
  public static final int cp_choice_make_platinum_bg=0x7f080842;
  public static final int cp_choice_make_silver_bg=0x7f080843;
  public static final int cp_choice_refuse_tv_bg=0x7f080844;
  public static final int cp_choice_refuse_tv_family_bg=0x7f080845;
  public static final int cp_choice_top_bg=0x7f080846;
  public static final int cp_commemorate_day_gift_bg=0x7f080847;
  /**
   * cp_caltetra_bg takes 0x7f080848, one after cp_commemorate_day_gift_bg, even though its name
   * sorts before that one. The values are not in strict name order across the class, so a field's
   * position cannot be worked out from its name alone.
   */
  public static final int cp_caltetra_bg=0x7f080848;
  public static final int cp_declaration_text_bg=0x7f080849;
  public static final int cp_declaration_top_bg=0x7f08084a;
  public static final int cp_dialog_btn_bg=0x7f08084b;
  public static final int cp_dialog_item_bg=0x7f08084c;
  public static final int cp_gift_progress_bg=0x7f08084d;
  public static final int cp_gift_progress_luck_bg=0x7f08084e;
  public static final int cp_hot_progress_bg=0x7f08084f;
  public static final int cp_improve_love_bg=0x7f080850;
  public static final int cp_letter_image_add=0x7f080851;
  public static final int cp_letter_image_trans=0x7f080852;
  public static final int cp_love_value_float_progress_bg=0x7f080853;
  public static final int cp_new_gift_msg_bg=0x7f080854;
  public static final int cp_new_gift_progress_bg=0x7f080855;
  public static final int cp_space_romantic_enter=0x7f080856;
  public static final int cp_task_intro_title_bg=0x7f080857;
  public static final int cp_task_level_bei_bg=0x7f080858;
  public static final int cp_task_path_bg1=0x7f080859;
  public static final int cp_task_path_bg1_face=0x7f08085a;
  public static final int cp_task_path_bg2=0x7f08085b;
  public static final int cp_task_path_bg2_face=0x7f08085c;
  public static final int cp_task_progress_speed_dec_bg=0x7f08085d;
  public static final int cp_zone_btn_bg=0x7f08085e;
  public static final int cp_zone_btn_gray_bg=0x7f08085f;
  public static final int cp_zone_btn_selector=0x7f080860;
  public static final int cp_zone_btn_selector_face=0x7f080861;
  public static final int cp_zone_intro_bg=0x7f080862;
  public static final int cp_zone_intro_confirm_bg=0x7f080863;
  public static final int cp_zone_invite_mic_bg=0x7f080864;
  public static final int cp_zone_progress_bg=0x7f080865;
  public static final int cp_zone_ship_bg=0x7f080866;
  public static final int cp_zone_ship_luck_bg=0x7f080867;
  public static final int cp_zone_title_progress_bg=0x7f080868;
  public static final int cpp_declaration_comfirm_tv_bg=0x7f080869;
  /**
   * Each field is a compile-time constant, so it may stand as a case label in a switch over an int
   * resource ID or as an annotation value. The compiler rejects duplicate case labels, but every
   * value in this class differs from every other, so any mix of these fields can share one switch
   * without a clash.
   */
  public static final int design_fab_background=0x7f08086a;
  public static final int design_ic_visibility=0x7f08086b;
  public static final int design_ic_visibility_off=0x7f08086c;
  public static final int design_password_eye=0x7f08086d;
  public static final int design_snackbar_background=0x7f08086e;
  /**
   * dialog_bottom_down, dialog_bottom_selector and dialog_bottom_up take 0x7f08086f to 0x7f080871,
   * with the selector between its two siblings, and dialog_cancel, dialog_top and dialog_white
   * repeat that down, selector, up order. Each is still an independent ID, and no link between
   * them is visible from these ints.
   */
  public static final int dialog_bottom_down=0x7f08086f;
  public static final int dialog_bottom_selector=0x7f080870;
  public static final int dialog_bottom_up=0x7f080871;
  public static final int dialog_cancel_down=0x7f080872;
  public static final int dialog_cancel_selector=0x7f080873;
  public static final int dialog_cancel_up=0x7f080874;
  public static final int dialog_couple_card=0x7f080875;
  public static final int dialog_couple_card_tip=0x7f080876;
  public static final int dialog_cp_zone_guide_dec=0x7f080877;
  public static final int dialog_cp_zone_guide_enter=0x7f080878;
  public static final int dialog_cp_zone_guide_know=0x7f080879;
  public static final int dialog_fate_box_common_bg=0x7f08087a;
  public static final int dialog_fate_desc_bg=0x7f08087b;
  public static final int dialog_fate_desc_box=0x7f08087c;
  public static final int dialog_fate_desc_close=0x7f08087d;
  public static final int dialog_fate_desc_gift_list_bg=0x7f08087e;
  public static final int dialog_fate_desc_gift_tip=0x7f08087f;
  public static final int dialog_fate_desc_heartbeat=0x7f080880;
  public static final int dialog_invite_game_role=0x7f080881;
  public static final int dialog_loading_bg=0x7f080882;
  public static final int dialog_loading_progressbar=0x7f080883;
  public static final int dialog_memorial_send_gift_title=0x7f080884;
  public static final int dialog_memorial_up_wall=0x7f080885;
  public static final int dialog_order_grabbing_tv_bg=0x7f080886;
  public static final int dialog_order_grabbing_tv_bg_10=0x7f080887;
  public static final int dialog_platform_family_game_fail=0x7f080888;
  public static final int dialog_platform_family_game_left=0x7f080889;
  public static final int dialog_platform_family_game_right=0x7f08088a;
  public static final int dialog_platform_family_game_top_bg=0x7f08088b;
  public static final int dialog_platform_feedback_selected=0x7f08088c;
  public static final int dialog_platform_feedback_un_selected=0x7f08088d;
  public static final int dialog_platform_fresh_f=0x7f08088e;
  public static final int dialog_platform_fresh_m=0x7f08088f;
  public static final int dialog_single_pick_item_selector=0x7f080890;
  public static final int dialog_top_down=0x7f080891;
  public static final int dialog_top_selector=0x7f080892;
  public static final int dialog_top_up=0x7f080893;
  public static final int dialog_web_add_friend_top=0x7f080894;
  public static final int dialog_white_down=0x7f080895;
  public static final int dialog_white_selector=0x7f080896;
  public static final int dialog_white_up=0x7f080897;
  /**
   * The dp sizes in the divider names are only part of the names: the fields carry IDs, not
   * lengths. A divider's actual size comes from the drawable the ID resolves to at run time, not
   * from anything in this class.
   */
  public static final int divider_h_12dp=0x7f080898;
  public static final int divider_w_12dp=0x7f080899;
  public static final int divider_w_15dp=0x7f08089a;
  public static final int divider_w_8dp=0x7f08089b;
  public static final int drawable_item_gift_level_bg=0x7f08089c;
  public static final int drawable_mic_bg=0x7f08089d;
  public static final int drawable_oval_view=0x7f08089e;
  public static final int drawable_voice_room_bg_cp=0x7f08089f;
  public static final int drawable_voice_room_gift_value_bg=0x7f0808a0;
  public static final int drawable_voice_room_off_mic_bg=0x7f0808a1;
  public static final int drawable_voice_room_self_user_info_dialog=0x7f0808a2;
  public static final int dtf_alert_round_shape=0x7f0808a3;
  public static final int dtf_but_radius=0x7f0808a4;
  public static final int dtf_text_cursor_shape=0x7f0808a5;
  public static final int edit_cursor_color=0x7f0808a6;
  /**
   * eight_level at 0x7f0808a7 and eleven_level at 0x7f0808a8 are adjacent and are the only two
   * fields here ending in _level. A level number therefore cannot be turned into an ID by
   * arithmetic on these values, so map each level to its field explicitly.
   */
  public static final int eight_level=0x7f0808a7;
  public static final int eleven_level=0x7f0808a8;
  public static final int empty_access_req=0x7f0808a9;
  public static final int evaluate_tag_bg=0x7f0808aa;
  public static final int evalue_star_select_bg=0x7f0808ab;
  /**
   * The exo_controls, exo_ic, exo_icon, exo_notification and exo_styled_controls groups, which run
   * to 0x7f0808fa, each have their own IDs even where the last words match. For example,
   * exo_controls_play is 0x7f0808b1, exo_icon_play is 0x7f0808d2 and exo_styled_controls_play is
   * 0x7f0808ee. Swapping one prefix for another in code therefore selects a different drawable,
   * not an alias.
   */
  public static final int exo_controls_fastforward=0x7f0808ac;
  public static final int exo_controls_fullscreen_enter=0x7f0808ad;
  public static final int exo_controls_fullscreen_exit=0x7f0808ae;
  public static final int exo_controls_next=0x7f0808af;
  public static final int exo_controls_pause=0x7f0808b0;
  public static final int exo_controls_play=0x7f0808b1;
  public static final int exo_controls_previous=0x7f0808b2;
  public static final int exo_controls_repeat_all=0x7f0808b3;
  public static final int exo_controls_repeat_off=0x7f0808b4;
  public static final int exo_controls_repeat_one=0x7f0808b5;
  public static final int exo_controls_rewind=0x7f0808b6;
  public static final int exo_controls_shuffle_off=0x7f0808b7;
  public static final int exo_controls_shuffle_on=0x7f0808b8;
  public static final int exo_controls_vr=0x7f0808b9;
  public static final int exo_edit_mode_logo=0x7f0808ba;
  public static final int exo_ic_audiotrack=0x7f0808bb;
  public static final int exo_ic_check=0x7f0808bc;
  public static final int exo_ic_chevron_left=0x7f0808bd;
  public static final int exo_ic_chevron_right=0x7f0808be;
  public static final int exo_ic_default_album_image=0x7f0808bf;
  public static final int exo_ic_forward=0x7f0808c0;
  public static final int exo_ic_fullscreen_enter=0x7f0808c1;
  public static final int exo_ic_fullscreen_exit=0x7f0808c2;
  public static final int exo_ic_pause_circle_filled=0x7f0808c3;
  public static final int exo_ic_play_circle_filled=0x7f0808c4;
  public static final int exo_ic_rewind=0x7f0808c5;
  public static final int exo_ic_settings=0x7f0808c6;
  public static final int exo_ic_skip_next=0x7f0808c7;
  public static final int exo_ic_skip_previous=0x7f0808c8;
  public static final int exo_ic_speed=0x7f0808c9;
  public static final int exo_ic_subtitle_off=0x7f0808ca;
  public static final int exo_ic_subtitle_on=0x7f0808cb;
  public static final int exo_icon_circular_play=0x7f0808cc;
  public static final int exo_icon_fastforward=0x7f0808cd;
  public static final int exo_icon_fullscreen_enter=0x7f0808ce;
  public static final int exo_icon_fullscreen_exit=0x7f0808cf;
  public static final int exo_icon_next=0x7f0808d0;
  public static final int exo_icon_pause=0x7f0808d1;
  public static final int exo_icon_play=0x7f0808d2;
  public static final int exo_icon_previous=0x7f0808d3;
  public static final int exo_icon_repeat_all=0x7f0808d4;
  public static final int exo_icon_repeat_off=0x7f0808d5;
  public static final int exo_icon_repeat_one=0x7f0808d6;
  public static final int exo_icon_rewind=0x7f0808d7;
  public static final int exo_icon_shuffle_off=0x7f0808d8;
  public static final int exo_icon_shuffle_on=0x7f0808d9;
  public static final int exo_icon_stop=0x7f0808da;
  public static final int exo_icon_vr=0x7f0808db;
  public static final int exo_notification_fastforward=0x7f0808dc;
  public static final int exo_notification_next=0x7f0808dd;
  public static final int exo_notification_pause=0x7f0808de;
  public static final int exo_notification_play=0x7f0808df;
  public static final int exo_notification_previous=0x7f0808e0;
  public static final int exo_notification_rewind=0x7f0808e1;
  public static final int exo_notification_small_icon=0x7f0808e2;
  public static final int exo_notification_stop=0x7f0808e3;
  public static final int exo_rounded_rectangle=0x7f0808e4;
  public static final int exo_styled_controls_audiotrack=0x7f0808e5;
  public static final int exo_styled_controls_check=0x7f0808e6;
  public static final int exo_styled_controls_fastforward=0x7f0808e7;
  public static final int exo_styled_controls_fullscreen_enter=0x7f0808e8;
  public static final int exo_styled_controls_fullscreen_exit=0x7f0808e9;
  public static final int exo_styled_controls_next=0x7f0808ea;
  public static final int exo_styled_controls_overflow_hide=0x7f0808eb;
  public static final int exo_styled_controls_overflow_show=0x7f0808ec;
  public static final int exo_styled_controls_pause=0x7f0808ed;
  public static final int exo_styled_controls_play=0x7f0808ee;
  public static final int exo_styled_controls_previous=0x7f0808ef;
  public static final int exo_styled_controls_repeat_all=0x7f0808f0;
  public static final int exo_styled_controls_repeat_off=0x7f0808f1;
  public static final int exo_styled_controls_repeat_one=0x7f0808f2;
  public static final int exo_styled_controls_rewind=0x7f0808f3;
  public static final int exo_styled_controls_settings=0x7f0808f4;
  public static final int exo_styled_controls_shuffle_off=0x7f0808f5;
  public static final int exo_styled_controls_shuffle_on=0x7f0808f6;
  public static final int exo_styled_controls_speed=0x7f0808f7;
  public static final int exo_styled_controls_subtitle_off=0x7f0808f8;
  public static final int exo_styled_controls_subtitle_on=0x7f0808f9;
  public static final int exo_styled_controls_vr=0x7f0808fa;
  /**
   * The expression_N fields follow the string order of their names, not the numeric order of N.
   * After expression_1 at 0x7f0808fb come expression_10 and expression_100 to expression_105, and
   * only then expression_11. So expression_1 + (N - 1) does not give expression_N: for N = 2 it
   * yields 0x7f0808fc, which is expression_10, and a lookup from N has to go through the named
   * fields.
   */
  public static final int expression_1=0x7f0808fb;
  public static final int expression_10=0x7f0808fc;
  public static final int expression_100=0x7f0808fd;
  public static final int expression_101=0x7f0808fe;
  public static final int expression_102=0x7f0808ff;
  public static final int expression_103=0x7f080900;
  public static final int expression_104=0x7f080901;
  public static final int expression_105=0x7f080902;
  public static final int expression_11=0x7f080903;
  public static final int expression_12=0x7f080904;
  public static final int expression_13=0x7f080905;
  public static final int expression_14=0x7f080906;
  public static final int expression_15=0x7f080907;
  public static final int expression_16=0x7f080908;
  public static final int expression_17=0x7f080909;
  public static final int expression_18=0x7f08090a;
  public static final int expression_19=0x7f08090b;
  /**
   * expression_2 lands at 0x7f08090c, 17 above expression_1, because sixteen fields sit between
   * them: expression_10, expression_100 to expression_105, and expression_11 to expression_19.
   * That gives an offset of 16 + 1 = 17.
   */
  public static final int expression_2=0x7f08090c;
  public static final int expression_20=0x7f08090d;
  public static final int expression_21=0x7f08090e;
  public static final int expression_22=0x7f08090f;
  public static final int expression_23=0x7f080910;
  public static final int expression_24=0x7f080911;
  public static final int expression_25=0x7f080912;
  public static final int expression_26=0x7f080913;
  public static final int expression_27=0x7f080914;
  public static final int expression_28=0x7f080915;
  public static final int expression_29=0x7f080916;
  public static final int expression_3=0x7f080917;
  public static final int expression_30=0x7f080918;
  public static final int expression_31=0x7f080919;
  public static final int expression_32=0x7f08091a;
  public static final int expression_33=0x7f08091b;
  public static final int expression_34=0x7f08091c;
  public static final int expression_35=0x7f08091d;
  public static final int expression_36=0x7f08091e;
  public static final int expression_37=0x7f08091f;
  public static final int expression_38=0x7f080920;
  public static final int expression_39=0x7f080921;
  public static final int expression_4=0x7f080922;
  public static final int expression_40=0x7f080923;
  public static final int expression_41=0x7f080924;
  public static final int expression_42=0x7f080925;
  public static final int expression_43=0x7f080926;
  public static final int expression_44=0x7f080927;
  public static final int expression_45=0x7f080928;
  public static final int expression_46=0x7f080929;
  public static final int expression_47=0x7f08092a;
  public static final int expression_48=0x7f08092b;
  public static final int expression_49=0x7f08092c;
  public static final int expression_5=0x7f08092d;
  public static final int expression_50=0x7f08092e;
  public static final int expression_51=0x7f08092f;
  public static final int expression_52=0x7f080930;
  public static final int expression_53=0x7f080931;
  public static final int expression_54=0x7f080932;
  public static final int expression_55=0x7f080933;
  public static final int expression_56=0x7f080934;
  public static final int expression_57=0x7f080935;
  public static final int expression_58=0x7f080936;
  public static final int expression_59=0x7f080937;
  public static final int expression_6=0x7f080938;
  public static final int expression_60=0x7f080939;
  public static final int expression_61=0x7f08093a;
  public static final int expression_62=0x7f08093b;
  public static final int expression_63=0x7f08093c;
  public static final int expression_64=0x7f08093d;
  public static final int expression_65=0x7f08093e;
  public static final int expression_66=0x7f08093f;
  public static final int expression_67=0x7f080940;
  public static final int expression_68=0x7f080941;
  public static final int expression_69=0x7f080942;
  public static final int expression_7=0x7f080943;
  public static final int expression_70=0x7f080944;
  public static final int expression_71=0x7f080945;
  public static final int expression_72=0x7f080946;
  public static final int expression_73=0x7f080947;
  public static final int expression_74=0x7f080948;
  public static final int expression_75=0x7f080949;
  public static final int expression_76=0x7f08094a;
  public static final int expression_77=0x7f08094b;
  public static final int expression_78=0x7f08094c;
  public static final int expression_79=0x7f08094d;
  public static final int expression_8=0x7f08094e;
  public static final int expression_80=0x7f08094f;
  public static final int expression_81=0x7f080950;
  public static final int expression_82=0x7f080951;
  public static final int expression_83=0x7f080952;
  public static final int expression_84=0x7f080953;
  public static final int expression_85=0x7f080954;
  public static final int expression_86=0x7f080955;
  public static final int expression_87=0x7f080956;
  public static final int expression_88=0x7f080957;
  public static final int expression_89=0x7f080958;
  /**
   * expression_9 at 0x7f080959 falls between expression_89 and expression_90, again by string
   * order. Its neighbours differ from it in N by 80 and 81, not by 1.
   */
  public static final int expression_9=0x7f080959;
  public static final int expression_90=0x7f08095a;
  public static final int expression_91=0x7f08095b;
  public static final int expression_92=0x7f08095c;
  public static final int expression_93=0x7f08095d;
  public static final int expression_94=0x7f08095e;
  public static final int expression_95=0x7f08095f;
  public static final int expression_96=0x7f080960;
  public static final int expression_97=0x7f080961;
  public static final int expression_98=0x7f080962;
  /**
   * expression_99 closes the group at 0x7f080963. Since 0x7f080963 - 0x7f0808fb = 0x68 = 104, the
   * group holds 105 IDs, and the names cover every N from 1 to 105 once (9 single-digit, 90
   * two-digit, 6 three-digit). A table indexed by N - 1 therefore needs 105 slots, from index 0
   * for expression_1 to index 104 for expression_105.
   */
  public static final int expression_99=0x7f080963;
  /**
   * The family fields continue the range at 0x7f080964, one past expression_99. Being plain ints,
   * these IDs carry no type of their own, so the compiler accepts a drawable ID wherever any int
   * resource ID is expected. Passing one to a call that wants a string or layout ID can only go
   * wrong when the resource is resolved at run time.
   */
  public static final int family_banquet_bg=0x7f080964;
  public static final int family_bg_user_info_dialog_label=0x7f080965;
  public static final int family_blue_btn_bg=0x7f080966;
  public static final int family_cp_home_cp_bg=0x7f080967;
  public static final int family_cp_home_master_bg=0x7f080968;
  public static final int family_cp_home_master_right_bg=0x7f080969;
  public static final int family_game_channel_bg=0x7f08096a;
  public static final int family_game_channel_game_card_icon=0x7f08096b;
  public static final int family_game_channel_game_result_upload_icon=0x7f08096c;
  public static final int family_game_share_bg=0x7f08096d;
  public static final int family_gray_btn_bg=0x7f08096e;
  public static final int family_hall_enter_bg=0x7f08096f;
  public static final int family_hall_enter_selector=0x7f080970;
  public static final int family_karaoke_lamp_icon_bg=0x7f080971;
  public static final int family_list_cp_home_tip_bg=0x7f080972;
  public static final int family_list_top_text_bg=0x7f080973;
  public static final int family_lottery_btn_bg=0x7f080974;
  public static final int family_lottery_header_bg=0x7f080975;
  public static final int family_lottery_join_bg=0x7f080976;
  public static final int family_lottery_join_btn_bg=0x7f080977;
  /**
   * family_lottery_multi_1 to family_lottery_multi_5 hold 0x7f080978 to 0x7f08097c. With one-digit
   * suffixes, string and numeric order agree here, unlike the expression group, so in these
   * literals multi_3 equals multi_1 + 2 = 0x7f08097a.
   */
  public static final int family_lottery_multi_1=0x7f080978;
  public static final int family_lottery_multi_2=0x7f080979;
  public static final int family_lottery_multi_3=0x7f08097a;
  public static final int family_lottery_multi_4=0x7f08097b;
  public static final int family_lottery_multi_5=0x7f08097c;
  public static final int family_lottery_notice_bg=0x7f08097d;
  /**
   * Last value, 0x7f08097e, or 2131233150 in decimal. With the first field at 0x7f0807fc, the span
   * is 0x97e - 0x7fc = 386 steps, which with both ends counted matches the 387 fields. An ID
   * inside that span belongs to exactly one field, and an ID outside it belongs to none.
   */
  public static final int family_lottery_num_text_bg=0x7f08097e;
}
