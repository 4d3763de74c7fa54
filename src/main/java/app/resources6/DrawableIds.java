/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no instance
 * state and no initialisation logic, so callers read a field such as DrawableIds.ic_home to get
 * the number bound to that name. Every field is static, final and set from an int literal, so each
 * is a compile-time constant that the Java compiler copies into every class that reads it.
 * Changing a value here therefore has no effect on already compiled callers until they are
 * recompiled too. The fields run in ascending name order and their values rise strictly down the
 * table, yet many numbers in between are unused, so no value should be computed from another.
 */
package app.resources6;

/**
 * Declared final so it cannot be subclassed, and every member is static, so no instance is needed
 * to read anything. Because the fields are constant variables they may serve as case labels in a
 * switch over an int. No two values here are equal, so any set of them can share one switch
 * without a duplicate-label compile error.
 */
public final class DrawableIds {

    /**
     * Lowest value in the table. The 470 constants span 2131230776 through 2131231861, a range of
     * 1086 numbers, so 616 numbers inside that range belong to no field here. A check such as
     * value >= abc_ab_share_pack_mtrl_alpha && value <= watermark accepts those unused numbers as
     * well.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230776;

    public static final int abc_action_bar_item_background_material = 2131230777;

    public static final int abc_btn_borderless_material = 2131230778;

    public static final int abc_btn_check_material = 2131230779;

    public static final int abc_btn_check_material_anim = 2131230780;

    /**
     * Consecutive values despite the suffixes: _000 is 2131230781 and _015 is 2131230782, so the
     * digits at the end of a name give no offset. Adding 15 to 2131230781 would land on
     * 2131230796, which is abc_edit_text_material.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230781;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230782;

    public static final int abc_btn_colored_material = 2131230783;

    public static final int abc_btn_default_mtrl_shape = 2131230784;

    public static final int abc_btn_radio_material = 2131230785;

    public static final int abc_btn_radio_material_anim = 2131230786;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230787;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230788;

    /**
     * Likewise _00001 is 2131230789 and _00012 is the very next number, 2131230790, not eleven
     * further on.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230789;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230790;

    public static final int abc_cab_background_internal_bg = 2131230791;

    public static final int abc_cab_background_top_material = 2131230792;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230793;

    public static final int abc_control_background_material = 2131230794;

    public static final int abc_dialog_material_background = 2131230795;

    public static final int abc_edit_text_material = 2131230796;

    public static final int abc_ic_ab_back_material = 2131230797;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230798;

    public static final int abc_ic_clear_material = 2131230799;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230800;

    public static final int abc_ic_go_search_api_material = 2131230801;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230802;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230803;

    public static final int abc_ic_menu_overflow_material = 2131230804;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230805;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230806;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230807;

    public static final int abc_ic_search_api_material = 2131230808;

    public static final int abc_ic_voice_search_api_material = 2131230809;

    public static final int abc_item_background_holo_dark = 2131230810;

    public static final int abc_item_background_holo_light = 2131230811;

    public static final int abc_list_divider_material = 2131230812;

    public static final int abc_list_divider_mtrl_alpha = 2131230813;

    public static final int abc_list_focused_holo = 2131230814;

    public static final int abc_list_longpressed_holo = 2131230815;

    public static final int abc_list_pressed_holo_dark = 2131230816;

    public static final int abc_list_pressed_holo_light = 2131230817;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230818;

    public static final int abc_list_selector_background_transition_holo_light = 2131230819;

    public static final int abc_list_selector_disabled_holo_dark = 2131230820;

    public static final int abc_list_selector_disabled_holo_light = 2131230821;

    public static final int abc_list_selector_holo_dark = 2131230822;

    public static final int abc_list_selector_holo_light = 2131230823;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230824;

    public static final int abc_popup_background_mtrl_mult = 2131230825;

    public static final int abc_ratingbar_indicator_material = 2131230826;

    public static final int abc_ratingbar_material = 2131230827;

    public static final int abc_ratingbar_small_material = 2131230828;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230829;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230830;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230831;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230832;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230833;

    public static final int abc_seekbar_thumb_material = 2131230834;

    public static final int abc_seekbar_tick_mark_material = 2131230835;

    public static final int abc_seekbar_track_material = 2131230836;

    public static final int abc_spinner_mtrl_am_alpha = 2131230837;

    public static final int abc_spinner_textfield_background_material = 2131230838;

    public static final int abc_star_black_48dp = 2131230839;

    public static final int abc_star_half_black_48dp = 2131230840;

    public static final int abc_switch_thumb_material = 2131230841;

    public static final int abc_switch_track_mtrl_alpha = 2131230842;

    public static final int abc_tab_indicator_material = 2131230843;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230844;

    public static final int abc_text_cursor_material = 2131230845;

    public static final int abc_text_select_handle_left_mtrl = 2131230846;

    public static final int abc_text_select_handle_middle_mtrl = 2131230847;

    public static final int abc_text_select_handle_right_mtrl = 2131230848;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230849;

    public static final int abc_textfield_default_mtrl_alpha = 2131230850;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230851;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230852;

    public static final int abc_textfield_search_material = 2131230853;

    public static final int abc_vector_test = 2131230854;

    /**
     * The name prefix changes here but the numbering does not break: abc_vector_test is 2131230854
     * and this is 2131230855. The run from the first field through admob_close_button_white_cross
     * at 2131230861 is one unbroken block of 86 consecutive values.
     */
    public static final int adlib_native_ad_badge = 2131230855;

