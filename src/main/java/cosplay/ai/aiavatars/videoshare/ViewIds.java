/*
 * Holds a flat table of named int identifiers: one public static final field per name, with no
 * methods and no mutable state. Callers read a field to get the number for a name, or compare a
 * runtime int against these fields to learn which name it carries. Values rise strictly in the
 * character-code order of the names, so uppercase names come first and an underscore sorts after
 * capital letters but before lowercase ones. Most fields are compile-time constants that the Java
 * compiler copies into each class reading them. The fields assigned inside static blocks are
 * instead read from this class at run time, and reading one triggers this class's initialization.
 */
package cosplay.ai.aiavatars.videoshare;

/**
 * Being final, the class cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but an instance carries nothing because every field is static. Read the
 * fields through the class name. Since each value is larger than the one declared above it, no two
 * fields share a number, and any int matches at most one name here.
 */
final public class ViewIds {
  /**
   * This field and every other one given its value on the declaration line has a constant
   * initializer, so it is a constant variable in the Java sense. The compiler copies 2131361793
   * into every class that reads BOTTOM_END, so a changed value reaches callers only after they are
   * recompiled too.
   */
  public static final int BOTTOM_END = 2131361793;
  public static final int BOTTOM_START = 2131361794;
  /**
   * The numbers are not contiguous. BOTTOM_START is 2131361794 and NO_DEBUG is 2131361798, so
   * deriving one id from another by adding an offset gives a value that belongs to no field here,
   * or to the wrong one.
   */
  public static final int NO_DEBUG = 2131361798;
  public static final int SHOW_ALL = 2131361800;
  public static final int SHOW_PATH = 2131361801;
  public static final int SHOW_PROGRESS = 2131361802;
  public static final int TOP_END = 2131361804;
  public static final int TOP_START = 2131361805;
  /**
   * Lowercase names begin only after all uppercase ones because ordering follows character codes.
   * TOP_START holds 2131361805 and accelerate holds 2131361806, even though "a" precedes "T"
   * alphabetically when case is ignored.
   */
  public static final int accelerate = 2131361806;
  public static final int accessibility_action_clickable_span = 2131361807;
  /**
   * The thirty-two custom action fields run in text order of their suffixes, not numeric order.
   * After 0 and 1 come 10 through 19, then 2, then 20 through 29, and so on.
   */
  public static final int accessibility_custom_action_0 = 2131361808;
  public static final int accessibility_custom_action_1 = 2131361809;
  /**
   * Because of that text order, accessibility_custom_action_10 is 2131361810, which is
   * accessibility_custom_action_0 (2131361808) plus 2. Code that computes action n as the action_0
   * value plus n would return action_10 when it asks for action 2.
   */
  public static final int accessibility_custom_action_10 = 2131361810;
  public static final int accessibility_custom_action_11 = 2131361811;
  public static final int accessibility_custom_action_12 = 2131361812;
  public static final int accessibility_custom_action_13 = 2131361813;
  public static final int accessibility_custom_action_14 = 2131361814;
  public static final int accessibility_custom_action_15 = 2131361815;
  public static final int accessibility_custom_action_16 = 2131361816;
  public static final int accessibility_custom_action_17 = 2131361817;
  public static final int accessibility_custom_action_18 = 2131361818;
  public static final int accessibility_custom_action_19 = 2131361819;
  /**
   * Action 2 is 2131361820, twelve above action 0, because all ten of the 1x suffixes sort before
   * it. Look these up by name or through a table, never by arithmetic on the suffix.
   */
  public static final int accessibility_custom_action_2 = 2131361820;
  public static final int accessibility_custom_action_20 = 2131361821;
  public static final int accessibility_custom_action_21 = 2131361822;
  public static final int accessibility_custom_action_22 = 2131361823;
  public static final int accessibility_custom_action_23 = 2131361824;
  public static final int accessibility_custom_action_24 = 2131361825;
  public static final int accessibility_custom_action_25 = 2131361826;
  public static final int accessibility_custom_action_26 = 2131361827;
  public static final int accessibility_custom_action_27 = 2131361828;
  public static final int accessibility_custom_action_28 = 2131361829;
  public static final int accessibility_custom_action_29 = 2131361830;
  public static final int accessibility_custom_action_3 = 2131361831;
  public static final int accessibility_custom_action_30 = 2131361832;
  public static final int accessibility_custom_action_31 = 2131361833;
  public static final int accessibility_custom_action_4 = 2131361834;
  public static final int accessibility_custom_action_5 = 2131361835;
  public static final int accessibility_custom_action_6 = 2131361836;
  public static final int accessibility_custom_action_7 = 2131361837;
  public static final int accessibility_custom_action_8 = 2131361838;
  /**
   * The custom action values are contiguous from 2131361808 to 2131361839, which is 31 apart and
   * so covers exactly 32 fields. A range test on those two bounds tells whether an id is one of
   * them, but turning it into a suffix still needs the lookup order above.
   */
  public static final int accessibility_custom_action_9 = 2131361839;
  /**
   * Digits sort before letters, so action0 precedes actionDown. Capital letters sort before the
   * underscore, which is why actionDown, actionDownUp and actionUp all come before action_bar.
   */
  public static final int action0 = 2131361840;
  public static final int actionDown = 2131361841;
  public static final int actionDownUp = 2131361842;
  public static final int actionUp = 2131361843;
  public static final int action_bar = 2131361846;
  public static final int action_bar_activity_content = 2131361847;
  public static final int action_bar_container = 2131361848;
  public static final int action_bar_root = 2131361849;
  public static final int action_bar_spinner = 2131361850;
  public static final int action_bar_subtitle = 2131361851;
  public static final int action_bar_title = 2131361852;
  public static final int action_container = 2131361853;
  public static final int action_context_bar = 2131361854;
  public static final int action_divider = 2131361856;
  /**
   * The values jump from 2131361856 to 2131361891 here. Large steps like this are normal in the
   * table and carry no meaning a caller can rely on.
   */
  public static final int action_image = 2131361891;
  public static final int action_menu_divider = 2131361892;
  public static final int action_menu_presenter = 2131361893;
  public static final int action_mode_bar = 2131361894;
  public static final int action_mode_bar_stub = 2131361895;
  public static final int action_mode_close_button = 2131361896;
  public static final int action_text = 2131361924;
  /**
   * This field is declared without an initializer, so it is a blank final. The static block that
   * follows must assign it exactly once; omitting the block or assigning twice is a compile error.
   * It is not a constant variable, so readers fetch it from this class at run time rather than
   * inlining 2131361927, and it cannot be used as a switch case label.
   */
  public static final int action_upload_to_home_nav;
  static {
    // This assignment runs when the class is initialized, in source order with the other static
    // blocks. Static code placed above it in this class that read action_upload_to_home_nav during
    // initialization would see the default 0, not 2131361927.
    action_upload_to_home_nav =
        2131361927;
  }
  /**
   * actions follows action_upload_to_home_nav because the underscore (code 95) sorts before the
   * letter s (code 115).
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
  public static final int always = 2131361994;
  public static final int animateToEnd = 2131361997;
  public static final int animateToStart = 2131361998;
  public static final int antiClockwise = 2131361999;
  public static final int anticipate = 2131362000;
  public static final int appinstall_app_icon = 2131362003;
  public static final int appinstall_body = 2131362004;
  public static final int appinstall_call_to_action = 2131362005;
  public static final int appinstall_headline = 2131362006;
  public static final int appinstall_media = 2131362007;
  public static final int arc = 2131362027;
  public static final int asConfigured = 2131362028;
  /**
   * Another blank final. Any read of aspectRatioLayout from another class goes through this class
   * at run time and initializes it first if needed. That initialization runs every static block
   * below as well, not just this one.
   */
  public static final int aspectRatioLayout;
  static {
    // The value 2131362029 sits between asConfigured (2131362028) and async (2131362030), so
    // assigning it in a static block still keeps the ascending order of the table intact.
    aspectRatioLayout =
        2131362029;
  }
  public static final int async = 2131362030;
  public static final int auto = 2131362031;
  public static final int autoComplete = 2131362032;
  public static final int autoCompleteToEnd = 2131362033;
  public static final int autoCompleteToStart = 2131362034;
  public static final int automatic = 2131362035;
  public static final int barrier = 2131362047;
  public static final int baseline = 2131362049;
  public static final int bestChoice = 2131362053;
  public static final int blocking = 2131362055;
  public static final int bottom = 2131362057;
  public static final int bottomSheet = 2131362059;
  public static final int bottomSheetRoot = 2131362060;
  public static final int bottomSheetShareView = 2131362061;
  public static final int bottom_to_top = 2131362064;
  public static final int bounce = 2131362065;
  public static final int box_count = 2131362069;
  public static final int browser_actions_header_text = 2131362071;
  public static final int browser_actions_menu_item_icon = 2131362072;
  public static final int browser_actions_menu_item_text = 2131362073;
  public static final int browser_actions_menu_items = 2131362074;
  public static final int browser_actions_menu_view = 2131362075;
  public static final int btn1 = 2131362076;
  public static final int btnGoStore = 2131362082;
  public static final int btnInstall = 2131362083;
  public static final int btnPrimary = 2131362084;
  public static final int btnRate = 2131362086;
  public static final int btnSecondary = 2131362088;
  public static final int btnUpdateNow = 2131362089;
  public static final int button = 2131362090;
  public static final int buttonPanel = 2131362092;
  /**
   * cSwitch comes before callMeasure because a capital S (code 83) sorts before a lowercase a
   * (code 97). The values follow that order: 2131362095 against 2131362100.
   */
  public static final int cSwitch = 2131362095;
  public static final int cSwitch_textView_off = 2131362097;
  public static final int cSwitch_textView_on = 2131362098;
  public static final int callMeasure = 2131362100;
  public static final int cancelButton = 2131362104;
  public static final int cancel_action = 2131362106;
  public static final int cancel_button = 2131362107;
  /**
   * Like every field assigned in a static block, cardViewPlayer cannot label a switch case,
   * because case labels must be constant expressions. Compare against it with if statements or use
   * it as a map key.
   */
  public static final int cardViewPlayer;
  static {
    cardViewPlayer =
        2131362109;
  }
  public static final int carryVelocity = 2131362111;
  public static final int center = 2131362114;
  public static final int centerCrop = 2131362115;
  public static final int centerInside = 2131362116;
  public static final int chain = 2131362119;
  public static final int chain2 = 2131362120;
  public static final int checkbox = 2131362123;
  public static final int checked = 2131362125;
  public static final int chronometer = 2131362126;
  /**
   * This is a blank final with the value 2131362130. Code that inlines constants will not see it;
   * any change to this number takes effect for callers as soon as this class is rebuilt, without
   * recompiling them.
   */
  public static final int circleProgressBarInfLoading;
  static {
    circleProgressBarInfLoading =
        2131362130;
  }
  public static final int circle_center = 2131362131;
  public static final int clear_text = 2131362134;
  public static final int clockwise = 2131362138;
  public static final int closest = 2131362139;
  /**
   * The ten fields with the com_facebook_ prefix occupy 2131362142 through 2131362151 with no gap,
   * in the same character order as the rest of the table.
   */
  public static final int com_facebook_body_frame = 2131362142;
  public static final int com_facebook_button_xout = 2131362143;
  public static final int com_facebook_device_auth_instructions = 2131362144;
  public static final int com_facebook_fragment_container = 2131362145;
  public static final int com_facebook_login_fragment_progress_bar = 2131362146;
  public static final int com_facebook_smart_instructions_0 = 2131362147;
  public static final int com_facebook_smart_instructions_or = 2131362148;
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362149;
  public static final int com_facebook_tooltip_bubble_view_text_body = 2131362150;
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362151;
  public static final int compress = 2131362153;
  public static final int confirm_button = 2131362154;
  public static final int confirmation_code = 2131362155;
  public static final int constraint = 2131362156;
  public static final int container = 2131362158;
  public static final int content = 2131362161;
  public static final int contentPanel = 2131362162;
  public static final int contiguous = 2131362163;
  public static final int continueBtn = 2131362164;
  public static final int continuousVelocity = 2131362168;
  public static final int coordinator = 2131362170;
  /**
   * copyButton, copyText and copyTextImage are all blank finals. copyButton is 2131362171, but
   * copyText is 2131362173, so adjacent names do not imply adjacent numbers.
   */
  public static final int copyButton;
  static {
    copyButton =
        2131362171;
  }
  public static final int copyText;
  static {
    copyText =
        2131362173;
  }
  /**
   * copyTextImage (2131362174) is exactly one above copyText, while cos, the next name, is
   * 2131362176. Whether two neighbours differ by one or more cannot be used to group them.
   */
  public static final int copyTextImage;
  static {
    copyTextImage =
        2131362174;
  }
  public static final int cos = 2131362176;
  public static final int counter = 2131362178;
  public static final int counterMax = 2131362179;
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
  public static final int design_bottom_sheet = 2131362205;
  public static final int design_menu_item_action_area = 2131362206;
  public static final int design_menu_item_action_area_stub = 2131362207;
  public static final int design_menu_item_text = 2131362208;
  public static final int design_navigation_view = 2131362209;
  public static final int dialogHolder = 2131362211;
  public static final int dialog_button = 2131362212;
  public static final int disjoint = 2131362223;
  public static final int display_always = 2131362224;
  public static final int doneIc = 2131362228;
  public static final int dragAnticlockwise = 2131362230;
  public static final int dragClockwise = 2131362231;
  public static final int dragDown = 2131362232;
  public static final int dragEnd = 2131362233;
  public static final int dragLeft = 2131362234;
  public static final int dragRight = 2131362235;
  public static final int dragStart = 2131362236;
  public static final int dragUp = 2131362237;
  public static final int dropdown_menu = 2131362238;
  public static final int dummyView = 2131362239;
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
  public static final int end_padder = 2131362258;
  /**
   * exoPlayerView precedes the exo_ group because a capital P (code 80) sorts before the
   * underscore (code 95). It is a blank final, unlike every exo_ field after it.
   */
  public static final int exoPlayerView;
  static {
    exoPlayerView =
        2131362263;
  }
  /**
   * The exo_ fields are contiguous from 2131362264 to 2131362312, a span of 48 that holds exactly
   * 49 fields, one per value.
   */
  public static final int exo_ad_overlay = 2131362264;
  public static final int exo_artwork = 2131362265;
  public static final int exo_audio_track = 2131362266;
  public static final int exo_basic_controls = 2131362267;
  public static final int exo_bottom_bar = 2131362268;
  public static final int exo_buffering = 2131362269;
  public static final int exo_center_controls = 2131362270;
  public static final int exo_check = 2131362271;
  public static final int exo_content_frame = 2131362272;
  public static final int exo_controller = 2131362273;
  public static final int exo_controller_placeholder = 2131362274;
  public static final int exo_controls_background = 2131362275;
  public static final int exo_duration = 2131362276;
  public static final int exo_error_message = 2131362277;
  public static final int exo_extra_controls = 2131362278;
  public static final int exo_extra_controls_scroll_view = 2131362279;
  public static final int exo_ffwd = 2131362280;
  public static final int exo_ffwd_with_amount = 2131362281;
  public static final int exo_fullscreen = 2131362282;
  public static final int exo_icon = 2131362283;
  public static final int exo_main_text = 2131362284;
  public static final int exo_minimal_controls = 2131362285;
  public static final int exo_minimal_fullscreen = 2131362286;
  public static final int exo_next = 2131362287;
  public static final int exo_overflow_hide = 2131362288;
  public static final int exo_overflow_show = 2131362289;
  public static final int exo_overlay = 2131362290;
  public static final int exo_pause = 2131362291;
  public static final int exo_play = 2131362292;
  public static final int exo_play_pause = 2131362293;
  public static final int exo_playback_speed = 2131362294;
  public static final int exo_position = 2131362295;
  public static final int exo_prev = 2131362296;
  public static final int exo_progress = 2131362297;
  public static final int exo_progress_placeholder = 2131362298;
  public static final int exo_repeat_toggle = 2131362299;
  public static final int exo_rew = 2131362300;
  public static final int exo_rew_with_amount = 2131362301;
  public static final int exo_settings = 2131362302;
  public static final int exo_settings_listview = 2131362303;
  public static final int exo_shuffle = 2131362304;
  public static final int exo_shutter = 2131362305;
  public static final int exo_sub_text = 2131362306;
  public static final int exo_subtitle = 2131362307;
  public static final int exo_subtitles = 2131362308;
  public static final int exo_text = 2131362309;
  public static final int exo_time = 2131362310;
  public static final int exo_track_selection_view = 2131362311;
  public static final int exo_vr = 2131362312;
  /**
   * expWE follows exo_vr because "exp" sorts after "exo". Its value, 2131362316, leaves a step of
   * 4 after exo_vr at 2131362312.
   */
  public static final int expWE = 2131362316;
  public static final int expand_activities_button = 2131362317;
  public static final int expanded_menu = 2131362318;
  public static final int explanation = 2131362320;
  public static final int explanationText = 2131362321;
  public static final int fade = 2131362324;
  public static final int fill = 2131362327;
  public static final int filled = 2131362333;
  public static final int fit = 2131362343;
  public static final int fitCenter = 2131362344;
  public static final int fitEnd = 2131362345;
  public static final int fitStart = 2131362346;
  public static final int fitXY = 2131362348;
  public static final int fixed = 2131362349;
  public static final int fixed_height = 2131362350;
  public static final int fixed_width = 2131362351;
  public static final int flip = 2131362352;
  public static final int floating = 2131362353;
  public static final int forceUpdateImage = 2131362355;
  public static final int forever = 2131362356;
  public static final int fragment_ai_avatars_video_share = 2131362359;
  public static final int fragment_container_view_tag = 2131362362;
  public static final int fragment_home = 2131362367;
  public static final int frost = 2131362380;
  public static final int fullscreen_header = 2131362382;
  public static final int ghost_view = 2131362389;
  public static final int ghost_view_holder = 2131362390;
  /**
   * glBottom (2131362391) and gl_bottom (2131362399) are separate entries with different values.
   * The same holds for the glEnd, glStart and glTop pairs, so names that differ only in case or by
   * an underscore must not be treated as interchangeable.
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
  /**
   * Field names are case-sensitive. iconTapAnyWhere uses a capital W, while layoutTapAnywhere and
   * textViewTapAnywhere use a lowercase w. Any lookup that builds names from a shared stem must
   * match each spelling exactly.
   */
  public static final int iconTapAnyWhere;
  static {
    iconTapAnyWhere =
        2131362472;
  }
  public static final int icon_group = 2131362473;
  public static final int icon_only = 2131362474;
  public static final int ignore = 2131362476;
  public static final int ignoreRequest = 2131362477;
  public static final int image = 2131362478;
  public static final int imageUp = 2131362494;
  public static final int imageViewLeft = 2131362508;
  /**
   * imageViewPlayPause is a blank final, whereas its neighbours imageViewLeft and imageViewRight
   * are constants. Only the latter two can appear as switch case labels alongside each other.
   */
  public static final int imageViewPlayPause;
  static {
    imageViewPlayPause =
        2131362512;
  }
  public static final int imageViewRight = 2131362515;
  public static final int image_view = 2131362519;
  public static final int imgAppIcon = 2131362521;
  public static final int imgBtnIcon = 2131362524;
  public static final int imgCancel = 2131362525;
  public static final int imgLanviTecSS = 2131362527;
  public static final int imgGPlay = 2131362530;
  public static final int imgGooglePlayIcon = 2131362531;
  public static final int imgIcon = 2131362532;
  public static final int imgNotification = 2131362535;
  public static final int imgRateEmoji = 2131362537;
  /**
   * The five star fields are contiguous, from 2131362540 to 2131362544, so star n equals
   * 2131362539 plus n for n from 1 to 5. An n of 6 gives 2131362545, which is imgStarCorner, not a
   * sixth star.
   */
  public static final int imgStar1 = 2131362540;
  public static final int imgStar2 = 2131362541;
  public static final int imgStar3 = 2131362542;
  public static final int imgStar4 = 2131362543;
  public static final int imgStar5 = 2131362544;
  public static final int imgStarCorner = 2131362545;
  public static final int imgWheatEnd = 2131362547;
  public static final int imgWheatStart = 2131362548;
  public static final int immediateStop = 2131362549;
  public static final int included = 2131362550;
  public static final int indeterminate = 2131362551;
  public static final int info = 2131362553;
  public static final int inline = 2131362554;
  public static final int invisible = 2131362559;
  public static final int inward = 2131362560;
  public static final int italic = 2131362562;
  public static final int item_text = 2131362564;
  public static final int item_touch_helper_previous_elevation = 2131362565;
  public static final int jumpToEnd = 2131362566;
  public static final int jumpToStart = 2131362567;
  public static final int labeled = 2131362571;
  public static final int large = 2131362572;
  public static final int layout = 2131362573;
  /**
   * layoutPlayerContainer is assigned in a static block, so reading it needs this class
   * initialized. Code that mixes it into constant expressions cannot fold it at compile time.
   */
  public static final int layoutPlayerContainer;
  static {
    layoutPlayerContainer =
        2131362591;
  }
  /**
   * layoutSave (2131362595), layoutSelectPhoto (2131362596) and layoutShare (2131362597) are
   * consecutive. The middle one is a constant while its two neighbours are blank finals, so a
   * switch could list layoutSelectPhoto but not the other two.
   */
  public static final int layoutSave;
  static {
    layoutSave =
        2131362595;
  }
  public static final int layoutSelectPhoto = 2131362596;
  /**
   * layoutShare is a blank final; its static block below must stay the only place that assigns it.
   */
  public static final int layoutShare;
  static {
    layoutShare =
        2131362597;
  }
  public static final int layoutTakePhoto = 2131362598;
  /**
   * This is a blank final at 2131362599, one below layoutTakePhoto at 2131362598. The Anywhere
   * spelling here has a lowercase w, unlike iconTapAnyWhere.
   */
  public static final int layoutTapAnywhere;
  static {
    layoutTapAnywhere =
        2131362599;
  }
  public static final int layout_inner_card = 2131362604;
  public static final int left = 2131362605;
  public static final int leftProgressBar = 2131362606;
  public static final int leftText = 2131362607;
  public static final int leftToRight = 2131362608;
  public static final int left_to_right = 2131362609;
  public static final int legacy = 2131362610;
  public static final int light = 2131362611;
  public static final int line1 = 2131362612;
  public static final int line3 = 2131362613;
  public static final int linear = 2131362614;
  public static final int listMode = 2131362615;
  public static final int list_item = 2131362618;
  public static final int list_view = 2131362619;
  /**
   * loadingProgressBar is the last blank final before the m3_ field. Its value, 2131362622, is
   * fetched at run time by readers, like those of the other static-block fields.
   */
  public static final int loadingProgressBar;
  static {
    loadingProgressBar =
        2131362622;
  }
  /**
   * m3_side_sheet sorts before marquee because the digit 3 (code 51) comes before the letter a
   * (code 97), even though both names start with m.
   */
  public static final int m3_side_sheet = 2131362627;
  public static final int marquee = 2131362629;
  public static final int masked = 2131362630;
  public static final int match_constraint = 2131362631;
  public static final int match_parent = 2131362632;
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
  public static final int media_actions = 2131362656;
  public static final int media_controller_compat_view_tag = 2131362657;
  public static final int message = 2131362658;
  public static final int messenger_send_button = 2131362659;
  public static final int middle = 2131362660;
  public static final int mini = 2131362661;
  public static final int month_grid = 2131362662;
  public static final int month_navigation_bar = 2131362663;
  public static final int month_navigation_fragment_toggle = 2131362664;
  public static final int month_navigation_next = 2131362665;
  public static final int month_navigation_previous = 2131362666;
  public static final int month_title = 2131362667;
  public static final int motion_base = 2131362668;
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
  public static final int nativeAdContainer = 2131362696;
  public static final int nav_controller_view_tag = 2131362702;
  public static final int nav_host_fragment_container = 2131362703;
  public static final int navigation_bar_item_active_indicator_view = 2131362704;
  public static final int navigation_bar_item_icon_container = 2131362705;
  public static final int navigation_bar_item_icon_view = 2131362706;
  public static final int navigation_bar_item_labels_group = 2131362707;
  public static final int navigation_bar_item_large_label_view = 2131362708;
  public static final int navigation_bar_item_small_label_view = 2131362709;
  public static final int navigation_header_container = 2131362710;
  public static final int negativebt = 2131362711;
  public static final int never = 2131362713;
  public static final int neverCompleteToEnd = 2131362714;
  public static final int neverCompleteToStart = 2131362715;
  public static final int never_display = 2131362716;
  public static final int noState = 2131362722;
  public static final int none = 2131362723;
  public static final int normal = 2131362724;
  public static final int north = 2131362725;
  public static final int notification_background = 2131362726;
  public static final int notification_main_column = 2131362727;
  public static final int notification_main_column_container = 2131362728;
  public static final int off = 2131362733;
  public static final int offline_dialog_advertiser_name = 2131362734;
  public static final int offline_dialog_image = 2131362735;
  public static final int offline_dialog_text = 2131362736;
  public static final int on = 2131362737;
  public static final int onAttachStateChangeListener = 2131362738;
  public static final int onDateChanged = 2131362742;
  public static final int open_graph = 2131362747;
  public static final int outline = 2131362749;
  public static final int outward = 2131362750;
  public static final int overshoot = 2131362751;
  public static final int packed = 2131362752;
  public static final int page = 2131362753;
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
  public static final int position = 2131362785;
  public static final int positiveBt = 2131362786;
  public static final int positiveBtText = 2131362787;
  public static final int postLayout = 2131362789;
  public static final int pressed = 2131362792;
  public static final int proBanner = 2131362795;
  public static final int proImage = 2131362797;
  public static final int progress = 2131362801;
  /**
   * progressBarSave (2131362803) and progressBarShare (2131362804) are both blank finals and
   * differ by one. Their order comes from comparing "Sa" with "Sh", not from any pairing of the
   * two.
   */
  public static final int progressBarSave;
  static {
    progressBarSave =
        2131362803;
  }
  public static final int progressBarShare;
  static {
    progressBarShare =
        2131362804;
  }
  public static final int progress_bar = 2131362806;
  public static final int progress_circular = 2131362807;
  public static final int progress_horizontal = 2131362808;
  public static final int radial = 2131362813;
  public static final int radio = 2131362814;
  public static final int ready_switch = 2131362819;
  public static final int rectangles = 2131362821;
  public static final int recyclerViewSS = 2131362827;
  public static final int recyclerViewSSPreview = 2131362828;
  public static final int report_drawn = 2131362834;
  public static final int restart = 2131362835;
  public static final int reverse = 2131362839;
  public static final int reverseSawtooth = 2131362840;
  public static final int rewardedBg = 2131362841;
  public static final int right = 2131362846;
  public static final int rightProgressBar = 2131362849;
  public static final int rightText = 2131362850;
  public static final int rightToLeft = 2131362851;
  public static final int right_icon = 2131362852;
  public static final int right_side = 2131362853;
  public static final int right_to_left = 2131362854;
  public static final int rounded = 2131362859;
  public static final int row_index_key = 2131362860;
  /**
   * saveToPhotos, saveToPhotosImage and saveToPhotosText are blank finals at 2131362878,
   * 2131362880 and 2131362883. The steps of 2 and 3 show that a shared prefix does not mean evenly
   * spaced values.
   */
  public static final int saveToPhotos;
  static {
    saveToPhotos =
        2131362878;
  }
  public static final int saveToPhotosImage;
  static {
    saveToPhotosImage =
        2131362880;
  }
  /**
   * Static blocks run top to bottom. saveToPhotosText is assigned only after saveToPhotosImage's
   * block has run, which matters only to static code in this class that reads it during
   * initialization.
   */
  public static final int saveToPhotosText;
  static {
    saveToPhotosText =
        2131362883;
  }
  public static final int save_non_transition_alpha = 2131362885;
  public static final int save_overlay_view = 2131362886;
  public static final int sawtooth = 2131362887;
  public static final int scale = 2131362888;
  public static final int screen = 2131362889;
  public static final int scrollIndicatorDown = 2131362893;
  public static final int scrollIndicatorUp = 2131362894;
  public static final int scrollView = 2131362895;
  public static final int scrollable = 2131362897;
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
  /**
   * sectionProHolder is a blank final. Readers in other classes see 2131362934 only after this
   * class has been initialized.
   */
  public static final int sectionProHolder;
  static {
    sectionProHolder =
        2131362934;
  }
  public static final int select_dialog_listview = 2131362942;
  public static final int selected = 2131362943;
  public static final int selection_type = 2131362947;
  /**
   * share, shareImage and shareText are assigned in static blocks, while shareItemHolder, which
   * sorts between them, is a constant. Code that switches over the share fields can use only
   * shareItemHolder as a case label.
   */
  public static final int share;
  static {
    share =
        2131362954;
  }
  public static final int shareImage;
  static {
    shareImage =
        2131362956;
  }
  public static final int shareItemHolder = 2131362957;
  /**
   * shareText is 2131362959, three above shareImage, with shareItemHolder at 2131362957 in
   * between, so there is no fixed offset between these names.
   */
  public static final int shareText;
  static {
    shareText =
        2131362959;
  }
  /**
   * sharedValueSet follows shareText because a capital T (code 84) sorts before a lowercase d
   * (code 100). The value 2131362961 fits that order.
   */
  public static final int sharedValueSet = 2131362961;
  public static final int sharedValueUnset = 2131362962;
  public static final int shortcut = 2131362965;
  public static final int sin = 2131362971;
  public static final int skip_zoom_layout = 2131362975;
  public static final int skipped = 2131362976;
  public static final int slide = 2131362977;
  public static final int sliding_pane_detail_container = 2131362978;
  public static final int sliding_pane_layout = 2131362979;
  public static final int small = 2131362980;
  /**
   * snackbarText (2131362982) and snackbar_text (2131362984) are distinct entries. Code that
   * normalizes names by case or underscores would merge two different ids.
   */
  public static final int snackbarText = 2131362982;
  public static final int snackbar_action = 2131362983;
  public static final int snackbar_text = 2131362984;
  public static final int south = 2131362988;
  public static final int spaceBetween = 2131362990;
  public static final int spaceBottom = 2131362991;
  public static final int spacer = 2131362994;
  public static final int special_effects_controller_view_tag = 2131362995;
  public static final int spherical_gl_surface_view = 2131362996;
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
  public static final int status_bar_latest_event_content = 2131363017;
  public static final int stop = 2131363025;
  public static final int stretch = 2131363026;
  public static final int submenuarrow = 2131363027;
  public static final int submit_area = 2131363028;
  public static final int surface_view = 2131363031;
  public static final int tabMode = 2131363034;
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
  public static final int text2 = 2131363053;
  public static final int textGroup = 2131363055;
  public static final int textSpacerNoButtons = 2131363060;
  public static final int textSpacerNoTitle = 2131363061;
  public static final int textTag = 2131363063;
  public static final int textViewRow = 2131363107;
  /**
   * textViewTapAnywhere is a blank final, so its value is read at run time. It shares the
   * lowercase-w spelling with layoutTapAnywhere.
   */
  public static final int textViewTapAnywhere;
  static {
    textViewTapAnywhere =
        2131363112;
  }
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
  public static final int texture_view = 2131363131;
  /**
   * textviewGroup (lowercase v) comes after texture_view and well after textViewRow (capital V),
   * because "textv" sorts above "textu" and "textV". Its value is 2131363132, against
   * textViewRow's 2131363107.
   */
  public static final int textviewGroup = 2131363132;
  public static final int time = 2131363137;
  public static final int title = 2131363139;
  public static final int titleDividerNoCustom = 2131363140;
  public static final int title_template = 2131363142;
  /**
   * toolbarDialog, toolbarLeftIconIV and toolbarRightIconIV are blank finals, whereas
   * toolbarTitleTV below is a constant. Only the title can be a case label, and only its value is
   * inlined into readers.
   */
  public static final int toolbarDialog;
  static {
    toolbarDialog =
        2131363145;
  }
  public static final int toolbarLeftIconIV;
  static {
    toolbarLeftIconIV =
        2131363147;
  }
  /**
   * toolbarRightIconIV is 2131363148, directly before toolbarTitleTV at 2131363149. The two values
   * are consecutive even though the fields are initialized by different mechanisms.
   */
  public static final int toolbarRightIconIV;
  static {
    toolbarRightIconIV =
        2131363148;
  }
  /**
   * This is a constant variable. Changing 2131363149 here requires recompiling every class that
   * reads toolbarTitleTV, whereas changes to the three toolbar fields above take effect without
   * that.
   */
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
  public static final int tvAppName = 2131363164;
  public static final int tvBannerExp = 2131363165;
  public static final int tvBannerExpSecond = 2131363166;
  public static final int tvBannerTitle = 2131363167;
  public static final int tvBtnText = 2131363168;
  public static final int tvButton = 2131363169;
  public static final int tvDesc = 2131363171;
  public static final int tvEditorChoice = 2131363172;
  public static final int tvGooglePlay = 2131363179;
  public static final int tvInfo = 2131363180;
  public static final int tvInfo1 = 2131363181;
  public static final int tvInfo2 = 2131363182;
  public static final int tvPublisherName = 2131363191;
  public static final int tvRateInfo = 2131363192;
  public static final int tvSubTitle = 2131363200;
  public static final int tvTitle = 2131363206;
  public static final int typeText = 2131363213;
  public static final int unchecked = 2131363216;
  public static final int uniform = 2131363217;
  public static final int unknown = 2131363218;
  public static final int unlabeled = 2131363219;
  public static final int up = 2131363225;
  public static final int vertical_only = 2131363230;
  public static final int video_decoder_gl_surface_view = 2131363235;
  /**
   * video_share_nav (2131363236) sorts after vertical_only and before viewIndicator, since "vid"
   * falls between "ver" and "vie".
   */
  public static final int video_share_nav = 2131363236;
  public static final int viewIndicator = 2131363241;
  public static final int viewKeeper = 2131363242;
  public static final int view_offset_helper = 2131363248;
  public static final int view_transition = 2131363250;
  public static final int view_tree_lifecycle_owner = 2131363251;
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363252;
  public static final int view_tree_saved_state_registry_owner = 2131363253;
  public static final int view_tree_view_model_store_owner = 2131363254;
  public static final int visible = 2131363255;
  public static final int visible_removing_fragment_view_tag = 2131363257;
  public static final int watermark = 2131363259;
  public static final int web_view = 2131363260;
  public static final int west = 2131363261;
  public static final int whatIfIam = 2131363262;
  public static final int when_playing = 2131363263;
  public static final int wide = 2131363264;
  public static final int with_icon = 2131363268;
  public static final int withinBounds = 2131363269;
  public static final int wrap = 2131363270;
  public static final int wrap_content = 2131363271;
  public static final int wrap_content_constrained = 2131363272;
  public static final int x_left = 2131363274;
  public static final int x_right = 2131363275;
  /**
   * zoom and zoomable, at 2131363277 and 2131363278, close the table. Every value lies between
   * 2131361793 and 2131363278, well below Integer.MAX_VALUE, so no field holds a negative number.
   */
  public static final int zoom = 2131363277;
  /**
   * zoomable holds the largest value in the table. Because all values are positive, 0 or -1 used
   * as a "no id" marker never equals any field here.
   */
  public static final int zoomable = 2131363278;
}
