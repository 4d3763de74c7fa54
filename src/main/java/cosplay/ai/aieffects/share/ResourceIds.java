/*
 * Copies entries of the generated R.id class into public static final int fields. There is one
 * field per entry, and each field is named exactly like the R.id field it reads, so
 * ResourceIds.name and R.id.name always hold the same int. R resolves to the R class of this same
 * package, since there is no import. No field reads another and none can be reassigned, so
 * declaration order never changes a value. When an R.id field is a compile-time constant, the copy
 * is one too and is inlined into callers. Otherwise every field is assigned, top to bottom, when
 * the class is first initialized.
 */
package cosplay.ai.aieffects.share;

/**
 * View id constants used by the app's layouts.
 */
public final class ResourceIds {

    /**
     * The value comes from a plain read of R.id.viewKeeper. If that entry is removed or renamed in
     * the resources, the build fails on this line rather than at run time, so a rename has to be
     * made both in the resources and here.
     */
    public static final int viewKeeper = R.id.viewKeeper;
    /**
     * groupLoadedUi and groupLoadedUiMultiImage are two separate R.id entries with their own ints.
     * The longer name is not built from the shorter one, so switching a caller from one to the
     * other points it at a different id.
     */
    public static final int groupLoadedUi = R.id.groupLoadedUi;
    public static final int groupLoadedUiMultiImage = R.id.groupLoadedUiMultiImage;
    /**
     * Several ids are close by name but not in value: groupNoPaymentNow here, noPaymentGroup and
     * noPaymentNowIcon just below, and noPaymentNow and noPaymentBarrier further down. Each field
     * reads its own R.id entry.
     */
    public static final int groupNoPaymentNow = R.id.groupNoPaymentNow;
    /**
     * image is one of several separately generated ids with similar names, alongside imageView,
     * image_view and actualImage further down. Java treats spelling and underscores as part of the
     * identifier, so each reads a different R.id field and yields a different int.
     */
    public static final int image = R.id.image;
    public static final int googleError = R.id.googleError;
    /**
     * This field can be a switch case label only if R.id.continueBtn is a compile-time constant,
     * because only then is this copy one too. Otherwise code comparing view ids has to use if and
     * else with == instead of case ResourceIds.continueBtn.
     */
    public static final int continueBtn = R.id.continueBtn;
    /**
     * sectionPro, sectionProHolder and sectionProWrapper are three independent entries. The
     * suffixes are part of each resource name and do not encode any nesting that code could read
     * back from the int values.
     */
    public static final int sectionPro = R.id.sectionPro;
    public static final int sectionProHolder = R.id.sectionProHolder;
    public static final int sectionProWrapper = R.id.sectionProWrapper;
    /**
     * cSwitch, cSwitchWrapper and customSwitch each copy their own R.id entry, and the shared
     * letters in the names create no link between the values. cSwitch_textView_off and
     * cSwitch_textView_on further down are two more independent ids.
     */
    public static final int cSwitch = R.id.cSwitch;
    public static final int imageViewPlayIcon = R.id.imageViewPlayIcon;
    /**
     * The lower-case f in groupfill is kept because the field must match the R.id entry letter for
     * letter. Java identifiers are case sensitive, so ResourceIds.groupFill would not compile,
     * since no field of that spelling exists here.
     */
    public static final int groupfill = R.id.groupfill;
    public static final int shareImage = R.id.shareImage;
    /**
     * Underscored resource names are valid Java identifiers. The field therefore keeps
     * fragment_paywall_upgrade_dailylimit as written instead of converting it to camel case, which
     * keeps every field traceable to its R.id entry by name alone.
     */
    public static final int fragment_paywall_upgrade_dailylimit = R.id.fragment_paywall_upgrade_dailylimit;
    /**
     * circleProgressBar and circleProgressBarInf further down are two entries. The suffix does not
     * make one a variant of the other in value; each holds whatever int R.id assigns to its own
     * name.
     */
    public static final int circleProgressBar = R.id.circleProgressBar;
    public static final int cSwitchWrapper = R.id.cSwitchWrapper;
    public static final int noPaymentGroup = R.id.noPaymentGroup;
    public static final int noPaymentNowIcon = R.id.noPaymentNowIcon;
    public static final int pageWrapper = R.id.pageWrapper;
    /**
     * imageButtonControl holds the int of its R.id entry and nothing more. Whether that id belongs
     * to a button or any other view is decided by the layout that declares it, not by anything in
     * this class.
     */
    public static final int imageButtonControl = R.id.imageButtonControl;
    public static final int customSwitch = R.id.customSwitch;
    /**
     * share, shareVP, shareText, shareImage and shareItemHolder are five independent entries. They
     * form no nested structure in R.id, where every id is a flat int field whatever prefix it
     * shares.
     */
    public static final int share = R.id.share;
    public static final int shareVP = R.id.shareVP;
    public static final int onBoardingVP = R.id.onBoardingVP;
    /**
     * textureHolder and textureView here and texture_view further down are three distinct entries.
     * textureView and texture_view differ only in case and an underscore, yet they are separate
     * fields with separate ints, so code must use the one the layout actually declares.
     */
    public static final int textureHolder = R.id.textureHolder;
    /**
     * copyButton, copySep, copyTextImage and copyText are four ids that share a prefix.
     * saveToPhotosImage sits among them here, while saveToPhotos and saveToPhotosText appear much
     * further down; position has no bearing on their values.
     */
    public static final int copyButton = R.id.copyButton;
    public static final int copySep = R.id.copySep;
    public static final int copyTextImage = R.id.copyTextImage;
    public static final int saveToPhotosImage = R.id.saveToPhotosImage;
    public static final int copyText = R.id.copyText;
    /**
     * progressBar is one of several progress ids, next to progress, progress_bar,
     * progress_circular, progress_horizontal, circleProgressBar, leftProgressBar and
     * rightProgressBar. Each holds its own int, and none is an alias of another.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int shareText = R.id.shareText;
    public static final int textureView = R.id.textureView;
    /**
     * snackbarAction here and snackbar_action further down differ only by the underscore and the
     * case of one letter. The same holds for snackbarText and snackbar_text, so each of the four
     * fields carries its own value.
     */
    public static final int snackbarAction = R.id.snackbarAction;
    /**
     * seekBarProgress and seekBarDuration, declared much later, are unrelated entries. The int
     * here identifies a view; it is not a progress amount and is not meant for arithmetic with
     * seek bar positions.
     */
    public static final int seekBarProgress = R.id.seekBarProgress;
    /**
     * textPercent, percent and the percentage-prefixed fields below are separate entries. None of
     * them holds a percentage; each holds a resource id.
     */
    public static final int textPercent = R.id.textPercent;
    public static final int circleProgressBarInf = R.id.circleProgressBarInf;
    /**
     * glTop, glBottom, glStart, glEnd and glHalf form one set of five ids. gl_top, gl_bottom,
     * gl_start and gl_end further down form a second set of four, and the sets share no values
     * even where the names match apart from the underscore.
     */
    public static final int glTop = R.id.glTop;
    public static final int glBottom = R.id.glBottom;
    public static final int glStart = R.id.glStart;
    public static final int glEnd = R.id.glEnd;

    /**
     * glHalf has no gl_half counterpart among these fields. guidelineHalf, guidelineStart and
     * guidelineEnd further down are separate entries again, so none of the three naming styles
     * substitutes for another.
     */
    public static final int glHalf = R.id.glHalf;
    /**
     * The four toolbar fields that follow are separate from toolbarHolder, customToolbar,
     * frgToolbar and layoutToolBar elsewhere in the class. The prefixes group the names for
     * reading only.
     */
    public static final int toolbarTitleTV = R.id.toolbarTitleTV;
    public static final int toolbarLeftIconIV = R.id.toolbarLeftIconIV;
    public static final int toolbarRightIconIV = R.id.toolbarRightIconIV;
    public static final int toolbarDialog = R.id.toolbarDialog;
    /**
     * box_count keeps its underscore like the other names copied verbatim. A field name here is
     * never reshaped to Java style, because the name on the left is what callers type and the name
     * on the right must exist in R.id.
     */
    public static final int box_count = R.id.box_count;