    public static final int adlib_native_btn_bg = 2131230856;

    public static final int adlib_native_card_bg_dark = 2131230857;

    public static final int adlib_native_card_bg_light = 2131230858;

    public static final int admob_close_button_black_circle_white_cross = 2131230859;

    public static final int admob_close_button_white_circle_black_cross = 2131230860;

    public static final int admob_close_button_white_cross = 2131230861;

    /**
     * First gap in the table: the previous field holds 2131230861 and this one 2131230906, leaving
     * the 44 numbers 2131230862 to 2131230905 unassigned. Stepping by one from the previous field
     * therefore does not reach this one.
     */
    public static final int android_core_ic_premium_item = 2131230906;

    public static final int android_core_item_try_icon = 2131230907;

    /**
     * Second gap: android_core_item_try_icon ends at 2131230907 and this starts at 2131230994, so
     * 86 numbers, 2131230908 to 2131230993, are skipped.
     */
    public static final int avd_hide_password = 2131230994;

    public static final int avd_show_password = 2131230995;

    public static final int back_button = 2131230996;

    /**
     * One number, 2131230997, lies unused between back_button and this field. The
     * background_switch run that follows is contiguous from 2131230998 up to 2131231006.
     */
    public static final int background_scrim_20_constant = 2131230998;

    public static final int background_switch_close = 2131230999;

    /**
     * background_switch_close and this _21 field are separate constants with adjacent values,
     * 2131230999 and 2131231000. Reading one never yields the other, so each must be named on its
     * own.
     */
    public static final int background_switch_close_21 = 2131231000;

    public static final int background_switch_open = 2131231001;

    public static final int background_switch_open_21 = 2131231002;

    public static final int background_switch_open_close = 2131231003;

    public static final int background_switch_open_close_21 = 2131231004;

    public static final int background_switch_open_close_text = 2131231005;

    public static final int background_switch_open_text = 2131231006;

    /**
     * Four unused numbers, 2131231007 to 2131231010, sit before this value.
     */
    public static final int ballon = 2131231011;

    /**
     * Two more numbers, 2131231012 and 2131231013, are skipped between ballon and bell. bell then
     * starts a contiguous stretch of 49 values that runs through bg_dream_ai_input_background at
     * 2131231062.
     */
    public static final int bell = 2131231014;

    public static final int bg_add_to_whatsapp = 2131231015;

    public static final int bg_antivariantcross_16 = 2131231016;

    public static final int bg_blue_disabled_26 = 2131231017;

    /**
     * The bg_blue_gradient_100 family occupies seven consecutive values, 2131231018 to 2131231024,
     * in the same order as the names. Each _disabled, _isenabled, _grey and _ripple variant is its
     * own constant rather than a value derived from the base.
     */
    public static final int bg_blue_gradient_100 = 2131231018;

    public static final int bg_blue_gradient_100_disabled = 2131231019;

    public static final int bg_blue_gradient_100_disabled_grey = 2131231020;

    public static final int bg_blue_gradient_100_isenabled = 2131231021;

    public static final int bg_blue_gradient_100_isenabled_grey = 2131231022;

