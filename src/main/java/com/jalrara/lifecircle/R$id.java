/*
 * Holds integer identifiers for views and other id resources, one public static final int per
 * name, each marked @IdRes so Android lint can check where the values are passed. Most fields get
 * their value from an initializer on the same line. The rest are declared without one and receive
 * their values in the static block near the end, so those are read at run time rather than copied
 * into the classes that use them. Nothing here computes, changes or looks up a value: callers read
 * a field by name, and the private constructor keeps the class from being instantiated.
 */
package com.jalrara.lifecircle;

import androidx.annotation.IdRes;

/**
 * Java allows the dollar sign in identifiers, so source code names these fields as R$id.name.
 * Every field is public static final int, so reading one needs no instance, and none can be
 * reassigned once the class is initialized. Each field belongs to exactly one of two groups: it
 * has an initializer on its declaration, or it is left blank and assigned once in the static
 * block. A new field must be added to one group only.
 */
public final class R$id {
    @IdRes
    public static final int BaseQuickAdapter_databinding_support = 0x7f080004;

    /**
     * In this run each value is one above the previous: 0x7f080004, 0x7f080005, and so on. Nothing
     * in the class depends on that spacing, and no member derives one identifier from another, so
     * each value has to be read from its own field.
     */
    @IdRes
    public static final int BaseQuickAdapter_dragging_support = 0x7f080005;

    @IdRes
    public static final int BaseQuickAdapter_empty_view = 0x7f080006;

    @IdRes
    public static final int BaseQuickAdapter_key_multi = 0x7f080007;

    @IdRes
    public static final int BaseQuickAdapter_swiping_support = 0x7f080008;

    @IdRes
    public static final int BaseQuickAdapter_viewholder_support = 0x7f080009;

    /**
     * BOTH, BOTTOM_END and BOTTOM_START take 0x7f080001 to 0x7f080003. No field in this class
     * holds 0x7f080000. No field holds 0x7f08000a either, even though autoMenuVp is declared
     * between BOTTOM_START and ChasingDots.
     */
    @IdRes
    public static final int BOTH = 0x7f080001;

    @IdRes
    public static final int BOTTOM_END = 0x7f080002;

