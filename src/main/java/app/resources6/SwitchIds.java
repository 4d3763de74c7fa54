/*
 * Holds a flat table of named int constants and nothing more: no methods, no instance state and no
 * code run when the class loads. Each field is initialized from a literal, so each is a
 * compile-time constant. Other classes copy these values into their own code when they are
 * compiled, and they can use them as case labels in a switch. Values rise strictly in declaration
 * order, and that order follows the ASCII order of the names, so no two constants share a value.
 * Every value lies between 0x7f0a0001 and 0x7f0a05ce, so they differ only in the low 16 bits.
 */
package app.resources6;

/**
 * The class is final, so it cannot be extended. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would hold nothing. Every member is static and is
 * reached through the class name.
 */
public final class SwitchIds {
  /**
   * The trailing hex comment restates the decimal literal. 2131361793 minus 2131361792 (which is
   * 0x7f0a0000) leaves 1, giving 0x7f0a0001. A class that copied this value when it was compiled
   * keeps the old number if the value is edited here, until that class is compiled again.
   */
  public static final int BOTTOM_END = 2131361793; // 0x7f0a0001

  public static final int BOTTOM_START = 2131361794; // 0x7f0a0002

  /**
   * The values are not contiguous. After BOTTOM_START at 0x7f0a0002, the next constant is
   * 0x7f0a0006, so code cannot step from one constant to the next by adding 1; it has to go
   * through the names.
   */
  public static final int NO_DEBUG = 2131361798; // 0x7f0a0006

  /**
   * The upper-case names come ahead of every lower-case name because capital letters precede
   * lower-case letters in ASCII. That is why this block opens the class, and why the values keep
   * rising across it: 2131361800, 2131361801, 2131361802.
   */
  public static final int SHOW_ALL = 2131361800; // 0x7f0a0008

  public static final int SHOW_PATH = 2131361801; // 0x7f0a0009

  public static final int SHOW_PROGRESS = 2131361802; // 0x7f0a000a

  public static final int TOP_END = 2131361804; // 0x7f0a000c

  public static final int TOP_START = 2131361805; // 0x7f0a000d

  /**
   * accelerate holds 2131361806, one above TOP_START at 2131361805. The ascending order carries on
   * without a break where the names change from upper case to lower case.
   */
  public static final int accelerate = 2131361806; // 0x7f0a000e

  /**
   * From here to accessibility_custom_action_9, the numbered suffixes sort as text, not as
   * numbers: _0, _1, _10 through _19, then _2, _20 and so on. The values follow that text order,
   * so _10 is 0x7f0a0012 while _2 is 0x7f0a001c. No constant in this run can be reached by
   * arithmetic on its suffix.
   */
  public static final int accessibility_action_clickable_span = 2131361807; // 0x7f0a000f

  public static final int accessibility_custom_action_0 = 2131361808; // 0x7f0a0010

  public static final int accessibility_custom_action_1 = 2131361809; // 0x7f0a0011

  /**
   * accessibility_custom_action_10 holds 2131361810, only two above _0 at 2131361808, because _1
   * is the only name that sorts between them.
   */
  public static final int accessibility_custom_action_10 = 2131361810; // 0x7f0a0012

  public static final int accessibility_custom_action_11 = 2131361811; // 0x7f0a0013

  public static final int accessibility_custom_action_12 = 2131361812; // 0x7f0a0014

  public static final int accessibility_custom_action_13 = 2131361813; // 0x7f0a0015

  public static final int accessibility_custom_action_14 = 2131361814; // 0x7f0a0016

  public static final int accessibility_custom_action_15 = 2131361815; // 0x7f0a0017

  public static final int accessibility_custom_action_16 = 2131361816; // 0x7f0a0018

  public static final int accessibility_custom_action_17 = 2131361817; // 0x7f0a0019

  public static final int accessibility_custom_action_18 = 2131361818; // 0x7f0a001a

  public static final int accessibility_custom_action_19 = 2131361819; // 0x7f0a001b

  /**
   * accessibility_custom_action_2 sits at 0x7f0a001c, after all ten names from _10 to _19. Twelve
   * values separate it from _0 (0x1c minus 0x10), even though the suffix differs by only 2.
   */
  public static final int accessibility_custom_action_2 = 2131361820; // 0x7f0a001c

  public static final int accessibility_custom_action_20 = 2131361821; // 0x7f0a001d

  public static final int accessibility_custom_action_21 = 2131361822; // 0x7f0a001e

