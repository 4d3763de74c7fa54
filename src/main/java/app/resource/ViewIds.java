/*
 * Gives each named view id one public int, so other code can refer to an id by name and not by its
 * number. Most fields get a literal in their declaration, which makes them constant variables. The
 * compiler copies those numbers into every class that reads them, and such a read never touches
 * this class at runtime. The other fields are blank finals that the static initializer at the end
 * fills in. Code that reads one of those performs a real field read, and the first such read runs
 * that initializer once. The class holds no other state and declares no methods.
 */
package app.resource;

/**
 * The class is final, so no subclass can declare a same-named field that hides one of these behind
 * a different number. Callers read the fields statically, as ViewIds.title, and never need an
 * instance.
 */
public final class ViewIds {
    /**
     * These four upper-case names are ordinary int fields like the rest, not an enum. Their
     * values, 2131361798 and 2131361800 to 2131361802, are compiled into callers as literals. If
     * one changes here, every class that reads it must be recompiled, or that class keeps the old
     * number.
     */
    public static final int NO_DEBUG = 2131361798;
    public static final int SHOW_ALL = 2131361800;
    public static final int SHOW_PATH = 2131361801;
    public static final int SHOW_PROGRESS = 2131361802;

    /**
     * From here to the view_tree fields, the names are in alphabetical order and the values climb
     * with them, often by one: action_bar is 2131361846 and action_context_bar is 2131361854. The
     * run then jumps to action_menu_divider at 2131361892. The numbers in that gap belong to
     * fields in the longer list below, such as action_divider at 2131361856 and action_image at
     * 2131361891.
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
    public static final int action_menu_divider = 2131361892;
    public static final int action_menu_presenter = 2131361893;
    public static final int action_mode_bar = 2131361894;
    public static final int action_mode_bar_stub = 2131361895;
    public static final int action_mode_close_button = 2131361896;
    public static final int activity_chooser_view_content = 2131361934;
    /**
     * alertTitle is 2131361990 here, and aligned in the second list is 2131361991, so the two
     * lists draw on one shared number sequence. A new id must be checked against both lists and
     * against the static block. Otherwise two names could end up with one number, and a lookup by
     * that number could not tell them apart.
     */
    public static final int alertTitle = 2131361990;
    public static final int buttonPanel = 2131362092;
    public static final int checkbox = 2131362123;
    public static final int chronometer = 2131362126;
    public static final int contentPanel = 2131362162;
    public static final int customPanel = 2131362189;
    public static final int decor_content_parent = 2131362200;
    public static final int default_activity_button = 2131362201;
    public static final int dropdown_menu = 2131362238;
    public static final int expand_activities_button = 2131362317;
    public static final int expanded_menu = 2131362318;
    /**
     * icon, image and info are short names that sit near icon_group and icon_only further down
     * (2131362473 and 2131362474). Each is a separate field with its own number. Picking the wrong
     * one of these similar names still compiles and yields a valid but different id.
     */
    public static final int icon = 2131362471;
    public static final int image = 2131362478;
    public static final int info = 2131362553;
    /**
     * line1 and line3 hold the consecutive numbers 2131362612 and 2131362613. The digit in each
     * name has no link to its value, so the names must be used exactly as they stand.
     */
    public static final int line1 = 2131362612;
    public static final int line3 = 2131362613;
    public static final int progress_circular = 2131362807;
    public static final int progress_horizontal = 2131362808;
    public static final int radio = 2131362814;
    public static final int search_badge = 2131362899;
    public static final int search_bar = 2131362900;
    public static final int search_button = 2131362902;
    public static final int search_close_btn = 2131362903;
    public static final int search_edit_frame = 2131362904;
    public static final int search_go_btn = 2131362905;
    public static final int search_mag_icon = 2131362906;
    public static final int search_plate = 2131362907;
    public static final int search_src_text = 2131362908;
    public static final int search_voice_btn = 2131362922;
    public static final int select_dialog_listview = 2131362942;
    public static final int shortcut = 2131362965;
    public static final int spacer = 2131362994;
    public static final int split_action_bar = 2131363002;
    public static final int submenuarrow = 2131363027;
    public static final int submit_area = 2131363028;
    /**
     * tag_transition_group sits in this list, while the other tag_ fields are in the second list,
     * which spans 2131363037 to 2131363049. Its value 2131363046 falls inside that span, between
     * tag_state_description at 2131363045 and tag_unhandled_key_event_manager at 2131363047.
     */
    public static final int tag_transition_group = 2131363046;
    public static final int text = 2131363052;
    public static final int text2 = 2131363053;
    public static final int textSpacerNoButtons = 2131363060;
    public static final int textSpacerNoTitle = 2131363061;
    public static final int time = 2131363137;
    public static final int title = 2131363139;
    public static final int titleDividerNoCustom = 2131363140;
    public static final int topPanel = 2131363151;
    public static final int transition_current_scene = 2131363156;
    public static final int transition_layout_save = 2131363157;
    public static final int transition_position = 2131363158;
    public static final int transition_scene_layoutid_cache = 2131363159;
    public static final int transition_transform = 2131363160;
    /**
     * The four view_tree fields take the consecutive values 2131363251 to 2131363254.
     * view_transition (2131363250) and visible (2131363255) in the second list sit on either side
     * of them, another place where the two lists interleave number by number.
     */
    public static final int view_tree_lifecycle_owner = 2131363251;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363252;
    public static final int view_tree_saved_state_registry_owner = 2131363253;
    public static final int view_tree_view_model_store_owner = 2131363254;

