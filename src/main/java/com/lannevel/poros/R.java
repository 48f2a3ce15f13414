package com.lannevel.poros;

public final class R {
  public static final class color {
    public static final int BG_0 = 0x7f060000;

    public static final int BG_1 = 0x7f060001;

    public static final int BG_2 = 0x7f060002;

    public static final int BG_3 = 0x7f060003;

    public static final int BG_4 = 0x7f060004;

    public static final int BG_5 = 0x7f060005;

    public static final int BW_0_Alpha_0_0_3 = 0x7f060006;

    public static final int BW_0_Alpha_0_0_5 = 0x7f060007;

    public static final int BW_0_Alpha_0_1 = 0x7f060008;

    public static final int BW_0_Alpha_0_1_3 = 0x7f060009;

    public static final int BW_0_Alpha_0_1_5 = 0x7f06000a;

    public static final int BW_0_Alpha_0_2 = 0x7f06000b;

    public static final int BW_0_Alpha_0_2_5 = 0x7f06000c;

    public static final int BW_0_Alpha_0_3 = 0x7f06000d;

    public static final int BW_0_Alpha_0_4 = 0x7f06000e;

    public static final int BW_0_Alpha_0_5 = 0x7f06000f;

    public static final int BW_0_Alpha_0_8 = 0x7f060010;

    public static final int BW_0_Alpha_0_9 = 0x7f060011;

    public static final int BW_100 = 0x7f060012;

    public static final int BW_50 = 0x7f060013;

    public static final int BW_70 = 0x7f060014;

    public static final int BW_90 = 0x7f060015;

    public static final int BW_93 = 0x7f060016;

    public static final int BW_94 = 0x7f060017;

    public static final int BW_95 = 0x7f060018;

    public static final int BW_97 = 0x7f060019;

    public static final int BW_97_Alpha_0_9 = 0x7f06001a;

    public static final int BW_98 = 0x7f06001b;

    public static final int BW_BG_19 = 0x7f06001c;

    public static final int BW_BG_30 = 0x7f06001d;

    public static final int BW_BG_30_Alpha_0_5 = 0x7f06001e;

    public static final int BW_BG_5A = 0x7f06001f;

    public static final int BW_BG_95 = 0x7f060020;

    public static final int BW_BG_98 = 0x7f060021;

    public static final int BW_F_Alpha_0_8 = 0x7f060022;

    public static final int Blue = 0x7f060023;

    public static final int Blue_100 = 0x7f060024;

    public static final int Blue_100_CARE = 0x7f060025;

    public static final int Blue_120 = 0x7f060026;

    public static final int Blue_170 = 0x7f060027;

    public static final int Blue_80 = 0x7f060028;

    public static final int Blue_80_CARE = 0x7f060029;

    public static final int Blue_90 = 0x7f06002a;

    public static final int Blue_90_CARE = 0x7f06002b;

    public static final int Blue_BG_100 = 0x7f06002c;

    public static final int Blue_BG_110 = 0x7f06002d;

    public static final int Blue_BG_130 = 0x7f06002e;

    public static final int Blue_BG_90 = 0x7f06002f;

    public static final int Blur_1 = 0x7f060030;

    public static final int Blur_2 = 0x7f060031;

    public static final int Blur_3 = 0x7f060032;

    public static final int Blur_4 = 0x7f060033;

    public static final int Blur_5 = 0x7f060034;

    public static final int Brand = 0x7f060035;

    public static final int Brand_100 = 0x7f060036;

    public static final int Brand_100_CARE = 0x7f060037;

    public static final int Brand_120 = 0x7f060038;

    public static final int Brand_170 = 0x7f060039;

    public static final int Brand_80 = 0x7f06003a;

    public static final int Brand_80_CARE = 0x7f06003b;

    public static final int Brand_90 = 0x7f06003c;

    public static final int Brand_90_CARE = 0x7f06003d;

    public static final int Brand_Alpha_0_1 = 0x7f06003e;

    public static final int Brand_Alpha_0_2 = 0x7f06003f;

    public static final int Brand_Alpha_0_2_CARE = 0x7f060040;

    public static final int Brand_Alpha_0_3 = 0x7f060041;

    public static final int Brand_Alpha_0_5 = 0x7f060042;

    public static final int Brand_BG_100 = 0x7f060043;

    public static final int Brand_BG_100_CARE = 0x7f060044;

    public static final int Brand_BG_110 = 0x7f060045;

    public static final int Brand_BG_130 = 0x7f060046;

    public static final int Brand_BG_90 = 0x7f060047;

    public static final int FG_0 = 0x7f060048;

    public static final int FG_0_5 = 0x7f060049;

    public static final int FG_1 = 0x7f06004a;

    public static final int FG_2 = 0x7f06004b;

    public static final int FG_3 = 0x7f06004c;

    public static final int FG_4 = 0x7f06004d;

    public static final int Green = 0x7f06004e;

    public static final int Green_100 = 0x7f06004f;

    public static final int Green_100_CARE = 0x7f060050;

    public static final int Green_120 = 0x7f060051;

    public static final int Green_170 = 0x7f060052;

    public static final int Green_80 = 0x7f060053;

    public static final int Green_80_CARE = 0x7f060054;

    public static final int Green_90 = 0x7f060055;

    public static final int Green_90_CARE = 0x7f060056;

    public static final int Green_BG_100 = 0x7f060057;

    public static final int Green_BG_110 = 0x7f060058;

    public static final int Green_BG_130 = 0x7f060059;

    public static final int Green_BG_90 = 0x7f06005a;

    public static final int GreyWhite = 0x7f06005b;

    public static final int Indigo = 0x7f06005c;

    public static final int Indigo_100 = 0x7f06005d;

    public static final int Indigo_100_CARE = 0x7f06005e;

    public static final int Indigo_120 = 0x7f06005f;

    public static final int Indigo_170 = 0x7f060060;

    public static final int Indigo_60 = 0x7f060061;

    public static final int Indigo_80 = 0x7f060062;

    public static final int Indigo_80_CARE = 0x7f060063;

    public static final int Indigo_90 = 0x7f060064;

    public static final int Indigo_90_CARE = 0x7f060065;

    public static final int Indigo_BG_100 = 0x7f060066;

    public static final int Indigo_BG_110 = 0x7f060067;

    public static final int Indigo_BG_130 = 0x7f060068;

    public static final int Indigo_BG_90 = 0x7f060069;

    public static final int LightGreen = 0x7f06006a;

    public static final int LightGreen_100 = 0x7f06006b;

    public static final int LightGreen_100_CARE = 0x7f06006c;

    public static final int LightGreen_120 = 0x7f06006d;

    public static final int LightGreen_170 = 0x7f06006e;

    public static final int LightGreen_80 = 0x7f06006f;

    public static final int LightGreen_80_CARE = 0x7f060070;

    public static final int LightGreen_90 = 0x7f060071;

    public static final int LightGreen_90_CARE = 0x7f060072;

    public static final int LightGreen_BG_100 = 0x7f060073;

    public static final int LightGreen_BG_110 = 0x7f060074;

    public static final int LightGreen_BG_130 = 0x7f060075;

    public static final int LightGreen_BG_90 = 0x7f060076;

    public static final int Link = 0x7f060077;

    public static final int Link_100 = 0x7f060078;

    public static final int Link_100_CARE = 0x7f060079;

    public static final int Link_120 = 0x7f06007a;

    public static final int Link_170 = 0x7f06007b;

    public static final int Link_80 = 0x7f06007c;

    public static final int Link_80_CARE = 0x7f06007d;

    public static final int Link_90 = 0x7f06007e;

    public static final int Link_90_CARE = 0x7f06007f;

    public static final int Link_Alpha_0_3 = 0x7f060080;

    public static final int Link_Alpha_0_6 = 0x7f060081;

    public static final int Orange = 0x7f060082;

    public static final int Orange_100 = 0x7f060083;

    public static final int Orange_100_CARE = 0x7f060084;

    public static final int Orange_120 = 0x7f060085;

    public static final int Orange_170 = 0x7f060086;

    public static final int Orange_80 = 0x7f060087;

    public static final int Orange_80_CARE = 0x7f060088;

    public static final int Orange_90 = 0x7f060089;

    public static final int Orange_90_CARE = 0x7f06008a;

    public static final int Orange_BG_100 = 0x7f06008b;

    public static final int Orange_BG_110 = 0x7f06008c;

    public static final int Orange_BG_130 = 0x7f06008d;

    public static final int Orange_BG_90 = 0x7f06008e;