    @IdRes
    public static final int BOTTOM_START = 0x7f080003;

/**
 * autoMenuVp has no initializer, so it is a blank final. Java's definite-assignment rules require
 * the static block to assign it exactly once, which it does with 0x7f080083. Because it is not a
 * constant expression, it cannot be a switch case label or an annotation element value, unlike
 * ChasingDots below. Its value falls between autoCompleteToStart (0x7f080082) and automatic
 * (0x7f080084). Any check that values do not collide must therefore include the static block as
 * well as the initializers.
 */
@IdRes
public static final int autoMenuVp;
@IdRes
public static final int ChasingDots = 0x7f08000b;
/**
 * Java identifiers are case-sensitive, so Circle (0x7f08000c) and the lowercase circle further
 * down (0x7f0800c8) are separate fields with separate values. Using one where the other was meant
 * compiles without complaint but passes a different identifier. The same holds for NONE and none,
 * NORMAL and normal, and Scale and scale.
 */
@IdRes
public static final int Circle = 0x7f08000c;
@IdRes
public static final int CubeGrid = 0x7f08000d;
@IdRes
public static final int DoubleBounce = 0x7f08000e;
/**
 * FIXED_PADDING is 0x7f08000f and FIXED_WIDTH is 0x7f080010, but the next field, FadingCircle, is
 * 0x7f080012. No field holds 0x7f080011, so the values have gaps and cannot be treated as a dense
 * range.
 */
@IdRes
public static final int FIXED_PADDING = 0x7f08000f;
@IdRes
public static final int FIXED_WIDTH = 0x7f080010;
@IdRes
public static final int FadingCircle = 0x7f080012;
@IdRes
public static final int FixedBehind = 0x7f080013;
@IdRes
public static final int FixedFront = 0x7f080014;
@IdRes
public static final int FoldingCube = 0x7f080015;
@IdRes
public static final int LEFT_RIGHT = 0x7f080016;
@IdRes
public static final int MatchLayout = 0x7f080018;
@IdRes
public static final int MultiplePulse = 0x7f080019;
@IdRes
public static final int MultiplePulseRing = 0x7f08001a;
/**
 * NO_DEBUG holds 0x7f08001d but is listed before NONE (0x7f08001b) and NORMAL (0x7f08001c). The
 * order of constant declarations has no effect at run time, so moving these lines changes no
 * value. Each value stays tied to its name, not its position.
 */
@IdRes
public static final int NO_DEBUG = 0x7f08001d;
/**
 * NONE (0x7f08001b) differs from the lowercase none (0x7f08025a) further down. Picking the wrong
 * case compiles cleanly but yields an unrelated identifier.
 */
@IdRes
public static final int NONE = 0x7f08001b;
@IdRes
public static final int NORMAL = 0x7f08001c;
@IdRes
public static final int Pulse = 0x7f08001e;
@IdRes
public static final int PulseRing = 0x7f08001f;
@IdRes
public static final int RotatingCircle = 0x7f080020;
@IdRes
public static final int RotatingPlane = 0x7f080021;
@IdRes
public static final int SELECT = 0x7f080022;
@IdRes
public static final int SHOW_ALL = 0x7f080024;
@IdRes
public static final int SHOW_PATH = 0x7f080025;
@IdRes
public static final int SHOW_PROGRESS = 0x7f080026;
/**
 * Scale (0x7f080028) and the lowercase scale (0x7f0802cf) are two fields with two values. Callers
 * must choose by exact spelling.
 */
@IdRes
public static final int Scale = 0x7f080028;
@IdRes
public static final int TOP_BOTTOM = 0x7f080029;
@IdRes
public static final int TOP_END = 0x7f08002a;
@IdRes
public static final int TOP_START = 0x7f08002b;
@IdRes
public static final int ThreeBounce = 0x7f08002c;
@IdRes
public static final int Translate = 0x7f08002d;
@IdRes
public static final int WIDTH_AVERAGE = 0x7f08002e;
@IdRes
public static final int WanderingCubes = 0x7f08002f;
@IdRes
public static final int Wave = 0x7f080030;
@IdRes
public static final int accelerate = 0x7f080031;
@IdRes
public static final int accessibility_action_clickable_span = 0x7f080032;
/**
 * The 32 accessibility_custom_action_ fields, numbered 0 to 31, take the consecutive values
 * 0x7f080033 to 0x7f080052. Those values follow the names sorted as text, not as numbers: 0, 1, 10
 * to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9. Computing the field for index n as 0x7f080033 plus n
 * therefore fails. For n = 2 that gives 0x7f080035, which is accessibility_custom_action_10. Each
 * value must come from its named field.
 */
@IdRes
public static final int accessibility_custom_action_0 = 0x7f080033;
@IdRes
public static final int accessibility_custom_action_1 = 0x7f080034;
/**
 * accessibility_custom_action_10 is 0x7f080035, right after _1 at 0x7f080034, because in text
 * order "10" sorts directly after "1".
 */
@IdRes
public static final int accessibility_custom_action_10 = 0x7f080035;
@IdRes
public static final int accessibility_custom_action_11 = 0x7f080036;
@IdRes
public static final int accessibility_custom_action_12 = 0x7f080037;
@IdRes
public static final int accessibility_custom_action_13 = 0x7f080038;
@IdRes
public static final int accessibility_custom_action_14 = 0x7f080039;
@IdRes
public static final int accessibility_custom_action_15 = 0x7f08003a;
@IdRes
public static final int accessibility_custom_action_16 = 0x7f08003b;
@IdRes
public static final int accessibility_custom_action_17 = 0x7f08003c;
@IdRes
public static final int accessibility_custom_action_18 = 0x7f08003d;
@IdRes
public static final int accessibility_custom_action_19 = 0x7f08003e;
/**
 * accessibility_custom_action_2 is 0x7f08003f, eleven above _1 (0x7f080034), because the ten names
 * _10 to _19 sort between them and fill 0x7f080035 to 0x7f08003e.
 */
@IdRes
public static final int accessibility_custom_action_2 = 0x7f08003f;
@IdRes
public static final int accessibility_custom_action_20 = 0x7f080040;
@IdRes
public static final int accessibility_custom_action_21 = 0x7f080041;
@IdRes
public static final int accessibility_custom_action_22 = 0x7f080042;
@IdRes
public static final int accessibility_custom_action_23 = 0x7f080043;
@IdRes
public static final int accessibility_custom_action_24 = 0x7f080044;
@IdRes
public static final int accessibility_custom_action_25 = 0x7f080045;
@IdRes
public static final int accessibility_custom_action_26 = 0x7f080046;
@IdRes
public static final int accessibility_custom_action_27 = 0x7f080047;
@IdRes
public static final int accessibility_custom_action_28 = 0x7f080048;
@IdRes
public static final int accessibility_custom_action_29 = 0x7f080049;
/**
 * accessibility_custom_action_3 is 0x7f08004a. The ten names _20 to _29 have just taken 0x7f080040
 * to 0x7f080049.
 */
@IdRes
public static final int accessibility_custom_action_3 = 0x7f08004a;
@IdRes
public static final int accessibility_custom_action_30 = 0x7f08004b;
@IdRes
public static final int accessibility_custom_action_31 = 0x7f08004c;
/**
 * accessibility_custom_action_4 is 0x7f08004d, after _30 (0x7f08004b) and _31 (0x7f08004c). From
 * here to _9 the run rises by one per field again.
 */
@IdRes
public static final int accessibility_custom_action_4 = 0x7f08004d;
@IdRes
public static final int accessibility_custom_action_5 = 0x7f08004e;
@IdRes
public static final int accessibility_custom_action_6 = 0x7f08004f;
@IdRes
public static final int accessibility_custom_action_7 = 0x7f080050;
@IdRes
public static final int accessibility_custom_action_8 = 0x7f080051;
/**
 * accessibility_custom_action_9 closes the run at 0x7f080052. That is 31 above _0 at 0x7f080033,
 * giving 32 consecutive values for the 32 names. A name added to this set would need a value
 * outside the range.
 */
@IdRes
public static final int accessibility_custom_action_9 = 0x7f080052;
@IdRes
public static final int accordion = 0x7f080053;
/**
 * action0 and the actionDown, actionDownUp and actionUp fields share a prefix with action_bar and
 * its siblings, but every field is independent. No field holds 0x7f08005f, which lies between
 * action_bar_title (0x7f08005e) and action_container (0x7f080060).
 */
@IdRes
public static final int action0 = 0x7f080054;
@IdRes
public static final int actionDown = 0x7f080055;
@IdRes
public static final int actionDownUp = 0x7f080056;
@IdRes
public static final int actionUp = 0x7f080057;
@IdRes
public static final int action_bar = 0x7f080058;
@IdRes
public static final int action_bar_activity_content = 0x7f080059;
@IdRes
public static final int action_bar_container = 0x7f08005a;
@IdRes
public static final int action_bar_root = 0x7f08005b;
@IdRes
public static final int action_bar_spinner = 0x7f08005c;
@IdRes
public static final int action_bar_subtitle = 0x7f08005d;
@IdRes
public static final int action_bar_title = 0x7f08005e;
@IdRes
public static final int action_container = 0x7f080060;
@IdRes
public static final int action_context_bar = 0x7f080061;
@IdRes
public static final int action_divider = 0x7f080062;
@IdRes
public static final int action_image = 0x7f080064;
@IdRes
public static final int action_menu_divider = 0x7f080065;
@IdRes
public static final int action_menu_presenter = 0x7f080066;
@IdRes
public static final int action_mode_bar = 0x7f080068;
@IdRes
public static final int action_mode_bar_stub = 0x7f080069;
@IdRes
public static final int action_mode_close_button = 0x7f08006a;
@IdRes
public static final int action_text = 0x7f08006d;
@IdRes
public static final int actions = 0x7f08006e;
@IdRes
public static final int activity_chooser_view_content = 0x7f08006f;
@IdRes
public static final int ad_frame_easy_photos = 0x7f080070;
@IdRes
public static final int add = 0x7f080071;
@IdRes
public static final int alertTitle = 0x7f080072;
@IdRes
public static final int aligned = 0x7f080073;
@IdRes
public static final int allStates = 0x7f080075;
@IdRes
public static final int alpha = 0x7f080076;
@IdRes
public static final int animateToEnd = 0x7f080078;
@IdRes
public static final int animateToStart = 0x7f080079;
@IdRes
public static final int antiClockwise = 0x7f08007a;
@IdRes
public static final int anticipate = 0x7f08007b;
@IdRes
public static final int arc = 0x7f08007c;
@IdRes
public static final int asConfigured = 0x7f08007d;
@IdRes
public static final int async = 0x7f08007e;
@IdRes
public static final int auto = 0x7f08007f;
@IdRes
public static final int autoComplete = 0x7f080080;
@IdRes
public static final int autoCompleteToEnd = 0x7f080081;
@IdRes
public static final int autoCompleteToStart = 0x7f080082;
@IdRes
public static final int automatic = 0x7f080084;
/**
 * banner_indicatorId is an ordinary initialized field at 0x7f080085, one above automatic. The
 * blank final autoMenuVp, filled in later, takes 0x7f080083 just below both.
 */
@IdRes
public static final int banner_indicatorId = 0x7f080085;
@IdRes
public static final int barrier = 0x7f080086;
@IdRes
public static final int baseline = 0x7f080088;
@IdRes
public static final int bestChoice = 0x7f08008b;
/**
 * bl_top_view and blur_view are blank finals that the static block sets to 0x7f08008c and
 * 0x7f08008e. Those values fall on either side of blocking (0x7f08008d), declared between them.
 * Reading bl_top_view from another class triggers initialization of this class. Reading blocking
 * does not, because the compiler copies a constant's value into the calling class.
 */
@IdRes
public static final int bl_top_view;
@IdRes
public static final int blocking = 0x7f08008d;
@IdRes
public static final int blur_view;
@IdRes
public static final int bottom = 0x7f080090;
@IdRes
public static final int bottom_to_top = 0x7f080094;
@IdRes
public static final int bounce = 0x7f080095;
@IdRes
public static final int btn_back = 0x7f08009b;
/**
 * btn_buy_ticket gets 0x7f08009c in the static block, one above btn_back (0x7f08009b). btn_more
 * gets 0x7f0800a4. These two are read from this class at run time. btn_reload's 0x7f0800aa is
 * embedded in each caller when that caller is compiled, so changing it takes effect only after
 * callers are recompiled.
 */
@IdRes
public static final int btn_buy_ticket;
@IdRes
public static final int btn_more;
@IdRes
public static final int btn_reload = 0x7f0800aa;
@IdRes
public static final int buttonPanel = 0x7f0800af;
@IdRes
public static final int callMeasure = 0x7f0800b1;
@IdRes
public static final int cancel_action = 0x7f0800b2;
@IdRes
public static final int cancel_button = 0x7f0800b3;
@IdRes
public static final int cardView = 0x7f0800b4;
/**
 * card_banner (0x7f0800b5) and category_area (0x7f0800ba) are blank finals. Their values sit
 * beside cardView (0x7f0800b4) and center (0x7f0800bb), which are constants. Compile-time constant
 * rules, such as use in switch labels, apply only to the latter.
 */
@IdRes
public static final int card_banner;
@IdRes
public static final int carryVelocity = 0x7f0800b9;
@IdRes
public static final int category_area;
@IdRes
public static final int center = 0x7f0800bb;
@IdRes
public static final int centerCrop = 0x7f0800bc;
@IdRes
public static final int centerInside = 0x7f0800bd;
@IdRes
public static final int chain = 0x7f0800c0;
@IdRes
public static final int chain2 = 0x7f0800c1;
@IdRes
public static final int checkbox = 0x7f0800c3;
@IdRes
public static final int checked = 0x7f0800c5;
@IdRes
public static final int chinese = 0x7f0800c6;
@IdRes
public static final int chronometer = 0x7f0800c7;
/**
 * The lowercase circle (0x7f0800c8) and circle_center (0x7f0800c9) are consecutive. Circle with a
 * capital C is the separate field at 0x7f08000c.
 */
@IdRes
public static final int circle = 0x7f0800c8;
@IdRes
public static final int circle_center = 0x7f0800c9;
@IdRes
public static final int cl_tab = 0x7f0800d0;
@IdRes
public static final int cl_tag = 0x7f0800d1;
@IdRes
public static final int clear_text = 0x7f0800d2;
@IdRes
public static final int clockwise = 0x7f0800d5;
@IdRes
public static final int closest = 0x7f0800d6;
@IdRes
public static final int column = 0x7f0800d8;
@IdRes
public static final int column_reverse = 0x7f0800d9;
@IdRes
public static final int compress = 0x7f0800da;
@IdRes
public static final int confirm_button = 0x7f0800db;
@IdRes
public static final int constraint = 0x7f0800dc;
@IdRes
public static final int container = 0x7f0800dd;
@IdRes
public static final int content = 0x7f0800de;
@IdRes
public static final int contentPanel = 0x7f0800df;
@IdRes
public static final int content_view = 0x7f0800e0;
@IdRes
public static final int contiguous = 0x7f0800e1;
@IdRes
public static final int continuousVelocity = 0x7f0800e2;
@IdRes
public static final int coordinator = 0x7f0800e3;
@IdRes
public static final int cos = 0x7f0800e4;
@IdRes
public static final int count = 0x7f0800e5;
@IdRes
public static final int counterclockwise = 0x7f0800e6;
@IdRes
public static final int cradle = 0x7f0800e7;
@IdRes
public static final int cube = 0x7f0800e8;
@IdRes
public static final int currentState = 0x7f0800e9;
@IdRes
public static final int custom = 0x7f0800ea;
@IdRes
public static final int customPanel = 0x7f0800eb;
@IdRes
public static final int cut = 0x7f0800ec;
@IdRes
public static final int date_picker_actions = 0x7f0800ee;
@IdRes
public static final int decelerate = 0x7f0800ef;
@IdRes
public static final int decelerateAndComplete = 0x7f0800f0;
@IdRes
public static final int decor_content_parent = 0x7f0800f1;
@IdRes
public static final int defaultEffect = 0x7f0800f2;
@IdRes
public static final int default_activity_button = 0x7f0800f3;
@IdRes
public static final int degree_seek_bar = 0x7f0800f4;
@IdRes
public static final int deltaRelative = 0x7f0800f5;
@IdRes
public static final int depth = 0x7f0800f7;
@IdRes
public static final int design_bottom_sheet = 0x7f0800f8;
@IdRes
public static final int design_menu_item_action_area = 0x7f0800f9;
@IdRes
public static final int design_menu_item_action_area_stub = 0x7f0800fa;
@IdRes
public static final int design_menu_item_text = 0x7f0800fb;
@IdRes
public static final int design_navigation_view = 0x7f0800fc;
@IdRes
public static final int dialog_button = 0x7f0800fd;
@IdRes
public static final int dialog_center_bg = 0x7f0800fe;
@IdRes
public static final int disjoint = 0x7f080105;
@IdRes
public static final int dragAnticlockwise = 0x7f080107;
@IdRes
public static final int dragClockwise = 0x7f080108;
@IdRes
public static final int dragDown = 0x7f080109;
@IdRes
public static final int dragEnd = 0x7f08010a;
@IdRes
public static final int dragLeft = 0x7f08010b;
@IdRes
public static final int dragRight = 0x7f08010c;
@IdRes
public static final int dragStart = 0x7f08010d;
@IdRes
public static final int dragUp = 0x7f08010e;
@IdRes
public static final int dropdown_menu = 0x7f08010f;
@IdRes
public static final int easeIn = 0x7f080110;
@IdRes
public static final int easeInOut = 0x7f080111;
@IdRes
public static final int easeOut = 0x7f080112;
@IdRes
public static final int east = 0x7f080113;
@IdRes
public static final int edge = 0x7f080114;
@IdRes
public static final int edit_query = 0x7f080115;
@IdRes
public static final int elastic = 0x7f080116;
@IdRes
public static final int embed = 0x7f080117;
@IdRes
public static final int empty_retry_view = 0x7f080118;
@IdRes
public static final int empty_view = 0x7f080119;
@IdRes
public static final int empty_view_tv = 0x7f08011a;
@IdRes
public static final int enable_service_text = 0x7f08011b;
@IdRes
public static final int end = 0x7f08011c;
@IdRes
public static final int endToStart = 0x7f08011d;
@IdRes
public static final int end_padder = 0x7f08011e;
@IdRes
public static final int english = 0x7f08011f;
@IdRes
public static final int error_retry_view = 0x7f080122;
@IdRes
public static final int error_view = 0x7f080123;
@IdRes
public static final int error_view_tv = 0x7f080124;
@IdRes
public static final int et = 0x7f080125;
@IdRes
public static final int et_input = 0x7f080126;
@IdRes
public static final int expand_activities_button = 0x7f080129;
@IdRes
public static final int expanded_menu = 0x7f08012a;
@IdRes
public static final int fab = 0x7f08012b;
@IdRes
public static final int fab_camera = 0x7f08012c;
@IdRes
public static final int fade = 0x7f08012d;
@IdRes
public static final int fill = 0x7f08012e;
@IdRes
public static final int filled = 0x7f080131;
@IdRes
public static final int fitCenter = 0x7f080132;
@IdRes
public static final int fitEnd = 0x7f080133;
@IdRes
public static final int fitStart = 0x7f080134;
@IdRes
public static final int fitXY = 0x7f080136;
@IdRes
public static final int fixed = 0x7f080137;
/**
 * fl_ad (0x7f080138) and fl_film_container (0x7f08013c) are assigned in the static block.
 * fl_camera (0x7f08013b) and fl_fragment (0x7f08013e) around them are constants, so only those two
 * may be used where Java needs a constant expression.
 */
@IdRes
public static final int fl_ad;
@IdRes
public static final int fl_camera = 0x7f08013b;
@IdRes
public static final int fl_film_container;
@IdRes
public static final int fl_fragment = 0x7f08013e;
@IdRes
public static final int flex_end = 0x7f080146;
@IdRes
public static final int flex_start = 0x7f080147;
@IdRes
public static final int flip = 0x7f080148;
@IdRes
public static final int floating = 0x7f080149;
@IdRes
public static final int forever = 0x7f08014a;
/**
 * fragment_container_movies is set to 0x7f08014c in the static block. The next field,
 * fragment_container_view_tag, is the constant 0x7f08014d.
 */
@IdRes
public static final int fragment_container_movies;
@IdRes
public static final int fragment_container_view_tag = 0x7f08014d;
@IdRes
public static final int fragment_preview = 0x7f08014e;
@IdRes
public static final int frost = 0x7f08014f;
@IdRes
public static final int fullscreen_header = 0x7f080150;
@IdRes
public static final int ghost_view = 0x7f080151;
@IdRes
public static final int ghost_view_holder = 0x7f080152;
@IdRes
public static final int glide_custom_view_target_tag = 0x7f080153;
@IdRes
public static final int gone = 0x7f080154;
@IdRes
public static final int group_divider = 0x7f080158;
@IdRes
public static final int group_double = 0x7f080159;
/**
 * group_other_info gets 0x7f08015a in the static block, one above the constant group_double
 * (0x7f080159).
 */
@IdRes
public static final int group_other_info;
/**
 * guideline, guideline2 and guideline3 hold the consecutive values 0x7f08015d to 0x7f08015f, but
 * only guideline is a blank final. A switch over all three can use guideline2 and guideline3 as
 * case labels, while guideline has to be compared outside the switch.
 */
@IdRes
public static final int guideline;
@IdRes
public static final int guideline2 = 0x7f08015e;
@IdRes
public static final int guideline3 = 0x7f08015f;
@IdRes
public static final int hardware = 0x7f080160;
@IdRes
public static final int header_title = 0x7f080161;
@IdRes
public static final int home = 0x7f080163;
/**
 * home_title_bar_bg_view and home_title_bar_layout are set to 0x7f080165 and 0x7f080166 in the
 * static block. They fall between home (0x7f080163) and honorRequest (0x7f080167).
 */
@IdRes
public static final int home_title_bar_bg_view;
@IdRes
public static final int home_title_bar_layout;
@IdRes
public static final int honorRequest = 0x7f080167;
@IdRes
public static final int horizontal = 0x7f080168;
@IdRes
public static final int horizontal_only = 0x7f080169;
@IdRes
public static final int icon = 0x7f08016a;
@IdRes
public static final int icon_group = 0x7f08016b;
@IdRes
public static final int ignore = 0x7f08016d;
@IdRes
public static final int ignoreRequest = 0x7f08016e;
@IdRes
public static final int image = 0x7f08016f;
@IdRes
public static final int img_btn_close = 0x7f080171;
@IdRes
public static final int immediateStop = 0x7f080172;
@IdRes
public static final int immersion_fits_layout_overlap = 0x7f080173;
@IdRes
public static final int immersion_navigation_bar_view = 0x7f080174;
@IdRes
public static final int immersion_status_bar_view = 0x7f080175;
@IdRes
public static final int included = 0x7f080176;
@IdRes
public static final int indeterminate = 0x7f080177;
/**
 * indicator and indicatorVp get 0x7f080178 and 0x7f080179 from the static block. They sit between
 * indeterminate (0x7f080177) and info (0x7f08017a).
 */
@IdRes
public static final int indicator;
@IdRes
public static final int indicatorVp;
@IdRes
public static final int info = 0x7f08017a;
@IdRes
public static final int invisible = 0x7f08017b;
@IdRes
public static final int inward = 0x7f08017c;
@IdRes
public static final int italic = 0x7f08017e;
@IdRes
public static final int item_touch_helper_previous_elevation = 0x7f08017f;
/**
 * iv_act gets 0x7f080180 in the static block. It is the first of several blank iv_ fields mixed
 * among initialized iv_ fields.
 */
@IdRes
public static final int iv_act;
@IdRes
public static final int iv_album_cover = 0x7f080184;
@IdRes
public static final int iv_album_items = 0x7f080185;
@IdRes
public static final int iv_back = 0x7f080188;
@IdRes
public static final int iv_black = 0x7f080189;
@IdRes
public static final int iv_blue = 0x7f08018a;
@IdRes
public static final int iv_clear = 0x7f08018e;
@IdRes
public static final int iv_corner = 0x7f080190;
/**
 * iv_cover is 0x7f080191, assigned at class initialization. The neighbouring iv_corner
 * (0x7f080190) is a compile-time constant.
 */
@IdRes
public static final int iv_cover;
@IdRes
public static final int iv_cyan = 0x7f080193;
@IdRes
public static final int iv_delete = 0x7f080194;
@IdRes
public static final int iv_flip = 0x7f080196;
@IdRes
public static final int iv_full = 0x7f080197;
@IdRes
public static final int iv_gray = 0x7f080199;
@IdRes
public static final int iv_green = 0x7f08019a;
/**
 * iv_group_buying (0x7f08019b) and iv_icon (0x7f08019d) are blank finals. Both are read from this
 * class at run time rather than inlined into callers.
 */
@IdRes
public static final int iv_group_buying;
@IdRes
public static final int iv_icon;
@IdRes
public static final int iv_loading = 0x7f0801a2;
@IdRes
public static final int iv_long_photo = 0x7f0801a4;
@IdRes
public static final int iv_mirror = 0x7f0801a6;
@IdRes
public static final int iv_orange = 0x7f0801a8;
@IdRes
public static final int iv_padding = 0x7f0801a9;
@IdRes
public static final int iv_photo = 0x7f0801ab;
@IdRes
public static final int iv_photo_view = 0x7f0801ac;
@IdRes
public static final int iv_play = 0x7f0801ad;
@IdRes
public static final int iv_purple = 0x7f0801b0;
@IdRes
public static final int iv_red = 0x7f0801b1;
@IdRes
public static final int iv_replace = 0x7f0801b2;
@IdRes
public static final int iv_rotate = 0x7f0801b3;
@IdRes
public static final int iv_second_menu = 0x7f0801b5;
@IdRes
public static final int iv_selected = 0x7f0801b6;
@IdRes
public static final int iv_selector = 0x7f0801b7;
/**
 * iv_shop, iv_shop_medal and iv_special_price take 0x7f0801b8 to 0x7f0801ba from the static block.
 * The constant iv_status_icon continues at 0x7f0801bb.
 */
@IdRes
public static final int iv_shop;
@IdRes
public static final int iv_shop_medal;
@IdRes
public static final int iv_special_price;
@IdRes
public static final int iv_status_icon = 0x7f0801bb;
@IdRes
public static final int iv_status_retry = 0x7f0801bc;
@IdRes
public static final int iv_status_text = 0x7f0801bd;
/**
 * iv_tab (0x7f0801be) is a blank final. iv_tab_icon (0x7f0801bf) just after it is a constant,
 * despite the shared prefix.
 */
@IdRes
public static final int iv_tab;
@IdRes
public static final int iv_tab_icon = 0x7f0801bf;
@IdRes
public static final int iv_tag = 0x7f0801c0;
/**
 * iv_takeaway gets 0x7f0801c1 in the static block, between the constants iv_tag (0x7f0801c0) and
 * iv_tips_icon (0x7f0801c2).
 */
@IdRes
public static final int iv_takeaway;
@IdRes
public static final int iv_tips_icon = 0x7f0801c2;
@IdRes
public static final int iv_white = 0x7f0801c5;
@IdRes
public static final int iv_yellow = 0x7f0801c6;
@IdRes
public static final int jumpToEnd = 0x7f0801c7;
@IdRes
public static final int jumpToStart = 0x7f0801c8;
@IdRes
public static final int labeled = 0x7f0801c9;
@IdRes
public static final int layout = 0x7f0801ca;
@IdRes
public static final int left = 0x7f0801cb;
@IdRes
public static final int leftToRight = 0x7f0801cc;
@IdRes
public static final int left_bottom = 0x7f0801cd;
@IdRes
public static final int left_bottom_triangle = 0x7f0801ce;
@IdRes
public static final int left_top = 0x7f0801d0;
@IdRes
public static final int left_top_triangle = 0x7f0801d1;
/**
 * left_to_right is listed after left_top_triangle (0x7f0801d1), but its value 0x7f0801cf lies
 * between left_bottom_triangle (0x7f0801ce) and left_top (0x7f0801d0). Its place in the list says
 * nothing about its value.
 */
@IdRes
public static final int left_to_right = 0x7f0801cf;
@IdRes
public static final int legacy = 0x7f0801d2;
@IdRes
public static final int light = 0x7f0801d3;
@IdRes
public static final int line = 0x7f0801d4;
@IdRes
public static final int line1 = 0x7f0801d5;
@IdRes
public static final int line3 = 0x7f0801d6;
@IdRes
public static final int linear = 0x7f0801d7;
@IdRes
public static final int listMode = 0x7f0801d8;
@IdRes
public static final int list_item = 0x7f0801d9;
@IdRes
public static final int ll_color = 0x7f0801dd;
/**
 * ll_marquee (0x7f0801e2) and ll_ratio (0x7f0801e9) are assigned in the static block. They sit
 * among the constants ll_menu (0x7f0801e3) and ll_search_bar (0x7f0801ea).
 */
@IdRes
public static final int ll_marquee;
@IdRes
public static final int ll_menu = 0x7f0801e3;
@IdRes
public static final int ll_ratio;
@IdRes
public static final int ll_search_bar = 0x7f0801ea;
@IdRes
public static final int load_more_load_complete_view = 0x7f0801eb;
@IdRes
public static final int load_more_load_end_view = 0x7f0801ec;
@IdRes
public static final int load_more_load_fail_view = 0x7f0801ed;
@IdRes
public static final int load_more_loading_view = 0x7f0801ee;
@IdRes
public static final int loading = 0x7f0801f0;
@IdRes
public static final int loadingBar = 0x7f0801f1;
@IdRes
public static final int loading_progress = 0x7f0801f2;
@IdRes
public static final int loading_text = 0x7f0801f3;
@IdRes
public static final int loading_view = 0x7f0801f4;
@IdRes
public static final int lottie_layer_name = 0x7f0801f8;
@IdRes
public static final int m3_side_sheet = 0x7f0801f9;
@IdRes
public static final int m_back_line = 0x7f0801fa;
@IdRes
public static final int m_bar_root_view = 0x7f0801fb;
@IdRes
public static final int m_bottom_bar = 0x7f0801fc;
@IdRes
public static final int m_bottom_layout = 0x7f0801fd;
@IdRes
public static final int m_root_view = 0x7f0801fe;
@IdRes
public static final int m_second_level_menu = 0x7f0801ff;
@IdRes
public static final int m_seek_bar = 0x7f080200;
@IdRes
public static final int m_selector = 0x7f080201;
@IdRes
public static final int m_selector_root = 0x7f080202;
@IdRes
public static final int m_tool_bar = 0x7f080203;
@IdRes
public static final int m_tool_bar_bottom_line = 0x7f080204;
@IdRes
public static final int m_top_bar = 0x7f080205;
@IdRes
public static final int m_top_bar_layout = 0x7f080206;
@IdRes
public static final int marquee = 0x7f080207;
@IdRes
public static final int marquee_view_search_box = 0x7f080208;
@IdRes
public static final int masked = 0x7f080209;
@IdRes
public static final int match_constraint = 0x7f08020a;
@IdRes
public static final int match_parent = 0x7f08020b;
@IdRes
public static final int material_clock_display = 0x7f08020c;
@IdRes
public static final int material_clock_display_and_toggle = 0x7f08020d;
@IdRes
public static final int material_clock_face = 0x7f08020e;
@IdRes
public static final int material_clock_hand = 0x7f08020f;
@IdRes
public static final int material_clock_level = 0x7f080210;
@IdRes
public static final int material_clock_period_am_button = 0x7f080211;
@IdRes
public static final int material_clock_period_pm_button = 0x7f080212;
@IdRes
public static final int material_clock_period_toggle = 0x7f080213;
@IdRes
public static final int material_hour_text_input = 0x7f080214;
@IdRes
public static final int material_hour_tv = 0x7f080215;
@IdRes
public static final int material_label = 0x7f080216;
@IdRes
public static final int material_minute_text_input = 0x7f080217;
@IdRes
public static final int material_minute_tv = 0x7f080218;
@IdRes
public static final int material_textinput_timepicker = 0x7f080219;
@IdRes
public static final int material_timepicker_cancel_button = 0x7f08021a;
@IdRes
public static final int material_timepicker_container = 0x7f08021b;
@IdRes
public static final int material_timepicker_mode_button = 0x7f08021c;
@IdRes
public static final int material_timepicker_ok_button = 0x7f08021d;
@IdRes
public static final int material_timepicker_view = 0x7f08021e;
@IdRes
public static final int material_value_index = 0x7f08021f;
@IdRes
public static final int matrix = 0x7f080220;
@IdRes
public static final int media_actions = 0x7f080221;
@IdRes
public static final int message = 0x7f080222;
@IdRes
public static final int middle = 0x7f080223;
@IdRes
public static final int mini = 0x7f080224;
@IdRes
public static final int mobile = 0x7f080225;
@IdRes
public static final int month_grid = 0x7f080226;
@IdRes
public static final int month_navigation_bar = 0x7f080227;
@IdRes
public static final int month_navigation_fragment_toggle = 0x7f080228;
@IdRes
public static final int month_navigation_next = 0x7f080229;
@IdRes
public static final int month_navigation_previous = 0x7f08022a;
@IdRes
public static final int month_title = 0x7f08022b;
@IdRes
public static final int motion_base = 0x7f08022c;
@IdRes
public static final int mtrl_anchor_parent = 0x7f08022d;
@IdRes
public static final int mtrl_calendar_day_selector_frame = 0x7f08022e;
@IdRes
public static final int mtrl_calendar_days_of_week = 0x7f08022f;
@IdRes
public static final int mtrl_calendar_frame = 0x7f080230;
@IdRes
public static final int mtrl_calendar_main_pane = 0x7f080231;
@IdRes
public static final int mtrl_calendar_months = 0x7f080232;
@IdRes
public static final int mtrl_calendar_selection_frame = 0x7f080233;
@IdRes
public static final int mtrl_calendar_text_input_frame = 0x7f080234;
@IdRes
public static final int mtrl_calendar_year_selector_frame = 0x7f080235;
@IdRes
public static final int mtrl_card_checked_layer_id = 0x7f080236;
@IdRes
public static final int mtrl_child_content_container = 0x7f080237;
@IdRes
public static final int mtrl_internal_children_alpha_tag = 0x7f080238;
@IdRes
public static final int mtrl_motion_snapshot_view = 0x7f080239;
@IdRes
public static final int mtrl_picker_fullscreen = 0x7f08023a;
@IdRes
public static final int mtrl_picker_header = 0x7f08023b;
@IdRes
public static final int mtrl_picker_header_selection_text = 0x7f08023c;
@IdRes
public static final int mtrl_picker_header_title_and_selection = 0x7f08023d;
@IdRes
public static final int mtrl_picker_header_toggle = 0x7f08023e;
@IdRes
public static final int mtrl_picker_text_input_date = 0x7f08023f;
@IdRes
public static final int mtrl_picker_text_input_range_end = 0x7f080240;
@IdRes
public static final int mtrl_picker_text_input_range_start = 0x7f080241;
@IdRes
public static final int mtrl_picker_title_text = 0x7f080242;
@IdRes
public static final int mtrl_view_tag_bottom_padding = 0x7f080243;
@IdRes
public static final int multiple_status_view = 0x7f080244;
@IdRes
public static final int multiply = 0x7f080245;
@IdRes
public static final int name = 0x7f080247;
@IdRes
public static final int navigation_bar_item_active_indicator_view = 0x7f080248;
@IdRes
public static final int navigation_bar_item_icon_container = 0x7f080249;
@IdRes
public static final int navigation_bar_item_icon_view = 0x7f08024a;
@IdRes
public static final int navigation_bar_item_labels_group = 0x7f08024b;
@IdRes
public static final int navigation_bar_item_large_label_view = 0x7f08024c;
@IdRes
public static final int navigation_bar_item_small_label_view = 0x7f08024d;
@IdRes
public static final int navigation_header_container = 0x7f08024e;
/**
 * nested_scroll_view_x gets 0x7f080250 from the static block, between navigation_header_container
 * (0x7f08024e) and neverCompleteToEnd (0x7f080252).
 */
@IdRes
public static final int nested_scroll_view_x;
@IdRes
public static final int neverCompleteToEnd = 0x7f080252;
@IdRes
public static final int neverCompleteToStart = 0x7f080253;
@IdRes
public static final int night = 0x7f080254;
@IdRes
public static final int noState = 0x7f080256;
@IdRes
public static final int no_network_retry_view = 0x7f080257;
@IdRes
public static final int no_network_view = 0x7f080258;
@IdRes
public static final int no_network_view_tv = 0x7f080259;
/**
 * none (0x7f08025a) and normal (0x7f08025c) in lowercase are separate from the uppercase NONE
 * (0x7f08001b) and NORMAL (0x7f08001c).
 */
@IdRes
public static final int none = 0x7f08025a;
@IdRes
public static final int nonnull = 0x7f08025b;
@IdRes
public static final int normal = 0x7f08025c;
@IdRes
public static final int north = 0x7f08025d;
@IdRes
public static final int notification_background = 0x7f08025e;
@IdRes
public static final int notification_main_column = 0x7f08025f;
@IdRes
public static final int notification_main_column_container = 0x7f080260;
@IdRes
public static final int nowrap = 0x7f080261;
@IdRes
public static final int number = 0x7f080262;
@IdRes
public static final int off = 0x7f080263;
@IdRes
public static final int on = 0x7f080264;
@IdRes
public static final int open_search_view_background = 0x7f080267;
@IdRes
public static final int open_search_view_clear_button = 0x7f080268;
@IdRes
public static final int open_search_view_content_container = 0x7f080269;
@IdRes
public static final int open_search_view_divider = 0x7f08026a;
@IdRes
public static final int open_search_view_dummy_toolbar = 0x7f08026b;
@IdRes
public static final int open_search_view_edit_text = 0x7f08026c;
@IdRes
public static final int open_search_view_header_container = 0x7f08026d;
@IdRes
public static final int open_search_view_root = 0x7f08026e;
@IdRes
public static final int open_search_view_scrim = 0x7f08026f;
@IdRes
public static final int open_search_view_search_prefix = 0x7f080270;
@IdRes
public static final int open_search_view_status_bar_spacer = 0x7f080271;
@IdRes
public static final int open_search_view_toolbar = 0x7f080272;
@IdRes
public static final int open_search_view_toolbar_container = 0x7f080273;
/**
 * open_search_bar_text_view is listed after open_search_view_toolbar_container (0x7f080273), yet
 * its value 0x7f080266 is below open_search_view_background (0x7f080267). No field holds
 * 0x7f080265, which lies between on (0x7f080264) and this field.
 */
@IdRes
public static final int open_search_bar_text_view = 0x7f080266;
@IdRes
public static final int outline = 0x7f080275;
@IdRes
public static final int outward = 0x7f080276;
@IdRes
public static final int oval = 0x7f080277;
@IdRes
public static final int overshoot = 0x7f080278;
@IdRes
public static final int packed = 0x7f080279;
@IdRes
public static final int parallax = 0x7f08027a;
@IdRes
public static final int parent = 0x7f08027b;
@IdRes
public static final int parentPanel = 0x7f08027c;
@IdRes
public static final int parentRelative = 0x7f08027d;
@IdRes
public static final int parent_matrix = 0x7f08027e;
@IdRes
public static final int password_toggle = 0x7f08027f;
@IdRes
public static final int path = 0x7f080280;
@IdRes
public static final int pathRelative = 0x7f080281;
@IdRes
public static final int percent = 0x7f080283;
@IdRes
public static final int pin = 0x7f080284;
@IdRes
public static final int position = 0x7f080286;
@IdRes
public static final int postLayout = 0x7f080287;
@IdRes
public static final int pressed = 0x7f080288;
@IdRes
public static final int progress = 0x7f080289;
@IdRes
public static final int progress_circular = 0x7f08028b;
@IdRes
public static final int progress_frame = 0x7f08028c;
@IdRes
public static final int progress_horizontal = 0x7f08028d;
@IdRes
public static final int puzzle = 0x7f08028f;
@IdRes
public static final int puzzle_view = 0x7f080290;
@IdRes
public static final int radial = 0x7f080291;
@IdRes
public static final int radio = 0x7f080292;
/**
 * rating_bar gets 0x7f080293 in the static block. radio (0x7f080292) and rect_rounded (0x7f080295)
 * around it are constants.
 */
@IdRes
public static final int rating_bar;
@IdRes
public static final int rect_rounded = 0x7f080295;
@IdRes
public static final int rectangle = 0x7f080296;
@IdRes
public static final int rectangles = 0x7f080297;
@IdRes
public static final int recyclerView = 0x7f080298;
@IdRes
public static final int report_drawn = 0x7f08029d;
@IdRes
public static final int restart = 0x7f08029e;
@IdRes
public static final int reverse = 0x7f08029f;
@IdRes
public static final int reverseSawtooth = 0x7f0802a0;
@IdRes
public static final int right = 0x7f0802a1;
@IdRes
public static final int rightToLeft = 0x7f0802a2;
@IdRes
public static final int right_bottom = 0x7f0802a3;
@IdRes
public static final int right_bottom_triangle = 0x7f0802a4;
@IdRes
public static final int right_icon = 0x7f0802a5;
@IdRes
public static final int right_side = 0x7f0802a6;
@IdRes
public static final int right_to_left = 0x7f0802a7;
@IdRes
public static final int right_top = 0x7f0802a8;
@IdRes
public static final int right_top_triangle = 0x7f0802a9;
@IdRes
public static final int ring = 0x7f0802aa;
@IdRes
public static final int ripple = 0x7f0802ab;
@IdRes
public static final int rl_close = 0x7f0802ac;
@IdRes
public static final int rl_permissions_view = 0x7f0802ad;
/**
 * rl_rating (0x7f0802ae) is a blank final between the constants rl_permissions_view (0x7f0802ad)
 * and root_view_album_items (0x7f0802af).
 */
@IdRes
public static final int rl_rating;
@IdRes
public static final int root_view_album_items = 0x7f0802af;
@IdRes
public static final int rotate = 0x7f0802b0;
@IdRes
public static final int rounded = 0x7f0802b1;
@IdRes
public static final int row = 0x7f0802b2;
@IdRes
public static final int row_index_key = 0x7f0802b3;
@IdRes
public static final int row_reverse = 0x7f0802b4;
@IdRes
public static final int rv_album_items = 0x7f0802b5;
@IdRes
public static final int rv_bottom_selector = 0x7f0802b6;
@IdRes
public static final int rv_categories = 0x7f0802b7;
@IdRes
public static final int rv_category = 0x7f0802b8;
/**
 * rv_first, rv_groupon and rv_movies get 0x7f0802bb, 0x7f0802bd and 0x7f0802c1 in the static
 * block. They are interleaved with the constants rv_category (0x7f0802b8) and rv_photos
 * (0x7f0802c3), so the rv_ fields do not share one initialization style.
 */
@IdRes
public static final int rv_first;
@IdRes
public static final int rv_groupon;
@IdRes
public static final int rv_movies;
@IdRes
public static final int rv_photos = 0x7f0802c3;
@IdRes
public static final int rv_preview_selected_photos = 0x7f0802c4;
@IdRes
public static final int rv_puzzle_template = 0x7f0802c5;
/**
 * rv_second, rv_shops, rv_sort_other and rv_third take 0x7f0802c7, 0x7f0802c8, 0x7f0802c9 and
 * 0x7f0802cb from the static block. The constant save_non_transition_alpha follows at 0x7f0802cc.
 */
@IdRes
public static final int rv_second;
@IdRes
public static final int rv_shops;
@IdRes
public static final int rv_sort_other;
@IdRes
public static final int rv_third;
@IdRes
public static final int save_non_transition_alpha = 0x7f0802cc;
@IdRes
public static final int save_overlay_view = 0x7f0802cd;
@IdRes
public static final int sawtooth = 0x7f0802ce;
@IdRes
public static final int scale = 0x7f0802cf;
@IdRes
public static final int screen = 0x7f0802d0;
@IdRes
public static final int scrollIndicatorDown = 0x7f0802d2;
@IdRes
public static final int scrollIndicatorUp = 0x7f0802d3;
@IdRes
public static final int scrollView = 0x7f0802d4;
@IdRes
public static final int scrollable = 0x7f0802d6;
@IdRes
public static final int sdv_icon = 0x7f0802d7;
@IdRes
public static final int search_badge = 0x7f0802d8;
@IdRes
public static final int search_bar = 0x7f0802d9;
@IdRes
public static final int search_button = 0x7f0802da;
@IdRes
public static final int search_close_btn = 0x7f0802db;
@IdRes
public static final int search_edit_frame = 0x7f0802dc;
@IdRes
public static final int search_go_btn = 0x7f0802dd;
@IdRes
public static final int search_mag_icon = 0x7f0802de;
@IdRes
public static final int search_plate = 0x7f0802df;
@IdRes
public static final int search_src_text = 0x7f0802e0;
/**
 * search_title_view gets 0x7f0802e2 in the static block, between the constants search_src_text
 * (0x7f0802e0) and search_voice_btn (0x7f0802e3).
 */
@IdRes
public static final int search_title_view;
@IdRes
public static final int search_voice_btn = 0x7f0802e3;
@IdRes
public static final int select_dialog_listview = 0x7f0802e4;
@IdRes
public static final int selected = 0x7f0802e5;
@IdRes
public static final int selection_type = 0x7f0802e6;
@IdRes
public static final int sharedValueSet = 0x7f0802e9;
@IdRes
public static final int sharedValueUnset = 0x7f0802ea;
/**
 * shop_category_selector is 0x7f0802eb, set at class initialization. It follows the constant
 * sharedValueUnset (0x7f0802ea).
 */
@IdRes
public static final int shop_category_selector;
@IdRes
public static final int shortcut = 0x7f0802ee;
@IdRes
public static final int sin = 0x7f0802f2;
@IdRes
public static final int skipped = 0x7f0802f4;
@IdRes
public static final int slide = 0x7f0802f5;
@IdRes
public static final int snackbar_action = 0x7f0802f6;
@IdRes
public static final int snackbar_text = 0x7f0802f7;
@IdRes
public static final int software = 0x7f0802fa;
@IdRes
public static final int south = 0x7f0802fb;
@IdRes
public static final int space_around = 0x7f0802ff;
@IdRes
public static final int space_between = 0x7f080301;
@IdRes
public static final int space_evenly = 0x7f080303;
@IdRes
public static final int spacer = 0x7f080305;
@IdRes
public static final int special_effects_controller_view_tag = 0x7f080306;
@IdRes
public static final int spin_kit = 0x7f080307;
@IdRes
public static final int splashscreen_icon_view = 0x7f080308;
@IdRes
public static final int spline = 0x7f080309;
@IdRes
public static final int split_action_bar = 0x7f08030a;
@IdRes
public static final int spread = 0x7f08030b;
@IdRes
public static final int spread_inside = 0x7f08030c;
@IdRes
public static final int spring = 0x7f08030d;
@IdRes
public static final int square = 0x7f08030e;
@IdRes
public static final int src_atop = 0x7f08030f;
@IdRes
public static final int src_in = 0x7f080310;
@IdRes
public static final int src_over = 0x7f080311;
@IdRes
public static final int srl_tag = 0x7f080312;
@IdRes
public static final int stack = 0x7f080313;
@IdRes
public static final int standard = 0x7f080314;
@IdRes
public static final int start = 0x7f080315;
@IdRes
public static final int startHorizontal = 0x7f080316;
@IdRes
public static final int startToEnd = 0x7f080317;
@IdRes
public static final int startVertical = 0x7f080318;
@IdRes
public static final int staticLayout = 0x7f080319;
@IdRes
public static final int staticPostLayout = 0x7f08031a;
@IdRes
public static final int status_bar_latest_event_content = 0x7f08031b;
@IdRes
public static final int statusbarutil_fake_status_bar_view = 0x7f08031c;
@IdRes
public static final int statusbarutil_translucent_view = 0x7f08031d;
@IdRes
public static final int stop = 0x7f08031e;
@IdRes
public static final int stretch = 0x7f08031f;
@IdRes
public static final int submenuarrow = 0x7f080320;
@IdRes
public static final int submit_area = 0x7f080321;
@IdRes
public static final int sweep = 0x7f080323;
@IdRes
public static final int swipeRefreshLayout = 0x7f080324;
/**
 * swipeRefreshLayout (0x7f080324, constant) and swipe_refresh_layout (0x7f080325, blank final) are
 * different fields whose names differ only in style. Choosing one over the other changes both the
 * value and whether it counts as a constant expression.
 */
@IdRes
public static final int swipe_refresh_layout;
@IdRes
public static final int tabMode = 0x7f080326;
/**
 * tabName (0x7f080327), tab_layout (0x7f080328) and tab_name (0x7f08032a) are assigned in the
 * static block. tabMode (0x7f080326) and the later tv_tab_name (0x7f0803c4) are constants.
 * tabName, tab_name and tv_tab_name are three distinct identifiers.
 */
@IdRes
public static final int tabName;
@IdRes
public static final int tab_layout;
@IdRes
public static final int tab_name;
@IdRes
public static final int tag_accessibility_actions = 0x7f08032c;
@IdRes
public static final int tag_accessibility_clickable_spans = 0x7f08032d;
@IdRes
public static final int tag_accessibility_heading = 0x7f08032e;
@IdRes
public static final int tag_accessibility_pane_title = 0x7f08032f;
@IdRes
public static final int tag_on_apply_window_listener = 0x7f080330;
@IdRes
public static final int tag_on_receive_content_listener = 0x7f080331;
@IdRes
public static final int tag_on_receive_content_mime_types = 0x7f080332;
@IdRes
public static final int tag_screen_reader_focusable = 0x7f080333;
@IdRes
public static final int tag_state_description = 0x7f080334;
@IdRes
public static final int tag_transition_group = 0x7f080335;
@IdRes
public static final int tag_unhandled_key_event_manager = 0x7f080336;
@IdRes
public static final int tag_unhandled_key_listeners = 0x7f080337;
@IdRes
public static final int tag_window_insets_animation_callback = 0x7f080338;
@IdRes
public static final int text = 0x7f080339;
@IdRes
public static final int text2 = 0x7f08033a;
@IdRes
public static final int textSpacerNoButtons = 0x7f08033c;
@IdRes
public static final int textSpacerNoTitle = 0x7f08033d;
@IdRes
public static final int text_input_end_icon = 0x7f080340;
@IdRes
public static final int text_input_error_icon = 0x7f080341;
@IdRes
public static final int text_input_start_icon = 0x7f080342;
@IdRes
public static final int text_tip = 0x7f080343;
@IdRes
public static final int textinput_counter = 0x7f080344;
@IdRes
public static final int textinput_error = 0x7f080345;
@IdRes
public static final int textinput_helper_text = 0x7f080346;
@IdRes
public static final int textinput_placeholder = 0x7f080347;
@IdRes
public static final int textinput_prefix_text = 0x7f080348;
@IdRes
public static final int textinput_suffix_text = 0x7f080349;
@IdRes
public static final int time = 0x7f08034a;
@IdRes
public static final int tip_dialog_rl = 0x7f08034b;
@IdRes
public static final int title = 0x7f08034c;
@IdRes
public static final int titleDividerNoCustom = 0x7f08034d;
@IdRes
public static final int title_template = 0x7f08034e;
@IdRes
public static final int top = 0x7f080351;
@IdRes
public static final int topPanel = 0x7f080353;
@IdRes
public static final int top_to_bottom = 0x7f080355;
@IdRes
public static final int touch_outside = 0x7f080356;
@IdRes
public static final int transition_current_scene = 0x7f080359;
@IdRes
public static final int transition_layout_save = 0x7f08035a;
@IdRes
public static final int transition_position = 0x7f08035b;
@IdRes
public static final int transition_scene_layoutid_cache = 0x7f08035c;
@IdRes
public static final int transition_transform = 0x7f08035d;
@IdRes
public static final int transparent = 0x7f08035e;
@IdRes
public static final int triangle = 0x7f08035f;
@IdRes
public static final int tv = 0x7f080360;
@IdRes
public static final int tv_album_items = 0x7f080362;
@IdRes
public static final int tv_album_name = 0x7f080363;
@IdRes
public static final int tv_album_photos_count = 0x7f080364;
@IdRes
public static final int tv_back = 0x7f08036c;
/**
 * tv_category_name (0x7f080371) and tv_comment_count (0x7f080376) are blank finals placed among
 * constant tv_ fields such as tv_clear (0x7f080372) and tv_confirm (0x7f080377).
 */
@IdRes
public static final int tv_category_name;
@IdRes
public static final int tv_clear = 0x7f080372;
@IdRes
public static final int tv_close = 0x7f080373;
@IdRes
public static final int tv_comment_count;
@IdRes
public static final int tv_confirm = 0x7f080377;
@IdRes
public static final int tv_content_message = 0x7f080378;
@IdRes
public static final int tv_dialog_content = 0x7f08037d;
@IdRes
public static final int tv_dialog_title = 0x7f08037e;
@IdRes
public static final int tv_distance_sort;
@IdRes
public static final int tv_done = 0x7f080380;
@IdRes
public static final int tv_edit = 0x7f080381;
/**
 * tv_film_type, tv_grade and the three tv_groupon_ fields take 0x7f080382 and 0x7f080386 to
 * 0x7f080389 from the static block. tv_done and tv_edit just above them are constants.
 */
@IdRes
public static final int tv_film_type;
@IdRes
public static final int tv_grade;
@IdRes
public static final int tv_groupon_desc;
@IdRes
public static final int tv_groupon_discount;
@IdRes
public static final int tv_groupon_price;
@IdRes
public static final int tv_ji;
@IdRes
public static final int tv_left = 0x7f08038f;
@IdRes
public static final int tv_life_fee_text;
@IdRes
public static final int tv_load_msg = 0x7f080391;
@IdRes
public static final int tv_location = 0x7f080392;
@IdRes
public static final int tv_menu_name;
@IdRes
public static final int tv_message = 0x7f080399;
@IdRes
public static final int tv_message_message = 0x7f08039a;
@IdRes
public static final int tv_movie_name;
@IdRes
public static final int tv_negative = 0x7f08039d;
@IdRes
public static final int tv_number = 0x7f08039f;
@IdRes
public static final int tv_open_status;
@IdRes
public static final int tv_original = 0x7f0803a5;
@IdRes
public static final int tv_permission = 0x7f0803a7;
@IdRes
public static final int tv_positive = 0x7f0803a8;
@IdRes
public static final int tv_preview = 0x7f0803a9;
@IdRes
public static final int tv_puzzle = 0x7f0803af;
/**
 * tv_ratio (0x7f0803b2) and tv_ratio_bg (0x7f0803b3) are assigned in the static block, as are
 * tv_rule_sort, tv_score and the tv_shop_ fields further down.
 */
@IdRes
public static final int tv_ratio;
@IdRes
public static final int tv_ratio_bg;
@IdRes
public static final int tv_right = 0x7f0803b7;
@IdRes
public static final int tv_rule_sort;
@IdRes
public static final int tv_sample = 0x7f0803ba;
@IdRes
public static final int tv_score;
@IdRes
public static final int tv_selector = 0x7f0803bd;
@IdRes
public static final int tv_shop_addr;
@IdRes
public static final int tv_shop_km;
@IdRes
public static final int tv_shop_name;
@IdRes
public static final int tv_status = 0x7f0803c2;
@IdRes
public static final int tv_tab_name = 0x7f0803c4;
@IdRes
public static final int tv_tag = 0x7f0803c5;
@IdRes
public static final int tv_template = 0x7f0803c7;
@IdRes
public static final int tv_text;
@IdRes
public static final int tv_text_sticker = 0x7f0803cd;
@IdRes
public static final int tv_tips_message = 0x7f0803ce;
@IdRes
public static final int tv_title = 0x7f0803cf;
@IdRes
public static final int tv_type = 0x7f0803d0;
@IdRes
public static final int tv_wait_message = 0x7f0803d2;
@IdRes
public static final int unchecked = 0x7f0803d3;
@IdRes
public static final int uniform = 0x7f0803d4;
@IdRes
public static final int unlabeled = 0x7f0803d5;
@IdRes
public static final int up = 0x7f0803d6;
@IdRes
public static final int v_selector = 0x7f0803d8;
@IdRes
public static final int vertical = 0x7f0803d9;
@IdRes
public static final int vertical_only = 0x7f0803da;
/**
 * view_bg_top, view_bg_top2 and view_bg_top3 take 0x7f0803dd to 0x7f0803df from the static block.
 * They come after the constant vertical_only (0x7f0803da).
 */
@IdRes
public static final int view_bg_top;
@IdRes
public static final int view_bg_top2;
@IdRes
public static final int view_bg_top3;
@IdRes
public static final int view_container;
@IdRes
public static final int view_divider;
@IdRes
public static final int view_indicator;
@IdRes
public static final int view_offset_helper = 0x7f0803e9;
@IdRes
public static final int view_pager = 0x7f0803ea;
/**
 * view_pager_banner (0x7f0803eb) and view_pager_data (0x7f0803ed) are blank finals beside the
 * constant view_pager (0x7f0803ea). view_space (0x7f0803ee) is also blank and is followed by the
 * constant view_transition (0x7f0803ef).
 */
@IdRes
public static final int view_pager_banner;
@IdRes
public static final int view_pager_data;
@IdRes
public static final int view_space;
@IdRes
public static final int view_transition = 0x7f0803ef;
@IdRes
public static final int view_tree_lifecycle_owner = 0x7f0803f0;
@IdRes
public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0803f1;
@IdRes
public static final int view_tree_saved_state_registry_owner = 0x7f0803f2;
@IdRes
public static final int view_tree_view_model_store_owner = 0x7f0803f3;
@IdRes
public static final int visible = 0x7f0803f4;
@IdRes
public static final int visible_removing_fragment_view_tag = 0x7f0803f5;
@IdRes
public static final int web_view = 0x7f0803f6;
@IdRes
public static final int west = 0x7f0803f8;
@IdRes
public static final int windowInsetsIme = 0x7f0803f9;
@IdRes
public static final int with_icon = 0x7f0803fb;
@IdRes
public static final int withinBounds = 0x7f0803fc;
@IdRes
public static final int wrap = 0x7f0803fd;
@IdRes
public static final int wrap_content = 0x7f0803fe;
@IdRes
public static final int wrap_content_constrained = 0x7f0803ff;
@IdRes
public static final int wrap_reverse = 0x7f080400;
@IdRes
public static final int x_left = 0x7f080401;
@IdRes
public static final int x_right = 0x7f080402;
@IdRes
public static final int zoom = 0x7f080403;
@IdRes
public static final int zoomCenter = 0x7f080404;
@IdRes
public static final int zoomFade = 0x7f080405;
/**
 * zoomStack, at 0x7f080406, has the highest value of any initialized field. The highest value in
 * the static block is view_space's 0x7f0803ee, which is lower.
 */
@IdRes
public static final int zoomStack = 0x7f080406;

// Not compile-time constants: assigned when the class is initialized.
static {
    // Runs once, when the class is initialized. Reading any of these blank finals from another
    // class triggers that initialization, while reading an initialized constant does not. No
    // assignment here reads another field, so their order does not matter. Each of the 73 blank
    // finals must be assigned exactly once. Dropping an assignment or adding a second one for the
    // same field is a compile error.
    autoMenuVp = 0x7f080083;
    bl_top_view = 0x7f08008c;
    blur_view = 0x7f08008e;
    btn_buy_ticket = 0x7f08009c;
    btn_more = 0x7f0800a4;
    card_banner = 0x7f0800b5;
    category_area = 0x7f0800ba;
    fl_ad = 0x7f080138;
    fl_film_container = 0x7f08013c;
    fragment_container_movies = 0x7f08014c;
    group_other_info = 0x7f08015a;
    // guideline alone among the three guideline fields is assigned here. guideline2 and guideline3
    // keep their constant initializers.
    guideline = 0x7f08015d;
    home_title_bar_bg_view = 0x7f080165;
    home_title_bar_layout = 0x7f080166;
    indicator = 0x7f080178;
    indicatorVp = 0x7f080179;
    iv_act = 0x7f080180;
    iv_cover = 0x7f080191;
    iv_group_buying = 0x7f08019b;
    iv_icon = 0x7f08019d;
    iv_shop = 0x7f0801b8;
    iv_shop_medal = 0x7f0801b9;
    iv_special_price = 0x7f0801ba;
    iv_tab = 0x7f0801be;
    iv_takeaway = 0x7f0801c1;
    ll_marquee = 0x7f0801e2;
    ll_ratio = 0x7f0801e9;
    // nested_scroll_view_x is the only blank final with that prefix. Its value 0x7f080250 is read
    // from this class each time code refers to it.
    nested_scroll_view_x = 0x7f080250;
    rating_bar = 0x7f080293;
    rl_rating = 0x7f0802ae;
    rv_first = 0x7f0802bb;
    rv_groupon = 0x7f0802bd;
    rv_movies = 0x7f0802c1;
    rv_second = 0x7f0802c7;
    rv_shops = 0x7f0802c8;
    rv_sort_other = 0x7f0802c9;
    rv_third = 0x7f0802cb;
    search_title_view = 0x7f0802e2;
    shop_category_selector = 0x7f0802eb;
    swipe_refresh_layout = 0x7f080325;
    // tabName, tab_layout and tab_name get three consecutive-looking values, 0x7f080327,
    // 0x7f080328 and 0x7f08032a. No field holds 0x7f080329.
    tabName = 0x7f080327;
    tab_layout = 0x7f080328;
    tab_name = 0x7f08032a;
    tv_category_name = 0x7f080371;
    tv_comment_count = 0x7f080376;
    tv_distance_sort = 0x7f08037f;
    tv_film_type = 0x7f080382;
    tv_grade = 0x7f080386;
    tv_groupon_desc = 0x7f080387;
    tv_groupon_discount = 0x7f080388;
    tv_groupon_price = 0x7f080389;
    tv_ji = 0x7f08038b;
    tv_life_fee_text = 0x7f080390;
    tv_menu_name = 0x7f080397;
    tv_movie_name = 0x7f08039b;
    tv_open_status = 0x7f0803a1;
    // tv_ratio and tv_ratio_bg differ by one, 0x7f0803b2 and 0x7f0803b3, but each is assigned on
    // its own line.
    tv_ratio = 0x7f0803b2;
    tv_ratio_bg = 0x7f0803b3;
    tv_rule_sort = 0x7f0803b8;
    tv_score = 0x7f0803bb;
    tv_shop_addr = 0x7f0803be;
    tv_shop_km = 0x7f0803c0;
    tv_shop_name = 0x7f0803c1;
    tv_text = 0x7f0803c8;
    // The three view_bg_top fields are assigned 0x7f0803dd, 0x7f0803de and 0x7f0803df in the same
    // order as their declarations.
    view_bg_top = 0x7f0803dd;
    view_bg_top2 = 0x7f0803de;
    view_bg_top3 = 0x7f0803df;
    view_container = 0x7f0803e2;
    view_divider = 0x7f0803e3;
    view_indicator = 0x7f0803e7;
    view_pager_banner = 0x7f0803eb;
    view_pager_data = 0x7f0803ed;
    // view_space is the last assignment and the highest value set in this block. It sits one below
    // the constant view_transition (0x7f0803ef).
    view_space = 0x7f0803ee;
}

  /**
   * The empty private constructor means no code outside the class can create an instance. The
   * class keeps no instance state, and every use goes through its static fields.
   */
  private R$id() {}
}