    /**
     * BOTTOM_END (2131361793) and BOTTOM_START (2131361794) are lower than NO_DEBUG above them, so
     * the order of declarations here carries no meaning. Every initializer is a bare literal and
     * none reads another field, so moving lines around changes no value.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;

    /**
     * TOP_END (2131361804) and TOP_START (2131361805) come just after SHOW_PROGRESS (2131361802)
     * and just before accelerate (2131361806). The upper-case ids and the lower-case list below
     * therefore use the same range.
     */
    public static final int TOP_END = 2131361804;
    public static final int TOP_START = 2131361805;

    /**
     * The 32 accessibility_custom_action fields fill 2131361808 to 2131361839 with no gaps, but in
     * the text order of their suffixes, not numeric order: _0 is 2131361808, _1 is 2131361809, _10
     * is 2131361810, and _2 is 2131361820. The id for index n therefore cannot be computed as
     * 2131361808 + n. For n = 2 that gives 2131361810, which is _10. An array built from the named
     * fields in index order keeps the mapping right.
     */
    public static final int accelerate = 2131361806;
    public static final int accessibility_action_clickable_span = 2131361807;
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
     * The values follow the code-point order of the names, not the order of their words.
     * actionDown, actionDownUp and actionUp (2131361841 to 2131361843) come before action_divider
     * (2131361856), because 'D' and 'U' sort below the underscore. actions (2131361933) comes
     * after action_text (2131361924), because 's' sorts above it.
     */
    public static final int actionDown = 2131361841;
    public static final int actionDownUp = 2131361842;
    public static final int actionUp = 2131361843;
    public static final int action_divider = 2131361856;
    public static final int action_image = 2131361891;
    public static final int action_text = 2131361924;
    public static final int actions = 2131361933;
    public static final int add = 2131361942;
    public static final int adjust_height = 2131361944;
    public static final int adjust_width = 2131361945;
    public static final int aligned = 2131361991;
    public static final int allStates = 2131361993;
    public static final int animateToEnd = 2131361997;
    public static final int animateToStart = 2131361998;
    public static final int antiClockwise = 2131361999;
    public static final int anticipate = 2131362000;
    public static final int arc = 2131362027;
    public static final int asConfigured = 2131362028;
    public static final int async = 2131362030;
    public static final int auto = 2131362031;
    public static final int autoComplete = 2131362032;
    public static final int autoCompleteToEnd = 2131362033;
    public static final int autoCompleteToStart = 2131362034;
    public static final int barrier = 2131362047;
    public static final int baseline = 2131362049;
    public static final int bestChoice = 2131362053;
    public static final int blocking = 2131362055;
    public static final int bottom = 2131362057;
    public static final int bottomSheetRoot = 2131362060;
    public static final int bottom_to_top = 2131362064;
    public static final int bounce = 2131362065;
    /**
     * These four fields, like every declaration below without "= value", are blank finals filled
     * in the static block. They are not constant expressions, so case ViewIds.btnContinue in a
     * switch, or use as an annotation argument, does not compile, while case ViewIds.title does.
     * Code that compares against them needs if/else. The first read of any of them initializes the
     * class.
     */
    public static final int btnContinue;
    public static final int btnGoPlayStore;
    public static final int btnPurchase;
    public static final int btnReject;
    /**
     * The list returns to initialized fields here, but blank finals keep appearing in alphabetical
     * order among them. Whether a field is inlined into callers depends only on whether its
     * declaration has an initializer, never on where it sits in the list.
     */
    public static final int callMeasure = 2131362100;
    public static final int cancel_button = 2131362107;
    public static final int carryVelocity = 2131362111;
    public static final int center = 2131362114;
    public static final int centerCrop = 2131362115;
    public static final int centerInside = 2131362116;
    public static final int chain = 2131362119;
    public static final int chain2 = 2131362120;
    public static final int checked = 2131362125;
    public static final int circle_center = 2131362131;
    public static final int clear_text = 2131362134;
    public static final int clockwise = 2131362138;
    public static final int closest = 2131362139;
    public static final int compress = 2131362153;
    public static final int confirm_button = 2131362154;
    public static final int constraint = 2131362156;
    public static final int container = 2131362158;
    public static final int content = 2131362161;
    public static final int contiguous = 2131362163;
    public static final int continuousVelocity = 2131362168;
    public static final int coordinator = 2131362170;
    public static final int cos = 2131362176;
    public static final int counterclockwise = 2131362181;
    public static final int cradle = 2131362183;
    public static final int currentState = 2131362187;
    public static final int custom = 2131362188;
    public static final int cut = 2131362192;
    public static final int dark = 2131362194;
    public static final int dataBinding = 2131362196;
    public static final int date_picker_actions = 2131362197;
    public static final int decelerate = 2131362198;
    public static final int decelerateAndComplete = 2131362199;
    public static final int deltaRelative = 2131362203;
    public static final int design_bottom_sheet = 2131362205;
    public static final int design_menu_item_action_area = 2131362206;
    public static final int design_menu_item_action_area_stub = 2131362207;
    public static final int design_menu_item_text = 2131362208;
    public static final int design_navigation_view = 2131362209;
    public static final int dialog_button = 2131362212;
    public static final int disjoint = 2131362223;
    /**
     * divider1 and divider2 get 2131362226 and 2131362227 in the static block. That places them
     * between disjoint (2131362223) and dragAnticlockwise (2131362230), so blank finals and
     * initialized fields share one sequence.
     */
    public static final int divider1;
    public static final int divider2;
    public static final int dragAnticlockwise = 2131362230;
    public static final int dragClockwise = 2131362231;
    public static final int dragDown = 2131362232;
    public static final int dragEnd = 2131362233;
    public static final int dragLeft = 2131362234;
    public static final int dragRight = 2131362235;
    public static final int dragStart = 2131362236;
    public static final int dragUp = 2131362237;
    public static final int easeIn = 2131362241;
    public static final int easeInOut = 2131362242;
    public static final int easeOut = 2131362243;
    public static final int east = 2131362244;
    public static final int edge = 2131362245;
    public static final int edit_query = 2131362249;
    public static final int elastic = 2131362251;
    public static final int embed = 2131362253;
    public static final int end = 2131362256;
    public static final int endToStart = 2131362257;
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
    public static final int forever = 2131362356;
    public static final int fragment_container_view_tag = 2131362362;
    /**
     * frgToolbar gets 2131362379 in the static block, one below frost (2131362380) on the next
     * line. Moving that number into this declaration would make the field a constant, and every
     * caller would then bake it in and need recompiling whenever it changes.
     */
    public static final int frgToolbar;
    public static final int frost = 2131362380;
    public static final int fullscreen_header = 2131362382;
    public static final int ghost_view = 2131362389;
    public static final int ghost_view_holder = 2131362390;
    public static final int glide_custom_view_target_tag = 2131362403;
    public static final int gone = 2131362404;
    public static final int group_divider = 2131362422;
    /**
     * The six group fields get consecutive numbers, 2131362416 to 2131362421, in the static block.
     * They sit after gone (2131362404) and before group_divider (2131362422), which matches
     * code-point order, since 'L', 'N' and 'P' all sort below '_'.
     */
    public static final int groupLoadedUi;
    public static final int groupLoadedUiMultiImage;
    public static final int groupNoConnection;
    public static final int groupNoPaymentNow;
    public static final int groupPlayStore;
    public static final int groupProductLoadedUI;
    public static final int header_title = 2131362438;
    public static final int home = 2131362445;
    public static final int honorRequest = 2131362450;
    public static final int horizontal_only = 2131362455;
    public static final int icTrickyBS;
    public static final int icon_group = 2131362473;
    public static final int icon_only = 2131362474;
    public static final int ignore = 2131362476;
    public static final int ignoreRequest = 2131362477;
    /**
     * The imageView and img fields get values from 2131362500 to 2131362546 in the static block.
     * All of them lie between image (2131362478) and immediateStop (2131362549). Like the other
     * blank finals, none can serve where Java requires a constant expression.
     */
    public static final int imageViewCover;
    public static final int imageViewIconPlayStoreBetweenLeaf;
    public static final int imageViewLeafLeft;
    public static final int imageViewLeafRight;
    public static final int imgAfter;
    public static final int imgBefore;
    public static final int imgClose;
    public static final int imgDivider;
    public static final int imgFirstStep;
    public static final int imgNoConnection;
    public static final int imgNoPayment;
    public static final int imgPlayStore;
    public static final int imgSecondStep;
    public static final int imgSingle;
    public static final int imgThirdStep;
    public static final int immediateStop = 2131362549;
    public static final int included = 2131362550;
    public static final int indeterminate = 2131362551;
    public static final int invisible = 2131362559;
    public static final int inward = 2131362560;
    public static final int italic = 2131362562;
    public static final int item_touch_helper_previous_elevation = 2131362565;
    public static final int jumpToEnd = 2131362566;
    public static final int jumpToStart = 2131362567;
    public static final int labeled = 2131362571;
    public static final int layout = 2131362573;
    /**
     * Among layoutBetweenLeafs through layoutTrialSwitch, only layoutRoot has an initializer
     * (2131362594). That is one above layoutReviewStars, which gets 2131362593 in the static
     * block. Callers inline layoutRoot but read its neighbours at runtime, so a change in numbers
     * reaches the two kinds at different times unless everything is recompiled.
     */
    public static final int layoutBetweenLeafs;
    public static final int layoutBullets;
    public static final int layoutItemWithTrial;
    public static final int layoutItemWithoutTrial;
    public static final int layoutLeafs;
    public static final int layoutPlayBillingProblem;
    public static final int layoutReviewStars;
    public static final int layoutRoot = 2131362594;
    public static final int layoutTitleAndSubtitle;
    public static final int layoutTrialSwitch;
    public static final int left = 2131362605;
    /**
     * leftToRight (2131362608) and left_to_right (2131362609) are distinct ids whose names differ
     * only in word style. The same holds for rightToLeft and right_to_left further down. Either
     * spelling compiles, so a wrong pick gives a different number with no error.
     */
    public static final int leftToRight = 2131362608;
    public static final int left_to_right = 2131362609;
    public static final int legacy = 2131362610;
    public static final int light = 2131362611;
    public static final int linear = 2131362614;
    public static final int listMode = 2131362615;
    public static final int list_item = 2131362618;
    public static final int loadingContainer;
    /**
     * The material and mtrl fields form long runs that step by one, such as material_clock_display
     * at 2131362633 through material_value_index at 2131362652. No free number lies inside such a
     * run. Placing a new id in its middle would mean renumbering the initialized fields after it
     * and recompiling every class that reads them.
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
    public static final int neverCompleteToEnd = 2131362714;
    public static final int neverCompleteToStart = 2131362715;
    public static final int noState = 2131362722;
    public static final int none = 2131362723;
    public static final int normal = 2131362724;
    public static final int north = 2131362725;
    public static final int notification_background = 2131362726;
    public static final int notification_main_column = 2131362727;
    public static final int notification_main_column_container = 2131362728;
    public static final int off = 2131362733;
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
    public static final int pin = 2131362778;
    public static final int position = 2131362785;
    public static final int postLayout = 2131362789;
    public static final int pressed = 2131362792;
    /**
     * purchaseButtonLoadingContainer is a blank final that gets 2131362809 in the static block.
     * purchaseProductFragmentRoot on the next line is a constant at 2131362810, and
     * progress_horizontal in the first list is 2131362808. Three neighbouring numbers are thus
     * spread over three places.
     */
    public static final int purchaseButtonLoadingContainer;
    public static final int purchaseProductFragmentRoot = 2131362810;
    public static final int radial = 2131362813;
    public static final int radioButtonWithTrial;
    public static final int radioButtonWithoutTrial;
    public static final int rectangles = 2131362821;
    public static final int recyclerViewReviews;
    public static final int report_drawn = 2131362834;
    public static final int restart = 2131362835;
    public static final int reverse = 2131362839;
    public static final int reverseSawtooth = 2131362840;
    public static final int right = 2131362846;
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
    /**
     * scrollView gets 2131362895 in the static block. It sits between scrollIndicatorUp
     * (2131362894) and scrollable (2131362897), again following the same code-point order as the
     * names around it.
     */
    public static final int scrollView;
    public static final int scrollable = 2131362897;
    public static final int search_bar_text_view = 2131362901;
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
    public static final int selected = 2131362943;
    public static final int selection_type = 2131362947;
    public static final int sharedValueSet = 2131362961;
    public static final int sharedValueUnset = 2131362962;
    public static final int shimmerFrameLayout;
    public static final int shimmerGradientBg;
    public static final int sin = 2131362971;
    public static final int skipped = 2131362976;
    public static final int slide = 2131362977;
    public static final int snackbar_action = 2131362983;
    public static final int snackbar_text = 2131362984;
    public static final int south = 2131362988;
    public static final int spaceBottom;
    public static final int spaceTop;
    public static final int special_effects_controller_view_tag = 2131362995;
    public static final int spline = 2131363001;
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
    public static final int switchFreeTrial;
    public static final int tabMode = 2131363034;
    /**
     * The tag_ fields run from 2131363037 to 2131363049, but tag_transition_group's 2131363046
     * belongs to the first list. Counting only the entries here would skip that number. Any new id
     * in this span has to be checked against both lists.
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
    public static final int tag_unhandled_key_event_manager = 2131363047;
    public static final int tag_unhandled_key_listeners = 2131363048;
    public static final int tag_window_insets_animation_callback = 2131363049;
    /**
     * The textView fields all get their numbers in the static block, from textViewAppRating
     * (2131363068) to textViewZeroDueToday (2131363116). textWatcher, initialized right after
     * them, continues the sequence at 2131363117.
     */
    public static final int textViewAppRating;
    public static final int textViewAppRatingOnGooglePlay;
    public static final int textViewBulletOne;
    public static final int textViewBulletThree;
    public static final int textViewBulletTwo;
    public static final int textViewJoinAmongFans;
    public static final int textViewLeafsSubtitle;
    public static final int textViewLeafsTitle;
    public static final int textViewMainSubtitle;
    public static final int textViewMainTitle;
    public static final int textViewNotSureYet;
    public static final int textViewOfferInformation;
    public static final int textViewOfferSubtitleWithTrial;
    public static final int textViewOfferSubtitleWithoutTrial;
    public static final int textViewOfferTitleWithTrial;
    public static final int textViewOfferTitleWithoutTrial;
    public static final int textViewPurchasePrimary;
    public static final int textViewPurchaseSecondary;
    public static final int textViewReviewDescription;
    public static final int textViewReviewTitle;
    public static final int textViewSubtitle;
    public static final int textViewTitle;
    public static final int textViewTrialFreeTrialBadge;
    public static final int textViewZeroDueToday;
    public static final int textWatcher = 2131363117;
    public static final int text_input_end_icon = 2131363119;
    public static final int text_input_error_icon = 2131363120;
    public static final int text_input_start_icon = 2131363121;
    public static final int textinput_counter = 2131363123;
    public static final int textinput_error = 2131363124;
    public static final int textinput_helper_text = 2131363125;
    public static final int textinput_placeholder = 2131363126;
    public static final int textinput_prefix_text = 2131363127;
    public static final int textinput_suffix_text = 2131363128;
    public static final int title_template = 2131363142;
    public static final int top = 2131363150;
    public static final int top_to_bottom = 2131363152;
    public static final int touch_outside = 2131363153;
    public static final int triangle = 2131363161;
    /**
     * Each tv field is a blank final. Several differ from others only by letter case or by prefix,
     * such as tvSubTitle, tvSubtitle and textViewSubtitle, or tvTitle and textViewTitle. Java
     * names are case-sensitive, so each is its own id.
     */
    public static final int tvCancel;
    public static final int tvFirstStepSubTitle;
    public static final int tvFirstStepTitle;
    public static final int tvFreeTrialInfo;
    public static final int tvFreeTrialUIRestore;
    public static final int tvNoConnection;
    public static final int tvNoConnectionSubtitle;
    public static final int tvNoConnectionTitle;
    public static final int tvNoPayment;
    public static final int tvPlayStoreErrorInfo;
    public static final int tvPlayStoreErrorTitle;
    public static final int tvPrivacy;
    public static final int tvReadablePrice;
    public static final int tvRestore;
    public static final int tvSecondStepSubTitle;
    public static final int tvSecondStepTitle;
    public static final int tvSubTitle;
    public static final int tvSubtitle;
    public static final int tvTerms;
    public static final int tvTermsAndPrivacySeparator;
    public static final int tvThirdStepSubTitle;
    public static final int tvThirdStepTitle;
    public static final int tvTitle;
    public static final int tvTrialDisabled;
    public static final int tvTrialDisabled2;
    public static final int tvTrialEnabled;
    public static final int unchecked = 2131363216;
    public static final int uniform = 2131363217;
    public static final int unlabeled = 2131363219;
    public static final int up = 2131363225;
    public static final int vertical_only = 2131363230;
    /**
     * The view fields get 2131363238 to 2131363247 in the static block. view_offset_helper
     * (2131363248) follows directly in this list, so no number is free between them.
     */
    public static final int viewFirstToSecond;
    public static final int viewGradient;
    public static final int viewGradientImgBottom;
    public static final int viewIndicator;
    public static final int viewPlayStoreCardBg;
    public static final int viewScrollViewBottomShadow;
    public static final int viewSecondToThird;
    public static final int viewStatusBarBg;
    public static final int viewThirdToBottom;
    public static final int view_offset_helper = 2131363248;
    public static final int view_transition = 2131363250;
    public static final int visible = 2131363255;
    public static final int visible_removing_fragment_view_tag = 2131363257;
    public static final int west = 2131363261;
    public static final int wide = 2131363264;
    public static final int with_icon = 2131363268;
    public static final int withinBounds = 2131363269;
    public static final int wrap = 2131363270;
    public static final int wrap_content = 2131363271;
    public static final int wrap_content_constrained = 2131363272;
    /**
     * x_right, at 2131363275, is the highest value in the class. That leaves 2147483647 -
     * 2131363275 = 16120372 below Integer.MAX_VALUE. A literal above that limit is rejected by the
     * compiler as an int.
     */
    public static final int x_left = 2131363274;
    public static final int x_right = 2131363275;

