/*
 * Holds a flat table of named int constants that other code reads as DrawableIds.name instead of
 * writing the raw number. There are no methods, no instance state and no computed values: every
 * field is a public static final int set from a literal, so each is a compile-time constant that
 * javac copies into the classes that use it. Names run in alphabetical order and values rise
 * strictly with them, so no two names share a value. A changed value takes effect elsewhere only
 * once the classes that read it are recompiled.
 */
package resources;

/**
 * The class is final, so each constant is reached only through this class name. Every field is a
 * compile-time constant, so each can also be a case label in a switch over an int, and two such
 * labels never collide because no value repeats.
 */
public final class DrawableIds {
  /**
   * The first run goes from 2131230776 here to 2131230854 at abc_vector_test: 79 values with no
   * gap, one per line in order. Within this run a constant's value is 2131230776 plus its position
   * counted from zero, so abc_btn_check_material at position 3 is 2131230779.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=2131230776;
  public static final int abc_action_bar_item_background_material=2131230777;
  public static final int abc_btn_borderless_material=2131230778;
  public static final int abc_btn_check_material=2131230779;
  public static final int abc_btn_check_material_anim=2131230780;
  public static final int abc_btn_check_to_on_mtrl_000=2131230781;
  public static final int abc_btn_check_to_on_mtrl_015=2131230782;
  public static final int abc_btn_colored_material=2131230783;
  public static final int abc_btn_default_mtrl_shape=2131230784;
  public static final int abc_btn_radio_material=2131230785;
  public static final int abc_btn_radio_material_anim=2131230786;
  public static final int abc_btn_radio_to_on_mtrl_000=2131230787;
  public static final int abc_btn_radio_to_on_mtrl_015=2131230788;
  public static final int abc_btn_switch_to_on_mtrl_00001=2131230789;
  public static final int abc_btn_switch_to_on_mtrl_00012=2131230790;
  public static final int abc_cab_background_internal_bg=2131230791;
  public static final int abc_cab_background_top_material=2131230792;
  public static final int abc_cab_background_top_mtrl_alpha=2131230793;
  public static final int abc_control_background_material=2131230794;
  public static final int abc_dialog_material_background=2131230795;
  public static final int abc_edit_text_material=2131230796;
  public static final int abc_ic_ab_back_material=2131230797;
  public static final int abc_ic_arrow_drop_right_black_24dp=2131230798;
  public static final int abc_ic_clear_material=2131230799;
  public static final int abc_ic_commit_search_api_mtrl_alpha=2131230800;
  public static final int abc_ic_go_search_api_material=2131230801;
  public static final int abc_ic_menu_copy_mtrl_am_alpha=2131230802;
  public static final int abc_ic_menu_cut_mtrl_alpha=2131230803;
  public static final int abc_ic_menu_overflow_material=2131230804;
  public static final int abc_ic_menu_paste_mtrl_am_alpha=2131230805;
  public static final int abc_ic_menu_selectall_mtrl_alpha=2131230806;
  public static final int abc_ic_menu_share_mtrl_alpha=2131230807;
  public static final int abc_ic_search_api_material=2131230808;
  public static final int abc_ic_voice_search_api_material=2131230809;
  public static final int abc_item_background_holo_dark=2131230810;
  public static final int abc_item_background_holo_light=2131230811;
  public static final int abc_list_divider_material=2131230812;
  public static final int abc_list_divider_mtrl_alpha=2131230813;
  public static final int abc_list_focused_holo=2131230814;
  public static final int abc_list_longpressed_holo=2131230815;
  public static final int abc_list_pressed_holo_dark=2131230816;
  public static final int abc_list_pressed_holo_light=2131230817;
  public static final int abc_list_selector_background_transition_holo_dark=2131230818;
  public static final int abc_list_selector_background_transition_holo_light=2131230819;
  public static final int abc_list_selector_disabled_holo_dark=2131230820;
  public static final int abc_list_selector_disabled_holo_light=2131230821;
  public static final int abc_list_selector_holo_dark=2131230822;
  public static final int abc_list_selector_holo_light=2131230823;
  public static final int abc_menu_hardkey_panel_mtrl_mult=2131230824;
  public static final int abc_popup_background_mtrl_mult=2131230825;
  public static final int abc_ratingbar_indicator_material=2131230826;
  public static final int abc_ratingbar_material=2131230827;
  public static final int abc_ratingbar_small_material=2131230828;
  public static final int abc_scrubber_control_off_mtrl_alpha=2131230829;
  public static final int abc_scrubber_control_to_pressed_mtrl_000=2131230830;
  public static final int abc_scrubber_control_to_pressed_mtrl_005=2131230831;
  public static final int abc_scrubber_primary_mtrl_alpha=2131230832;
  public static final int abc_scrubber_track_mtrl_alpha=2131230833;
  public static final int abc_seekbar_thumb_material=2131230834;
  public static final int abc_seekbar_tick_mark_material=2131230835;
  public static final int abc_seekbar_track_material=2131230836;
  public static final int abc_spinner_mtrl_am_alpha=2131230837;
  public static final int abc_spinner_textfield_background_material=2131230838;
  public static final int abc_star_black_48dp=2131230839;
  public static final int abc_star_half_black_48dp=2131230840;
  public static final int abc_switch_thumb_material=2131230841;
  public static final int abc_switch_track_mtrl_alpha=2131230842;
  public static final int abc_tab_indicator_material=2131230843;
  public static final int abc_tab_indicator_mtrl_alpha=2131230844;
  public static final int abc_text_cursor_material=2131230845;
  public static final int abc_text_select_handle_left_mtrl=2131230846;
  public static final int abc_text_select_handle_middle_mtrl=2131230847;
  public static final int abc_text_select_handle_right_mtrl=2131230848;
  public static final int abc_textfield_activated_mtrl_alpha=2131230849;
  public static final int abc_textfield_default_mtrl_alpha=2131230850;
  public static final int abc_textfield_search_activated_mtrl_alpha=2131230851;
  public static final int abc_textfield_search_default_mtrl_alpha=2131230852;
  public static final int abc_textfield_search_material=2131230853;
  public static final int abc_vector_test=2131230854;
  /**
   * Values jump here from 2131230854 to 2131230994, a step of 140, so adding one to the last abc_
   * constant does not give avd_hide_password. Code that steps from one constant to the next must
   * use the names, not arithmetic.
   */
  public static final int avd_hide_password=2131230994;
  public static final int avd_show_password=2131230995;
  /**
   * The 13 bg_gallerylib_ constants form one unbroken run from 2131231067 to 2131231079, 72 above
   * avd_show_password. A test such as id >= bg_gallerylib_action_camera && id <=
   * bg_gallerylib_selected_media_title therefore matches exactly these 13 names and no other
   * constant here.
   */
  public static final int bg_gallerylib_action_camera=2131231067;
  public static final int bg_gallerylib_action_gallery=2131231068;
  public static final int bg_gallerylib_action_layout=2131231069;
  public static final int bg_gallerylib_added_count=2131231070;
  public static final int bg_gallerylib_apply_button_background=2131231071;
  public static final int bg_gallerylib_dialog_indicator=2131231072;
  public static final int bg_gallerylib_multiselection_item_placeholder=2131231073;
  public static final int bg_gallerylib_native_app_picker=2131231074;
  public static final int bg_gallerylib_native_app_picker_item=2131231075;
  public static final int bg_gallerylib_partial_permission_message=2131231076;
  public static final int bg_gallerylib_permission_action=2131231077;
  public static final int bg_gallerylib_remove_item=2131231078;
  public static final int bg_gallerylib_selected_media_title=2131231079;
  /**
   * Eight btn_ values follow, 2131231176 through 2131231183, after a step of 97. The run has no
   * free value between its ends, so a new name sorted into its middle cannot keep values rising
   * with names unless later values shift.
   */
  public static final int btn_checkbox_checked_mtrl=2131231176;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=2131231177;
  public static final int btn_checkbox_unchecked_mtrl=2131231178;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=2131231179;
  public static final int btn_radio_off_mtrl=2131231180;
  public static final int btn_radio_off_to_on_mtrl_animation=2131231181;
  public static final int btn_radio_on_mtrl=2131231182;
  public static final int btn_radio_on_to_off_mtrl_animation=2131231183;
  /**
   * The common_ block is 22 consecutive values, 2131231210 to 2131231231. Each light name sits
   * five above its dark one in both the icon and text groups (2131231211 to 2131231216, 2131231220
   * to 2131231225), but that spacing comes only from name order, so an added variant would change
   * it.
   */
  public static final int common_full_open_on_phone=2131231210;
  public static final int common_google_signin_btn_icon_dark=2131231211;
  public static final int common_google_signin_btn_icon_dark_focused=2131231212;
  public static final int common_google_signin_btn_icon_dark_normal=2131231213;
  public static final int common_google_signin_btn_icon_dark_normal_background=2131231214;
  public static final int common_google_signin_btn_icon_disabled=2131231215;
  public static final int common_google_signin_btn_icon_light=2131231216;
  public static final int common_google_signin_btn_icon_light_focused=2131231217;
  public static final int common_google_signin_btn_icon_light_normal=2131231218;
  public static final int common_google_signin_btn_icon_light_normal_background=2131231219;
  public static final int common_google_signin_btn_text_dark=2131231220;
  public static final int common_google_signin_btn_text_dark_focused=2131231221;
  public static final int common_google_signin_btn_text_dark_normal=2131231222;
  public static final int common_google_signin_btn_text_dark_normal_background=2131231223;
  public static final int common_google_signin_btn_text_disabled=2131231224;
  public static final int common_google_signin_btn_text_light=2131231225;
  public static final int common_google_signin_btn_text_light_focused=2131231226;
  public static final int common_google_signin_btn_text_light_normal=2131231227;
  public static final int common_google_signin_btn_text_light_normal_background=2131231228;
  public static final int common_libs_ic_back=2131231229;
  public static final int common_libs_ic_redo=2131231230;
  public static final int common_libs_ic_undo=2131231231;
  /**
   * The five design_ values run from 2131231234 to 2131231238, three above common_libs_ic_undo.
   */
  public static final int design_fab_background=2131231234;
  public static final int design_ic_visibility=2131231235;
  public static final int design_ic_visibility_off=2131231236;
  public static final int design_password_eye=2131231237;
  public static final int design_snackbar_background=2131231238;
  /**
   * From here to ic_search_black_24, values come in short runs separated by steps of several
   * numbers: 2131231361 and 2131231362, then 2131231370 alone, then six from 2131231379 to
   * 2131231384.
   */
  public static final int googleg_disabled_color_18=2131231361;
  public static final int googleg_standard_color_18=2131231362;
  public static final int ic_arrow_back_black_24=2131231370;
  /**
   * The six ic_call_ values are consecutive in name order, so each plain name is one below its
   * _low form, such as ic_call_answer at 2131231379 and ic_call_answer_low at 2131231380. That
   * pairing holds only while the names keep this order.
   */
  public static final int ic_call_answer=2131231379;
  public static final int ic_call_answer_low=2131231380;
  public static final int ic_call_answer_video=2131231381;
  public static final int ic_call_answer_video_low=2131231382;
  public static final int ic_call_decline=2131231383;
  public static final int ic_call_decline_low=2131231384;
  public static final int ic_clear_black_24=2131231393;
  public static final int ic_clock_black_24dp=2131231394;
  /**
   * Nine ic_gallerylib_ values run unbroken from 2131231431 to 2131231439, 37 above
   * ic_clock_black_24dp.
   */
  public static final int ic_gallerylib_arrow_24dp=2131231431;
  public static final int ic_gallerylib_camera_icon=2131231432;
  public static final int ic_gallerylib_close=2131231433;
  public static final int ic_gallerylib_collapse=2131231434;
  public static final int ic_gallerylib_done=2131231435;
  public static final int ic_gallerylib_expand=2131231436;
  public static final int ic_gallerylib_gallery_icon=2131231437;
  public static final int ic_gallerylib_google_photos=2131231438;
  public static final int ic_gallerylib_video_play=2131231439;
  public static final int ic_keyboard_black_24dp=2131231452;
  /**
   * ic_launcher is 2131231453, directly after ic_keyboard_black_24dp at 2131231452 and three below
   * ic_m3_chip_check.
   */
  public static final int ic_launcher=2131231453;
  public static final int ic_m3_chip_check=2131231456;
  public static final int ic_m3_chip_checked_circle=2131231457;
  public static final int ic_m3_chip_close=2131231458;
  public static final int ic_mtrl_checked_circle=2131231462;
  public static final int ic_mtrl_chip_checked_black=2131231463;
  public static final int ic_mtrl_chip_checked_circle=2131231464;
  public static final int ic_mtrl_chip_close_circle=2131231465;
  /**
   * ic_search_black_24 stands alone at 2131231491, 26 above ic_mtrl_chip_close_circle and 20 below
   * image_gallerylib_storage_permission.
   */
  public static final int ic_search_black_24=2131231491;
  /**
   * This value, 2131231511, and the eleven m3_ names after it form one run of 12 values ending at
   * 2131231522. A range test from 2131231512 to 2131231522 covers exactly the m3_ names.
   */
  public static final int image_gallerylib_storage_permission=2131231511;
  public static final int m3_appbar_background=2131231512;
  public static final int m3_avd_hide_password=2131231513;
  public static final int m3_avd_show_password=2131231514;
  public static final int m3_password_eye=2131231515;
  public static final int m3_popupmenu_background_overlay=2131231516;
  public static final int m3_radiobutton_ripple=2131231517;
  public static final int m3_selection_control_ripple=2131231518;
  public static final int m3_tabs_background=2131231519;
  public static final int m3_tabs_line_indicator=2131231520;
  public static final int m3_tabs_rounded_line_indicator=2131231521;
  public static final int m3_tabs_transparent_background=2131231522;
  /**
   * The material_ values skip 2131231523 and run ten in a row from 2131231524 to 2131231533.
   */
  public static final int material_cursor_drawable=2131231524;
  public static final int material_ic_calendar_black_24dp=2131231525;
  public static final int material_ic_clear_black_24dp=2131231526;
  public static final int material_ic_edit_black_24dp=2131231527;
  public static final int material_ic_keyboard_arrow_left_black_24dp=2131231528;
  public static final int material_ic_keyboard_arrow_next_black_24dp=2131231529;
  public static final int material_ic_keyboard_arrow_previous_black_24dp=2131231530;
  public static final int material_ic_keyboard_arrow_right_black_24dp=2131231531;
  public static final int material_ic_menu_arrow_down_black_24dp=2131231532;
  public static final int material_ic_menu_arrow_up_black_24dp=2131231533;
  /**
   * The longest unbroken run after the abc_ one starts here: 2131231543 through 2131231580, 38
   * values covering every mtrl_ name and navigation_empty_icon. Within it a value is 2131231543
   * plus its position, so mtrl_switch_thumb at position 24 is 2131231567.
   */
  public static final int mtrl_bottomsheet_drag_handle=2131231543;
  public static final int mtrl_checkbox_button=2131231544;
  public static final int mtrl_checkbox_button_checked_unchecked=2131231545;
  public static final int mtrl_checkbox_button_icon=2131231546;
  public static final int mtrl_checkbox_button_icon_checked_indeterminate=2131231547;
  public static final int mtrl_checkbox_button_icon_checked_unchecked=2131231548;
  public static final int mtrl_checkbox_button_icon_indeterminate_checked=2131231549;
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked=2131231550;
  public static final int mtrl_checkbox_button_icon_unchecked_checked=2131231551;
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate=2131231552;
  public static final int mtrl_checkbox_button_unchecked_checked=2131231553;
  public static final int mtrl_dialog_background=2131231554;
  public static final int mtrl_dropdown_arrow=2131231555;
  public static final int mtrl_ic_arrow_drop_down=2131231556;
  public static final int mtrl_ic_arrow_drop_up=2131231557;
  public static final int mtrl_ic_cancel=2131231558;
  public static final int mtrl_ic_check_mark=2131231559;
  public static final int mtrl_ic_checkbox_checked=2131231560;
  public static final int mtrl_ic_checkbox_unchecked=2131231561;
  public static final int mtrl_ic_error=2131231562;
  public static final int mtrl_ic_indeterminate=2131231563;
  public static final int mtrl_navigation_bar_item_background=2131231564;
  public static final int mtrl_popupmenu_background=2131231565;
  public static final int mtrl_popupmenu_background_overlay=2131231566;
  public static final int mtrl_switch_thumb=2131231567;
  public static final int mtrl_switch_thumb_checked=2131231568;
  public static final int mtrl_switch_thumb_checked_pressed=2131231569;
  public static final int mtrl_switch_thumb_checked_unchecked=2131231570;
  public static final int mtrl_switch_thumb_pressed=2131231571;
  public static final int mtrl_switch_thumb_pressed_checked=2131231572;
  public static final int mtrl_switch_thumb_pressed_unchecked=2131231573;
  public static final int mtrl_switch_thumb_unchecked=2131231574;
  public static final int mtrl_switch_thumb_unchecked_checked=2131231575;
  public static final int mtrl_switch_thumb_unchecked_pressed=2131231576;
  public static final int mtrl_switch_track=2131231577;
  public static final int mtrl_switch_track_decoration=2131231578;
  public static final int mtrl_tabs_default_indicator=2131231579;
  /**
   * navigation_empty_icon continues the mtrl_ run at 2131231580 with no gap, even though its name
   * starts a new prefix. A range test meant for mtrl_ names alone must stop at 2131231579.
   */
  public static final int navigation_empty_icon=2131231580;
  /**
   * The notification_ values split into two runs, 2131231582 to 2131231589 and 2131231591 to
   * 2131231593. notify_panel_notification_icon_bg at 2131231594 joins the second run because it
   * sorts right after them.
   */
  public static final int notification_action_background=2131231582;
  public static final int notification_bg=2131231583;
  public static final int notification_bg_low=2131231584;
  public static final int notification_bg_low_normal=2131231585;
  public static final int notification_bg_low_pressed=2131231586;
  public static final int notification_bg_normal=2131231587;
  public static final int notification_bg_normal_pressed=2131231588;
  public static final int notification_icon_background=2131231589;
  public static final int notification_template_icon_bg=2131231591;
  public static final int notification_template_icon_low_bg=2131231592;
  public static final int notification_tile_bg=2131231593;
  public static final int notify_panel_notification_icon_bg=2131231594;
  /**
   * The last three values, 2131231767 to 2131231769, lie 173 above
   * notify_panel_notification_icon_bg. tooltip_frame_light at 2131231769 is the largest value here
   * and is still below the int maximum of 2147483647, so every constant fits in a signed int.
   */
  public static final int test_level_drawable=2131231767;
  public static final int tooltip_frame_dark=2131231768;
  public static final int tooltip_frame_light=2131231769;
}