    public static final int bg_blue_gradient_100_ripple_isenabled = 2131231023;

    public static final int bg_blue_gradient_100_ripple_isenabled_grey = 2131231024;

    public static final int bg_blue_gradient_12 = 2131231025;

    public static final int bg_blue_gradient_12_disabled = 2131231026;

    public static final int bg_blue_gradient_12_isenabled = 2131231027;

    public static final int bg_blue_gradient_12_ripple = 2131231028;

    public static final int bg_blue_gradient_12_ripple_isenabled = 2131231029;

    public static final int bg_blue_gradient_16 = 2131231030;

    public static final int bg_blue_gradient_26 = 2131231031;

    public static final int bg_blue_gradient_26_ripple = 2131231032;

    public static final int bg_blue_gradient_50 = 2131231033;

    public static final int bg_blue_gradient_50_ripple = 2131231034;

    public static final int bg_blue_gradient_8 = 2131231035;

    public static final int bg_blue_gradient_8_ripple = 2131231036;

    public static final int bg_bottom_sheet = 2131231037;

    public static final int bg_bottom_sheet_changing = 2131231038;

    public static final int bg_bottom_sheet_changing_12 = 2131231039;

    public static final int bg_circle_white = 2131231040;

    public static final int bg_color_surface_inverse_100 = 2131231041;

    public static final int bg_color_surface_inverse_100_ripple = 2131231042;

    public static final int bg_coloronprimary_12 = 2131231043;

    public static final int bg_coloronprimary_16 = 2131231044;

    public static final int bg_coloronprimary_16_ripple = 2131231045;

    public static final int bg_coloronprimary_32 = 2131231046;

    public static final int bg_coloronprimary_32_ripple = 2131231047;

    public static final int bg_coloronprimary_8 = 2131231048;

    public static final int bg_coloronprimary_8_ripple = 2131231049;

    public static final int bg_colorontetriary_32 = 2131231050;

    public static final int bg_colorprimary30_stroke_100 = 2131231051;

    public static final int bg_colorprimarydark_12 = 2131231052;

    public static final int bg_colorprimaryvary_32 = 2131231053;

    public static final int bg_colorsurface_12 = 2131231054;

    public static final int bg_colorsurface_12_blr = 2131231055;

    public static final int bg_colorsurface_20 = 2131231056;

    public static final int bg_crop_list_30_not_selected = 2131231057;

    public static final int bg_crop_list_30_selected = 2131231058;

    public static final int bg_dashed = 2131231059;

    public static final int bg_dialog_background = 2131231060;

    public static final int bg_divider = 2131231061;

    public static final int bg_dream_ai_input_background = 2131231062;

    /**
     * 2131231063 is unused, so this value is bg_dream_ai_input_background plus 2, not plus 1.
     */
    public static final int bg_error_face = 2131231064;

    public static final int bg_feedback_button = 2131231065;

    public static final int bg_feedback_dialog_background = 2131231066;

    /**
     * Thirteen numbers, 2131231067 to 2131231079, are unassigned before this field. bg_gradient_12
     * through bg_negative_button then form one unbroken run ending at 2131231109.
     */
    public static final int bg_gradient_12 = 2131231080;

    public static final int bg_gradient_6 = 2131231081;

    public static final int bg_gradient_pro = 2131231082;

    public static final int bg_gradient_pro_purple = 2131231083;

    public static final int bg_gradient_shadow = 2131231084;

    public static final int bg_gradient_shadow_60 = 2131231085;

    public static final int bg_gradient_shadow_60_12 = 2131231086;

    public static final int bg_gradient_shadow_70 = 2131231087;

    public static final int bg_gradient_shadow_70_8 = 2131231088;

    public static final int bg_gradient_shadow_raw_70 = 2131231089;

    public static final int bg_gradient_shadow_reverse = 2131231090;

    public static final int bg_gradient_shadow_reverse_12 = 2131231091;

    public static final int bg_gradient_shadow_reverse_70 = 2131231092;

    public static final int bg_gradient_shadow_reverse_70_8 = 2131231093;

    public static final int bg_gradient_shadow_reverse_80 = 2131231094;

    public static final int bg_gradient_shadow_reverse_85_8 = 2131231095;

    public static final int bg_gradient_shadow_vertical_surface = 2131231096;

