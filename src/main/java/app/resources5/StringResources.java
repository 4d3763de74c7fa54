/*
 * Holds a fixed table of named int identifiers and nothing else: the type has no methods, and
 * every field is a public static final int. Values rise strictly in declaration order, from
 * 2132017152 for AnimateVideo1 to 2132019230 for zoom_message, so no two fields share a value,
 * though some runs of numbers are skipped. Every field except move_zoom_the_image is set from a
 * literal, which makes it a compile-time constant that the compiler copies into each class reading
 * it. move_zoom_the_image is assigned once, in the static block at the end, when this class is
 * initialized. No field changes after initialization, so the table carries no mutable state.
 */
package app.resources5;

/**
 * Marked final so it can't be extended. With no declared constructor, Java still supplies a public
 * no-argument one, but an instance holds nothing, since every member is static. Reading any
 * literal-initialized field is resolved at compile time and does not initialize this class.
 * Reading move_zoom_the_image does trigger initialization, which runs the static block before the
 * value is returned.
 */
public final class StringResources {
  /**
   * Lowest value in the table. This field and the two below form a consecutive run, so
   * AnimateVideo1 + 1 equals AnimateVideo2 and AnimateVideo1 + 2 equals AnimateVideo3. That
   * arithmetic holds only inside such unbroken runs, because later stretches of the sequence skip
   * numbers.
   */
  public static final int AnimateVideo1 = 2132017152;

  /**
   * This field, like every other literal-initialized field, is a compile-time constant, so a class
   * compiled against it stores its own copy of the number. If a literal here changes, such a class
   * keeps the old number until it is recompiled too.
   */
  public static final int AnimateVideo2 = 2132017153;

  public static final int AnimateVideo3 = 2132017154;

  /**
   * The digits ending these two names have no arithmetic link to their values.
   * CONSUMABLE_PRODUCT_599 and CONSUMABLE_PRODUCT_799 sit one apart, at 2132017155 and 2132017156,
   * only because they are neighbours in name order.
   */
  public static final int CONSUMABLE_PRODUCT_599 = 2132017155;

  public static final int CONSUMABLE_PRODUCT_799 = 2132017156;

  public static final int GOOGLE_ANALYTICS_ID = 2132017157;

  public static final int WEEKLY_SUB = 2132017158;

  public static final int WEEKLY_SUB_NOT_TRIAL = 2132017159;

  /**
   * Placement follows name order, not any shared suffix. WEEKLY_SUB_NOT_TRIAL_US_999 and
   * WEEKLY_US_999 end alike yet sit nine values apart, at 2132017160 and 2132017169, because the
   * WEEKLY_TEST names sort between them.
   */
  public static final int WEEKLY_SUB_NOT_TRIAL_US_999 = 2132017160;

  /**
   * Names are compared character by character, not as numbers, so WEEKLY_TEST_1299 precedes
   * WEEKLY_TEST_799. The first differing character is '1' against '7', which gives 2132017161 here
   * and 2132017162 for the next field.
   */
  public static final int WEEKLY_TEST_1299 = 2132017161;

  public static final int WEEKLY_TEST_799 = 2132017162;

  /**
   * A name that is a prefix of another sorts first, so each base name is followed directly by its
   * longer _NOT_TRIAL form. WEEKLY_TEST_GOLD is 2132017163 and WEEKLY_TEST_GOLD_NOT_TRIAL is
   * 2132017164, and the SILVER pair below repeats the pattern at 2132017167 and 2132017168.
   */
  public static final int WEEKLY_TEST_GOLD = 2132017163;

  public static final int WEEKLY_TEST_GOLD_NOT_TRIAL = 2132017164;

  public static final int WEEKLY_TEST_HIGH = 2132017165;

  public static final int WEEKLY_TEST_LOW = 2132017166;

  public static final int WEEKLY_TEST_SILVER = 2132017167;

  public static final int WEEKLY_TEST_SILVER_NOT_TRIAL = 2132017168;

  public static final int WEEKLY_US_999 = 2132017169;

  public static final int YEARLY_SUB = 2132017170;

  /**
   * First lower-case name, one above YEARLY_SUB (2132017170). Declarations follow character-code
   * name order, in which every capital letter sorts ahead of every lower-case one, so the
   * upper-case block takes the lowest values, 2132017152 through 2132017170.
   */
  public static final int abbr_background = 2132017171;

  /**
   * Starts a gap-free run of 27 abc_ fields, ending at 2132017198 with
   * abc_toolbar_collapse_description. A range check against 2132017172 and 2132017198 matches
   * exactly these fields, but only while no field is inserted inside the run.
   */
  public static final int abc_action_bar_home_description = 2132017172;

  public static final int abc_action_bar_up_description = 2132017173;

  public static final int abc_action_menu_overflow_description = 2132017174;

  public static final int abc_action_mode_done = 2132017175;

  public static final int abc_activity_chooser_view_see_all = 2132017176;

  public static final int abc_activitychooserview_choose_application = 2132017177;

  /**
   * abc_capital_off precedes abc_capital_on because 'f' sorts before 'n', so the off value is the
   * lower of the pair, 2132017178 against 2132017179.
   */
  public static final int abc_capital_off = 2132017178;

  public static final int abc_capital_on = 2132017179;

  public static final int abc_menu_alt_shortcut_label = 2132017180;

  public static final int abc_menu_ctrl_shortcut_label = 2132017181;

  public static final int abc_menu_delete_shortcut_label = 2132017182;

  public static final int abc_menu_enter_shortcut_label = 2132017183;

  public static final int abc_menu_function_shortcut_label = 2132017184;

  public static final int abc_menu_meta_shortcut_label = 2132017185;

  public static final int abc_menu_shift_shortcut_label = 2132017186;

  public static final int abc_menu_space_shortcut_label = 2132017187;

  public static final int abc_menu_sym_shortcut_label = 2132017188;

  public static final int abc_prepend_shortcut_label = 2132017189;

  public static final int abc_search_hint = 2132017190;

  public static final int abc_searchview_description_clear = 2132017191;

  public static final int abc_searchview_description_query = 2132017192;

  public static final int abc_searchview_description_search = 2132017193;

  public static final int abc_searchview_description_submit = 2132017194;

  public static final int abc_searchview_description_voice = 2132017195;

  public static final int abc_shareactionprovider_share_with = 2132017196;

  public static final int abc_shareactionprovider_share_with_application = 2132017197;

  public static final int abc_toolbar_collapse_description = 2132017198;

  public static final int about_dev = 2132017199;

  public static final int about_emoji = 2132017200;

  public static final int about_title = 2132017201;

  public static final int about_version = 2132017202;

  public static final int access_all_avatar = 2132017203;

  public static final int access_all_features = 2132017204;

  public static final int access_pro = 2132017205;

  public static final int acne = 2132017206;

  public static final int action_settings = 2132017207;

  public static final int ad_free_experience = 2132017208;

  public static final int add = 2132017209;

  public static final int add_to_whatsapp = 2132017210;

  public static final int adjusting_colors = 2132017211;

  public static final int admob_app_id = 2132017212;

  public static final int aging_banner_title = 2132017213;

  public static final int aging_title = 2132017214;

  public static final int aging_video_title = 2132017215;

  public static final int ai_avatar = 2132017216;

  public static final int ai_avatars = 2132017217;

  public static final int ai_avatars_title = 2132017218;

  public static final int ai_effect_burn = 2132017219;

  public static final int ai_effect_in_one_tap = 2132017220;

  public static final int ai_effects_section = 2132017221;

  public static final int ai_generator = 2132017222;

  public static final int ai_mix = 2132017223;

  public static final int ai_stickers_carousel_title = 2132017224;

  public static final int ai_stickers_title = 2132017225;

  public static final int ai_transforms_operator_title = 2132017226;

  public static final int ai_video = 2132017227;

  /**
   * '_' sorts before 'a', so every ai_ name comes ahead of the aiavatar_ names. ai_video above is
   * 2132017227 and this field is the next value, 2132017228.
   */
  public static final int aiavatar_ai_images = 2132017228;

  public static final int aiavatar_ai_video = 2132017229;

  public static final int aiavatar_ai_video_exp = 2132017230;

  public static final int aiavatar_the_face_hash = 2132017231;

  /**
   * Value order and name order part ways here. This field and the three below take 2132017232 to
   * 2132017235, directly after aiavatar_the_face_hash, although their names would sort after all,
   * which follows at 2132017290. A new field gets its place from the value it should hold, not
   * from where its name falls alphabetically.
   */
  public static final int melrivan_the_animate_diff = 2132017232;

  public static final int melrivan_the_face_hash = 2132017233;

  /**
   * wellaria and wellaria_the_face_hash are adjacent, at 2132017234 and 2132017235, because a name
   * sorts directly before a longer name it prefixes.
   */
  public static final int wellaria = 2132017234;

  public static final int wellaria_the_face_hash = 2132017235;

  /**
   * The value jumps from 2132017235 to 2132017290. No field here holds any of the 54 values from
   * 2132017236 to 2132017289, so the difference between two field values is not a count of the
   * fields declared between them.
   */
  public static final int all = 2132017290;

  public static final int all_styles_title = 2132017291;

  public static final int allow = 2132017292;

  public static final int allow_cosplay_to_take_photo = 2132017293;

  public static final int allow_cosplay_to_take_photo_exp = 2132017294;

  public static final int analyzing_faces = 2132017295;

  /**
   * 2132017296 is skipped: analyzing_faces above is 2132017295, and this field takes the next
   * value after that.
   */
  public static final int androidx_startup = 2132017297;

  public static final int animals = 2132017298;

  public static final int animate_photo = 2132017299;

  public static final int animated_ai_video = 2132017300;

  public static final int animated_video_title = 2132017301;

  public static final int app_folder = 2132017302;

  public static final int app_name = 2132017303;

  public static final int app_version = 2132017304;

  public static final int appbar_scrolling_view_behavior = 2132017305;

  /**
   * The doubled underscore decides the order. '_' sorts ahead of 'u', so this name comes one value
   * before appirate_utils_message_before_appname, at 2132017306 against 2132017307.
   */
  public static final int appirate__utils_remind_me = 2132017306;

  public static final int appirate_utils_message_before_appname = 2132017307;

  public static final int appirate_utils_no = 2132017308;

  public static final int application_error = 2132017309;

  /**
   * Eleven values, 2132017310 to 2132017320, are skipped between application_error and this field,
   * so apply is not application_error + 1.
   */
  public static final int apply = 2132017321;

  public static final int are_not_connected = 2132017322;

  /**
   * The shortest name comes first, then its longer forms in character order. are_you_sure is
   * 2132017323, and the _exp, _negative, _positive and _to_delete forms take 2132017324 through
   * 2132017327.
   */
  public static final int are_you_sure = 2132017323;

  public static final int are_you_sure_exp = 2132017324;

  public static final int are_you_sure_negative = 2132017325;

  public static final int are_you_sure_positive = 2132017326;

  public static final int are_you_sure_to_delete = 2132017327;

  public static final int art_filter_feature_title = 2132017328;

  public static final int artisan_album = 2132017329;

  public static final int artisan_choose_a_photo = 2132017330;

  /**
   * artisan_onboarding_1 through artisan_onboarding_4 take consecutive values 2132017331 to
   * 2132017334. Their single-digit suffixes sort numerically as well as by character, so
   * artisan_onboarding_1 + 3 equals artisan_onboarding_4.
   */
  public static final int artisan_onboarding_1 = 2132017331;

  public static final int artisan_onboarding_2 = 2132017332;

  public static final int artisan_onboarding_3 = 2132017333;

  public static final int artisan_onboarding_4 = 2132017334;

  public static final int artisan_rate_us = 2132017335;

  public static final int artisan_remove_watermark = 2132017336;

  public static final int artisan_restore_subscription = 2132017337;

  public static final int artisan_start_free_trial = 2132017338;

  public static final int artisan_start_now = 2132017339;

  public static final int aspect_ratio = 2132017340;

  public static final int auto = 2132017341;

  /**
   * auto2 directly follows auto, at 2132017342 against 2132017341, because the shorter name is a
   * prefix of the longer one.
   */
  public static final int auto2 = 2132017342;

  public static final int auto_makeup_warning = 2132017343;

  public static final int auto_renewable = 2132017344;

  public static final int auto_renewable_after_trial_cancel_anytime = 2132017345;

  /**
   * '4' sorts before 'h', so the 4k pair (2132017346, 2132017347) precedes the hd pair
   * (2132017348, 2132017349). In each pair the base name sits directly ahead of its _title form.
   */
  public static final int available_only_yearly_4k = 2132017346;

  public static final int available_only_yearly_4k_title = 2132017347;

  public static final int available_only_yearly_hd = 2132017348;

  public static final int available_only_yearly_hd_title = 2132017349;

  public static final int avatar_count = 2132017350;

  public static final int avatar_elevate_title = 2132017351;

  public static final int avatars = 2132017352;

  public static final int avatars_history = 2132017353;

  public static final int avatars_will_be_deleted = 2132017354;

  public static final int avocarrot_api_key = 2132017355;

  public static final int avocarrot_placement_key = 2132017356;

  public static final int avoid_shots = 2132017357;

  public static final int avoid_shots_exp = 2132017358;

  public static final int baby_predictor_subtitle = 2132017359;

  public static final int baby_predictor_title = 2132017360;

  public static final int back_button_save_message = 2132017361;

  public static final int bad_examples = 2132017362;

  public static final int bad_results = 2132017363;

  public static final int barbie = 2132017364;

  public static final int base = 2132017365;

  /**
   * Mixed case changes placement only through character codes. beautifyFace precedes beauty_pan
   * because its sixth character, 'i', sorts before 'y'.
   */
  public static final int beautifyFace = 2132017366;

  public static final int beauty_pan = 2132017367;

  public static final int beauty_remove_acne = 2132017368;

  public static final int before_moving = 2132017369;

  public static final int better_half_title = 2132017370;

  /**
   * The six bidding_ fields are consecutive, 2132017371 to 2132017376. bidding_rewarded and
   * bidding_rewarded_inter are adjacent because a name sorts directly before a longer name it
   * prefixes when no other name falls between them.
   */
  public static final int bidding_app_open = 2132017371;

  public static final int bidding_banner = 2132017372;

  public static final int bidding_inter = 2132017373;

  public static final int bidding_native = 2132017374;

  public static final int bidding_rewarded = 2132017375;

  public static final int bidding_rewarded_inter = 2132017376;

  public static final int billing_issue = 2132017377;

  public static final int billing_yearly = 2132017378;

