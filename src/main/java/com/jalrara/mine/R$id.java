/*
 * Holds int identifiers as public static final compile-time constants, one per name, in a single
 * class that is never instantiated and is read as R$id.name. There are no methods and no state
 * beyond these fixed values. Code that uses them can pass them to view lookups, use them as switch
 * case labels, or use them as keys for tagging views. Because javac copies each constant into
 * every class that reads it, a changed value reaches callers only after they are recompiled as
 * well.
 */
package com.jalrara.mine;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated, and every member is reached statically. The dollar sign is a legal character in a
 * Java identifier, so source code names this class exactly as R$id, including in imports and in
 * qualified references.
 */
public final class R$id {
    /**
     * Fields are sorted by name in plain character-code order, so every name beginning with a
     * capital letter comes before the lowercase ones. Down the list the values only grow: BOTH is
     * 2131230721 and the last field, zoomStack, is 2131231750. The values do not form one unbroken
     * run. BaseQuickAdapter_viewholder_support is 2131230729 while the next field, ChasingDots, is
     * 2131230731, so code must not assume a field's neighbour is exactly one above it.
     */
    public static final int BOTH = 2131230721;
    /**
     * No value here is zero or negative; the smallest is the 2131230721 just above. A caller can
     * therefore keep 0 or -1 as a "no id chosen" marker beside these constants without ever
     * colliding with a real one. Upper-case BOTTOM_END and BOTTOM_START are fields separate from
     * the lowercase bottom further down, which is 2131230864.
     */
    public static final int BOTTOM_END = 2131230722;
    public static final int BOTTOM_START = 2131230723;
    /**
     * The six BaseQuickAdapter_ fields run from 2131230724 to 2131230729 without a gap. Each is a
     * compile-time constant, so each can appear as a case label in a switch. Two labels with the
     * same value would not compile, and the strictly rising values in this class rule that out for
     * any mix of these fields.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131230724;
    public static final int BaseQuickAdapter_dragging_support = 2131230725;
    public static final int BaseQuickAdapter_empty_view = 2131230726;
    public static final int BaseQuickAdapter_key_multi = 2131230727;
    public static final int BaseQuickAdapter_swiping_support = 2131230728;
    public static final int BaseQuickAdapter_viewholder_support = 2131230729;
    /**
     * Capitalised names such as ChasingDots, FoldingCube and ThreeBounce come first only because
     * upper-case letters sort before lower-case ones. Their position in the list says nothing
     * about how they relate to the lowercase fields that follow.
     */
    public static final int ChasingDots = 2131230731;
    /**
     * Java field names are case-sensitive, so Circle and the later circle are two different
     * constants: Circle is 2131230732 and circle is 2131230920. Code that switches on one will not
     * match the other, and editing the wrong spelling changes which id is used without any
     * compiler warning.
     */
    public static final int Circle = 2131230732;
    public static final int CubeGrid = 2131230733;
    public static final int DoubleBounce = 2131230734;
    public static final int FIXED_PADDING = 2131230735;
    public static final int FIXED_WIDTH = 2131230736;
    public static final int FadingCircle = 2131230738;
    public static final int FixedBehind = 2131230739;
    public static final int FixedFront = 2131230740;
    public static final int FoldingCube = 2131230741;
    public static final int LEFT_RIGHT = 2131230742;
    public static final int MatchLayout = 2131230744;
    public static final int MultiplePulse = 2131230745;
    public static final int MultiplePulseRing = 2131230746;
    /**
     * NONE (2131230747) and the lowercase none (2131231322) are unrelated values. The same split
     * holds for NORMAL (2131230748) and normal (2131231324), so a comparison must use the exact
     * spelling intended.
     */
    public static final int NONE = 2131230747;
    public static final int NORMAL = 2131230748;
    public static final int NO_DEBUG = 2131230749;
    public static final int Pulse = 2131230750;
    public static final int PulseRing = 2131230751;
    public static final int RotatingCircle = 2131230752;
    public static final int RotatingPlane = 2131230753;
    /**
     * SELECT is 2131230754 and SHOW_ALL is 2131230756. Adjacent fields can differ by more than
     * one, so iterating over ids by incrementing an int would land on values that none of these
     * names holds.
     */
    public static final int SELECT = 2131230754;
    public static final int SHOW_ALL = 2131230756;
    public static final int SHOW_PATH = 2131230757;
    public static final int SHOW_PROGRESS = 2131230758;
    /**
     * Scale (2131230760) is a separate constant from scale (2131231439) further down; the two
     * spellings are not interchangeable.
     */
    public static final int Scale = 2131230760;
    /**
     * TOP_BOTTOM is 2131230761 and top_to_bottom, near the end of the list, is 2131231573.
     * Likewise TOP_START and TOP_END are unrelated to the lowercase top and start. Names that read
     * alike still hold different values.
     */
    public static final int TOP_BOTTOM = 2131230761;
    public static final int TOP_END = 2131230762;
    public static final int TOP_START = 2131230763;
    public static final int ThreeBounce = 2131230764;
    public static final int Translate = 2131230765;
    public static final int WIDTH_AVERAGE = 2131230766;
    public static final int WanderingCubes = 2131230767;
    public static final int Wave = 2131230768;
    public static final int accelerate = 2131230769;
    public static final int accessibility_action_clickable_span = 2131230770;
    /**
     * These 32 fields, suffixed 0 to 31, follow text order rather than numeric order, so the
     * suffix cannot be turned into an id by adding it to a base. action_0 is 2131230771 and
     * action_1 is 2131230772, but action_2 is 2131230783, twelve above action_0 rather than two,
     * because _10 through _19 sort before _2. A lookup from index to id needs an explicit array of
     * these constants in suffix order.
     */
    public static final int accessibility_custom_action_0 = 2131230771;
    public static final int accessibility_custom_action_1 = 2131230772;
    public static final int accessibility_custom_action_10 = 2131230773;
    public static final int accessibility_custom_action_11 = 2131230774;
    public static final int accessibility_custom_action_12 = 2131230775;
    public static final int accessibility_custom_action_13 = 2131230776;
    public static final int accessibility_custom_action_14 = 2131230777;
    public static final int accessibility_custom_action_15 = 2131230778;
    public static final int accessibility_custom_action_16 = 2131230779;
    public static final int accessibility_custom_action_17 = 2131230780;
    public static final int accessibility_custom_action_18 = 2131230781;
    public static final int accessibility_custom_action_19 = 2131230782;
    public static final int accessibility_custom_action_2 = 2131230783;
    public static final int accessibility_custom_action_20 = 2131230784;
    public static final int accessibility_custom_action_21 = 2131230785;
    public static final int accessibility_custom_action_22 = 2131230786;
    public static final int accessibility_custom_action_23 = 2131230787;
    public static final int accessibility_custom_action_24 = 2131230788;
    public static final int accessibility_custom_action_25 = 2131230789;
    public static final int accessibility_custom_action_26 = 2131230790;
    public static final int accessibility_custom_action_27 = 2131230791;
    public static final int accessibility_custom_action_28 = 2131230792;
    public static final int accessibility_custom_action_29 = 2131230793;
    public static final int accessibility_custom_action_3 = 2131230794;
    public static final int accessibility_custom_action_30 = 2131230795;
    public static final int accessibility_custom_action_31 = 2131230796;
    public static final int accessibility_custom_action_4 = 2131230797;
    public static final int accessibility_custom_action_5 = 2131230798;
    public static final int accessibility_custom_action_6 = 2131230799;
    public static final int accessibility_custom_action_7 = 2131230800;
    public static final int accessibility_custom_action_8 = 2131230801;
    public static final int accessibility_custom_action_9 = 2131230802;
    public static final int accordion = 2131230803;
    public static final int action0 = 2131230804;
    /**
     * actionDownUp sorts between actionDown and actionUp because the shorter name is a prefix of
     * the longer one. Its value, 2131230806, therefore lies between theirs, 2131230805 and
     * 2131230807.
     */
    public static final int actionDown = 2131230805;
    public static final int actionDownUp = 2131230806;
    public static final int actionUp = 2131230807;
    public static final int action_bar = 2131230808;
    public static final int action_bar_activity_content = 2131230809;
    public static final int action_bar_container = 2131230810;
    public static final int action_bar_root = 2131230811;
    public static final int action_bar_spinner = 2131230812;
    public static final int action_bar_subtitle = 2131230813;
    public static final int action_bar_title = 2131230814;
    public static final int action_container = 2131230816;
    public static final int action_context_bar = 2131230817;
    public static final int action_divider = 2131230818;
    public static final int action_image = 2131230820;
    public static final int action_menu_divider = 2131230821;
    public static final int action_menu_presenter = 2131230822;
    public static final int action_mode_bar = 2131230824;
    public static final int action_mode_bar_stub = 2131230825;
    public static final int action_mode_close_button = 2131230826;
    public static final int action_text = 2131230829;
    public static final int actions = 2131230830;
    public static final int activity_chooser_view_content = 2131230831;
    /**
     * ad_frame_easy_photos (2131230832) and add (2131230833) are neighbours only through the name
     * sort. Value nearness carries no meaning about how two ids relate.
     */
    public static final int ad_frame_easy_photos = 2131230832;
    public static final int add = 2131230833;
    public static final int alertTitle = 2131230834;
    public static final int aligned = 2131230835;
    public static final int allStates = 2131230837;
    public static final int alpha = 2131230838;
    public static final int animateToEnd = 2131230840;
    public static final int animateToStart = 2131230841;
    /**
     * antiClockwise (2131230842), counterclockwise (2131230950) and dragAnticlockwise (2131230983)
     * are three distinct values, as are clockwise (2131230933) and dragClockwise (2131230984). A
     * test against one of them never matches another, however close their names look.
     */
    public static final int antiClockwise = 2131230842;
    public static final int anticipate = 2131230843;
    public static final int arc = 2131230844;
    public static final int asConfigured = 2131230845;
    public static final int async = 2131230846;
    public static final int auto = 2131230847;
    public static final int autoComplete = 2131230848;
    public static final int autoCompleteToEnd = 2131230849;
    public static final int autoCompleteToStart = 2131230850;
    public static final int automatic = 2131230852;
    public static final int banner_indicatorId = 2131230853;
    public static final int barrier = 2131230854;
    public static final int baseline = 2131230856;
    public static final int bestChoice = 2131230859;
    public static final int blocking = 2131230861;
    public static final int bottom = 2131230864;
    public static final int bottom_to_top = 2131230868;
    public static final int bounce = 2131230869;
    /**
     * A click handler that switches on a view's id can list btn_back (2131230875), btn_close
     * (2131230877) and the other btn_ fields as separate case labels. None of them shares a value,
     * so two of them can never fall into the same branch by accident.
     */
    public static final int btn_back = 2131230875;
    public static final int btn_close = 2131230877;
    public static final int btn_customer_service = 2131230879;
    public static final int btn_help_and_service = 2131230881;
    public static final int btn_logout = 2131230883;
    public static final int btn_my_address = 2131230885;
    public static final int btn_phone_bill_charge = 2131230887;
    public static final int btn_real_name_auth = 2131230889;
    public static final int btn_reload = 2131230890;
    public static final int btn_settings = 2131230891;
    public static final int btn_share_product = 2131230892;
    public static final int btn_share_trendsetter = 2131230893;
    public static final int btn_user_level = 2131230894;
    public static final int buttonPanel = 2131230895;
    public static final int callMeasure = 2131230897;
    public static final int cancel_action = 2131230898;
    public static final int cancel_button = 2131230899;
    public static final int cardView = 2131230900;
    public static final int carryVelocity = 2131230905;
    public static final int center = 2131230907;
    public static final int centerCrop = 2131230908;
    public static final int centerInside = 2131230909;
    /**
     * chain is 2131230912 and chain2 is 2131230913. The trailing digit is part of the name and is
     * not an offset to apply to chain.
     */
    public static final int chain = 2131230912;
    public static final int chain2 = 2131230913;
    public static final int checkbox = 2131230915;
    public static final int checked = 2131230917;
    public static final int chinese = 2131230918;
    public static final int chronometer = 2131230919;
    public static final int circle = 2131230920;
    public static final int circle_center = 2131230921;
    public static final int cl_member_code = 2131230925;
    public static final int cl_my_orders = 2131230926;
    public static final int cl_tab = 2131230928;
    public static final int cl_tag = 2131230929;
    public static final int clear_text = 2131230930;
    public static final int clockwise = 2131230933;
    public static final int closest = 2131230934;
    public static final int column = 2131230936;
    public static final int column_reverse = 2131230937;
    public static final int compress = 2131230938;
    public static final int confirm_button = 2131230939;
    public static final int constraint = 2131230940;
    /**
     * An id such as container (2131230941) or content (2131230942) only names a view. findViewById
     * returns null when the inflated hierarchy holds no view carrying that id, so the constant
     * existing here does not mean a matching view exists at run time.
     */
    public static final int container = 2131230941;
    public static final int content = 2131230942;
    public static final int contentPanel = 2131230943;
    public static final int content_view = 2131230944;
    public static final int contiguous = 2131230945;
    public static final int continuousVelocity = 2131230946;
    public static final int coordinator = 2131230947;
    public static final int cos = 2131230948;
    public static final int count = 2131230949;
    public static final int counterclockwise = 2131230950;
    public static final int cradle = 2131230951;
    public static final int cube = 2131230952;
    public static final int currentState = 2131230953;
    public static final int custom = 2131230954;
    public static final int customPanel = 2131230955;
    public static final int cut = 2131230956;
    public static final int date_picker_actions = 2131230958;
    public static final int decelerate = 2131230959;
    public static final int decelerateAndComplete = 2131230960;
    public static final int decor_content_parent = 2131230961;
    public static final int defaultEffect = 2131230962;
    public static final int default_activity_button = 2131230963;
    public static final int degree_seek_bar = 2131230964;
    public static final int deltaRelative = 2131230965;
    public static final int depth = 2131230967;
    public static final int design_bottom_sheet = 2131230968;
    public static final int design_menu_item_action_area = 2131230969;
    public static final int design_menu_item_action_area_stub = 2131230970;
    public static final int design_menu_item_text = 2131230971;
    public static final int design_navigation_view = 2131230972;
    public static final int dialog_button = 2131230973;
    public static final int dialog_center_bg = 2131230974;
    public static final int disjoint = 2131230981;
    public static final int dragAnticlockwise = 2131230983;
    public static final int dragClockwise = 2131230984;
    public static final int dragDown = 2131230985;
    public static final int dragEnd = 2131230986;
    public static final int dragLeft = 2131230987;
    public static final int dragRight = 2131230988;
    public static final int dragStart = 2131230989;
    public static final int dragUp = 2131230990;
    public static final int dropdown_menu = 2131230991;
    public static final int easeIn = 2131230992;
    public static final int easeInOut = 2131230993;
    public static final int easeOut = 2131230994;
    public static final int east = 2131230995;
    public static final int edge = 2131230996;
    public static final int edit_query = 2131230997;
    public static final int elastic = 2131230998;
    public static final int embed = 2131230999;
    /**
     * The empty_, error_ and no_network_ families each have a retry_view, a view and a view_tv
     * member with unrelated values. For example, empty_view is 2131231001, error_view is
     * 2131231011 and no_network_view is 2131231320. Changing the prefix in calling code switches
     * to a different id entirely, not to a nearby one.
     */
    public static final int empty_retry_view = 2131231000;
    public static final int empty_view = 2131231001;
    public static final int empty_view_tv = 2131231002;
    public static final int enable_service_text = 2131231003;
    public static final int end = 2131231004;
    public static final int endToStart = 2131231005;
    public static final int end_padder = 2131231006;
    public static final int english = 2131231007;
    public static final int error_retry_view = 2131231010;
    public static final int error_view = 2131231011;
    public static final int error_view_tv = 2131231012;
    public static final int et = 2131231013;
    public static final int et_input = 2131231014;
    public static final int expand_activities_button = 2131231017;
    public static final int expanded_menu = 2131231018;
    public static final int fab = 2131231019;
    public static final int fab_camera = 2131231020;
    public static final int fade = 2131231021;
    public static final int fill = 2131231022;
    public static final int filled = 2131231025;
    public static final int fitCenter = 2131231026;
    public static final int fitEnd = 2131231027;
    public static final int fitStart = 2131231028;
    public static final int fitXY = 2131231030;
    public static final int fixed = 2131231031;
    public static final int fl_bottom_container = 2131231033;
    public static final int fl_camera = 2131231035;
    public static final int fl_fragment = 2131231038;
    public static final int fl_user_level = 2131231044;
    public static final int flex_end = 2131231046;
    public static final int flex_start = 2131231047;
    public static final int flip = 2131231048;
    public static final int floating = 2131231049;
    public static final int forever = 2131231050;
    public static final int fragment_container_view_tag = 2131231053;
    public static final int fragment_preview = 2131231054;
    public static final int frost = 2131231055;
    public static final int fullscreen_header = 2131231056;
    public static final int ghost_view = 2131231057;
    public static final int ghost_view_holder = 2131231058;
    /**
     * Like every value here, this one can be the key for View.setTag(int, Object). That method
     * throws IllegalArgumentException for keys that are not application resource ids, so a bare
     * literal such as 1 would be rejected, while values shaped like these pass the check.
     */
    public static final int glide_custom_view_target_tag = 2131231059;
    public static final int gone = 2131231060;
    public static final int grid_layout_menues = 2131231063;
    public static final int group_divider = 2131231064;
    public static final int group_double = 2131231065;
    /**
     * guideline, guideline2 and guideline3 happen to be consecutive, 2131231069 to 2131231071.
     * Code should still name each field rather than add 1 or 2 to guideline, since nothing in this
     * class keeps them adjacent.
     */
    public static final int guideline = 2131231069;
    public static final int guideline2 = 2131231070;
    public static final int guideline3 = 2131231071;
    public static final int hardware = 2131231072;
    public static final int header_title = 2131231073;
    public static final int home = 2131231075;
    public static final int honorRequest = 2131231079;
    public static final int horizontal = 2131231080;
    public static final int horizontal_only = 2131231081;
    public static final int icon = 2131231082;
    public static final int icon_group = 2131231083;
    public static final int ignore = 2131231085;
    public static final int ignoreRequest = 2131231086;
    public static final int image = 2131231087;
    public static final int img_btn_close = 2131231089;
    public static final int immediateStop = 2131231090;
    public static final int immersion_fits_layout_overlap = 2131231091;
    public static final int immersion_navigation_bar_view = 2131231092;
    public static final int immersion_status_bar_view = 2131231093;
    public static final int included = 2131231094;
    public static final int indeterminate = 2131231095;
    public static final int info = 2131231098;
    public static final int invisible = 2131231099;
    public static final int inward = 2131231100;
    public static final int italic = 2131231102;
    public static final int item_touch_helper_previous_elevation = 2131231103;
    public static final int iv_album_cover = 2131231108;
    public static final int iv_album_items = 2131231109;
    public static final int iv_avatar = 2131231111;
    public static final int iv_back = 2131231112;
    /**
     * Colour ids cannot be reached by arithmetic from one another. iv_black is 2131231113 and
     * iv_blue is 2131231114, but iv_cyan is 2131231123, iv_gray 2131231129 and iv_yellow
     * 2131231174. A table or switch that names each iv_ colour constant keeps the colour-to-view
     * mapping correct.
     */
    public static final int iv_black = 2131231113;
    public static final int iv_blue = 2131231114;
    public static final int iv_clear = 2131231118;
    public static final int iv_corner = 2131231120;
    public static final int iv_cyan = 2131231123;
    public static final int iv_delete = 2131231124;
    public static final int iv_drawable_top = 2131231125;
    public static final int iv_flip = 2131231126;
    public static final int iv_full = 2131231127;
    public static final int iv_gray = 2131231129;
    public static final int iv_green = 2131231130;
    public static final int iv_loading = 2131231138;
    public static final int iv_long_photo = 2131231140;
    public static final int iv_member_code = 2131231141;
    public static final int iv_mirror = 2131231142;
    public static final int iv_orange = 2131231144;
    public static final int iv_padding = 2131231145;
    public static final int iv_phone_charge = 2131231146;
    public static final int iv_photo = 2131231147;
    public static final int iv_photo_view = 2131231148;
    public static final int iv_play = 2131231149;
    public static final int iv_promoter = 2131231150;
    public static final int iv_purple = 2131231152;
    public static final int iv_red = 2131231153;
    public static final int iv_replace = 2131231154;
    public static final int iv_rotate = 2131231155;
    public static final int iv_second_menu = 2131231157;
    public static final int iv_selected = 2131231158;
    public static final int iv_selector = 2131231159;
    public static final int iv_status_icon = 2131231163;
    public static final int iv_status_retry = 2131231164;
    public static final int iv_status_text = 2131231165;
    public static final int iv_tab_icon = 2131231167;
    public static final int iv_tag = 2131231168;
    public static final int iv_tips_icon = 2131231170;
    public static final int iv_user_level_end = 2131231171;
    public static final int iv_user_level_start = 2131231172;
    public static final int iv_white = 2131231173;
    public static final int iv_yellow = 2131231174;
    public static final int jumpToEnd = 2131231175;
    public static final int jumpToStart = 2131231176;
    public static final int labeled = 2131231177;
    public static final int layout = 2131231178;
    /**
     * left (2131231179), leftToRight (2131231180) and left_to_right (2131231183) are three
     * different ids. The same holds for rightToLeft (2131231394) and right_to_left (2131231399),
     * so camel-case and underscore spellings are never substitutes for each other.
     */
    public static final int left = 2131231179;
    public static final int leftToRight = 2131231180;
    public static final int left_bottom = 2131231181;
    public static final int left_bottom_triangle = 2131231182;
    public static final int left_to_right = 2131231183;
    public static final int left_top = 2131231184;
    public static final int left_top_triangle = 2131231185;
    public static final int legacy = 2131231186;
    public static final int light = 2131231187;
    public static final int line = 2131231188;
    /**
     * line1 and line3 are adjacent values, 2131231189 and 2131231190. A digit in a field name says
     * nothing about where the value falls.
     */
    public static final int line1 = 2131231189;
    public static final int line3 = 2131231190;
    public static final int linear = 2131231191;
    public static final int listMode = 2131231192;
    public static final int list_item = 2131231193;
    public static final int ll_beans = 2131231194;
    public static final int ll_color = 2131231197;
    public static final int ll_coupon_balance = 2131231198;
    public static final int ll_ineffective_chiobeans = 2131231200;
    public static final int ll_menu = 2131231203;
    /**
     * The four ll_orders_type fields are consecutive, 2131231204 to 2131231207.
     * tv_orders_type1_unread, whose name looks related, is 2131231652 and shares no arithmetic
     * link with them.
     */
    public static final int ll_orders_type1 = 2131231204;
    public static final int ll_orders_type2 = 2131231205;
    public static final int ll_orders_type3 = 2131231206;
    public static final int ll_orders_type4 = 2131231207;
    public static final int ll_pv = 2131231208;
    public static final int ll_search_bar = 2131231210;
    /**
     * The four load_more_ fields run from 2131231211 to 2131231214 in alphabetical order of their
     * suffixes: complete, end, fail, loading. That order is not the sequence of any process, so
     * comparing these values with < or > has no meaning.
     */
    public static final int load_more_load_complete_view = 2131231211;
    public static final int load_more_load_end_view = 2131231212;
    public static final int load_more_load_fail_view = 2131231213;
    public static final int load_more_loading_view = 2131231214;
    public static final int loading = 2131231216;
    public static final int loadingBar = 2131231217;
    public static final int loading_progress = 2131231218;
    public static final int loading_text = 2131231219;
    public static final int loading_view = 2131231220;
    public static final int lottie_layer_name = 2131231224;
    /**
     * m3_side_sheet sorts before m_back_line because the character '3' has a lower code than '_'.
     * The many m_ fields that follow, 2131231226 to 2131231238, are ordinary distinct ids with no
     * shared base to compute from.
     */
    public static final int m3_side_sheet = 2131231225;
    public static final int m_back_line = 2131231226;
    public static final int m_bar_root_view = 2131231227;
    public static final int m_bottom_bar = 2131231228;
    public static final int m_bottom_layout = 2131231229;
    public static final int m_root_view = 2131231230;
    public static final int m_second_level_menu = 2131231231;
    public static final int m_seek_bar = 2131231232;
    public static final int m_selector = 2131231233;
    public static final int m_selector_root = 2131231234;
    public static final int m_tool_bar = 2131231235;
    public static final int m_tool_bar_bottom_line = 2131231236;
    public static final int m_top_bar = 2131231237;
    public static final int m_top_bar_layout = 2131231238;
    public static final int marquee = 2131231239;
    public static final int marquee_view_search_box = 2131231240;
    public static final int masked = 2131231241;
    public static final int match_constraint = 2131231242;
    public static final int match_parent = 2131231243;
    public static final int material_clock_display = 2131231244;
    public static final int material_clock_display_and_toggle = 2131231245;
    public static final int material_clock_face = 2131231246;
    public static final int material_clock_hand = 2131231247;
    public static final int material_clock_level = 2131231248;
    /**
     * The am and pm button ids, 2131231249 and 2131231250, are as separate as any other pair. The
     * period toggle that contains them in name is a third value, 2131231251.
     */
    public static final int material_clock_period_am_button = 2131231249;
    public static final int material_clock_period_pm_button = 2131231250;
    public static final int material_clock_period_toggle = 2131231251;
    public static final int material_hour_text_input = 2131231252;
    public static final int material_hour_tv = 2131231253;
    public static final int material_label = 2131231254;
    public static final int material_minute_text_input = 2131231255;
    public static final int material_minute_tv = 2131231256;
    public static final int material_textinput_timepicker = 2131231257;
    public static final int material_timepicker_cancel_button = 2131231258;
    public static final int material_timepicker_container = 2131231259;
    public static final int material_timepicker_mode_button = 2131231260;
    public static final int material_timepicker_ok_button = 2131231261;
    public static final int material_timepicker_view = 2131231262;
    public static final int material_value_index = 2131231263;
    public static final int matrix = 2131231264;
    public static final int media_actions = 2131231265;
    public static final int message = 2131231266;
    public static final int middle = 2131231267;
    public static final int mini = 2131231268;
    public static final int mobile = 2131231269;
    public static final int month_grid = 2131231270;
    public static final int month_navigation_bar = 2131231271;
    public static final int month_navigation_fragment_toggle = 2131231272;
    public static final int month_navigation_next = 2131231273;
    public static final int month_navigation_previous = 2131231274;
    public static final int month_title = 2131231275;
    public static final int motion_base = 2131231276;
    public static final int mtrl_anchor_parent = 2131231277;
    public static final int mtrl_calendar_day_selector_frame = 2131231278;
    public static final int mtrl_calendar_days_of_week = 2131231279;
    public static final int mtrl_calendar_frame = 2131231280;
    public static final int mtrl_calendar_main_pane = 2131231281;
    public static final int mtrl_calendar_months = 2131231282;
    public static final int mtrl_calendar_selection_frame = 2131231283;
    public static final int mtrl_calendar_text_input_frame = 2131231284;
    public static final int mtrl_calendar_year_selector_frame = 2131231285;
    public static final int mtrl_card_checked_layer_id = 2131231286;
    public static final int mtrl_child_content_container = 2131231287;
    public static final int mtrl_internal_children_alpha_tag = 2131231288;
    public static final int mtrl_motion_snapshot_view = 2131231289;
    public static final int mtrl_picker_fullscreen = 2131231290;
    public static final int mtrl_picker_header = 2131231291;
    public static final int mtrl_picker_header_selection_text = 2131231292;
    public static final int mtrl_picker_header_title_and_selection = 2131231293;
    public static final int mtrl_picker_header_toggle = 2131231294;
    public static final int mtrl_picker_text_input_date = 2131231295;
    public static final int mtrl_picker_text_input_range_end = 2131231296;
    public static final int mtrl_picker_text_input_range_start = 2131231297;
    public static final int mtrl_picker_title_text = 2131231298;
    public static final int mtrl_view_tag_bottom_padding = 2131231299;
    public static final int multiple_status_view = 2131231300;
    public static final int multiply = 2131231301;
    public static final int name = 2131231303;
    public static final int navigation_bar_item_active_indicator_view = 2131231304;
    public static final int navigation_bar_item_icon_container = 2131231305;
    public static final int navigation_bar_item_icon_view = 2131231306;
    public static final int navigation_bar_item_labels_group = 2131231307;
    public static final int navigation_bar_item_large_label_view = 2131231308;
    public static final int navigation_bar_item_small_label_view = 2131231309;
    public static final int navigation_header_container = 2131231310;
    /**
     * These pair with autoCompleteToEnd and autoCompleteToStart earlier in the list. All four have
     * different values: 2131230849, 2131230850, 2131231314 and 2131231315.
     */
    public static final int neverCompleteToEnd = 2131231314;
    public static final int neverCompleteToStart = 2131231315;
    public static final int night = 2131231316;
    public static final int noState = 2131231318;
    public static final int no_network_retry_view = 2131231319;
    public static final int no_network_view = 2131231320;
    public static final int no_network_view_tv = 2131231321;
    public static final int none = 2131231322;
    public static final int nonnull = 2131231323;
    public static final int normal = 2131231324;
    public static final int north = 2131231325;
    public static final int notification_background = 2131231326;
    public static final int notification_main_column = 2131231327;
    public static final int notification_main_column_container = 2131231328;
    public static final int nowrap = 2131231329;
    public static final int number = 2131231330;
    /**
     * off (2131231331) sorts before on (2131231332), so its number is smaller. These are ids, not
     * flags, and using their size or order as a truth value carries no meaning.
     */
    public static final int off = 2131231331;
    public static final int on = 2131231332;
    /**
     * open_search_bar_text_view and the thirteen open_search_view_ fields run from 2131231334 to
     * 2131231347 in name order. Each must still be referenced by its own name.
     */
    public static final int open_search_bar_text_view = 2131231334;
    public static final int open_search_view_background = 2131231335;
    public static final int open_search_view_clear_button = 2131231336;
    public static final int open_search_view_content_container = 2131231337;
    public static final int open_search_view_divider = 2131231338;
    public static final int open_search_view_dummy_toolbar = 2131231339;
    public static final int open_search_view_edit_text = 2131231340;
    public static final int open_search_view_header_container = 2131231341;
    public static final int open_search_view_root = 2131231342;
    public static final int open_search_view_scrim = 2131231343;
    public static final int open_search_view_search_prefix = 2131231344;
    public static final int open_search_view_status_bar_spacer = 2131231345;
    public static final int open_search_view_toolbar = 2131231346;
    public static final int open_search_view_toolbar_container = 2131231347;
    public static final int outline = 2131231349;
    public static final int outward = 2131231350;
    public static final int oval = 2131231351;
    public static final int overshoot = 2131231352;
    public static final int packed = 2131231353;
    public static final int parallax = 2131231354;
    public static final int parent = 2131231355;
    public static final int parentPanel = 2131231356;
    public static final int parentRelative = 2131231357;
    public static final int parent_matrix = 2131231358;
    public static final int password_toggle = 2131231359;
    public static final int path = 2131231360;
    public static final int pathRelative = 2131231361;
    public static final int percent = 2131231363;
    public static final int pin = 2131231364;
    public static final int position = 2131231366;
    public static final int postLayout = 2131231367;
    public static final int pressed = 2131231368;
    public static final int progress = 2131231369;
    public static final int progress_circular = 2131231371;
    public static final int progress_frame = 2131231372;
    public static final int progress_horizontal = 2131231373;
    public static final int puzzle = 2131231375;
    public static final int puzzle_view = 2131231376;
    public static final int radial = 2131231377;
    public static final int radio = 2131231378;
    public static final int rect_rounded = 2131231381;
    public static final int rectangle = 2131231382;
    public static final int rectangles = 2131231383;
    /**
     * recyclerView (2131231384) is one id. rv_album_items, rv_photos and the other rv_ fields are
     * separate values, not variants of it.
     */
    public static final int recyclerView = 2131231384;
    public static final int report_drawn = 2131231389;
    public static final int restart = 2131231390;
    public static final int reverse = 2131231391;
    public static final int reverseSawtooth = 2131231392;
    public static final int right = 2131231393;
    public static final int rightToLeft = 2131231394;
    public static final int right_bottom = 2131231395;
    public static final int right_bottom_triangle = 2131231396;
    public static final int right_icon = 2131231397;
    public static final int right_side = 2131231398;
    public static final int right_to_left = 2131231399;
    public static final int right_top = 2131231400;
    public static final int right_top_triangle = 2131231401;
    public static final int ring = 2131231402;
    public static final int ripple = 2131231403;
    public static final int rl_close = 2131231404;
    public static final int rl_permissions_view = 2131231405;
    public static final int root_view_album_items = 2131231407;
    public static final int rotate = 2131231408;
    public static final int rounded = 2131231409;
    public static final int row = 2131231410;
    /**
     * row_index_key (2131231411) sits between row and row_reverse only by name sort. Like the
     * other constants, it is accepted as a View.setTag key.
     */
    public static final int row_index_key = 2131231411;
    public static final int row_reverse = 2131231412;
    public static final int rv_album_items = 2131231413;
    public static final int rv_bottom_selector = 2131231414;
    public static final int rv_categories = 2131231415;
    public static final int rv_photos = 2131231427;
    public static final int rv_preview_selected_photos = 2131231428;
    public static final int rv_puzzle_template = 2131231429;
    public static final int save_non_transition_alpha = 2131231436;
    public static final int save_overlay_view = 2131231437;
    public static final int sawtooth = 2131231438;
    public static final int scale = 2131231439;
    public static final int screen = 2131231440;
    public static final int scrollIndicatorDown = 2131231442;
    public static final int scrollIndicatorUp = 2131231443;
    public static final int scrollView = 2131231444;
    public static final int scrollable = 2131231446;
    public static final int sdv_icon = 2131231447;
    public static final int search_badge = 2131231448;
    public static final int search_bar = 2131231449;
    public static final int search_button = 2131231450;
    public static final int search_close_btn = 2131231451;
    public static final int search_edit_frame = 2131231452;
    public static final int search_go_btn = 2131231453;
    public static final int search_mag_icon = 2131231454;
    public static final int search_plate = 2131231455;
    public static final int search_src_text = 2131231456;
    public static final int search_voice_btn = 2131231459;
    public static final int select_dialog_listview = 2131231460;
    public static final int selected = 2131231461;
    public static final int selection_type = 2131231462;
    public static final int setting_bar_about = 2131231463;
    public static final int setting_bar_destroy_account = 2131231464;
    public static final int sharedValueSet = 2131231465;
    public static final int sharedValueUnset = 2131231466;
    public static final int shortcut = 2131231470;
    /**
     * sin (2131231474) and cos (2131230948) are ids, not numeric functions. Their values are far
     * apart because the names sort far apart.
     */
    public static final int sin = 2131231474;
    public static final int skipped = 2131231476;
    public static final int slide = 2131231477;
    public static final int snackbar_action = 2131231478;
    public static final int snackbar_text = 2131231479;
    public static final int software = 2131231482;
    public static final int south = 2131231483;
    /**
     * space_around is 2131231487 and space_between 2131231489, while space_beans_bottom_15, a
     * field with an unrelated name, takes 2131231488 between them. space_evenly then follows at
     * 2131231491, after space_beans_bottom_15 and space_between. Neighbouring values need not
     * belong to related names.
     */
    public static final int space_around = 2131231487;
    public static final int space_beans_bottom_15 = 2131231488;
    public static final int space_between = 2131231489;
    public static final int space_evenly = 2131231491;
    public static final int space_user_info = 2131231492;
    public static final int spacer = 2131231493;
    public static final int special_effects_controller_view_tag = 2131231494;
    public static final int spin_kit = 2131231495;
    public static final int splashscreen_icon_view = 2131231496;
    public static final int spline = 2131231497;
    public static final int split_action_bar = 2131231498;
    public static final int spread = 2131231499;
    public static final int spread_inside = 2131231500;
    public static final int spring = 2131231501;
    public static final int square = 2131231502;
    public static final int src_atop = 2131231503;
    public static final int src_in = 2131231504;
    public static final int src_over = 2131231505;
    public static final int srl_tag = 2131231506;
    public static final int stack = 2131231507;
    public static final int standard = 2131231508;
    public static final int start = 2131231509;
    public static final int startHorizontal = 2131231510;
    public static final int startToEnd = 2131231511;
    public static final int startVertical = 2131231512;
    public static final int staticLayout = 2131231513;
    public static final int staticPostLayout = 2131231514;
    public static final int status_bar_latest_event_content = 2131231515;
    public static final int statusbarutil_fake_status_bar_view = 2131231516;
    public static final int statusbarutil_translucent_view = 2131231517;
    public static final int stop = 2131231518;
    public static final int stretch = 2131231519;
    public static final int submenuarrow = 2131231520;
    public static final int submit_area = 2131231521;
    public static final int sweep = 2131231523;
    /**
     * swipeRefreshLayout (2131231524) and swipe_refresh_layout (2131231525) are adjacent but
     * distinct. A lookup with one does not find a view that carries the other.
     */
    public static final int swipeRefreshLayout = 2131231524;
    public static final int swipe_refresh_layout = 2131231525;
    public static final int tabMode = 2131231526;
    /**
     * The thirteen tag_ fields occupy 2131231532 to 2131231544. Any of them can key
     * View.setTag(int, Object) without colliding with another key from this class, since all the
     * values here differ.
     */
    public static final int tag_accessibility_actions = 2131231532;
    public static final int tag_accessibility_clickable_spans = 2131231533;
    public static final int tag_accessibility_heading = 2131231534;
    public static final int tag_accessibility_pane_title = 2131231535;
    public static final int tag_on_apply_window_listener = 2131231536;
    public static final int tag_on_receive_content_listener = 2131231537;
    public static final int tag_on_receive_content_mime_types = 2131231538;
    public static final int tag_screen_reader_focusable = 2131231539;
    public static final int tag_state_description = 2131231540;
    public static final int tag_transition_group = 2131231541;
    public static final int tag_unhandled_key_event_manager = 2131231542;
    public static final int tag_unhandled_key_listeners = 2131231543;
    public static final int tag_window_insets_animation_callback = 2131231544;
    /**
     * text (2131231545) and text2 (2131231546) are independent constants. text2 is not derived
     * from text, and the 2 is only part of the name.
     */
    public static final int text = 2131231545;
    public static final int text2 = 2131231546;
    public static final int textSpacerNoButtons = 2131231548;
    public static final int textSpacerNoTitle = 2131231549;
    public static final int text_input_end_icon = 2131231552;
    public static final int text_input_error_icon = 2131231553;
    public static final int text_input_start_icon = 2131231554;
    public static final int text_tip = 2131231555;
    public static final int textinput_counter = 2131231556;
    public static final int textinput_error = 2131231557;
    public static final int textinput_helper_text = 2131231558;
    public static final int textinput_placeholder = 2131231559;
    public static final int textinput_prefix_text = 2131231560;
    public static final int textinput_suffix_text = 2131231561;
    public static final int time = 2131231562;
    public static final int tip_dialog_rl = 2131231563;
    public static final int title = 2131231564;
    public static final int titleDividerNoCustom = 2131231565;
    public static final int title_template = 2131231566;
    public static final int toolbar = 2131231568;
    public static final int top = 2131231569;
    public static final int topPanel = 2131231571;
    public static final int top_to_bottom = 2131231573;
    public static final int touch_outside = 2131231574;
    public static final int transition_current_scene = 2131231577;
    public static final int transition_layout_save = 2131231578;
    public static final int transition_position = 2131231579;
    public static final int transition_scene_layoutid_cache = 2131231580;
    public static final int transition_transform = 2131231581;
    public static final int transparent = 2131231582;
    public static final int triangle = 2131231583;
    public static final int tv_album_items = 2131231586;
    public static final int tv_album_name = 2131231587;
    public static final int tv_album_photos_count = 2131231588;
    public static final int tv_back = 2131231596;
    public static final int tv_beans_count = 2131231598;
    public static final int tv_clear = 2131231602;
    public static final int tv_close = 2131231603;
    public static final int tv_coins = 2131231605;
    public static final int tv_confirm = 2131231607;
    public static final int tv_content_message = 2131231608;
    public static final int tv_coupon_balance = 2131231609;
    public static final int tv_dialog_content = 2131231613;
    public static final int tv_dialog_title = 2131231614;
    public static final int tv_done = 2131231616;
    public static final int tv_edit = 2131231617;
    public static final int tv_go_login = 2131231620;
    public static final int tv_ineffective_chiobeans = 2131231626;
    public static final int tv_label_top = 2131231630;
    public static final int tv_left = 2131231631;
    public static final int tv_load_msg = 2131231633;
    public static final int tv_location = 2131231634;
    public static final int tv_member_code_text = 2131231637;
    public static final int tv_member_number = 2131231638;
    public static final int tv_message = 2131231641;
    public static final int tv_message_message = 2131231642;
    public static final int tv_name = 2131231644;
    public static final int tv_negative = 2131231645;
    public static final int tv_number = 2131231647;
    public static final int tv_orders_all = 2131231650;
    public static final int tv_orders_text = 2131231651;
    /**
     * The unread suffix makes this name sort between tv_orders_text (2131231651) and tv_original
     * (2131231653), which is why its value is 2131231652.
     */
    public static final int tv_orders_type1_unread = 2131231652;
    public static final int tv_original = 2131231653;
    public static final int tv_permission = 2131231655;
    public static final int tv_positive = 2131231656;
    public static final int tv_preview = 2131231657;
    public static final int tv_puzzle = 2131231663;
    public static final int tv_pv = 2131231664;
    public static final int tv_red_package = 2131231668;
    public static final int tv_right = 2131231671;
    public static final int tv_sample = 2131231674;
    public static final int tv_selector = 2131231677;
    public static final int tv_status = 2131231682;
    public static final int tv_tab_name = 2131231684;
    public static final int tv_tag = 2131231685;
    public static final int tv_template = 2131231687;
    public static final int tv_text = 2131231688;
    public static final int tv_text_sticker = 2131231693;
    public static final int tv_tips_message = 2131231694;
    public static final int tv_title = 2131231695;
    public static final int tv_type = 2131231696;
    public static final int tv_wait_message = 2131231698;
    /**
     * unchecked (2131231699) and checked (2131230917) are unrelated numbers. Neither is derived
     * from the other, so code must not treat one as the negation of the other.
     */
    public static final int unchecked = 2131231699;
    public static final int uniform = 2131231700;
    public static final int unlabeled = 2131231701;
    public static final int up = 2131231702;
    public static final int v_selector = 2131231704;
    public static final int vertical = 2131231705;
    public static final int vertical_only = 2131231706;
    public static final int view_divider = 2131231715;
    public static final int view_gold_coin_bg = 2131231716;
    public static final int view_gold_coin_bg2 = 2131231717;
    public static final int view_offset_helper = 2131231721;
    public static final int view_transition = 2131231727;
    /**
     * The four view_tree_ fields are consecutive, 2131231728 to 2131231731. Like the tag_ fields,
     * each can serve as its own setTag key.
     */
    public static final int view_tree_lifecycle_owner = 2131231728;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131231729;
    public static final int view_tree_saved_state_registry_owner = 2131231730;
    public static final int view_tree_view_model_store_owner = 2131231731;
    public static final int visible = 2131231732;
    public static final int visible_removing_fragment_view_tag = 2131231733;
    public static final int web_view = 2131231734;
    public static final int west = 2131231736;
    public static final int windowInsetsIme = 2131231737;
    public static final int with_icon = 2131231739;
    public static final int withinBounds = 2131231740;
    /**
     * wrap_content_constrained (2131231743) sorts right after wrap_content (2131231742) because
     * the shorter name is its prefix. wrap (2131231741) and wrap_reverse (2131231744) bound the
     * group.
     */
    public static final int wrap = 2131231741;
    public static final int wrap_content = 2131231742;
    public static final int wrap_content_constrained = 2131231743;
    public static final int wrap_reverse = 2131231744;
    /**
     * x_left (2131231745) and x_right (2131231746) are ids, not coordinates. Their numeric
     * difference of one is an artefact of the sort.
     */
    public static final int x_left = 2131231745;
    public static final int x_right = 2131231746;
    /**
     * The last four fields, zoom to zoomStack (2131231747 to 2131231750), close the list, and
     * zoomStack holds the largest value in the class.
     */
    public static final int zoom = 2131231747;
    public static final int zoomCenter = 2131231748;
    public static final int zoomFade = 2131231749;
    public static final int zoomStack = 2131231750;

    /**
     * Private and empty, so no code outside the class can call it, and nothing inside calls it. No
     * instance ever exists, and the static fields need none.
     */
    private R$id() {
    }
}