    public static final int bg_gradient_shadow_vertical_surface_reverse = 2131231097;

    public static final int bg_image_place_holder = 2131231098;

    /**
     * The numeric suffixes on the bg_image_place_holder names bear no relation to the values. _10
     * is 2131231099 and _24 is 2131231103 because values follow name order, in which _6 and _8
     * sort after _24.
     */
    public static final int bg_image_place_holder_10 = 2131231099;

    public static final int bg_image_place_holder_12 = 2131231100;

    public static final int bg_image_place_holder_12_2 = 2131231101;

    public static final int bg_image_place_holder_12_2_static = 2131231102;

    public static final int bg_image_place_holder_24 = 2131231103;

    public static final int bg_image_place_holder_6 = 2131231104;

    public static final int bg_image_place_holder_8 = 2131231105;

    public static final int bg_image_place_holder_circle = 2131231106;

    public static final int bg_image_tetriary = 2131231107;

    public static final int bg_negative_26_ripple = 2131231108;

    public static final int bg_negative_button = 2131231109;

    /**
     * 2131231110 is skipped here, so bg_paywall_button_continue through bg_pro_gradient form a
     * short run of four values, 2131231111 to 2131231114.
     */
    public static final int bg_paywall_button_continue = 2131231111;

    public static final int bg_percent_gradient = 2131231112;

    public static final int bg_play = 2131231113;

    public static final int bg_pro_gradient = 2131231114;

    /**
     * Follows two unused numbers, 2131231115 and 2131231116, and starts a contiguous run from
     * 2131231117 through bg_right_icon_stable at 2131231132.
     */
    public static final int bg_promotion = 2131231117;

    public static final int bg_purchase_exp_detail = 2131231118;

    public static final int bg_purchase_exp_detail_deactivate = 2131231119;

    public static final int bg_purple_12 = 2131231120;

    public static final int bg_purple_15 = 2131231121;

    public static final int bg_purple_6_stroke = 2131231122;

    public static final int bg_purple_oval = 2131231123;

    public static final int bg_purple_r15 = 2131231124;

    public static final int bg_purple_stroke = 2131231125;

    public static final int bg_purple_transparent = 2131231126;

    public static final int bg_querternary_12 = 2131231127;

    public static final int bg_querternary_15 = 2131231128;

    public static final int bg_querternary_oval = 2131231129;

    public static final int bg_result_list_item = 2131231130;

    public static final int bg_right_icon = 2131231131;

    public static final int bg_right_icon_stable = 2131231132;

    /**
     * From here single numbers keep dropping out. 2131231133 is unused before this field,
     * 2131231135 before bg_secondary_12_blr, 2131231142 before bg_selected_purchase, 2131231148
     * before bg_surface_6 and 2131231150 before bg_tetriary_12.
     */
    public static final int bg_scrim_12 = 2131231134;

    public static final int bg_secondary_12_blr = 2131231136;

    public static final int bg_select_skin_color = 2131231137;

    public static final int bg_select_skin_color_disabled = 2131231138;

    public static final int bg_select_skin_color_disabled_querternary = 2131231139;

    public static final int bg_select_skin_color_enabled = 2131231140;

    public static final int bg_select_skin_color_enabled_querternary = 2131231141;

    public static final int bg_selected_purchase = 2131231143;

    public static final int bg_selected_purchase_transparent = 2131231144;

    public static final int bg_shadow_first = 2131231145;

    public static final int bg_shadow_second = 2131231146;

    public static final int bg_skin_color_select_purple_15 = 2131231147;

    public static final int bg_surface_6 = 2131231149;

    /**
     * Opens a run of 24 consecutive values, from 2131231151 through blue_dash_progress at
     * 2131231174.
     */
    public static final int bg_tetriary_12 = 2131231151;

    public static final int bg_tetriary_12_tlr = 2131231152;

    public static final int bg_tetriary_20 = 2131231153;

    public static final int bg_tetriary_30 = 2131231154;

    public static final int bg_tetriary_8 = 2131231155;

    public static final int bg_tetriary_circle = 2131231156;

    public static final int bg_transparent_40_8 = 2131231157;

    public static final int bg_unselected_purchase_transparent = 2131231158;

    public static final int bg_white30_12 = 2131231159;

    public static final int bg_white_12 = 2131231160;