    public static final int Purple = 0x7f06008f;

    public static final int Purple_100 = 0x7f060090;

    public static final int Purple_100_CARE = 0x7f060091;

    public static final int Purple_120 = 0x7f060092;

    public static final int Purple_170 = 0x7f060093;

    public static final int Purple_80 = 0x7f060094;

    public static final int Purple_80_CARE = 0x7f060095;

    public static final int Purple_90 = 0x7f060096;

    public static final int Purple_90_CARE = 0x7f060097;

    public static final int Purple_BG_100 = 0x7f060098;

    public static final int Purple_BG_110 = 0x7f060099;

    public static final int Purple_BG_130 = 0x7f06009a;

    public static final int Purple_BG_90 = 0x7f06009b;

    public static final int Red = 0x7f06009c;

    public static final int Red_100 = 0x7f06009d;

    public static final int Red_100_CARE = 0x7f06009e;

    public static final int Red_120 = 0x7f06009f;

    public static final int Red_170 = 0x7f0600a0;

    public static final int Red_190 = 0x7f0600a1;

    public static final int Red_80 = 0x7f0600a2;

    public static final int Red_80_CARE = 0x7f0600a3;

    public static final int Red_90 = 0x7f0600a4;

    public static final int Red_90_CARE = 0x7f0600a5;

    public static final int Red_Alpha_0_2 = 0x7f0600a6;

    public static final int Red_Alpha_0_2_CARE = 0x7f0600a7;

    public static final int Red_Alpha_0_3 = 0x7f0600a8;

    public static final int Red_BG_100 = 0x7f0600a9;

    public static final int Red_BG_110 = 0x7f0600aa;

    public static final int Red_BG_130 = 0x7f0600ab;

    public static final int Red_BG_90 = 0x7f0600ac;

    public static final int Yellow = 0x7f0600ad;

    public static final int Yellow_100 = 0x7f0600ae;

    public static final int Yellow_100_CARE = 0x7f0600af;

    public static final int Yellow_120 = 0x7f0600b0;

    public static final int Yellow_170 = 0x7f0600b1;

    public static final int Yellow_80 = 0x7f0600b2;

    public static final int Yellow_80_CARE = 0x7f0600b3;

    public static final int Yellow_90 = 0x7f0600b4;

    public static final int Yellow_90_CARE = 0x7f0600b5;

    public static final int Yellow_BG_100 = 0x7f0600b6;

    public static final int Yellow_BG_100_CARE = 0x7f0600b7;

    public static final int Yellow_BG_110 = 0x7f0600b8;

    public static final int Yellow_BG_130 = 0x7f0600b9;

    public static final int Yellow_BG_90 = 0x7f0600ba;

    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0600bb;

    public static final int abc_background_cache_hint_selector_material_light = 0x7f0600bc;

    public static final int abc_btn_colored_borderless_text_material = 0x7f0600bd;

    public static final int abc_btn_colored_text_material = 0x7f0600be;

    public static final int abc_color_highlight_material = 0x7f0600bf;

    public static final int abc_decor_view_status_guard = 0x7f0600c0;

    public static final int abc_decor_view_status_guard_light = 0x7f0600c1;

    public static final int abc_hint_foreground_material_dark = 0x7f0600c2;

    public static final int abc_hint_foreground_material_light = 0x7f0600c3;

    public static final int abc_primary_text_disable_only_material_dark = 0x7f0600c4;

    public static final int abc_primary_text_disable_only_material_light = 0x7f0600c5;

    public static final int abc_primary_text_material_dark = 0x7f0600c6;

    public static final int abc_primary_text_material_light = 0x7f0600c7;

    public static final int abc_search_url_text = 0x7f0600c8;

    public static final int abc_search_url_text_normal = 0x7f0600c9;

    public static final int abc_search_url_text_pressed = 0x7f0600ca;

    public static final int abc_search_url_text_selected = 0x7f0600cb;

    public static final int abc_secondary_text_material_dark = 0x7f0600cc;

    public static final int abc_secondary_text_material_light = 0x7f0600cd;

    public static final int abc_tint_btn_checkable = 0x7f0600ce;

    public static final int abc_tint_default = 0x7f0600cf;

    public static final int abc_tint_edittext = 0x7f0600d0;

    public static final int abc_tint_seek_thumb = 0x7f0600d1;

    public static final int abc_tint_spinner = 0x7f0600d2;

    public static final int abc_tint_switch_track = 0x7f0600d3;

    public static final int accent_material_dark = 0x7f0600d4;

    public static final int accent_material_light = 0x7f0600d5;

    public static final int action_bar_black_title_1f1f1f = 0x7f0600d6;

    public static final int action_bar_black_title_color = 0x7f0600d7;

    public static final int activity_bg = 0x7f0600d8;

    public static final int activity_center_game_setting_item_text_color = 0x7f0600d9;

    public static final int alpha_1 = 0x7f0600da;

    public static final int alpha_3 = 0x7f0600db;

    public static final int alpha_6 = 0x7f0600dc;

    public static final int alpha_9 = 0x7f0600dd;

    public static final int alpha_complete = 0x7f0600de;

    public static final int androidx_core_ripple_material_light = 0x7f0600df;

    public static final int androidx_core_secondary_text_default_material_light = 0x7f0600e0;

    public static final int background_floating_material_dark = 0x7f0600e1;

    public static final int background_floating_material_light = 0x7f0600e2;

    public static final int background_material_dark = 0x7f0600e3;

    public static final int background_material_light = 0x7f0600e4;

    public static final int base_bg = 0x7f0600e5;

    public static final int base_msg_color = 0x7f0600e6;

    public static final int bg_couple_dialog_tip = 0x7f0600e7;

    public static final int bg_feedback = 0x7f0600e8;

    public static final int bg_interaction_member = 0x7f0600e9;

    public static final int bg_live_title = 0x7f0600ea;

    public static final int bg_room_live_top = 0x7f0600eb;

    public static final int birthday_lottery_join_btn_text_color = 0x7f0600ec;

    public static final int black = 0x7f0600ed;

    public static final int black_color = 0x7f0600ee;

    public static final int black_slight = 0x7f0600ef;

    public static final int black_text_color = 0x7f0600f0;

    public static final int black_text_color_disabled = 0x7f0600f1;

    public static final int blue = 0x7f0600f2;

    public static final int blue_btn = 0x7f0600f3;

    public static final int blue_qq = 0x7f0600f4;

    public static final int blue_sky = 0x7f0600f5;

    public static final int blue_text_color = 0x7f0600f6;

    public static final int bottom_navigation_color = 0x7f0600f7;

    public static final int bottom_navigation_selector = 0x7f0600f8;

    public static final int brand_text_color = 0x7f0600f9;

    public static final int brand_text_color_disable = 0x7f0600fa;

    public static final int brand_text_color_pressed = 0x7f0600fb;

    public static final int bright_foreground_disabled_material_dark = 0x7f0600fc;

    public static final int bright_foreground_disabled_material_light = 0x7f0600fd;

    public static final int bright_foreground_inverse_material_dark = 0x7f0600fe;

    public static final int bright_foreground_inverse_material_light = 0x7f0600ff;

    public static final int bright_foreground_material_dark = 0x7f060100;

    public static final int bright_foreground_material_light = 0x7f060101;

    public static final int btn_apply_leader = 0x7f060102;

    public static final int btn_blue_normal = 0x7f060103;

    public static final int btn_blue_pressed = 0x7f060104;

    public static final int btn_common_color = 0x7f060105;

    public static final int btn_gray_normal = 0x7f060106;

    public static final int btn_gray_pressed = 0x7f060107;

    public static final int btn_green_text_color = 0x7f060108;

    public static final int btn_red_normal = 0x7f060109;

    public static final int btn_red_pressed = 0x7f06010a;

    public static final int btn_submit_color = 0x7f06010b;

    public static final int btn_white_text_color = 0x7f06010c;

    public static final int button_material_dark = 0x7f06010d;

    public static final int button_material_light = 0x7f06010e;

    public static final int button_selected = 0x7f06010f;

    public static final int button_unselected = 0x7f060110;

    public static final int cancel_btn_color = 0x7f060111;

    public static final int cardview_dark_background = 0x7f060112;

    public static final int cardview_light_background = 0x7f060113;

    public static final int cardview_shadow_end_color = 0x7f060114;

    public static final int cardview_shadow_start_color = 0x7f060115;

    public static final int chatting_to_disable_text_color = 0x7f060116;

    public static final int checkbox_themeable_attribute_color = 0x7f060117;