    /**
     * layoutTitle shares only a prefix with layoutTitleAndSubtitle and the other layout-prefixed
     * entries far below. Declaring it here rather than next to them has no effect on any value.
     */
    public static final int layoutTitle = R.id.layoutTitle;
    /**
     * Upper-case names such as BOTTOM_END, BOTTOM_START, TOP_END and TOP_START are copied as they
     * appear in R.id. Changing their case would break the rule that each field carries the exact
     * name of the entry it reads.
     */
    public static final int BOTTOM_END = R.id.BOTTOM_END;
    public static final int BOTTOM_START = R.id.BOTTOM_START;
    /**
     * NO_DEBUG, SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are upper-case R.id entries like the corner
     * names above. The case follows the resource name and does not mark these fields as a
     * different kind; all are plain int ids.
     */
    public static final int NO_DEBUG = R.id.NO_DEBUG;
    public static final int SHOW_ALL = R.id.SHOW_ALL;
    public static final int SHOW_PATH = R.id.SHOW_PATH;
    public static final int SHOW_PROGRESS = R.id.SHOW_PROGRESS;
    public static final int TOP_END = R.id.TOP_END;
    public static final int TOP_START = R.id.TOP_START;
    /**
     * From here on the fields run roughly in alphabetical order of their names, while the ones
     * above do not. Java gives the order no meaning, so a new field can go anywhere, though
     * placing it by name makes a duplicate easy to spot before the compiler rejects it.
     */
    public static final int accelerate = R.id.accelerate;
    /**
     * The declaration spans two lines. Java ignores the line break between the equals sign and
     * R.id, so this is the same single field as a one-line form.
     */
    public static final int accessibility_action_clickable_span =
            R.id.accessibility_action_clickable_span;
    /**
     * The thirty-two accessibility_custom_action fields, numbered 0 through 31, are sorted as text
     * rather than as numbers, so 10 to 19 come before 2, and 30 and 31 come before 4. The order is
     * cosmetic, and each number maps to its own R.id entry.
     */
    public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    /**
     * Suffixes 10 through 19 appear here, between 1 and 2, because of the text sort. A reader
     * looking for a given number should search by name rather than by position.
     */
    public static final int accessibility_custom_action_10 =
            R.id.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11 =
            R.id.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12 =
            R.id.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13 =
            R.id.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14 =
            R.id.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15 =
            R.id.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16 =
            R.id.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17 =
            R.id.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18 =
            R.id.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19 =
            R.id.accessibility_custom_action_19;
    /**
     * accessibility_custom_action_2 follows the tens group. The other single digits are spread the
     * same way, with 3 after the twenties and 4 after 31.
     */
    public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    public static final int accessibility_custom_action_20 =
            R.id.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21 =
            R.id.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22 =
            R.id.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23 =
            R.id.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24 =
            R.id.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25 =
            R.id.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26 =
            R.id.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27 =
            R.id.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28 =
            R.id.accessibility_custom_action_28;
    public static final int accessibility_custom_action_29 =
            R.id.accessibility_custom_action_29;
    public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    public static final int accessibility_custom_action_30 =
            R.id.accessibility_custom_action_30;
    public static final int accessibility_custom_action_31 =
            R.id.accessibility_custom_action_31;
    /**
     * The single-digit suffixes 4 through 9 sit together at the end of the group. This completes
     * the 0 to 31 range with every number present once and none repeated.
     */
    public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * action0 has no underscore before its digit, so it does not belong to the
     * accessibility_custom_action numbering above. actionDown, actionDownUp and actionUp are
     * further independent entries.
     */
    public static final int action0 = R.id.action0;
    public static final int actionDown = R.id.actionDown;
    public static final int actionDownUp = R.id.actionDownUp;
    public static final int actionUp = R.id.actionUp;
    /**
     * The action_bar fields that follow share a prefix with action_bar itself, yet each, like
     * action_bar_title and action_bar_subtitle, is a flat int in R.id with no parent-child
     * relation among the values.
     */
    public static final int action_bar = R.id.action_bar;
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;
    public static final int action_bar_container = R.id.action_bar_container;
    public static final int action_bar_root = R.id.action_bar_root;
    public static final int action_bar_spinner = R.id.action_bar_spinner;
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    public static final int action_bar_title = R.id.action_bar_title;
    public static final int action_container = R.id.action_container;
    public static final int action_context_bar = R.id.action_context_bar;
    public static final int action_dailt_limit_paywall_to_home_nav = R.id.action_dailt_limit_paywall_to_home_nav;
    public static final int action_divider = R.id.action_divider;
    public static final int action_image = R.id.action_image;
    public static final int action_menu_divider = R.id.action_menu_divider;
    public static final int action_menu_presenter = R.id.action_menu_presenter;
    public static final int action_mode_bar = R.id.action_mode_bar;
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = R.id.action_mode_close_button;
    public static final int action_text = R.id.action_text;
    public static final int actions = R.id.actions;
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
    /**
     * ad_badge is copied like any other entry. Nothing in this class separates ids by the screen
     * or library they are used for, so all entries share one flat namespace of field names.
     */
    public static final int ad_badge = R.id.ad_badge;
    public static final int add = R.id.add;
    public static final int adjust_height = R.id.adjust_height;
    public static final int adjust_width = R.id.adjust_width;
    public static final int alertExp = R.id.alertExp;
    public static final int alertTitle = R.id.alertTitle;
    public static final int aligned = R.id.aligned;
    public static final int allStates = R.id.allStates;
    public static final int always = R.id.always;
    public static final int androidx_compose_ui_view_composition_context =
            R.id.androidx_compose_ui_view_composition_context;
    public static final int animateToEnd = R.id.animateToEnd;
    public static final int animateToStart = R.id.animateToStart;
    public static final int antiClockwise = R.id.antiClockwise;
    public static final int anticipate = R.id.anticipate;
    /**
     * The five appinstall fields (app icon, body, call to action, headline and media) each read
     * their own entry. Nothing in this class ties them together beyond the shared prefix.
     */
    public static final int appinstall_app_icon = R.id.appinstall_app_icon;
    public static final int appinstall_body = R.id.appinstall_body;
    public static final int appinstall_call_to_action = R.id.appinstall_call_to_action;
    public static final int appinstall_headline = R.id.appinstall_headline;
    public static final int appinstall_media = R.id.appinstall_media;
    public static final int arc = R.id.arc;
    public static final int asConfigured = R.id.asConfigured;
    public static final int async = R.id.async;
    public static final int auto = R.id.auto;
    public static final int autoComplete = R.id.autoComplete;
    public static final int autoCompleteToEnd = R.id.autoCompleteToEnd;
    public static final int autoCompleteToStart = R.id.autoCompleteToStart;
    public static final int automatic = R.id.automatic;
    public static final int barrier = R.id.barrier;
    public static final int barrierBottom = R.id.barrierBottom;
    public static final int baseline = R.id.baseline;
    public static final int bestChoice = R.id.bestChoice;
    public static final int bgGif = R.id.bgGif;
    public static final int blocking = R.id.blocking;
    public static final int bottom = R.id.bottom;
    public static final int bottomSheet = R.id.bottomSheet;
    public static final int bottomSheetRoot = R.id.bottomSheetRoot;
    /**
     * bottomSheet, bottomSheetRoot, bottomSheetShareView and design_bottom_sheet further down are
     * four distinct ids. The overlap in wording has no effect on their values.
     */
    public static final int bottomSheetShareView = R.id.bottomSheetShareView;
    public static final int bottomText = R.id.bottomText;
    public static final int bottom_to_top = R.id.bottom_to_top;
    public static final int bounce = R.id.bounce;
    public static final int brightness = R.id.brightness;
    /**
     * The five browser_actions fields form one prefix group. This class offers no way to enumerate
     * a group, so code that needs all five must list them by name.
     */
    public static final int browser_actions_header_text = R.id.browser_actions_header_text;
    public static final int browser_actions_menu_item_icon = R.id.browser_actions_menu_item_icon;
    public static final int browser_actions_menu_item_text = R.id.browser_actions_menu_item_text;
    public static final int browser_actions_menu_items = R.id.browser_actions_menu_items;
    public static final int browser_actions_menu_view = R.id.browser_actions_menu_view;
    /**
     * The btn-prefixed fields from btn1 to btnUpdateNow are separate from button, buttonDelete,
     * buttonPanel, buttonReset and buttonSave below them. btnContinue and btnContinueExp likewise
     * stand apart from continueBtn, continueBtn2 and continueBtnExp.
     */
    public static final int btn1 = R.id.btn1;
    public static final int btnContinue = R.id.btnContinue;
    public static final int btnContinueExp = R.id.btnContinueExp;
    public static final int btnGoPlayStore = R.id.btnGoPlayStore;
    public static final int btnGoStore = R.id.btnGoStore;
    public static final int btnInstall = R.id.btnInstall;
    public static final int btnPrimary = R.id.btnPrimary;
    public static final int btnPurchase = R.id.btnPurchase;
    public static final int btnRate = R.id.btnRate;
    public static final int btnReject = R.id.btnReject;
    public static final int btnSecondary = R.id.btnSecondary;
    public static final int btnUpdateNow = R.id.btnUpdateNow;
    public static final int button = R.id.button;
    public static final int buttonDelete = R.id.buttonDelete;
    public static final int buttonPanel = R.id.buttonPanel;
    public static final int buttonReset = R.id.buttonReset;
    public static final int buttonSave = R.id.buttonSave;
    /**
     * cSwitch_textView_off and cSwitch_textView_on are two independent ids. Mixing camel case and
     * underscores is legal in a Java identifier, and the field keeps that mix so it still names
     * R.id.cSwitch_textView_off exactly.
     */
    public static final int cSwitch_textView_off = R.id.cSwitch_textView_off;
    public static final int cSwitch_textView_on = R.id.cSwitch_textView_on;
    public static final int callMeasure = R.id.callMeasure;
    /**
     * cancel, cancelButton, cancelImage, cancel_action and cancel_button are five separate
     * entries. cancelButton and cancel_button differ only in form, and picking the wrong one
     * returns a different int.
     */
    public static final int cancel = R.id.cancel;
    public static final int cancelButton = R.id.cancelButton;
    public static final int cancelImage = R.id.cancelImage;
    public static final int cancel_action = R.id.cancel_action;
    public static final int cancel_button = R.id.cancel_button;
    public static final int cardViewSelectedMedia = R.id.cardViewSelectedMedia;
    public static final int carryVelocity = R.id.carryVelocity;
    public static final int center = R.id.center;
    public static final int centerCrop = R.id.centerCrop;
    public static final int centerInside = R.id.centerInside;
    public static final int chain = R.id.chain;
    public static final int chain2 = R.id.chain2;
    public static final int checkbox = R.id.checkbox;
    public static final int checkboxBlur = R.id.checkboxBlur;
    /**
     * checked here and unchecked further down, like on and off, are separate ids rather than two
     * states of one value. Code cannot derive one from the other by arithmetic on the ints.
     */
    public static final int checked = R.id.checked;
    public static final int chronometer = R.id.chronometer;
    public static final int circle_center = R.id.circle_center;
    public static final int clear_text = R.id.clear_text;
    public static final int clickableWrapper = R.id.clickableWrapper;
    public static final int clockwise = R.id.clockwise;
    public static final int closest = R.id.closest;
    /**
     * The fields from here down to the tooltip top pointer share one long prefix. Several are
     * split across two lines, which the compiler reads as one declaration each, so a split never
     * changes the field or its value.
     */
    public static final int com_facebook_body_frame = R.id.com_facebook_body_frame;
    public static final int com_facebook_button_xout = R.id.com_facebook_button_xout;
    public static final int com_facebook_device_auth_instructions =
            R.id.com_facebook_device_auth_instructions;
    public static final int com_facebook_fragment_container = R.id.com_facebook_fragment_container;
    public static final int com_facebook_login_fragment_progress_bar =
            R.id.com_facebook_login_fragment_progress_bar;
    public static final int com_facebook_smart_instructions_0 = R.id.com_facebook_smart_instructions_0;
    public static final int com_facebook_smart_instructions_or =
            R.id.com_facebook_smart_instructions_or;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer =
            R.id.com_facebook_tooltip_bubble_view_bottom_pointer;
    public static final int com_facebook_tooltip_bubble_view_text_body =
            R.id.com_facebook_tooltip_bubble_view_text_body;
    public static final int com_facebook_tooltip_bubble_view_top_pointer =
            R.id.com_facebook_tooltip_bubble_view_top_pointer;
    /**
     * compose_view_saveable_id_tag, consume_window_insets_tag and other names ending in tag are
     * R.id entries like the rest. Being resource ids, such ints are the kind of key
     * View.setTag(int, Object) accepts, though nothing in this class calls it.
     */
    public static final int compose_view_saveable_id_tag = R.id.compose_view_saveable_id_tag;
    public static final int compress = R.id.compress;
    public static final int confirm_button = R.id.confirm_button;
    public static final int confirmation_code = R.id.confirmation_code;
    public static final int constraint = R.id.constraint;
    public static final int consume_window_insets_tag = R.id.consume_window_insets_tag;
    public static final int container = R.id.container;
    public static final int content = R.id.content;
    public static final int contentPanel = R.id.contentPanel;
    public static final int contiguous = R.id.contiguous;
    /**
     * continueBtn2, continueBtnExp and continueBtnHolder are independent of continueBtn near the
     * top. The digit and suffixes are part of each resource name, not indexes into a list.
     */
    public static final int continueBtn2 = R.id.continueBtn2;
    public static final int continueBtnExp = R.id.continueBtnExp;
    public static final int continueBtnHolder = R.id.continueBtnHolder;
    public static final int continuousVelocity = R.id.continuousVelocity;
    public static final int contrast = R.id.contrast;
    public static final int coordinator = R.id.coordinator;
    public static final int cos = R.id.cos;
    public static final int counter = R.id.counter;
    public static final int counterMax = R.id.counterMax;
    public static final int counterTreshold = R.id.counterTreshold;
    public static final int counterclockwise = R.id.counterclockwise;
    public static final int cover = R.id.cover;
    public static final int cradle = R.id.cradle;
    public static final int createVideo = R.id.createVideo;
    public static final int currentState = R.id.currentState;
    public static final int custom = R.id.custom;
    public static final int customPanel = R.id.customPanel;
    public static final int customToolbar = R.id.customToolbar;
    public static final int cut = R.id.cut;
    public static final int cvHolderImage = R.id.cvHolderImage;
    public static final int dark = R.id.dark;
    public static final int dataBinding = R.id.dataBinding;
    public static final int date_picker_actions = R.id.date_picker_actions;
    public static final int decelerate = R.id.decelerate;
    public static final int decelerateAndComplete = R.id.decelerateAndComplete;
    public static final int decor_content_parent = R.id.decor_content_parent;
    public static final int default_activity_button = R.id.default_activity_button;
    public static final int deltaRelative = R.id.deltaRelative;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub =
            R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = R.id.design_menu_item_text;
    public static final int design_navigation_view = R.id.design_navigation_view;
    /**
     * Here the dot between R and id starts the second line. Whitespace around a dot is allowed in
     * Java, so this still reads R.id.dialogHolder.
     */
    public static final int dialogHolder = R
            .id.dialogHolder;
    public static final int dialog_button = R.id.dialog_button;
    public static final int dialog_paywall_daily_limit_nav = R.id.dialog_paywall_daily_limit_nav;
    public static final int disabled = R.id.disabled;
    public static final int disjoint = R.id.disjoint;
    public static final int display_always = R.id.display_always;
    /**
     * divider1 and divider2, along with imgDivider, viewDivider, group_divider and action_divider
     * elsewhere, are unrelated entries. The digits are part of the names and do not index a
     * sequence that code could step through.
     */
    public static final int divider1 = R.id.divider1;
    public static final int divider2 = R.id.divider2;
    public static final int doneIc = R.id.doneIc;
    /**
     * The eight drag fields cover Anticlockwise, Clockwise, Down, End, Left, Right, Start and Up,
     * each copied from its own entry. Resource ids are not bit flags, so combining these with
     * bitwise OR yields no meaningful id.
     */
    public static final int dragAnticlockwise = R.id.dragAnticlockwise;
    public static final int dragClockwise = R.id.dragClockwise;
    public static final int dragDown = R.id.dragDown;
    public static final int dragEnd = R.id.dragEnd;
    public static final int dragLeft = R.id.dragLeft;
    public static final int dragRight = R.id.dragRight;
    public static final int dragStart = R.id.dragStart;
    public static final int dragUp = R.id.dragUp;
    public static final int dropdown_menu = R.id.dropdown_menu;
    public static final int dummyView = R.id.dummyView;
    public static final int duration = R.id.duration;
    public static final int easeIn = R.id.easeIn;
    public static final int easeInOut = R.id.easeInOut;
    public static final int easeOut = R.id.easeOut;
    public static final int east = R.id.east;
    public static final int edge = R.id.edge;
    public static final int editTextDreamAi = R.id.editTextDreamAi;
    public static final int edit_query = R.id.edit_query;
    public static final int elastic = R.id.elastic;
    public static final int embed = R.id.embed;
    public static final int enabled = R.id.enabled;
    public static final int end = R.id.end;
    public static final int endToStart = R.id.endToStart;
    public static final int end_padder = R.id.end_padder;
    public static final int errorInvisibleGroup = R.id.errorInvisibleGroup;
    /**
     * The forty-nine fields from exo_ad_overlay to exo_vr share the exo_ prefix. Each holds the id
     * of its own R.id entry, and only exo_extra_controls_scroll_view needs a second line.
     */
    public static final int exo_ad_overlay = R.id.exo_ad_overlay;
    public static final int exo_artwork = R.id.exo_artwork;
    public static final int exo_audio_track = R.id.exo_audio_track;
    public static final int exo_basic_controls = R.id.exo_basic_controls;
    public static final int exo_bottom_bar = R.id.exo_bottom_bar;
    public static final int exo_buffering = R.id.exo_buffering;
    public static final int exo_center_controls = R.id.exo_center_controls;
    public static final int exo_check = R.id.exo_check;
    public static final int exo_content_frame = R.id.exo_content_frame;
    public static final int exo_controller = R.id.exo_controller;
    public static final int exo_controller_placeholder = R.id.exo_controller_placeholder;
    public static final int exo_controls_background = R.id.exo_controls_background;
    public static final int exo_duration = R.id.exo_duration;
    public static final int exo_error_message = R.id.exo_error_message;
    public static final int exo_extra_controls = R.id.exo_extra_controls;
    public static final int exo_extra_controls_scroll_view =
            R.id.exo_extra_controls_scroll_view;
    /**
     * exo_ffwd and exo_ffwd_with_amount are two independent ids, as are exo_rew and
     * exo_rew_with_amount below. The suffix does not add to or derive anything from the shorter
     * name's value.
     */
    public static final int exo_ffwd = R.id.exo_ffwd;
    public static final int exo_ffwd_with_amount = R.id.exo_ffwd_with_amount;
    public static final int exo_fullscreen = R.id.exo_fullscreen;
    public static final int exo_icon = R.id.exo_icon;
    public static final int exo_main_text = R.id.exo_main_text;
    public static final int exo_minimal_controls = R.id.exo_minimal_controls;
    public static final int exo_minimal_fullscreen = R.id.exo_minimal_fullscreen;
    public static final int exo_next = R.id.exo_next;
    public static final int exo_overflow_hide = R.id.exo_overflow_hide;
    public static final int exo_overflow_show = R.id.exo_overflow_show;
    public static final int exo_overlay = R.id.exo_overlay;
    /**
     * exo_pause, exo_play and exo_play_pause are three entries. The combined name is not the other
     * two merged; its int is its own.
     */
    public static final int exo_pause = R.id.exo_pause;
    public static final int exo_play = R.id.exo_play;
    public static final int exo_play_pause = R.id.exo_play_pause;
    public static final int exo_playback_speed = R.id.exo_playback_speed;
    public static final int exo_position = R.id.exo_position;
    public static final int exo_prev = R.id.exo_prev;
    public static final int exo_progress = R.id.exo_progress;
    public static final int exo_progress_placeholder = R.id.exo_progress_placeholder;
    public static final int exo_repeat_toggle = R.id.exo_repeat_toggle;
    public static final int exo_rew = R.id.exo_rew;
    public static final int exo_rew_with_amount = R.id.exo_rew_with_amount;
    public static final int exo_settings = R.id.exo_settings;
    public static final int exo_settings_listview = R.id.exo_settings_listview;
    public static final int exo_shuffle = R.id.exo_shuffle;
    public static final int exo_shutter = R.id.exo_shutter;
    public static final int exo_sub_text = R.id.exo_sub_text;
    public static final int exo_subtitle = R.id.exo_subtitle;
    public static final int exo_subtitles = R.id.exo_subtitles;
    public static final int exo_text = R.id.exo_text;
    public static final int exo_time = R.id.exo_time;
    public static final int exo_track_selection_view = R.id.exo_track_selection_view;
    public static final int exo_vr = R.id.exo_vr;
    public static final int expWE = R.id.expWE;
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int expanded_menu = R.id.expanded_menu;
    public static final int explanation = R.id.explanation;
    public static final int explanationText = R.id.explanationText;
    public static final int fade = R.id.fade;
    public static final int filigram = R.id.filigram;
    public static final int fill = R.id.fill;
    public static final int fillCenter = R.id.fillCenter;
    public static final int fillEnd = R.id.fillEnd;
    public static final int fillStart = R.id.fillStart;
    public static final int filled = R.id.filled;
    /**
     * firstCheck through firstRadio are matched by secondCheck through secondRadio further down
     * and by thirdCheck and thirdCheckExp. The matching is by name only: the first two sets hold
     * seven fields each, and the third holds two.
     */
    public static final int firstCheck = R.id.firstCheck;
    public static final int firstCheckExp = R.id.firstCheckExp;
    public static final int firstOffer = R.id.firstOffer;
    public static final int firstOfferDetail = R.id.firstOfferDetail;
    public static final int firstOfferExp = R.id.firstOfferExp;
    public static final int firstPriceText = R.id.firstPriceText;
    public static final int firstRadio = R.id.firstRadio;
    /**
     * fit and fitCenter through fitXY, like fill and fillCenter through fillStart above, are R.id
     * entries, not constants of any scale-type enumeration. Each is an int id and cannot be passed
     * where an enum value is expected.
     */
    public static final int fit = R.id.fit;
    public static final int fitCenter = R.id.fitCenter;
    public static final int fitEnd = R.id.fitEnd;
    public static final int fitStart = R.id.fitStart;
    public static final int fitXY = R.id.fitXY;
    public static final int fixed = R.id.fixed;
    public static final int fixed_height = R.id.fixed_height;
    public static final int fixed_width = R.id.fixed_width;
    public static final int flip = R.id.flip;
    public static final int floating = R.id.floating;
    public static final int foldersListView = R.id.foldersListView;
    public static final int forceUpdateImage = R.id.forceUpdateImage;
    public static final int forever = R.id.forever;
    /**
     * fragment_container, fragment_container_view_tag, fragment_gallery_wrapper, fragment_home and
     * fragment_paywall_manager_nav share only a prefix. paywall_fragment_container and
     * nav_host_fragment_container further down are separate entries again.
     */
    public static final int fragment_container = R.id.fragment_container;
    public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;
    public static final int fragment_gallery_wrapper = R.id.fragment_gallery_wrapper;
    public static final int fragment_home = R.id.fragment_home;
    public static final int fragment_paywall_manager_nav = R.id.fragment_paywall_manager_nav;
    public static final int frgToolbar = R.id.frgToolbar;
    public static final int frost = R.id.frost;
    public static final int fullscreen_header = R.id.fullscreen_header;