    public static final int bg_white_26 = 2131231161;

    /**
     * bg_white_3 is 2131231162 and bg_white_32 is 2131231163, again ordered by name rather than by
     * the number in the name, so the digits in these names cannot be compared through the values.
     */
    public static final int bg_white_3 = 2131231162;

    public static final int bg_white_32 = 2131231163;

    public static final int bg_white_4 = 2131231164;

    public static final int bg_white_6 = 2131231165;

    public static final int bg_white_8 = 2131231166;

    public static final int bg_white_button_black_border = 2131231167;

    public static final int bg_white_button_black_border_ripple = 2131231168;

    public static final int bg_white_oval = 2131231169;

    public static final int bg_white_stroke_26 = 2131231170;

    public static final int blue_dash = 2131231171;

    public static final int blue_dash_disabled = 2131231172;

    public static final int blue_dash_enabled = 2131231173;

    public static final int blue_dash_progress = 2131231174;

    /**
     * 2131231175 is unused. The eight btn_ fields then take 2131231176 to 2131231183 without a
     * break.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231176;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231177;

    public static final int btn_checkbox_unchecked_mtrl = 2131231178;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231179;

    public static final int btn_radio_off_mtrl = 2131231180;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231181;

    public static final int btn_radio_on_mtrl = 2131231182;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231183;

    /**
     * A gap of 26 unused numbers, 2131231184 to 2131231209, precedes this field. The common_
     * fields then fill 2131231210 to 2131231231 without a break.
     */
    public static final int common_full_open_on_phone = 2131231210;

    public static final int common_google_signin_btn_icon_dark = 2131231211;

    public static final int common_google_signin_btn_icon_dark_focused = 2131231212;

    public static final int common_google_signin_btn_icon_dark_normal = 2131231213;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231214;

    public static final int common_google_signin_btn_icon_disabled = 2131231215;

    public static final int common_google_signin_btn_icon_light = 2131231216;

    public static final int common_google_signin_btn_icon_light_focused = 2131231217;

    public static final int common_google_signin_btn_icon_light_normal = 2131231218;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131231219;

    public static final int common_google_signin_btn_text_dark = 2131231220;

    public static final int common_google_signin_btn_text_dark_focused = 2131231221;

    public static final int common_google_signin_btn_text_dark_normal = 2131231222;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131231223;

    public static final int common_google_signin_btn_text_disabled = 2131231224;

    public static final int common_google_signin_btn_text_light = 2131231225;

    public static final int common_google_signin_btn_text_light_focused = 2131231226;

    public static final int common_google_signin_btn_text_light_normal = 2131231227;

    public static final int common_google_signin_btn_text_light_normal_background = 2131231228;

    public static final int common_libs_ic_back = 2131231229;

    public static final int common_libs_ic_redo = 2131231230;

    public static final int common_libs_ic_undo = 2131231231;

    /**
     * 2131231232 and 2131231233 are unused before this field, whose run of five ends at
     * design_snackbar_background, 2131231238.
     */
    public static final int design_fab_background = 2131231234;

    public static final int design_ic_visibility = 2131231235;

    public static final int design_ic_visibility_off = 2131231236;

    public static final int design_password_eye = 2131231237;

    public static final int design_snackbar_background = 2131231238;

    /**
     * Largest gap in the table: 112 numbers, 2131231239 to 2131231350, lie between
     * design_snackbar_background and this field.
     */
    public static final int face = 2131231351;

    public static final int forceupdate_bg_blue_gradient_26 = 2131231352;

    public static final int forceupdate_bg_blue_gradient_26_ripple = 2131231353;

    public static final int forceupdate_bg_tetriary_12 = 2131231354;

    public static final int forceupdate_dialog_image = 2131231355;

    public static final int gift = 2131231356;

    /**
     * Four numbers, 2131231357 to 2131231360, are skipped after gift.
     */
    public static final int googleg_disabled_color_18 = 2131231361;

    public static final int googleg_standard_color_18 = 2131231362;

    public static final int history_placeholder = 2131231363;

    public static final int ic_add_circle_32 = 2131231364;

    public static final int ic_add_transparent = 2131231365;

    public static final int ic_alert = 2131231366;

    public static final int ic_android_black_24dp = 2131231367;