  public static final int accessibility_custom_action_22 = 2131361823; // 0x7f0a001f

  public static final int accessibility_custom_action_23 = 2131361824; // 0x7f0a0020

  public static final int accessibility_custom_action_24 = 2131361825; // 0x7f0a0021

  public static final int accessibility_custom_action_25 = 2131361826; // 0x7f0a0022

  public static final int accessibility_custom_action_26 = 2131361827; // 0x7f0a0023

  public static final int accessibility_custom_action_27 = 2131361828; // 0x7f0a0024

  public static final int accessibility_custom_action_28 = 2131361829; // 0x7f0a0025

  public static final int accessibility_custom_action_29 = 2131361830; // 0x7f0a0026

  public static final int accessibility_custom_action_3 = 2131361831; // 0x7f0a0027

  public static final int accessibility_custom_action_30 = 2131361832; // 0x7f0a0028

  public static final int accessibility_custom_action_31 = 2131361833; // 0x7f0a0029

  public static final int accessibility_custom_action_4 = 2131361834; // 0x7f0a002a

  public static final int accessibility_custom_action_5 = 2131361835; // 0x7f0a002b

  public static final int accessibility_custom_action_6 = 2131361836; // 0x7f0a002c

  public static final int accessibility_custom_action_7 = 2131361837; // 0x7f0a002d

  public static final int accessibility_custom_action_8 = 2131361838; // 0x7f0a002e

  /**
   * This name closes the numbered run at 0x7f0a002f. The 32 suffixes 0 through 31 fill all 32
   * values from 0x7f0a0010 to 0x7f0a002f with no gap.
   */
  public static final int accessibility_custom_action_9 = 2131361839; // 0x7f0a002f

  /**
   * From here on the fields carry no hex comment, but the same arithmetic still holds. 2131361841
   * minus 2131361792 is 49, which is 0x31, so this value is 0x7f0a0031. Nothing ties a hex comment
   * to its literal, so any hex added by hand has to be checked this way.
   */
  public static final int actionDown = 2131361841;

  /**
   * A name that is a prefix of another sorts first. So actionDown, actionDownUp and actionUp take
   * 2131361841, 2131361842 and 2131361843 in that order.
   */
  public static final int actionDownUp = 2131361842;

  public static final int actionUp = 2131361843;

  /**
   * action_bar comes after actionUp because the underscore (0x5f) sorts after every capital
   * letter, including 'U' (0x55).
   */
  public static final int action_bar = 2131361846;

  public static final int action_bar_activity_content = 2131361847;

  public static final int action_bar_container = 2131361848;

  public static final int action_bar_root = 2131361849;

  public static final int action_bar_spinner = 2131361850;

  public static final int action_bar_subtitle = 2131361851;

  public static final int action_bar_title = 2131361852;

  public static final int action_container = 2131361853;

  public static final int action_context_bar = 2131361854;

  /**
   * action_divider at 2131361856 and action_image at 2131361891 are 35 apart, and no constant in
   * this class holds a value between them. The size of a gap tells a caller nothing it can rely
   * on.
   */
  public static final int action_divider = 2131361856;

  public static final int action_image = 2131361891;

  public static final int action_menu_divider = 2131361892;

  public static final int action_menu_presenter = 2131361893;

  public static final int action_mode_bar = 2131361894;

  public static final int action_mode_bar_stub = 2131361895;

  public static final int action_mode_close_button = 2131361896;

  public static final int action_text = 2131361924;

  /**
   * actions (2131361933) follows every action_ name because, at the seventh character, the
   * underscore sorts before 's'.
   */
  public static final int actions = 2131361933;

  public static final int activity_chooser_view_content = 2131361934;

  public static final int ad_badge = 2131361937;

  public static final int add = 2131361942;

  public static final int adjust_height = 2131361944;

  public static final int adjust_width = 2131361945;

  public static final int alertTitle = 2131361990;

  public static final int aligned = 2131361991;

  public static final int allStates = 2131361993;

  public static final int animateToEnd = 2131361997;

  public static final int animateToStart = 2131361998;

  public static final int antiClockwise = 2131361999;

  public static final int anticipate = 2131362000;

  /**
   * The five appinstall_ names hold the consecutive values 2131362003 through 2131362007, in the
   * ASCII order of their endings.
   */
  public static final int appinstall_app_icon = 2131362003;

  public static final int appinstall_body = 2131362004;

  public static final int appinstall_call_to_action = 2131362005;