  public static final int blush = 2132017379;

  public static final int bold_stunning_styles_title = 2132017380;

  public static final int boost_now = 2132017381;

  public static final int border = 2132017382;

  public static final int bottom = 2132017383;

  public static final int bottom_sheet_behavior = 2132017384;

  /**
   * '_' sorts before 's', so bottom_sheet_behavior (2132017384) comes ahead of every bottomsheet_
   * field. Those fields run without a break from 2132017385 to 2132017389.
   */
  public static final int bottomsheet_action_collapse = 2132017385;

  public static final int bottomsheet_action_expand = 2132017386;

  public static final int bottomsheet_action_expand_halfway = 2132017387;

  public static final int bottomsheet_drag_handle_clicked = 2132017388;

  public static final int bottomsheet_drag_handle_content_description = 2132017389;

  public static final int brace_yourself_for_an_incredible_ai_effect = 2132017390;

  public static final int bright = 2132017391;

  public static final int bring_back_to_90s_title = 2132017392;

  public static final int brush_size = 2132017393;

  public static final int btn_continue = 2132017394;

  public static final int buckle_up_for_a_rollercoaster_of_fun = 2132017395;

  public static final int buckle_up_for_an_extraordinary_ai_makeover = 2132017396;

  public static final int buy_button = 2132017397;

  public static final int buy_me_dialog_title = 2132017398;

  public static final int buy_me_message = 2132017399;

  public static final int buy_me_price = 2132017400;

  public static final int buy_more_features = 2132017401;

  /**
   * The seven call_notification_ fields form an unbroken run, 2132017402 through 2132017408, in
   * character order of their suffixes.
   */
  public static final int call_notification_answer_action = 2132017402;

  public static final int call_notification_answer_video_action = 2132017403;

  public static final int call_notification_decline_action = 2132017404;

  public static final int call_notification_hang_up_action = 2132017405;

  public static final int call_notification_incoming_text = 2132017406;

  public static final int call_notification_ongoing_text = 2132017407;

  public static final int call_notification_screening_text = 2132017408;

  public static final int camera = 2132017409;

  /**
   * can_close_app_exp and can_close_app_exp_no_count are adjacent, 2132017410 and 2132017411,
   * since the first name prefixes the second.
   */
  public static final int can_close_app_exp = 2132017410;

  public static final int can_close_app_exp_no_count = 2132017411;

  public static final int can_not_be_deleted_second = 2132017412;

  public static final int can_not_be_restored = 2132017413;

  public static final int can_not_select_color_drip = 2132017414;

  public static final int cancel = 2132017415;

  public static final int cancel_any_time = 2132017416;

  public static final int cancel_cosplay = 2132017417;

  public static final int cancel_cration = 2132017418;

  public static final int cancelled = 2132017419;

  public static final int canvas_text_color = 2132017420;

  public static final int canvas_text_enter_text = 2132017421;

  public static final int canvas_text_hint = 2132017422;

  public static final int career_snapshot_subtitle = 2132017423;

  public static final int career_snapshot_title = 2132017424;

  public static final int cartoon = 2132017425;

  public static final int cartoon_character_title = 2132017426;

  public static final int categories = 2132017427;

  public static final int change = 2132017428;

  public static final int change_bg = 2132017429;

  public static final int change_photo = 2132017430;

  public static final int changelog_full_title = 2132017431;

  public static final int changelog_ok_button = 2132017432;

  public static final int changelog_show_full = 2132017433;

  public static final int changelog_title = 2132017434;

  public static final int changes_lost = 2132017435;

  public static final int character_counter_content_description = 2132017436;

  public static final int character_counter_overflowed_content_description = 2132017437;

  public static final int character_counter_pattern = 2132017438;

  public static final int check_license = 2132017439;

  public static final int checking_license = 2132017440;

  public static final int chic_outfit_title = 2132017441;

  public static final int choose_become_title = 2132017442;

  public static final int choose_style = 2132017443;

  public static final int choose_who_you_like_to_become = 2132017444;

  public static final int choose_your_photo = 2132017445;

  public static final int christmas_sparkle_title = 2132017446;

  public static final int clear_text_end_icon_content_description = 2132017447;

  public static final int click_here_to_resubscribe = 2132017448;

  public static final int click_here_to_unlock_avatar = 2132017449;

  public static final int close_drawer = 2132017450;

  public static final int close_sheet = 2132017451;

  /**
   * Begins an unbroken run of 49 collage_lib_ fields, 2132017452 through 2132017500. The run ends
   * at collage_lib_unlock_message, and color follows at 2132017501.
   */
  public static final int collage_lib_context_button_delete = 2132017452;

  public static final int collage_lib_context_button_down = 2132017453;

  public static final int collage_lib_context_button_fill = 2132017454;

  public static final int collage_lib_context_button_filter = 2132017455;

  public static final int collage_lib_context_button_horizontal = 2132017456;

  public static final int collage_lib_context_button_inside = 2132017457;

  public static final int collage_lib_context_button_left = 2132017458;

  public static final int collage_lib_context_button_move_left = 2132017459;

  public static final int collage_lib_context_button_move_right = 2132017460;

  public static final int collage_lib_context_button_right = 2132017461;

  public static final int collage_lib_context_button_swap = 2132017462;

  public static final int collage_lib_context_button_up = 2132017463;

  public static final int collage_lib_context_button_vertical = 2132017464;

  public static final int collage_lib_context_button_zoom_in = 2132017465;

  public static final int collage_lib_context_button_zoom_out = 2132017466;

  public static final int collage_lib_delete_last_image_error_message = 2132017467;

  public static final int collage_lib_delete_message = 2132017468;

  public static final int collage_lib_edit_message = 2132017469;

  public static final int collage_lib_footer_button_background = 2132017470;

  public static final int collage_lib_footer_button_blur = 2132017471;

  public static final int collage_lib_footer_button_cascade = 2132017472;

  public static final int collage_lib_footer_button_filter = 2132017473;

  public static final int collage_lib_footer_button_layout = 2132017474;

  public static final int collage_lib_footer_button_lock = 2132017475;

  public static final int collage_lib_footer_button_ratio = 2132017476;

  public static final int collage_lib_footer_button_space = 2132017477;

  public static final int collage_lib_footer_button_sticker = 2132017478;

  public static final int collage_lib_footer_button_text = 2132017479;

  public static final int collage_lib_header_cancel = 2132017480;

  public static final int collage_lib_header_save = 2132017481;

  public static final int collage_lib_loading_error_message = 2132017482;

  public static final int collage_lib_loading_message = 2132017483;

  /**
   * collage_lib_max_bottom, _left, _right and _top are in alphabetical order, 2132017484 to
   * 2132017487. After them, collage_lib_maximum_zoom precedes collage_lib_minimum_zoom because
   * "max" sorts before "min".
   */
  public static final int collage_lib_max_bottom = 2132017484;

  public static final int collage_lib_max_left = 2132017485;

  public static final int collage_lib_max_right = 2132017486;

  public static final int collage_lib_max_top = 2132017487;

  public static final int collage_lib_maximum_zoom = 2132017488;

  public static final int collage_lib_minimum_zoom = 2132017489;

  public static final int collage_lib_no_email_message = 2132017490;

  public static final int collage_lib_save_no = 2132017491;

  public static final int collage_lib_saving_message = 2132017492;

  public static final int collage_lib_slider_label_blur = 2132017493;

  public static final int collage_lib_slider_label_cascade_blur = 2132017494;

  public static final int collage_lib_slider_label_cascade_number = 2132017495;

  public static final int collage_lib_slider_label_corner = 2132017496;

  public static final int collage_lib_slider_label_size = 2132017497;

  public static final int collage_lib_slider_label_space = 2132017498;

  public static final int collage_lib_swap_message = 2132017499;

  public static final int collage_lib_unlock_message = 2132017500;

  public static final int color = 2132017501;

  public static final int color_black = 2132017502;

  /**
   * Starts a gap-free run of 30 color_effect_ fields, 2132017503 to 2132017532. color_mode comes
   * next at 2132017533, and the color_splash_ run follows.
   */
  public static final int color_effect_blur = 2132017503;

  public static final int color_effect_brush_mode_blur = 2132017504;

  public static final int color_effect_brush_mode_emboss = 2132017505;

  public static final int color_effect_brush_mode_normal = 2132017506;

  public static final int color_effect_brush_mode_transparent = 2132017507;

  public static final int color_effect_brush_size = 2132017508;

  public static final int color_effect_brush_zoom = 2132017509;

  public static final int color_effect_buy_message = 2132017510;

  /**
   * Digits sort before letters, so color_effect_buy_message_3 (2132017511) falls between
   * color_effect_buy_message and color_effect_buy_message_magnify.
   */
  public static final int color_effect_buy_message_3 = 2132017511;

  public static final int color_effect_buy_message_magnify = 2132017512;

  public static final int color_effect_camera = 2132017513;

  public static final int color_effect_collage = 2132017514;

  public static final int color_effect_color = 2132017515;

  public static final int color_effect_edit = 2132017516;

  public static final int color_effect_go_pro = 2132017517;

  public static final int color_effect_keep_ads = 2132017518;

  public static final int color_effect_no_crop = 2132017519;

  public static final int color_effect_open = 2132017520;

  public static final int color_effect_pick_color = 2132017521;

  public static final int color_effect_pip = 2132017522;

  public static final int color_effect_preview = 2132017523;

  public static final int color_effect_rate = 2132017524;

  /**
   * color_effect_res_high_message (2132017528) comes before color_effect_res_highest (2132017529)
   * because '_' sorts ahead of 'e' at the point where the two names differ.
   */
  public static final int color_effect_res_full = 2132017525;

  public static final int color_effect_res_full_res = 2132017526;

  public static final int color_effect_res_high = 2132017527;

  public static final int color_effect_res_high_message = 2132017528;

  public static final int color_effect_res_highest = 2132017529;

  public static final int color_effect_res_max = 2132017530;

  public static final int color_effect_res_normal = 2132017531;

  public static final int color_effect_res_normal_message = 2132017532;

  public static final int color_mode = 2132017533;

  /**
   * Starts a gap-free run of 30 color_splash_ fields, 2132017534 through 2132017563, with the 17
   * color_splash_coach_ names in the middle of it.
   */
  public static final int color_splash_ad_button = 2132017534;

  public static final int color_splash_blur = 2132017535;

  public static final int color_splash_coach_adjustment = 2132017536;

  public static final int color_splash_coach_brush_size = 2132017537;

  public static final int color_splash_coach_change_color = 2132017538;

  public static final int color_splash_coach_effect = 2132017539;

  public static final int color_splash_coach_gray = 2132017540;

  public static final int color_splash_coach_help = 2132017541;

  public static final int color_splash_coach_maginfy = 2132017542;

  public static final int color_splash_coach_mask = 2132017543;

  public static final int color_splash_coach_original_color = 2132017544;

  public static final int color_splash_coach_paint_color = 2132017545;

  public static final int color_splash_coach_pan_zoom = 2132017546;

  public static final int color_splash_coach_redo = 2132017547;

  public static final int color_splash_coach_save = 2132017548;

  public static final int color_splash_coach_text = 2132017549;

  public static final int color_splash_coach_undo = 2132017550;

  public static final int color_splash_full_res = 2132017551;

  public static final int color_splash_next = 2132017552;

  public static final int color_splash_pip = 2132017553;

  public static final int color_splash_press_back = 2132017554;

  public static final int color_splash_prev = 2132017555;

  public static final int color_splash_rate = 2132017556;

  public static final int color_splash_res_full = 2132017557;

  public static final int color_splash_res_high = 2132017558;

  public static final int color_splash_res_highest = 2132017559;

  public static final int color_splash_res_normal = 2132017560;

  public static final int color_splash_sale_text = 2132017561;

  public static final int color_splash_saving_photo = 2132017562;

  public static final int color_splash_session_saved = 2132017563;

  public static final int color_transparent = 2132017564;

  public static final int color_white = 2132017565;

  /**
   * 2132017566 is skipped: color_white above is 2132017565, and this field is two above it.
   */
  public static final int com_facebook_device_auth_instructions = 2132017567;

  public static final int com_facebook_image_download_unknown_error = 2132017568;

  public static final int com_facebook_internet_permission_error_message = 2132017569;

  public static final int com_facebook_internet_permission_error_title = 2132017570;

  public static final int com_facebook_like_button_liked = 2132017571;

  public static final int com_facebook_like_button_not_liked = 2132017572;

  public static final int com_facebook_loading = 2132017573;

  public static final int com_facebook_loginview_cancel_action = 2132017574;

  public static final int com_facebook_loginview_log_in_button = 2132017575;

  public static final int com_facebook_loginview_log_in_button_continue = 2132017576;

  public static final int com_facebook_loginview_log_in_button_long = 2132017577;

  public static final int com_facebook_loginview_log_out_action = 2132017578;

  public static final int com_facebook_loginview_log_out_button = 2132017579;

  public static final int com_facebook_loginview_logged_in_as = 2132017580;

  public static final int com_facebook_loginview_logged_in_using_facebook = 2132017581;

  public static final int com_facebook_send_button_text = 2132017582;

  public static final int com_facebook_share_button_text = 2132017583;

  public static final int com_facebook_smart_device_instructions = 2132017584;

  public static final int com_facebook_smart_device_instructions_or = 2132017585;

  public static final int com_facebook_smart_login_confirmation_cancel = 2132017586;

  public static final int com_facebook_smart_login_confirmation_continue_as = 2132017587;

  public static final int com_facebook_smart_login_confirmation_title = 2132017588;

  public static final int com_facebook_tooltip_default = 2132017589;

  public static final int common_google_play_services_enable_button = 2132017590;

  public static final int common_google_play_services_enable_text = 2132017591;

  public static final int common_google_play_services_enable_title = 2132017592;

  public static final int common_google_play_services_install_button = 2132017593;

  public static final int common_google_play_services_install_text = 2132017594;

  public static final int common_google_play_services_install_title = 2132017595;

  public static final int common_google_play_services_notification_channel_name = 2132017596;

  public static final int common_google_play_services_notification_ticker = 2132017597;

  public static final int common_google_play_services_unknown_issue = 2132017598;

  public static final int common_google_play_services_unsupported_text = 2132017599;

  public static final int common_google_play_services_update_button = 2132017600;

  public static final int common_google_play_services_update_text = 2132017601;

  public static final int common_google_play_services_update_title = 2132017602;

  public static final int common_google_play_services_updating_text = 2132017603;