    public static final int colorAccent = 0x7f060118;

    public static final int colorPrimary = 0x7f060119;

    public static final int colorPrimaryDark = 0x7f06011a;

    public static final int color_00A194 = 0x7f06011b;

    public static final int color_00AA4D = 0x7f06011c;

    public static final int color_00AAFF = 0x7f06011d;

    public static final int color_00C2B2 = 0x7f06011e;

    public static final int color_00FFEA = 0x7f06011f;

    public static final int color_100328 = 0x7f060120;

    public static final int color_10D8C8 = 0x7f060121;

    public static final int color_10bcff = 0x7f060122;

    public static final int color_111111 = 0x7f060123;

    public static final int color_14142E = 0x7f060124;

    public static final int color_14ffffff = 0x7f060125;

    public static final int color_181E25 = 0x7f060126;

    public static final int color_181e25 = 0x7f060127;

    public static final int color_1D1C20 = 0x7f060128;

    public static final int color_1D1E20 = 0x7f060129;

    public static final int color_1E9AFF = 0x7f06012a;

    public static final int color_242424 = 0x7f06012b;

    public static final int color_28C2FF = 0x7f06012c;

    public static final int color_303047 = 0x7f06012d;

    public static final int color_333333 = 0x7f06012e;

    public static final int color_33ffffff = 0x7f06012f;

    public static final int color_464B51 = 0x7f060130;

    public static final int color_46ffdc = 0x7f060131;

    public static final int color_4C4C5F = 0x7f060132;

    public static final int color_4dffffff = 0x7f060133;

    public static final int color_50_000000 = 0x7f060134;

    public static final int color_50_ffffff = 0x7f060135;

    public static final int color_5D6266 = 0x7f060136;

    public static final int color_5c5c5c = 0x7f060137;

    public static final int color_601FFF = 0x7f060138;

    public static final int color_606770 = 0x7f060139;

    public static final int color_60_000000 = 0x7f06013a;

    public static final int color_666666 = 0x7f06013b;

    public static final int color_70ffffff = 0x7f06013c;

    public static final int color_7a1f2233 = 0x7f06013d;

    public static final int color_7a7d8e = 0x7f06013e;

    public static final int color_80d8d8d8 = 0x7f06013f;

    public static final int color_80ffffff = 0x7f060140;

    public static final int color_83000000 = 0x7f060141;

    public static final int color_88757575 = 0x7f060142;

    public static final int color_919499 = 0x7f060143;

    public static final int color_989898 = 0x7f060144;

    public static final int color_991D1E20 = 0x7f060145;

    public static final int color_999999 = 0x7f060146;

    public static final int color_99ffffff = 0x7f060147;

    public static final int color_9EA4B0 = 0x7f060148;

    public static final int color_A4A9B3 = 0x7f060149;

    public static final int color_CBCDD3 = 0x7f06014a;

    public static final int color_CC2114 = 0x7f06014b;

    public static final int color_D844EA = 0x7f06014c;

    public static final int color_E5E5E5 = 0x7f06014d;

    public static final int color_E65858 = 0x7f06014e;

    public static final int color_E6E6E6 = 0x7f06014f;

    public static final int color_E6EBF2 = 0x7f060150;

    public static final int color_EAEEF4 = 0x7f060151;

    public static final int color_EBEFF5 = 0x7f060152;

    public static final int color_EFEFEF = 0x7f060153;

    public static final int color_EFF2F4 = 0x7f060154;

    public static final int color_F0F4FA = 0x7f060155;

    public static final int color_F54562 = 0x7f060156;

    public static final int color_F5F7FA = 0x7f060157;

    public static final int color_FB5555 = 0x7f060158;

    public static final int color_FF1E9AFF = 0x7f060159;

    public static final int color_FF2D2D = 0x7f06015a;

    public static final int color_FF332D = 0x7f06015b;

    public static final int color_FF598C = 0x7f06015c;

    public static final int color_FF6493 = 0x7f06015d;

    public static final int color_FF7C00 = 0x7f06015e;

    public static final int color_FFA30A = 0x7f06015f;

    public static final int color_FFB33A = 0x7f060160;

    public static final int color_FFC1E5 = 0x7f060161;

    public static final int color_FFD13D = 0x7f060162;

    public static final int color_FFE953 = 0x7f060163;

    public static final int color_FFEFEFEF = 0x7f060164;

    public static final int color_aaaaaa_content_text = 0x7f060165;

    public static final int color_activity_blue_bg = 0x7f060166;

    public static final int color_airdrop_name = 0x7f060167;

    public static final int color_b3b3b3 = 0x7f060168;

    public static final int color_b3ffffff = 0x7f060169;

    public static final int color_background = 0x7f06016a;

    public static final int color_black_333333 = 0x7f06016b;

    public static final int color_black_363949 = 0x7f06016c;

    public static final int color_black_ff333333 = 0x7f06016d;

    public static final int color_black_ff666666 = 0x7f06016e;

    public static final int color_black_ff999999 = 0x7f06016f;

    public static final int color_blue_0888ff = 0x7f060170;

    public static final int color_blue_10bcff = 0x7f060171;

    public static final int color_btn_cp_voice = 0x7f060172;

    public static final int color_c26414 = 0x7f060173;

    public static final int color_ccffffff = 0x7f060174;

    public static final int color_cp_cancel_question_answer_selector = 0x7f060175;

    public static final int color_cp_in = 0x7f060176;

    public static final int color_cp_zone_chat_bubble_status = 0x7f060177;

    public static final int color_cp_zone_step = 0x7f060178;

    public static final int color_cp_zone_task_intro_title = 0x7f060179;

    public static final int color_create_group = 0x7f06017a;

    public static final int color_create_live_room_type_text_selector = 0x7f06017b;

    public static final int color_d8d8d8 = 0x7f06017c;

    public static final int color_e01f2233 = 0x7f06017d;

    public static final int color_f0f2f5 = 0x7f06017e;

    public static final int color_f77b28 = 0x7f06017f;

    public static final int color_family_data_filter = 0x7f060180;

    public static final int color_family_manage = 0x7f060181;

    public static final int color_family_mic_text_selector = 0x7f060182;

    public static final int color_fc7606 = 0x7f060183;

    public static final int color_ff4000 = 0x7f060184;

    public static final int color_ff4A98FF = 0x7f060185;

    public static final int color_ff6095 = 0x7f060186;

    public static final int color_ff919296 = 0x7f060187;

    public static final int color_ffff6694 = 0x7f060188;

    public static final int color_ffffff = 0x7f060189;

    public static final int color_ffffffff = 0x7f06018a;

    public static final int color_flow_chain_text_selector = 0x7f06018b;

    public static final int color_gray_9ea4b0 = 0x7f06018c;

    public static final int color_gray_a9adc0 = 0x7f06018d;

    public static final int color_gray_d9d9d9 = 0x7f06018e;

    public static final int color_gray_ff9ea4b0 = 0x7f06018f;

    public static final int color_green_00d3a9 = 0x7f060190;

    public static final int color_green_disable = 0x7f060191;

    public static final int color_grey_555555 = 0x7f060192;

    public static final int color_grey_999999 = 0x7f060193;

    public static final int color_grey_eaeaea = 0x7f060194;

    public static final int color_guest_withdraw_selector = 0x7f060195;

    public static final int color_guide_game_cate_text = 0x7f060196;

    public static final int color_guide_game_detai_item_text = 0x7f060197;

    public static final int color_invite_family_group_text_selector = 0x7f060198;

    public static final int color_invite_game_selector = 0x7f060199;

    public static final int color_invite_member = 0x7f06019a;

    public static final int color_message_default_bg = 0x7f06019b;

    public static final int color_newer_tag = 0x7f06019c;

    public static final int color_pub_question_title_tab = 0x7f06019d;

    public static final int color_report_user_reason = 0x7f06019e;

    public static final int color_seletcor_save_nick_name = 0x7f06019f;

    public static final int color_session_mic_status = 0x7f0601a0;

    public static final int color_session_mic_status_night = 0x7f0601a1;

    public static final int color_single_pick_result_text_selector = 0x7f0601a2;

    public static final int color_single_pick_text_selector = 0x7f0601a3;

    public static final int color_song_mode = 0x7f0601a4;

    public static final int color_split_line_cccccc = 0x7f0601a5;

    public static final int color_split_line_d9d9d9 = 0x7f0601a6;

    public static final int color_text_main = 0x7f0601a7;

    public static final int color_text_main_a50 = 0x7f0601a8;