    /**
     * The ic_ fields from here on are broken by many small gaps, for example 2131231368 and
     * 2131231369 before this field and 2131231376 to 2131231378 before ic_call_answer.
     * Neighbouring ic_ names cannot be assumed to be one apart.
     */
    public static final int ic_arrow_back_black_24 = 2131231370;

    public static final int ic_arrow_down = 2131231371;

    public static final int ic_arrow_down_24 = 2131231372;

    public static final int ic_arrow_right = 2131231373;

    public static final int ic_arrow_up = 2131231374;

    public static final int ic_bell = 2131231375;

    /**
     * The six ic_call_ fields are consecutive, 2131231379 to 2131231384, with each _low field
     * directly after the name it extends. That pairing exists only in this ordering, and nothing
     * in the class links the two values.
     */
    public static final int ic_call_answer = 2131231379;

    public static final int ic_call_answer_low = 2131231380;

    public static final int ic_call_answer_video = 2131231381;

    public static final int ic_call_answer_video_low = 2131231382;

    public static final int ic_call_decline = 2131231383;

    public static final int ic_call_decline_low = 2131231384;

    public static final int ic_camera = 2131231385;

    public static final int ic_camera_24 = 2131231386;

    public static final int ic_cancel_white = 2131231387;

    /**
     * Three numbers, 2131231388 to 2131231390, are unused after ic_cancel_white. Further single
     * gaps follow at 2131231392, 2131231396, 2131231400 and 2131231401.
     */
    public static final int ic_check_mark_24 = 2131231391;

    public static final int ic_clear_black_24 = 2131231393;

    public static final int ic_clock_black_24dp = 2131231394;

    public static final int ic_close_14 = 2131231395;

    public static final int ic_close_circle_android = 2131231397;

    public static final int ic_close_white_24_changing = 2131231398;

    public static final int ic_close_white_24dp = 2131231399;

    public static final int ic_crop = 2131231402;

    public static final int ic_date = 2131231406;

    public static final int ic_discard_icon = 2131231409;

    public static final int ic_done = 2131231410;

    public static final int ic_done_18 = 2131231411;

    public static final int ic_done_edittext = 2131231412;

    /**
     * The ic_editor_ fields run 2131231414 to 2131231423. Mirrored names such as 16_9 and 9_16 are
     * distinct fields whose values, 2131231414 and 2131231420, are six apart only because of name
     * order.
     */
    public static final int ic_editor_16_9 = 2131231414;

    public static final int ic_editor_1_1 = 2131231415;

    public static final int ic_editor_2_1 = 2131231416;

    public static final int ic_editor_2_3 = 2131231417;

    public static final int ic_editor_3_4 = 2131231418;

    public static final int ic_editor_4_3 = 2131231419;

    public static final int ic_editor_9_16 = 2131231420;

    public static final int ic_editor_insta = 2131231421;

    public static final int ic_editor_portrait = 2131231422;

    public static final int ic_editor_tiktok = 2131231423;

    public static final int ic_error = 2131231424;

    public static final int ic_female_dot = 2131231427;

    public static final int ic_gallery = 2131231430;

    /**
     * Nine unused numbers, 2131231431 to 2131231439, separate ic_gallery from this field.
     * ic_female_dot, this field and ic_male_dot hold 2131231427, 2131231440 and 2131231460, so the
     * three dot fields share no common block.
     */
    public static final int ic_genderless_dot = 2131231440;

    public static final int ic_history_android = 2131231442;

    public static final int ic_home = 2131231443;

    public static final int ic_home_white = 2131231446;

    public static final int ic_icecream = 2131231447;

    public static final int ic_info_14 = 2131231448;

    public static final int ic_info_details = 2131231449;

    public static final int ic_instagram_20_black = 2131231450;

    public static final int ic_keyboard = 2131231451;

    public static final int ic_keyboard_black_24dp = 2131231452;

    public static final int ic_launcher = 2131231453;

    public static final int ic_lets_create = 2131231455;

    public static final int ic_m3_chip_check = 2131231456;

    public static final int ic_m3_chip_checked_circle = 2131231457;

    public static final int ic_m3_chip_close = 2131231458;

    public static final int ic_male_dot = 2131231460;

    public static final int ic_mtrl_checked_circle = 2131231462;

    public static final int ic_mtrl_chip_checked_black = 2131231463;

    public static final int ic_mtrl_chip_checked_circle = 2131231464;