  public static final int common_google_play_services_wear_update_text = 2132017604;

  public static final int common_open_on_phone = 2132017605;

  public static final int common_signin_button_text = 2132017606;

  public static final int common_signin_button_text_long = 2132017607;

  public static final int commonlib_contact_us_mail_adress = 2132017608;

  public static final int commonlib_discard_dialog_primary_btn = 2132017609;

  public static final int commonlib_discard_dialog_secondary_btn = 2132017610;

  public static final int commonlib_discard_dialog_subtitle = 2132017611;

  public static final int commonlib_discard_dialog_title = 2132017612;

  public static final int commonlib_exit_dialog_primary_btn = 2132017613;

  public static final int commonlib_exit_dialog_secondary_btn = 2132017614;

  public static final int commonlib_exit_dialog_subtitle = 2132017615;

  public static final int commonlib_exit_dialog_title = 2132017616;

  public static final int commonlib_privacy_policy_link = 2132017617;

  public static final int commonlib_terms_of_use_link = 2132017618;

  /**
   * 2132017619 is skipped between the field above, at 2132017618, and compare.
   */
  public static final int compare = 2132017620;

  public static final int continue_edit = 2132017621;

  public static final int continue_editing = 2132017622;

  public static final int continue_new_spiral = 2132017623;

  public static final int continue_pro_plan = 2132017624;

  public static final int contour = 2132017625;

  public static final int converting = 2132017626;

  public static final int converting_video = 2132017627;

  public static final int copied_to_clipboard = 2132017628;

  public static final int copy = 2132017629;

  public static final int copy_toast_msg = 2132017630;

  public static final int cosplay_booster = 2132017631;

  public static final int cosplay_header = 2132017632;

  public static final int cosplay_identifier = 2132017633;

  public static final int cosplay_photo = 2132017634;

  public static final int cosplay_pro = 2132017635;

  public static final int cosplay_share_link = 2132017636;

  public static final int count_images = 2132017637;

  public static final int couple_wedding_photos_title = 2132017638;

  public static final int couples_title = 2132017639;

  public static final int covered_faces = 2132017640;

  public static final int create = 2132017641;

  public static final int create_avatar_more = 2132017642;

  public static final int create_for = 2132017643;

  public static final int create_like_pro = 2132017644;

  public static final int create_more_face_swap = 2132017645;

  public static final int create_your_dream_family = 2132017646;

  public static final int created = 2132017647;

  public static final int creating = 2132017648;

  public static final int creating_faces = 2132017649;

  public static final int creation_failed = 2132017650;

  public static final int crop = 2132017651;

  public static final int crop_amp_save_image = 2132017652;

  public static final int crop_getting_crop_image = 2132017653;

  public static final int crop_image_load_error_message = 2132017654;

  public static final int crop_music = 2132017655;

  public static final int current_ai_profile = 2132017656;

  public static final int cursor_offset = 2132017657;

  public static final int customize = 2132017658;

  public static final int cutie_baby_title = 2132017659;

  public static final int dads_photo = 2132017660;

  public static final int daily_limit = 2132017661;

  public static final int daily_limit_btn = 2132017662;

  public static final int daily_limit_exp = 2132017663;

  public static final int daily_limit_quota = 2132017664;

  public static final int daily_limit_reached = 2132017665;

  public static final int daily_quota_reached = 2132017666;

  public static final int dash_seperator = 2132017667;

  public static final int dash_seperator_space = 2132017668;

  public static final int date_time_exp = 2132017669;

  public static final int date_time_header = 2132017670;

  public static final int days_free_trial = 2132017671;

  public static final int decades_subtitle = 2132017672;

  public static final int decades_title = 2132017673;

  public static final int default_error_message = 2132017674;

  public static final int default_notification_channel_id = 2132017675;

  public static final int default_popup_window_title = 2132017676;

  /**
   * 2132017677 is skipped: default_popup_window_title is 2132017676 and delete_item is two above
   * it.
   */
  public static final int delete_item = 2132017678;

  public static final int delete_mask = 2132017679;

  public static final int delete_progressbar_message = 2132017680;

  public static final int demo_max_label = 2132017681;

  public static final int demo_min_label = 2132017682;

  public static final int dest_title = 2132017683;

  public static final int detectAcne = 2132017684;

  public static final int detectFace = 2132017685;

  public static final int detectFailed = 2132017686;

  public static final int detected_download = 2132017687;

  /**
   * 27 values, 2132017688 through 2132017714, are skipped between detected_download and this
   * field. It is one of the larger breaks in the sequence.
   */
  public static final int different_location = 2132017715;

  public static final int different_times = 2132017716;

  public static final int different_variants = 2132017717;

  public static final int directory = 2132017718;

  public static final int discard_changes = 2132017719;

  public static final int discard_creation = 2132017720;

  public static final int disconnect_vpn = 2132017721;

  public static final int disconnect_vpn_exp = 2132017722;

  public static final int discover_future_baby_look_like = 2132017723;

  public static final int disney_character_title = 2132017724;

  public static final int do_not_forget_copy = 2132017725;

  public static final int dont_allow = 2132017726;

  public static final int double_exposure = 2132017727;

  public static final int download = 2132017728;

  public static final int download_all_high_avatar = 2132017729;

  public static final int download_all_images = 2132017730;

  /**
   * Two values, 2132017731 and 2132017732, are skipped after download_all_images.
   */
  public static final int download_from_play_store = 2132017733;

  /**
   * 2132017734 is skipped as well, so downloading sits two above the field before it.
   */
  public static final int downloading = 2132017735;

  public static final int dra_like = 2132017736;

  public static final int dra_rate_app = 2132017737;

  public static final int drawing_cartoon = 2132017738;

  public static final int dream_baby_title = 2132017739;

  public static final int drip_feature_title = 2132017740;

  public static final int drip_lib_drip = 2132017741;

  public static final int drip_lib_drip_effect = 2132017742;

  public static final int dropdown_menu = 2132017743;

  /**
   * 2132017744 is skipped between dropdown_menu and duotonelib_duotone.
   */
  public static final int duotonelib_duotone = 2132017745;

  public static final int easter_title = 2132017746;

  public static final int edit = 2132017747;

  public static final int edit_persons = 2132017748;

  public static final int edit_your_cartoon = 2132017749;

  public static final int effect_activity_back = 2132017750;

  public static final int effect_activity_done = 2132017751;

  /**
   * The eleven effect_lib_ fields run without a break from 2132017752 to 2132017762, in
   * alphabetical order from brightness to warmth.
   */
  public static final int effect_lib_brightness = 2132017752;

  public static final int effect_lib_contrast = 2132017753;

  public static final int effect_lib_highlight = 2132017754;

  public static final int effect_lib_light = 2132017755;

  public static final int effect_lib_saturation = 2132017756;

  public static final int effect_lib_shadows = 2132017757;

  public static final int effect_lib_sharpen = 2132017758;

  public static final int effect_lib_texture = 2132017759;

  public static final int effect_lib_tilt_shift = 2132017760;

  public static final int effect_lib_tint = 2132017761;

  public static final int effect_lib_warmth = 2132017762;

  public static final int effects = 2132017763;

  public static final int email_address = 2132017764;

  public static final int email_do_not_edit_message = 2132017765;

  public static final int email_using_custom_rom = 2132017766;

  public static final int embark_world_advanture = 2132017767;

  public static final int embark_world_title = 2132017768;

  public static final int emoji_camera = 2132017769;

  public static final int enable = 2132017770;

  /**
   * '3' sorts before 'f', so enable_3_days_free_trial (2132017771) directly precedes
   * enable_free_trial (2132017772).
   */
  public static final int enable_3_days_free_trial = 2132017771;

  public static final int enable_free_trial = 2132017772;

  public static final int endless_possibilities_of_your_photo = 2132017773;

  public static final int endless_possibilities_title = 2132017774;

  public static final int enlarge = 2132017775;

  public static final int eraser = 2132017776;

  public static final int error = 2132017777;

  public static final int error_a11y_label = 2132017778;

  public static final int error_cartoon_loading = 2132017779;

  public static final int error_cartoon_media = 2132017780;

  public static final int error_icon_content_description = 2132017781;

  public static final int excellent_artstyles_title = 2132017782;

  public static final int exception = 2132017783;

  public static final int exellent_art = 2132017784;

  public static final int exit_dialog = 2132017785;

  /**
   * Starts an unbroken run of 53 exo_ fields, 2132017786 through exo_track_unknown at 2132017838.
   */
  public static final int exo_controls_cc_disabled_description = 2132017786;

  public static final int exo_controls_cc_enabled_description = 2132017787;

  public static final int exo_controls_custom_playback_speed = 2132017788;

  public static final int exo_controls_fastforward_description = 2132017789;

  public static final int exo_controls_fullscreen_enter_description = 2132017790;

  public static final int exo_controls_fullscreen_exit_description = 2132017791;

  public static final int exo_controls_hide = 2132017792;

  public static final int exo_controls_next_description = 2132017793;

  public static final int exo_controls_overflow_hide_description = 2132017794;

  public static final int exo_controls_overflow_show_description = 2132017795;

  public static final int exo_controls_pause_description = 2132017796;

  public static final int exo_controls_play_description = 2132017797;

  public static final int exo_controls_playback_speed = 2132017798;

  public static final int exo_controls_previous_description = 2132017799;

  public static final int exo_controls_repeat_all_description = 2132017800;

  public static final int exo_controls_repeat_off_description = 2132017801;

  public static final int exo_controls_repeat_one_description = 2132017802;

  public static final int exo_controls_rewind_description = 2132017803;

  public static final int exo_controls_seek_bar_description = 2132017804;

  public static final int exo_controls_settings_description = 2132017805;

  public static final int exo_controls_show = 2132017806;

  public static final int exo_controls_shuffle_off_description = 2132017807;

  public static final int exo_controls_shuffle_on_description = 2132017808;

  public static final int exo_controls_stop_description = 2132017809;

  public static final int exo_controls_time_placeholder = 2132017810;

  public static final int exo_controls_vr_description = 2132017811;

  public static final int exo_download_completed = 2132017812;

  public static final int exo_download_description = 2132017813;

  public static final int exo_download_downloading = 2132017814;

  public static final int exo_download_failed = 2132017815;

  public static final int exo_download_notification_channel_name = 2132017816;

  public static final int exo_download_paused = 2132017817;

  public static final int exo_download_paused_for_network = 2132017818;

  public static final int exo_download_paused_for_wifi = 2132017819;

  public static final int exo_download_removing = 2132017820;

  public static final int exo_item_list = 2132017821;

  public static final int exo_track_bitrate = 2132017822;

  public static final int exo_track_mono = 2132017823;

  public static final int exo_track_resolution = 2132017824;

  public static final int exo_track_role_alternate = 2132017825;

  public static final int exo_track_role_closed_captions = 2132017826;

  public static final int exo_track_role_commentary = 2132017827;

  public static final int exo_track_role_supplementary = 2132017828;

  public static final int exo_track_selection_auto = 2132017829;

  public static final int exo_track_selection_none = 2132017830;

  public static final int exo_track_selection_title_audio = 2132017831;

  public static final int exo_track_selection_title_text = 2132017832;

  public static final int exo_track_selection_title_video = 2132017833;

  public static final int exo_track_stereo = 2132017834;

  public static final int exo_track_surround = 2132017835;

  /**
   * exo_track_surround is 2132017835, and its _5_point_1 and _7_point_1 forms follow at 2132017836
   * and 2132017837, because the shorter name prefixes both.
   */
  public static final int exo_track_surround_5_point_1 = 2132017836;

  public static final int exo_track_surround_7_point_1 = 2132017837;

  public static final int exo_track_unknown = 2132017838;

  public static final int explore_more = 2132017839;

  public static final int exposed_dropdown_menu_content_description = 2132017840;

  public static final int external_save_folder_name = 2132017841;

  public static final int eye_color = 2132017842;

  /**
   * The eye_help_ suffixes sort as text, not as numbers: eye_help_0, _1, _10 to _16, then _2 to
   * _9. So eye_help_0 + 2 gives eye_help_10's value, 2132017845, not eye_help_2's. Look a field up
   * by name rather than computing it from the suffix.
   */
  public static final int eye_help_0 = 2132017843;

  public static final int eye_help_1 = 2132017844;

  public static final int eye_help_10 = 2132017845;

  public static final int eye_help_11 = 2132017846;

  public static final int eye_help_12 = 2132017847;

  public static final int eye_help_13 = 2132017848;

  public static final int eye_help_14 = 2132017849;

  public static final int eye_help_15 = 2132017850;

  public static final int eye_help_16 = 2132017851;

  /**
   * eye_help_2 is 2132017852, one above eye_help_16 (2132017851) and nine above eye_help_0
   * (2132017843), because of the text ordering of the suffixes.
   */
  public static final int eye_help_2 = 2132017852;

  public static final int eye_help_3 = 2132017853;

  public static final int eye_help_4 = 2132017854;

  public static final int eye_help_5 = 2132017855;

  public static final int eye_help_6 = 2132017856;

  public static final int eye_help_7 = 2132017857;

  public static final int eye_help_8 = 2132017858;

  public static final int eye_help_9 = 2132017859;

  /**
   * eye_help_next follows eye_help_9 at 2132017860 because 'n' sorts after every digit.
   */
  public static final int eye_help_next = 2132017860;

  public static final int eye_lashes = 2132017861;

  public static final int eye_liner = 2132017862;

  public static final int eye_mark = 2132017863;

  public static final int eye_really_exit = 2132017864;

  public static final int eye_shadow = 2132017865;

  public static final int eye_start_new = 2132017866;

  public static final int eyebag = 2132017867;

  public static final int eyebrow = 2132017868;

  public static final int eyecolor = 2132017869;

  public static final int fab_transformation_scrim_behavior = 2132017870;

  public static final int fab_transformation_sheet_behavior = 2132017871;

  public static final int face_paint = 2132017872;

  public static final int facebook = 2132017873;

  public static final int facebook_app_id = 2132017874;

  /**
   * 2132017875 is skipped between the field above and this one.
   */
  public static final int facebook_like_us = 2132017876;

  public static final int facebook_redirect_url = 2132017877;

  public static final int facebook_updated = 2132017878;

  public static final int faces_are_away = 2132017879;

  public static final int fade = 2132017880;

  public static final int fairytale_title = 2132017881;

  public static final int fallback_menu_item_copy_link = 2132017882;

  public static final int fallback_menu_item_open_in_browser = 2132017883;

  public static final int fallback_menu_item_share_link = 2132017884;