    public static final int gallery_wrapper_nav = R.id.gallery_wrapper_nav;
    public static final int gamma = R.id.gamma;
    public static final int ghost_view = R.id.ghost_view;
    public static final int ghost_view_holder = R.id.ghost_view_holder;
    /**
     * The four underscored gl fields are a second set, apart from glTop and its neighbours near
     * the top of the class. Code using one set will not match ids from the other.
     */
    public static final int gl_bottom = R.id.gl_bottom;
    public static final int gl_end = R.id.gl_end;
    public static final int gl_start = R.id.gl_start;
    public static final int gl_top = R.id.gl_top;
    public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
    public static final int gone = R.id.gone;
    public static final int gridImages = R.id.gridImages;
    public static final int groupNoConnection = R.id.groupNoConnection;
    public static final int groupPlayStore = R.id.groupPlayStore;
    public static final int groupProductLoadedUI = R.id.groupProductLoadedUI;
    public static final int group_divider = R.id.group_divider;
    public static final int guidelineEnd = R.id.guidelineEnd;
    public static final int guidelineHalf = R.id.guidelineHalf;
    public static final int guidelineStart = R.id.guidelineStart;
    public static final int hardware = R.id.hardware;
    public static final int headerText = R.id.headerText;
    public static final int headerWE = R.id.headerWE;
    public static final int headerWEHolder = R.id.headerWEHolder;
    public static final int header_title = R.id.header_title;
    public static final int hide_in_inspector_tag = R.id.hide_in_inspector_tag;
    public static final int home = R.id.home;
    public static final int honorRequest = R.id.honorRequest;
    public static final int horizontalItems = R.id.horizontalItems;
    public static final int horizontalItemsHolder = R.id.horizontalItemsHolder;
    public static final int horizontal_only = R.id.horizontal_only;
    public static final int icAlert = R.id.icAlert;
    public static final int icTextStart = R.id.icTextStart;
    public static final int icTrickyBS = R.id.icTrickyBS;
    public static final int icon = R.id.icon;
    public static final int icon_group = R.id.icon_group;
    public static final int icon_only = R.id.icon_only;
    public static final int ignore = R.id.ignore;
    public static final int ignoreRequest = R.id.ignoreRequest;
    /**
     * imageUp begins a run of image-prefixed fields. imageViewApplyMultiSelection below is split
     * after R and, like every such split, still names one R.id entry.
     */
    public static final int imageUp = R.id.imageUp;
    public static final int imageView = R.id.imageView;
    public static final int imageViewApplyMultiSelection = R
            .id.imageViewApplyMultiSelection;
    public static final int imageViewCamera = R.id.imageViewCamera;
    public static final int imageViewCancel = R.id.imageViewCancel;
    public static final int imageViewCover = R.id.imageViewCover;
    public static final int imageViewFolderExpand = R.id.imageViewFolderExpand;
    public static final int imageViewGallery = R.id.imageViewGallery;
    public static final int imageViewGooglePhotos = R.id.imageViewGooglePhotos;
    public static final int imageViewIconPlayStoreBetweenLeaf = R.id.imageViewIconPlayStoreBetweenLeaf;
    public static final int imageViewLeafLeft = R.id.imageViewLeafLeft;
    public static final int imageViewLeafRight = R.id.imageViewLeafRight;
    public static final int imageViewLeft = R.id.imageViewLeft;
    public static final int imageViewMediaItem = R.id.imageViewMediaItem;
    public static final int imageViewPreview = R.id.imageViewPreview;
    public static final int imageViewRemove = R.id.imageViewRemove;
    public static final int imageViewRight = R.id.imageViewRight;
    public static final int imageViewStorage = R.id.imageViewStorage;
    public static final int image_view = R.id.image_view;
    /**
     * The img-prefixed fields that follow, from imgAfter to imgWheatStart, are independent of the
     * imageView ones above. The shorter prefix is part of each resource name and does not mark a
     * different kind of id.
     */
    public static final int imgAfter = R.id.imgAfter;
    public static final int imgAppIcon = R.id.imgAppIcon;
    public static final int imgBefore = R.id.imgBefore;
    public static final int imgBg = R.id.imgBg;
    public static final int imgBtnIcon = R.id.imgBtnIcon;
    public static final int imgCancel = R.id.imgCancel;
    public static final int imgClose = R.id.imgClose;
    public static final int imgLanviTecSS = R.id.imgLanviTecSS;
    public static final int imgDivider = R.id.imgDivider;
    public static final int imgFirstStep = R.id.imgFirstStep;
    public static final int imgGPlay = R.id.imgGPlay;
    public static final int imgGooglePlayIcon = R.id.imgGooglePlayIcon;
    public static final int imgIcon = R.id.imgIcon;
    public static final int imgNoConnection = R.id.imgNoConnection;
    public static final int imgNoPayment = R.id.imgNoPayment;
    public static final int imgNotification = R.id.imgNotification;
    public static final int imgPlayStore = R.id.imgPlayStore;
    public static final int imgRateEmoji = R.id.imgRateEmoji;
    public static final int imgSecondStep = R.id.imgSecondStep;
    public static final int imgSingle = R.id.imgSingle;
    /**
     * imgStar1 through imgStar5 are five separate fields, and no array in this class covers them.
     * Code that handles them as a row must name all five, and a sixth would need both a new R.id
     * entry and a new field here.
     */
    public static final int imgStar1 = R.id.imgStar1;
    public static final int imgStar2 = R.id.imgStar2;
    public static final int imgStar3 = R.id.imgStar3;
    public static final int imgStar4 = R.id.imgStar4;
    public static final int imgStar5 = R.id.imgStar5;
    public static final int imgStarCorner = R.id.imgStarCorner;
    public static final int imgThirdStep = R.id.imgThirdStep;
    public static final int imgWheatEnd = R.id.imgWheatEnd;
    public static final int imgWheatStart = R.id.imgWheatStart;
    public static final int immediateStop = R.id.immediateStop;
    public static final int included = R.id.included;
    public static final int indeterminate = R.id.indeterminate;
    public static final int indicator = R.id.indicator;
    public static final int info = R.id.info;
    public static final int inline = R.id.inline;
    public static final int inspection_slot_table_set = R.id.inspection_slot_table_set;
    public static final int intensity = R.id.intensity;
    public static final int invisible = R.id.invisible;
    public static final int inward = R.id.inward;
    public static final int italic = R.id.italic;
    public static final int item_text = R.id.item_text;
    /**
     * The break falls between R.id and the member name. The compiler joins the tokens, so the
     * field still copies item_touch_helper_previous_elevation.
     */
    public static final int item_touch_helper_previous_elevation = R.id
            .item_touch_helper_previous_elevation;
    public static final int jumpToEnd = R.id.jumpToEnd;
    public static final int jumpToStart = R.id.jumpToStart;
    public static final int labelBlur = R.id.labelBlur;
    public static final int labelDuration = R.id.labelDuration;
    public static final int labelFillType = R.id.labelFillType;
    public static final int labeled = R.id.labeled;
    public static final int large = R.id.large;
    public static final int layout = R.id.layout;
    public static final int layoutBetweenLeafs = R.id.layoutBetweenLeafs;
    public static final int layoutBullets = R.id.layoutBullets;
    public static final int layoutCamera = R.id.layoutCamera;
    public static final int layoutFolderName = R.id.layoutFolderName;
    public static final int layoutGallery = R.id.layoutGallery;
    public static final int layoutGooglePhotos = R.id.layoutGooglePhotos;
    /**
     * layoutItemWithTrial and layoutItemWithoutTrial are paired in name only. The same
     * with-and-without naming recurs in radioButtonWithTrial, radioButtonWithoutTrial and the
     * textViewOffer title and subtitle fields, and each pair is simply two ordinary ids.
     */
    public static final int layoutItemWithTrial = R.id.layoutItemWithTrial;
    public static final int layoutItemWithoutTrial = R.id
            .layoutItemWithoutTrial;
    public static final int layoutLeafs = R.id.layoutLeafs;
    public static final int layoutLoading = R.id.layoutLoading;
    public static final int layoutMainActions = R.id.layoutMainActions;
    public static final int layoutMediaContent = R.id.layoutMediaContent;
    public static final int layoutMediaList = R.id.layoutMediaList;
    public static final int layoutMyDevice = R.id.layoutMyDevice;
    public static final int layoutPartialAccessMessage = R.id.layoutPartialAccessMessage;
    public static final int layoutPlayBillingProblem = R.id.layoutPlayBillingProblem;
    public static final int layoutReviewStars = R.id.layoutReviewStars;
    public static final int layoutRoot = R.id.layoutRoot;
    public static final int layoutSelectPhoto = R.id.layoutSelectPhoto;
    public static final int layoutTakePhoto = R.id.layoutTakePhoto;
    public static final int layoutTitleAndSubtitle = R.id.layoutTitleAndSubtitle;
    public static final int layoutToolBar = R.id.layoutToolBar;
    public static final int layoutTrialSwitch = R.id.layoutTrialSwitch;
    public static final int layout_inner_card = R.id.layout_inner_card;
    /**
     * left, leftToRight and left_to_right are three distinct entries, as are right, rightToLeft
     * and right_to_left further down. The camel-case and underscored forms are not aliases of each
     * other.
     */
    public static final int left = R.id.left;
    public static final int leftProgressBar = R.id.leftProgressBar;
    public static final int leftText = R.id.leftText;
    public static final int leftToRight = R.id.leftToRight;
    public static final int left_to_right = R.id.left_to_right;
    public static final int legacy = R.id.legacy;
    public static final int light = R.id.light;
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int linear = R.id.linear;
    public static final int listMode = R.id.listMode;
    public static final int list_item = R.id.list_item;
    public static final int list_view = R.id.list_view;
    public static final int loadingContainer = R.id.loadingContainer;
    public static final int loadingLayout = R.id.loadingLayout;
    public static final int longClickText = R.id.longClickText;
    public static final int lottie_layer_name = R.id.lottie_layer_name;
    public static final int m3_side_sheet = R.id.m3_side_sheet;
    public static final int marquee = R.id.marquee;
    public static final int masked = R.id.masked;
    public static final int match_constraint = R.id.match_constraint;
    public static final int match_parent = R.id.match_parent;
    /**
     * The material_ fields from material_clock_display to material_value_index, and the mtrl_
     * fields after them, share prefixes only. Several are split across lines, which leaves each
     * declaration and its value unchanged.
     */
    public static final int material_clock_display = R.id.material_clock_display;
    public static final int material_clock_display_and_toggle =
            R.id.material_clock_display_and_toggle;
    public static final int material_clock_face = R.id.material_clock_face;
    public static final int material_clock_hand = R.id.material_clock_hand;
    public static final int material_clock_level = R.id.material_clock_level;
    public static final int material_clock_period_am_button =
            R.id.material_clock_period_am_button;
    public static final int material_clock_period_pm_button =
            R.id.material_clock_period_pm_button;
    public static final int material_clock_period_toggle = R.id.material_clock_period_toggle;
    public static final int material_hour_text_input = R.id.material_hour_text_input;
    public static final int material_hour_tv = R.id.material_hour_tv;
    public static final int material_label = R.id.material_label;
    public static final int material_minute_text_input = R.id.material_minute_text_input;
    public static final int material_minute_tv = R.id.material_minute_tv;
    public static final int material_textinput_timepicker = R
            .id.material_textinput_timepicker;
    public static final int material_timepicker_cancel_button =
            R.id.material_timepicker_cancel_button;
    public static final int material_timepicker_container = R
            .id.material_timepicker_container;
    public static final int material_timepicker_mode_button = R.id.material_timepicker_mode_button;
    public static final int material_timepicker_ok_button = R.id.material_timepicker_ok_button;
    public static final int material_timepicker_view = R.id.material_timepicker_view;
    public static final int material_value_index = R.id.material_value_index;
    public static final int matrix = R.id.matrix;
    public static final int maxSelected = R.id.maxSelected;
    public static final int mediaListView = R.id.mediaListView;
    public static final int media_actions = R.id.media_actions;
    public static final int media_controller_compat_view_tag = R.id.media_controller_compat_view_tag;
    public static final int message = R.id.message;
    public static final int messenger_send_button = R.id.messenger_send_button;
    public static final int middle = R.id.middle;
    public static final int mini = R.id.mini;
    /**
     * The six month_ fields, from month_grid to month_title, each copy their own entry.
     * month_navigation_next and month_navigation_previous are two ids, not a value and its
     * negation.
     */
    public static final int month_grid = R.id.month_grid;
    public static final int month_navigation_bar = R.id.month_navigation_bar;
    public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;
    public static final int month_navigation_next = R.id.month_navigation_next;
    public static final int month_navigation_previous = R.id.month_navigation_previous;
    public static final int month_title = R.id.month_title;
    public static final int motion_base = R.id.motion_base;
    public static final int mtrl_anchor_parent = R.id.mtrl_anchor_parent;
    public static final int mtrl_calendar_day_selector_frame =
            R.id.mtrl_calendar_day_selector_frame;
    public static final int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;
    public static final int mtrl_calendar_frame = R.id.mtrl_calendar_frame;
    public static final int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;
    public static final int mtrl_calendar_months = R.id.mtrl_calendar_months;
    public static final int mtrl_calendar_selection_frame = R.id
            .mtrl_calendar_selection_frame;
    public static final int mtrl_calendar_text_input_frame = R
            .id.mtrl_calendar_text_input_frame;
    public static final int mtrl_calendar_year_selector_frame =
            R.id.mtrl_calendar_year_selector_frame;
    public static final int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;
    public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag = R
            .id.mtrl_internal_children_alpha_tag;
    public static final int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;
    public static final int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;
    public static final int mtrl_picker_header = R.id.mtrl_picker_header;
    public static final int mtrl_picker_header_selection_text =
            R.id.mtrl_picker_header_selection_text;
    public static final int mtrl_picker_header_title_and_selection =
            R.id.mtrl_picker_header_title_and_selection;
    public static final int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;
    public static final int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;
    public static final int mtrl_picker_text_input_range_end = R
            .id.mtrl_picker_text_input_range_end;
    public static final int mtrl_picker_text_input_range_start =
            R.id.mtrl_picker_text_input_range_start;
    public static final int mtrl_picker_title_text = R.id.mtrl_picker_title_text;
    public static final int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;
    /**
     * multiply here, and screen, src_atop, src_in and src_over further down, hold resource ids.
     * They are not PorterDuff.Mode values, which are enum constants of another class.
     */
    public static final int multiply = R.id.multiply;
    public static final int nativeAdContainer = R.id.nativeAdContainer;
    public static final int nav_controller_view_tag = R.id.nav_controller_view_tag;
    public static final int nav_host_fragment_container = R.id
            .nav_host_fragment_container;
    /**
     * The navigation_bar_item fields are six ids: active indicator, icon container, icon view,
     * labels group, and the large and small label views. The large and small label fields differ
     * by one word and carry different values.
     */
    public static final int navigation_bar_item_active_indicator_view =
            R.id.navigation_bar_item_active_indicator_view;
    public static final int navigation_bar_item_icon_container = R.id
            .navigation_bar_item_icon_container;
    public static final int navigation_bar_item_icon_view = R.id.navigation_bar_item_icon_view;
    public static final int navigation_bar_item_labels_group =
            R.id.navigation_bar_item_labels_group;
    public static final int navigation_bar_item_large_label_view = R.id.navigation_bar_item_large_label_view;
    public static final int navigation_bar_item_small_label_view = R.id.navigation_bar_item_small_label_view;
    public static final int navigation_header_container = R.id.navigation_header_container;
    /**
     * negativebt here and positiveBt further down differ in the case of the b. Each name matches
     * its own R.id entry exactly, so ResourceIds.negativeBt would not compile.
     */
    public static final int negativebt = R.id.negativebt;
    public static final int networkError = R.id.networkError;
    public static final int never = R.id.never;
    public static final int neverCompleteToEnd = R.id.neverCompleteToEnd;
    public static final int neverCompleteToStart = R.id.neverCompleteToStart;
    public static final int never_display = R.id.never_display;
    public static final int noPaymentBarrier = R.id.noPaymentBarrier;
    public static final int noPaymentNow = R.id.noPaymentNow;
    public static final int noState = R.id.noState;
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    public static final int north = R.id.north;
    public static final int notification_background = R.id.notification_background;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container =
            R.id.notification_main_column_container;
    public static final int off = R.id.off;
    public static final int offline_dialog_advertiser_name = R.id
            .offline_dialog_advertiser_name;
    public static final int offline_dialog_image = R.id.offline_dialog_image;
    public static final int offline_dialog_text = R.id.offline_dialog_text;
    public static final int on = R.id.on;
    public static final int onAttachStateChangeListener = R.id.onAttachStateChangeListener;
    public static final int onDateChanged = R.id.onDateChanged;
 /**
  * This line is indented less than its neighbours. Indentation has no meaning in Java, so
  * openSettings is declared and initialized like every other field.
  */
 public static final int openSettings = R.id.openSettings;
    public static final int open_graph = R.id.open_graph;
    public static final int options = R.id.options;
    public static final int outline = R.id.outline;
    public static final int outward = R.id.outward;
    public static final int overshoot = R.id.overshoot;
    public static final int packed = R.id.packed;
    public static final int page = R.id.page;
    public static final int parallax = R.id.parallax;
    public static final int parent = R.id.parent;
    public static final int parentPanel = R.id.parentPanel;
    public static final int parentRelative = R.id.parentRelative;
    public static final int parent_matrix = R.id.parent_matrix;
    public static final int password_toggle = R.id.password_toggle;
    public static final int path = R.id.path;
    public static final int pathRelative = R.id.pathRelative;
    /**
     * The six paywall fields, paywallImage, paywallImageOffer, paywallImagePacket,
     * paywallManagerFragment, paywallVideo and paywall_fragment_container, mix camel case and an
     * underscored name. All of them are flat ids with no shared value.
     */
    public static final int paywallImage = R.id.paywallImage;
    public static final int paywallImageOffer = R.id.paywallImageOffer;
    public static final int paywallImagePacket = R.id.paywallImagePacket;
    public static final int paywallManagerFragment = R.id.paywallManagerFragment;
    public static final int paywallVideo = R.id.paywallVideo;
    public static final int paywall_fragment_container = R.id.paywall_fragment_container;
    public static final int percent = R.id.percent;
    public static final int percentHolder = R.id.percentHolder;