  public static final int appinstall_headline = 2131362006;

  public static final int appinstall_media = 2131362007;

  public static final int arc = 2131362027;

  public static final int asConfigured = 2131362028;

  public static final int async = 2131362030;

  public static final int auto = 2131362031;

  public static final int autoComplete = 2131362032;

  public static final int autoCompleteToEnd = 2131362033;

  public static final int autoCompleteToStart = 2131362034;

  /**
   * After arc and asConfigured, the values jump from 2131362030 (async) past auto and the
   * autoComplete names to barrier at 2131362047. Neighbouring names can be far apart in value.
   */
  public static final int barrier = 2131362047;

  public static final int baseline = 2131362049;

  public static final int bestChoice = 2131362053;

  public static final int blocking = 2131362055;

  public static final int bottom = 2131362057;

  public static final int bottomSheet = 2131362059;

  public static final int bottomSheetShareView = 2131362061;

  public static final int bottom_to_top = 2131362064;

  public static final int bounce = 2131362065;

  /**
   * The browser_actions_ names hold the consecutive values 2131362071 through 2131362075.
   * browser_actions_menu_item_icon comes before browser_actions_menu_item_text, and
   * browser_actions_menu_items comes after both, because '_' sorts before 's'.
   */
  public static final int browser_actions_header_text = 2131362071;

  public static final int browser_actions_menu_item_icon = 2131362072;

  public static final int browser_actions_menu_item_text = 2131362073;

  public static final int browser_actions_menu_items = 2131362074;

  public static final int browser_actions_menu_view = 2131362075;

  public static final int btn1 = 2131362076;

  public static final int buttonPanel = 2131362092;

  /**
   * cSwitch (2131362095) comes before callMeasure because the capital 'S' precedes every
   * lower-case letter. Mixed-case names can therefore sit away from where a case-insensitive
   * reading would put them.
   */
  public static final int cSwitch = 2131362095;

  public static final int cSwitch_textView_off = 2131362097;

  public static final int cSwitch_textView_on = 2131362098;

  public static final int callMeasure = 2131362100;

  /**
   * cancelButton and cancel_button are two separate constants, 2131362104 and 2131362107. They are
   * not aliases: comparing against one never matches the other. The camel-case form comes first
   * because 'B' sorts before '_'.
   */
  public static final int cancelButton = 2131362104;

  public static final int cancel_button = 2131362107;

  public static final int carryVelocity = 2131362111;

  public static final int center = 2131362114;

  public static final int centerCrop = 2131362115;

  public static final int centerInside = 2131362116;

  public static final int chain = 2131362119;

  public static final int chain2 = 2131362120;

  public static final int checkbox = 2131362123;

  /**
   * checked holds 2131362125. unchecked further down holds 2131363216, so the two are unrelated
   * numbers and neither can be derived from the other.
   */
  public static final int checked = 2131362125;

  public static final int chronometer = 2131362126;

  public static final int circle_center = 2131362131;

  public static final int clear_text = 2131362134;

  public static final int clockwise = 2131362138;

  public static final int closest = 2131362139;

  public static final int compress = 2131362153;

  public static final int confirm_button = 2131362154;

  public static final int constraint = 2131362156;

  public static final int container = 2131362158;

  public static final int content = 2131362161;

  public static final int contentPanel = 2131362162;

  public static final int contiguous = 2131362163;

  public static final int continueBtn = 2131362164;

  public static final int continuousVelocity = 2131362168;

  public static final int coordinator = 2131362170;

  public static final int cos = 2131362176;

  public static final int counter = 2131362178;

  public static final int counterMax = 2131362179;

  /**
   * The name counterTreshold is kept exactly as declared. Any code that refers to it must use this
   * spelling, or the reference will not compile.
   */
  public static final int counterTreshold = 2131362180;

  public static final int counterclockwise = 2131362181;

  public static final int cradle = 2131362183;

  public static final int createVideo = 2131362184;

  public static final int currentState = 2131362187;

  public static final int custom = 2131362188;

  public static final int customPanel = 2131362189;

  public static final int cut = 2131362192;

  public static final int cvHolderImage = 2131362193;

  public static final int dark = 2131362194;

  public static final int dataBinding = 2131362196;

  public static final int date_picker_actions = 2131362197;

  public static final int decelerate = 2131362198;

  public static final int decelerateAndComplete = 2131362199;

  public static final int decor_content_parent = 2131362200;