  public static final int faq = 2132017885;

  public static final int faq_link = 2132017886;

  public static final int fat_baby_title = 2132017887;

  public static final int fb_hint = 2132017888;

  public static final int fb_upload = 2132017889;

  public static final int fcm_fallback_notification_channel_label = 2132017890;

  public static final int feedback_subject = 2132017891;

  public static final int feedback_suggest = 2132017892;

  public static final int feeling_beachy_title = 2132017893;

  public static final int female = 2132017894;

  public static final int file_selector_error_message = 2132017895;

  public static final int film_strip = 2132017896;

  public static final int filter = 2132017897;

  public static final int filter_lib_exposure = 2132017898;

  public static final int filter_lib_white_balance = 2132017899;

  public static final int fine_tune = 2132017900;

  public static final int first_time_zoom_message = 2132017901;

  public static final int fit = 2132017902;

  public static final int fit_lib_aspect = 2132017903;

  public static final int fit_lib_background_blur = 2132017904;

  public static final int fit_lib_background_color = 2132017905;

  public static final int fit_lib_background_gradient = 2132017906;

  public static final int fit_lib_background_texture = 2132017907;

  public static final int fit_lib_gradient = 2132017908;

  public static final int flip = 2132017909;

  public static final int follow_instagram = 2132017910;

  public static final int follow_us_on_twitter = 2132017911;

  public static final int football_club_title = 2132017912;

  public static final int for_couples = 2132017913;

  public static final int for_fun_title = 2132017914;

  public static final int for_kids = 2132017915;

  public static final int for_men = 2132017916;

  public static final int for_women = 2132017917;

  public static final int for_you = 2132017918;

  public static final int force_dialog = 2132017919;

  public static final int formula_title = 2132017920;

  public static final int foundation = 2132017921;

  public static final int fourk_available_subs = 2132017922;

  public static final int free_download = 2132017923;

  public static final int free_trial = 2132017924;

  public static final int free_trial_enabled = 2132017925;

  public static final int full = 2132017926;

  public static final int funtastic_favoirites = 2132017927;

  /**
   * '2' sorts before 'p' and 't', so future_baby_2 (2132017928) is the lowest of the future_baby
   * names. future_baby_plus_title and future_baby_title follow at 2132017929 and 2132017930.
   */
  public static final int future_baby_2 = 2132017928;

  public static final int future_baby_plus_title = 2132017929;

  public static final int future_baby_title = 2132017930;

  public static final int future_faby_2 = 2132017931;

  public static final int gallery_lib_max = 2132017932;

  public static final int gallery_lib_next = 2132017933;

  public static final int gallery_lib_remove_all = 2132017934;

  public static final int gallery_message_select_one = 2132017935;

  public static final int gallery_no_more = 2132017936;

  public static final int gallery_photos = 2132017937;

  public static final int gallery_select_an_album = 2132017938;

  public static final int gallerylib_access_to_photos = 2132017939;

  public static final int gallerylib_all_medias = 2132017940;

  public static final int gallerylib_allow_access = 2132017941;

  public static final int gallerylib_go_to_settings = 2132017942;

  /**
   * 2132017943 is skipped, so this field is two above gallerylib_go_to_settings. The gallerylib_
   * names from 2132017939 to 2132017957 therefore cover 19 values with only 18 fields.
   */
  public static final int gallerylib_media_selection_title = 2132017944;

  public static final int gallerylib_media_selection_title_specific_count = 2132017945;

  public static final int gallerylib_message_items_eliminated = 2132017946;

  public static final int gallerylib_message_select_at_least = 2132017947;

  public static final int gallerylib_message_select_max = 2132017948;

  public static final int gallerylib_native_app_picker_google_photos = 2132017949;

  public static final int gallerylib_native_app_picker_my_device = 2132017950;

  public static final int gallerylib_partial_permission_message_manage_subtitle = 2132017951;

  public static final int gallerylib_partial_permission_message_subtitle = 2132017952;

  public static final int gallerylib_partial_permission_message_title = 2132017953;

  public static final int gallerylib_photos = 2132017954;

  public static final int gallerylib_storage_permission_required_allow = 2132017955;

  public static final int gallerylib_storage_permission_required_go_to_app_settings = 2132017956;

  public static final int gallerylib_your_photos_with_emoji = 2132017957;

  public static final int games_of_games_title = 2132017958;

  /**
   * 2132017959 is skipped between games_of_games_title and general.
   */
  public static final int general = 2132017960;

  public static final int get_artisan_pro = 2132017961;

  public static final int get_ready_for_a_fun_and_exciting_ai_makeover = 2132017962;

  public static final int get_ready_for_an_ai_powered_surprise = 2132017963;

  public static final int get_ready_for_an_awesome_surprise = 2132017964;

  public static final int get_ready_to_be_amazed_by_our_ai_transformation = 2132017965;

  public static final int get_ready_to_be_impressed_by_our_ai_effects = 2132017966;

  public static final int get_ready_to_dance_with_ai_cosplay_will_make_your_selfie_groove = 2132017967;

  public static final int get_ready_to_dance_with_ai_our_effects_will_make_your_photo_groove = 2132017968;

  public static final int get_toonapp_pro = 2132017969;

  public static final int get_toonart_pro = 2132017970;

  public static final int glamour_looks_title = 2132017971;

  public static final int glitch_cam = 2132017972;

  public static final int glitch_feature_title = 2132017973;

  public static final int go_beyond_trial_experience = 2132017974;

  public static final int go_beyond_trial_experience_exp = 2132017975;

  public static final int go_to_settings = 2132017976;

  public static final int go_viral_cosplay = 2132017977;

  public static final int good_examples = 2132017978;

  public static final int good_results = 2132017979;

  /**
   * Three values, 2132017980 to 2132017982, are skipped after good_results (2132017979).
   */
  public static final int google_error = 2132017983;

  public static final int google_error_btn = 2132017984;

  public static final int google_error_exp = 2132017985;

  /**
   * 2132017986 is skipped after the field above, at 2132017985.
   */
  public static final int group_shots = 2132017987;

  public static final int guess_the_face_hash = 2132017988;

  public static final int hair_studio_title = 2132017989;

  public static final int hashtag = 2132017990;

  public static final int hashtag_twitter = 2132017991;

  public static final int hd_available_subs = 2132017992;

  /**
   * Starts an unbroken run of 47 hdr_fx_ fields, 2132017993 through hdr_fx_vignette at 2132018039.
   */
  public static final int hdr_fx_after = 2132017993;

  public static final int hdr_fx_app_fx = 2132017994;

  public static final int hdr_fx_before = 2132017995;

  public static final int hdr_fx_before_after = 2132017996;

  public static final int hdr_fx_blue = 2132017997;

  public static final int hdr_fx_buy_channel = 2132017998;

  public static final int hdr_fx_buy_pro = 2132017999;

  public static final int hdr_fx_choose_smaller = 2132018000;

  public static final int hdr_fx_curve = 2132018001;

  public static final int hdr_fx_custom = 2132018002;

  public static final int hdr_fx_effect_warning = 2132018003;

  public static final int hdr_fx_full_res_pro_only = 2132018004;

  public static final int hdr_fx_gray = 2132018005;

  public static final int hdr_fx_green = 2132018006;

  public static final int hdr_fx_hdr = 2132018007;

  public static final int hdr_fx_hdr_circle = 2132018008;

  public static final int hdr_fx_high = 2132018009;

  public static final int hdr_fx_large = 2132018010;

  /**
   * hdr_fx_level and hdr_fx_levels are adjacent, 2132018011 and 2132018012, because the first name
   * prefixes the second.
   */
  public static final int hdr_fx_level = 2132018011;

  public static final int hdr_fx_levels = 2132018012;

  public static final int hdr_fx_low = 2132018013;

  public static final int hdr_fx_medium = 2132018014;

  public static final int hdr_fx_opacity = 2132018015;

  public static final int hdr_fx_original = 2132018016;

  public static final int hdr_fx_overlay = 2132018017;

  public static final int hdr_fx_pref_directory_selected = 2132018018;

  public static final int hdr_fx_pro = 2132018019;

  public static final int hdr_fx_quality = 2132018020;

  public static final int hdr_fx_range = 2132018021;

  public static final int hdr_fx_red = 2132018022;

  public static final int hdr_fx_remove_ads = 2132018023;

  public static final int hdr_fx_reset_message = 2132018024;

  public static final int hdr_fx_rgb = 2132018025;

  public static final int hdr_fx_rotate = 2132018026;

  public static final int hdr_fx_saving_image = 2132018027;

  public static final int hdr_fx_saving_image_full = 2132018028;

  public static final int hdr_fx_select_dir = 2132018029;

  public static final int hdr_fx_sepia = 2132018030;

  public static final int hdr_fx_shade = 2132018031;

  public static final int hdr_fx_sharp = 2132018032;

  public static final int hdr_fx_slope = 2132018033;

  public static final int hdr_fx_small = 2132018034;

  public static final int hdr_fx_strenght = 2132018035;

  public static final int hdr_fx_threshold = 2132018036;

  public static final int hdr_fx_unsharp = 2132018037;

  public static final int hdr_fx_unsharp_message = 2132018038;

  public static final int hdr_fx_vignette = 2132018039;

  public static final int hello_user = 2132018040;

  public static final int help_color = 2132018041;

  public static final int help_gray = 2132018042;

  public static final int help_main = 2132018043;

  public static final int help_mask = 2132018044;

  public static final int help_pan = 2132018045;

  public static final int help_title = 2132018046;

  public static final int hide = 2132018047;

  public static final int hide_bottom_view_on_scroll_behavior = 2132018048;

  public static final int hide_screen = 2132018049;

  public static final int high_quality_export = 2132018050;

  public static final int high_res = 2132018051;

  public static final int high_res_cartoon = 2132018052;

  public static final int history = 2132018053;

  public static final int hold_on_and_watch_the_ai_wonders_unfold = 2132018054;

  public static final int hold_on_tight_the_result_will_surprise_you = 2132018055;

  public static final int hold_tight_and_get_ready_for_some_selfie_magic_with_a_playful_twist_from_our_ai = 2132018056;

  public static final int hold_tight_and_let_the_ai_work_its_magic = 2132018057;

  public static final int hold_tight_for_an_amazing_transformation = 2132018058;

  public static final int holiday_season_title = 2132018059;

  public static final int home = 2132018060;

  public static final int homepagelib_settings_new_homepage_style = 2132018061;

  public static final int homepagelib_toonify = 2132018062;

  public static final int how_to = 2132018063;

  public static final int how_to_erase = 2132018064;

  public static final int hue = 2132018065;

  public static final int icon_content_description = 2132018066;

  public static final int icon_desc = 2132018067;

  public static final int illusion = 2132018068;

  public static final int image = 2132018069;

  public static final int image_count_paywall = 2132018070;

  public static final int image_desc = 2132018071;

  public static final int image_format_error_message = 2132018072;

  public static final int image_too_small = 2132018073;

  public static final int imageposterlib_poster = 2132018074;

  public static final int imagesharelib_others = 2132018075;

  public static final int import_complete = 2132018076;

  public static final int importing_photos = 2132018077;

  public static final int in_progress = 2132018078;

  public static final int indeterminate = 2132018079;

  public static final int infinite_versions_of_you = 2132018080;

  public static final int instagram = 2132018081;

  /**
   * 2132018082 is skipped between the field above and this one.
   */
  public static final int instead_of_price = 2132018083;

  public static final int intensity = 2132018084;

  /**
   * 2132018085 is skipped between intensity and iris.
   */
  public static final int iris = 2132018086;

  public static final int item_view_role_description = 2132018087;

  public static final int its_time_for_an_update = 2132018088;

  public static final int jobs_title = 2132018089;

  public static final int join_amoung = 2132018090;

  public static final int join_premium_plan = 2132018091;

  public static final int kids = 2132018092;

  public static final int landscape = 2132018093;

  public static final int left = 2132018094;

  public static final int let_your_photos_come_to_life = 2132018095;

  public static final int lets_create = 2132018096;

  public static final int light_fx_lib = 2132018097;

  public static final int limited_animated_diff = 2132018098;

  public static final int lip = 2132018099;

  public static final int lira = 2132018100;

  public static final int little_chunkier_title = 2132018101;

  public static final int loading_image = 2132018102;

  public static final int loading_new_collection = 2132018103;

  public static final int lock_screen_orientation = 2132018104;

  public static final int looks_like_you_have_an_older = 2132018105;

  public static final int loop = 2132018106;

  public static final int luxury_title = 2132018107;

  public static final int lyrebirdlib_buy_pro = 2132018108;

  /**
   * The fifteen m3_ fields form an unbroken run, 2132018109 through 2132018123.
   */
  public static final int m3_ref_typeface_brand_medium = 2132018109;

  public static final int m3_ref_typeface_brand_regular = 2132018110;

  public static final int m3_ref_typeface_plain_medium = 2132018111;

  public static final int m3_ref_typeface_plain_regular = 2132018112;

  public static final int m3_sys_motion_easing_emphasized = 2132018113;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 2132018114;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 2132018115;

  public static final int m3_sys_motion_easing_emphasized_path_data = 2132018116;

  public static final int m3_sys_motion_easing_legacy = 2132018117;

  public static final int m3_sys_motion_easing_legacy_accelerate = 2132018118;

  public static final int m3_sys_motion_easing_legacy_decelerate = 2132018119;

  public static final int m3_sys_motion_easing_linear = 2132018120;

  public static final int m3_sys_motion_easing_standard = 2132018121;

  public static final int m3_sys_motion_easing_standard_accelerate = 2132018122;

  public static final int m3_sys_motion_easing_standard_decelerate = 2132018123;

  public static final int made_with = 2132018124;

  public static final int magazine = 2132018125;

  public static final int magic = 2132018126;

  public static final int magic_lib_almost_ready = 2132018127;

  public static final int magic_lib_applying = 2132018128;

  public static final int magic_lib_applying_into = 2132018129;

  public static final int magic_lib_completed = 2132018130;

  public static final int magic_lib_completing = 2132018131;

  public static final int magic_lib_downloading_magic = 2132018132;

  public static final int magic_lib_preparing = 2132018133;

  public static final int magic_lib_store = 2132018134;

  public static final int magnifyview_position = 2132018135;

  public static final int mail_link = 2132018136;

  public static final int male = 2132018137;

  public static final int manual = 2132018138;

  public static final int many_videos = 2132018139;

  public static final int maq_makeup = 2132018140;

  public static final int marketlib_shop = 2132018141;