    /**
     * The blank line above does not split anything. percentHolder, percentHolderCl,
     * percentageLeft, percentageRight and percentageShowCl are five independent entries, and the
     * Cl suffix is part of each name as written.
     */
    public static final int percentHolderCl = R.id.percentHolderCl;
    public static final int percentageLeft = R.id.percentageLeft;
    public static final int percentageRight = R.id.percentageRight;
    public static final int percentageShowCl = R.id.percentageShowCl;
    public static final int permissionRequiredView = R.id.permissionRequiredView;

    public static final int pin = R.id.pin;
    public static final int playImage = R.id.playImage;
    public static final int pleaseKeepAppOpen = R.id.pleaseKeepAppOpen;
    public static final int position = R.id.position;
    public static final int positiveBt = R.id.positiveBt;
    public static final int positiveBtText = R.id.positiveBtText;
    public static final int postLayout = R.id.postLayout;
    public static final int premiumExp = R.id.premiumExp;
    public static final int premiumExpSecond = R.id.premiumExpSecond;
    public static final int pressed = R.id.pressed;
    public static final int privacyPolicy = R.id.privacyPolicy;
    public static final int proBanner = R.id.proBanner;
    public static final int proCreate = R.id.proCreate;
    public static final int proImage = R.id.proImage;
    public static final int progress = R.id.progress;
    public static final int progress_bar = R.id.progress_bar;
    public static final int progress_circular = R.id.progress_circular;
    public static final int progress_horizontal = R.id.progress_horizontal;
    /**
     * video is declared among the p names rather than with the v names. Because no field reads
     * another, its position changes nothing. paywallVideo and video_decoder_gl_surface_view are
     * separate ids.
     */
    public static final int video = R.id.video;
    public static final int purchaseButtonLoadingContainer = R.id.purchaseButtonLoadingContainer;
    public static final int purchaseProductFragmentRoot = R.id.purchaseProductFragmentRoot;
    public static final int questionList = R.id.questionList;
    public static final int radial = R.id.radial;
    /**
     * radio, radioButtonImage, radioButtonWithTrial and radioButtonWithoutTrial are separate from
     * firstRadio and secondRadio elsewhere. Each reads a different entry, so none of these ints
     * can stand in for another in a lookup.
     */
    public static final int radio = R.id.radio;
    public static final int radioButtonImage = R.id.radioButtonImage;
    public static final int radioButtonWithTrial = R.id.radioButtonWithTrial;
    public static final int radioButtonWithoutTrial = R.id.radioButtonWithoutTrial;
    public static final int ready_switch = R.id.ready_switch;
    public static final int rectangles = R.id.rectangles;
    /**
     * The seven recyclerView-prefixed fields, from recyclerView to recyclerViewSelectedMediaList,
     * each name a separate entry. recyclerViewSS and recyclerViewSSPreview differ only by a suffix
     * and hold different values.
     */
    public static final int recyclerView = R.id.recyclerView;
    public static final int recyclerViewFolders = R.id.recyclerViewFolders;
    public static final int recyclerViewMediaList = R.id.recyclerViewMediaList;
    public static final int recyclerViewReviews = R.id.recyclerViewReviews;
    public static final int recyclerViewSS = R.id.recyclerViewSS;
    public static final int recyclerViewSSPreview = R.id.recyclerViewSSPreview;
    public static final int recyclerViewSelectedMediaList = R.id.recyclerViewSelectedMediaList;
    public static final int report_drawn = R.id.report_drawn;
    public static final int restart = R.id.restart;
    public static final int restore = R.id.restore;
    public static final int reverse = R.id.reverse;
    public static final int reverseSawtooth = R.id.reverseSawtooth;
    public static final int rewardedBg = R.id.rewardedBg;
    public static final int right = R.id.right;
    public static final int rightIcon = R.id.rightIcon;
    public static final int rightProgressBar = R.id.rightProgressBar;
    public static final int rightText = R.id.rightText;
    public static final int rightToLeft = R.id.rightToLeft;
    public static final int right_icon = R.id.right_icon;
    public static final int right_side = R.id.right_side;
    public static final int right_to_left = R.id.right_to_left;
    public static final int rootOnbWelcome = R.id.rootOnbWelcome;
    public static final int rounded = R.id.rounded;
    public static final int row_index_key = R.id.row_index_key;
    public static final int saturation = R.id.saturation;
    public static final int saveToPhotos = R.id.saveToPhotos;
    public static final int saveToPhotosText = R.id.saveToPhotosText;
    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public static final int save_overlay_view = R.id.save_overlay_view;
    public static final int sawtooth = R.id.sawtooth;
    public static final int scale = R.id.scale;
    public static final int screen = R.id.screen;
    public static final int scrollImage = R.id.scrollImage;
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public static final int scrollView = R.id.scrollView;
    public static final int scrollable = R.id.scrollable;
    /**
     * The twenty-four search_ fields run from search_badge to search_voice_btn. Thirteen of them
     * start with search_view_, and search_view_dummy_toolbar is split after R without affecting
     * what it reads.
     */
    public static final int search_badge = R.id.search_badge;
    public static final int search_bar = R.id.search_bar;
    public static final int search_bar_text_view = R.id.search_bar_text_view;
    public static final int search_button = R.id.search_button;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int search_edit_frame = R.id.search_edit_frame;
    public static final int search_go_btn = R.id.search_go_btn;
    public static final int search_mag_icon = R.id.search_mag_icon;
    public static final int search_plate = R.id.search_plate;
    public static final int search_src_text = R.id.search_src_text;
    public static final int search_view_background = R.id.search_view_background;
    public static final int search_view_clear_button = R.id.search_view_clear_button;
    public static final int search_view_content_container = R.id.search_view_content_container;
    public static final int search_view_divider = R.id.search_view_divider;
    public static final int search_view_dummy_toolbar = R
            .id.search_view_dummy_toolbar;
    public static final int search_view_edit_text = R.id.search_view_edit_text;
    public static final int search_view_header_container = R.id.search_view_header_container;
    public static final int search_view_root = R.id.search_view_root;
    public static final int search_view_scrim = R.id.search_view_scrim;
    public static final int search_view_search_prefix = R.id.search_view_search_prefix;
    public static final int search_view_status_bar_spacer = R.id.search_view_status_bar_spacer;
    public static final int search_view_toolbar = R.id.search_view_toolbar;
    public static final int search_view_toolbar_container = R.id.search_view_toolbar_container;
    public static final int search_voice_btn = R.id.search_voice_btn;
    public static final int secondCheck = R.id.secondCheck;
    public static final int secondCheckExp = R.id.secondCheckExp;
    public static final int secondOffer = R.id.secondOffer;
    public static final int secondOfferDetail = R.id.secondOfferDetail;
    public static final int secondOfferExp = R.id.secondOfferExp;
    public static final int secondPriceText = R.id.secondPriceText;
    public static final int secondRadio = R.id.secondRadio;
    public static final int seekBarDuration = R.id.seekBarDuration;
    public static final int select1020 = R.id.select1020;
    public static final int select_dialog_listview = R.id.select_dialog_listview;
    public static final int selected = R.id.selected;
    public static final int selectedMediaListView = R.id.selectedMediaListView;
    public static final int selection_type = R.id.selection_type;
    public static final int sepia = R.id.sepia;
    public static final int settingsGroup = R.id.settingsGroup;
    public static final int shareItemHolder = R.id.shareItemHolder;
    public static final int sharedValueSet = R.id.sharedValueSet;
    public static final int sharedValueUnset = R.id.sharedValueUnset;
    public static final int shimmerFrameLayout = R.id.shimmerFrameLayout;
    public static final int shimmerGradientBg = R.id.shimmerGradientBg;
    public static final int shortcut = R.id.shortcut;
    public static final int sin = R.id.sin;
    public static final int skip = R.id.skip;
    public static final int skip_zoom_layout = R.id.skip_zoom_layout;
    public static final int skipped = R.id.skipped;
    public static final int slide = R.id.slide;
    public static final int sliding_pane_detail_container = R.id.sliding_pane_detail_container;
    public static final int sliding_pane_layout = R.id.sliding_pane_layout;
    public static final int small = R.id.small;
    public static final int snackbarText = R.id.snackbarText;
    public static final int snackbar_action = R.id.snackbar_action;
    public static final int snackbar_text = R.id.snackbar_text;
    public static final int software = R.id.software;
    public static final int south = R.id.south;
    public static final int spaceBetween = R.id.spaceBetween;
    public static final int spaceBottom = R.id.spaceBottom;
    public static final int spaceTop = R.id.spaceTop;
    public static final int spacer = R.id.spacer;
    public static final int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;
    public static final int spherical_gl_surface_view = R.id.spherical_gl_surface_view;
    public static final int spinner1 = R.id.spinner1;
    public static final int spinner1Icon = R.id.spinner1Icon;
    public static final int spline = R.id.spline;
    public static final int split_action_bar = R.id.split_action_bar;
    public static final int spread = R.id.spread;
    public static final int spread_inside = R.id.spread_inside;
    public static final int spring = R.id.spring;
    public static final int square = R.id.square;
    public static final int src_atop = R.id.src_atop;
    public static final int src_in = R.id.src_in;
    public static final int src_over = R.id.src_over;
    public static final int standard = R.id.standard;
    public static final int start = R.id.start;
    /**
     * startHorizontal and startVertical, like start, startToEnd and endToStart, are independent
     * ids. A caller cannot get one from another by any rule in this class, only by naming it.
     */
    public static final int startHorizontal = R.id.startHorizontal;
    public static final int startToEnd = R.id.startToEnd;
    public static final int startVertical = R.id.startVertical;
    public static final int staticLayout = R.id.staticLayout;
    public static final int staticPostLayout = R.id.staticPostLayout;
    public static final int status_bar_latest_event_content =
            R.id.status_bar_latest_event_content;
    public static final int stepIndicator = R.id.stepIndicator;
    public static final int stop = R.id.stop;
    public static final int stretch = R.id.stretch;
    public static final int submenuarrow = R.id.submenuarrow;
    public static final int submit_area = R.id.submit_area;
    public static final int surface_view = R.id.surface_view;
    /**
     * switchFreeTrial and switchHolder, the latter split after R.id, are two entries that have no
     * tie to cSwitch, customSwitch or ready_switch beyond wording.
     */
    public static final int switchFreeTrial = R.id.switchFreeTrial;
    public static final int switchHolder = R.id
            .switchHolder;
    public static final int tabMode = R.id.tabMode;
    /**
     * The thirteen tag_ fields run from tag_accessibility_actions to
     * tag_window_insets_animation_callback. Three of them are split across lines, and each still
     * copies exactly one R.id entry.
     */
    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = R.id
            .tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    public static final int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;
    public static final int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;
    public static final int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;
    public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    public static final int tag_state_description = R.id.tag_state_description;
    public static final int tag_transition_group = R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = R.id
            .tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public static final int tag_window_insets_animation_callback = R.id
            .tag_window_insets_animation_callback;
    public static final int termsofuse = R.id.termsofuse;
    /**
     * text and text2 are two entries; the digit is part of the name. textGroup here and
     * textviewGroup further down differ by a whole word and by case, and they are separate ids.
     */
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int textGroup = R.id.textGroup;
    public static final int textQuestion = R
            .id.textQuestion;
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public static final int textTag = R
            .id.textTag;
    public static final int textView = R
            .id.textView;
    /**
     * The thirty-nine textView-prefixed fields from textViewAction to textViewZeroDueToday each
     * read their own entry. Five are split after R or R.id, with no effect on the value.
     */
    public static final int textViewAction = R.id.textViewAction;
    public static final int textViewAddedCount = R.id.textViewAddedCount;
    public static final int textViewAppRating = R.id.textViewAppRating;
    public static final int textViewAppRatingOnGooglePlay = R.id.textViewAppRatingOnGooglePlay;
    public static final int textViewBulletOne = R.id.textViewBulletOne;
    public static final int textViewBulletThree = R.id.textViewBulletThree;
    public static final int textViewBulletTwo = R.id.textViewBulletTwo;
    public static final int textViewCamera = R.id.textViewCamera;
    public static final int textViewDescription = R.id.textViewDescription;
    public static final int textViewFolderItemName = R.id.textViewFolderItemName;
    public static final int textViewFolderName = R.id.textViewFolderName;
    public static final int textViewGallery = R.id.textViewGallery;
    public static final int textViewGooglePhotos = R.id.textViewGooglePhotos;
    public static final int textViewJoinAmongFans = R.id.textViewJoinAmongFans;
    public static final int textViewLeafsSubtitle = R.id.textViewLeafsSubtitle;
    public static final int textViewLeafsTitle = R.id.textViewLeafsTitle;
    public static final int textViewMainSubtitle = R.id.textViewMainSubtitle;
    public static final int textViewMainTitle = R.id.textViewMainTitle;
    public static final int textViewMyDevice = R.id.textViewMyDevice;
    public static final int textViewNotSureYet = R.id.textViewNotSureYet;
    public static final int textViewOfferInformation = R.id.textViewOfferInformation;
    public static final int textViewOfferSubtitleWithTrial = R.id.textViewOfferSubtitleWithTrial;
    public static final int textViewOfferSubtitleWithoutTrial = R
            .id.textViewOfferSubtitleWithoutTrial;
    public static final int textViewOfferTitleWithTrial = R.id.textViewOfferTitleWithTrial;
    public static final int textViewOfferTitleWithoutTrial = R.id
            .textViewOfferTitleWithoutTrial;
    public static final int textViewPartialAccessMessageSubtitle = R
            .id.textViewPartialAccessMessageSubtitle;
    public static final int textViewPartialAccessMessageTitle = R.id.textViewPartialAccessMessageTitle;
    public static final int textViewPurchasePrimary = R
            .id.textViewPurchasePrimary;
    public static final int textViewPurchaseSecondary = R.id.textViewPurchaseSecondary;
    public static final int textViewReviewDescription = R.id.textViewReviewDescription;
    public static final int textViewReviewTitle = R.id.textViewReviewTitle;
    public static final int textViewRow = R.id.textViewRow;
    public static final int textViewRowExp = R.id.textViewRowExp;
    public static final int textViewSelectedMediaListTitle = R.id.textViewSelectedMediaListTitle;
    public static final int textViewSubtitle = R.id.textViewSubtitle;
    public static final int textViewTitle = R.id.textViewTitle;
    public static final int textViewTrialFreeTrialBadge = R
            .id.textViewTrialFreeTrialBadge;
    public static final int textViewVideoDuration = R.id.textViewVideoDuration;
    public static final int textViewZeroDueToday = R.id.textViewZeroDueToday;
    /**
     * zeroDueTodayLabel and textViewZeroDueToday just above are separate entries. Declaring this
     * one between the textView fields and textWatcher is a placement choice only.
     */
    public static final int zeroDueTodayLabel = R.id.zeroDueTodayLabel;
    /**
     * textWatcher holds an int resource id like every other field here. It is not a listener
     * object and cannot be registered on a text view as one.
     */
    public static final int textWatcher = R.id.textWatcher;
    public static final int text_desc = R.id.text_desc;
    public static final int text_input_end_icon = R.id.text_input_end_icon;
    public static final int text_input_error_icon = R.id.text_input_error_icon;
    public static final int text_input_start_icon = R.id.text_input_start_icon;
    public static final int text_pro = R.id.text_pro;
    /**
     * The six textinput_ fields are spelled without an underscore between text and input.
     * text_input_end_icon, text_input_error_icon and text_input_start_icon above use one, and both
     * spellings are separate R.id entries.
     */
    public static final int textinput_counter = R.id.textinput_counter;
    public static final int textinput_error = R.id.textinput_error;
    public static final int textinput_helper_text = R.id.textinput_helper_text;
    public static final int textinput_placeholder = R.id.textinput_placeholder;
    public static final int textinput_prefix_text = R.id.textinput_prefix_text;
    public static final int textinput_suffix_text = R.id.textinput_suffix_text;
    public static final int texture_view = R.id.texture_view;
    /**
     * textviewGroup, with a lower-case v, differs from the textView-prefixed names and from
     * textGroup. Java case sensitivity makes it a distinct identifier that reads a distinct entry.
     */
    public static final int textviewGroup = R.id.textviewGroup;
    public static final int thirdCheck = R.id.thirdCheck;
    public static final int thirdCheckExp = R.id.thirdCheckExp;
    public static final int time = R.id.time;
    public static final int tint = R.id.tint;
    public static final int title = R.id.title;
    public static final int titleDividerNoCustom = R
            .id.titleDividerNoCustom;
    public static final int title_template = R
            .id.title_template;
    public static final int toolbarHolder = R.id.toolbarHolder;
    public static final int top = R.id.top;
    public static final int topPanel = R.id.topPanel;
    public static final int top_to_bottom = R.id.top_to_bottom;
    public static final int touch_outside = R.id.touch_outside;
    /**
     * The five transition_ fields, from transition_current_scene to transition_transform, are
     * ordinary ids. view_transition further down is another separate entry.
     */
    public static final int transition_current_scene = R.id.transition_current_scene;
    public static final int transition_layout_save = R.id.transition_layout_save;
    public static final int transition_position = R.id.transition_position;
    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    public static final int transition_transform = R.id.transition_transform;
    public static final int triangle = R.id.triangle;
    public static final int tryLater = R.id.tryLater;
    /**
     * The forty-three tv-prefixed fields run from tvAppName to tvTrialEnabled. Five of them are
     * split after R or R.id, which changes nothing about the entry read.
     */
    public static final int tvAppName = R.id.tvAppName;
    public static final int tvBannerExp = R.id.tvBannerExp;
    public static final int tvBannerExpSecond = R.id.tvBannerExpSecond;
    public static final int tvBannerTitle = R.id.tvBannerTitle;
    public static final int tvBtnText = R.id.tvBtnText;
    public static final int tvButton = R.id.tvButton;
    public static final int tvCancel = R.id.tvCancel;
    public static final int tvDesc = R.id.tvDesc;
    public static final int tvEditorChoice = R.id.tvEditorChoice;
    public static final int tvEnableTrial = R.id.tvEnableTrial;
    public static final int tvEnableTrial2 = R
            .id.tvEnableTrial2;
    public static final int tvFirstStepSubTitle = R.id.tvFirstStepSubTitle;
    public static final int tvFirstStepTitle = R.id.tvFirstStepTitle;
    public static final int tvFreeTrialInfo = R
            .id.tvFreeTrialInfo;
    public static final int tvFreeTrialUIRestore = R.id.tvFreeTrialUIRestore;
    public static final int tvGooglePlay = R.id.tvGooglePlay;
    public static final int tvInfo = R.id.tvInfo;
    /**
     * tvInfo, tvInfo1 and tvInfo2 are three separate ids. The unsuffixed name does not stand for a
     * zeroth item, and the digits do not support computing one id from another.
     */
    public static final int tvInfo1 = R.id.tvInfo1;
    public static final int tvInfo2 = R.id.tvInfo2;
    public static final int tvNoConnection = R.id.tvNoConnection;
    public static final int tvNoConnectionSubtitle = R
            .id.tvNoConnectionSubtitle;
    public static final int tvNoConnectionTitle = R.id.tvNoConnectionTitle;
    public static final int tvNoPayment = R.id.tvNoPayment;
    public static final int tvNotSure = R.id.tvNotSure;
    public static final int tvPlayStoreErrorInfo = R.id.tvPlayStoreErrorInfo;
    public static final int tvPlayStoreErrorTitle = R.id.tvPlayStoreErrorTitle;
    public static final int tvPrivacy = R.id.tvPrivacy;
    public static final int tvPublisherName = R.id
            .tvPublisherName;
    public static final int tvRateInfo = R.id.tvRateInfo;
    public static final int tvReadablePrice = R.id.tvReadablePrice;
    public static final int tvRestore = R.id.tvRestore;
    public static final int tvSecondStepSubTitle = R.id.tvSecondStepSubTitle;
    public static final int tvSecondStepTitle = R.id.tvSecondStepTitle;
    /**
     * tvSubTitle and tvSubtitle differ only in the case of one letter, and both are fields because
     * both are entries in R.id. Either can be typed for the other without a compile error, so
     * callers must match the spelling the layout uses.
     */
    public static final int tvSubTitle = R.id.tvSubTitle;
    public static final int tvSubtitle = R.id.tvSubtitle;
    public static final int tvTerms = R.id.tvTerms;
    public static final int tvTermsAndPrivacySeparator = R.id
            .tvTermsAndPrivacySeparator;
    public static final int tvThirdStepSubTitle = R.id.tvThirdStepSubTitle;
    public static final int tvThirdStepTitle = R.id.tvThirdStepTitle;
    public static final int tvTitle = R.id.tvTitle;
    /**
     * tvTrialDisabled, tvTrialDisabled2 and tvTrialEnabled here, and tvEnableTrial and
     * tvEnableTrial2 above, are five independent ids. Enabled and disabled are not two states of
     * one value.
     */
    public static final int tvTrialDisabled = R.id.tvTrialDisabled;
    public static final int tvTrialDisabled2 = R.id.tvTrialDisabled2;
    public static final int tvTrialEnabled = R.id
            .tvTrialEnabled;
    public static final int typeText = R.id.typeText;
    public static final int unchecked = R.id.unchecked;
    public static final int uniform = R.id
            .uniform;
    public static final int unknown = R.id.unknown;
    /**
     * The declaration spans three lines, with R, .id and .unlabeled each on its own line. The
     * tokens join to R.id.unlabeled, the same as on one line, and labeled further up is a separate
     * entry.
     */
    public static final int unlabeled = R
            .id
            .unlabeled;
    public static final int up = R.id.up;
    public static final int vertical_only = R.id.vertical_only;
    public static final int vibrant = R.id.vibrant;
    /**
     * video_decoder_gl_surface_view, spherical_gl_surface_view and surface_view are three entries.
     * The shared surface_view ending gives them no common value.
     */
    public static final int video_decoder_gl_surface_view = R.id.video_decoder_gl_surface_view;
    public static final int view_transition = R.id.view_transition;
    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
    public static final int viewDivider = R.id.viewDivider;
    /**
     * actualImage sits among the view-prefixed fields instead of with the other a names. Order
     * does not matter here, so it behaves exactly as if declared anywhere else in the class.
     */
    public static final int actualImage = R.id.actualImage;
    /**
     * viewFirstToSecond, viewSecondToThird and viewThirdToBottom read as a sequence by name only.
     * Their ints come from R.id and carry no ordering that code could rely on.
     */
    public static final int viewFirstToSecond = R.id.viewFirstToSecond;
    public static final int viewGradient = R.id.viewGradient;
    public static final int viewGradientImgBottom = R.id.viewGradientImgBottom;
    public static final int viewIndicator = R.id.viewIndicator;
    public static final int viewPlayStoreCardBg = R.id.viewPlayStoreCardBg;
    public static final int viewScrollViewBottomShadow = R.id.viewScrollViewBottomShadow;
    public static final int viewSecondToThird = R.id.viewSecondToThird;
    public static final int viewStatusBarBg = R.id.viewStatusBarBg;
    public static final int viewThirdToBottom = R.id.viewThirdToBottom;
    public static final int view_offset_helper = R.id.view_offset_helper;