  public static final int default_activity_button = 2131362201;

  public static final int deltaRelative = 2131362203;

  /**
   * The design_ names hold the consecutive values 2131362205 through 2131362209.
   * design_menu_item_action_area comes before design_menu_item_action_area_stub under the prefix
   * rule.
   */
  public static final int design_bottom_sheet = 2131362205;

  public static final int design_menu_item_action_area = 2131362206;

  public static final int design_menu_item_action_area_stub = 2131362207;

  public static final int design_menu_item_text = 2131362208;

  public static final int design_navigation_view = 2131362209;

  public static final int dialogHolder = 2131362211;

  public static final int dialog_button = 2131362212;

  public static final int disjoint = 2131362223;

  public static final int doneIc = 2131362228;

  /**
   * The eight drag names hold the consecutive values 2131362230 to 2131362237, ordered by the
   * capital letter after "drag": A, C, D, E, L, R, S, U.
   */
  public static final int dragAnticlockwise = 2131362230;

  public static final int dragClockwise = 2131362231;

  public static final int dragDown = 2131362232;

  public static final int dragEnd = 2131362233;

  public static final int dragLeft = 2131362234;

  public static final int dragRight = 2131362235;

  public static final int dragStart = 2131362236;

  public static final int dragUp = 2131362237;

  public static final int dropdown_menu = 2131362238;

  public static final int easeIn = 2131362241;

  public static final int easeInOut = 2131362242;

  public static final int easeOut = 2131362243;

  public static final int east = 2131362244;

  public static final int edge = 2131362245;

  public static final int editTextDreamAi = 2131362247;

  public static final int edit_query = 2131362249;

  public static final int elastic = 2131362251;

  public static final int embed = 2131362253;

  public static final int end = 2131362256;

  public static final int endToStart = 2131362257;

  public static final int expWE = 2131362316;

  public static final int expand_activities_button = 2131362317;

  public static final int expanded_menu = 2131362318;

  public static final int explanation = 2131362320;

  public static final int explanationText = 2131362321;

  public static final int fade = 2131362324;

  public static final int fill = 2131362327;

  public static final int filled = 2131362333;

  public static final int fitCenter = 2131362344;

  public static final int fitEnd = 2131362345;

  public static final int fitStart = 2131362346;

  public static final int fitXY = 2131362348;

  public static final int fixed = 2131362349;

  public static final int flip = 2131362352;

  public static final int floating = 2131362353;

  public static final int forceUpdateImage = 2131362355;

  public static final int forever = 2131362356;

  public static final int fragment_container_view_tag = 2131362362;

  public static final int frost = 2131362380;

  public static final int fullscreen_header = 2131362382;

  public static final int ghost_view = 2131362389;

  public static final int ghost_view_holder = 2131362390;

  /**
   * glBottom through glTop and gl_bottom through gl_top are parallel sets with distinct values.
   * For example, glBottom is 2131362391 while gl_bottom is 2131362399. glHalf, at 2131362394, has
   * no underscore counterpart.
   */
  public static final int glBottom = 2131362391;

  public static final int glEnd = 2131362393;

  public static final int glHalf = 2131362394;

  public static final int glStart = 2131362396;

  public static final int glTop = 2131362398;

  public static final int gl_bottom = 2131362399;

  public static final int gl_end = 2131362400;

  public static final int gl_start = 2131362401;

  public static final int gl_top = 2131362402;

  public static final int glide_custom_view_target_tag = 2131362403;

  public static final int gone = 2131362404;

  public static final int group_divider = 2131362422;

  public static final int headerText = 2131362434;

  public static final int headerWE = 2131362436;

  public static final int headerWEHolder = 2131362437;

  public static final int header_title = 2131362438;

  public static final int home = 2131362445;

  public static final int honorRequest = 2131362450;

  public static final int horizontal_only = 2131362455;

  public static final int icTextStart = 2131362461;

  public static final int icon = 2131362471;

  public static final int icon_group = 2131362473;

  public static final int icon_only = 2131362474;

  public static final int ignore = 2131362476;

  public static final int ignoreRequest = 2131362477;

  /**
   * image, imageUp, imageViewLeft, imageViewRight and image_view are five unrelated values.
   * image_view (2131362519) sorts after imageViewRight (2131362515) because '_' follows 'V'.
   */
  public static final int image = 2131362478;

  public static final int imageUp = 2131362494;

  public static final int imageViewLeft = 2131362508;

  public static final int imageViewRight = 2131362515;