    public static final int color_text_main_a99 = 0x7f0601a9;

    public static final int color_text_su1 = 0x7f0601aa;

    public static final int color_text_su2 = 0x7f0601ab;

    public static final int color_text_su3 = 0x7f0601ac;

    public static final int color_text_su3_a50 = 0x7f0601ad;

    public static final int color_text_su3_a70 = 0x7f0601ae;

    public static final int color_text_su4 = 0x7f0601af;

    public static final int color_text_sub = 0x7f0601b0;

    public static final int color_user_status = 0x7f0601b1;

    public static final int color_winter_dress_use_bubble = 0x7f0601b2;

    public static final int color_yellow_796413 = 0x7f0601b3;

    public static final int common_toolbar_bg_color = 0x7f0601b4;

    public static final int contact_letter_idx_bg = 0x7f0601b5;

    public static final int contact_list_hover = 0x7f0601b6;

    public static final int contact_search_hit = 0x7f0601b7;

    public static final int contacts_letters_color = 0x7f0601b8;

    public static final int cp_point_in_color = 0x7f0601b9;

    public static final int cp_point_out_color = 0x7f0601ba;

    public static final int cp_room_gift_rank_num_one = 0x7f0601bb;

    public static final int cp_room_gift_rank_num_three = 0x7f0601bc;

    public static final int cp_room_gift_rank_num_two = 0x7f0601bd;

    public static final int custom_color_app_bg_day = 0x7f0601be;

    public static final int custom_color_app_bg_night = 0x7f0601bf;

    public static final int custom_color_app_content_layout_bg_day = 0x7f0601c0;

    public static final int custom_color_app_content_layout_bg_night = 0x7f0601c1;

    public static final int custom_color_app_content_layout_div_color_day = 0x7f0601c2;

    public static final int custom_color_app_content_layout_div_color_night = 0x7f0601c3;

    public static final int custom_color_app_layout_bg_day = 0x7f0601c4;

    public static final int custom_color_app_layout_bg_night = 0x7f0601c5;

    public static final int custom_color_app_title_layout_bg_day = 0x7f0601c6;

    public static final int custom_color_app_title_layout_bg_night = 0x7f0601c7;

    public static final int custom_color_audio_match_bg_day = 0x7f0601c8;

    public static final int custom_color_audio_match_bg_night = 0x7f0601c9;

    public static final int custom_color_audio_match_text_day = 0x7f0601ca;

    public static final int custom_color_audio_match_text_night = 0x7f0601cb;

    public static final int custom_color_bg_day = 0x7f0601cc;

    public static final int custom_color_bg_night = 0x7f0601cd;

    public static final int custom_color_btn_bg_disable_day = 0x7f0601ce;

    public static final int custom_color_btn_bg_disable_night = 0x7f0601cf;

    public static final int custom_color_btn_bg_normal_day = 0x7f0601d0;

    public static final int custom_color_btn_bg_normal_night = 0x7f0601d1;

    public static final int custom_color_btn_bg_pressed_day = 0x7f0601d2;

    public static final int custom_color_btn_bg_pressed_night = 0x7f0601d3;

    public static final int custom_color_btn_text_color_disable_day = 0x7f0601d4;

    public static final int custom_color_btn_text_color_disable_night = 0x7f0601d5;

    public static final int custom_color_btn_text_color_normal_day = 0x7f0601d6;

    public static final int custom_color_btn_text_color_normal_night = 0x7f0601d7;

    public static final int custom_color_btn_text_color_pressed_day = 0x7f0601d8;

    public static final int custom_color_btn_text_color_pressed_night = 0x7f0601d9;

    public static final int custom_color_check_box_bg_day = 0x7f0601da;

    public static final int custom_color_check_box_bg_night = 0x7f0601db;

    public static final int custom_color_check_box_thumb_color_day = 0x7f0601dc;

    public static final int custom_color_check_box_thumb_color_night = 0x7f0601dd;

    public static final int custom_color_coin_text_line_day = 0x7f0601de;

    public static final int custom_color_coin_text_line_night = 0x7f0601df;

    public static final int custom_color_discover_bg_day = 0x7f0601e0;

    public static final int custom_color_discover_bg_night = 0x7f0601e1;

    public static final int custom_color_flow_item_day = 0x7f0601e2;

    public static final int custom_color_flow_item_night = 0x7f0601e3;

    public static final int custom_color_flow_item_text_day = 0x7f0601e4;

    public static final int custom_color_flow_item_text_night = 0x7f0601e5;

    public static final int custom_color_gift_name_day = 0x7f0601e6;

    public static final int custom_color_gift_name_night = 0x7f0601e7;

    public static final int custom_color_item_message_day = 0x7f0601e8;

    public static final int custom_color_item_message_night = 0x7f0601e9;

    public static final int custom_color_letter_item_day = 0x7f0601ea;

    public static final int custom_color_letter_item_night = 0x7f0601eb;

    public static final int custom_color_main_sun_title_color_day = 0x7f0601ec;

    public static final int custom_color_main_sun_title_color_night = 0x7f0601ed;

    public static final int custom_color_main_text_color_day = 0x7f0601ee;

    public static final int custom_color_main_text_color_night = 0x7f0601ef;

    public static final int custom_color_main_title_color_day = 0x7f0601f0;

    public static final int custom_color_main_title_color_night = 0x7f0601f1;

    public static final int custom_color_message_unknown_text_day = 0x7f0601f2;

    public static final int custom_color_message_unknown_text_night = 0x7f0601f3;

    public static final int custom_color_mine_uid_day = 0x7f0601f4;

    public static final int custom_color_mine_uid_night = 0x7f0601f5;

    public static final int custom_color_mine_uid_text_day = 0x7f0601f6;

    public static final int custom_color_mine_uid_text_night = 0x7f0601f7;

    public static final int custom_color_msg_time = 0x7f0601f8;

    public static final int custom_color_nickname_text_color_day = 0x7f0601f9;

    public static final int custom_color_nickname_text_color_night = 0x7f0601fa;

    public static final int custom_color_quick_item_day = 0x7f0601fb;

    public static final int custom_color_quick_item_night = 0x7f0601fc;

    public static final int custom_color_remark_text_color_day = 0x7f0601fd;

    public static final int custom_color_remark_text_color_night = 0x7f0601fe;

    public static final int custom_color_sub_text_color_day = 0x7f0601ff;

    public static final int custom_color_sub_text_color_night = 0x7f060200;

    public static final int custom_color_tag_bg_day = 0x7f060201;

    public static final int custom_color_tag_bg_night = 0x7f060202;

    public static final int custom_color_tag_text_day = 0x7f060203;

    public static final int custom_color_tag_text_night = 0x7f060204;

    public static final int custom_color_test_game_content_day = 0x7f060205;

    public static final int custom_color_test_game_content_night = 0x7f060206;

    public static final int custom_color_test_game_title_day = 0x7f060207;

    public static final int custom_color_test_game_title_night = 0x7f060208;

    public static final int custom_color_user_photo_place_holder_bg_day = 0x7f060209;

    public static final int custom_color_user_photo_place_holder_bg_night = 0x7f06020a;

    public static final int custom_selector_btn_text_color_day = 0x7f06020b;

    public static final int custom_selector_btn_text_color_night = 0x7f06020c;

    public static final int cyan = 0x7f06020d;

    public static final int dark_text = 0x7f06020e;

    public static final int desc_text = 0x7f06020f;

    public static final int desc_text_color = 0x7f060210;

    public static final int design_bottom_navigation_shadow_color = 0x7f060211;

    public static final int design_box_stroke_color = 0x7f060212;

    public static final int design_dark_default_color_background = 0x7f060213;

    public static final int design_dark_default_color_error = 0x7f060214;

    public static final int design_dark_default_color_on_background = 0x7f060215;

    public static final int design_dark_default_color_on_error = 0x7f060216;

    public static final int design_dark_default_color_on_primary = 0x7f060217;

    public static final int design_dark_default_color_on_secondary = 0x7f060218;

    public static final int design_dark_default_color_on_surface = 0x7f060219;

    public static final int design_dark_default_color_primary = 0x7f06021a;

    public static final int design_dark_default_color_primary_dark = 0x7f06021b;

    public static final int design_dark_default_color_primary_variant = 0x7f06021c;

    public static final int design_dark_default_color_secondary = 0x7f06021d;

    public static final int design_dark_default_color_secondary_variant = 0x7f06021e;

    public static final int design_dark_default_color_surface = 0x7f06021f;

    public static final int design_default_color_background = 0x7f060220;