    /**
     * view_tree_on_back_pressed_dispatcher_owner, the two fields after it and
     * view_tree_lifecycle_owner above make four view_tree_ ids. The camel-case view fields sit
     * between them and do not affect them.
     */
    public static final int view_tree_on_back_pressed_dispatcher_owner =
            R.id.view_tree_on_back_pressed_dispatcher_owner;
    public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
    public static final int view_tree_view_model_store_owner =
            R.id.view_tree_view_model_store_owner;
    /**
     * visible here, and invisible and gone further up, hold resource ids. They are not the
     * View.VISIBLE, View.INVISIBLE and View.GONE values that View.setVisibility takes, which come
     * from the View class.
     */
    public static final int visible = R.id.visible;
    public static final int visible_removing_fragment_view_tag =
            R.id.visible_removing_fragment_view_tag;
    public static final int warmth = R.id.warmth;
    public static final int watermark = R.id.watermark;
    public static final int web_view = R.id.web_view;
    public static final int west = R.id.west;
    /**
     * Here R, .id and .whatIfIam each sit on their own line. The compiler joins them into
     * R.id.whatIfIam, and the field name repeats that entry name as written.
     */
    public static final int whatIfIam = R
            .id
            .whatIfIam;
    public static final int wide = R.id.wide;
    public static final int when_playing = R.id.when_playing;
    public static final int with_icon = R.id.with_icon;
    public static final int withinBounds = R.id.withinBounds;
    public static final int wrap = R.id.wrap;
    public static final int wrap_content = R.id.wrap_content;
    /**
     * wrap, wrap_content and wrap_content_constrained here, and match_parent and match_constraint
     * above, are resource ids. They are not the ViewGroup.LayoutParams size constants, so they
     * cannot serve as layout widths or heights.
     */
    public static final int wrap_content_constrained = R
            .id.wrap_content_constrained;
    /**
     * The declaration spans three lines and reads R.id.wrapped_composition_tag. The two blank
     * lines below have no effect on the fields that follow.
     */
    public static final int wrapped_composition_tag = R
            .id
            .wrapped_composition_tag;


    /**
     * x_left and x_right are two independent entries. The shared x_ prefix does not put them in
     * any group that this class can address as a unit.
     */
    public static final int x_left = R.id.x_left;
    public static final int x_right = R.id.x_right;
    /**
     * zoom and zoomable are the last two fields and are initialized like all the others. A field
     * added after them, or anywhere else in the body, is handled the same way, provided its name
     * is not already taken by a field here.
     */
    public static final int zoom = R.id.zoom;
    public static final int zoomable = R.id.zoomable;
}
