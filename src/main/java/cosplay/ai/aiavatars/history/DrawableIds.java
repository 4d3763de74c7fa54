/*
 * Gives fixed int values to drawable names as public static final fields that other code reads
 * directly, and declares no methods or instance fields. Every field is final, so no value can
 * change after the class is initialized. All fields but history_placeholder get a constant
 * expression at their declaration, which makes them compile-time constants. history_placeholder is
 * a blank final, so it is assigned only once, by the static block at the end of the class, when
 * the class is first initialized. Reading the list top to bottom, each value is larger than the
 * one before, but the numbers are not always consecutive.
 */
package cosplay.ai.aiavatars.history;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {

    /**
     * Assigned in the static initializer, so it is not inlined as a compile-time constant.
     */
    public static final int history_placeholder;

    /**
     * Because this field and the others like it are static final ints set from literals, Java
     * treats them as constant variables: they can serve as switch case labels and annotation
     * values, and their values are copied into any class that reads them when that class is
     * compiled. Changing a number here has no effect on code that was compiled against the old
     * number until that code is compiled again. The abc_ names that start here take the 79
     * consecutive values 2131230776 through 2131230854 with no number skipped.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230776;

    public static final int abc_action_bar_item_background_material = 2131230777;

    public static final int abc_btn_borderless_material = 2131230778;

    public static final int abc_btn_check_material = 2131230779;

    public static final int abc_btn_check_material_anim = 2131230780;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230781;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230782;

    public static final int abc_btn_colored_material = 2131230783;

    public static final int abc_btn_default_mtrl_shape = 2131230784;

    public static final int abc_btn_radio_material = 2131230785;

    public static final int abc_btn_radio_material_anim = 2131230786;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230787;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230788;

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
     * The adlib_ and admob_ names hold the seven consecutive values 2131230855 through 2131230861,
     * carrying on from the last abc_ value. After admob_close_button_white_cross the next value in
     * this class is 2131230906, so no constant here holds any number from 2131230862 to
     * 2131230905.
     */
    public static final int adlib_native_ad_badge = 2131230855;

    public static final int adlib_native_btn_bg = 2131230856;

    public static final int adlib_native_card_bg_dark = 2131230857;

    public static final int adlib_native_card_bg_light = 2131230858;

    public static final int admob_close_button_black_circle_white_cross = 2131230859;

    public static final int admob_close_button_white_circle_black_cross = 2131230860;

    public static final int admob_close_button_white_cross = 2131230861;

    /**
     * Only two constants use the android_core_ prefix, at 2131230906 and 2131230907. The next
     * constant, avd_hide_password, jumps to 2131230994, so the range 2131230908 to 2131230993 is
     * held by no field of this class.
     */
    public static final int android_core_ic_premium_item = 2131230906;

    public static final int android_core_item_try_icon = 2131230907;

    /**
     * From avd_hide_password at 2131230994 to background_switch_open_text at 2131231006 the values
     * run without a break: thirteen names for thirteen numbers, so the avd_, back_button and
     * background_ names share one consecutive block.
     */
    public static final int avd_hide_password = 2131230994;

    public static final int avd_show_password = 2131230995;

    public static final int back_button = 2131230996;

    public static final int background_dialog_light = 2131230997;

    public static final int background_scrim_20_constant = 2131230998;

    public static final int background_switch_close = 2131230999;

    public static final int background_switch_close_21 = 2131231000;

    public static final int background_switch_open = 2131231001;

    public static final int background_switch_open_21 = 2131231002;

    public static final int background_switch_open_close = 2131231003;

    public static final int background_switch_open_close_21 = 2131231004;

    public static final int background_switch_open_close_text = 2131231005;

    public static final int background_switch_open_text = 2131231006;

    /**
     * The bad_ names and ballon run on from the block above, 2131231007 to 2131231011. The value
     * then skips two numbers: bell below is 2131231014, so 2131231012 and 2131231013 belong to no
     * field here.
     */
    public static final int bad_ex_1 = 2131231007;

    public static final int bad_ex_2 = 2131231008;

    public static final int bad_ex_3 = 2131231009;

    public static final int bad_ic_check = 2131231010;

    public static final int ballon = 2131231011;

    /**
     * bell at 2131231014 sits alone between the ballon value and the start of the bg_ block, one
     * below bg_add_to_whatsapp.
     */
    public static final int bell = 2131231014;

    /**
     * The bg_ block is the largest consecutive run in the class: 156 names from bg_add_to_whatsapp
     * at 2131231015 to bg_white_stroke_26 at 2131231170, each one higher than the line before. A
     * name inserted inside this block with a new value would break that consecutive run, since
     * every number in the range is already taken.
     */
    public static final int bg_add_to_whatsapp = 2131231015;

    public static final int bg_antivariantcross_16 = 2131231016;

    public static final int bg_blue_disabled_26 = 2131231017;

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

    /**
     * Within the bg_ block, the bg_coloronprimary_ names take 2131231043 through 2131231049, seven
     * values, and keep the one-per-line step of the surrounding block; the _ripple variants sit
     * directly after the plain variant of the same number in the name.
     */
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

    public static final int bg_empty_image = 2131231063;

    public static final int bg_error_face = 2131231064;

    public static final int bg_feedback_button = 2131231065;

    public static final int bg_feedback_dialog_background = 2131231066;

    public static final int bg_gallerylib_action_camera = 2131231067;

    public static final int bg_gallerylib_action_gallery = 2131231068;

    public static final int bg_gallerylib_action_layout = 2131231069;

    public static final int bg_gallerylib_added_count = 2131231070;

    public static final int bg_gallerylib_apply_button_background = 2131231071;

    public static final int bg_gallerylib_dialog_indicator = 2131231072;

    public static final int bg_gallerylib_multiselection_item_placeholder = 2131231073;

    public static final int bg_gallerylib_native_app_picker = 2131231074;

    public static final int bg_gallerylib_native_app_picker_item = 2131231075;

    public static final int bg_gallerylib_partial_permission_message = 2131231076;

    public static final int bg_gallerylib_permission_action = 2131231077;

    public static final int bg_gallerylib_remove_item = 2131231078;

    public static final int bg_gallerylib_selected_media_title = 2131231079;

    /**
     * The bg_gradient_ names start here at 2131231080; the fourteen bg_gradient_shadow names among
     * them run from 2131231084 to 2131231097 without a skipped number.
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

    /**
     * The nine bg_image_place_holder names hold 2131231098 through 2131231106 in order, so
     * bg_image_place_holder_circle is the last of them at 2131231106 and bg_image_tetriary follows
     * at 2131231107.
     */
    public static final int bg_image_place_holder = 2131231098;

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

    public static final int bg_not_selected_item = 2131231110;

    public static final int bg_paywall_button_continue = 2131231111;

    public static final int bg_percent_gradient = 2131231112;

    public static final int bg_play = 2131231113;

    public static final int bg_pro_gradient = 2131231114;

    public static final int bg_pro_lib = 2131231115;

    public static final int bg_pro_white = 2131231116;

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

    public static final int bg_save_to_gallery = 2131231133;

    public static final int bg_scrim_12 = 2131231134;

    public static final int bg_scrim_image = 2131231135;

    public static final int bg_secondary_12_blr = 2131231136;

    /**
     * The five bg_select_skin_color names occupy 2131231137 to 2131231141; the disabled and
     * enabled variants, each with and without the querternary suffix, alternate in that range in
     * the order shown.
     */
    public static final int bg_select_skin_color = 2131231137;

    public static final int bg_select_skin_color_disabled = 2131231138;

    public static final int bg_select_skin_color_disabled_querternary = 2131231139;

    public static final int bg_select_skin_color_enabled = 2131231140;

    public static final int bg_select_skin_color_enabled_querternary = 2131231141;

    public static final int bg_selected_item = 2131231142;

    public static final int bg_selected_purchase = 2131231143;

    public static final int bg_selected_purchase_transparent = 2131231144;

    public static final int bg_shadow_first = 2131231145;

    public static final int bg_shadow_second = 2131231146;

    public static final int bg_skin_color_select_purple_15 = 2131231147;

    public static final int bg_special_offer = 2131231148;

    public static final int bg_surface_6 = 2131231149;

    public static final int bg_tap_anywhere_elevation = 2131231150;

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

    public static final int bg_white_3 = 2131231162;

    public static final int bg_white_32 = 2131231163;

    public static final int bg_white_4 = 2131231164;

    public static final int bg_white_6 = 2131231165;

    public static final int bg_white_8 = 2131231166;

    public static final int bg_white_button_black_border = 2131231167;

    public static final int bg_white_button_black_border_ripple = 2131231168;

    public static final int bg_white_oval = 2131231169;

    public static final int bg_white_stroke_26 = 2131231170;

    /**
     * The four blue_dash names run 2131231171 to 2131231174. The next constant,
     * btn_checkbox_checked_mtrl, is 2131231176, so 2131231175 is held by no field here.
     */
    public static final int blue_dash = 2131231171;

    public static final int blue_dash_disabled = 2131231172;

    public static final int blue_dash_enabled = 2131231173;

    public static final int blue_dash_progress = 2131231174;

    /**
     * The btn_ names fill 2131231176 through 2131231183, and button_pro follows at 2131231184.
     * After that the value steps by three to the com_facebook_ block, so 2131231185 and 2131231186
     * appear nowhere in this class.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231176;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231177;

    public static final int btn_checkbox_unchecked_mtrl = 2131231178;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231179;

    public static final int btn_radio_off_mtrl = 2131231180;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231181;

    public static final int btn_radio_on_mtrl = 2131231182;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231183;

    public static final int button_pro = 2131231184;

    /**
     * The com_facebook_ names are 23 constants on the 23 consecutive values 2131231187 to
     * 2131231209, with the tooltip entries last, from 2131231202 to 2131231209.
     */
    public static final int com_facebook_auth_dialog_background = 2131231187;

    public static final int com_facebook_auth_dialog_cancel_background = 2131231188;

    public static final int com_facebook_auth_dialog_header_background = 2131231189;

    public static final int com_facebook_button_background = 2131231190;

    public static final int com_facebook_button_icon = 2131231191;

    public static final int com_facebook_button_like_background = 2131231192;

    public static final int com_facebook_button_like_icon_selected = 2131231193;

    public static final int com_facebook_button_send_background = 2131231194;

    public static final int com_facebook_button_send_icon_blue = 2131231195;

    public static final int com_facebook_button_send_icon_white = 2131231196;

    public static final int com_facebook_close = 2131231197;

    public static final int com_facebook_favicon_blue = 2131231198;

    public static final int com_facebook_profile_picture_blank_portrait = 2131231199;

    public static final int com_facebook_profile_picture_blank_square = 2131231200;

    public static final int com_facebook_send_button_icon = 2131231201;

    public static final int com_facebook_tooltip_black_background = 2131231202;

    public static final int com_facebook_tooltip_black_bottomnub = 2131231203;

    public static final int com_facebook_tooltip_black_topnub = 2131231204;

    public static final int com_facebook_tooltip_black_xout = 2131231205;

    public static final int com_facebook_tooltip_blue_background = 2131231206;

    public static final int com_facebook_tooltip_blue_bottomnub = 2131231207;

    public static final int com_facebook_tooltip_blue_topnub = 2131231208;

    public static final int com_facebook_tooltip_blue_xout = 2131231209;

    /**
     * The common_ names, including the common_google_signin_btn_ and common_libs_ entries, are 22
     * constants on 2131231210 through 2131231231 with no skipped number; the _normal_background
     * variants sit one above their _normal counterpart, for example 2131231213 and 2131231214.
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
     * custom_spinner_arrow at 2131231232 and default_dot at 2131231233 lead into the five design_
     * names at 2131231234 through 2131231238, again one value per line.
     */
    public static final int custom_spinner_arrow = 2131231232;

    public static final int default_dot = 2131231233;

    public static final int design_fab_background = 2131231234;

    public static final int design_ic_visibility = 2131231235;

    public static final int design_ic_visibility_off = 2131231236;

    public static final int design_password_eye = 2131231237;

    public static final int design_snackbar_background = 2131231238;

    /**
     * The dialogslib_ names hold the 33 consecutive values 2131231239 to 2131231271. The five rate
     * star emoji entries run 2131231262 to 2131231266, so the digit in each name matches its
     * position in that run, starting from 1.
     */
    public static final int dialogslib_action_bottom_sheet_bg = 2131231239;

    public static final int dialogslib_action_bottom_sheet_indicator = 2131231240;

    public static final int dialogslib_action_bottom_sheet_primary_btn_bg = 2131231241;

    public static final int dialogslib_action_bottom_sheet_secondary_btn_bg = 2131231242;

    public static final int dialogslib_cross_promo_app_icon = 2131231243;

    public static final int dialogslib_cross_promo_bg = 2131231244;

    public static final int dialogslib_cross_promo_btn_bg = 2131231245;

    public static final int dialogslib_cross_promo_google_play_icon = 2131231246;

    public static final int dialogslib_cross_promo_wheat = 2131231247;

    public static final int dialogslib_force_update_btn_bg = 2131231248;

    public static final int dialogslib_force_update_google_play_icon = 2131231249;

    public static final int dialogslib_force_update_gplay = 2131231250;

    public static final int dialogslib_ic_cancel = 2131231251;

    public static final int dialogslib_ic_empty_star = 2131231252;

    public static final int dialogslib_ic_filled_star = 2131231253;

    public static final int dialogslib_ic_rate_star_corner = 2131231254;

    public static final int dialogslib_notification_permission_bg = 2131231255;

    public static final int dialogslib_notification_permission_btn_bg = 2131231256;

    public static final int dialogslib_notification_permission_icon = 2131231257;

    public static final int dialogslib_play_detect_bg = 2131231258;

    public static final int dialogslib_play_detect_btn_bg = 2131231259;

    public static final int dialogslib_play_detect_google_play_icon = 2131231260;

    public static final int dialogslib_play_detect_top_image = 2131231261;

    public static final int dialogslib_rate_1_star_emoji = 2131231262;

    public static final int dialogslib_rate_2_star_emoji = 2131231263;

    public static final int dialogslib_rate_3_star_emoji = 2131231264;

    public static final int dialogslib_rate_4_star_emoji = 2131231265;

    public static final int dialogslib_rate_5_star_emoji = 2131231266;

    public static final int dialogslib_rate_bg = 2131231267;

    public static final int dialogslib_rate_btn_bg = 2131231268;

    public static final int dialogslib_rate_btn_bg_12dp = 2131231269;

    public static final int dialogslib_rate_default_emoji = 2131231270;

    public static final int dialogslib_rewarded_bg = 2131231271;

    /**
     * The exo_ names take 79 consecutive values, 2131231272 through 2131231350. Inside that run
     * the fourteen exo_legacy_controls_ names use 2131231306 to 2131231319 and the 22
     * exo_styled_controls_ names use 2131231329 to 2131231350, the last value of the block.
     */
    public static final int exo_edit_mode_logo = 2131231272;

    public static final int exo_ic_audiotrack = 2131231273;

    public static final int exo_ic_check = 2131231274;

    public static final int exo_ic_chevron_left = 2131231275;

    public static final int exo_ic_chevron_right = 2131231276;

    public static final int exo_ic_default_album_image = 2131231277;

    public static final int exo_ic_forward = 2131231278;

    public static final int exo_ic_fullscreen_enter = 2131231279;

    public static final int exo_ic_fullscreen_exit = 2131231280;

    public static final int exo_ic_pause_circle_filled = 2131231281;

    public static final int exo_ic_play_circle_filled = 2131231282;

    public static final int exo_ic_rewind = 2131231283;

    public static final int exo_ic_settings = 2131231284;

    public static final int exo_ic_skip_next = 2131231285;

    public static final int exo_ic_skip_previous = 2131231286;

    public static final int exo_ic_speed = 2131231287;

    public static final int exo_ic_subtitle_off = 2131231288;

    public static final int exo_ic_subtitle_on = 2131231289;

    public static final int exo_icon_circular_play = 2131231290;

    public static final int exo_icon_fastforward = 2131231291;

    public static final int exo_icon_fullscreen_enter = 2131231292;

    public static final int exo_icon_fullscreen_exit = 2131231293;

    public static final int exo_icon_next = 2131231294;

    public static final int exo_icon_pause = 2131231295;

    public static final int exo_icon_play = 2131231296;

    public static final int exo_icon_previous = 2131231297;

    public static final int exo_icon_repeat_all = 2131231298;

    public static final int exo_icon_repeat_off = 2131231299;

    public static final int exo_icon_repeat_one = 2131231300;

    public static final int exo_icon_rewind = 2131231301;

    public static final int exo_icon_shuffle_off = 2131231302;

    public static final int exo_icon_shuffle_on = 2131231303;

    public static final int exo_icon_stop = 2131231304;

    public static final int exo_icon_vr = 2131231305;

    /**
     * exo_legacy_controls_fastforward at 2131231306 is the first of fourteen legacy control names;
     * exo_legacy_controls_vr at 2131231319 closes them, and exo_notification_fastforward continues
     * at 2131231320.
     */
    public static final int exo_legacy_controls_fastforward = 2131231306;

    public static final int exo_legacy_controls_fullscreen_enter = 2131231307;

    public static final int exo_legacy_controls_fullscreen_exit = 2131231308;

    public static final int exo_legacy_controls_next = 2131231309;

    public static final int exo_legacy_controls_pause = 2131231310;

    public static final int exo_legacy_controls_play = 2131231311;

    public static final int exo_legacy_controls_previous = 2131231312;

    public static final int exo_legacy_controls_repeat_all = 2131231313;

    public static final int exo_legacy_controls_repeat_off = 2131231314;

    public static final int exo_legacy_controls_repeat_one = 2131231315;

    public static final int exo_legacy_controls_rewind = 2131231316;

    public static final int exo_legacy_controls_shuffle_off = 2131231317;

    public static final int exo_legacy_controls_shuffle_on = 2131231318;

    public static final int exo_legacy_controls_vr = 2131231319;

    public static final int exo_notification_fastforward = 2131231320;

    public static final int exo_notification_next = 2131231321;

    public static final int exo_notification_pause = 2131231322;

    public static final int exo_notification_play = 2131231323;

    public static final int exo_notification_previous = 2131231324;

    public static final int exo_notification_rewind = 2131231325;

    public static final int exo_notification_small_icon = 2131231326;

    public static final int exo_notification_stop = 2131231327;

    public static final int exo_rounded_rectangle = 2131231328;

    public static final int exo_styled_controls_audiotrack = 2131231329;

    public static final int exo_styled_controls_check = 2131231330;

    public static final int exo_styled_controls_fastforward = 2131231331;

    public static final int exo_styled_controls_fullscreen_enter = 2131231332;

    public static final int exo_styled_controls_fullscreen_exit = 2131231333;

    public static final int exo_styled_controls_next = 2131231334;

    public static final int exo_styled_controls_overflow_hide = 2131231335;

    public static final int exo_styled_controls_overflow_show = 2131231336;

    public static final int exo_styled_controls_pause = 2131231337;

    public static final int exo_styled_controls_play = 2131231338;

    public static final int exo_styled_controls_previous = 2131231339;

    public static final int exo_styled_controls_repeat_all = 2131231340;

    public static final int exo_styled_controls_repeat_off = 2131231341;

    public static final int exo_styled_controls_repeat_one = 2131231342;

    public static final int exo_styled_controls_rewind = 2131231343;

    public static final int exo_styled_controls_settings = 2131231344;

    public static final int exo_styled_controls_shuffle_off = 2131231345;

    public static final int exo_styled_controls_shuffle_on = 2131231346;

    public static final int exo_styled_controls_speed = 2131231347;

    public static final int exo_styled_controls_subtitle_off = 2131231348;

    public static final int exo_styled_controls_subtitle_on = 2131231349;

    public static final int exo_styled_controls_vr = 2131231350;

    /**
     * From face at 2131231351 to googleg_standard_color_18 at 2131231362 the twelve names are
     * consecutive, covering the forceupdate_, gift, good_ and googleg_ entries in that order.
     */
    public static final int face = 2131231351;

    public static final int forceupdate_bg_blue_gradient_26 = 2131231352;

    public static final int forceupdate_bg_blue_gradient_26_ripple = 2131231353;

    public static final int forceupdate_bg_tetriary_12 = 2131231354;

    public static final int forceupdate_dialog_image = 2131231355;

    public static final int gift = 2131231356;

    public static final int good_ex_1 = 2131231357;

    public static final int good_ex_2 = 2131231358;

    public static final int good_ex_3 = 2131231359;

    public static final int good_ic_check = 2131231360;

    public static final int googleg_disabled_color_18 = 2131231361;

    /**
     * The number just above this one, 2131231363, is not given to any constant in this list; the
     * static block at the end assigns it to history_placeholder, so that field would sit here if
     * it were placed by value.
     */
    public static final int googleg_standard_color_18 = 2131231362;

    /**
     * The ic_ names span 2131231364 to 2131231510 but hold only 128 of those 147 numbers, so 19
     * values in that span belong to no field here. For example ic_blur_circular_24px is 2131231376
     * while ic_brightness_7_24px is 2131231378, and ic_portrait_24px at 2131231477 is followed by
     * ic_pro_diamond at 2131231481.
     */
    public static final int ic_add_circle_32 = 2131231364;

    public static final int ic_add_transparent = 2131231365;

    public static final int ic_alert = 2131231366;

    public static final int ic_android_black_24dp = 2131231367;

    public static final int ic_animated_check = 2131231368;

    public static final int ic_animated_cross = 2131231369;

    public static final int ic_arrow_back_black_24 = 2131231370;

    public static final int ic_arrow_down = 2131231371;

    public static final int ic_arrow_down_24 = 2131231372;

    public static final int ic_arrow_right = 2131231373;

    public static final int ic_arrow_up = 2131231374;

    public static final int ic_bell = 2131231375;

    public static final int ic_blur_circular_24px = 2131231376;

    public static final int ic_brightness_7_24px = 2131231378;

    public static final int ic_call_answer = 2131231379;

    public static final int ic_call_answer_low = 2131231380;

    public static final int ic_call_answer_video = 2131231381;

    public static final int ic_call_answer_video_low = 2131231382;

    public static final int ic_call_decline = 2131231383;

    public static final int ic_call_decline_low = 2131231384;

    /**
     * ic_camera at 2131231385 and ic_camera_24 at 2131231386 are consecutive, but the step from
     * ic_cancel_white at 2131231387 to ic_check_circle_24px at 2131231389 skips one number, and so
     * does the step from there to ic_check_mark_24 at 2131231391.
     */
    public static final int ic_camera = 2131231385;

    public static final int ic_camera_24 = 2131231386;

    public static final int ic_cancel_white = 2131231387;

    public static final int ic_check_circle_24px = 2131231389;

    public static final int ic_check_mark_24 = 2131231391;

    public static final int ic_clear_24px = 2131231392;

    public static final int ic_clear_black_24 = 2131231393;

    public static final int ic_clock_black_24dp = 2131231394;

    public static final int ic_close_14 = 2131231395;

    public static final int ic_close_circle_android = 2131231397;

    public static final int ic_close_white_24_changing = 2131231398;

    public static final int ic_close_white_24dp = 2131231399;

    public static final int ic_compare_24px = 2131231400;

    /**
     * ic_crop at 2131231402 comes two above ic_compare_24px at 2131231400, and ic_discard_icon at
     * 2131231409 comes three above ic_date at 2131231406, so values in this part of the ic_ block
     * cannot be derived by counting lines.
     */
    public static final int ic_crop = 2131231402;

    public static final int ic_crop_24px = 2131231403;

    public static final int ic_crop_square_24px = 2131231404;

    public static final int ic_dashboard_24px = 2131231405;

    public static final int ic_date = 2131231406;

    public static final int ic_discard_icon = 2131231409;

    public static final int ic_done = 2131231410;

    public static final int ic_done_18 = 2131231411;

    public static final int ic_done_edittext = 2131231412;

    public static final int ic_edit_24px = 2131231413;

    /**
     * The ten ic_editor_ names run 2131231414 through 2131231423 with no gap, in the name order
     * shown rather than any order of the numbers in the names.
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

    public static final int ic_error_video = 2131231425;

    public static final int ic_exposure_24px = 2131231426;

    public static final int ic_female_dot = 2131231427;

    public static final int ic_flare_24px = 2131231429;

    public static final int ic_gallery = 2131231430;

    public static final int ic_gallerylib_arrow_24dp = 2131231431;

    public static final int ic_gallerylib_camera_icon = 2131231432;

    public static final int ic_gallerylib_close = 2131231433;

    public static final int ic_gallerylib_collapse = 2131231434;

    public static final int ic_gallerylib_done = 2131231435;

    public static final int ic_gallerylib_expand = 2131231436;

    public static final int ic_gallerylib_gallery_icon = 2131231437;

    public static final int ic_gallerylib_google_photos = 2131231438;

    public static final int ic_gallerylib_video_play = 2131231439;

    public static final int ic_genderless_dot = 2131231440;

    public static final int ic_gesture_24px = 2131231441;

    /**
     * ic_home at 2131231443 is followed by ic_home_white at 2131231446, a step of three, while
     * ic_history_android just above is 2131231442, one below ic_home.
     */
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

    public static final int ic_magic_black_24dp = 2131231459;

    public static final int ic_male_dot = 2131231460;

    public static final int ic_mtrl_checked_circle = 2131231462;

    public static final int ic_mtrl_chip_checked_black = 2131231463;

    public static final int ic_mtrl_chip_checked_circle = 2131231464;

    public static final int ic_mtrl_chip_close_circle = 2131231465;

    public static final int ic_no_payment = 2131231466;

    public static final int ic_open_camera = 2131231467;

    public static final int ic_open_gallery = 2131231468;

    /**
     * ic_packed at 2131231469 and ic_pinch_zoom at 2131231472 are three apart, ic_pip_black_24dp
     * at 2131231473 and ic_play_bg at 2131231475 are two apart, and after ic_portrait_24px at
     * 2131231477 the next value is 2131231481.
     */
    public static final int ic_packed = 2131231469;

    public static final int ic_pinch_zoom = 2131231472;

    public static final int ic_pip_black_24dp = 2131231473;

    public static final int ic_play_bg = 2131231475;

    public static final int ic_play_video_button = 2131231476;

    public static final int ic_portrait_24px = 2131231477;

    public static final int ic_pro_diamond = 2131231481;

    public static final int ic_pro_keyboard = 2131231482;

    public static final int ic_profile = 2131231483;

    public static final int ic_redraw = 2131231484;

    public static final int ic_right_16 = 2131231485;

    public static final int ic_right_arrow = 2131231486;

    public static final int ic_ring_bell = 2131231487;

    public static final int ic_save_24px = 2131231488;

    public static final int ic_save_new = 2131231489;

    public static final int ic_scrapbook = 2131231490;

    public static final int ic_search_black_24 = 2131231491;

    public static final int ic_selected_style = 2131231492;

    public static final int ic_selectednot_style = 2131231493;

    public static final int ic_selectednot_style_profile = 2131231494;

    public static final int ic_settings = 2131231495;

    public static final int ic_share_new = 2131231496;

    public static final int ic_sketch = 2131231497;

    public static final int ic_tag_faces_24px = 2131231498;

    public static final int ic_tap = 2131231499;

    public static final int ic_tap_anywhere = 2131231500;

    /**
     * ic_text_fields_24px at 2131231501 and ic_texture_24px at 2131231503 are the last skip inside
     * the ic_ block; from ic_texture_24px to ic_white_dot at 2131231510 the values are consecutive
     * again.
     */
    public static final int ic_text_fields_24px = 2131231501;

    public static final int ic_texture_24px = 2131231503;

    public static final int ic_three_dot = 2131231504;

    public static final int ic_tonality_24px = 2131231505;

    public static final int ic_valid = 2131231506;

    public static final int ic_video_pause = 2131231507;

    public static final int ic_video_play = 2131231508;

    public static final int ic_whatsapp = 2131231509;

    public static final int ic_white_dot = 2131231510;

    /**
     * image_gallerylib_storage_permission at 2131231511 and the eleven m3_ names after it hold
     * twelve consecutive values, ending with m3_tabs_transparent_background at 2131231522.
     */
    public static final int image_gallerylib_storage_permission = 2131231511;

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

    /**
     * made_cosplay at 2131231523, the ten material_ names and the nine messenger_ names form one
     * run of twenty consecutive values, ending at messenger_button_white_bg_selector with
     * 2131231542.
     */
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

    public static final int messenger_bubble_large_blue = 2131231534;

    public static final int messenger_bubble_large_white = 2131231535;

    public static final int messenger_bubble_small_blue = 2131231536;

    public static final int messenger_bubble_small_white = 2131231537;

    public static final int messenger_button_blue_bg_round = 2131231538;

    public static final int messenger_button_blue_bg_selector = 2131231539;

    public static final int messenger_button_send_round_shadow = 2131231540;

    public static final int messenger_button_white_bg_round = 2131231541;

    public static final int messenger_button_white_bg_selector = 2131231542;

    /**
     * The mtrl_ names are 37 constants on 2131231543 through 2131231579. The ten mtrl_switch_thumb
     * names among them occupy 2131231567 to 2131231576 and come before mtrl_switch_track at
     * 2131231577.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231543;

    public static final int mtrl_checkbox_button = 2131231544;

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

    /**
     * mtrl_switch_thumb at 2131231567 is the first of ten consecutive thumb names; the checked,
     * pressed and unchecked combinations follow in the name order shown, one value each.
     */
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

    /**
     * navigation_empty_icon at 2131231580, no_package at 2131231581 and the notification_ names
     * run consecutively to notification_icon_background at 2131231589.
     * notification_template_icon_bg then takes 2131231591, so 2131231590 is held by no field here.
     */
    public static final int navigation_empty_icon = 2131231580;

    public static final int no_package = 2131231581;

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

    /**
     * The two offline_dialog_ names take 2131231595 and 2131231596. paywall below starts at
     * 2131231600, so no field holds 2131231597, 2131231598 or 2131231599.
     */
    public static final int offline_dialog_background = 2131231595;

    public static final int offline_dialog_default_icon_42dp = 2131231596;

    /**
     * The paywall_ names are 26 constants on 2131231600 through 2131231625, one value per line.
     * Their order follows the values, not strict name order, as the next pair shows.
     */
    public static final int paywall = 2131231600;

    public static final int paywall_agingvideo_female = 2131231601;

    public static final int paywall_agingvideo_male = 2131231602;

    /**
     * paywall_melrivan_female at 2131231603 and paywall_melrivan_male at 2131231604 come before
     * paywall_avatar at 2131231605 even though the names do not sort that way, so the list is kept
     * in value order here.
     */
    public static final int paywall_melrivan_female = 2131231603;

    public static final int paywall_melrivan_male = 2131231604;

    public static final int paywall_avatar = 2131231605;

    public static final int paywall_avatar_hd = 2131231606;

    public static final int paywall_callofmission_female = 2131231607;

    public static final int paywall_callofmission_male = 2131231608;

    public static final int paywall_futurebaby_female = 2131231609;

    public static final int paywall_futurebaby_male = 2131231610;

    public static final int paywall_hiddenfaces_female = 2131231611;

    public static final int paywall_hiddenfaces_male = 2131231612;

    public static final int paywall_image_3 = 2131231613;

    public static final int paywall_mugshot_female = 2131231614;

    public static final int paywall_mugshot_male = 2131231615;

    public static final int paywall_place_holder = 2131231616;

    public static final int paywall_professionalportrait_female = 2131231617;

    public static final int paywall_professionalportrait_male = 2131231618;

    public static final int paywall_sportchamps_female = 2131231619;

    public static final int paywall_sportchamps_male = 2131231620;

    public static final int paywall_switch_holder_bg = 2131231621;

    public static final int paywall_theforce_female = 2131231622;

    public static final int paywall_theforce_male = 2131231623;

    public static final int paywall_weddingcouple_female = 2131231624;

    public static final int paywall_weddingcouple_male = 2131231625;

    /**
     * The paywalllib_ names hold 68 consecutive values, 2131231626 to 2131231693; the hidden_,
     * modern_, reminder_, social_proof_ and tricky_ sub-groups each take an unbroken slice of that
     * range in the order shown.
     */
    public static final int paywalllib_hidden_bg_play_store = 2131231626;

    public static final int paywalllib_hidden_bg_play_store_btn = 2131231627;

    public static final int paywalllib_hidden_continue_btn_bg = 2131231628;

    public static final int paywalllib_hidden_image_gradient = 2131231629;

    public static final int paywalllib_hidden_play_store_icon = 2131231630;

    public static final int paywalllib_hidden_switch_thumb = 2131231631;

    public static final int paywalllib_hidden_track_backgrounds = 2131231632;

    public static final int paywalllib_hidden_track_close = 2131231633;

    public static final int paywalllib_hidden_track_open = 2131231634;

    public static final int paywalllib_hidden_trial_info_bg = 2131231635;

    public static final int paywalllib_ic_ad = 2131231636;

    public static final int paywalllib_ic_close = 2131231637;

    public static final int paywalllib_ic_endless = 2131231638;

    public static final int paywalllib_ic_lock = 2131231639;

    public static final int paywalllib_ic_no_connection = 2131231640;

    public static final int paywalllib_ic_notification = 2131231641;

    public static final int paywalllib_ic_play_store_white = 2131231642;

    public static final int paywalllib_ic_security = 2131231643;

    public static final int paywalllib_ic_social_proof_half_star = 2131231644;

    public static final int paywalllib_ic_social_proof_star = 2131231645;

    public static final int paywalllib_ic_star = 2131231646;

    public static final int paywalllib_ic_watermark = 2131231647;

    public static final int paywalllib_modern_bg_offer_free_trial_badge = 2131231648;

    public static final int paywalllib_modern_continue_btn_bg = 2131231649;

    public static final int paywalllib_modern_product_item_background_selected = 2131231650;

    public static final int paywalllib_modern_product_item_background_unselected = 2131231651;

    public static final int paywalllib_play_store_icon = 2131231652;

    /**
     * The paywalllib_reminder_ names run from 2131231653 to 2131231666; the step background names
     * alternate with the transition names between them, one value each.
     */
    public static final int paywalllib_reminder_bg_first_step = 2131231653;

    public static final int paywalllib_reminder_bg_first_to_second_step = 2131231654;

    public static final int paywalllib_reminder_bg_play_store_btn = 2131231655;

    public static final int paywalllib_reminder_bg_purchase_btn_ripple = 2131231656;

    public static final int paywalllib_reminder_bg_second_step = 2131231657;

    public static final int paywalllib_reminder_bg_second_to_third_step = 2131231658;

    public static final int paywalllib_reminder_bg_store_error = 2131231659;

    public static final int paywalllib_reminder_bg_third_step = 2131231660;

    public static final int paywalllib_reminder_bg_third_step_to_bottom = 2131231661;

    public static final int paywalllib_reminder_bottom_text_bg = 2131231662;

    public static final int paywalllib_reminder_gradient = 2131231663;

    public static final int paywalllib_reminder_gradient_bottom = 2131231664;

    public static final int paywalllib_reminder_restore_text_bg = 2131231665;

    public static final int paywalllib_reminder_shimmer_placeholder = 2131231666;

    public static final int paywalllib_social_proof_bottom_text_bg = 2131231667;

    public static final int paywalllib_social_proof_continue_btn_bg = 2131231668;

    public static final int paywalllib_social_proof_gradient_bg = 2131231669;

    public static final int paywalllib_social_proof_restore_text_bg = 2131231670;

    public static final int paywalllib_social_proof_review_item_bg = 2131231671;

    public static final int paywalllib_social_proof_review_leaf_left = 2131231672;

    public static final int paywalllib_social_proof_switch_thumb = 2131231673;

    public static final int paywalllib_social_proof_thumb_selector = 2131231674;

    public static final int paywalllib_social_proof_track_backgrounds = 2131231675;

    public static final int paywalllib_social_proof_track_close = 2131231676;

    public static final int paywalllib_social_proof_track_open = 2131231677;

    public static final int paywalllib_social_proof_trial_info_bg = 2131231678;

    /**
     * The paywalllib_tricky_ names fill 2131231679 through 2131231693, ending the paywalllib_
     * block one value below play_icon.
     */
    public static final int paywalllib_tricky_bg_store_btn = 2131231679;

    public static final int paywalllib_tricky_bottom_sheet_bg = 2131231680;

    public static final int paywalllib_tricky_bottom_sheet_continue_btn_bg = 2131231681;

    public static final int paywalllib_tricky_bottom_sheet_image = 2131231682;

    public static final int paywalllib_tricky_bottom_sheet_indicator = 2131231683;

    public static final int paywalllib_tricky_bottom_sheet_reject_btn_bg = 2131231684;

    public static final int paywalllib_tricky_bullet_item = 2131231685;

    public static final int paywalllib_tricky_continue_btn_bg = 2131231686;

    public static final int paywalllib_tricky_ic_bullet = 2131231687;

    public static final int paywalllib_tricky_image_gradient = 2131231688;

    public static final int paywalllib_tricky_switch_thumb = 2131231689;

    public static final int paywalllib_tricky_track_backgrounds = 2131231690;

    public static final int paywalllib_tricky_track_close = 2131231691;

    public static final int paywalllib_tricky_track_open = 2131231692;

    public static final int paywalllib_tricky_trial_info_bg = 2131231693;

    /**
     * From play_icon at 2131231694 to tooltip_frame_light at 2131231769 the 76 names take 76
     * consecutive values, so this tail of the list has no skipped numbers.
     */
    public static final int play_icon = 2131231694;

    public static final int pro_badge_full = 2131231695;

    public static final int pro_diamond_1 = 2131231696;

    public static final int progress_track_circle = 2131231697;

    public static final int red_cancel = 2131231698;

    public static final int selected_dot = 2131231699;

    public static final int shape_dialog_indicator_dark = 2131231700;

    public static final int shape_dialog_indicator_light = 2131231701;

    public static final int similar_1 = 2131231702;

    public static final int similar_2 = 2131231703;

    public static final int similar_3 = 2131231704;

    /**
     * The six skin_ names take 2131231705 through 2131231710, so the digit in each name is one
     * more than its offset from 2131231705; for example skin_4 is 2131231705 plus 3.
     */
    public static final int skin_1 = 2131231705;

    public static final int skin_2 = 2131231706;

    public static final int skin_3 = 2131231707;

    public static final int skin_4 = 2131231708;

    public static final int skin_5 = 2131231709;

    public static final int skin_6 = 2131231710;

    public static final int special_offer_97 = 2131231711;

    public static final int spinner_background = 2131231712;

    public static final int square_eraser = 2131231713;

    /**
     * surverlib_welcome_img at 2131231714 sits directly before the surveylib_ block and keeps the
     * consecutive run, even though its prefix differs from the names that follow.
     */
    public static final int surverlib_welcome_img = 2131231714;

    /**
     * The surveylib_ names are 47 constants on 2131231715 through 2131231761. The female and male
     * age-range entries each form their own run of seven: female at 2131231727 to 2131231733, male
     * at 2131231740 to 2131231746.
     */
    public static final int surveylib_aging_video_female = 2131231715;

    public static final int surveylib_aging_video_male = 2131231716;

    public static final int surveylib_ai_effect = 2131231717;

    public static final int surveylib_bg_continue_disabled_grey = 2131231718;

    public static final int surveylib_bg_continue_enabled = 2131231719;

    public static final int surveylib_bg_continue_isenabled_grey = 2131231720;

    public static final int surveylib_bg_row_item = 2131231721;

    public static final int surveylib_bg_row_item_not_selected = 2131231722;

    public static final int surveylib_bottom_gradient = 2131231723;

    public static final int surveylib_call_of_mission_female = 2131231724;

    public static final int surveylib_call_of_mission_male = 2131231725;

    public static final int surveylib_continue_btn_bg = 2131231726;

    /**
     * surveylib_female_17 at 2131231727 to surveylib_female_55 at 2131231733 are seven consecutive
     * values; the range entries appear in the name order shown, so the 35_54 entry comes before
     * the 45_54 entry.
     */
    public static final int surveylib_female_17 = 2131231727;

    public static final int surveylib_female_18_24 = 2131231728;

    public static final int surveylib_female_25_34 = 2131231729;

    public static final int surveylib_female_35_44 = 2131231730;

    public static final int surveylib_female_35_54 = 2131231731;

    public static final int surveylib_female_45_54 = 2131231732;

    public static final int surveylib_female_55 = 2131231733;

    public static final int surveylib_future_baby_female = 2131231734;

    public static final int surveylib_future_baby_male = 2131231735;

    public static final int surveylib_hidden_face_female = 2131231736;

    public static final int surveylib_hidden_face_male = 2131231737;

    public static final int surveylib_ic_not_selected = 2131231738;

    public static final int surveylib_ic_selected = 2131231739;

    public static final int surveylib_male_17 = 2131231740;

    public static final int surveylib_male_18_24 = 2131231741;

    public static final int surveylib_male_25_34 = 2131231742;

    public static final int surveylib_male_35_44 = 2131231743;

    public static final int surveylib_male_35_54 = 2131231744;

    public static final int surveylib_male_45_54 = 2131231745;

    public static final int surveylib_male_55 = 2131231746;

    public static final int surveylib_mugshot_female = 2131231747;

    public static final int surveylib_mugshot_male = 2131231748;

    public static final int surveylib_nottosay = 2131231749;

    public static final int surveylib_other = 2131231750;

    public static final int surveylib_professional_portrait_female = 2131231751;

    public static final int surveylib_professional_portrait_male = 2131231752;

    public static final int surveylib_sport_champs_female = 2131231753;

    public static final int surveylib_sport_champs_male = 2131231754;

    public static final int surveylib_step_dash_disabled = 2131231755;

    public static final int surveylib_step_dash_enabled = 2131231756;

    public static final int surveylib_step_dash_progress = 2131231757;

    public static final int surveylib_the_force_female = 2131231758;

    public static final int surveylib_the_force_male = 2131231759;

    public static final int surveylib_top_gradient = 2131231760;

    public static final int surveylib_wedding_couple = 2131231761;

    /**
     * The three switch_custom_thumb_ names run 2131231762 to 2131231764, followed by tab_selector,
     * tag_background and test_level_drawable up to 2131231767.
     */
    public static final int switch_custom_thumb_22 = 2131231762;

    public static final int switch_custom_thumb_30 = 2131231763;

    public static final int switch_custom_thumb_44 = 2131231764;

    public static final int tab_selector = 2131231765;

    public static final int tag_background = 2131231766;

    public static final int test_level_drawable = 2131231767;

    public static final int tooltip_frame_dark = 2131231768;

    public static final int tooltip_frame_light = 2131231769;

    /**
     * After tooltip_frame_light at 2131231769 the next value jumps to 2131231858, so no field here
     * holds any number from 2131231770 to 2131231857. The last four names hold 2131231858 through
     * 2131231861.
     */
    public static final int unlock_purple = 2131231858;

    public static final int vpn_error = 2131231859;

    public static final int warning_hand = 2131231860;

    public static final int watermark = 2131231861;

    static {
        // This assignment runs once, when the class is initialized; because the field is a blank
        // final, this is the only place it may be set, and a second assignment would not compile.
        // Other classes read it as a field at run time instead of copying the number, and that
        // first read triggers initialization of this class. The value cannot be used as a switch
        // case label or annotation value, unlike the other fields. At 2131231363 it falls between
        // googleg_standard_color_18 at 2131231362 and ic_add_circle_32 at 2131231364.
        history_placeholder = 2131231363;
    }

}