  public static final int image_view = 2131362519;

  public static final int immediateStop = 2131362549;

  public static final int included = 2131362550;

  public static final int indeterminate = 2131362551;

  public static final int info = 2131362553;

  public static final int invisible = 2131362559;

  public static final int inward = 2131362560;

  public static final int italic = 2131362562;

  public static final int item_text = 2131362564;

  public static final int item_touch_helper_previous_elevation = 2131362565;

  public static final int jumpToEnd = 2131362566;

  public static final int jumpToStart = 2131362567;

  public static final int labeled = 2131362571;

  public static final int layout = 2131362573;

  public static final int layout_inner_card = 2131362604;

  public static final int left = 2131362605;

  public static final int leftProgressBar = 2131362606;

  public static final int leftText = 2131362607;

  /**
   * leftToRight (2131362608) and left_to_right (2131362609) sit next to each other in value but
   * are still different constants. A check against one fails for the other.
   */
  public static final int leftToRight = 2131362608;

  public static final int left_to_right = 2131362609;

  public static final int legacy = 2131362610;

  public static final int light = 2131362611;

  /**
   * line1 and line3 hold the consecutive values 2131362612 and 2131362613. Consecutive values say
   * nothing about which names might sort between them.
   */
  public static final int line1 = 2131362612;

  public static final int line3 = 2131362613;

  public static final int linear = 2131362614;

  public static final int listMode = 2131362615;

  public static final int list_item = 2131362618;

  public static final int list_view = 2131362619;

  public static final int m3_side_sheet = 2131362627;

  public static final int marquee = 2131362629;

  public static final int masked = 2131362630;

  public static final int match_constraint = 2131362631;

  public static final int match_parent = 2131362632;

  /**
   * The twenty material_ names take every value from 2131362633 to 2131362652, in ASCII order,
   * with no gap. matrix follows at 2131362653.
   */
  public static final int material_clock_display = 2131362633;

  public static final int material_clock_display_and_toggle = 2131362634;

  public static final int material_clock_face = 2131362635;

  public static final int material_clock_hand = 2131362636;

  public static final int material_clock_level = 2131362637;

  public static final int material_clock_period_am_button = 2131362638;

  public static final int material_clock_period_pm_button = 2131362639;

  public static final int material_clock_period_toggle = 2131362640;

  public static final int material_hour_text_input = 2131362641;

  public static final int material_hour_tv = 2131362642;

  public static final int material_label = 2131362643;

  public static final int material_minute_text_input = 2131362644;

  public static final int material_minute_tv = 2131362645;

  public static final int material_textinput_timepicker = 2131362646;

  public static final int material_timepicker_cancel_button = 2131362647;

  public static final int material_timepicker_container = 2131362648;

  public static final int material_timepicker_mode_button = 2131362649;

  public static final int material_timepicker_ok_button = 2131362650;

  public static final int material_timepicker_view = 2131362651;

  public static final int material_value_index = 2131362652;

  public static final int matrix = 2131362653;

  public static final int message = 2131362658;

  public static final int middle = 2131362660;

  public static final int mini = 2131362661;

  public static final int month_grid = 2131362662;

  public static final int month_navigation_bar = 2131362663;

  public static final int month_navigation_fragment_toggle = 2131362664;

  public static final int month_navigation_next = 2131362665;

  public static final int month_navigation_previous = 2131362666;

  public static final int month_title = 2131362667;

  public static final int motion_base = 2131362668;

  /**
   * The twenty-three mtrl_ names fill 2131362672 through 2131362694 without a gap. The
   * mtrl_calendar_ names come first, then the card, child, internal, motion, picker and view
   * names, by the letter after "mtrl_".
   */
  public static final int mtrl_anchor_parent = 2131362672;

  public static final int mtrl_calendar_day_selector_frame = 2131362673;

  public static final int mtrl_calendar_days_of_week = 2131362674;

  public static final int mtrl_calendar_frame = 2131362675;

  public static final int mtrl_calendar_main_pane = 2131362676;

  public static final int mtrl_calendar_months = 2131362677;

  public static final int mtrl_calendar_selection_frame = 2131362678;

  public static final int mtrl_calendar_text_input_frame = 2131362679;

  public static final int mtrl_calendar_year_selector_frame = 2131362680;

  public static final int mtrl_card_checked_layer_id = 2131362681;

  public static final int mtrl_child_content_container = 2131362682;