  public static final int mask_edit_lib_clear = 2132018142;

  public static final int mask_edit_lib_paint = 2132018143;

  /**
   * The 22 material_ fields run without a break from 2132018144 to 2132018165. The next field,
   * maternity_title, sorts after them only because 'n' follows 'l' in the names.
   */
  public static final int material_clock_display_divider = 2132018144;

  public static final int material_clock_toggle_content_description = 2132018145;

  public static final int material_hour_24h_suffix = 2132018146;

  public static final int material_hour_selection = 2132018147;

  public static final int material_hour_suffix = 2132018148;

  public static final int material_minute_selection = 2132018149;

  public static final int material_minute_suffix = 2132018150;

  public static final int material_motion_easing_accelerated = 2132018151;

  public static final int material_motion_easing_decelerated = 2132018152;

  public static final int material_motion_easing_emphasized = 2132018153;

  public static final int material_motion_easing_linear = 2132018154;

  public static final int material_motion_easing_standard = 2132018155;

  public static final int material_slider_range_end = 2132018156;

  public static final int material_slider_range_start = 2132018157;

  public static final int material_slider_value = 2132018158;

  public static final int material_timepicker_am = 2132018159;

  public static final int material_timepicker_clock_mode_description = 2132018160;

  public static final int material_timepicker_hour = 2132018161;

  public static final int material_timepicker_minute = 2132018162;

  public static final int material_timepicker_pm = 2132018163;

  public static final int material_timepicker_select_time = 2132018164;

  public static final int material_timepicker_text_input_mode_description = 2132018165;

  public static final int maternity_title = 2132018166;

  public static final int maximum_res = 2132018167;

  public static final int meet_hair_studio_title = 2132018168;

  public static final int menu_button_contact_with_us = 2132018169;

  public static final int menu_button_post_to_instagram = 2132018170;

  public static final int menu_button_post_to_tweet = 2132018171;

  public static final int menu_button_post_to_whatsapp = 2132018172;

  public static final int menu_button_save_image_text = 2132018173;

  public static final int menu_button_save_session_text = 2132018174;

  public static final int menu_button_share_facebook = 2132018175;

  public static final int menu_button_share_image_text = 2132018176;

  public static final int menu_item_about = 2132018177;

  public static final int menu_item_moreapps = 2132018178;

  public static final int menu_item_rate = 2132018179;

  public static final int menu_item_share = 2132018180;

  public static final int messenger_send_button_text = 2132018181;

  public static final int min_left = 2132018182;

  /**
   * The same text ordering of numeric suffixes as eye_help_ applies: mirror_3d_1, then _10 to _19,
   * _2, _20 to _24, then _3 to _9. So mirror_3d_1 + 1 is mirror_3d_10's value, 2132018184.
   */
  public static final int mirror_3d_1 = 2132018183;

  public static final int mirror_3d_10 = 2132018184;

  public static final int mirror_3d_11 = 2132018185;

  public static final int mirror_3d_12 = 2132018186;

  public static final int mirror_3d_13 = 2132018187;

  public static final int mirror_3d_14 = 2132018188;

  public static final int mirror_3d_15 = 2132018189;

  public static final int mirror_3d_16 = 2132018190;

  public static final int mirror_3d_17 = 2132018191;

  public static final int mirror_3d_18 = 2132018192;

  public static final int mirror_3d_19 = 2132018193;

  /**
   * mirror_3d_2 is 2132018194, eleven above mirror_3d_1, because mirror_3d_10 through mirror_3d_19
   * sort between them.
   */
  public static final int mirror_3d_2 = 2132018194;

  public static final int mirror_3d_20 = 2132018195;

  public static final int mirror_3d_21 = 2132018196;

  public static final int mirror_3d_22 = 2132018197;

  public static final int mirror_3d_23 = 2132018198;

  public static final int mirror_3d_24 = 2132018199;

  /**
   * mirror_3d_3 directly follows mirror_3d_24, at 2132018200, and the suffixes 4 to 9 then run
   * consecutively up to 2132018206.
   */
  public static final int mirror_3d_3 = 2132018200;

  public static final int mirror_3d_4 = 2132018201;

  public static final int mirror_3d_5 = 2132018202;

  public static final int mirror_3d_6 = 2132018203;

  public static final int mirror_3d_7 = 2132018204;

  public static final int mirror_3d_8 = 2132018205;

  public static final int mirror_3d_9 = 2132018206;

  public static final int mirror_feature_title = 2132018207;

  public static final int mirror_lib_footer_edit = 2132018208;

  public static final int mirror_lib_footer_effect = 2132018209;

  public static final int mirror_lib_footer_frame = 2132018210;

  public static final int mirror_lib_footer_mirror = 2132018211;

  public static final int mirror_lib_footer_ratio = 2132018212;

  public static final int mirror_lib_footer_shape = 2132018213;

  public static final int mirror_lib_footer_sticker = 2132018214;

  public static final int mirror_lib_footer_text = 2132018215;

  public static final int mirror_lib_more_apps_later = 2132018216;

  public static final int mirror_lib_more_apps_message = 2132018217;

  public static final int mirror_lib_select_blur = 2132018218;

  public static final int mirror_lib_select_collage = 2132018219;

  public static final int mirror_lib_select_house_ad_button = 2132018220;

  public static final int mirror_lib_select_mirror = 2132018221;

  public static final int mirror_lib_select_mirror_cam = 2132018222;

  public static final int mirror_lib_select_rate = 2132018223;

  /**
   * mirror_model_ suffixes 0 to 15 also sort as text. mirror_model_0 + 2 gives 2132018226, which
   * is mirror_model_10, not mirror_model_2.
   */
  public static final int mirror_model_0 = 2132018224;

  public static final int mirror_model_1 = 2132018225;

  public static final int mirror_model_10 = 2132018226;

  public static final int mirror_model_11 = 2132018227;

  public static final int mirror_model_12 = 2132018228;

  public static final int mirror_model_13 = 2132018229;

  public static final int mirror_model_14 = 2132018230;

  public static final int mirror_model_15 = 2132018231;

  /**
   * mirror_model_2 is 2132018232, one above mirror_model_15 (2132018231). From here the suffixes
   * run consecutively up to mirror_model_9 at 2132018239.
   */
  public static final int mirror_model_2 = 2132018232;

  public static final int mirror_model_3 = 2132018233;

  public static final int mirror_model_4 = 2132018234;

  public static final int mirror_model_5 = 2132018235;

  public static final int mirror_model_6 = 2132018236;

  public static final int mirror_model_7 = 2132018237;

  public static final int mirror_model_8 = 2132018238;

  public static final int mirror_model_9 = 2132018239;

  public static final int moms_photo = 2132018240;

  public static final int more = 2132018241;

  public static final int more_apps_activity_title = 2132018242;

  public static final int more_apps_dialog_message = 2132018243;

  public static final int more_from_lyrebird = 2132018244;

  public static final int most_popular = 2132018245;

  public static final int mouth_closed = 2132018246;

  public static final int mouth_open = 2132018247;

  /**
   * The only field without an initializer. It is a blank static final, so the static block below
   * must assign it exactly once. It is therefore not a compile-time constant: it can't serve as a
   * switch case label or in other constant expressions. Each read goes through this class at run
   * time, and the first read initializes the class.
   */
  public static final int move_zoom_the_image;

  public static final int movies_title = 2132018249;

  /**
   * Starts an unbroken run of 62 mtrl_ fields, 2132018250 through mtrl_timepicker_confirm at
   * 2132018311.
   */
  public static final int mtrl_badge_numberless_content_description = 2132018250;

  public static final int mtrl_checkbox_button_icon_path_checked = 2132018251;

  public static final int mtrl_checkbox_button_icon_path_group_name = 2132018252;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132018253;

  public static final int mtrl_checkbox_button_icon_path_name = 2132018254;

  public static final int mtrl_checkbox_button_path_checked = 2132018255;

  public static final int mtrl_checkbox_button_path_group_name = 2132018256;

  public static final int mtrl_checkbox_button_path_name = 2132018257;

  public static final int mtrl_checkbox_button_path_unchecked = 2132018258;

  public static final int mtrl_checkbox_state_description_checked = 2132018259;

  public static final int mtrl_checkbox_state_description_indeterminate = 2132018260;

  public static final int mtrl_checkbox_state_description_unchecked = 2132018261;

  public static final int mtrl_chip_close_icon_content_description = 2132018262;

  public static final int mtrl_exceed_max_badge_number_content_description = 2132018263;

  public static final int mtrl_exceed_max_badge_number_suffix = 2132018264;

  public static final int mtrl_picker_a11y_next_month = 2132018265;

  public static final int mtrl_picker_a11y_prev_month = 2132018266;

  public static final int mtrl_picker_announce_current_range_selection = 2132018267;

  public static final int mtrl_picker_announce_current_selection = 2132018268;

  public static final int mtrl_picker_announce_current_selection_none = 2132018269;

  public static final int mtrl_picker_cancel = 2132018270;

  public static final int mtrl_picker_confirm = 2132018271;

  public static final int mtrl_picker_date_header_selected = 2132018272;

  public static final int mtrl_picker_date_header_title = 2132018273;

  public static final int mtrl_picker_date_header_unselected = 2132018274;

  public static final int mtrl_picker_day_of_week_column_header = 2132018275;

  public static final int mtrl_picker_end_date_description = 2132018276;

  public static final int mtrl_picker_invalid_format = 2132018277;

  public static final int mtrl_picker_invalid_format_example = 2132018278;

  public static final int mtrl_picker_invalid_format_use = 2132018279;

  public static final int mtrl_picker_invalid_range = 2132018280;

  public static final int mtrl_picker_navigate_to_current_year_description = 2132018281;

  public static final int mtrl_picker_navigate_to_year_description = 2132018282;

  public static final int mtrl_picker_out_of_range = 2132018283;

  public static final int mtrl_picker_range_header_only_end_selected = 2132018284;

  public static final int mtrl_picker_range_header_only_start_selected = 2132018285;

  public static final int mtrl_picker_range_header_selected = 2132018286;

  public static final int mtrl_picker_range_header_title = 2132018287;

  public static final int mtrl_picker_range_header_unselected = 2132018288;

  public static final int mtrl_picker_save = 2132018289;

  public static final int mtrl_picker_start_date_description = 2132018290;

  public static final int mtrl_picker_text_input_date_hint = 2132018291;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2132018292;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2132018293;

  public static final int mtrl_picker_text_input_day_abbr = 2132018294;

  public static final int mtrl_picker_text_input_month_abbr = 2132018295;

  public static final int mtrl_picker_text_input_year_abbr = 2132018296;

  public static final int mtrl_picker_today_description = 2132018297;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018298;

  public static final int mtrl_picker_toggle_to_day_selection = 2132018299;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2132018300;

  public static final int mtrl_picker_toggle_to_year_selection = 2132018301;

  public static final int mtrl_switch_thumb_group_name = 2132018302;

  public static final int mtrl_switch_thumb_path_checked = 2132018303;

  public static final int mtrl_switch_thumb_path_morphing = 2132018304;

  public static final int mtrl_switch_thumb_path_name = 2132018305;

  public static final int mtrl_switch_thumb_path_pressed = 2132018306;

  public static final int mtrl_switch_thumb_path_unchecked = 2132018307;

  public static final int mtrl_switch_track_decoration_path = 2132018308;

  public static final int mtrl_switch_track_path = 2132018309;

  public static final int mtrl_timepicker_cancel = 2132018310;

  public static final int mtrl_timepicker_confirm = 2132018311;

  public static final int multi_months = 2132018312;

  public static final int music = 2132018313;

  public static final int music_volume = 2132018314;

  public static final int my_future_baby_title = 2132018315;

  public static final int my_mini_me_title = 2132018316;

  public static final int my_music = 2132018317;

  public static final int my_subscription = 2132018318;

  public static final int native_body = 2132018319;

  public static final int native_headline = 2132018320;

  public static final int native_media_view = 2132018321;

  public static final int nav_app_bar_navigate_up_description = 2132018322;

  public static final int nav_app_bar_open_drawer_description = 2132018323;

  public static final int navigation_menu = 2132018324;

  public static final int network_error_paywall = 2132018325;

  public static final int new_badge = 2132018326;

  public static final int new_effect_coming = 2132018327;

  public static final int new_profile = 2132018328;

  public static final int new_title = 2132018329;

  public static final int new_year_title = 2132018330;

  public static final int new_years_eve_title = 2132018331;

  public static final int night_in_red_title = 2132018332;

  public static final int no = 2132018333;

  public static final int no_active_subscription = 2132018334;

  public static final int no_ads_no_watermark = 2132018335;

  public static final int no_camera_app_error = 2132018336;

  public static final int no_email_intent = 2132018337;

  public static final int no_face_app = 2132018338;

  public static final int no_face_error = 2132018339;

  public static final int no_face_found = 2132018340;

  public static final int no_face_photo = 2132018341;

  public static final int no_face_swap = 2132018342;

  public static final int no_friends_selected = 2132018343;

  public static final int no_instagram_app = 2132018344;

  public static final int no_messenger_app = 2132018345;

  public static final int no_network_dialog_title = 2132018346;

  public static final int no_payment_now = 2132018347;

  public static final int no_place_selected = 2132018348;

  public static final int no_sdcard_message = 2132018349;

  public static final int no_trial = 2132018350;

  public static final int no_watermark = 2132018351;

  public static final int no_whatsapp_app = 2132018352;

  public static final int normal_res = 2132018353;

  public static final int nose_beauty = 2132018354;

  public static final int not_enough_photo = 2132018355;

  public static final int not_enough_photo_exp = 2132018356;

  public static final int not_now = 2132018357;

  public static final int not_selected = 2132018358;

  public static final int not_sure = 2132018359;

  public static final int notification_channelid = 2132018360;

  public static final int notification_channelname = 2132018361;

  public static final int notifications_permission_confirm = 2132018362;

  public static final int notifications_permission_decline = 2132018363;

  public static final int notifications_permission_title = 2132018364;

  public static final int notified_when_ready = 2132018365;

  public static final int notify_allow = 2132018366;

  public static final int notify_me_when_it_is_ready = 2132018367;

  public static final int nudes = 2132018368;

  public static final int of = 2132018369;

  public static final int off = 2132018370;

  public static final int offline_dialog_image_description = 2132018371;

  public static final int offline_dialog_text = 2132018372;

  public static final int offline_notification_title = 2132018373;

  public static final int offline_notification_title_with_advertiser = 2132018374;

  public static final int offline_opt_in_confirm = 2132018375;

