/*
 * Defines a flat table of named int constants whose values run upward by exactly one from each
 * entry to the next, from 0x7f0a1a4d to 0x7f0a1c17, so that code elsewhere can refer to each
 * identifier by name instead of by its raw number. The class holds no state and no methods, and
 * nothing here needs calls in any order. Every field is static final and set from a constant
 * expression, which makes each one a compile-time constant in Java.
 */
package com.lannevel.poros;

/**
 * Each field is a public static final int set from a literal, so the Java compiler copies its
 * value into every class that reads it rather than looking it up here at run time. A changed value
 * here therefore reaches a caller only after that caller is compiled again. The entries are in
 * name order, and each value is one higher than the one before it, which keeps all 459 values
 * distinct.
 */
public final class R$id {
    /**
     * This is the lowest value in the table. In decimal, 0x7f0a1a4d is 2131361792 plus 6733, which
     * is 2131368525. It is below 0x7fffffff, so it stays a positive int, and so does every later
     * value up to the last.
     */
    public static final int tv_level_next = 0x7f0a1a4d;
    public static final int tv_level_now = 0x7f0a1a4e;
    public static final int tv_light_up = 0x7f0a1a4f;
    public static final int tv_light_up_coin = 0x7f0a1a50;
    public static final int tv_light_up_status = 0x7f0a1a51;
    public static final int tv_like_status = 0x7f0a1a52;
    public static final int tv_load = 0x7f0a1a53;
    public static final int tv_load_minify = 0x7f0a1a54;
    public static final int tv_loading = 0x7f0a1a55;
    public static final int tv_logout = 0x7f0a1a56;
    public static final int tv_long_chart = 0x7f0a1a57;
    public static final int tv_lottie = 0x7f0a1a58;
    public static final int tv_love_level = 0x7f0a1a59;
    public static final int tv_love_num = 0x7f0a1a5a;
    public static final int tv_love_value = 0x7f0a1a5b;
    public static final int tv_love_value_desc = 0x7f0a1a5c;
    public static final int tv_low_confidence = 0x7f0a1a5d;
    public static final int tv_luckiest = 0x7f0a1a5e;
    public static final int tv_lucky = 0x7f0a1a5f;
    public static final int tv_lucky_pack_countdown = 0x7f0a1a60;
    public static final int tv_main_title = 0x7f0a1a61;
    public static final int tv_make_cp = 0x7f0a1a62;
    public static final int tv_male = 0x7f0a1a63;
    public static final int tv_male_audio_timer = 0x7f0a1a64;
    public static final int tv_male_count = 0x7f0a1a65;
    public static final int tv_male_count_only_online = 0x7f0a1a66;
    public static final int tv_male_edit = 0x7f0a1a67;
    public static final int tv_male_img_label = 0x7f0a1a68;
    public static final int tv_male_img_status = 0x7f0a1a69;
    public static final int tv_male_name = 0x7f0a1a6a;
    public static final int tv_male_nick_name = 0x7f0a1a6b;
    public static final int tv_male_reply_rate = 0x7f0a1a6c;
    public static final int tv_male_text_label = 0x7f0a1a6d;
    public static final int tv_male_text_status = 0x7f0a1a6e;
    public static final int tv_male_text_value = 0x7f0a1a6f;
    public static final int tv_male_title = 0x7f0a1a70;
    public static final int tv_male_voice_label = 0x7f0a1a71;
    public static final int tv_male_voice_status = 0x7f0a1a72;
    public static final int tv_male_voice_value = 0x7f0a1a73;
    public static final int tv_manage = 0x7f0a1a74;
    public static final int tv_manager = 0x7f0a1a75;
    public static final int tv_manager_pic_tip = 0x7f0a1a76;
    public static final int tv_master = 0x7f0a1a77;
    public static final int tv_match_label = 0x7f0a1a78;
    public static final int tv_max_coins = 0x7f0a1a79;
    public static final int tv_media_num = 0x7f0a1a7a;
    public static final int tv_mem_count = 0x7f0a1a7b;
    public static final int tv_mem_day_btn = 0x7f0a1a7c;
    public static final int tv_mem_day_help = 0x7f0a1a7d;
    public static final int tv_member_count = 0x7f0a1a7e;
    public static final int tv_member_number = 0x7f0a1a7f;
    public static final int tv_message = 0x7f0a1a80;
    public static final int tv_message_empty_tip = 0x7f0a1a81;
    public static final int tv_message_item = 0x7f0a1a82;
    public static final int tv_message_time = 0x7f0a1a83;
    public static final int tv_message_two = 0x7f0a1a84;
    public static final int tv_message_unread_count = 0x7f0a1a85;
    public static final int tv_message_unread_task = 0x7f0a1a86;
    public static final int tv_mic_pos = 0x7f0a1a87;
    public static final int tv_mic_tips = 0x7f0a1a88;
    public static final int tv_mic_value = 0x7f0a1a89;
    public static final int tv_mimi_des = 0x7f0a1a8a;
    public static final int tv_mimi_logo = 0x7f0a1a8b;
    public static final int tv_mimi_thumbUrl = 0x7f0a1a8c;
    public static final int tv_mimi_title = 0x7f0a1a8d;
    public static final int tv_mine_desc = 0x7f0a1a8e;
    public static final int tv_mine_title = 0x7f0a1a8f;
    public static final int tv_minify = 0x7f0a1a90;
    public static final int tv_minus = 0x7f0a1a91;
    public static final int tv_money_center = 0x7f0a1a92;
    public static final int tv_money_left = 0x7f0a1a93;
    public static final int tv_money_right = 0x7f0a1a94;
    public static final int tv_more = 0x7f0a1a95;
    public static final int tv_more_user = 0x7f0a1a96;
    public static final int tv_msg = 0x7f0a1a97;
    public static final int tv_msg_tab_title = 0x7f0a1a98;
    public static final int tv_musicStatus = 0x7f0a1a99;
    public static final int tv_musicTime = 0x7f0a1a9a;
    public static final int tv_musicTotal = 0x7f0a1a9b;
    public static final int tv_mute_text_one_minute = 0x7f0a1a9c;
    public static final int tv_mute_text_thirty_minute = 0x7f0a1a9d;
    public static final int tv_mute_voice_one_minute = 0x7f0a1a9e;
    public static final int tv_mute_voice_thirty_minute = 0x7f0a1a9f;
    public static final int tv_my_balance_title = 0x7f0a1aa0;
    public static final int tv_my_cp = 0x7f0a1aa1;
    public static final int tv_my_family = 0x7f0a1aa2;
    public static final int tv_my_family_desc = 0x7f0a1aa3;
    public static final int tv_my_family_name = 0x7f0a1aa4;
    /**
     * An entry's value is the first value plus its place in the list, counting from zero. For
     * example, 0x7f0a1aa5 minus 0x7f0a1a4d is 0x58, which is 88, and this is the eighty-ninth
     * entry. Adding or removing an entry above this point while keeping the one-step sequence
     * changes the value of every entry after it.
     */
    public static final int tv_name = 0x7f0a1aa5;
    /**
     * The names tv_name and tv_name2 carry different values, so code that uses one does not reach
     * what the other identifies. Similar names elsewhere in the table, such as tv_nick_name and
     * tv_nickname, are also separate constants and cannot be swapped for each other.
     */
    public static final int tv_name2 = 0x7f0a1aa6;
    public static final int tv_name_and_tag = 0x7f0a1aa7;
    public static final int tv_name_copy = 0x7f0a1aa8;
    public static final int tv_need_coin = 0x7f0a1aa9;
    public static final int tv_net_debug = 0x7f0a1aaa;
    public static final int tv_net_status = 0x7f0a1aab;
    public static final int tv_network_retry = 0x7f0a1aac;
    public static final int tv_new_cp_tag = 0x7f0a1aad;
    public static final int tv_new_msg_count = 0x7f0a1aae;
    public static final int tv_newmsg = 0x7f0a1aaf;
    public static final int tv_next = 0x7f0a1ab0;
    public static final int tv_next_level_desc = 0x7f0a1ab1;
    public static final int tv_nick_left = 0x7f0a1ab2;
    public static final int tv_nick_name = 0x7f0a1ab3;
    public static final int tv_nick_right = 0x7f0a1ab4;
    /**
     * The sort puts tv_nickname after tv_nick_right because the underscore character comes before
     * lowercase letters. Digits come before the underscore, which is why tv_name2 sits ahead of
     * tv_name_and_tag.
     */
    public static final int tv_nickname = 0x7f0a1ab5;
    public static final int tv_nickname_count = 0x7f0a1ab6;
    public static final int tv_nim_key = 0x7f0a1ab7;
    public static final int tv_no_union_hint = 0x7f0a1ab8;
    public static final int tv_no_unique_cp = 0x7f0a1ab9;
    public static final int tv_no_user = 0x7f0a1aba;
    public static final int tv_nodata = 0x7f0a1abb;
    public static final int tv_not_couple = 0x7f0a1abc;
    public static final int tv_notice = 0x7f0a1abd;
    public static final int tv_num = 0x7f0a1abe;
    public static final int tv_num_lv1 = 0x7f0a1abf;
    public static final int tv_num_lv2 = 0x7f0a1ac0;
    public static final int tv_num_lv3 = 0x7f0a1ac1;
    public static final int tv_num_lv4 = 0x7f0a1ac2;
    public static final int tv_number = 0x7f0a1ac3;
    public static final int tv_number_hint = 0x7f0a1ac4;
    public static final int tv_off_mic = 0x7f0a1ac5;
    public static final int tv_on_mic_time = 0x7f0a1ac6;
    public static final int tv_on_refresh = 0x7f0a1ac7;
    public static final int tv_online = 0x7f0a1ac8;
    public static final int tv_online_count = 0x7f0a1ac9;
    public static final int tv_online_member = 0x7f0a1aca;
    public static final int tv_online_status = 0x7f0a1acb;
    public static final int tv_only_cp = 0x7f0a1acc;
    public static final int tv_only_cp_reward = 0x7f0a1acd;
    public static final int tv_only_cp_reward_point = 0x7f0a1ace;
    public static final int tv_onmic_user_count = 0x7f0a1acf;
    public static final int tv_onmic_user_invisible_count = 0x7f0a1ad0;
    public static final int tv_open_float = 0x7f0a1ad1;
    public static final int tv_open_mic = 0x7f0a1ad2;
    public static final int tv_open_tiger = 0x7f0a1ad3;
    public static final int tv_origin_cost = 0x7f0a1ad4;
    public static final int tv_origin_price = 0x7f0a1ad5;
    public static final int tv_origin_value = 0x7f0a1ad6;
    public static final int tv_other_sub_title = 0x7f0a1ad7;
    public static final int tv_other_title = 0x7f0a1ad8;
    public static final int tv_p2p_user = 0x7f0a1ad9;
    public static final int tv_page = 0x7f0a1ada;
    public static final int tv_page_title = 0x7f0a1adb;
    public static final int tv_panel_horn = 0x7f0a1adc;
    public static final int tv_panel_mic = 0x7f0a1add;
    public static final int tv_panel_text_tip = 0x7f0a1ade;
    public static final int tv_panel_voice = 0x7f0a1adf;
    public static final int tv_participants_count = 0x7f0a1ae0;
    public static final int tv_participants_hint = 0x7f0a1ae1;
    public static final int tv_pay_coin = 0x7f0a1ae2;
    public static final int tv_pay_money = 0x7f0a1ae3;
    public static final int tv_permission_desc = 0x7f0a1ae4;
    public static final int tv_permission_name = 0x7f0a1ae5;
    public static final int tv_permission_tip = 0x7f0a1ae6;
    public static final int tv_personal_info_collect_list = 0x7f0a1ae7;
    public static final int tv_personal_info_third_party_list = 0x7f0a1ae8;
    public static final int tv_phone_hint = 0x7f0a1ae9;
    public static final int tv_photo_hint = 0x7f0a1aea;
    public static final int tv_pid = 0x7f0a1aeb;
    public static final int tv_platform = 0x7f0a1aec;
    public static final int tv_platform_desc = 0x7f0a1aed;
    public static final int tv_platform_name = 0x7f0a1aee;
    public static final int tv_platform_result = 0x7f0a1aef;
    public static final int tv_play_result = 0x7f0a1af0;
    public static final int tv_plaza_female = 0x7f0a1af1;
    public static final int tv_plaza_male = 0x7f0a1af2;
    public static final int tv_plaza_name = 0x7f0a1af3;
    public static final int tv_plaza_subtitle = 0x7f0a1af4;
    public static final int tv_point = 0x7f0a1af5;
    public static final int tv_point_balance = 0x7f0a1af6;
    public static final int tv_point_desc = 0x7f0a1af7;
    public static final int tv_point_prefix = 0x7f0a1af8;
    public static final int tv_points_detail = 0x7f0a1af9;
    public static final int tv_port = 0x7f0a1afa;
    public static final int tv_power = 0x7f0a1afb;
    public static final int tv_pray = 0x7f0a1afc;
    public static final int tv_price = 0x7f0a1afd;
    public static final int tv_privacy_policy = 0x7f0a1afe;
    public static final int tv_privacy_policy_new = 0x7f0a1aff;
    /**
     * The low 16 bits carry over from 0x1aff to 0x1b00 here, and the step between neighbours is
     * still exactly one, so the sequence has no gap at this boundary.
     */
    public static final int tv_privacy_settings = 0x7f0a1b00;
    public static final int tv_privilege_average_price = 0x7f0a1b01;
    public static final int tv_privilege_content_type = 0x7f0a1b02;
    public static final int tv_privilege_ori_price = 0x7f0a1b03;
    public static final int tv_privilege_price = 0x7f0a1b04;
    public static final int tv_privilege_type = 0x7f0a1b05;
    public static final int tv_privilge = 0x7f0a1b06;
    public static final int tv_prize_name = 0x7f0a1b07;
    public static final int tv_prize_tag = 0x7f0a1b08;
    public static final int tv_probability = 0x7f0a1b09;
    public static final int tv_problem_description_required = 0x7f0a1b0a;
    public static final int tv_proc = 0x7f0a1b0b;
    public static final int tv_progress = 0x7f0a1b0c;
    public static final int tv_prompt = 0x7f0a1b0d;
    public static final int tv_prompt_sub = 0x7f0a1b0e;
    public static final int tv_purchase = 0x7f0a1b0f;
    public static final int tv_purchase_count = 0x7f0a1b10;
    public static final int tv_purpose = 0x7f0a1b11;
    public static final int tv_put_bag = 0x7f0a1b12;
    public static final int tv_qq = 0x7f0a1b13;
    public static final int tv_question = 0x7f0a1b14;
    public static final int tv_quick = 0x7f0a1b15;
    public static final int tv_quick_match_bonus = 0x7f0a1b16;
    public static final int tv_range2 = 0x7f0a1b17;
    public static final int tv_rank = 0x7f0a1b18;
    public static final int tv_rank_after3 = 0x7f0a1b19;
    public static final int tv_rank_info = 0x7f0a1b1a;
    public static final int tv_rank_num = 0x7f0a1b1b;
    public static final int tv_rank_result = 0x7f0a1b1c;
    public static final int tv_rcv_cnt = 0x7f0a1b1d;
    public static final int tv_rcv_status = 0x7f0a1b1e;
    public static final int tv_re_coin = 0x7f0a1b1f;
    public static final int tv_re_message = 0x7f0a1b20;
    public static final int tv_re_nickname = 0x7f0a1b21;
    public static final int tv_re_verify = 0x7f0a1b22;
    public static final int tv_read_detail = 0x7f0a1b23;
    public static final int tv_real_name = 0x7f0a1b24;
    public static final int tv_real_name_identity_number = 0x7f0a1b25;
    public static final int tv_real_name_phone_number = 0x7f0a1b26;
    public static final int tv_real_name_sure = 0x7f0a1b27;
    public static final int tv_real_name_tip = 0x7f0a1b28;
    public static final int tv_real_name_title = 0x7f0a1b29;
    public static final int tv_receive_special_room = 0x7f0a1b2a;
    public static final int tv_recharge = 0x7f0a1b2b;
    public static final int tv_recharge_coin = 0x7f0a1b2c;
    public static final int tv_recharge_coin_tag = 0x7f0a1b2d;
    public static final int tv_recharge_coin_tip = 0x7f0a1b2e;
    public static final int tv_recharge_details = 0x7f0a1b2f;
    public static final int tv_recharge_money = 0x7f0a1b30;
    public static final int tv_recharge_ori_money = 0x7f0a1b31;
    public static final int tv_recharge_pay = 0x7f0a1b32;
    public static final int tv_recharge_tips = 0x7f0a1b33;
    public static final int tv_recharge_way_title = 0x7f0a1b34;
    public static final int tv_record = 0x7f0a1b35;
    public static final int tv_record_tip = 0x7f0a1b36;
    public static final int tv_recording_countdown_hint = 0x7f0a1b37;
    public static final int tv_recording_hint = 0x7f0a1b38;
    public static final int tv_red_envelope_amount = 0x7f0a1b39;
    public static final int tv_red_envelope_message = 0x7f0a1b3a;
    public static final int tv_red_envelope_message_init = 0x7f0a1b3b;
    public static final int tv_red_family = 0x7f0a1b3c;
    public static final int tv_red_side = 0x7f0a1b3d;
    public static final int tv_red_tag = 0x7f0a1b3e;
    public static final int tv_refresh_question = 0x7f0a1b3f;
    public static final int tv_reject = 0x7f0a1b40;
    public static final int tv_relation = 0x7f0a1b41;
    public static final int tv_relation_value1 = 0x7f0a1b42;
    public static final int tv_relation_value2 = 0x7f0a1b43;
    public static final int tv_remain_count = 0x7f0a1b44;
    public static final int tv_report = 0x7f0a1b45;
    public static final int tv_report_contact_title = 0x7f0a1b46;
    public static final int tv_report_notice = 0x7f0a1b47;
    public static final int tv_reset_api = 0x7f0a1b48;
    public static final int tv_result_desc = 0x7f0a1b49;
    public static final int tv_result_icon = 0x7f0a1b4a;
    public static final int tv_result_primary = 0x7f0a1b4b;
    public static final int tv_result_secondary = 0x7f0a1b4c;
    public static final int tv_result_tip = 0x7f0a1b4d;
    public static final int tv_result_title = 0x7f0a1b4e;
    public static final int tv_retake = 0x7f0a1b4f;
    public static final int tv_return_gift = 0x7f0a1b50;
    public static final int tv_reward_name = 0x7f0a1b51;
    public static final int tv_reward_one_title = 0x7f0a1b52;
    public static final int tv_reward_two_title = 0x7f0a1b53;
    public static final int tv_reward_value = 0x7f0a1b54;
    public static final int tv_rewards = 0x7f0a1b55;
    public static final int tv_rewards_title = 0x7f0a1b56;
    public static final int tv_right = 0x7f0a1b57;
    public static final int tv_right_name = 0x7f0a1b58;
    public static final int tv_role_title = 0x7f0a1b59;
    public static final int tv_romantic_task_icon = 0x7f0a1b5a;
    public static final int tv_romantic_task_title = 0x7f0a1b5b;
    public static final int tv_room = 0x7f0a1b5c;
    public static final int tv_room_description = 0x7f0a1b5d;
    public static final int tv_room_icon_and_num = 0x7f0a1b5e;
    public static final int tv_room_id_display = 0x7f0a1b5f;
    public static final int tv_room_index = 0x7f0a1b60;
    public static final int tv_room_mem_cnt_now = 0x7f0a1b61;
    public static final int tv_room_mem_msg_cnt = 0x7f0a1b62;
    public static final int tv_room_mem_name = 0x7f0a1b63;
    public static final int tv_room_mem_role = 0x7f0a1b64;
    public static final int tv_room_member_cnt = 0x7f0a1b65;
    public static final int tv_room_name = 0x7f0a1b66;
    public static final int tv_room_sub_title_right = 0x7f0a1b67;
    public static final int tv_room_tab = 0x7f0a1b68;
    public static final int tv_room_title = 0x7f0a1b69;
    public static final int tv_room_type = 0x7f0a1b6a;
    public static final int tv_room_user_count = 0x7f0a1b6b;
    public static final int tv_row_name = 0x7f0a1b6c;
    public static final int tv_same_group = 0x7f0a1b6d;
    public static final int tv_save = 0x7f0a1b6e;
    public static final int tv_scenario = 0x7f0a1b6f;
    public static final int tv_score = 0x7f0a1b70;
    public static final int tv_scroll = 0x7f0a1b71;
    public static final int tv_search_text_level = 0x7f0a1b72;
    public static final int tv_second_content = 0x7f0a1b73;
    public static final int tv_second_title = 0x7f0a1b74;
    public static final int tv_seconds = 0x7f0a1b75;
    public static final int tv_section_title = 0x7f0a1b76;
    public static final int tv_select_text = 0x7f0a1b77;
    public static final int tv_selected = 0x7f0a1b78;
    public static final int tv_send = 0x7f0a1b79;
    public static final int tv_send_airdrop = 0x7f0a1b7a;
    public static final int tv_send_audio = 0x7f0a1b7b;
    public static final int tv_send_gift = 0x7f0a1b7c;
    public static final int tv_send_gift_name = 0x7f0a1b7d;
    public static final int tv_send_hint = 0x7f0a1b7e;
    public static final int tv_send_message = 0x7f0a1b7f;
    public static final int tv_send_red_envelope = 0x7f0a1b80;
    public static final int tv_set_makeup = 0x7f0a1b81;
    public static final int tv_set_zhanglao = 0x7f0a1b82;
    public static final int tv_setting_content = 0x7f0a1b83;
    public static final int tv_setting_title = 0x7f0a1b84;
    public static final int tv_shot_choose = 0x7f0a1b85;
    public static final int tv_sign = 0x7f0a1b86;
    public static final int tv_sign_status = 0x7f0a1b87;
    public static final int tv_single_nick = 0x7f0a1b88;
    public static final int tv_skip = 0x7f0a1b89;
    public static final int tv_slogan = 0x7f0a1b8a;
    public static final int tv_slot_title = 0x7f0a1b8b;
    public static final int tv_sobot_help_center_no_data = 0x7f0a1b8c;
    public static final int tv_sobot_help_center_no_data_describe = 0x7f0a1b8d;
    public static final int tv_sobot_layout_online_service = 0x7f0a1b8e;
    public static final int tv_sobot_layout_online_service_v = 0x7f0a1b8f;
    public static final int tv_sobot_layout_online_tel = 0x7f0a1b90;
    public static final int tv_sobot_layout_online_tel_v = 0x7f0a1b91;
    public static final int tv_song_name = 0x7f0a1b92;
    public static final int tv_song_singer = 0x7f0a1b93;
    public static final int tv_specific_send = 0x7f0a1b94;
    public static final int tv_specific_send1 = 0x7f0a1b95;
    public static final int tv_speed = 0x7f0a1b96;
    public static final int tv_ssl_error_back = 0x7f0a1b97;
    public static final int tv_ssl_error_code = 0x7f0a1b98;
    public static final int tv_ssl_error_desc = 0x7f0a1b99;
    public static final int tv_ssl_error_retry = 0x7f0a1b9a;
    public static final int tv_ssl_error_title = 0x7f0a1b9b;
    public static final int tv_start = 0x7f0a1b9c;
    public static final int tv_start_active = 0x7f0a1b9d;
    public static final int tv_start_cp_live = 0x7f0a1b9e;
    public static final int tv_start_lottie = 0x7f0a1b9f;
    public static final int tv_start_svga = 0x7f0a1ba0;
    public static final int tv_start_time = 0x7f0a1ba1;
    public static final int tv_start_tip = 0x7f0a1ba2;
    public static final int tv_state = 0x7f0a1ba3;
    public static final int tv_status = 0x7f0a1ba4;
    public static final int tv_step = 0x7f0a1ba5;
    public static final int tv_stop_waiting = 0x7f0a1ba6;
    public static final int tv_sub = 0x7f0a1ba7;
    public static final int tv_sub_desc = 0x7f0a1ba8;
    public static final int tv_sub_title = 0x7f0a1ba9;
    public static final int tv_submit = 0x7f0a1baa;
    public static final int tv_submit_game_tip = 0x7f0a1bab;
    public static final int tv_submit_game_title = 0x7f0a1bac;
    public static final int tv_subtitle = 0x7f0a1bad;
    public static final int tv_sure = 0x7f0a1bae;
    public static final int tv_svga = 0x7f0a1baf;
    public static final int tv_switch_game = 0x7f0a1bb0;
    public static final int tv_switch_robot = 0x7f0a1bb1;
    public static final int tv_tab_family = 0x7f0a1bb2;
    public static final int tv_tab_mine = 0x7f0a1bb3;
    public static final int tv_tab_plaza = 0x7f0a1bb4;
    public static final int tv_tag = 0x7f0a1bb5;
    public static final int tv_tag_num = 0x7f0a1bb6;
    public static final int tv_take_picture = 0x7f0a1bb7;
    public static final int tv_target_num = 0x7f0a1bb8;
    public static final int tv_target_user_name = 0x7f0a1bb9;
    public static final int tv_task_action = 0x7f0a1bba;
    public static final int tv_task_blind_box_title = 0x7f0a1bbb;
    public static final int tv_task_desc = 0x7f0a1bbc;
    public static final int tv_task_face_title = 0x7f0a1bbd;
    public static final int tv_task_hug = 0x7f0a1bbe;
    public static final int tv_task_info = 0x7f0a1bbf;
    public static final int tv_task_mic_title = 0x7f0a1bc0;
    public static final int tv_task_point = 0x7f0a1bc1;
    public static final int tv_task_speed_title = 0x7f0a1bc2;
    public static final int tv_task_tiger_title = 0x7f0a1bc3;
    public static final int tv_task_title = 0x7f0a1bc4;
    public static final int tv_task_value_txt = 0x7f0a1bc5;
    public static final int tv_team_name = 0x7f0a1bc6;
    public static final int tv_temp = 0x7f0a1bc7;
    public static final int tv_temp_friend_timer = 0x7f0a1bc8;
    public static final int tv_temp_minify = 0x7f0a1bc9;
    public static final int tv_text = 0x7f0a1bca;
    public static final int tv_theme_name = 0x7f0a1bcb;
    public static final int tv_third_content = 0x7f0a1bcc;
    public static final int tv_third_title = 0x7f0a1bcd;
    public static final int tv_tid = 0x7f0a1bce;
    public static final int tv_tiger_count = 0x7f0a1bcf;
    public static final int tv_tiger_desc = 0x7f0a1bd0;
    public static final int tv_tiger_level = 0x7f0a1bd1;
    public static final int tv_tiger_total_value = 0x7f0a1bd2;
    public static final int tv_tiger_value = 0x7f0a1bd3;
    public static final int tv_time = 0x7f0a1bd4;
    public static final int tv_time_count_down = 0x7f0a1bd5;
    public static final int tv_time_desc = 0x7f0a1bd6;
    public static final int tv_time_state = 0x7f0a1bd7;
    public static final int tv_time_zone = 0x7f0a1bd8;
    public static final int tv_timer = 0x7f0a1bd9;
    public static final int tv_timer_box = 0x7f0a1bda;
    public static final int tv_timer_ring = 0x7f0a1bdb;
    public static final int tv_tip = 0x7f0a1bdc;
    public static final int tv_tip_content = 0x7f0a1bdd;
    public static final int tv_tips = 0x7f0a1bde;
    public static final int tv_title = 0x7f0a1bdf;
    public static final int tv_title_and_desc = 0x7f0a1be0;
    public static final int tv_title_balance = 0x7f0a1be1;
    public static final int tv_title_sub_1 = 0x7f0a1be2;
    public static final int tv_title_sub_2 = 0x7f0a1be3;
    public static final int tv_title_wallet = 0x7f0a1be4;
    public static final int tv_to_face = 0x7f0a1be5;
    public static final int tv_to_user_name = 0x7f0a1be6;
    public static final int tv_toast = 0x7f0a1be7;
    public static final int tv_top_action = 0x7f0a1be8;
    public static final int tv_top_flag = 0x7f0a1be9;
    public static final int tv_top_title = 0x7f0a1bea;
    public static final int tv_top_warehouse_badge = 0x7f0a1beb;
    public static final int tv_topic_task_content = 0x7f0a1bec;
    public static final int tv_topic_task_icon = 0x7f0a1bed;
    public static final int tv_topic_task_title = 0x7f0a1bee;
    public static final int tv_touch_face = 0x7f0a1bef;
    public static final int tv_touch_face_coin = 0x7f0a1bf0;
    public static final int tv_tx_id = 0x7f0a1bf1;
    public static final int tv_type = 0x7f0a1bf2;
    public static final int tv_union_big_family_name = 0x7f0a1bf3;
    public static final int tv_union_desc = 0x7f0a1bf4;
    public static final int tv_union_name = 0x7f0a1bf5;
    public static final int tv_unit = 0x7f0a1bf6;
    public static final int tv_update_tip = 0x7f0a1bf7;
    public static final int tv_update_title = 0x7f0a1bf8;
    public static final int tv_url = 0x7f0a1bf9;
    public static final int tv_user_age = 0x7f0a1bfa;
    public static final int tv_user_choose_title = 0x7f0a1bfb;
    public static final int tv_user_code_of_conduct_new = 0x7f0a1bfc;
    public static final int tv_user_cp_nickname = 0x7f0a1bfd;
    public static final int tv_user_label = 0x7f0a1bfe;
    public static final int tv_user_name = 0x7f0a1bff;
    /**
     * The value goes from 0x7f0a1bff to 0x7f0a1c00 at this point, again a step of one.
     */
    public static final int tv_user_name_female = 0x7f0a1c00;
    public static final int tv_user_name_male = 0x7f0a1c01;
    public static final int tv_user_nickname = 0x7f0a1c02;
    public static final int tv_user_pics_seat = 0x7f0a1c03;
    public static final int tv_user_protocol = 0x7f0a1c04;
    public static final int tv_user_protocol_new = 0x7f0a1c05;
    public static final int tv_user_role = 0x7f0a1c06;
    public static final int tv_user_tag = 0x7f0a1c07;
    public static final int tv_user_tag_seat = 0x7f0a1c08;
    public static final int tv_value = 0x7f0a1c09;
    public static final int tv_version_name = 0x7f0a1c0a;
    public static final int tv_visitor_count = 0x7f0a1c0b;
    public static final int tv_voice_list_group = 0x7f0a1c0c;
    public static final int tv_wait = 0x7f0a1c0d;
    public static final int tv_watch_cnt = 0x7f0a1c0e;
    public static final int tv_win_streak = 0x7f0a1c0f;
    public static final int tv_winner_names = 0x7f0a1c10;
    public static final int tv_withdraw = 0x7f0a1c11;
    public static final int tv_withdraw_now = 0x7f0a1c12;
    public static final int tv_withdrawal = 0x7f0a1c13;
    public static final int tv_withdrawal_balance = 0x7f0a1c14;
    public static final int tv_withdrawal_balance_gift = 0x7f0a1c15;
    public static final int tv_withdrawal_balance_tip = 0x7f0a1c16;
    /**
     * This is the highest value, 0x7f0a1c17, which is 2131368983 in decimal and 458 above the
     * first entry. A new entry added in name order after this one and following the same step
     * would take 0x7f0a1c18.
     */
    public static final int tv_withdrawal_balance_title = 0x7f0a1c17;
}