    public static final int ic_mtrl_chip_close_circle = 2131231465;

    public static final int ic_no_payment = 2131231466;

    public static final int ic_packed = 2131231469;

    public static final int ic_pinch_zoom = 2131231472;

    public static final int ic_play_bg = 2131231475;

    public static final int ic_play_video_button = 2131231476;

    /**
     * ic_play_video_button ends at 2131231476 and this begins at 2131231481, leaving the four
     * numbers 2131231477 to 2131231480 unused.
     */
    public static final int ic_pro_diamond = 2131231481;

    public static final int ic_pro_keyboard = 2131231482;

    public static final int ic_profile = 2131231483;

    public static final int ic_redraw = 2131231484;

    public static final int ic_right_16 = 2131231485;

    public static final int ic_right_arrow = 2131231486;

    public static final int ic_ring_bell = 2131231487;

    public static final int ic_save_new = 2131231489;

    public static final int ic_search_black_24 = 2131231491;

    public static final int ic_selected_style = 2131231492;

    public static final int ic_selectednot_style = 2131231493;

    public static final int ic_selectednot_style_profile = 2131231494;

    public static final int ic_settings = 2131231495;

    public static final int ic_share_new = 2131231496;

    public static final int ic_tap = 2131231499;

    public static final int ic_three_dot = 2131231504;

    public static final int ic_valid = 2131231506;

    public static final int ic_whatsapp = 2131231509;

    public static final int ic_white_dot = 2131231510;

    /**
     * One unused number, 2131231511, separates the last ic_ field from this one. The m3_, made_
     * and material_ fields then fill 2131231512 to 2131231533 without a break.
     */
    public static final int m3_appbar_background = 2131231512;

    public static final int m3_avd_hide_password = 2131231513;

    public static final int m3_avd_show_password = 2131231514;

    public static final int m3_password_eye = 2131231515;

    public static final int m3_popupmenu_background_overlay = 2131231516;

    public static final int m3_radiobutton_ripple = 2131231517;

    public static final int m3_selection_control_ripple = 2131231518;

    public static final int m3_tabs_background = 2131231519;

    public static final int m3_tabs_line_indicator = 2131231520;

    public static final int m3_tabs_rounded_line_indicator = 2131231521;

    public static final int m3_tabs_transparent_background = 2131231522;

    public static final int made_cosplay = 2131231523;

    public static final int material_cursor_drawable = 2131231524;

    public static final int material_ic_calendar_black_24dp = 2131231525;

    public static final int material_ic_clear_black_24dp = 2131231526;

    public static final int material_ic_edit_black_24dp = 2131231527;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231528;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231529;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231530;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231531;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231532;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231533;

    /**
     * Nine numbers, 2131231534 to 2131231542, are unused before this field. The mtrl_ block then
     * runs unbroken through mtrl_tabs_default_indicator at 2131231579 and on to
     * navigation_empty_icon at 2131231580.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231543;

    public static final int mtrl_checkbox_button = 2131231544;

    /**
     * Transition names such as _checked_unchecked and _unchecked_checked are separate fields eight
     * numbers apart, 2131231545 and 2131231553. Neither value can be obtained by reversing the
     * other name.
     */
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231545;

    public static final int mtrl_checkbox_button_icon = 2131231546;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231547;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231548;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231549;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231550;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231551;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231552;

    public static final int mtrl_checkbox_button_unchecked_checked = 2131231553;

    public static final int mtrl_dialog_background = 2131231554;

    public static final int mtrl_dropdown_arrow = 2131231555;

    public static final int mtrl_ic_arrow_drop_down = 2131231556;

    public static final int mtrl_ic_arrow_drop_up = 2131231557;

    public static final int mtrl_ic_cancel = 2131231558;

    public static final int mtrl_ic_check_mark = 2131231559;

    public static final int mtrl_ic_checkbox_checked = 2131231560;

    public static final int mtrl_ic_checkbox_unchecked = 2131231561;

    public static final int mtrl_ic_error = 2131231562;

    public static final int mtrl_ic_indeterminate = 2131231563;

    public static final int mtrl_navigation_bar_item_background = 2131231564;

    public static final int mtrl_popupmenu_background = 2131231565;

    public static final int mtrl_popupmenu_background_overlay = 2131231566;