  public static final int offline_opt_in_decline = 2132018376;

  public static final int offline_opt_in_message = 2132018377;

  public static final int offline_opt_in_title = 2132018378;

  public static final int ok = 2132018379;

  public static final int on = 2132018380;

  /**
   * Digits sort before letters, so onboarding_4_page and onboarding_5_page (2132018381,
   * 2132018382) come ahead of every onboarding_ name with a word after the prefix.
   */
  public static final int onboarding_4_page = 2132018381;

  public static final int onboarding_5_page = 2132018382;

  public static final int onboarding_background_subtitle = 2132018383;

  public static final int onboarding_background_title = 2132018384;

  public static final int onboarding_drip_subtitle = 2132018385;

  public static final int onboarding_drip_title = 2132018386;

  public static final int onboarding_due_today = 2132018387;

  public static final int onboarding_hair_studio_title = 2132018388;

  public static final int onboarding_motion_subtitle = 2132018389;

  public static final int onboarding_motion_title = 2132018390;

  public static final int onboarding_spiral_subtitle = 2132018391;

  public static final int onboarding_spiral_title = 2132018392;

  /**
   * onboarding_third_page (2132018393) sits between the spiral and weekly_content pairs because
   * "third" sorts after "spiral" and before "weekly".
   */
  public static final int onboarding_third_page = 2132018393;

  public static final int onboarding_weekly_content_subtitle = 2132018394;

  public static final int onboarding_weekly_content_title = 2132018395;

  public static final int onboarding_welcome_subtitle = 2132018396;

  public static final int onboarding_welcome_title = 2132018397;

  public static final int once_you_create = 2132018398;

  public static final int once_you_create_exp = 2132018399;

  public static final int one_click_art = 2132018400;

  public static final int one_time = 2132018401;

  public static final int one_video = 2132018402;

  public static final int only_images = 2132018403;

  public static final int oops = 2132018404;

  public static final int open_app_settings = 2132018405;

  public static final int open_app_settings_exp = 2132018406;

  /**
   * 2132018407 is skipped between open_app_settings_exp and open_large_image.
   */
  public static final int open_large_image = 2132018408;

  public static final int open_mouth = 2132018409;

  public static final int original = 2132018410;

  public static final int our_ai_powered_effects_will_make_your_photo_shine = 2132018411;

  public static final int pack = 2132018412;

  public static final int pack_number = 2132018413;

  public static final int parents_baby_similarity_card_subtitle = 2132018414;

  public static final int parents_baby_similarity_subtitle = 2132018415;

  public static final int parents_baby_similarity_title = 2132018416;

  public static final int password_toggle_content_description = 2132018417;

  public static final int path_password_eye = 2132018418;

  public static final int path_password_eye_mask_strike_through = 2132018419;

  public static final int path_password_eye_mask_visible = 2132018420;

  public static final int path_password_strike_through = 2132018421;

  public static final int pattern = 2132018422;

  public static final int pattern_manage = 2132018423;

  public static final int pay_less_banner = 2132018424;

  public static final int pay_less_banner_exp = 2132018425;

  public static final int paywall_subtitle = 2132018426;

  public static final int paywall_title = 2132018427;

  /**
   * Starts an unbroken run of 65 paywalllib_ fields, 2132018428 through paywalllib_zero_due_today
   * at 2132018492.
   */
  public static final int paywalllib_already_purchased = 2132018428;

  public static final int paywalllib_auto_renewable = 2132018429;

  public static final int paywalllib_continue = 2132018430;

  public static final int paywalllib_enable_free_trial = 2132018431;

  public static final int paywalllib_go_play_store = 2132018432;

  public static final int paywalllib_hidden_paywall_subtitle = 2132018433;

  public static final int paywalllib_hidden_paywall_title = 2132018434;

  public static final int paywalllib_modern_paywall_subtitle = 2132018435;

  public static final int paywalllib_modern_paywall_title = 2132018436;

  public static final int paywalllib_no_connection_available = 2132018437;

  public static final int paywalllib_no_payment_now = 2132018438;

  public static final int paywalllib_not_sure_yet = 2132018439;

  public static final int paywalllib_play_store_error_info = 2132018440;

  public static final int paywalllib_play_store_error_title = 2132018441;

  public static final int paywalllib_price_just = 2132018442;

  public static final int paywalllib_reminder_cancel_anytime = 2132018443;

  public static final int paywalllib_reminder_free_trial_info = 2132018444;

  public static final int paywalllib_reminder_free_trial_title = 2132018445;

  public static final int paywalllib_reminder_go_play_store = 2132018446;

  public static final int paywalllib_reminder_lock_subtitle = 2132018447;

  public static final int paywalllib_reminder_lock_title = 2132018448;

  public static final int paywalllib_reminder_no_connection_subtitle = 2132018449;

  public static final int paywalllib_reminder_no_connection_title = 2132018450;

  /**
   * Within each step pair, _subtitle sorts before _title ('s' before 't'). So step1 is 2132018451
   * and 2132018452, step2 is 2132018453 and 2132018454, and step3 is 2132018455 and 2132018456.
   */
  public static final int paywalllib_reminder_no_trial_step1_subtitle = 2132018451;

  public static final int paywalllib_reminder_no_trial_step1_title = 2132018452;

  public static final int paywalllib_reminder_no_trial_step2_subtitle = 2132018453;

  public static final int paywalllib_reminder_no_trial_step2_title = 2132018454;

  public static final int paywalllib_reminder_no_trial_step3_subtitle = 2132018455;

  public static final int paywalllib_reminder_no_trial_step3_title = 2132018456;

  public static final int paywalllib_reminder_no_trial_title = 2132018457;

  public static final int paywalllib_reminder_notification_subtitle = 2132018458;

  public static final int paywalllib_reminder_offer_information_free_trial = 2132018459;

  public static final int paywalllib_reminder_offer_information_no_free_trial = 2132018460;

  public static final int paywalllib_reminder_play_store_error_info = 2132018461;

  public static final int paywalllib_reminder_play_store_error_title = 2132018462;

  public static final int paywalllib_reminder_privacy_policy = 2132018463;

  public static final int paywalllib_reminder_purchase_btn_error = 2132018464;

  public static final int paywalllib_reminder_purchase_btn_no_free_trial = 2132018465;

  public static final int paywalllib_reminder_purchase_btn_weekly_free_trial = 2132018466;

  public static final int paywalllib_reminder_purchase_btn_yearly_free_trial = 2132018467;

  public static final int paywalllib_reminder_star_and_notification_title = 2132018468;

  public static final int paywalllib_reminder_star_subtitle = 2132018469;

  public static final int paywalllib_reminder_terms = 2132018470;

  public static final int paywalllib_reminder_then_weekly_price = 2132018471;

  public static final int paywalllib_reminder_then_yearly_price = 2132018472;

  public static final int paywalllib_reminder_weekly_price = 2132018473;

  public static final int paywalllib_reminder_yearly_monthly_price = 2132018474;

  public static final int paywalllib_reminder_yearly_price = 2132018475;

  public static final int paywalllib_social_proof_paywall_ration_on_google_play = 2132018476;

  public static final int paywalllib_social_proof_paywall_subtitle = 2132018477;

  public static final int paywalllib_social_proof_paywall_title = 2132018478;

  public static final int paywalllib_start_free_trial = 2132018479;

  public static final int paywalllib_three_days_enabled = 2132018480;

  public static final int paywalllib_tricky_bottom_sheet_cancel_anytime = 2132018481;

  public static final int paywalllib_tricky_bottom_sheet_continue = 2132018482;

  public static final int paywalllib_tricky_bottom_sheet_reject = 2132018483;

  public static final int paywalllib_tricky_bottom_sheet_sub_title = 2132018484;

  public static final int paywalllib_tricky_bottom_sheet_title = 2132018485;

  public static final int paywalllib_tricky_bullet_one = 2132018486;

  public static final int paywalllib_tricky_bullet_three = 2132018487;

  public static final int paywalllib_tricky_bullet_two = 2132018488;

  public static final int paywalllib_tricky_join_among_fans = 2132018489;

  public static final int paywalllib_week = 2132018490;

  public static final int paywalllib_year = 2132018491;

  public static final int paywalllib_zero_due_today = 2132018492;

  public static final int perfect_match_title = 2132018493;

  public static final int permission_education_message = 2132018494;

  public static final int permission_education_title = 2132018495;

  public static final int permission_neverask = 2132018496;

  public static final int permission_not_granted = 2132018497;

  public static final int permission_warn_camera = 2132018498;

  public static final int permission_warn_mic = 2132018499;

  public static final int permission_warn_storage = 2132018500;

  public static final int permission_warning = 2132018501;

  public static final int photo = 2132018502;

  public static final int photo_activity_no_camera = 2132018503;

  public static final int photo_activity_share_title = 2132018504;

  public static final int photo_actvity_app_recommand = 2132018505;

  public static final int photo_post = 2132018506;

  public static final int photo_shoot_title = 2132018507;

  public static final int photoeditorlib_flip = 2132018508;

  public static final int photos_will_be_deleted = 2132018509;

  public static final int photos_will_be_deleted_immediately = 2132018510;

  public static final int pick_seattle_place = 2132018511;

  /**
   * The fourteen pip_lib_ fields run without a break from 2132018512 to 2132018525.
   */
  public static final int pip_lib_background = 2132018512;

  public static final int pip_lib_both = 2132018513;

  public static final int pip_lib_connection_error = 2132018514;

  public static final int pip_lib_download_error = 2132018515;

  public static final int pip_lib_file_download_error = 2132018516;

  public static final int pip_lib_filter = 2132018517;

  public static final int pip_lib_foreground = 2132018518;

  public static final int pip_lib_library = 2132018519;

  public static final int pip_lib_no_network = 2132018520;

  public static final int pip_lib_pip = 2132018521;

  public static final int pip_lib_replace = 2132018522;

  public static final int pip_lib_select_image = 2132018523;

  public static final int pip_lib_sticker = 2132018524;

  public static final int pip_lib_text = 2132018525;

  public static final int play_version_url = 2132018526;

  public static final int pleaseWait = 2132018527;

  public static final int please_keep_app_open = 2132018528;

  public static final int please_login_play_store = 2132018529;

  public static final int please_type_here = 2132018530;

  public static final int plurals_more = 2132018531;

  public static final int policy_link = 2132018532;

  public static final int pop_art_lib = 2132018533;

  public static final int portrait = 2132018534;

  public static final int portrait_1 = 2132018535;

  public static final int portrait_feature = 2132018536;

  public static final int posts = 2132018537;

  public static final int prefs_save_high_res_summary = 2132018538;

  public static final int prefs_save_high_res_title = 2132018539;

  public static final int prefs_share_app = 2132018540;

  public static final int premium = 2132018541;

  public static final int premium_gift = 2132018542;

  public static final int premium_plan_terms = 2132018543;

  public static final int prepare_for_a_splash_of_fun_cosplay_will_bring_a_smile_to_your_face = 2132018544;

  public static final int prepare_for_an_ai_infused_surprise_like_never_before = 2132018545;

  public static final int prepare_to_be_wowed_by_our_ai_magic = 2132018546;

  public static final int press_hold_to_see = 2132018547;

  public static final int preview = 2132018548;

  public static final int preview_text = 2132018549;

  public static final int price_monthly = 2132018550;

  public static final int price_per_month = 2132018551;

  /**
   * price_per_month2 directly follows price_per_month, at 2132018552 against 2132018551, because
   * the shorter name prefixes the longer.
   */
  public static final int price_per_month2 = 2132018552;

  public static final int price_per_week = 2132018553;

  public static final int price_per_year = 2132018554;

  public static final int price_weekly = 2132018555;

  public static final int privacy_policy = 2132018556;

  public static final int pro_plan_description = 2132018557;

  public static final int professions_subtitle = 2132018558;

  public static final int professions_title = 2132018559;

  /**
   * 2132018560 is skipped after professions_title. This field begins an unbroken run of 32 promo_
   * fields ending at promo_sure, 2132018592.
   */
  public static final int promo_button_color_effect = 2132018561;

  public static final int promo_button_color_splash = 2132018562;

  public static final int promo_button_insta_square = 2132018563;

  public static final int promo_button_mirror_image = 2132018564;

  public static final int promo_button_no_crop = 2132018565;

  public static final int promo_button_photo_collage = 2132018566;

  public static final int promo_button_pip_beauty = 2132018567;

  public static final int promo_button_pip_camera = 2132018568;

  public static final int promo_button_pip_collage = 2132018569;

  public static final int promo_free = 2132018570;

  public static final int promo_install = 2132018571;

  public static final int promo_list_text_clone = 2132018572;

  public static final int promo_list_text_collage_image = 2132018573;

  public static final int promo_list_text_hdr = 2132018574;

  public static final int promo_list_text_mirror_collage_image = 2132018575;

  public static final int promo_list_text_mirror_image = 2132018576;

  public static final int promo_list_text_planet = 2132018577;

  public static final int promo_list_text_splash = 2132018578;

  public static final int promo_list_text_square = 2132018579;

  public static final int promo_list_title_clone = 2132018580;

  public static final int promo_list_title_collage_image = 2132018581;

  public static final int promo_list_title_hdr = 2132018582;

  public static final int promo_list_title_mirror_collage_image = 2132018583;

  public static final int promo_list_title_mirror_image = 2132018584;

  public static final int promo_list_title_planet = 2132018585;

  public static final int promo_list_title_splash = 2132018586;

  public static final int promo_list_title_square = 2132018587;

  public static final int promo_mirror_message = 2132018588;

  public static final int promo_no = 2132018589;

  public static final int promo_pip_cam_message = 2132018590;

  public static final int promo_pip_collage_message = 2132018591;

  public static final int promo_sure = 2132018592;

  /**
   * Three values, 2132018593 to 2132018595, are skipped between promo_sure and prompt_landmark.
   */
  public static final int prompt_landmark = 2132018596;

  public static final int prompt_permission_camera_storage = 2132018597;

  public static final int ps_universe_title = 2132018598;

  public static final int public_figures_violation = 2132018599;

  public static final int purchase_manage_payment = 2132018600;

  public static final int purchase_policy_link = 2132018601;

  public static final int purchase_product_title = 2132018602;

  public static final int purchase_terms_link = 2132018603;

  public static final int quit_button = 2132018604;

  public static final int range_end = 2132018605;

  public static final int range_start = 2132018606;

  public static final int rate_app = 2132018607;

  public static final int rate_dialog_no = 2132018608;

  public static final int rate_dialog_rate_now = 2132018609;