    public static final int design_default_color_error = 0x7f060221;

    public static final int design_default_color_on_background = 0x7f060222;

    public static final int design_default_color_on_error = 0x7f060223;

    public static final int design_default_color_on_primary = 0x7f060224;

    public static final int design_default_color_on_secondary = 0x7f060225;

    public static final int design_default_color_on_surface = 0x7f060226;

    public static final int design_default_color_primary = 0x7f060227;

    public static final int design_default_color_primary_dark = 0x7f060228;

    public static final int design_default_color_primary_variant = 0x7f060229;

    public static final int design_default_color_secondary = 0x7f06022a;

    public static final int design_default_color_secondary_variant = 0x7f06022b;

    public static final int design_default_color_surface = 0x7f06022c;

    public static final int design_error = 0x7f06022d;

    public static final int design_fab_shadow_end_color = 0x7f06022e;

    public static final int design_fab_shadow_mid_color = 0x7f06022f;

    public static final int design_fab_shadow_start_color = 0x7f060230;

    public static final int design_fab_stroke_end_inner_color = 0x7f060231;

    public static final int design_fab_stroke_end_outer_color = 0x7f060232;

    public static final int design_fab_stroke_top_inner_color = 0x7f060233;

    public static final int design_fab_stroke_top_outer_color = 0x7f060234;

    public static final int design_icon_tint = 0x7f060235;

    public static final int design_snackbar_background_color = 0x7f060236;

    public static final int dialog_btn_cancel = 0x7f060237;

    public static final int dialog_btn_confirm = 0x7f060238;

    public static final int dialog_content = 0x7f060239;

    public static final int dialog_loading_color = 0x7f06023a;

    public static final int dialog_msg_color = 0x7f06023b;

    public static final int dialog_msg_title_color = 0x7f06023c;

    public static final int dialog_pta_setting_coin = 0x7f06023d;

    public static final int dialog_pta_setting_recharge = 0x7f06023e;

    public static final int dialog_title = 0x7f06023f;

    public static final int dim_foreground_disabled_material_dark = 0x7f060240;

    public static final int dim_foreground_disabled_material_light = 0x7f060241;

    public static final int dim_foreground_material_dark = 0x7f060242;

    public static final int dim_foreground_material_light = 0x7f060243;

    public static final int disable_text_color = 0x7f060244;

    public static final int divider = 0x7f060245;

    public static final int dtf_color_333 = 0x7f060246;

    public static final int dtf_color_d9d = 0x7f060247;

    public static final int dtf_color_f8f = 0x7f060248;

    public static final int dtf_color_fa6 = 0x7f060249;

    public static final int dtf_color_fb5 = 0x7f06024a;

    public static final int dtf_color_ff6 = 0x7f06024b;

    public static final int dtf_toyger_circle_background = 0x7f06024c;

    public static final int dtf_toyger_circle_gradient_color_end = 0x7f06024d;

    public static final int dtf_toyger_circle_gradient_color_start = 0x7f06024e;

    public static final int dtf_toyger_circle_pattern_border = 0x7f06024f;

    public static final int dtf_toyger_circle_progress_background = 0x7f060250;

    public static final int dtf_toyger_circle_top_tip = 0x7f060251;

    public static final int dtf_toyger_message_box_color_black = 0x7f060252;

    public static final int dtf_toyger_message_box_color_blue = 0x7f060253;

    public static final int emui_color_gray_1 = 0x7f060254;

    public static final int emui_color_gray_10 = 0x7f060255;

    public static final int emui_color_gray_7 = 0x7f060256;

    public static final int error_color_material_dark = 0x7f060257;

    public static final int error_color_material_light = 0x7f060258;

    public static final int exo_black_opacity_60 = 0x7f060259;

    public static final int exo_black_opacity_70 = 0x7f06025a;

    public static final int exo_bottom_bar_background = 0x7f06025b;

    public static final int exo_edit_mode_background_color = 0x7f06025c;

    public static final int exo_error_message_background_color = 0x7f06025d;

    public static final int exo_styled_error_message_background = 0x7f06025e;

    public static final int exo_white = 0x7f06025f;

    public static final int exo_white_opacity_70 = 0x7f060260;

    public static final int family_lottery_join_btn_text_color = 0x7f060261;

    public static final int family_lottery_join_btn_text_color_template = 0x7f060262;

    public static final int foreground_material_dark = 0x7f060263;

    public static final int foreground_material_light = 0x7f060264;

    public static final int form_hint_text_color = 0x7f060265;

    public static final int fsm_mgp_btn_continue_wait = 0x7f060266;

    public static final int fsm_mgp_game_loading_test_view_square_stroke = 0x7f060267;

    public static final int fsm_mgp_loading_big_bg = 0x7f060268;

    public static final int fsm_mgp_loading_reload_game = 0x7f060269;

    public static final int fsm_mgp_loading_tip_fail = 0x7f06026a;

    public static final int fsm_mgp_loading_tip_loading = 0x7f06026b;

    public static final int fsm_mgp_open_setting_view_text_hint = 0x7f06026c;

    public static final int fsm_mgp_text_black = 0x7f06026d;

    public static final int game_appraise_item_text_color = 0x7f06026e;

    public static final int gray = 0x7f06026f;

    public static final int gray7 = 0x7f060270;

    public static final int gray_1 = 0x7f060271;

    public static final int gray_2 = 0x7f060272;

    public static final int gray_3 = 0x7f060273;

    public static final int gray_4 = 0x7f060274;

    public static final int gray_bold = 0x7f060275;

    public static final int gray_deep = 0x7f060276;

    public static final int gray_interest = 0x7f060277;

    public static final int gray_slight = 0x7f060278;

    public static final int gray_unslected = 0x7f060279;

    public static final int green = 0x7f06027a;

    public static final int green_4DC0A4 = 0x7f06027b;

    public static final int green_btn = 0x7f06027c;

    public static final int green_deep = 0x7f06027d;

    public static final int green_text_color = 0x7f06027e;

    public static final int grey = 0x7f06027f;

    public static final int grey_background_text_color = 0x7f060280;

    public static final int grey_light = 0x7f060281;

    public static final int grey_text_color = 0x7f060282;

    public static final int group_name_item_text_color = 0x7f060283;

    public static final int guard_voice_on_mic = 0x7f060284;

    public static final int guest_task_button_text_color = 0x7f060285;

    public static final int highlighted_text_material_dark = 0x7f060286;

    public static final int highlighted_text_material_light = 0x7f060287;

    public static final int hint_text_color = 0x7f060288;

    public static final int im_list_select_hover = 0x7f060289;

    public static final int indicator_enter = 0x7f06028a;

    public static final int input_panel_text_color_757572 = 0x7f06028b;

    public static final int level_best_color = 0x7f06028c;

    public static final int level_frozen_color = 0x7f06028d;

    public static final int level_high_color = 0x7f06028e;

    public static final int level_middle_color = 0x7f06028f;

    public static final int level_normal_color = 0x7f060290;

    public static final int light_grey_text_color = 0x7f060291;

    public static final int main_bg_color = 0x7f060292;

    public static final int material_blue_grey_800 = 0x7f060293;

    public static final int material_blue_grey_900 = 0x7f060294;

    public static final int material_blue_grey_950 = 0x7f060295;

    public static final int material_cursor_color = 0x7f060296;

    public static final int material_deep_teal_200 = 0x7f060297;

    public static final int material_deep_teal_500 = 0x7f060298;

    public static final int material_grey_100 = 0x7f060299;

    public static final int material_grey_300 = 0x7f06029a;

    public static final int material_grey_50 = 0x7f06029b;

    public static final int material_grey_600 = 0x7f06029c;

    public static final int material_grey_800 = 0x7f06029d;

    public static final int material_grey_850 = 0x7f06029e;

    public static final int material_grey_900 = 0x7f06029f;

    public static final int material_on_background_disabled = 0x7f0602a0;

    public static final int material_on_background_emphasis_high_type = 0x7f0602a1;

    public static final int material_on_background_emphasis_medium = 0x7f0602a2;

    public static final int material_on_primary_disabled = 0x7f0602a3;

    public static final int material_on_primary_emphasis_high_type = 0x7f0602a4;

    public static final int material_on_primary_emphasis_medium = 0x7f0602a5;

    public static final int material_on_surface_disabled = 0x7f0602a6;

    public static final int material_on_surface_emphasis_high_type = 0x7f0602a7;

    public static final int material_on_surface_emphasis_medium = 0x7f0602a8;

    public static final int material_on_surface_stroke = 0x7f0602a9;