  public static final int mtrl_internal_children_alpha_tag = 2131362683;

  public static final int mtrl_motion_snapshot_view = 2131362684;

  public static final int mtrl_picker_fullscreen = 2131362685;

  public static final int mtrl_picker_header = 2131362686;

  public static final int mtrl_picker_header_selection_text = 2131362687;

  public static final int mtrl_picker_header_title_and_selection = 2131362688;

  public static final int mtrl_picker_header_toggle = 2131362689;

  public static final int mtrl_picker_text_input_date = 2131362690;

  public static final int mtrl_picker_text_input_range_end = 2131362691;

  public static final int mtrl_picker_text_input_range_start = 2131362692;

  public static final int mtrl_picker_title_text = 2131362693;

  public static final int mtrl_view_tag_bottom_padding = 2131362694;

  public static final int multiply = 2131362695;

  public static final int navigation_bar_item_active_indicator_view = 2131362704;

  public static final int navigation_bar_item_icon_container = 2131362705;

  public static final int navigation_bar_item_icon_view = 2131362706;

  public static final int navigation_bar_item_labels_group = 2131362707;

  public static final int navigation_bar_item_large_label_view = 2131362708;

  public static final int navigation_bar_item_small_label_view = 2131362709;

  public static final int navigation_header_container = 2131362710;

  /**
   * negativebt and positiveBt (further down) differ in the case of their final 'b'. Each must be
   * referenced exactly as declared.
   */
  public static final int negativebt = 2131362711;

  public static final int neverCompleteToEnd = 2131362714;

  public static final int neverCompleteToStart = 2131362715;

  public static final int noState = 2131362722;

  public static final int none = 2131362723;

  public static final int normal = 2131362724;

  public static final int north = 2131362725;

  public static final int notification_background = 2131362726;

  public static final int notification_main_column = 2131362727;

  public static final int notification_main_column_container = 2131362728;

  /**
   * off holds 2131362733 and on holds 2131362737. Both are nonzero and four apart, so neither can
   * be read as a boolean by value.
   */
  public static final int off = 2131362733;

  public static final int offline_dialog_advertiser_name = 2131362734;

  public static final int offline_dialog_image = 2131362735;

  public static final int offline_dialog_text = 2131362736;

  public static final int on = 2131362737;

  public static final int onAttachStateChangeListener = 2131362738;

  public static final int onDateChanged = 2131362742;

  public static final int outline = 2131362749;

  public static final int outward = 2131362750;

  public static final int overshoot = 2131362751;

  public static final int packed = 2131362752;

  public static final int parallax = 2131362755;

  public static final int parent = 2131362756;

  public static final int parentPanel = 2131362757;

  public static final int parentRelative = 2131362758;

  public static final int parent_matrix = 2131362759;

  public static final int password_toggle = 2131362760;

  public static final int path = 2131362761;

  public static final int pathRelative = 2131362762;

  public static final int percent = 2131362770;

  public static final int percentHolder = 2131362771;

  public static final int percentHolderCl = 2131362772;

  public static final int percentageLeft = 2131362773;

  public static final int percentageRight = 2131362774;

  public static final int percentageShowCl = 2131362775;

  public static final int pin = 2131362778;

  public static final int playImage = 2131362780;

  public static final int pleaseKeepAppOpen = 2131362781;

  public static final int positiveBt = 2131362786;

  public static final int positiveBtText = 2131362787;

  public static final int postLayout = 2131362789;

  public static final int pressed = 2131362792;

  public static final int proBanner = 2131362795;

  public static final int proImage = 2131362797;

  public static final int progress = 2131362801;

  public static final int progress_circular = 2131362807;

  public static final int progress_horizontal = 2131362808;

  public static final int radial = 2131362813;

  public static final int radio = 2131362814;

  public static final int ready_switch = 2131362819;

  public static final int rectangles = 2131362821;

  public static final int restart = 2131362835;

  public static final int reverse = 2131362839;

  public static final int reverseSawtooth = 2131362840;

  public static final int right = 2131362846;

  public static final int rightProgressBar = 2131362849;

  public static final int rightText = 2131362850;

  /**
   * rightToLeft holds 2131362851 and right_to_left holds 2131362854. right_icon and right_side
   * fall between them because "right_i" and "right_s" sort before "right_t".
   */
  public static final int rightToLeft = 2131362851;

  public static final int right_icon = 2131362852;

  public static final int right_side = 2131362853;

  public static final int right_to_left = 2131362854;

