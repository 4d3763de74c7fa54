/*
 * Declares a flat table of 1317 named int constants, one per declaration, whose values rise
 * strictly in declaration order from 2131361793 to 2131363278, so no two names share a value. No
 * method reads or changes them and there is no mutable state, so there is no call order to
 * respect: other code reads a field such as HomeIds.home directly. Names are sorted in Java string
 * order, where digits come before capitals, capitals before the underscore, and the underscore
 * before lower-case letters. The values follow that same order. Of the 1486 values in the span,
 * 169 belong to no name here.
 */
package cosplay.ai.home;

/**
 * The class is final and declares only static fields, so nothing depends on an instance. Every
 * field is static, final, of type int and set from a literal, which makes each one a compile-time
 * constant. Java copies such constants into the class files that use them, so a changed number
 * here reaches other classes only after they are recompiled. The fields can also serve as case
 * labels in a switch, and because every value differs, any mix of them forms legal, non-colliding
 * labels.
 */
public final class HomeIds {
    /**
     * Upper-case names lead the table because 'B' through 'T' sort before every lower-case letter.
     * BOTTOM_END comes before BOTTOM_START since 'E' precedes 'S', and their values 2131361793 and
     * 2131361794 keep that order.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * NO_DEBUG skips three values after BOTTOM_START: 2131361795, 2131361796 and 2131361797 match
     * none of the constants in this class.
     */
    public static final int NO_DEBUG = 2131361798;
    /**
     * SHOW_ALL skips 2131361799. SHOW_PATH and SHOW_PROGRESS then follow at the next two values,
     * because "SHOW_A" < "SHOW_PA" < "SHOW_PR" in string order.
     */
    public static final int SHOW_ALL = 2131361800;
    public static final int SHOW_PATH = 2131361801;
    public static final int SHOW_PROGRESS = 2131361802;
    /**
     * TOP_END jumps from SHOW_PROGRESS's 2131361802 to 2131361804, leaving 2131361803 unassigned.
     * TOP_END precedes TOP_START because 'E' sorts before 'S'.
     */
    public static final int TOP_END = 2131361804;
    public static final int TOP_START = 2131361805;
    /**
     * accelerate is the first lower-case name, and its value 2131361806 is exactly one above
     * TOP_START. The upper-case and lower-case runs therefore form one rising sequence with no
     * break between them.
     */
    public static final int accelerate = 2131361806;
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * The numbered names sort as text, not as numbers: after accessibility_custom_action_1 come
     * _10 through _19, and only then _2. Traced through the values, _0 is 2131361808 and _1 is
     * 2131361809, but _0 + 2 = 2131361810 is _10, not _2. Adding an index to the value of _0
     * therefore yields the matching field only for indexes 0 and 1.
     */
    public static final int accessibility_custom_action_0 = 2131361808;
    public static final int accessibility_custom_action_1 = 2131361809;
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
     * accessibility_custom_action_2 holds 2131361820, one above _19's 2131361819, because "_2"
     * sorts after every "_1x" name. The same rule places _3 (2131361831) right after _29
     * (2131361830) and _4 (2131361834) right after _31 (2131361833).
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
    public static final int accessibility_custom_action_9 = 2131361839;
    /**
     * action0 precedes actionDown because the digit '0' sorts before every letter. actionDown,
     * actionDownUp and actionUp precede the underscore names because capital letters sort before
     * '_'.
     */
    public static final int action0 = 2131361840;
    public static final int actionDown = 2131361841;
    public static final int actionDownUp = 2131361842;
    public static final int actionUp = 2131361843;
    /**
     * The action_ names run in one unbroken block of values, from 2131361844 here up to
     * action_settings_to_webview at 2131361912. That is 69 names and 69 consecutive values, so
     * there is no spare number between any two of them.
     */
    public static final int action_melrivan_edit_to_home_nav = 2131361844;
    public static final int action_melrivan_edit_to_paywall = 2131361845;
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
     * This identifier is used exactly as spelled. References must match it character for character
     * to compile against this class.
     */
    public static final int action_dailt_limit_paywall_to_home_nav = 2131361855;
    public static final int action_divider = 2131361856;
    public static final int action_edit_person_to_gallery_nav = 2131361857;
    public static final int action_edit_person_to_home_nav = 2131361858;
    public static final int action_edit_person_to_paywall = 2131361859;
    public static final int action_edit_person_to_paywall_limit = 2131361860;
    /**
     * The capital S in select_Style is part of the identifier, and Java names are case-sensitive.
     * A reference spelled select_style would not compile against this class, and the same holds
     * for action_steps2_to_select_Style.
     */
    public static final int action_edit_person_to_select_Style = 2131361861;
    public static final int action_edit_person_to_upload_nav = 2131361862;
    public static final int action_feature_detail_to_paywall = 2131361863;
    public static final int action_feature_to_melrivan_edit_nav = 2131361864;
    public static final int action_feature_to_gallery_nav = 2131361865;
    public static final int action_fragment_result_detail_to_paywall = 2131361866;
    /**
     * action_fragment_result_to_fragment_detail sorts before action_fragment_result_to_paywall
     * because 'f' precedes 'p'. Its value is accordingly one lower: 2131361867 against 2131361868.
     */
    public static final int action_fragment_result_to_fragment_detail = 2131361867;
    public static final int action_fragment_result_to_paywall = 2131361868;
    public static final int action_fragment_settings_to_fragment_paywall_manager_nav = 2131361869;
    public static final int action_history_to_results = 2131361870;
    public static final int action_history_to_settings = 2131361871;
    public static final int action_history_to_step_video = 2131361872;
    public static final int action_history_to_upload_nav = 2131361873;
    public static final int action_history_to_video_share = 2131361874;
    public static final int action_home_detail_to_select_gender = 2131361875;
    public static final int action_home_detail_to_step_video = 2131361876;
    public static final int action_home_detail_to_steps_remained = 2131361877;
    public static final int action_home_detail_to_upload_nav = 2131361878;
    public static final int action_home_to_melrivan_edit_nav = 2131361879;
    public static final int action_home_to_dialog_feedback = 2131361880;
    public static final int action_home_to_feature_detail = 2131361881;
    public static final int action_home_to_gallery_nav = 2131361882;
    public static final int action_home_to_history = 2131361883;
    public static final int action_home_to_paywall = 2131361884;
    public static final int action_home_to_select_gender = 2131361885;
    public static final int action_home_to_select_skin = 2131361886;
    public static final int action_home_to_settings = 2131361887;
    public static final int action_home_to_step_video = 2131361888;
    public static final int action_home_to_steps_remained = 2131361889;
    public static final int action_home_to_upload_nav = 2131361890;
    public static final int action_image = 2131361891;
    public static final int action_menu_divider = 2131361892;
    public static final int action_menu_presenter = 2131361893;
    public static final int action_mode_bar = 2131361894;
    public static final int action_mode_bar_stub = 2131361895;
    public static final int action_mode_close_button = 2131361896;
    /**
     * action_result_detail_to_fragment_step_crop sorts before every action_result_to_ name because
     * "action_result_d" < "action_result_t". The four action_result_detail_ names therefore take
     * 2131361897 to 2131361900 before action_result_to_history_nav's 2131361901.
     */
    public static final int action_result_detail_to_fragment_step_crop = 2131361897;
    public static final int action_result_detail_to_select_gender = 2131361898;
    public static final int action_result_detail_to_steps_remained = 2131361899;
    public static final int action_result_detail_to_upload_nav = 2131361900;
    public static final int action_result_to_history_nav = 2131361901;
    public static final int action_result_to_home_nav = 2131361902;
    public static final int action_result_to_select_gender = 2131361903;
    public static final int action_result_to_select_skin = 2131361904;
    public static final int action_result_to_steps_remained = 2131361905;
    public static final int action_result_to_upload_nav = 2131361906;
    public static final int action_select_style_to_upload_nav = 2131361907;
    public static final int action_selectgender_to_select_skin = 2131361908;
    public static final int action_selectgender_to_step_two = 2131361909;
    public static final int action_selectskin_to_step_two = 2131361910;
    public static final int action_settings_to_dialog_feedback = 2131361911;
    public static final int action_settings_to_webview = 2131361912;
    /**
     * action_step2_to_home_nav takes 2131361917, while action_settings_to_webview holds
     * 2131361912. The four values 2131361913 through 2131361916 between them are not assigned in
     * this class.
     */
    public static final int action_step2_to_home_nav = 2131361917;
    public static final int action_step2_to_paywall = 2131361918;
    /**
     * action_steps2_to_edit_person comes after both action_step2_ names because, at the first
     * difference, '2' (code 50) sorts before 's' (code 115). Every "action_step2" name therefore
     * precedes every "action_steps2" name.
     */
    public static final int action_steps2_to_edit_person = 2131361919;
    public static final int action_steps2_to_paywall_limit = 2131361920;
    public static final int action_steps2_to_select_Style = 2131361921;
    public static final int action_steps2_to_upload_nav = 2131361922;
    /**
     * action_steps_to_gallery_nav follows the action_steps2_ names because '2' (code 50) sorts
     * before '_' (code 95). Its value 2131361923 sits just above action_steps2_to_upload_nav's
     * 2131361922.
     */
    public static final int action_steps_to_gallery_nav = 2131361923;
    public static final int action_text = 2131361924;
    public static final int action_to_home_nav = 2131361925;
    public static final int action_upload_to_history_nav = 2131361926;
    public static final int action_upload_to_home_nav = 2131361927;
    public static final int action_welcome_to_fragment_step_crop = 2131361928;
    public static final int action_welcome_to_gallery_nav = 2131361929;
    public static final int action_welcome_to_paywall = 2131361930;
    public static final int action_welcome_to_paywall_limit = 2131361931;
    public static final int action_welcome_to_upload_nav = 2131361932;
    /**
     * actions sorts after every action_ name because 's' sorts after '_'. It therefore holds
     * 2131361933, one above action_welcome_to_upload_nav's 2131361932.
     */
    public static final int actions = 2131361933;
    public static final int activity_chooser_view_content = 2131361934;
    public static final int actualImage = 2131361935;
    /**
     * adBanner precedes ad_badge because 'B' sorts before '_', and ad_badge precedes add because
     * '_' sorts before 'd'.
     */
    public static final int adBanner = 2131361936;
    public static final int ad_badge = 2131361937;
    /**
     * add takes 2131361942, while ad_badge holds 2131361937, leaving 2131361938 through 2131361941
     * unassigned.
     */
    public static final int add = 2131361942;
    public static final int addImage = 2131361943;
    public static final int adjust_height = 2131361944;
    public static final int adjust_width = 2131361945;
    public static final int melrivan_edit_nav = 2131361946;
    /**
     * alertExp at 2131361989 leaves the widest gap in the table. The 42 values from 2131361947 to
     * 2131361988, after melrivan_edit_nav, belong to no name here.
     */
    public static final int alertExp = 2131361989;
    public static final int alertTitle = 2131361990;
    public static final int aligned = 2131361991;
    /**
     * allStates skips 2131361992 after aligned, and animateToEnd below likewise skips 2131361996.
     * Single unassigned values like these recur throughout the table.
     */
    public static final int allStates = 2131361993;
    public static final int always = 2131361994;
    public static final int androidx_compose_ui_view_composition_context = 2131361995;
    public static final int animateToEnd = 2131361997;
    public static final int animateToStart = 2131361998;
    public static final int antiClockwise = 2131361999;
    public static final int anticipate = 2131362000;
    /**
     * The appinstall_ names start at 2131362003, after anticipate's 2131362000, leaving 2131362001
     * and 2131362002 unassigned. The five names then run contiguously up to 2131362007.
     */
    public static final int appinstall_app_icon = 2131362003;
    public static final int appinstall_body = 2131362004;
    public static final int appinstall_call_to_action = 2131362005;
    public static final int appinstall_headline = 2131362006;
    public static final int appinstall_media = 2131362007;
    /**
     * applyButton at 2131362026 leaves the eighteen values 2131362008 through 2131362025
     * unassigned, the second-widest gap after the one before alertExp.
     */
    public static final int applyButton = 2131362026;
    public static final int arc = 2131362027;
    public static final int asConfigured = 2131362028;
    public static final int aspectRatioLayout = 2131362029;
    public static final int async = 2131362030;
    public static final int auto = 2131362031;
    public static final int autoComplete = 2131362032;
    public static final int autoCompleteToEnd = 2131362033;
    public static final int autoCompleteToStart = 2131362034;
    public static final int automatic = 2131362035;
    public static final int avoidShots = 2131362036;
    public static final int avoidShotsExp = 2131362037;
    public static final int backButton = 2131362038;
    public static final int backgroundImage = 2131362039;
    public static final int backgroundRv = 2131362040;
    public static final int badResults = 2131362041;
    public static final int badResultsExp = 2131362042;
    /**
     * barrier skips 2131362043 through 2131362046 after badResultsExp. barrier and barrierBottom
     * are separate constants despite the shared prefix, at 2131362047 and 2131362048.
     */
    public static final int barrier = 2131362047;
    public static final int barrierBottom = 2131362048;
    public static final int baseline = 2131362049;
    /**
     * bellIcon skips 2131362050 and 2131362051 after baseline.
     */
    public static final int bellIcon = 2131362052;
    public static final int bestChoice = 2131362053;
    public static final int bgGif = 2131362054;
    public static final int blocking = 2131362055;
    public static final int blurryBg = 2131362056;
    public static final int bottom = 2131362057;
    public static final int bottomDialog = 2131362058;
    public static final int bottomSheet = 2131362059;
    public static final int bottomSheetRoot = 2131362060;
    public static final int bottomSheetShareView = 2131362061;
    public static final int bottomText = 2131362062;
    public static final int bottomTexts = 2131362063;
    public static final int bottom_to_top = 2131362064;
    public static final int bounce = 2131362065;
    /**
     * box_count takes 2131362069 after bounce's 2131362065, so 2131362066 through 2131362068 are
     * unassigned.
     */
    public static final int box_count = 2131362069;
    public static final int brightness = 2131362070;
    public static final int browser_actions_header_text = 2131362071;
    public static final int browser_actions_menu_item_icon = 2131362072;
    public static final int browser_actions_menu_item_text = 2131362073;
    public static final int browser_actions_menu_items = 2131362074;
    public static final int browser_actions_menu_view = 2131362075;
    public static final int btn1 = 2131362076;
    /**
     * btnContinue and btnContinueExp are distinct constants at 2131362077 and 2131362078. A
     * comparison against one never matches the other.
     */
    public static final int btnContinue = 2131362077;
    public static final int btnContinueExp = 2131362078;
    public static final int btnDialogPrimary = 2131362079;
    public static final int btnDialogSecondary = 2131362080;
    public static final int btnGoPlayStore = 2131362081;
    public static final int btnGoStore = 2131362082;
    public static final int btnInstall = 2131362083;
    public static final int btnPrimary = 2131362084;
    public static final int btnPurchase = 2131362085;
    public static final int btnRate = 2131362086;
    public static final int btnReject = 2131362087;
    public static final int btnSecondary = 2131362088;
    public static final int btnUpdateNow = 2131362089;
    public static final int button = 2131362090;
    public static final int buttonDelete = 2131362091;
    public static final int buttonPanel = 2131362092;
    public static final int buttonReset = 2131362093;
    public static final int buttonSave = 2131362094;
    /**
     * cSwitch sorts after buttonSave and before callMeasure because capital 'S' (code 83) precedes
     * lower-case 'a' (code 97). cSwitch_textView_off follows cSwitchWrapper because 'W' sorts
     * before '_'.
     */
    public static final int cSwitch = 2131362095;
    public static final int cSwitchWrapper = 2131362096;
    public static final int cSwitch_textView_off = 2131362097;
    public static final int cSwitch_textView_on = 2131362098;
    /**
     * callMeasure jumps to 2131362100, leaving 2131362099 unassigned after cSwitch_textView_on.
     */
    public static final int callMeasure = 2131362100;
    public static final int canClose = 2131362101;
    public static final int cancel = 2131362102;
    public static final int cancelBtn = 2131362103;
    /**
     * cancelButton (2131362104) and cancel_button (2131362107) are different constants three
     * apart. cancelBtn, cancel_action and the plain cancel are further distinct values, so each
     * spelling must be used as declared.
     */
    public static final int cancelButton = 2131362104;
    public static final int cancelImage = 2131362105;
    public static final int cancel_action = 2131362106;
    public static final int cancel_button = 2131362107;
    public static final int cardViewItem = 2131362108;
    public static final int cardViewPlayer = 2131362109;
    public static final int cardViewSelectedMedia = 2131362110;
    public static final int carryVelocity = 2131362111;
    public static final int category = 2131362112;
    public static final int categoryRv = 2131362113;
    public static final int center = 2131362114;
    public static final int centerCrop = 2131362115;
    public static final int centerInside = 2131362116;
    /**
     * chain skips 2131362117 and 2131362118 after centerInside. chain2 then follows at 2131362120
     * because a shorter prefix sorts first.
     */
    public static final int chain = 2131362119;
    public static final int chain2 = 2131362120;
    public static final int checkImage = 2131362122;
    public static final int checkbox = 2131362123;
    public static final int checkboxBlur = 2131362124;
    public static final int checked = 2131362125;
    public static final int chronometer = 2131362126;
    public static final int circleProgressBar = 2131362127;
    public static final int circleProgressBarInf = 2131362128;
    public static final int circleProgressBarInfCountDown = 2131362129;
    public static final int circleProgressBarInfLoading = 2131362130;
    public static final int circle_center = 2131362131;
    public static final int cl_error = 2131362132;
    public static final int cl_loading = 2131362133;
    public static final int clear_text = 2131362134;
    public static final int clickableWrapper = 2131362135;
    /**
     * clockwise skips 2131362136 and 2131362137 after clickableWrapper, and the next name after it
     * skips 2131362141.
     */
    public static final int clockwise = 2131362138;
    public static final int closest = 2131362139;
    public static final int coil_request_manager = 2131362140;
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
    public static final int compose_view_saveable_id_tag = 2131362152;
    public static final int compress = 2131362153;
    public static final int confirm_button = 2131362154;
    public static final int confirmation_code = 2131362155;
    public static final int constraint = 2131362156;
    public static final int consume_window_insets_tag = 2131362157;
    public static final int container = 2131362158;
    public static final int containerAiEffects = 2131362159;
    /**
     * content skips 2131362160 after containerAiEffects. contentPanel then follows at 2131362162
     * because the shorter prefix sorts first.
     */
    public static final int content = 2131362161;
    public static final int contentPanel = 2131362162;
    public static final int contiguous = 2131362163;
    public static final int continueBtn = 2131362164;
    public static final int continueBtn2 = 2131362165;
    public static final int continueBtnExp = 2131362166;
    public static final int continueBtnHolder = 2131362167;
    public static final int continuousVelocity = 2131362168;
    public static final int contrast = 2131362169;
    public static final int coordinator = 2131362170;
    public static final int copyButton = 2131362171;
    public static final int copySep = 2131362172;
    public static final int copyText = 2131362173;
    public static final int copyTextImage = 2131362174;
    public static final int corrIdText = 2131362175;
    public static final int cos = 2131362176;
    public static final int countText = 2131362177;
    public static final int counter = 2131362178;
    public static final int counterMax = 2131362179;
    public static final int counterTreshold = 2131362180;
    /**
     * counterclockwise comes after counterMax and counterTreshold because capital 'M' and 'T' both
     * sort before lower-case 'c'. The three values rise accordingly, from 2131362179 to
     * 2131362181.
     */
    public static final int counterclockwise = 2131362181;
    public static final int cover = 2131362182;
    public static final int cradle = 2131362183;
    public static final int createVideo = 2131362184;
    public static final int cropImage = 2131362185;
    public static final int crossProList = 2131362186;
    public static final int currentState = 2131362187;
    public static final int custom = 2131362188;
    public static final int customPanel = 2131362189;
    public static final int customSwitch = 2131362190;
    public static final int customToolbar = 2131362191;
    public static final int cut = 2131362192;
    public static final int cvHolderImage = 2131362193;
    public static final int dark = 2131362194;
    public static final int dashScrim = 2131362195;
    public static final int dataBinding = 2131362196;
    public static final int date_picker_actions = 2131362197;
    public static final int decelerate = 2131362198;
    public static final int decelerateAndComplete = 2131362199;
    public static final int decor_content_parent = 2131362200;
    public static final int default_activity_button = 2131362201;
    public static final int deleteButton = 2131362202;
    public static final int deltaRelative = 2131362203;
    /**
     * design_bottom_sheet skips 2131362204 after deltaRelative, and dialogHolder below skips
     * 2131362210.
     */
    public static final int design_bottom_sheet = 2131362205;
    public static final int design_menu_item_action_area = 2131362206;
    public static final int design_menu_item_action_area_stub = 2131362207;
    public static final int design_menu_item_text = 2131362208;
    public static final int design_navigation_view = 2131362209;
    public static final int dialogHolder = 2131362211;
    public static final int dialog_button = 2131362212;
    public static final int dialog_feedback = 2131362213;
    public static final int dialog_paywall_daily_limit_nav = 2131362214;
    public static final int dialog_result_detail = 2131362215;
    /**
     * disabled holds 2131362222, while dialog_result_detail holds 2131362215, so the six values
     * 2131362216 through 2131362221 are unassigned.
     */
    public static final int disabled = 2131362222;
    public static final int disjoint = 2131362223;
    public static final int display_always = 2131362224;
    public static final int divider = 2131362225;
    public static final int divider1 = 2131362226;
    public static final int divider2 = 2131362227;
    public static final int doneIc = 2131362228;
    public static final int dotShow = 2131362229;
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
    public static final int duration = 2131362240;
    public static final int easeIn = 2131362241;
    public static final int easeInOut = 2131362242;
    public static final int easeOut = 2131362243;
    public static final int east = 2131362244;
    public static final int edge = 2131362245;
    public static final int editBanner2 = 2131362246;
    public static final int editTextDreamAi = 2131362247;
    public static final int editTextFeedbackContent = 2131362248;
    public static final int edit_query = 2131362249;
    public static final int edit_text_id = 2131362250;
    public static final int elastic = 2131362251;
    /**
     * embed skips 2131362252 after elastic.
     */
    public static final int embed = 2131362253;
    public static final int empty_image = 2131362254;
    public static final int enabled = 2131362255;
    public static final int end = 2131362256;
    public static final int endToStart = 2131362257;
    public static final int end_padder = 2131362258;
    /**
     * errorInvisibleGroup at 2131362261 skips 2131362259 and 2131362260 after end_padder.
     * exoPlayerView then skips 2131362262.
     */
    public static final int errorInvisibleGroup = 2131362261;
    /**
     * exoPlayerView precedes every exo_ name because capital 'P' sorts before '_'. The exo_ block
     * itself runs without gaps from 2131362264 to exo_vr's 2131362312.
     */
    public static final int exoPlayerView = 2131362263;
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
     * expStep2 skips 2131362313 after exo_vr. It sorts after the exo names because 'p' follows 'o'
     * at the third character.
     */
    public static final int expStep2 = 2131362314;
    public static final int expTryNow = 2131362315;
    public static final int expWE = 2131362316;
    public static final int expand_activities_button = 2131362317;
    public static final int expanded_menu = 2131362318;
    public static final int explain = 2131362319;
    public static final int explanation = 2131362320;
    public static final int explanationText = 2131362321;
    public static final int extender = 2131362322;
    public static final int faceText = 2131362323;
    public static final int fade = 2131362324;
    public static final int filigram = 2131362325;
    public static final int filigramCancel = 2131362326;
    public static final int fill = 2131362327;
    public static final int fillCenter = 2131362328;
    public static final int fillEnd = 2131362329;
    public static final int fillStart = 2131362330;
    /**
     * filled skips 2131362331 and 2131362332 after fillStart. It comes after fillCenter, fillEnd
     * and fillStart because lower-case 'e' follows those capitals.
     */
    public static final int filled = 2131362333;
    public static final int firstCheck = 2131362334;
    public static final int firstCheckExp = 2131362335;
    public static final int firstDash = 2131362336;
    public static final int firstImage = 2131362337;
    public static final int firstOffer = 2131362338;
    public static final int firstOfferDetail = 2131362339;
    public static final int firstOfferExp = 2131362340;
    public static final int firstPriceText = 2131362341;
    public static final int firstRadio = 2131362342;
    public static final int fit = 2131362343;
    public static final int fitCenter = 2131362344;
    public static final int fitEnd = 2131362345;
    public static final int fitStart = 2131362346;
    /**
     * fitXY skips 2131362347 after fitStart.
     */
    public static final int fitXY = 2131362348;
    public static final int fixed = 2131362349;
    public static final int fixed_height = 2131362350;
    public static final int fixed_width = 2131362351;
    public static final int flip = 2131362352;
    public static final int floating = 2131362353;
    public static final int foldersListView = 2131362354;
    public static final int forceUpdateImage = 2131362355;
    public static final int forever = 2131362356;
    public static final int forthDash = 2131362357;
    public static final int forthImage = 2131362358;
    /**
     * The twenty fragment_ names run contiguously from 2131362359 to fragment_welcome_video's
     * 2131362378, with no spare value inside the block.
     */
    public static final int fragment_ai_avatars_video_share = 2131362359;
    public static final int fragment_melrivan_edit = 2131362360;
    public static final int fragment_container = 2131362361;
    public static final int fragment_container_view_tag = 2131362362;
    public static final int fragment_edit_person = 2131362363;
    public static final int fragment_feature_detail = 2131362364;
    public static final int fragment_gallery_wrapper = 2131362365;
    public static final int fragment_history = 2131362366;
    public static final int fragment_home = 2131362367;
    public static final int fragment_paywall_manager_nav = 2131362368;
    public static final int fragment_paywall_upgrade_dailylimit = 2131362369;
    public static final int fragment_result = 2131362370;
    public static final int fragment_select_gender = 2131362371;
    public static final int fragment_select_skin = 2131362372;
    public static final int fragment_select_style = 2131362373;
    public static final int fragment_settings = 2131362374;
    public static final int fragment_step_crop = 2131362375;
    public static final int fragment_step_two = 2131362376;
    public static final int fragment_upload = 2131362377;
    public static final int fragment_welcome_video = 2131362378;
    public static final int frgToolbar = 2131362379;
    public static final int frost = 2131362380;
    public static final int fullShadow = 2131362381;
    public static final int fullscreen_header = 2131362382;
    public static final int funtasticExp = 2131362383;
    public static final int funtasticHeader = 2131362384;
    public static final int gallery = 2131362385;
    public static final int gallery_wrapper_nav = 2131362386;
    public static final int gamma = 2131362387;
    public static final int genderTv = 2131362388;
    public static final int ghost_view = 2131362389;
    public static final int ghost_view_holder = 2131362390;
    public static final int glBottom = 2131362391;
    public static final int glCenter = 2131362392;
    public static final int glEnd = 2131362393;
    public static final int glHalf = 2131362394;
    public static final int glShadowEnd = 2131362395;
    public static final int glStart = 2131362396;
    public static final int glTextEnd = 2131362397;
    public static final int glTop = 2131362398;
    /**
     * gl_bottom (2131362399) and glBottom (2131362391) are distinct constants. Every camel-case gl
     * name precedes the underscore forms because capital letters sort before '_'.
     */
    public static final int gl_bottom = 2131362399;
    public static final int gl_end = 2131362400;
    public static final int gl_start = 2131362401;
    public static final int gl_top = 2131362402;
    public static final int glide_custom_view_target_tag = 2131362403;
    public static final int gone = 2131362404;
    public static final int goodResults = 2131362405;
    public static final int goodResultsExp = 2131362406;
    public static final int googleError = 2131362407;
    public static final int gpEmpty = 2131362408;
    public static final int gpFiligram = 2131362409;
    public static final int gpRedraw = 2131362410;
    /**
     * gridImages skips 2131362411 and 2131362412 after gpRedraw.
     */
    public static final int gridImages = 2131362413;
    public static final int groupFeedbackSend = 2131362414;
    public static final int groupFeedbackSuccess = 2131362415;
    public static final int groupLoadedUi = 2131362416;
    public static final int groupLoadedUiMultiImage = 2131362417;
    public static final int groupNoConnection = 2131362418;
    public static final int groupNoPaymentNow = 2131362419;
    public static final int groupPlayStore = 2131362420;
    public static final int groupProductLoadedUI = 2131362421;
    public static final int group_divider = 2131362422;
    public static final int groupfill = 2131362423;
    /**
     * guidelineEnd skips 2131362424 and 2131362425 after groupfill.
     */
    public static final int guidelineEnd = 2131362426;
    public static final int guidelineHalf = 2131362427;
    public static final int guidelineStart = 2131362428;
    public static final int hardware = 2131362429;
    public static final int haveToken = 2131362430;
    public static final int header = 2131362431;
    public static final int headerCrossPro = 2131362432;
    public static final int headerSettings = 2131362433;
    public static final int headerText = 2131362434;
    public static final int headerTryNow = 2131362435;
    public static final int headerWE = 2131362436;
    public static final int headerWEHolder = 2131362437;
    public static final int header_title = 2131362438;
    public static final int hidePage = 2131362439;
    public static final int hide_ime_id = 2131362440;
    public static final int hide_in_inspector_tag = 2131362441;
    public static final int historyRv = 2131362443;
    public static final int history_nav = 2131362444;
    public static final int home = 2131362445;
    /**
     * homeUpperBanner skips 2131362446 after home, even though home and the two homeUpper names
     * sort next to each other.
     */
    public static final int homeUpperBanner = 2131362447;
    public static final int homeUpperBannerImage = 2131362448;
    public static final int home_nav = 2131362449;
    public static final int honorRequest = 2131362450;
    public static final int horizontal = 2131362451;
    public static final int horizontalItems = 2131362452;
    public static final int horizontalItemsHolder = 2131362453;
    public static final int horizontalRv = 2131362454;
    public static final int horizontal_only = 2131362455;
    public static final int icAlert = 2131362456;
    public static final int icDone = 2131362457;
    public static final int icFail = 2131362458;
    public static final int icHistory = 2131362459;
    public static final int icInfo = 2131362460;
    public static final int icTextStart = 2131362461;
    public static final int icTrickyBS = 2131362462;
    public static final int ic_icon = 2131362463;
    /**
     * ic_icon169 and ic_icon916 come before ic_icon_1 because the digits '1' and '9' sort before
     * '_'.
     */
    public static final int ic_icon169 = 2131362464;
    public static final int ic_icon916 = 2131362465;
    public static final int ic_icon_1 = 2131362466;
    public static final int ic_icon_2 = 2131362467;
    public static final int ic_icon_3 = 2131362468;
    public static final int ic_icon_4 = 2131362469;
    public static final int ic_icon_5 = 2131362470;
    public static final int icon = 2131362471;
    public static final int iconTapAnyWhere = 2131362472;
    public static final int icon_group = 2131362473;
    public static final int icon_only = 2131362474;
    /**
     * ignore skips 2131362475 after icon_only.
     */
    public static final int ignore = 2131362476;
    public static final int ignoreRequest = 2131362477;
    public static final int image = 2131362478;
    public static final int image1 = 2131362479;
    public static final int image2 = 2131362480;
    public static final int image3 = 2131362481;
    public static final int image4 = 2131362482;
    public static final int imageButtonControl = 2131362483;
    public static final int imageHolder = 2131362484;
    public static final int imageHolder1 = 2131362485;
    public static final int imageHolder2 = 2131362486;
    public static final int imageHolder3 = 2131362487;
    public static final int imageHolder4 = 2131362488;
    public static final int imageInner = 2131362489;
    public static final int imageList = 2131362490;
    public static final int imageOriginal = 2131362491;
    public static final int imageOriginalInner = 2131362492;
    public static final int imageThumb = 2131362493;
    public static final int imageUp = 2131362494;
    /**
     * imageView (2131362495) and image_view (2131362519) are separate constants 24 apart, and a
     * comparison against one never matches the other.
     */
    public static final int imageView = 2131362495;
    public static final int imageViewApplyMultiSelection = 2131362496;
    public static final int imageViewBack = 2131362497;
    public static final int imageViewCamera = 2131362498;
    public static final int imageViewCancel = 2131362499;
    public static final int imageViewCover = 2131362500;
    public static final int imageViewDiamond = 2131362501;
    public static final int imageViewFolderExpand = 2131362502;
    public static final int imageViewGallery = 2131362503;
    public static final int imageViewGooglePhotos = 2131362504;
    public static final int imageViewIconPlayStoreBetweenLeaf = 2131362505;
    public static final int imageViewLeafLeft = 2131362506;
    public static final int imageViewLeafRight = 2131362507;
    public static final int imageViewLeft = 2131362508;
    public static final int imageViewMediaItem = 2131362509;
    public static final int imageViewOriginalDiff = 2131362510;
    public static final int imageViewPlayIcon = 2131362511;
    public static final int imageViewPlayPause = 2131362512;
    public static final int imageViewPreview = 2131362513;
    public static final int imageViewRemove = 2131362514;
    public static final int imageViewRight = 2131362515;
    public static final int imageViewSelectMedia = 2131362516;
    public static final int imageViewStorage = 2131362517;
    public static final int imageViewStroke = 2131362518;
    public static final int image_view = 2131362519;
    public static final int imgAfter = 2131362520;
    public static final int imgAppIcon = 2131362521;
    public static final int imgBefore = 2131362522;
    public static final int imgBg = 2131362523;
    public static final int imgBtnIcon = 2131362524;
    public static final int imgCancel = 2131362525;
    public static final int imgClose = 2131362526;
    public static final int imgLanviTecSS = 2131362527;
    public static final int imgDivider = 2131362528;
    public static final int imgFirstStep = 2131362529;
    public static final int imgGPlay = 2131362530;
    public static final int imgGooglePlayIcon = 2131362531;
    public static final int imgIcon = 2131362532;
    public static final int imgNoConnection = 2131362533;
    public static final int imgNoPayment = 2131362534;
    public static final int imgNotification = 2131362535;
    public static final int imgPlayStore = 2131362536;
    public static final int imgRateEmoji = 2131362537;
    public static final int imgSecondStep = 2131362538;
    public static final int imgSingle = 2131362539;
    public static final int imgStar1 = 2131362540;
    public static final int imgStar2 = 2131362541;
    public static final int imgStar3 = 2131362542;
    public static final int imgStar4 = 2131362543;
    public static final int imgStar5 = 2131362544;
    public static final int imgStarCorner = 2131362545;
    public static final int imgThirdStep = 2131362546;
    public static final int imgWheatEnd = 2131362547;
    public static final int imgWheatStart = 2131362548;
    public static final int immediateStop = 2131362549;
    public static final int included = 2131362550;
    public static final int indeterminate = 2131362551;
    public static final int indicator = 2131362552;
    public static final int info = 2131362553;
    public static final int inline = 2131362554;
    public static final int inspection_slot_table_set = 2131362555;
    public static final int intensity = 2131362556;
    /**
     * invisible skips 2131362557 and 2131362558 after intensity. italic below likewise skips
     * 2131362561.
     */
    public static final int invisible = 2131362559;
    public static final int inward = 2131362560;
    public static final int italic = 2131362562;
    public static final int itemHolder = 2131362563;
    public static final int item_text = 2131362564;
    public static final int item_touch_helper_previous_elevation = 2131362565;
    public static final int jumpToEnd = 2131362566;
    public static final int jumpToStart = 2131362567;
    public static final int labelBlur = 2131362568;
    public static final int labelDuration = 2131362569;
    public static final int labelFillType = 2131362570;
    public static final int labeled = 2131362571;
    public static final int large = 2131362572;
    public static final int layout = 2131362573;
    public static final int layoutBetweenLeafs = 2131362574;
    public static final int layoutBoostCard = 2131362575;
    public static final int layoutBullets = 2131362576;
    public static final int layoutCamera = 2131362577;
    public static final int layoutFolderName = 2131362578;
    public static final int layoutGallery = 2131362579;
    public static final int layoutGooglePhotos = 2131362580;
    public static final int layoutItemWithTrial = 2131362581;
    public static final int layoutItemWithoutTrial = 2131362582;
    public static final int layoutLeafs = 2131362583;
    public static final int layoutLoading = 2131362584;
    public static final int layoutMainActions = 2131362585;
    public static final int layoutMediaContent = 2131362586;
    public static final int layoutMediaList = 2131362587;
    public static final int layoutMyDevice = 2131362588;
    public static final int layoutPartialAccessMessage = 2131362589;
    public static final int layoutPlayBillingProblem = 2131362590;
    public static final int layoutPlayerContainer = 2131362591;
    public static final int layoutProgress = 2131362592;
    public static final int layoutReviewStars = 2131362593;
    public static final int layoutRoot = 2131362594;
    public static final int layoutSave = 2131362595;
    public static final int layoutSelectPhoto = 2131362596;
    public static final int layoutShare = 2131362597;
    public static final int layoutTakePhoto = 2131362598;
    public static final int layoutTapAnywhere = 2131362599;
    public static final int layoutTitle = 2131362600;
    public static final int layoutTitleAndSubtitle = 2131362601;
    public static final int layoutToolBar = 2131362602;
    public static final int layoutTrialSwitch = 2131362603;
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
    /**
     * listWrapper skips 2131362616, and longClickText below skips 2131362623.
     */
    public static final int listWrapper = 2131362617;
    public static final int list_item = 2131362618;
    public static final int list_view = 2131362619;
    public static final int loadingContainer = 2131362620;
    public static final int loadingLayout = 2131362621;
    public static final int loadingProgressBar = 2131362622;
    public static final int longClickText = 2131362624;
    public static final int lottie_layer_name = 2131362625;
    /**
     * m3_side_sheet skips 2131362626 and sorts before marquee because the digit '3' precedes 'a'.
     * marquee then skips 2131362628.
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
    public static final int maxSelected = 2131362654;
    public static final int mediaListView = 2131362655;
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
    /**
     * The mtrl_ names start at 2131362672, skipping 2131362669 through 2131362671 after
     * motion_base.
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
    public static final int nativeAdContainer = 2131362696;
    /**
     * nav_controller_view_tag at 2131362702 leaves the five values 2131362697 through 2131362701
     * unassigned after nativeAdContainer.
     */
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
    public static final int networkError = 2131362712;
    public static final int never = 2131362713;
    public static final int neverCompleteToEnd = 2131362714;
    public static final int neverCompleteToStart = 2131362715;
    public static final int never_display = 2131362716;
    public static final int noPaymentBarrier = 2131362717;
    public static final int noPaymentGroup = 2131362718;
    public static final int noPaymentNow = 2131362719;
    public static final int noPaymentNowIcon = 2131362720;
    /**
     * noState skips 2131362721. onBoardingVP below skips 2131362739 and 2131362740, and
     * openSettings skips 2131362743 through 2131362745.
     */
    public static final int noState = 2131362722;
    public static final int none = 2131362723;
    public static final int normal = 2131362724;
    public static final int north = 2131362725;
    public static final int notification_background = 2131362726;
    public static final int notification_main_column = 2131362727;
    public static final int notification_main_column_container = 2131362728;
    public static final int notified = 2131362729;
    public static final int notifiedHolder = 2131362730;
    public static final int numberVariants = 2131362731;
    public static final int numberVariantsExp = 2131362732;
    public static final int off = 2131362733;
    public static final int offline_dialog_advertiser_name = 2131362734;
    public static final int offline_dialog_image = 2131362735;
    public static final int offline_dialog_text = 2131362736;
    public static final int on = 2131362737;
    public static final int onAttachStateChangeListener = 2131362738;
    public static final int onBoardingVP = 2131362741;
    public static final int onDateChanged = 2131362742;
    public static final int openSettings = 2131362746;
    public static final int open_graph = 2131362747;
    public static final int options = 2131362748;
    public static final int outline = 2131362749;
    public static final int outward = 2131362750;
    public static final int overshoot = 2131362751;
    public static final int packed = 2131362752;
    public static final int page = 2131362753;
    public static final int pageWrapper = 2131362754;
    public static final int parallax = 2131362755;
    public static final int parent = 2131362756;
    public static final int parentPanel = 2131362757;
    public static final int parentRelative = 2131362758;
    public static final int parent_matrix = 2131362759;
    public static final int password_toggle = 2131362760;
    public static final int path = 2131362761;
    public static final int pathRelative = 2131362762;
    public static final int paywallImage = 2131362763;
    public static final int paywallImageOffer = 2131362764;
    public static final int paywallImagePacket = 2131362765;
    public static final int paywallManagerFragment = 2131362766;
    public static final int paywallVideo = 2131362767;
    public static final int paywall_fragment_container = 2131362768;
    /**
     * percent skips 2131362769, and popular below skips 2131362783.
     */
    public static final int percent = 2131362770;
    public static final int percentHolder = 2131362771;
    public static final int percentHolderCl = 2131362772;
    public static final int percentageLeft = 2131362773;
    public static final int percentageRight = 2131362774;
    public static final int percentageShowCl = 2131362775;
    public static final int permissionRequiredView = 2131362776;
    public static final int photoHolder = 2131362777;
    public static final int pin = 2131362778;
    public static final int playButton = 2131362779;
    public static final int playImage = 2131362780;
    public static final int pleaseKeepAppOpen = 2131362781;
    public static final int policy = 2131362782;
    public static final int popular = 2131362784;
    public static final int position = 2131362785;
    public static final int positiveBt = 2131362786;
    public static final int positiveBtText = 2131362787;
    public static final int positiveUnlock = 2131362788;
    public static final int postLayout = 2131362789;
    public static final int premiumExp = 2131362790;
    public static final int premiumExpSecond = 2131362791;
    public static final int pressed = 2131362792;
    public static final int priceText = 2131362793;
    public static final int privacyPolicy = 2131362794;
    public static final int proBanner = 2131362795;
    public static final int proCreate = 2131362796;
    public static final int proImage = 2131362797;
    public static final int processExp = 2131362798;
    public static final int processText = 2131362799;
    public static final int processText2 = 2131362800;
    public static final int progress = 2131362801;
    /**
     * progressBar (2131362802) and progress_bar (2131362806) are distinct constants, as are the
     * plain progress and progress_circular.
     */
    public static final int progressBar = 2131362802;
    public static final int progressBarSave = 2131362803;
    public static final int progressBarShare = 2131362804;
    public static final int progressView = 2131362805;
    public static final int progress_bar = 2131362806;
    public static final int progress_circular = 2131362807;
    public static final int progress_horizontal = 2131362808;
    public static final int purchaseButtonLoadingContainer = 2131362809;
    public static final int purchaseProductFragmentRoot = 2131362810;
    public static final int questionList = 2131362811;
    public static final int radia_id = 2131362812;
    public static final int radial = 2131362813;
    public static final int radio = 2131362814;
    public static final int radioButtonImage = 2131362815;
    public static final int radioButtonWithTrial = 2131362816;
    public static final int radioButtonWithoutTrial = 2131362817;
    /**
     * ready_switch skips 2131362818 after radioButtonWithoutTrial.
     */
    public static final int ready_switch = 2131362819;
    public static final int recreate = 2131362820;
    public static final int rectangles = 2131362821;
    public static final int recyclerView = 2131362822;
    public static final int recyclerViewFolders = 2131362823;
    public static final int recyclerViewList = 2131362824;
    public static final int recyclerViewMediaList = 2131362825;
    public static final int recyclerViewReviews = 2131362826;
    public static final int recyclerViewSS = 2131362827;
    public static final int recyclerViewSSPreview = 2131362828;
    public static final int recyclerViewSelectedMediaList = 2131362829;
    public static final int redrawImage = 2131362830;
    public static final int redrawText = 2131362831;
    public static final int remainingTime = 2131362832;
    /**
     * report_drawn skips 2131362833 after remainingTime.
     */
    public static final int report_drawn = 2131362834;
    public static final int restart = 2131362835;
    public static final int restore = 2131362836;
    public static final int resultRv = 2131362837;
    public static final int result_nav = 2131362838;
    public static final int reverse = 2131362839;
    public static final int reverseSawtooth = 2131362840;
    public static final int rewardedBg = 2131362841;
    /**
     * right at 2131362846 leaves the four values 2131362842 through 2131362845 unassigned after
     * rewardedBg.
     */
    public static final int right = 2131362846;
    public static final int rightArrow = 2131362847;
    public static final int rightIcon = 2131362848;
    public static final int rightProgressBar = 2131362849;
    public static final int rightText = 2131362850;
    public static final int rightToLeft = 2131362851;
    /**
     * right_icon (2131362852) and rightIcon (2131362848) are separate constants. The camel-case
     * form comes first because capital 'I' sorts before '_'.
     */
    public static final int right_icon = 2131362852;
    public static final int right_side = 2131362853;
    public static final int right_to_left = 2131362854;
    public static final int rootDialogContent = 2131362855;
    public static final int rootItem = 2131362856;
    public static final int rootOnbWelcome = 2131362857;
    public static final int rootView = 2131362858;
    public static final int rounded = 2131362859;
    public static final int row_index_key = 2131362860;
    /**
     * rvCarousel skips 2131362861 after row_index_key.
     */
    public static final int rvCarousel = 2131362862;
    public static final int rvHome = 2131362863;
    public static final int rvKeeper = 2131362864;
    public static final int rvPurchase = 2131362865;
    public static final int rvSection = 2131362866;
    public static final int rvSections = 2131362867;
    public static final int rwSelectGenderType = 2131362868;
    public static final int rwSelectSkinType = 2131362869;
    public static final int rwStep21 = 2131362870;
    public static final int rwStep22 = 2131362871;
    public static final int rwStep2Tag1 = 2131362872;
    public static final int rwStepAvoidShots = 2131362873;
    public static final int sampleGroup = 2131362874;
    public static final int sampleImage = 2131362875;
    public static final int saturation = 2131362876;
    public static final int saveButton = 2131362877;
    public static final int saveToPhotos = 2131362878;
    public static final int saveToPhotos4k = 2131362879;
    public static final int saveToPhotosImage = 2131362880;
    public static final int saveToPhotosImage4k = 2131362881;
    public static final int saveToPhotosImage4kpro = 2131362882;
    public static final int saveToPhotosText = 2131362883;
    public static final int saveToPhotosText4k = 2131362884;
    public static final int save_non_transition_alpha = 2131362885;
    public static final int save_overlay_view = 2131362886;
    public static final int sawtooth = 2131362887;
    public static final int scale = 2131362888;
    public static final int screen = 2131362889;
    public static final int scrim = 2131362890;
    /**
     * scrollImage skips 2131362891 after scrim.
     */
    public static final int scrollImage = 2131362892;
    public static final int scrollIndicatorDown = 2131362893;
    public static final int scrollIndicatorUp = 2131362894;
    public static final int scrollView = 2131362895;
    public static final int scrollViewHolder = 2131362896;
    public static final int scrollable = 2131362897;
    /**
     * scrollview (2131362898) differs from scrollView (2131362895) only in the case of one letter.
     * Because Java names are case-sensitive, they are two constants with different values.
     */
    public static final int scrollview = 2131362898;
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
    public static final int secondCheck = 2131362923;
    public static final int secondCheckExp = 2131362924;
    public static final int secondDash = 2131362925;
    public static final int secondImage = 2131362926;
    public static final int secondOffer = 2131362927;
    public static final int secondOfferDetail = 2131362928;
    public static final int secondOfferExp = 2131362929;
    public static final int secondPriceText = 2131362930;
    public static final int secondRadio = 2131362931;
    public static final int sectionIdWrapper = 2131362932;
    public static final int sectionPro = 2131362933;
    public static final int sectionProHolder = 2131362934;
    public static final int sectionProWrapper = 2131362935;
    public static final int seeAllText = 2131362936;
    public static final int seeAllTextHolder = 2131362937;
    public static final int seekBarDuration = 2131362938;
    public static final int seekBarProgress = 2131362939;
    public static final int select1020 = 2131362940;
    public static final int selectPhoto = 2131362941;
    public static final int select_dialog_listview = 2131362942;
    public static final int selected = 2131362943;
    public static final int selected169 = 2131362944;
    public static final int selected916 = 2131362945;
    public static final int selectedMediaListView = 2131362946;
    public static final int selection_type = 2131362947;
    public static final int sepia = 2131362948;
    public static final int settingsGroup = 2131362949;
    public static final int settingsList1 = 2131362950;
    public static final int settingsList2 = 2131362951;
    public static final int settings_nav = 2131362952;
    public static final int shadow = 2131362953;
    public static final int share = 2131362954;
    public static final int shareButton = 2131362955;
    public static final int shareImage = 2131362956;
    public static final int shareItemHolder = 2131362957;
    public static final int shareSticker = 2131362958;
    public static final int shareText = 2131362959;
    public static final int shareVP = 2131362960;
    public static final int sharedValueSet = 2131362961;
    public static final int sharedValueUnset = 2131362962;
    public static final int shimmerFrameLayout = 2131362963;
    public static final int shimmerGradientBg = 2131362964;
    public static final int shortcut = 2131362965;
    /**
     * sin at 2131362971 leaves the five values 2131362966 through 2131362970 unassigned after
     * shortcut.
     */
    public static final int sin = 2131362971;
    public static final int singleImageGroup = 2131362972;
    public static final int skip = 2131362973;
    /**
     * skip_zoom_layout skips 2131362974 after skip.
     */
    public static final int skip_zoom_layout = 2131362975;
    public static final int skipped = 2131362976;
    public static final int slide = 2131362977;
    public static final int sliding_pane_detail_container = 2131362978;
    public static final int sliding_pane_layout = 2131362979;
    public static final int small = 2131362980;
    public static final int snackbarAction = 2131362981;
    public static final int snackbarText = 2131362982;
    /**
     * snackbar_action (2131362983) and snackbarAction (2131362981) are different constants, and so
     * are snackbar_text and snackbarText.
     */
    public static final int snackbar_action = 2131362983;
    public static final int snackbar_text = 2131362984;
    /**
     * software skips 2131362985 and 2131362986, and spaceBetween below skips 2131362989.
     */
    public static final int software = 2131362987;
    public static final int south = 2131362988;
    public static final int spaceBetween = 2131362990;
    public static final int spaceBottom = 2131362991;
    public static final int spaceTop = 2131362992;
    public static final int spaceTypeText = 2131362993;
    public static final int spacer = 2131362994;
    public static final int special_effects_controller_view_tag = 2131362995;
    public static final int spherical_gl_surface_view = 2131362996;
    public static final int spinner1 = 2131362997;
    public static final int spinner1Icon = 2131362998;
    /**
     * spline takes 2131363001, skipping 2131362999 and 2131363000 after spinner1Icon.
     */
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
    /**
     * stepIndicator skips 2131363018 after status_bar_latest_event_content.
     */
    public static final int stepIndicator = 2131363019;
    public static final int step_gender_nav = 2131363020;
    public static final int step_nav_crop = 2131363021;
    public static final int step_nav_second_part = 2131363022;
    public static final int step_nav_video = 2131363023;
    public static final int step_skin_nav = 2131363024;
    public static final int stop = 2131363025;
    public static final int stretch = 2131363026;
    public static final int submenuarrow = 2131363027;
    public static final int submit_area = 2131363028;
    public static final int subtitle = 2131363029;
    /**
     * surface_view skips 2131363030 after subtitle.
     */
    public static final int surface_view = 2131363031;
    public static final int switchFreeTrial = 2131363032;
    public static final int switchHolder = 2131363033;
    public static final int tabMode = 2131363034;
    public static final int tagText = 2131363035;
    public static final int tagView = 2131363036;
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
    /**
     * termOfUse (2131363050) sorts before termsofuse (2131363051) because capital 'O' precedes
     * lower-case 's'. The two are separate constants.
     */
    public static final int termOfUse = 2131363050;
    public static final int termsofuse = 2131363051;
    public static final int text = 2131363052;
    public static final int text2 = 2131363053;
    /**
     * textGroup skips 2131363054. textTag below skips 2131363062, and textView skips 2131363064.
     */
    public static final int textGroup = 2131363055;
    public static final int textPercent = 2131363056;
    public static final int textQuestion = 2131363057;
    public static final int textSaving = 2131363058;
    public static final int textSavingExp = 2131363059;
    public static final int textSpacerNoButtons = 2131363060;
    public static final int textSpacerNoTitle = 2131363061;
    public static final int textTag = 2131363063;
    public static final int textView = 2131363065;
    public static final int textViewAction = 2131363066;
    public static final int textViewAddedCount = 2131363067;
    public static final int textViewAppRating = 2131363068;
    public static final int textViewAppRatingOnGooglePlay = 2131363069;
    public static final int textViewApply = 2131363070;
    public static final int textViewBoosterDescriptionOne = 2131363071;
    public static final int textViewBoosterDescriptionTwo = 2131363072;
    public static final int textViewBoosterTitle = 2131363073;
    public static final int textViewBulletOne = 2131363074;
    public static final int textViewBulletThree = 2131363075;
    public static final int textViewBulletTwo = 2131363076;
    public static final int textViewCamera = 2131363077;
    public static final int textViewContinue = 2131363078;
    public static final int textViewDescription = 2131363079;
    public static final int textViewFolderItemName = 2131363080;
    public static final int textViewFolderName = 2131363081;
    public static final int textViewGallery = 2131363082;
    public static final int textViewGooglePhotos = 2131363083;
    public static final int textViewHeader = 2131363084;
    public static final int textViewInfo = 2131363085;
    public static final int textViewJoinAmongFans = 2131363086;
    public static final int textViewKeepAppOpen = 2131363087;
    public static final int textViewLeafsSubtitle = 2131363088;
    public static final int textViewLeafsTitle = 2131363089;
    public static final int textViewMainSubtitle = 2131363090;
    public static final int textViewMainTitle = 2131363091;
    public static final int textViewMyDevice = 2131363092;
    public static final int textViewNotSureYet = 2131363093;
    public static final int textViewOfferInformation = 2131363094;
    public static final int textViewOfferSubtitleWithTrial = 2131363095;
    public static final int textViewOfferSubtitleWithoutTrial = 2131363096;
    public static final int textViewOfferTitleWithTrial = 2131363097;
    public static final int textViewOfferTitleWithoutTrial = 2131363098;
    public static final int textViewPartialAccessMessageSubtitle = 2131363099;
    public static final int textViewPartialAccessMessageTitle = 2131363100;
    public static final int textViewProgressCancel = 2131363101;
    public static final int textViewProgressInfo = 2131363102;
    public static final int textViewPurchasePrimary = 2131363103;
    public static final int textViewPurchaseSecondary = 2131363104;
    public static final int textViewReviewDescription = 2131363105;
    public static final int textViewReviewTitle = 2131363106;
    public static final int textViewRow = 2131363107;
    public static final int textViewRowExp = 2131363108;
    public static final int textViewSelectedMediaListTitle = 2131363109;
    public static final int textViewSubtitle = 2131363110;
    public static final int textViewSuccessHeader = 2131363111;
    public static final int textViewTapAnywhere = 2131363112;
    public static final int textViewTitle = 2131363113;
    public static final int textViewTrialFreeTrialBadge = 2131363114;
    public static final int textViewVideoDuration = 2131363115;
    public static final int textViewZeroDueToday = 2131363116;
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
    public static final int textureHolder = 2131363129;
    public static final int textureView = 2131363130;
    /**
     * textureView (2131363130) and texture_view (2131363131) are adjacent but separate constants.
     * Mixing them up gives a value off by one, not a compile error.
     */
    public static final int texture_view = 2131363131;
    public static final int textviewGroup = 2131363132;
    public static final int thirdCheck = 2131363133;
    public static final int thirdCheckExp = 2131363134;
    public static final int thirdDash = 2131363135;
    public static final int thirdImage = 2131363136;
    public static final int time = 2131363137;
    public static final int tint = 2131363138;
    public static final int title = 2131363139;
    public static final int titleDividerNoCustom = 2131363140;
    public static final int titleSkin = 2131363141;
    public static final int title_template = 2131363142;
    /**
     * toolbarCosmoLogo skips 2131363143 after title_template.
     */
    public static final int toolbarCosmoLogo = 2131363144;
    public static final int toolbarDialog = 2131363145;
    public static final int toolbarHolder = 2131363146;
    public static final int toolbarLeftIconIV = 2131363147;
    public static final int toolbarRightIconIV = 2131363148;
    public static final int toolbarTitleTV = 2131363149;
    public static final int top = 2131363150;
    public static final int topPanel = 2131363151;
    public static final int top_to_bottom = 2131363152;
    public static final int touch_outside = 2131363153;
    /**
     * transition_current_scene skips 2131363154 and 2131363155 after touch_outside.
     */
    public static final int transition_current_scene = 2131363156;
    public static final int transition_layout_save = 2131363157;
    public static final int transition_position = 2131363158;
    public static final int transition_scene_layoutid_cache = 2131363159;
    public static final int transition_transform = 2131363160;
    public static final int triangle = 2131363161;
    public static final int tryLater = 2131363162;
    public static final int tryNow = 2131363163;
    public static final int tvAppName = 2131363164;
    public static final int tvBannerExp = 2131363165;
    public static final int tvBannerExpSecond = 2131363166;
    public static final int tvBannerTitle = 2131363167;
    public static final int tvBtnText = 2131363168;
    public static final int tvButton = 2131363169;
    public static final int tvCancel = 2131363170;
    public static final int tvDesc = 2131363171;
    public static final int tvEditorChoice = 2131363172;
    public static final int tvEnableTrial = 2131363173;
    public static final int tvEnableTrial2 = 2131363174;
    public static final int tvFirstStepSubTitle = 2131363175;
    public static final int tvFirstStepTitle = 2131363176;
    public static final int tvFreeTrialInfo = 2131363177;
    public static final int tvFreeTrialUIRestore = 2131363178;
    public static final int tvGooglePlay = 2131363179;
    public static final int tvInfo = 2131363180;
    public static final int tvInfo1 = 2131363181;
    public static final int tvInfo2 = 2131363182;
    public static final int tvNoConnection = 2131363183;
    public static final int tvNoConnectionSubtitle = 2131363184;
    public static final int tvNoConnectionTitle = 2131363185;
    public static final int tvNoPayment = 2131363186;
    public static final int tvNotSure = 2131363187;
    public static final int tvPlayStoreErrorInfo = 2131363188;
    public static final int tvPlayStoreErrorTitle = 2131363189;
    public static final int tvPrivacy = 2131363190;
    public static final int tvPublisherName = 2131363191;
    public static final int tvRateInfo = 2131363192;
    public static final int tvReadablePrice = 2131363193;
    public static final int tvRestore = 2131363194;
    public static final int tvSecondStepSubTitle = 2131363195;
    public static final int tvSecondStepTitle = 2131363196;
    public static final int tvSection = 2131363197;
    public static final int tvSectionAiAvatar = 2131363198;
    public static final int tvSectionWrapper = 2131363199;
    public static final int tvSubTitle = 2131363200;
    /**
     * tvSubtitle (2131363201) and tvSubTitle (2131363200) differ only in the case of one letter
     * and are two separate constants.
     */
    public static final int tvSubtitle = 2131363201;
    public static final int tvTerms = 2131363202;
    public static final int tvTermsAndPrivacySeparator = 2131363203;
    public static final int tvThirdStepSubTitle = 2131363204;
    public static final int tvThirdStepTitle = 2131363205;
    public static final int tvTitle = 2131363206;
    public static final int tvTrialDisabled = 2131363207;
    public static final int tvTrialDisabled2 = 2131363208;
    public static final int tvTrialEnabled = 2131363209;
    /**
     * tv_text follows every tv name with a capital at the third character, because capitals sort
     * before '_'. tv_text169 and tv_text916 follow because a shorter prefix sorts first.
     */
    public static final int tv_text = 2131363210;
    public static final int tv_text169 = 2131363211;
    public static final int tv_text916 = 2131363212;
    public static final int typeText = 2131363213;
    public static final int typeTextExp = 2131363214;
    public static final int typeTextHolder = 2131363215;
    public static final int unchecked = 2131363216;
    public static final int uniform = 2131363217;
    public static final int unknown = 2131363218;
    public static final int unlabeled = 2131363219;
    public static final int unlockHeader = 2131363220;
    public static final int unlockHolder = 2131363221;
    public static final int unlockText1 = 2131363222;
    public static final int unlockText2 = 2131363223;
    public static final int unlockText3 = 2131363224;
    public static final int up = 2131363225;
    public static final int upload_nav = 2131363226;
    /**
     * version skips 2131363227 after upload_nav.
     */
    public static final int version = 2131363228;
    public static final int vertical = 2131363229;
    public static final int vertical_only = 2131363230;
    public static final int vibrant = 2131363231;
    public static final int video = 2131363232;
    public static final int videoHolder = 2131363233;
    public static final int videoPlayer = 2131363234;
    public static final int video_decoder_gl_surface_view = 2131363235;
    public static final int video_share_nav = 2131363236;
    public static final int viewDivider = 2131363237;
    public static final int viewFirstToSecond = 2131363238;
    public static final int viewGradient = 2131363239;
    public static final int viewGradientImgBottom = 2131363240;
    public static final int viewIndicator = 2131363241;
    public static final int viewKeeper = 2131363242;
    public static final int viewPlayStoreCardBg = 2131363243;
    public static final int viewScrollViewBottomShadow = 2131363244;
    public static final int viewSecondToThird = 2131363245;
    public static final int viewStatusBarBg = 2131363246;
    public static final int viewThirdToBottom = 2131363247;
    public static final int view_offset_helper = 2131363248;
    public static final int view_root = 2131363249;
    public static final int view_transition = 2131363250;
    public static final int view_tree_lifecycle_owner = 2131363251;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363252;
    public static final int view_tree_saved_state_registry_owner = 2131363253;
    public static final int view_tree_view_model_store_owner = 2131363254;
    public static final int visible = 2131363255;
    public static final int visibleGroup = 2131363256;
    public static final int visible_removing_fragment_view_tag = 2131363257;
    public static final int warmth = 2131363258;
    public static final int watermark = 2131363259;
    public static final int web_view = 2131363260;
    public static final int west = 2131363261;
    public static final int whatIfIam = 2131363262;
    public static final int when_playing = 2131363263;
    public static final int wide = 2131363264;
    public static final int wideClose = 2131363265;
    public static final int wideOpen = 2131363266;
    /**
     * with_icon skips 2131363267 after wideOpen. From there the last names run contiguously to the
     * end of the table.
     */
    public static final int with_icon = 2131363268;
    public static final int withinBounds = 2131363269;
    public static final int wrap = 2131363270;
    public static final int wrap_content = 2131363271;
    public static final int wrap_content_constrained = 2131363272;
    public static final int wrapped_composition_tag = 2131363273;
    public static final int x_left = 2131363274;
    public static final int x_right = 2131363275;
    public static final int zeroDueTodayLabel = 2131363276;
    public static final int zoom = 2131363277;
    /**
     * zoomable holds the largest value, 2131363278. That is 16120369 below Integer.MAX_VALUE
     * (2147483647), so every value in the table is positive and none equals 0 or -1. Either of
     * those can therefore mark "no constant" without colliding with a name here.
     */
    public static final int zoomable = 2131363278;
}