    public static final int material_slider_active_tick_marks_color = 0x7f0602aa;

    public static final int material_slider_active_track_color = 0x7f0602ab;

    public static final int material_slider_halo_color = 0x7f0602ac;

    public static final int material_slider_inactive_tick_marks_color = 0x7f0602ad;

    public static final int material_slider_inactive_track_color = 0x7f0602ae;

    public static final int material_slider_thumb_color = 0x7f0602af;

    public static final int material_timepicker_button_background = 0x7f0602b0;

    public static final int material_timepicker_button_stroke = 0x7f0602b1;

    public static final int material_timepicker_clock_text_color = 0x7f0602b2;

    public static final int material_timepicker_clockface = 0x7f0602b3;

    public static final int material_timepicker_modebutton_tint = 0x7f0602b4;

    public static final int message_not_enough_coin = 0x7f0602b5;

    public static final int middle_gray = 0x7f0602b6;

    public static final int mtrl_btn_bg_color_selector = 0x7f0602b7;

    public static final int mtrl_btn_ripple_color = 0x7f0602b8;

    public static final int mtrl_btn_stroke_color_selector = 0x7f0602b9;

    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0602ba;

    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0602bb;

    public static final int mtrl_btn_text_color_disabled = 0x7f0602bc;

    public static final int mtrl_btn_text_color_selector = 0x7f0602bd;

    public static final int mtrl_btn_transparent_bg_color = 0x7f0602be;

    public static final int mtrl_calendar_item_stroke_color = 0x7f0602bf;

    public static final int mtrl_calendar_selected_range = 0x7f0602c0;

    public static final int mtrl_card_view_foreground = 0x7f0602c1;

    public static final int mtrl_card_view_ripple = 0x7f0602c2;

    public static final int mtrl_chip_background_color = 0x7f0602c3;

    public static final int mtrl_chip_close_icon_tint = 0x7f0602c4;

    public static final int mtrl_chip_surface_color = 0x7f0602c5;

    public static final int mtrl_chip_text_color = 0x7f0602c6;

    public static final int mtrl_choice_chip_background_color = 0x7f0602c7;

    public static final int mtrl_choice_chip_ripple_color = 0x7f0602c8;

    public static final int mtrl_choice_chip_text_color = 0x7f0602c9;

    public static final int mtrl_error = 0x7f0602ca;

    public static final int mtrl_fab_bg_color_selector = 0x7f0602cb;

    public static final int mtrl_fab_icon_text_color_selector = 0x7f0602cc;

    public static final int mtrl_fab_ripple_color = 0x7f0602cd;

    public static final int mtrl_filled_background_color = 0x7f0602ce;

    public static final int mtrl_filled_icon_tint = 0x7f0602cf;

    public static final int mtrl_filled_stroke_color = 0x7f0602d0;

    public static final int mtrl_indicator_text_color = 0x7f0602d1;

    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0602d2;

    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0602d3;

    public static final int mtrl_navigation_bar_item_tint = 0x7f0602d4;

    public static final int mtrl_navigation_bar_ripple_color = 0x7f0602d5;

    public static final int mtrl_navigation_item_background_color = 0x7f0602d6;

    public static final int mtrl_navigation_item_icon_tint = 0x7f0602d7;

    public static final int mtrl_navigation_item_text_color = 0x7f0602d8;

    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0602d9;

    public static final int mtrl_on_surface_ripple_color = 0x7f0602da;

    public static final int mtrl_outlined_icon_tint = 0x7f0602db;

    public static final int mtrl_outlined_stroke_color = 0x7f0602dc;

    public static final int mtrl_popupmenu_overlay_color = 0x7f0602dd;

    public static final int mtrl_scrim_color = 0x7f0602de;

    public static final int mtrl_tabs_colored_ripple_color = 0x7f0602df;

    public static final int mtrl_tabs_icon_color_selector = 0x7f0602e0;

    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0602e1;

    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0602e2;

    public static final int mtrl_tabs_ripple_color = 0x7f0602e3;

    public static final int mtrl_text_btn_text_color_selector = 0x7f0602e4;

    public static final int mtrl_textinput_default_box_stroke_color = 0x7f0602e5;

    public static final int mtrl_textinput_disabled_color = 0x7f0602e6;

    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0602e7;

    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0602e8;

    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0602e9;

    public static final int noread = 0x7f0602ea;

    public static final int normal_text = 0x7f0602eb;

    public static final int normal_text_color = 0x7f0602ec;

    public static final int notification_action_color_filter = 0x7f0602ed;

    public static final int notification_icon_bg_color = 0x7f0602ee;

    public static final int notification_material_background_media_default_color = 0x7f0602ef;

    public static final int orange_btn = 0x7f0602f0;

    public static final int orangered = 0x7f0602f1;

    public static final int photo_action_delete_day = 0x7f0602f2;

    public static final int photo_top_flag_bg_day = 0x7f0602f3;

    public static final int picture_color_20 = 0x7f0602f4;

    public static final int picture_color_20c064 = 0x7f0602f5;

    public static final int picture_color_394a3e = 0x7f0602f6;

    public static final int picture_color_4d = 0x7f0602f7;

    public static final int picture_color_4e4d4e = 0x7f0602f8;

    public static final int picture_color_529BeA = 0x7f0602f9;

    public static final int picture_color_53575e = 0x7f0602fa;

    public static final int picture_color_70 = 0x7f0602fb;

    public static final int picture_color_80 = 0x7f0602fc;

    public static final int picture_color_9b = 0x7f0602fd;

    public static final int picture_color_a83 = 0x7f0602fe;

    public static final int picture_color_aab2bd = 0x7f0602ff;

    public static final int picture_color_ba3 = 0x7f060300;

    public static final int picture_color_bfe85d = 0x7f060301;

    public static final int picture_color_black = 0x7f060302;

    public static final int picture_color_blue = 0x7f060303;

    public static final int picture_color_e = 0x7f060304;

    public static final int picture_color_e0ff6100 = 0x7f060305;

    public static final int picture_color_eb = 0x7f060306;

    public static final int picture_color_ec = 0x7f060307;

    public static final int picture_color_f0 = 0x7f060308;

    public static final int picture_color_f2 = 0x7f060309;

    public static final int picture_color_fa = 0x7f06030a;

    public static final int picture_color_fa632d = 0x7f06030b;

    public static final int picture_color_ff572e = 0x7f06030c;

    public static final int picture_color_ffd042 = 0x7f06030d;

    public static final int picture_color_ffe85d = 0x7f06030e;

    public static final int picture_color_grey = 0x7f06030f;

    public static final int picture_color_grey_3e = 0x7f060310;

    public static final int picture_color_half_grey = 0x7f060311;

    public static final int picture_color_half_white = 0x7f060312;

    public static final int picture_color_light_grey = 0x7f060313;

    public static final int picture_color_transparent = 0x7f060314;

    public static final int picture_color_transparent_e0db = 0x7f060315;

    public static final int picture_color_transparent_white = 0x7f060316;

    public static final int picture_color_white = 0x7f060317;

    public static final int picture_list_text_color = 0x7f060318;

    public static final int picture_preview_text_color = 0x7f060319;

    public static final int pink = 0x7f06031a;

    public static final int pk_voice_name_color = 0x7f06031b;

    public static final int primary_dark_material_dark = 0x7f06031c;

    public static final int primary_dark_material_light = 0x7f06031d;

    public static final int primary_material_dark = 0x7f06031e;

    public static final int primary_material_light = 0x7f06031f;

    public static final int primary_text_default_material_dark = 0x7f060320;

    public static final int primary_text_default_material_light = 0x7f060321;

    public static final int primary_text_disabled_material_dark = 0x7f060322;

    public static final int primary_text_disabled_material_light = 0x7f060323;

    public static final int radiobutton_themeable_attribute_color = 0x7f060324;

    public static final int readed = 0x7f060325;

    public static final int red = 0x7f060326;

    public static final int red_interest = 0x7f060327;

    public static final int red_line = 0x7f060328;

    public static final int red_text = 0x7f060329;

    public static final int red_text_color = 0x7f06032a;

    public static final int ripple_material_dark = 0x7f06032b;

    public static final int ripple_material_light = 0x7f06032c;

    public static final int robot_link_element_text_blue = 0x7f06032d;

    public static final int rtc_appraise_text_selector = 0x7f06032e;

    public static final int secondary_text_default_material_dark = 0x7f06032f;

    public static final int secondary_text_default_material_light = 0x7f060330;

    public static final int secondary_text_disabled_material_dark = 0x7f060331;