  public static final int rounded = 2131362859;

  public static final int row_index_key = 2131362860;

  public static final int save_non_transition_alpha = 2131362885;

  public static final int save_overlay_view = 2131362886;

  public static final int sawtooth = 2131362887;

  public static final int scale = 2131362888;

  public static final int screen = 2131362889;

  public static final int scrollIndicatorDown = 2131362893;

  public static final int scrollIndicatorUp = 2131362894;

  public static final int scrollView = 2131362895;

  public static final int scrollable = 2131362897;

  /**
   * The twenty-four search_ names fill every value from 2131362899 to 2131362922 with no gap. The
   * search_view_ names sit in the middle, after search_src_text and before search_voice_btn.
   */
  public static final int search_badge = 2131362899;

  public static final int search_bar = 2131362900;

  public static final int search_bar_text_view = 2131362901;

  public static final int search_button = 2131362902;

  public static final int search_close_btn = 2131362903;

  public static final int search_edit_frame = 2131362904;

  public static final int search_go_btn = 2131362905;

  public static final int search_mag_icon = 2131362906;

  public static final int search_plate = 2131362907;

  public static final int search_src_text = 2131362908;

  public static final int search_view_background = 2131362909;

  public static final int search_view_clear_button = 2131362910;

  public static final int search_view_content_container = 2131362911;

  public static final int search_view_divider = 2131362912;

  public static final int search_view_dummy_toolbar = 2131362913;

  public static final int search_view_edit_text = 2131362914;

  public static final int search_view_header_container = 2131362915;

  public static final int search_view_root = 2131362916;

  public static final int search_view_scrim = 2131362917;

  public static final int search_view_search_prefix = 2131362918;

  public static final int search_view_status_bar_spacer = 2131362919;

  public static final int search_view_toolbar = 2131362920;

  public static final int search_view_toolbar_container = 2131362921;

  public static final int search_voice_btn = 2131362922;

  public static final int select_dialog_listview = 2131362942;

  public static final int selected = 2131362943;

  public static final int selection_type = 2131362947;

  public static final int shareItemHolder = 2131362957;

  public static final int sharedValueSet = 2131362961;

  public static final int sharedValueUnset = 2131362962;

  public static final int shortcut = 2131362965;

  public static final int sin = 2131362971;

  public static final int skip_zoom_layout = 2131362975;

  public static final int skipped = 2131362976;

  public static final int slide = 2131362977;

  /**
   * snackbarText (2131362982) and snackbar_text (2131362984) are separate constants.
   * snackbar_action falls between them because "snackbar_a" sorts before "snackbar_t".
   */
  public static final int snackbarText = 2131362982;

  public static final int snackbar_action = 2131362983;

  public static final int snackbar_text = 2131362984;

  public static final int south = 2131362988;

  public static final int spacer = 2131362994;

  public static final int special_effects_controller_view_tag = 2131362995;

  public static final int spline = 2131363001;

  public static final int split_action_bar = 2131363002;

  public static final int spread = 2131363003;

  public static final int spread_inside = 2131363004;

  public static final int spring = 2131363005;

  public static final int square = 2131363006;

  public static final int src_atop = 2131363007;

  public static final int src_in = 2131363008;

  public static final int src_over = 2131363009;

  public static final int standard = 2131363010;

  public static final int start = 2131363011;

  public static final int startHorizontal = 2131363012;

  public static final int startToEnd = 2131363013;

  public static final int startVertical = 2131363014;

  public static final int staticLayout = 2131363015;

  public static final int staticPostLayout = 2131363016;

  public static final int stop = 2131363025;

  public static final int stretch = 2131363026;

  public static final int submenuarrow = 2131363027;

  public static final int submit_area = 2131363028;

  public static final int tabMode = 2131363034;

  /**
   * The thirteen tag_ names fill 2131363037 through 2131363049 with no gap, ordered by the text
   * after "tag_".
   */
  public static final int tag_accessibility_actions = 2131363037;

  public static final int tag_accessibility_clickable_spans = 2131363038;

  public static final int tag_accessibility_heading = 2131363039;

  public static final int tag_accessibility_pane_title = 2131363040;

  public static final int tag_on_apply_window_listener = 2131363041;

  public static final int tag_on_receive_content_listener = 2131363042;

  public static final int tag_on_receive_content_mime_types = 2131363043;

  public static final int tag_screen_reader_focusable = 2131363044;

  public static final int tag_state_description = 2131363045;

