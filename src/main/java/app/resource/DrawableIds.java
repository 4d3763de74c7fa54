/*
 * Holds integer ids for drawable resources as public static final int fields on one final class,
 * so other code can name each drawable by a field rather than by a raw number. Most fields get
 * their value in the declaration, which makes them compile-time constants. Nine paywalllib fields
 * are declared blank and get their values in the static initializer at the end of the class. The
 * two kinds differ for callers: constants are copied into the calling code when it is compiled,
 * while the blank finals are read at run time and first require this class to be initialized.
 * There are no methods and no mutable state, so no call order matters beyond that initialization.
 */
package app.resource;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
    /**
     * A field with a constant initializer is a constant variable under Java rules, so a caller
     * writing DrawableIds.abc_ab_share_pack_mtrl_alpha gets 2131230776 written into its own class
     * file. Changing the number here has no effect on that caller until it is recompiled as well.
     * Names run alphabetically through the class and values rise with them: 2131230776 here,
     * 2131230777 on the next field, and so on.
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
    /**
     * The values in this run are contiguous, but only within the run. Code must not derive one id
     * by adding an offset to another: abc_ic_search_api_material is 2131230808 and
     * abc_ic_voice_search_api_material is 2131230809 only because they are declared with those
     * numbers.
     */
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
    /**
     * abc_vector_test closes a contiguous run that starts at 2131230776 and ends at 2131230854,
     * which is 79 fields.
     */
    public static final int abc_vector_test = 2131230854;
    /**
     * The value does not follow from the previous field. abc_vector_test is 2131230854 and this
     * field is 2131230906, a step of 52 rather than 1. Counting fields is therefore no substitute
     * for reading the declared value.
     */
    public static final int android_core_ic_premium_item = 2131230906;
    public static final int android_core_item_try_icon = 2131230907;
    public static final int avd_hide_password = 2131230994;
    public static final int avd_show_password = 2131230995;
    /**
     * Because these initialized fields are constant expressions, they can serve as case labels in
     * a switch. Two fields holding the same number could not both appear as labels in one switch,
     * because duplicate case labels are a compile error. Every value shown in this class is
     * distinct.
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
     * The run from common_full_open_on_phone at 2131231210 to common_libs_ic_undo at 2131231231 is
     * contiguous. That is 1231 minus 1210 plus 1, or 22 fields, matching the 22 declarations that
     * share the common prefix.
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
     * The design fields start at 2131231234, three above common_libs_ic_undo at 2131231231. As
     * elsewhere, the gap only means no field in this class holds 2131231232 or 2131231233.
     */
    public static final int design_fab_background = 2131231234;
    public static final int design_ic_visibility = 2131231235;
    public static final int design_ic_visibility_off = 2131231236;
    public static final int design_password_eye = 2131231237;
    public static final int design_snackbar_background = 2131231238;
    public static final int googleg_disabled_color_18 = 2131231361;
    public static final int googleg_standard_color_18 = 2131231362;
    /**
     * The ic_ fields are alphabetical but sparse. ic_arrow_back_black_24 is 2131231370 and
     * ic_call_answer is 2131231379, so neighbouring names can differ in value by more than one.
     */
    public static final int ic_arrow_back_black_24 = 2131231370;
    public static final int ic_call_answer = 2131231379;
    public static final int ic_call_answer_low = 2131231380;
    public static final int ic_call_answer_video = 2131231381;
    public static final int ic_call_answer_video_low = 2131231382;
    public static final int ic_call_decline = 2131231383;
    public static final int ic_call_decline_low = 2131231384;
    public static final int ic_clear_black_24 = 2131231393;
    public static final int ic_clock_black_24dp = 2131231394;
    public static final int ic_keyboard_black_24dp = 2131231452;
    public static final int ic_launcher = 2131231453;
    public static final int ic_m3_chip_check = 2131231456;
    public static final int ic_m3_chip_checked_circle = 2131231457;
    public static final int ic_m3_chip_close = 2131231458;
    public static final int ic_mtrl_checked_circle = 2131231462;
    public static final int ic_mtrl_chip_checked_black = 2131231463;
    public static final int ic_mtrl_chip_checked_circle = 2131231464;
    public static final int ic_mtrl_chip_close_circle = 2131231465;
    public static final int ic_search_black_24 = 2131231491;
    /**
     * The m3 fields run contiguously from 2131231512 to 2131231522. The material fields then begin
     * at 2131231524, skipping one value.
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
     * The mtrl fields run contiguously from 2131231543 to 2131231579 across 37 declarations, so
     * each checkbox, switch and tab entry is exactly one above the one declared before it.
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
     * The navigation, notification and notify fields climb from 2131231580 to 2131231594, skipping
     * 2131231581 and 2131231590.
     */
    public static final int navigation_empty_icon = 2131231580;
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
     * The paywalllib run is contiguous from 2131231626 to 2131231693, which is 68 values for 68
     * declarations. This holds only when the nine values assigned in the static initializer are
     * counted in their alphabetical places. Any reordering or insertion keeps that property only
     * if both forms of assignment are kept in step.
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
    /**
     * A blank final with no initializer, so it is not a constant variable. Its value, 2131231636,
     * comes from the static initializer. A caller reads the field at run time, which first
     * initializes this class if needed, so a new value reaches callers without recompiling them.
     * The field cannot be used as a switch case label.
     */
    public static final int paywalllib_ic_ad;
    public static final int paywalllib_ic_close = 2131231637;
    /**
     * Blank final assigned 2131231638 in the static initializer. It sits between
     * paywalllib_ic_close at 2131231637 and paywalllib_ic_lock.
     */
    public static final int paywalllib_ic_endless;
    /**
     * Blank final assigned 2131231639 in the static initializer, one above paywalllib_ic_endless.
     */
    public static final int paywalllib_ic_lock;
    public static final int paywalllib_ic_no_connection = 2131231640;
    /**
     * Blank final assigned 2131231641 in the static initializer. It is one above
     * paywalllib_ic_no_connection at 2131231640 and one below paywalllib_ic_play_store_white at
     * 2131231642.
     */
    public static final int paywalllib_ic_notification;
    public static final int paywalllib_ic_play_store_white = 2131231642;
    public static final int paywalllib_ic_security = 2131231643;
    public static final int paywalllib_ic_social_proof_half_star = 2131231644;
    public static final int paywalllib_ic_social_proof_star = 2131231645;
    /**
     * Blank final assigned 2131231646 in the static initializer, one above
     * paywalllib_ic_social_proof_star at 2131231645.
     */
    public static final int paywalllib_ic_star;
    /**
     * Blank final assigned 2131231647 in the static initializer.
     * paywalllib_modern_bg_offer_free_trial_badge continues at 2131231648.
     */
    public static final int paywalllib_ic_watermark;
    public static final int paywalllib_modern_bg_offer_free_trial_badge = 2131231648;
    public static final int paywalllib_modern_continue_btn_bg = 2131231649;
    /**
     * Blank final assigned 2131231650 in the static initializer. Code that branches on selected
     * versus unselected cannot put this field in a case label and must compare with an if test
     * instead.
     */
    public static final int paywalllib_modern_product_item_background_selected;
    /**
     * Blank final assigned 2131231651 in the static initializer, one above the selected variant
     * and one below paywalllib_play_store_icon at 2131231652.
     */
    public static final int paywalllib_modern_product_item_background_unselected;
    public static final int paywalllib_play_store_icon = 2131231652;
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
    public static final int paywalllib_tricky_bg_store_btn = 2131231679;
    public static final int paywalllib_tricky_bottom_sheet_bg = 2131231680;
    public static final int paywalllib_tricky_bottom_sheet_continue_btn_bg = 2131231681;
    /**
     * Blank final assigned 2131231682 in the static initializer, filling the slot between
     * paywalllib_tricky_bottom_sheet_continue_btn_bg at 2131231681 and
     * paywalllib_tricky_bottom_sheet_indicator at 2131231683.
     */
    public static final int paywalllib_tricky_bottom_sheet_image;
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
     * test_level_drawable is 2131231767, a step of 74 above the last paywalllib field at
     * 2131231693. The final three fields are again contiguous up to 2131231769.
     */
    public static final int test_level_drawable = 2131231767;
    public static final int tooltip_frame_dark = 2131231768;
    public static final int tooltip_frame_light = 2131231769;

    static {
        // Runs once, when the class is first initialized, and must assign each of the nine blank
        // finals exactly once. Leaving one unassigned, assigning one twice, or assigning one
        // elsewhere is a compile error. Each value fills the gap left in the paywalllib run. For
        // example, 2131231636 lies between paywalllib_hidden_trial_info_bg at 2131231635 and
        // paywalllib_ic_close at 2131231637.
        paywalllib_ic_ad = 2131231636;
        paywalllib_ic_endless = 2131231638;
        paywalllib_ic_lock = 2131231639;
        paywalllib_ic_notification = 2131231641;
        // The two values here, 2131231646 and 2131231647, sit next to each other, as the
        // declarations of paywalllib_ic_star and paywalllib_ic_watermark do.
        paywalllib_ic_star = 2131231646;
        paywalllib_ic_watermark = 2131231647;
        // The selected and unselected product backgrounds get adjacent values, 2131231650 and
        // 2131231651, matching their adjacent declarations.
        paywalllib_modern_product_item_background_selected = 2131231650;
        paywalllib_modern_product_item_background_unselected = 2131231651;
        // Last assignment in the block. It holds only plain int stores, so initialization cannot
        // throw partway through. Once it finishes, all nine fields keep these values for as long
        // as the class stays loaded.
        paywalllib_tricky_bottom_sheet_image = 2131231682;
    }
}