  public static final int rate_dialog_remind_me = 2132018610;

  public static final int rate_request_enjoy = 2132018611;

  public static final int rate_request_enjoy_not = 2132018612;

  public static final int rate_request_enjoy_yes = 2132018613;

  public static final int rate_request_feedback = 2132018614;

  public static final int rate_request_rate = 2132018615;

  public static final int rate_request_rate_no = 2132018616;

  public static final int rate_request_rate_yes = 2132018617;

  public static final int rate_store = 2132018618;

  public static final int rb_blur = 2132018619;

  public static final int rb_emboss = 2132018620;

  public static final int rb_normal = 2132018621;

  public static final int rb_transparent = 2132018622;

  public static final int ready_for_an_ai_surprise_let_the_magic_begin = 2132018623;

  public static final int receive_and_enjoy_take = 2132018624;

  public static final int receive_and_enjoy_tap = 2132018625;

  public static final int recommand_message = 2132018626;

  public static final int recommend_name_first = 2132018627;

  public static final int recommend_name_second = 2132018628;

  public static final int recommend_url_first = 2132018629;

  public static final int recommend_url_second = 2132018630;

  public static final int recommended = 2132018631;

  public static final int recreate = 2132018632;

  public static final int recreate_your_video = 2132018633;

  public static final int recurring_billing_info = 2132018634;

  public static final int redraw = 2132018635;

  public static final int reels = 2132018636;

  public static final int region_restrict = 2132018637;

  public static final int region_restrict_exp = 2132018638;

  public static final int remainder_min = 2132018639;

  public static final int remove_ads = 2132018640;

  public static final int remove_ads_continue = 2132018641;

  public static final int remove_ads_desc = 2132018642;

  public static final int remove_ads_try_for_free = 2132018643;

  public static final int remove_ads_watermark = 2132018644;

  public static final int remove_watermark = 2132018645;

  public static final int remove_watermark_avatar = 2132018646;

  public static final int repair = 2132018647;

  public static final int reset = 2132018648;

  public static final int reset_makeup = 2132018649;

  public static final int restart_app = 2132018650;

  /**
   * 2132018651 is skipped between restart_app and restore.
   */
  public static final int restore = 2132018652;

  public static final int restore_subscription = 2132018653;

  public static final int retro_love_title = 2132018654;

  public static final int retry = 2132018655;

  public static final int reverse = 2132018656;

  public static final int reverse_completed = 2132018657;

  public static final int right = 2132018658;

  public static final int rr_enjoy = 2132018659;

  public static final int rr_enjoy_feedback = 2132018660;

  public static final int rr_enjoy_not_now = 2132018661;

  public static final int rr_enjoy_rate = 2132018662;

  public static final int rr_enjoy_sure = 2132018663;

  public static final int rr_five_star = 2132018664;

  public static final int rr_love = 2132018665;

  public static final int rr_share_love = 2132018666;

  /**
   * s1 through s7 take consecutive values 2132018667 to 2132018673. With single-digit suffixes,
   * text order matches numeric order here, so s1 + 6 equals s7.
   */
  public static final int s1 = 2132018667;

  public static final int s2 = 2132018668;

  public static final int s3 = 2132018669;

  public static final int s4 = 2132018670;

  public static final int s5 = 2132018671;

  public static final int s6 = 2132018672;

  public static final int s7 = 2132018673;

  public static final int same_person = 2132018674;

  public static final int save = 2132018675;

  /**
   * Character codes place '5' before 'A' and 'A' before '_'. So save50, saveAlert and save_all
   * follow one another at 2132018676, 2132018677 and 2132018678.
   */
  public static final int save50 = 2132018676;

  public static final int saveAlert = 2132018677;

  public static final int save_all = 2132018678;

  public static final int save_follow_us = 2132018679;

  public static final int save_image_choose_one = 2132018680;

  public static final int save_image_created = 2132018681;

  public static final int save_image_directory_error_message = 2132018682;

  /**
   * The capital F puts save_image_lib_Frame ahead of every lower-case save_image_lib_ name. It
   * begins an unbroken run of 41 such fields, 2132018683 through save_image_lib_square at
   * 2132018723.
   */
  public static final int save_image_lib_Frame = 2132018683;

  public static final int save_image_lib_beauty = 2132018684;

  public static final int save_image_lib_blur = 2132018685;

  public static final int save_image_lib_camera = 2132018686;

  public static final int save_image_lib_collage = 2132018687;

  public static final int save_image_lib_footer_edit = 2132018688;

  public static final int save_image_lib_footer_effect = 2132018689;

  public static final int save_image_lib_footer_mirror = 2132018690;

  public static final int save_image_lib_footer_ratio = 2132018691;

  public static final int save_image_lib_footer_shape = 2132018692;

  public static final int save_image_lib_footer_sticker = 2132018693;

  public static final int save_image_lib_footer_text = 2132018694;

  public static final int save_image_lib_gallery = 2132018695;

  public static final int save_image_lib_grid = 2132018696;

  public static final int save_image_lib_image_saved_message = 2132018697;

  public static final int save_image_lib_loading_error_message = 2132018698;

  public static final int save_image_lib_mirror = 2132018699;

  public static final int save_image_lib_more_apps_later = 2132018700;

  public static final int save_image_lib_more_apps_message = 2132018701;

  public static final int save_image_lib_no_camera = 2132018702;

  public static final int save_image_lib_no_email_app = 2132018703;

  public static final int save_image_lib_no_gallery = 2132018704;

  public static final int save_image_lib_open_large_pic = 2132018705;

  public static final int save_image_lib_other_apps = 2132018706;

  public static final int save_image_lib_pip = 2132018707;

  public static final int save_image_lib_press_back = 2132018708;

  public static final int save_image_lib_promo_mirror_collage = 2132018709;

  public static final int save_image_lib_rate = 2132018710;

  public static final int save_image_lib_save_image_message = 2132018711;

  public static final int save_image_lib_save_no = 2132018712;

  public static final int save_image_lib_saving_message = 2132018713;

  public static final int save_image_lib_scrapbook = 2132018714;

  public static final int save_image_lib_select_blur = 2132018715;

  public static final int save_image_lib_select_grid = 2132018716;

  public static final int save_image_lib_select_house_ad_button = 2132018717;

  public static final int save_image_lib_select_mirror_cam = 2132018718;

  public static final int save_image_lib_select_rate = 2132018719;

  public static final int save_image_lib_shape = 2132018720;

  public static final int save_image_lib_single_editor = 2132018721;

  public static final int save_image_lib_size = 2132018722;

  public static final int save_image_lib_square = 2132018723;

  public static final int save_image_menu_item_face = 2132018724;

  public static final int save_image_menu_item_home = 2132018725;

  public static final int save_image_menu_item_inst = 2132018726;

  public static final int save_image_menu_item_moreapps = 2132018727;

  public static final int save_image_menu_item_rate = 2132018728;

  public static final int save_image_menu_item_share = 2132018729;

  public static final int save_image_menu_item_twitter = 2132018730;

  public static final int save_image_no_twitter_app = 2132018731;

  public static final int save_image_rate = 2132018732;

  public static final int save_image_send_email = 2132018733;

  /**
   * '4' sorts before 'h', so save_in_4k (2132018734) directly precedes save_in_hd (2132018735).
   */
  public static final int save_in_4k = 2132018734;

  public static final int save_in_hd = 2132018735;

  public static final int save_option_more = 2132018736;

  public static final int save_percent = 2132018737;

  public static final int save_share = 2132018738;

  public static final int save_to_gallery = 2132018739;

  public static final int save_to_photos = 2132018740;

  public static final int save_with_percent_sign = 2132018741;

  public static final int saved = 2132018742;

  public static final int saved_sessions = 2132018743;

  public static final int saved_to_gallery = 2132018744;

  public static final int saved_to_photos = 2132018745;

  public static final int saving_avatars = 2132018746;

  public static final int saving_avatars_exp = 2132018747;

  public static final int saving_session_data = 2132018748;

  public static final int seamless_aging_video_title = 2132018749;

  public static final int search_menu_title = 2132018750;

  public static final int searchbar_scrolling_view_behavior = 2132018751;

  public static final int searchview_clear_text_content_description = 2132018752;

  public static final int searchview_navigation_content_description = 2132018753;

  public static final int see_all = 2132018754;

  /**
   * The ten segmentationlib_ fields (2132018755 to 2132018764) precede the seven
   * segmentationuilib_ fields (2132018765 to 2132018771), because 'l' sorts before 'u'.
   */
  public static final int segmentationlib_add_outline = 2132018755;

  public static final int segmentationlib_color = 2132018756;

  public static final int segmentationlib_dash = 2132018757;

  public static final int segmentationlib_density = 2132018758;

  public static final int segmentationlib_length = 2132018759;

  public static final int segmentationlib_motion = 2132018760;

  public static final int segmentationlib_outline = 2132018761;

  public static final int segmentationlib_outline_delete_dialog_title = 2132018762;

  public static final int segmentationlib_shape = 2132018763;

  public static final int segmentationlib_text = 2132018764;

  public static final int segmentationuilib_congrats = 2132018765;

  public static final int segmentationuilib_oops = 2132018766;

  public static final int segmentationuilib_premium_items_unlocked = 2132018767;

  public static final int segmentationuilib_unlock_all_items = 2132018768;

  public static final int segmentationuilib_unlock_failed = 2132018769;

  public static final int segmentationuilib_watch = 2132018770;

  public static final int segmentationuilib_watch_video_to_unlock = 2132018771;

  /**
   * '1' sorts before '5', so select_10_20_selfies (2132018772) comes just ahead of
   * select_5_10_styles (2132018773), whatever the numbers in the names.
   */
  public static final int select_10_20_selfies = 2132018772;

  public static final int select_5_10_styles = 2132018773;

  public static final int select_again = 2132018774;

  public static final int select_another_photo = 2132018775;

  public static final int select_camera = 2132018776;

  public static final int select_collage = 2132018777;

  public static final int select_face = 2132018778;

  public static final int select_gallery = 2132018779;

  public static final int select_gender = 2132018780;

  public static final int select_media = 2132018781;

  public static final int select_more_apps = 2132018782;

  public static final int select_more_selfies = 2132018783;

  public static final int select_number_of_photos = 2132018784;

  public static final int select_skin_tone = 2132018785;

  public static final int select_style = 2132018786;

  public static final int select_x_photos = 2132018787;

  public static final int selected = 2132018788;

  public static final int selfies = 2132018789;

  public static final int send_feedback = 2132018790;

  public static final int send_feedback_exp = 2132018791;

  public static final int send_feedback_exp_type = 2132018792;

  public static final int send_feedback_thank_you = 2132018793;

  public static final int send_to_email = 2132018794;

  public static final int session_delete_context_menu_message = 2132018795;

  public static final int session_delete_context_menu_title = 2132018796;

  public static final int session_delete_message = 2132018797;

  public static final int session_item_message = 2132018798;

  public static final int settings = 2132018799;

  public static final int settings_policy_subtitle = 2132018800;

  public static final int settings_rate_subtitle = 2132018801;

  public static final int settings_restore_subtitle = 2132018802;

  public static final int settings_share_subtitle = 2132018803;

  public static final int settings_terms_of_use_subtitle = 2132018804;

  public static final int share = 2132018805;

  public static final int share_cosplay_app = 2132018806;

  public static final int share_cosplay_app_detail = 2132018807;

  public static final int share_item_text = 2132018808;

  public static final int share_video_text = 2132018809;

  public static final int share_with_us = 2132018810;

  public static final int show_details = 2132018811;

  public static final int showing_ads = 2132018812;

  public static final int side_sheet_accessibility_pane_title = 2132018813;

  public static final int side_sheet_behavior = 2132018814;

  public static final int single_month = 2132018815;

  public static final int sketch = 2132018816;

  public static final int sketch_datetime_adjust = 2132018817;

  public static final int sketch_feature_title = 2132018818;

  public static final int sketch_lib_tab_item_glitch = 2132018819;

  public static final int sketch_lib_tab_item_thickness = 2132018820;

  public static final int sketch_line = 2132018821;

  public static final int skin = 2132018822;

  public static final int skin_tone = 2132018823;

  public static final int skin_type = 2132018824;

  public static final int slim = 2132018825;

  public static final int slimming = 2132018826;

  public static final int smooth = 2132018827;

  public static final int smoothingFace = 2132018828;

  public static final int social = 2132018829;

  public static final int something_failed = 2132018830;

  public static final int something_went_wrong = 2132018831;

  public static final int special_days_title = 2132018832;

  public static final int special_offer = 2132018833;

  public static final int speed = 2132018834;

  public static final int spiral_feature_title = 2132018835;

  public static final int spiral_title = 2132018836;

  public static final int split = 2132018837;

  public static final int spring_title = 2132018838;

  /**
   * The twenty square_lib_ fields form an unbroken run, 2132018839 through 2132018858.
   */
  public static final int square_lib_blur = 2132018839;

  public static final int square_lib_cascade_number = 2132018840;

  public static final int square_lib_footer_background = 2132018841;

  public static final int square_lib_footer_blur = 2132018842;

  public static final int square_lib_footer_cascade = 2132018843;

  public static final int square_lib_footer_crop = 2132018844;

  public static final int square_lib_footer_filter = 2132018845;

  public static final int square_lib_footer_frame = 2132018846;

  public static final int square_lib_footer_fx = 2132018847;

  public static final int square_lib_footer_sticker = 2132018848;

  public static final int square_lib_footer_text = 2132018849;

  public static final int square_lib_footer_tools = 2132018850;

  public static final int square_lib_load_error = 2132018851;

  public static final int square_lib_rotate_fit_fill = 2132018852;

  public static final int square_lib_rotate_fit_inside = 2132018853;

  public static final int square_lib_rotate_left = 2132018854;

  public static final int square_lib_rotate_right = 2132018855;

  public static final int square_lib_save_message = 2132018856;

  public static final int square_lib_save_no = 2132018857;

  public static final int square_lib_saving_message = 2132018858;

  public static final int start_3_days_free_trial = 2132018859;

  public static final int start_after_payment = 2132018860;

  public static final int start_free_trial = 2132018861;

  public static final int start_new_session = 2132018862;

  public static final int start_three_day_trial = 2132018863;

  public static final int status_bar_notification_info_overflow = 2132018864;

  public static final int status_update = 2132018865;

  public static final int stay_tuned = 2132018866;

  public static final int step_1_2 = 2132018867;

  public static final int step_2_2 = 2132018868;