  public static final int tag_transition_group = 2131363046;

  public static final int tag_unhandled_key_event_manager = 2131363047;

  public static final int tag_unhandled_key_listeners = 2131363048;

  public static final int tag_window_insets_animation_callback = 2131363049;

  public static final int text = 2131363052;

  /**
   * text2 comes before textGroup because digits sort ahead of capital letters. text_desc comes
   * after textWatcher because '_' follows 'W'.
   */
  public static final int text2 = 2131363053;

  public static final int textGroup = 2131363055;

  public static final int textSpacerNoButtons = 2131363060;

  public static final int textSpacerNoTitle = 2131363061;

  public static final int textTag = 2131363063;

  /**
   * textViewRow holds 2131363107 and textWatcher holds 2131363117, a gap of 10 with no constant
   * from this class in between.
   */
  public static final int textViewRow = 2131363107;

  public static final int textWatcher = 2131363117;

  public static final int text_desc = 2131363118;

  public static final int text_input_end_icon = 2131363119;

  public static final int text_input_error_icon = 2131363120;

  public static final int text_input_start_icon = 2131363121;

  public static final int text_pro = 2131363122;

  public static final int textinput_counter = 2131363123;

  public static final int textinput_error = 2131363124;

  public static final int textinput_helper_text = 2131363125;

  public static final int textinput_placeholder = 2131363126;

  public static final int textinput_prefix_text = 2131363127;

  public static final int textinput_suffix_text = 2131363128;

  public static final int textviewGroup = 2131363132;

  public static final int time = 2131363137;

  public static final int title = 2131363139;

  public static final int titleDividerNoCustom = 2131363140;

  public static final int title_template = 2131363142;

  public static final int toolbarLeftIconIV = 2131363147;

  public static final int toolbarRightIconIV = 2131363148;

  public static final int toolbarTitleTV = 2131363149;

  public static final int top = 2131363150;

  public static final int topPanel = 2131363151;

  public static final int top_to_bottom = 2131363152;

  public static final int touch_outside = 2131363153;

  public static final int transition_current_scene = 2131363156;

  public static final int transition_layout_save = 2131363157;

  public static final int transition_position = 2131363158;

  public static final int transition_scene_layoutid_cache = 2131363159;

  public static final int transition_transform = 2131363160;

  public static final int triangle = 2131363161;

  public static final int tvBannerExp = 2131363165;

  /**
   * tvBannerExpSecond directly follows tvBannerExp, at 2131363166 and 2131363165, under the prefix
   * rule.
   */
  public static final int tvBannerExpSecond = 2131363166;

  public static final int tvBannerTitle = 2131363167;

  public static final int tvButton = 2131363169;

  public static final int typeText = 2131363213;

  public static final int unchecked = 2131363216;

  public static final int uniform = 2131363217;

  public static final int unlabeled = 2131363219;

  public static final int up = 2131363225;

  public static final int vertical_only = 2131363230;

  public static final int viewKeeper = 2131363242;

  public static final int view_offset_helper = 2131363248;

  public static final int view_transition = 2131363250;

  /**
   * The four view_tree_ names hold the consecutive values 2131363251 to 2131363254.
   */
  public static final int view_tree_lifecycle_owner = 2131363251;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363252;

  public static final int view_tree_saved_state_registry_owner = 2131363253;

  public static final int view_tree_view_model_store_owner = 2131363254;

  public static final int visible = 2131363255;

  public static final int visible_removing_fragment_view_tag = 2131363257;

  public static final int watermark = 2131363259;

  public static final int west = 2131363261;

  public static final int whatIfIam = 2131363262;

  public static final int wide = 2131363264;

  public static final int with_icon = 2131363268;

  public static final int withinBounds = 2131363269;

  public static final int wrap = 2131363270;

  /**
   * wrap, wrap_content and wrap_content_constrained hold 2131363270, 2131363271 and 2131363272.
   * Each name is a prefix of the next, so they sort in that order.
   */
  public static final int wrap_content = 2131363271;

  public static final int wrap_content_constrained = 2131363272;

  public static final int x_left = 2131363274;

  public static final int x_right = 2131363275;

  /**
   * zoomable holds the largest value. 2131363278 minus 2131361792 is 1486, which is 0x5ce, so this
   * is 0x7f0a05ce. The sum of any two constants in this class exceeds 2147483647, so adding them
   * as ints wraps to a negative number.
   */
  public static final int zoomable = 2131363278;
}