    // The app's own ids are assigned here, so they are not compile-time constants.
    static {
        // Java requires each blank final above to be assigned exactly once by the end of this
        // block. Deleting a line, or assigning the same field twice, is a compile error. The block
        // only stores literals and refers to no other class, so the order of its lines does not
        // matter and it cannot throw. It runs once, at the first read of a blank final such as
        // btnContinue. A read of an inlined field such as ViewIds.title alone never runs it.
        btnContinue = 2131362077;
        btnGoPlayStore = 2131362081;
        btnPurchase = 2131362085;
        btnReject = 2131362087;
        divider1 = 2131362226;
        divider2 = 2131362227;
        frgToolbar = 2131362379;
        groupLoadedUi = 2131362416;
        groupLoadedUiMultiImage = 2131362417;
        groupNoConnection = 2131362418;
        groupNoPaymentNow = 2131362419;
        groupPlayStore = 2131362420;
        groupProductLoadedUI = 2131362421;
        icTrickyBS = 2131362462;
        imageViewCover = 2131362500;
        imageViewIconPlayStoreBetweenLeaf = 2131362505;
        imageViewLeafLeft = 2131362506;
        imageViewLeafRight = 2131362507;
        imgAfter = 2131362520;
        imgBefore = 2131362522;
        imgClose = 2131362526;
        imgDivider = 2131362528;
        imgFirstStep = 2131362529;
        imgNoConnection = 2131362533;
        imgNoPayment = 2131362534;
        imgPlayStore = 2131362536;
        imgSecondStep = 2131362538;
        imgSingle = 2131362539;
        imgThirdStep = 2131362546;
        layoutBetweenLeafs = 2131362574;
        layoutBullets = 2131362576;
        layoutItemWithTrial = 2131362581;
        layoutItemWithoutTrial = 2131362582;
        layoutLeafs = 2131362583;
        layoutPlayBillingProblem = 2131362590;
        layoutReviewStars = 2131362593;
        layoutTitleAndSubtitle = 2131362601;
        layoutTrialSwitch = 2131362603;
        loadingContainer = 2131362620;
        // 2131362809 is the only number between progress_horizontal (2131362808) and
        // purchaseProductFragmentRoot (2131362810). Changing this value therefore means checking
        // both declaration lists as well as this block.
        purchaseButtonLoadingContainer = 2131362809;
        radioButtonWithTrial = 2131362816;
        radioButtonWithoutTrial = 2131362817;
        recyclerViewReviews = 2131362826;
        scrollView = 2131362895;
        shimmerFrameLayout = 2131362963;
        shimmerGradientBg = 2131362964;
        spaceBottom = 2131362991;
        spaceTop = 2131362992;
        switchFreeTrial = 2131363032;
        textViewAppRating = 2131363068;
        textViewAppRatingOnGooglePlay = 2131363069;
        textViewBulletOne = 2131363074;
        textViewBulletThree = 2131363075;
        textViewBulletTwo = 2131363076;
        textViewJoinAmongFans = 2131363086;
        textViewLeafsSubtitle = 2131363088;
        textViewLeafsTitle = 2131363089;
        textViewMainSubtitle = 2131363090;
        textViewMainTitle = 2131363091;
        textViewNotSureYet = 2131363093;
        textViewOfferInformation = 2131363094;
        textViewOfferSubtitleWithTrial = 2131363095;
        textViewOfferSubtitleWithoutTrial = 2131363096;
        textViewOfferTitleWithTrial = 2131363097;
        textViewOfferTitleWithoutTrial = 2131363098;
        textViewPurchasePrimary = 2131363103;
        textViewPurchaseSecondary = 2131363104;
        textViewReviewDescription = 2131363105;
        textViewReviewTitle = 2131363106;
        textViewSubtitle = 2131363110;
        textViewTitle = 2131363113;
        textViewTrialFreeTrialBadge = 2131363114;
        textViewZeroDueToday = 2131363116;
        // The tv assignments follow the same name order as their declarations. That order is for
        // reading only, since each line sets a different field from a literal.
        tvCancel = 2131363170;
        tvFirstStepSubTitle = 2131363175;
        tvFirstStepTitle = 2131363176;
        tvFreeTrialInfo = 2131363177;
        tvFreeTrialUIRestore = 2131363178;
        tvNoConnection = 2131363183;
        tvNoConnectionSubtitle = 2131363184;
        tvNoConnectionTitle = 2131363185;
        tvNoPayment = 2131363186;
        tvPlayStoreErrorInfo = 2131363188;
        tvPlayStoreErrorTitle = 2131363189;
        tvPrivacy = 2131363190;
        tvReadablePrice = 2131363193;
        tvRestore = 2131363194;
        tvSecondStepSubTitle = 2131363195;
        tvSecondStepTitle = 2131363196;
        // tvSubTitle gets 2131363200 and tvSubtitle gets 2131363201. A swap of the capital T
        // between them compiles without complaint and yields the neighbouring id.
        tvSubTitle = 2131363200;
        tvSubtitle = 2131363201;
        tvTerms = 2131363202;
        tvTermsAndPrivacySeparator = 2131363203;
        tvThirdStepSubTitle = 2131363204;
        tvThirdStepTitle = 2131363205;
        tvTitle = 2131363206;
        tvTrialDisabled = 2131363207;
        tvTrialDisabled2 = 2131363208;
        tvTrialEnabled = 2131363209;
        viewFirstToSecond = 2131363238;
        viewGradient = 2131363239;
        viewGradientImgBottom = 2131363240;
        viewIndicator = 2131363241;
        viewPlayStoreCardBg = 2131363243;
        viewScrollViewBottomShadow = 2131363244;
        viewSecondToThird = 2131363245;
        viewStatusBarBg = 2131363246;
        // This last assignment completes initialization. After it, every blank final holds its
        // value, and later reads go straight to the stored field.
        viewThirdToBottom = 2131363247;
    }
}