    public static final int secondary_text_disabled_material_light = 0x7f060332;

    public static final int selector_auth_center_go_auth = 0x7f060333;

    public static final int selector_btn_text = 0x7f060334;

    public static final int selector_game_detail_content = 0x7f060335;

    public static final int selector_live_voice_ktv_song_list_btn_text = 0x7f060336;

    public static final int selector_quick_match_light_up_text = 0x7f060337;

    public static final int selector_quick_match_message_item_text = 0x7f060338;

    public static final int selector_sex_text_color = 0x7f060339;

    public static final int selector_teen_mode_enter_btn = 0x7f06033a;

    public static final int selector_teen_pass_sub = 0x7f06033b;

    public static final int selector_union_room_mem_age = 0x7f06033c;

    public static final int send_gift_radio_text_selector = 0x7f06033d;

    public static final int silver = 0x7f06033e;

    public static final int sobot_announcement_bgcolor = 0x7f06033f;

    public static final int sobot_announcement_line_color = 0x7f060340;

    public static final int sobot_announcement_link_color = 0x7f060341;

    public static final int sobot_announcement_title_color = 0x7f060342;

    public static final int sobot_auto_complete = 0x7f060343;

    public static final int sobot_auto_complete_press = 0x7f060344;

    public static final int sobot_btn_bg = 0x7f060345;

    public static final int sobot_btn_bg_disable = 0x7f060346;

    public static final int sobot_btn_bg_pressed = 0x7f060347;

    public static final int sobot_btn_normal_color = 0x7f060348;

    public static final int sobot_card_goods_desc = 0x7f060349;

    public static final int sobot_card_goods_price = 0x7f06034a;

    public static final int sobot_card_mgs_bg = 0x7f06034b;

    public static final int sobot_card_mgs_bg1 = 0x7f06034c;

    public static final int sobot_card_mgs_bg2 = 0x7f06034d;

    public static final int sobot_card_mgs_bg3 = 0x7f06034e;

    public static final int sobot_chat_appoint_left_transparent_bg = 0x7f06034f;

    public static final int sobot_chat_appoint_right_transparent_bg = 0x7f060350;

    public static final int sobot_chat_appoint_zhanwei_bg = 0x7f060351;

    public static final int sobot_chat_file_bgColor = 0x7f060352;

    public static final int sobot_chat_lable_checkbox_text_color = 0x7f060353;

    public static final int sobot_chat_left_bgColor = 0x7f060354;

    public static final int sobot_chat_left_line = 0x7f060355;

    public static final int sobot_chat_left_nikename_color = 0x7f060356;

    public static final int sobot_chat_right_bgColor_end = 0x7f060357;

    public static final int sobot_chat_right_bgColor_start = 0x7f060358;

    public static final int sobot_chat_right_line = 0x7f060359;

    public static final int sobot_chat_right_nikename_color = 0x7f06035a;

    public static final int sobot_color = 0x7f06035b;

    public static final int sobot_color_bg_first = 0x7f06035c;

    public static final int sobot_color_bg_four = 0x7f06035d;

    public static final int sobot_color_bg_second = 0x7f06035e;

    public static final int sobot_color_bg_third = 0x7f06035f;

    public static final int sobot_color_bottom_bg = 0x7f060360;

    public static final int sobot_color_bottom_btn_wz_color = 0x7f060361;

    public static final int sobot_color_bottom_msg_input_color = 0x7f060362;

    public static final int sobot_color_chat_bg = 0x7f060363;

    public static final int sobot_color_chat_bottom_bg = 0x7f060364;

    public static final int sobot_color_chat_bottom_record_sound_bg_end = 0x7f060365;

    public static final int sobot_color_chat_bottom_record_sound_bg_start = 0x7f060366;

    public static final int sobot_color_common_bg = 0x7f060367;

    public static final int sobot_color_dialog_btn_content_color = 0x7f060368;

    public static final int sobot_color_evaluate_ratingBar_des_tv = 0x7f060369;

    public static final int sobot_color_half_transparent = 0x7f06036a;

    public static final int sobot_color_line_button_frame = 0x7f06036b;

    public static final int sobot_color_line_divider = 0x7f06036c;

    public static final int sobot_color_line_divider_2 = 0x7f06036d;

    public static final int sobot_color_link = 0x7f06036e;

    public static final int sobot_color_link_remind = 0x7f06036f;

    public static final int sobot_color_msg_bg_gray = 0x7f060370;

    public static final int sobot_color_msg_bg_white = 0x7f060371;

    public static final int sobot_color_post_msg_gray = 0x7f060372;

    public static final int sobot_color_progress_image_bg = 0x7f060373;

    public static final int sobot_color_remind_text = 0x7f060374;

    public static final int sobot_color_rlink = 0x7f060375;

    public static final int sobot_color_robot_aiagent_checked_bg = 0x7f060376;

    public static final int sobot_color_setting_item_pressed = 0x7f060377;

    public static final int sobot_color_suggestion_history = 0x7f060378;

    public static final int sobot_color_text_first = 0x7f060379;

    public static final int sobot_color_text_gray = 0x7f06037a;

    public static final int sobot_color_text_second = 0x7f06037b;

    public static final int sobot_color_text_third = 0x7f06037c;

    public static final int sobot_color_title_bar_avatar_line = 0x7f06037d;

    public static final int sobot_color_title_bar_bg = 0x7f06037e;

    public static final int sobot_color_title_bar_company_name = 0x7f06037f;

    public static final int sobot_color_title_bar_left_bg = 0x7f060380;

    public static final int sobot_color_title_bar_menu_text = 0x7f060381;

    public static final int sobot_color_title_bar_nike_name = 0x7f060382;

    public static final int sobot_color_title_bar_title = 0x7f060383;

    public static final int sobot_color_toast_bg = 0x7f060384;

    public static final int sobot_color_transparency_10 = 0x7f060385;

    public static final int sobot_color_transparent = 0x7f060386;

    public static final int sobot_color_wenzi_black = 0x7f060387;

    public static final int sobot_color_wenzi_green = 0x7f060388;

    public static final int sobot_color_wenzi_green_white = 0x7f060389;

    public static final int sobot_color_wenzi_transparent_gray = 0x7f06038a;

    public static final int sobot_color_wenzi_white = 0x7f06038b;

    public static final int sobot_color_wenzi_white_to_gray = 0x7f06038c;

    public static final int sobot_color_wenzi_yellow_transparent = 0x7f06038d;

    public static final int sobot_color_white = 0x7f06038e;

    public static final int sobot_common_blue = 0x7f06038f;

    public static final int sobot_common_gray1 = 0x7f060390;

    public static final int sobot_common_gray10 = 0x7f060391;

    public static final int sobot_common_gray2 = 0x7f060392;

    public static final int sobot_common_gray3 = 0x7f060393;

    public static final int sobot_common_gray4 = 0x7f060394;

    public static final int sobot_common_gray6 = 0x7f060395;

    public static final int sobot_common_gray7 = 0x7f060396;

    public static final int sobot_common_gray9 = 0x7f060397;

    public static final int sobot_common_green = 0x7f060398;

    public static final int sobot_common_green_transparency_10 = 0x7f060399;

    public static final int sobot_common_hese = 0x7f06039a;

    public static final int sobot_common_line_gray = 0x7f06039b;

    public static final int sobot_common_red = 0x7f06039c;

    public static final int sobot_common_wenzi_green_white = 0x7f06039d;

    public static final int sobot_common_wenzi_white_gray = 0x7f06039e;

    public static final int sobot_common_yellow = 0x7f06039f;

    public static final int sobot_dialog_btn_select = 0x7f0603a0;

    public static final int sobot_evaluate_btn_nor = 0x7f0603a1;

    public static final int sobot_evaluate_btn_press = 0x7f0603a2;

    public static final int sobot_evaluate_text_select = 0x7f0603a3;

    public static final int sobot_evaluate_text_unselect = 0x7f0603a4;

    public static final int sobot_goods_des_text_color = 0x7f0603a5;

    public static final int sobot_goods_price_text_color = 0x7f0603a6;

    public static final int sobot_goods_title_text_color = 0x7f0603a7;

    public static final int sobot_gradient_end = 0x7f0603a8;

    public static final int sobot_gradient_start = 0x7f0603a9;

    public static final int sobot_half_transparent = 0x7f0603aa;

    public static final int sobot_lable_nomal_bg_color = 0x7f0603ab;

    public static final int sobot_lable_stroke_color = 0x7f0603ac;