  public static final int step_into_fashion_age = 2132018869;

  public static final int step_into_fashion_title = 2132018870;

  public static final int step_into_illusion = 2132018871;

  /**
   * 2132018872 is skipped between step_into_illusion and sticker_animals.
   */
  public static final int sticker_animals = 2132018873;

  public static final int sticker_cat = 2132018874;

  public static final int sticker_choose_limit = 2132018875;

  public static final int sticker_feature_title = 2132018876;

  public static final int sticker_flower_crown = 2132018877;

  public static final int sticker_items_selected = 2132018878;

  public static final int sticker_items_selected_zero = 2132018879;

  public static final int sticker_lib_add_sticker = 2132018880;

  public static final int sticker_navigation_name_list_accesories = 2132018881;

  public static final int sticker_navigation_name_list_animal = 2132018882;

  public static final int sticker_navigation_name_list_beard = 2132018883;

  public static final int sticker_navigation_name_list_birds = 2132018884;

  public static final int sticker_navigation_name_list_candy = 2132018885;

  public static final int sticker_navigation_name_list_comic = 2132018886;

  /**
   * The suffixes 1, 2 and 4 take the consecutive values 2132018887, 2132018888 and 2132018889, so
   * a suffix here does not map to a fixed offset from the first value.
   */
  public static final int sticker_navigation_name_list_emoji_1 = 2132018887;

  public static final int sticker_navigation_name_list_emoji_2 = 2132018888;

  public static final int sticker_navigation_name_list_emoji_4 = 2132018889;

  public static final int sticker_navigation_name_list_flag = 2132018890;

  public static final int sticker_navigation_name_list_glasses = 2132018891;

  public static final int sticker_navigation_name_list_hat = 2132018892;

  public static final int sticker_navigation_name_list_love = 2132018893;

  public static final int sticker_navigation_name_list_monsters = 2132018894;

  public static final int sticker_navigation_name_list_wig = 2132018895;

  public static final int sticker_new = 2132018896;

  public static final int sticker_rainbow = 2132018897;

  public static final int sticker_snap = 2132018898;

  public static final int sticker_snap2 = 2132018899;

  public static final int stop_using_application = 2132018900;

  public static final int stories = 2132018901;

  public static final int strap_in_for_a_joyride_of_playfulness_cosplay_will_sprinkle_magic_into_your_photo = 2132018902;

  public static final int string_clone_count = 2132018903;

  public static final int stunning_avatars_title = 2132018904;

  public static final int stunning_landscapes_title = 2132018905;

  public static final int subs_expired_avatar = 2132018906;

  public static final int subscribe_now = 2132018907;

  public static final int subscription_monthly_label = 2132018908;

  public static final int subscription_most_popular = 2132018909;

  public static final int subscription_restored = 2132018910;

  public static final int subscription_six_monthly_label = 2132018911;

  public static final int subscription_weekly_label = 2132018912;

  public static final int subscription_yearly_label = 2132018913;

  public static final int success = 2132018914;

  public static final int successfully_posted_post = 2132018915;

  public static final int suggest_us_subtitle = 2132018916;

  public static final int support = 2132018917;

  /**
   * The ten surveylib_ fields run without a break from 2132018918 to 2132018927.
   */
  public static final int surveylib_continue = 2132018918;

  public static final int surveylib_continue_count = 2132018919;

  public static final int surveylib_continue_count_exp = 2132018920;

  public static final int surveylib_continue_exp = 2132018921;

  public static final int surveylib_creating_best_for_you = 2132018922;

  public static final int surveylib_lets_start = 2132018923;

  public static final int surveylib_skip = 2132018924;

  public static final int surveylib_step_count = 2132018925;

  public static final int surveylib_welcome_subtitle = 2132018926;

  public static final int surveylib_welcome_title = 2132018927;

  public static final int swimsuit_title = 2132018928;

  public static final int switch_role = 2132018929;

  public static final int tab = 2132018930;

  public static final int tag_is_from_user_lock = 2132018931;

  public static final int take_back_crown_title = 2132018932;

  public static final int take_your_photos_to_the_next_level = 2132018933;

  public static final int tattoo = 2132018934;

  public static final int teeth = 2132018935;

  public static final int template_percent = 2132018936;

  public static final int term_of_use = 2132018937;

  public static final int terms_link = 2132018938;

  public static final int text_clone = 2132018939;

  public static final int text_collage_image = 2132018940;

  /**
   * The seven text_editor_lib_ fields form an unbroken run, 2132018941 through 2132018947.
   */
  public static final int text_editor_lib_add_text = 2132018941;

  public static final int text_editor_lib_character = 2132018942;

  public static final int text_editor_lib_font_color = 2132018943;

  public static final int text_editor_lib_hello = 2132018944;

  public static final int text_editor_lib_position = 2132018945;

  public static final int text_editor_lib_presets = 2132018946;

  public static final int text_editor_lib_stroke = 2132018947;

  public static final int text_hdr = 2132018948;

  public static final int text_lib_menu_align = 2132018949;

  public static final int text_lib_menu_color = 2132018950;

  public static final int text_lib_menu_font = 2132018951;

  public static final int text_lib_menu_keyboard = 2132018952;

  public static final int text_mirror_collage_image = 2132018953;

  public static final int text_mirror_image = 2132018954;

  public static final int text_planet = 2132018955;

  public static final int text_splash = 2132018956;

  public static final int text_splash_free = 2132018957;

  public static final int text_square = 2132018958;

  public static final int the_most_accurate_version_of_life = 2132018959;

  public static final int the_most_accurate_version_of_your_future_baby_yet = 2132018960;

  public static final int the_next_level_of_future_baby = 2132018961;

  public static final int three_days_free_trial_enabled = 2132018962;

  public static final int tiktok = 2132018963;

  public static final int tilt_linear = 2132018964;

  public static final int tilt_none = 2132018965;

  public static final int tilt_radial = 2132018966;

  public static final int time_left = 2132018967;

  public static final int time_machine_title = 2132018968;

  public static final int time_travellers_title = 2132018969;

  public static final int timeless_elegant_title = 2132018970;

  public static final int title_clone = 2132018971;

  public static final int title_collage_image = 2132018972;

  public static final int title_hdr = 2132018973;

  public static final int title_mirror_collage_image = 2132018974;

  public static final int title_mirror_image = 2132018975;

  public static final int title_planet = 2132018976;

  public static final int title_splash = 2132018977;

  public static final int title_square = 2132018978;

  public static final int tools_feature_title = 2132018979;

  public static final int toonapp_mini_image = 2132018980;

  /**
   * toonapp_onboarding_1 through toonapp_onboarding_4 are consecutive, 2132018981 to 2132018984,
   * so their single-digit suffixes do line up with the offsets from the first.
   */
  public static final int toonapp_onboarding_1 = 2132018981;

  public static final int toonapp_onboarding_2 = 2132018982;

  public static final int toonapp_onboarding_3 = 2132018983;

  public static final int toonapp_onboarding_4 = 2132018984;

  public static final int toonapp_purchase_side_text = 2132018985;

  public static final int toonapp_redo = 2132018986;

  public static final int toonapp_try_new_feature = 2132018987;

  public static final int toonapp_undo = 2132018988;

  public static final int toonart_featured = 2132018989;

  public static final int toonart_recents = 2132018990;

  public static final int toonart_try = 2132018991;

  public static final int top = 2132018992;

  public static final int top_collections_title = 2132018993;

  public static final int touch_anywhere_to_see = 2132018994;

  public static final int transform_lib_transform = 2132018995;

  public static final int travel_backto90s_title = 2132018996;

  public static final int travel_insta_title = 2132018997;

  public static final int trending_effects = 2132018998;

  public static final int trending_now = 2132018999;

  public static final int try_again = 2132019000;

  public static final int try_again_after_seconds = 2132019001;

  public static final int try_again_after_seconds_daily = 2132019002;

  public static final int try_again_later = 2132019003;

  public static final int try_more_styles = 2132019004;

  public static final int try_now = 2132019005;

  public static final int try_now_explain = 2132019006;

  public static final int try_now_header = 2132019007;

  public static final int try_out_other_effects = 2132019008;

  public static final int try_process_again = 2132019009;

  /**
   * The widest break in the table: 113 values, 2132019010 through 2132019122, lie between
   * try_process_again and this field.
   */
  public static final int turn_aiavatar = 2132019123;

  public static final int turn_barbie = 2132019124;

  public static final int turn_cartoon = 2132019125;

  public static final int turn_illusion = 2132019126;

  public static final int turn_it_into_video = 2132019127;

  public static final int turn_your_selfies_into_lanscape = 2132019128;

  public static final int twitter = 2132019129;

  public static final int twitter_api_key = 2132019130;

  public static final int twitter_api_secret = 2132019131;

  public static final int twitter_authorized = 2132019132;

  public static final int twitter_follow_us = 2132019133;

  public static final int twitter_login = 2132019134;

  public static final int twitter_logout = 2132019135;

  public static final int twitter_not_auth_yet = 2132019136;

  public static final int twitter_package = 2132019137;

  public static final int twitter_post = 2132019138;

  public static final int twitter_thank_you = 2132019139;

  public static final int twitter_tweeted = 2132019140;

  public static final int two_finger_pinch_zoom = 2132019141;

  public static final int unfinished_pack = 2132019142;

  public static final int unfinished_pack_exp = 2132019143;

  public static final int unforgettable_photo_title = 2132019144;

  /**
   * unique_avatars_25 and unique_avatars_75 are adjacent, 2132019145 and 2132019146, and the step
   * between them has no relation to the numbers in their names.
   */
  public static final int unique_avatars_25 = 2132019145;

  public static final int unique_avatars_75 = 2132019146;

  public static final int unknown_error = 2132019147;

  public static final int unknown_error_flux_video = 2132019148;

  public static final int unlicensed_dialog_body = 2132019149;

  public static final int unlicensed_dialog_title = 2132019150;

  public static final int unlimited_aiavatar_desc = 2132019151;

  public static final int unlimited_aiavatar_title = 2132019152;

  public static final int unlimited_art = 2132019153;

  public static final int unloack_full_experinence_avatar = 2132019154;

  public static final int unlock_all = 2132019155;

  public static final int unlock_all_effects = 2132019156;

  public static final int unlock_all_exp = 2132019157;

  public static final int unlock_all_features = 2132019158;

  public static final int unlock_for_free = 2132019159;

  public static final int unlock_future_baby_2 = 2132019160;

  public static final int unlocked = 2132019161;

  public static final int update = 2132019162;

  /**
   * Three values, 2132019163 to 2132019165, are skipped between update and update_now.
   */
  public static final int update_now = 2132019166;

  /**
   * 2132019167 is skipped as well, so upgrade_aiavatar is two above update_now.
   */
  public static final int upgrade_aiavatar = 2132019168;

  public static final int upgrade_aiavatar_desc = 2132019169;

  public static final int upgrade_aiavatar_title = 2132019170;

  public static final int upgrade_for = 2132019171;

  public static final int upgrade_now = 2132019172;

  public static final int upgrade_to_hd = 2132019173;

  public static final int upload_bad_result_exp = 2132019174;

  public static final int upload_failed = 2132019175;

  public static final int upload_good_result_exp = 2132019176;

  public static final int upload_selfies = 2132019177;

  public static final int upload_selfies_10_20 = 2132019178;

  public static final int uploaded = 2132019179;

  public static final int uploading_selfies = 2132019180;

  public static final int use = 2132019181;

  public static final int use_close_up_picture = 2132019182;

  public static final int use_frames = 2132019183;

  public static final int use_longer_picture = 2132019184;

  public static final int use_wider_picture = 2132019185;

  /**
   * variations10 and variations20 take the adjacent values 2132019186 and 2132019187.
   */
  public static final int variations10 = 2132019186;

  public static final int variations20 = 2132019187;

  public static final int variety_angles = 2132019188;

  public static final int version = 2132019189;

  public static final int video = 2132019190;

  public static final int video_number = 2132019191;

  public static final int video_volume = 2132019192;

  public static final int violated_user_exp = 2132019193;

  public static final int violated_user_exp_ok = 2132019194;

  public static final int violation_content_error = 2132019195;

  public static final int volume = 2132019196;

  public static final int wait_for_image_to_ready = 2132019197;

  public static final int wallpaper_title = 2132019198;

  public static final int warning_face_is_outside = 2132019199;

  public static final int warning_zoom_in_more = 2132019200;

  public static final int warning_zoom_out_more = 2132019201;

  public static final int warrior_vibes_title = 2132019202;

  public static final int watermark_label_prefix = 2132019203;

  /**
   * 2132019204 is skipped between watermark_label_prefix and week.
   */
  public static final int week = 2132019205;

  public static final int weekly_content_title = 2132019206;

  public static final int were_creating_your_pack = 2132019207;

  public static final int what_to_expect = 2132019208;

  public static final int what_to_expect_explain = 2132019209;

  public static final int what_to_expect_explain_second = 2132019210;

  public static final int whatsapp = 2132019211;

  public static final int when_finished_ai_video = 2132019212;

  public static final int when_finished_flux_video = 2132019213;

  public static final int which_profile_use = 2132019214;

  public static final int which_profile_use_exp = 2132019215;

  public static final int who_do_they_resemble_more = 2132019216;

  public static final int witness_evolution = 2132019217;

  public static final int yacht_title = 2132019218;

  public static final int year = 2132019219;

  public static final int yearbook_couple_title = 2132019220;

  public static final int yes = 2132019221;

  public static final int you_are_offline = 2132019222;

  public static final int you_have_selected_x_count = 2132019223;

  public static final int you_need_to_select_more = 2132019224;

  public static final int you_picked = 2132019225;

  public static final int your_ai_photographer_title = 2132019226;

  public static final int your_avatars = 2132019227;

  public static final int your_cartoon_almost_ready = 2132019228;

  public static final int zoom = 2132019229;

  /**
   * Highest value in the table. Every field lies between 2132017152 and 2132019230, so 0 and
   * negative numbers never match any of them. The top value sits 15464417 below Integer.MAX_VALUE
   * (2147483647), so adding a field here does not overflow int.
   */
  public static final int zoom_message = 2132019230;

  static {
    // The only assignment to move_zoom_the_image. It runs once, during class initialization. Java
    // requires a blank static final to be assigned exactly once, so removing this line or adding a
    // second assignment fails compilation. The value 2132018248 falls between mouth_open
    // (2132018247) and movies_title (2132018249), which keeps the values rising in declaration
    // order.
    move_zoom_the_image = 2132018248;
  }
}