    public static final int mtrl_switch_thumb = 2131231567;

    public static final int mtrl_switch_thumb_checked = 2131231568;

    public static final int mtrl_switch_thumb_checked_pressed = 2131231569;

    public static final int mtrl_switch_thumb_checked_unchecked = 2131231570;

    public static final int mtrl_switch_thumb_pressed = 2131231571;

    public static final int mtrl_switch_thumb_pressed_checked = 2131231572;

    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231573;

    public static final int mtrl_switch_thumb_unchecked = 2131231574;

    public static final int mtrl_switch_thumb_unchecked_checked = 2131231575;

    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231576;

    public static final int mtrl_switch_track = 2131231577;

    public static final int mtrl_switch_track_decoration = 2131231578;

    public static final int mtrl_tabs_default_indicator = 2131231579;

    public static final int navigation_empty_icon = 2131231580;

    /**
     * 2131231581 is unused, and 2131231590 is unused before notification_template_icon_bg. The
     * notification_, notify_ and offline_ fields therefore form two runs, 2131231582 to 2131231589
     * and 2131231591 to 2131231596.
     */
    public static final int notification_action_background = 2131231582;

    public static final int notification_bg = 2131231583;

    public static final int notification_bg_low = 2131231584;

    public static final int notification_bg_low_normal = 2131231585;

    public static final int notification_bg_low_pressed = 2131231586;

    public static final int notification_bg_normal = 2131231587;

    public static final int notification_bg_normal_pressed = 2131231588;

    public static final int notification_icon_background = 2131231589;

    public static final int notification_template_icon_bg = 2131231591;

    public static final int notification_template_icon_low_bg = 2131231592;

    public static final int notification_tile_bg = 2131231593;

    public static final int notify_panel_notification_icon_bg = 2131231594;

    public static final int offline_dialog_background = 2131231595;

    public static final int offline_dialog_default_icon_42dp = 2131231596;

    /**
     * 97 unused numbers, 2131231597 to 2131231693, separate offline_dialog_default_icon_42dp from
     * this field.
     */
    public static final int play_icon = 2131231694;

    public static final int pro_badge_full = 2131231695;

    public static final int pro_diamond_1 = 2131231696;

    public static final int progress_track_circle = 2131231697;

    public static final int red_cancel = 2131231698;

    /**
     * Six numbers, 2131231699 to 2131231704, are skipped before skin_1. skin_1 to skin_6 are
     * consecutive, so with the values shown skin_1 + (n - 1) equals skin_n for n from 1 to 6; for
     * example, n = 4 gives 2131231705 + 3 = 2131231708. Any edit to these six values can break
     * that relation.
     */
    public static final int skin_1 = 2131231705;

    public static final int skin_2 = 2131231706;

    public static final int skin_3 = 2131231707;

    public static final int skin_4 = 2131231708;

    public static final int skin_5 = 2131231709;

    public static final int skin_6 = 2131231710;

    /**
     * Follows skin_6 after two unused numbers, 2131231711 and 2131231712.
     */
    public static final int square_eraser = 2131231713;

    /**
     * A gap of 48 numbers, 2131231714 to 2131231761, precedes the three switch_custom_thumb
     * fields. They take 2131231762, 2131231763 and 2131231764 in the order _22, _30, _44.
     */
    public static final int switch_custom_thumb_22 = 2131231762;

    public static final int switch_custom_thumb_30 = 2131231763;

    public static final int switch_custom_thumb_44 = 2131231764;

    /**
     * 2131231765 is unused. tag_background through tooltip_frame_light then run from 2131231766 to
     * 2131231769.
     */
    public static final int tag_background = 2131231766;

    public static final int test_level_drawable = 2131231767;

    public static final int tooltip_frame_dark = 2131231768;

    public static final int tooltip_frame_light = 2131231769;

    /**
     * 88 numbers, 2131231770 to 2131231857, are unused before this field. The last four fields are
     * consecutive from 2131231858.
     */
    public static final int unlock_purple = 2131231858;

    public static final int vpn_error = 2131231859;

    public static final int warning_hand = 2131231860;

    /**
     * Highest value in the table. Integer.MAX_VALUE is 2147483647, so adding more than 16251786 to
     * 2131231861 makes an int sum wrap to a negative number.
     */
    public static final int watermark = 2131231861;
}