    public static final int sobot_lable_text_color = 0x7f0603ad;

    public static final int sobot_left_appoint_msg_card_text_color = 0x7f0603ae;

    public static final int sobot_left_appoint_msg_text_color = 0x7f0603af;

    public static final int sobot_left_appoint_msg_type_color = 0x7f0603b0;

    public static final int sobot_left_msg_text_color = 0x7f0603b1;

    public static final int sobot_left_msg_text_color_des = 0x7f0603b2;

    public static final int sobot_light_green = 0x7f0603b3;

    public static final int sobot_loading_layout_text_color = 0x7f0603b4;

    public static final int sobot_no_net_bgcolor = 0x7f0603b5;

    public static final int sobot_order_des_text_color = 0x7f0603b6;

    public static final int sobot_order_label_text_color = 0x7f0603b7;

    public static final int sobot_order_status_text_color = 0x7f0603b8;

    public static final int sobot_policy_text = 0x7f0603b9;

    public static final int sobot_postMsg_nav_indicator_color = 0x7f0603ba;

    public static final int sobot_postMsg_nav_sel_tx_color = 0x7f0603bb;

    public static final int sobot_postMsg_nav_tx_color = 0x7f0603bc;

    public static final int sobot_postMsg_url_color = 0x7f0603bd;

    public static final int sobot_post_msg_template_text_color = 0x7f0603be;

    public static final int sobot_readinfo_bg = 0x7f0603bf;

    public static final int sobot_refresh_arrow_color = 0x7f0603c0;

    public static final int sobot_refresh_bg_color = 0x7f0603c1;

    public static final int sobot_refresh_footer_arrow_color = 0x7f0603c2;

    public static final int sobot_refresh_footer_progress_color = 0x7f0603c3;

    public static final int sobot_refresh_header_arrow_color = 0x7f0603c4;

    public static final int sobot_refresh_header_progress_color = 0x7f0603c5;

    public static final int sobot_refresh_progress_color = 0x7f0603c6;

    public static final int sobot_refresh_text2_color = 0x7f0603c7;

    public static final int sobot_refresh_text_color = 0x7f0603c8;

    public static final int sobot_right_appoint_msg_text_color = 0x7f0603c9;

    public static final int sobot_right_appoint_msg_type_color = 0x7f0603ca;

    public static final int sobot_right_msg_text_color = 0x7f0603cb;

    public static final int sobot_sectorProgressView_fgColor = 0x7f0603cc;

    public static final int sobot_status_bar_color = 0x7f0603cd;

    public static final int sobot_template2_lable_text_color = 0x7f0603ce;

    public static final int sobot_template4_more_text_color = 0x7f0603cf;

    public static final int sobot_ten_evaluate_select = 0x7f0603d0;

    public static final int sobot_text_btn_color = 0x7f0603d1;

    public static final int sobot_text_btn_color_pressed = 0x7f0603d2;

    public static final int sobot_text_delete_hismsg_color = 0x7f0603d3;

    public static final int sobot_ticket_deal_bg = 0x7f0603d4;

    public static final int sobot_ticket_deal_line_grey = 0x7f0603d5;

    public static final int sobot_ticket_deal_text = 0x7f0603d6;

    public static final int sobot_ticket_reply_bg = 0x7f0603d7;

    public static final int sobot_ticket_reply_text = 0x7f0603d8;

    public static final int sobot_ticket_resolved_bg = 0x7f0603d9;

    public static final int sobot_ticket_resolved_text = 0x7f0603da;

    public static final int sobot_transparent = 0x7f0603db;

    public static final int sobot_white = 0x7f0603dc;

    public static final int split_line_grey_color_d9d9d9 = 0x7f0603dd;

    public static final int staticSplashScreenBackgroundColor = 0x7f0603de;

    public static final int submit_info_female = 0x7f0603df;

    public static final int submit_info_male = 0x7f0603e0;

    public static final int switch_thumb_disabled_material_dark = 0x7f0603e1;

    public static final int switch_thumb_disabled_material_light = 0x7f0603e2;

    public static final int switch_thumb_material_dark = 0x7f0603e3;

    public static final int switch_thumb_material_light = 0x7f0603e4;

    public static final int switch_thumb_normal_material_dark = 0x7f0603e5;

    public static final int switch_thumb_normal_material_light = 0x7f0603e6;

    public static final int sys_text_color = 0x7f0603e7;

    public static final int tab_checked = 0x7f0603e8;

    public static final int tab_checked_night = 0x7f0603e9;

    public static final int tab_uncheck = 0x7f0603ea;

    public static final int tab_uncheck_night = 0x7f0603eb;

    public static final int tab_unselect = 0x7f0603ec;

    public static final int test_mtrl_calendar_day = 0x7f0603ed;

    public static final int test_mtrl_calendar_day_selected = 0x7f0603ee;

    public static final int tipsbar_text_color = 0x7f0603ef;

    public static final int title_bg = 0x7f0603f0;

    public static final int tm = 0x7f0603f1;

    public static final int tool_bar_bg = 0x7f0603f2;

    public static final int tooltip_background_dark = 0x7f0603f3;

    public static final int tooltip_background_light = 0x7f0603f4;

    public static final int topbar_bg = 0x7f0603f5;

    public static final int topbar_bg_black = 0x7f0603f6;

    public static final int topbar_bg_white = 0x7f0603f7;

    public static final int toyger_circle_progress_foreground = 0x7f0603f8;

    public static final int translucent_white = 0x7f0603f9;

    public static final int transparent = 0x7f0603fa;

    public static final int transparent01 = 0x7f0603fb;

    public static final int tv_status_busy = 0x7f0603fc;

    public static final int tv_status_finding = 0x7f0603fd;

    public static final int tv_status_friend = 0x7f0603fe;

    public static final int tv_status_offline = 0x7f0603ff;

    public static final int tv_status_online = 0x7f060400;

    public static final int tv_status_voice = 0x7f060401;

    public static final int ucrop_color_active_aspect_ratio = 0x7f060402;

    public static final int ucrop_color_active_controls_color = 0x7f060403;

    public static final int ucrop_color_ba3 = 0x7f060404;

    public static final int ucrop_color_black = 0x7f060405;

    public static final int ucrop_color_blaze_orange = 0x7f060406;

    public static final int ucrop_color_crop_background = 0x7f060407;

    public static final int ucrop_color_default_crop_frame = 0x7f060408;

    public static final int ucrop_color_default_crop_grid = 0x7f060409;

    public static final int ucrop_color_default_dimmed = 0x7f06040a;

    public static final int ucrop_color_default_logo = 0x7f06040b;

    public static final int ucrop_color_ebony_clay = 0x7f06040c;

    public static final int ucrop_color_ec = 0x7f06040d;

    public static final int ucrop_color_heather = 0x7f06040e;

    public static final int ucrop_color_inactive_aspect_ratio = 0x7f06040f;

    public static final int ucrop_color_inactive_controls_color = 0x7f060410;

    public static final int ucrop_color_progress_wheel_line = 0x7f060411;

    public static final int ucrop_color_statusbar = 0x7f060412;

    public static final int ucrop_color_toolbar = 0x7f060413;

    public static final int ucrop_color_toolbar_widget = 0x7f060414;

    public static final int ucrop_color_white = 0x7f060415;

    public static final int ucrop_color_widget = 0x7f060416;

    public static final int ucrop_color_widget_active = 0x7f060417;

    public static final int ucrop_color_widget_background = 0x7f060418;

    public static final int ucrop_color_widget_rotate_angle = 0x7f060419;

    public static final int ucrop_color_widget_rotate_mid_line = 0x7f06041a;

    public static final int ucrop_color_widget_text = 0x7f06041b;

    public static final int ucrop_scale_text_view_selector = 0x7f06041c;

    public static final int webview_ssl_error_accent = 0x7f06041d;

    public static final int webview_ssl_error_hint = 0x7f06041e;

    public static final int webview_ssl_error_icon_bg = 0x7f06041f;

    public static final int webview_ssl_error_outline = 0x7f060420;

    public static final int webview_ssl_error_page_bg = 0x7f060421;

    public static final int white = 0x7f060422;

    public static final int white_80 = 0x7f060423;

    public static final int white_alpha = 0x7f060424;

    public static final int white_alpha_6 = 0x7f060425;

    public static final int white_color = 0x7f060426;

    public static final int white_selected = 0x7f060427;

    public static final int white_slight = 0x7f060428;

    public static final int window_bg = 0x7f060429;

    public static final int yellow = 0x7f06042a;

    private color() {}
  }
}
