/*
 * Maps drawable names to fixed int identifiers, held as public static final constants, so other
 * code can name a drawable symbolically instead of by a raw number. There are no methods and no
 * mutable state. Each field is a compile-time constant, and javac copies it into every class that
 * reads it, so changing a value here has no effect on callers that are already compiled until they
 * are rebuilt as well. Names are declared in alphabetical order and the values rise strictly with
 * that order, which also makes every value unique.
 */
package app.sellelix;

/**
 * Declared final, so it cannot be subclassed. With no explicit constructor the default public one
 * still exists, but instances hold no state, so the fields are read through the class name.
 */
public final class DrawableIds {
    /**
     * Opens a run of 79 consecutive values, from 2131230776 here to 2131230854 at abc_vector_test.
     * Inside a run each constant is its predecessor plus one, but offset arithmetic only holds
     * until the next gap, so reference each constant by name.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230776;
    public static final int abc_action_bar_item_background_material = 2131230777;
    public static final int abc_btn_borderless_material = 2131230778;
    public static final int abc_btn_check_material = 2131230779;
    /**
     * The _anim variant sits directly after its static counterpart, 2131230779 then 2131230780,
     * only because the names sort that way; nothing in this class links the two.
     */
    public static final int abc_btn_check_material_anim = 2131230780;
    /**
     * Suffixes such as _000 and _015 are part of the identifier, not parameters, so a frame
     * constant cannot be derived from a number and must be referenced directly.
     */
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
    /**
     * Dark and light variants are separate constants with adjacent values, 2131230810 and
     * 2131230811; this class has no theme logic, so choosing between them is left to the caller.
     */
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
     * The sequence breaks here: abc_vector_test is 2131230854 but this is 2131230906, a jump of
     * 52, so adding 1 to the last abc_ value does not give the next constant; similar jumps
     * separate most of the groups below.
     */
    public static final int android_core_ic_premium_item = 2131230906;
    public static final int android_core_item_try_icon = 2131230907;
    /**
     * The avd_ pair takes 2131230994 and 2131230995, a jump of 87 from android_core_item_try_icon;
     * hide comes before show because of alphabetical order, not any order of use.
     */
    public static final int avd_hide_password = 2131230994;
    public static final int avd_show_password = 2131230995;
    /**
     * Eight consecutive values, 2131231176 through 2131231183, cover the checkbox and radio states
     * and their transitions; each _to_ direction is its own constant, so code that needs both
     * directions must reference both.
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
     * Three adjacent values, 2131231229 to 2131231231; undo follows redo only because of
     * alphabetical order.
     */
    public static final int common_libs_ic_back = 2131231229;
    public static final int common_libs_ic_redo = 2131231230;
    public static final int common_libs_ic_undo = 2131231231;
    /**
     * The design_ group runs unbroken from 2131231234 to 2131231238; design_ic_visibility and its
     * _off form are independent constants, and any toggling between them happens in callers.
     */
    public static final int design_fab_background = 2131231234;
    public static final int design_ic_visibility = 2131231235;
    public static final int design_ic_visibility_off = 2131231236;
    public static final int design_password_eye = 2131231237;
    public static final int design_snackbar_background = 2131231238;
    /**
     * The ic_ group is split into short runs: 2131231370 stands alone, then 2131231379 to
     * 2131231384, then 2131231393 and 2131231394, and so on, so neighbours in this list are not
     * always neighbours in value.
     */
    public static final int ic_arrow_back_black_24 = 2131231370;
    /**
     * Each call icon has a _low twin one value above it, for example ic_call_answer at 2131231379
     * and ic_call_answer_low at 2131231380; nothing here selects between the twins.
     */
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
    /**
     * ic_m3_ entries sort before ic_mtrl_ because the character '3' precedes 'm', which is why
     * 2131231456 to 2131231458 come before 2131231462.
     */
    public static final int ic_m3_chip_check = 2131231456;
    public static final int ic_m3_chip_checked_circle = 2131231457;
    public static final int ic_m3_chip_close = 2131231458;
    public static final int ic_mtrl_checked_circle = 2131231462;
    public static final int ic_mtrl_chip_checked_black = 2131231463;
    public static final int ic_mtrl_chip_checked_circle = 2131231464;
    public static final int ic_mtrl_chip_close_circle = 2131231465;
    public static final int ic_search_black_24 = 2131231491;
    /**
     * Eleven consecutive values, 2131231512 to 2131231522. The m3_avd_ password pair has values
     * distinct from the plain avd_ pair above, so switching from one family to the other changes
     * which drawable is named.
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
    /**
     * Starts two above the last m3_ value, 2131231522 to 2131231524, so even closely placed groups
     * are not contiguous; within it, ten values run to 2131231533.
     */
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
     * Longest run in the class: 38 consecutive values from 2131231543 to 2131231580, covering
     * every mtrl_ constant and navigation_empty_icon.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231543;
    public static final int mtrl_checkbox_button = 2131231544;
    /**
     * Each transition direction has its own name and value, for example _checked_unchecked here at
     * 2131231545 and _unchecked_checked at 2131231553, so one cannot stand in for the other.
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
    /**
     * State words appear in both orders, as in _checked_pressed at 2131231569 and _pressed_checked
     * at 2131231572; these are different constants even though their words match.
     */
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
     * The notification_ run starts two above navigation_empty_icon, 2131231580 to 2131231582, and
     * breaks once itself, between 2131231589 and 2131231591.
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
    /**
     * Sorts ahead of every surveylib_ constant because 'r' precedes 'y'; its value 2131231714, 120
     * above notify_panel_notification_icon_bg, opens a run of 48 consecutive values that ends at
     * surveylib_wedding_couple, 2131231761.
     */
    public static final int surverlib_welcome_img = 2131231714;
    public static final int surveylib_aging_video_female = 2131231715;
    public static final int surveylib_aging_video_male = 2131231716;
    public static final int surveylib_ai_effect = 2131231717;
    /**
     * Three adjacent continue-background values, 2131231718 to 2131231720, plus
     * surveylib_continue_btn_bg at 2131231726; which one applies to a given state is decided
     * outside this class.
     */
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
     * The seven female age constants take 2131231727 to 2131231733, and the male set mirrors them
     * thirteen values later, 2131231740 to 2131231746. The offset of 13 holds only for the current
     * set of names and shifts as soon as a name is inserted between them.
     */
    public static final int surveylib_female_17 = 2131231727;
    public static final int surveylib_female_18_24 = 2131231728;
    public static final int surveylib_female_25_34 = 2131231729;
    public static final int surveylib_female_35_44 = 2131231730;
    public static final int surveylib_female_35_54 = 2131231731;
    public static final int surveylib_female_45_54 = 2131231732;
    public static final int surveylib_female_55 = 2131231733;
    /**
     * In each themed pair the _female constant sits one below its _male twin, here 2131231734 and
     * 2131231735, because 'female' sorts before 'male'; the age constants above do not follow this
     * pattern.
     */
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
    /**
     * Disabled, enabled and progress are separate constants, 2131231755 to 2131231757; a caller
     * drawing a step has to pick one of the three itself.
     */
    public static final int surveylib_step_dash_disabled = 2131231755;
    public static final int surveylib_step_dash_enabled = 2131231756;
    public static final int surveylib_step_dash_progress = 2131231757;
    public static final int surveylib_the_force_female = 2131231758;
    public static final int surveylib_the_force_male = 2131231759;
    public static final int surveylib_top_gradient = 2131231760;
    public static final int surveylib_wedding_couple = 2131231761;
    /**
     * The last group, test_ and tooltip_ at 2131231767 to 2131231769, begins six above
     * surveylib_wedding_couple.
     */
    public static final int test_level_drawable = 2131231767;
    public static final int tooltip_frame_dark = 2131231768;
    /**
     * The largest value in the class, 2131231769, is still 16251878 below Integer.MAX_VALUE of
     * 2147483647, so every constant here is a positive signed int.
     */
    public static final int tooltip_frame_light = 2131231769;
}
