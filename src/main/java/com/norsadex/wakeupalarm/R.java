package com.norsadex.wakeupalarm;

/**
 * Application resource registry for attributes, colors, drawables, and layouts.
 */
public final class R {

    private R() {
    }

    /**
     * Custom attribute id values for view styling.
     */
    public static final class attr {
        /**
         * Color attribute id for ripple rendering.
         */
        public static int rb_color = 2130969555;

        /**
         * Animation duration attribute id for ripple rendering.
         */
        public static int rb_duration = 2130969556;

        /**
         * Radius attribute id for ripple rendering.
         */
        public static int rb_radius = 2130969557;

        /**
         * Ripple amount attribute id for ripple rendering.
         */
        public static int rb_rippleAmount = 2130969558;

        /**
         * Scale attribute id for ripple rendering.
         */
        public static int rb_scale = 2130969559;

        /**
         * Stroke width attribute id for ripple rendering.
         */
        public static int rb_strokeWidth = 2130969560;

        /**
         * Ripple type attribute id for ripple rendering.
         */
        public static int rb_type = 2130969561;

        private attr() {
        }
    }

    /**
     * Application color resource ids.
     */
    public static final class color {
        /**
         * Black color resource id.
         */
        public static int black = 2131099683;

        /**
         * Card background color resource id.
         */
        public static int card_background = 2131099698;

        /**
         * Disabled card background color resource id.
         */
        public static int card_background_disable = 2131099699;

        /**
         * CDO card background color resource id.
         */
        public static int cdo_card_background = 2131099704;

        /**
         * Active indicator color resource id.
         */
        public static int color_active_indicator = 2131099705;

        /**
         * Activity background color resource id.
         */
        public static int color_activity_background = 2131099706;

        /**
         * Ad background color resource id.
         */
        public static int color_ad_bg = 2131099707;

        /**
         * Secondary alarm text color resource id.
         */
        public static int color_alarm_sub_text = 2131099708;

        /**
         * Bell color resource id.
         */
        public static int color_bell = 2131099709;

        /**
         * Primary black color resource id.
         */
        public static int color_black = 2131099710;

        /**
         * Bottom bar background color resource id.
         */
        public static int color_bottom_bar = 2131099711;

        /**
         * Bottom icon color resource id.
         */
        public static int color_bottom_icon = 2131099712;

        /**
         * Cancel button background color resource id.
         */
        public static int color_cancel_bg = 2131099713;

        /**
         * Dialog background color resource id.
         */
        public static int color_dialog_bg = 2131099714;

        /**
         * Divider color resource id.
         */
        public static int color_divider = 2131099715;

        /**
         * Header surface color resource id.
         */
        public static int color_header = 2131099716;

        /**
         * Hint text color resource id.
         */
        public static int color_hint = 2131099717;

        /**
         * General icon tint color resource id.
         */
        public static int color_icon = 2131099718;

        /**
         * Inactive alarm text color resource id.
         */
        public static int color_inactive_alarm_text = 2131099719;

        /**
         * Item background color resource id.
         */
        public static int color_item_bg = 2131099720;

        /**
         * Empty state color resource id.
         */
        public static int color_no_data = 2131099721;

        /**
         * Number picker selected item color resource id.
         */
        public static int color_number_picker_select = 2131099722;

        /**
         * Number picker text color resource id.
         */
        public static int color_number_picker_text = 2131099723;

        /**
         * Pause button background color resource id.
         */
        public static int color_pause_bg = 2131099724;

        /**
         * Primary theme color resource id.
         */
        public static int color_primary = 2131099725;

        /**
         * Progress view background color resource id.
         */
        public static int color_progress_background = 2131099726;

        /**
         * Radio button selected color resource id.
         */
        public static int color_radio_select = 2131099727;

        /**
         * Radio button unselected color resource id.
         */
        public static int color_radio_unselect = 2131099728;

        /**
         * Seekbar progress background color resource id.
         */
        public static int color_seekbar_progress_bg = 2131099729;

        /**
         * Selected icon tint color resource id.
         */
        public static int color_select_icon = 2131099730;

        /**
         * Shimmer color resource id.
         */
        public static int color_shimmer = 2131099731;

        /**
         * Slider alphabet text color resource id.
         */
        public static int color_slide_alphabet = 2131099732;

        /**
         * Start button background color resource id.
         */
        public static int color_start_bg = 2131099733;

        /**
         * Status bar color resource id.
         */
        public static int color_status_bar = 2131099734;

        /**
         * Stop button background color resource id.
         */
        public static int color_stop_bg = 2131099735;

        /**
         * Disabled secondary text color resource id.
         */
        public static int color_sub_disable_text = 2131099736;

        /**
         * Secondary text color resource id.
         */
        public static int color_sub_text = 2131099737;

        /**
         * Switch color resource id.
         */
        public static int color_switch = 2131099738;

        /**
         * Switch track color resource id.
         */
        public static int color_switch_track = 2131099739;

        /**
         * Pause button text color resource id.
         */
        public static int color_text_pause = 2131099740;

        /**
         * Start button text color resource id.
         */
        public static int color_text_start = 2131099741;

        /**
         * Stop button text color resource id.
         */
        public static int color_text_stop = 2131099742;

        /**
         * Timer background color resource id.
         */
        public static int color_timer_bg = 2131099743;

        /**
         * Timer progress background color resource id.
         */
        public static int color_timer_progress_bg = 2131099744;

        /**
         * White color resource id.
         */
        public static int color_white = 2131099745;

        /**
         * Translucent white color resource id.
         */
        public static int color_white_transparent = 2131099746;

        /**
         * Color state list for selected day button text.
         */
        public static int day_text_color_selector = 2131099759;

        /**
         * Launcher icon background color resource id.
         */
        public static int ic_launcher_background = 2131099811;

        /**
         * Icon tint primary color resource id.
         */
        public static int icon_color_primary = 2131099812;

        /**
         * Primary container color resource id.
         */
        public static int primary_container = 2131100470;

        /**
         * Snooze text color resource id.
         */
        public static int snooze_text_activator = 2131100490;

        /**
         * Switch thumb color resource id.
         */
        public static int switch_thumb = 2131100491;

        /**
         * Switch track color resource id.
         */
        public static int switch_track = 2131100498;

        /**
         * Primary text color resource id.
         */
        public static int text_color_primary = 2131100501;

        /**
         * Secondary text color resource id.
         */
        public static int text_color_secondary = 2131100502;

        /**
         * Text color selector resource id.
         */
        public static int text_color_selector = 2131100503;

        /**
         * Transparent primary color resource id.
         */
        public static int transparent_color_primary = 2131100507;

        /**
         * White color resource id.
         */
        public static int white = 2131100508;

        private color() {
        }
    }

    /**
     * Application dimen resource ids.
     */
    public static final class dimen {
        /**
         * Default ripple radius resource id.
         */
        public static int rippleRadius = 2131166750;

        /**
         * Default ripple stroke width resource id.
         */
        public static int rippleStrokeWidth = 2131166751;

        private dimen() {
        }
    }

    /**
     * Application drawable resource ids.
     */
    public static final class drawable {
        /**
         * Ad label background resource id.
         */
        public static int ad_label_bg = 2131230848;

        /**
         * Add icon drawable resource id.
         */
        public static int add_icon = 2131230849;

        /**
         * Ads background resource id.
         */
        public static int ads_bg = 2131230853;

        /**
         * Ads button background resource id.
         */
        public static int ads_btn_bg = 2131230854;

        /**
         * Rounded ads background resource id.
         */
        public static int ads_rounded_corner_bg = 2131230855;

        /**
         * Alarm dismiss background resource id.
         */
        public static int alarm_dismiss_bg = 2131230856;

        /**
         * Alarm dismiss icon drawable resource id.
         */
        public static int alarm_dismiss_icon = 2131230857;

        /**
         * Alarm icon drawable resource id.
         */
        public static int alarm_icon = 2131230858;

        /**
         * Selected alarm tab icon drawable resource id.
         */
        public static int alarm_select = 2131230859;

        /**
         * Unselected alarm tab icon drawable resource id.
         */
        public static int alarm_unselect = 2131230860;

        /**
         * Alarm volume icon drawable resource id.
         */
        public static int alarm_volume_icon = 2131230861;

        /**
         * Application icon drawable resource id.
         */
        public static int app_icon = 2131230862;

        /**
         * Application icon background resource id.
         */
        public static int app_icon_background = 2131230863;

        /**
         * Application image drawable resource id.
         */
        public static int app_image = 2131230864;

        /**
         * Back icon drawable resource id.
         */
        public static int back_icon = 2131230867;

        /**
         * Rounded offer background resource id.
         */
        public static int bg_radius_offer = 2131230869;

        /**
         * Selected in-app purchase button background resource id.
         */
        public static int bg_select_inapp_btn = 2131230871;

        /**
         * Premium button background resource id.
         */
        public static int btn_go_premium_bg = 2131230876;

        /**
         * Generic button background resource id.
         */
        public static int button_bg = 2131230881;

        /**
         * Checkbox selector drawable resource id.
         */
        public static int cb_selector = 2131230882;

        /**
         * CDO item background resource id.
         */
        public static int cdo_item_bg = 2131230883;

        /**
         * Checkbox state drawable resource id.
         */
        public static int check_box_selector = 2131230884;

        /**
         * Selected check icon drawable resource id.
         */
        public static int check_select_icon = 2131230885;

        /**
         * Unselected check icon drawable resource id.
         */
        public static int check_unselect_icon = 2131230886;

        /**
         * Circular background drawable resource id.
         */
        public static int circle_bg = 2131230887;

        /**
         * Circular cancel button background resource id.
         */
        public static int circle_cancel_button_bg = 2131230888;

        /**
         * Circular pause button background resource id.
         */
        public static int circle_pause_button_bg = 2131230889;

        /**
         * Circular start button background resource id.
         */
        public static int circle_start_button_bg = 2131230890;

        /**
         * Circular stop button background resource id.
         */
        public static int circle_stop_button_bg = 2131230891;

        /**
         * Clock dash background resource id.
         */
        public static int clock_dash_bg = 2131230892;

        /**
         * Clock item background resource id.
         */
        public static int clock_item_bg = 2131230893;

        /**
         * Close icon drawable resource id.
         */
        public static int close_icon = 2131230894;

        /**
         * Consent privacy icon drawable resource id.
         */
        public static int consent_privacy_icon = 2131230914;

        /**
         * Dark mode icon drawable resource id.
         */
        public static int dark_mode_icon = 2131230915;

        /**
         * Delete alarm icon drawable resource id.
         */
        public static int delete_alarm_icon = 2131230916;

        /**
         * Generic dialog background resource id.
         */
        public static int dialog_bg = 2131230922;

        /**
         * Done icon drawable resource id.
         */
        public static int done_icon = 2131230923;

        /**
         * Rounded green background resource id.
         */
        public static int green_rounded_bg = 2131230929;

        /**
         * Alarm background drawable resource id.
         */
        public static int ic_alarm_bg = 2131230934;

        /**
         * Date icon drawable resource id.
         */
        public static int ic_date = 2131230950;

        /**
         * Dot icon drawable resource id.
         */
        public static int ic_dot = 2131230952;

        /**
         * In-app purchase next icon drawable resource id.
         */
        public static int ic_iap_next = 2131230956;

        /**
         * Launcher background drawable resource id.
         */
        public static int ic_launcher_background = 2131230958;

        /**
         * Launcher foreground drawable resource id.
         */
        public static int ic_launcher_foreground = 2131230959;

        /**
         * Minus icon drawable resource id.
         */
        public static int ic_minus = 2131230966;

        /**
         * Premium screen restore background resource id.
         */
        public static int ic_premium_screen_restore_bg = 2131230977;

        /**
         * Reward icon drawable resource id.
         */
        public static int ic_reward = 2131230978;

        /**
         * Send template icon drawable resource id.
         */
        public static int ic_send_template = 2131230982;

        /**
         * Sun icon drawable resource id.
         */
        public static int ic_sun = 2131230984;

        /**
         * Image overlay drawable resource id.
         */
        public static int img_overlay = 2131230991;

        /**
         * Generic item background resource id.
         */
        public static int item_bg = 2131230993;

        /**
         * Label icon drawable resource id.
         */
        public static int label_icon = 2131230994;

        /**
         * Language icon drawable resource id.
         */
        public static int language_icon = 2131230995;

        /**
         * Loader dialog background resource id.
         */
        public static int loader_dialog_bg = 2131230996;

        /**
         * Empty alarm state icon drawable resource id.
         */
        public static int no_alarm_icon = 2131231056;

        /**
         * Empty world clock state icon drawable resource id.
         */
        public static int no_world_clock_icon = 2131231057;

        /**
         * Picker selection background resource id.
         */
        public static int picker_select_bg = 2131231073;

        /**
         * Privacy policy icon drawable resource id.
         */
        public static int privacy_policy_icon = 2131231074;

        /**
         * Premium gradient stroke resource id.
         */
        public static int pro_gradient_stroke = 2131231075;

        /**
         * Progress bar style drawable resource id.
         */
        public static int progress_bar_style = 2131231076;

        /**
         * Selected radio indicator drawable resource id.
         */
        public static int radio_select = 2131231077;

        /**
         * Radio selector drawable resource id.
         */
        public static int radio_selector = 2131231078;

        /**
         * Unselected radio indicator drawable resource id.
         */
        public static int radio_unselect = 2131231079;

        /**
         * Selected rating icon drawable resource id.
         */
        public static int rate_select = 2131231080;

        /**
         * Unselected rating icon drawable resource id.
         */
        public static int rate_unselect = 2131231081;

        /**
         * Rate us icon drawable resource id.
         */
        public static int rate_us_icon = 2131231082;

        /**
         * Repeat icon drawable resource id.
         */
        public static int repeat_icon = 2131231083;

        /**
         * Rounded day selector resource id.
         */
        public static int round_day_selector = 2131231087;

        /**
         * Search bar background drawable resource id.
         */
        public static int search_bar_bg = 2131231089;

        /**
         * Search close button drawable resource id.
         */
        public static int search_close_btn = 2131231090;

        /**
         * Search icon drawable resource id.
         */
        public static int search_icon = 2131231091;

        /**
         * Icon selection background resource id.
         */
        public static int select_icon_bg = 2131231092;

        /**
         * Settings icon drawable resource id.
         */
        public static int setting_icon = 2131231093;

        /**
         * Settings icon drawable resource id.
         */
        public static int settings_icon = 2131231094;

        /**
         * Alternate settings icon drawable resource id.
         */
        public static int settings_icon2 = 2131231095;

        /**
         * Share icon drawable resource id.
         */
        public static int share_icon = 2131231096;

        /**
         * Show seconds icon drawable resource id.
         */
        public static int show_seconds_icon = 2131231097;

        /**
         * Snooze icon drawable resource id.
         */
        public static int snooze_icon = 2131231098;

        /**
         * Stopwatch icon drawable resource id.
         */
        public static int stopwatch_icon = 2131231099;

        /**
         * Selected stopwatch tab icon drawable resource id.
         */
        public static int stopwatch_select = 2131231100;

        /**
         * Unselected stopwatch tab icon drawable resource id.
         */
        public static int stopwatch_unselect = 2131231101;

        /**
         * Timer bell icon drawable resource id.
         */
        public static int timer_bell_icon = 2131231103;

        /**
         * Timer icon drawable resource id.
         */
        public static int timer_icon = 2131231104;

        /**
         * Timer notification icon drawable resource id.
         */
        public static int timer_notification_icon = 2131231105;

        /**
         * Selected timer tab icon drawable resource id.
         */
        public static int timer_select = 2131231106;

        /**
         * Unselected timer tab icon drawable resource id.
         */
        public static int timer_unselect = 2131231107;

        /**
         * Vibration icon drawable resource id.
         */
        public static int vibration_icon = 2131231110;

        /**
         * World clock icon drawable resource id.
         */
        public static int world_clock_icon = 2131231111;

        /**
         * Selected world clock tab icon drawable resource id.
         */
        public static int world_clock_select = 2131231112;

        /**
         * Unselected world clock tab icon drawable resource id.
         */
        public static int world_clock_unselect = 2131231113;

        private drawable() {
        }
    }

    /**
     * Application font resource ids.
     */
    public static final class font {
        /**
         * Bold font resource id.
         */
        public static int app_font_bold = 2131296256;

        /**
         * Light font resource id.
         */
        public static int app_font_light = 2131296257;

        /**
         * Medium font resource id.
         */
        public static int app_font_medium = 2131296258;

        /**
         * Regular font resource id.
         */
        public static int app_font_regular = 2131296259;

        /**
         * Semi-bold font resource id.
         */
        public static int app_font_semi_bold = 2131296260;

        private font() {
        }
    }

    /**
     * Application view id resources.
     */
    public static final class id {
        /**
         * Add alarm action id.
         */
        public static int actionAddAlarm = 2131361841;

        /**
         * Overlay permission action id.
         */
        public static int actionOverlayPermission = 2131361847;

        /**
         * Native ad advertiser view id.
         */
        public static int ad_advertiser = 2131361869;

        /**
         * Native ad app icon view id.
         */
        public static int ad_app_icon = 2131361870;

        /**
         * Native ad badge view id.
         */
        public static int ad_badge = 2131361871;

        /**
         * Native ad body view id.
         */
        public static int ad_body = 2131361872;

        /**
         * Native ad call-to-action view id.
         */
        public static int ad_call_to_action = 2131361873;

        /**
         * Native ad headline view id.
         */
        public static int ad_headline = 2131361874;

        /**
         * Ad layout view id.
         */
        public static int ad_layout = 2131361875;

        /**
         * Native ad media view id.
         */
        public static int ad_media = 2131361876;

        /**
         * Ad view id.
         */
        public static int ad_view = 2131361877;

        /**
         * Add icon view id.
         */
        public static int add_icon = 2131361879;

        /**
         * Alarm recycler view id.
         */
        public static int alarmRecycler = 2131361882;

        /**
         * Alarm enable switch view id.
         */
        public static int alarm_on_off_switch = 2131361883;

        /**
         * Alarm time text view id.
         */
        public static int alarm_time_text = 2131361884;

        /**
         * App bar layout view id.
         */
        public static int appBarLayout = 2131361894;

        /**
         * App icon view id.
         */
        public static int app_icon = 2131361895;

        /**
         * App name text view id.
         */
        public static int app_name_text = 2131361896;

        /**
         * App sub text view id.
         */
        public static int app_sub_text = 2131361897;

        /**
         * Appearance label text view id.
         */
        public static int appearance_text = 2131361898;

        /**
         * Back icon view id.
         */
        public static int back_icon = 2131361908;

        /**
         * Banner view id.
         */
        public static int bannerView = 2131361909;

        /**
         * Banner container view id.
         */
        public static int banner_container = 2131361910;

        /**
         * Bottom navigation view id.
         */
        public static int bottom_navigation = 2131361920;

        /**
         * Add template button id.
         */
        public static int btnAddTemplate = 2131361931;

        /**
         * Add time zone button id.
         */
        public static int btnAddTimezone = 2131361932;

        /**
         * Allow button id.
         */
        public static int btnAllow = 2131361933;

        /**
         * Cancel button id.
         */
        public static int btnCancel = 2131361934;

        /**
         * Close button id.
         */
        public static int btnClose = 2131361935;

        /**
         * Delete button id.
         */
        public static int btnDelete = 2131361936;

        /**
         * Grant permission button id.
         */
        public static int btnGrant = 2131361937;

        /**
         * In-app purchase button id.
         */
        public static int btnIap = 2131361938;

        /**
         * Overlay permission button id.
         */
        public static int btnOverLayPermission = 2131361939;

        /**
         * Restore button id.
         */
        public static int btnRestore = 2131361940;

        /**
         * Send button id.
         */
        public static int btnSend = 2131361941;

        /**
         * Snooze button id.
         */
        public static int btnSnooze = 2131361943;

        /**
         * Start button id.
         */
        public static int btnStart = 2131361944;

        /**
         * Button layout view id.
         */
        public static int button_layout = 2131361948;

        /**
         * Cancel button view id.
         */
        public static int cancel_btn = 2131361954;

        /**
         * Cancel button view id.
         */
        public static int cancel_button = 2131361955;

        /**
         * Card view id.
         */
        public static int card = 2131361956;

        /**
         * Circular progress bar id.
         */
        public static int circularProgressBar = 2131361970;

        /**
         * City name text view id.
         */
        public static int city_name_text = 2131361971;

        /**
         * City recycler view id.
         */
        public static int city_recycler = 2131361972;

        /**
         * Premium button container id.
         */
        public static int clBtnPremium = 2131361973;

        /**
         * Monthly purchase container id.
         */
        public static int clMonthlyPurchase = 2131361974;

        /**
         * Empty state container id.
         */
        public static int clNoData = 2131361975;

        /**
         * Upgrade screen container id.
         */
        public static int clUpgradeScreen = 2131361976;

        /**
         * Yearly purchase container id.
         */
        public static int clYearlyPurchase = 2131361977;

        /**
         * Clear search button id.
         */
        public static int clear_search_btn = 2131361980;

        /**
         * Clock view id.
         */
        public static int clock = 2131361984;

        /**
         * Clock recycler view id.
         */
        public static int clockRecycler = 2131361985;

        /**
         * Close button view id.
         */
        public static int close_button = 2131361987;

        /**
         * Collapsing toolbar view id.
         */
        public static int collapsingToolbar = 2131361990;

        /**
         * Consent privacy layout view id.
         */
        public static int consent_privacy_layout = 2131361993;

        /**
         * Constraint layout view id.
         */
        public static int constraintLayout = 2131361995;

        /**
         * Constraint layout view id.
         */
        public static int constraintLayout2 = 2131361996;

        /**
         * Container view id.
         */
        public static int container = 2131361997;

        /**
         * Countdown text view id.
         */
        public static int count_down_text = 2131362004;

        /**
         * Counting layout view id.
         */
        public static int counting_layout = 2131362006;

        /**
         * Dark mode switch view id.
         */
        public static int dark_mode_switch = 2131362014;

        /**
         * Date text view id.
         */
        public static int date_text = 2131362018;

        /**
         * Delete icon view id.
         */
        public static int delete_alarm_icon = 2131362023;

        /**
         * Dialog message text view id.
         */
        public static int dialog_msg_text = 2131362033;

        /**
         * Dialog title text view id.
         */
        public static int dialog_title_text = 2131362034;

        /**
         * Display seconds layout view id.
         */
        public static int display_second_layout = 2131362043;

        /**
         * Divider view id.
         */
        public static int divider = 2131362044;

        /**
         * Done icon view id.
         */
        public static int done_icon = 2131362045;

        /**
         * Elapsed time text view id.
         */
        public static int elapsed_time = 2131362065;

        /**
         * Everyday checkbox id.
         */
        public static int everyday_check = 2131362076;

        /**
         * Feature table view id.
         */
        public static int featureTable = 2131362081;

        /**
         * Ripple fill view id.
         */
        public static int fillRipple = 2131362083;

        /**
         * Finish time text view id.
         */
        public static int finish_time_text = 2131362087;

        /**
         * Flow layout view id.
         */
        public static int flow = 2131362097;

        /**
         * Fragment container view id.
         */
        public static int fragment_container = 2131362099;

        /**
         * Friday checkbox id.
         */
        public static int friday_check = 2131362105;

        /**
         * Snooze group id.
         */
        public static int groupSnooze = 2131362118;

        /**
         * Temp data group id.
         */
        public static int group_temp_data = 2131362120;

        /**
         * Guideline view id.
         */
        public static int guideLine = 2131362123;

        /**
         * Header view id.
         */
        public static int header = 2131362125;

        /**
         * Header layout view id.
         */
        public static int header_layout = 2131362126;

        /**
         * Header title text view id.
         */
        public static int header_title = 2131362127;

        /**
         * Hour picker view id.
         */
        public static int hour_picker = 2131362135;

        /**
         * Next icon view id.
         */
        public static int icNext = 2131362136;

        /**
         * Reward icon view id.
         */
        public static int icReward = 2131362137;

        /**
         * Image view id.
         */
        public static int image = 2131362144;

        /**
         * Image view id.
         */
        public static int imageView2 = 2131362145;

        /**
         * Inner layout view id.
         */
        public static int innerLayout = 2131362151;

        /**
         * Lap item view id.
         */
        public static int itemLapView = 2131362155;

        /**
         * Dismiss image view id.
         */
        public static int ivDismiss = 2131362157;

        /**
         * Dot view id.
         */
        public static int ivDot = 2131362158;

        /**
         * First dot view id.
         */
        public static int ivDot1 = 2131362159;

        /**
         * Second dot view id.
         */
        public static int ivDot2 = 2131362160;

        /**
         * Minus time view id.
         */
        public static int ivMinusTime = 2131362161;

        /**
         * Overlay view id.
         */
        public static int ivOverlay = 2131362162;

        /**
         * Plus time view id.
         */
        public static int ivPlusTime = 2131362163;

        /**
         * Sun icon view id.
         */
        public static int ivSun = 2131362164;

        /**
         * Temperature indicator icon view id.
         */
        public static int ivTempIndicator = 2131362165;

        /**
         * Label layout view id.
         */
        public static int label_layout = 2131362168;

        /**
         * Label text view id.
         */
        public static int label_text = 2131362169;

        /**
         * Language icon view id.
         */
        public static int language_icon = 2131362171;

        /**
         * Language setting layout view id.
         */
        public static int language_layout = 2131362172;

        /**
         * Language recycler view id.
         */
        public static int language_recycler = 2131362173;

        /**
         * Language text view id.
         */
        public static int language_text = 2131362174;

        /**
         * Lap button view id.
         */
        public static int lap_button = 2131362175;

        /**
         * Lap number text view id.
         */
        public static int lap_number = 2131362176;

        /**
         * Last colon view id.
         */
        public static int last_colon = 2131362177;

        /**
         * Ad title layout view id.
         */
        public static int layAdTitle = 2131362178;

        /**
         * First item view id.
         */
        public static int li_1 = 2131362184;

        /**
         * Linear parent layout view id.
         */
        public static int linParent = 2131362188;

        /**
         * Linear layout view id.
         */
        public static int linearLayout3 = 2131362192;

        /**
         * Linear layout view id.
         */
        public static int linearLayout4 = 2131362193;

        /**
         * Upper container view id.
         */
        public static int llUpper = 2131362196;

        /**
         * Weather container view id.
         */
        public static int llWeather = 2131362197;

        /**
         * Lottie animation view id.
         */
        public static int lottie_view = 2131362199;

        /**
         * Main view id.
         */
        public static int main = 2131362201;

        /**
         * Main constraint layout view id.
         */
        public static int mainCl = 2131362202;

        /**
         * Minute picker view id.
         */
        public static int minute_picker = 2131362233;

        /**
         * Mode icon view id.
         */
        public static int mode_icon = 2131362235;

        /**
         * Mode text view id.
         */
        public static int mode_text = 2131362236;

        /**
         * Monday checkbox id.
         */
        public static int monday_check = 2131362237;

        /**
         * Multi-swipe view id.
         */
        public static int multi_swipe_view = 2131362268;

        /**
         * Native ad view id.
         */
        public static int native_ad_view = 2131362270;

        /**
         * Alarm bottom navigation item id.
         */
        public static int nav_alarm = 2131362271;

        /**
         * Stopwatch bottom navigation item id.
         */
        public static int nav_stopwatch = 2131362272;

        /**
         * Timer bottom navigation item id.
         */
        public static int nav_timer = 2131362273;

        /**
         * World clock bottom navigation item id.
         */
        public static int nav_world_clock = 2131362274;

        /**
         * Never checkbox id.
         */
        public static int never_check = 2131362285;

        /**
         * No button view id.
         */
        public static int no_btn = 2131362288;

        /**
         * No data layout view id.
         */
        public static int no_data_layout = 2131362289;

        /**
         * Notification group id.
         */
        public static int notificationGroup = 2131362294;

        /**
         * OK button view id.
         */
        public static int ok_btn = 2131362302;

        /**
         * Other label text view id.
         */
        public static int other_text = 2131362328;

        /**
         * Overlay permission layout view id.
         */
        public static int overLayPermissionLay = 2131362331;

        /**
         * Overlay view layout id.
         */
        public static int overlayViewLayout = 2131362332;

        /**
         * Pause button view id.
         */
        public static int pause_button = 2131362344;

        /**
         * Payment indicator animation view id.
         */
        public static int paymentIndicatorLottie = 2131362345;

        /**
         * Phone-call group id.
         */
        public static int phoneCallGroup = 2131362348;

        /**
         * Picker layout view id.
         */
        public static int picker_layout = 2131362349;

        /**
         * Policy text view id.
         */
        public static int policy_text = 2131362351;

        /**
         * Premium view id.
         */
        public static int premium = 2131362354;

        /**
         * Privacy icon view id.
         */
        public static int privacy_icon = 2131362357;

        /**
         * Privacy layout view id.
         */
        public static int privacy_policy_layout = 2131362358;

        /**
         * Progress indicator view id.
         */
        public static int progressBar = 2131362361;

        /**
         * Secondary progress indicator view id.
         */
        public static int progressBar1 = 2131362362;

        /**
         * Progress bar view id.
         */
        public static int progress_bar = 2131362363;

        /**
         * Selected radio button view id.
         */
        public static int radioButtonSelect = 2131362368;

        /**
         * Rate button view id.
         */
        public static int rate_btn = 2131362369;

        /**
         * Rate icon view id.
         */
        public static int rate_icon = 2131362370;

        /**
         * Rate layout view id.
         */
        public static int rate_layout = 2131362371;

        /**
         * Rating bar view id.
         */
        public static int rating_bar = 2131362372;

        /**
         * Weekday recycler view id.
         */
        public static int recyclerViewWeekdays = 2131362375;

        /**
         * Repeat layout view id.
         */
        public static int repeat_layout = 2131362381;

        /**
         * Repeat text view id.
         */
        public static int repeat_text = 2131362382;

        /**
         * Reset button view id.
         */
        public static int reset_button = 2131362384;

        /**
         * Ringtone text view id.
         */
        public static int ringtone_text = 2131362393;

        /**
         * Ripple layout view id.
         */
        public static int rlRipple = 2131362394;

        /**
         * Root layout view id.
         */
        public static int root = 2131362395;

        /**
         * Template recycler view id.
         */
        public static int rvTemplate = 2131362398;

        /**
         * Saturday checkbox id.
         */
        public static int saturday_check = 2131362399;

        /**
         * Search edit text id.
         */
        public static int search_edit = 2131362415;

        /**
         * Search layout view id.
         */
        public static int search_layout = 2131362418;

        /**
         * Second picker view id.
         */
        public static int second_picker = 2131362424;

        /**
         * Seconds text view id.
         */
        public static int seconds_text = 2131362426;

        /**
         * Section picker view id.
         */
        public static int section_picker = 2131362427;

        /**
         * Select language text view id.
         */
        public static int select_language_text = 2131362430;

        /**
         * Selection check view id.
         */
        public static int selection_check = 2131362432;

        /**
         * Setting icon view id.
         */
        public static int setting_icon = 2131362439;

        /**
         * Share icon view id.
         */
        public static int share_icon = 2131362440;

        /**
         * Share layout view id.
         */
        public static int share_layout = 2131362441;

        /**
         * Shimmer view id.
         */
        public static int shimmer = 2131362444;

        /**
         * Shimmer container view id.
         */
        public static int shimmerLay = 2131362445;

        /**
         * Shimmer banner container view id.
         */
        public static int shimmer_container_banner = 2131362446;

        /**
         * Show seconds switch view id.
         */
        public static int show_seconds_switch = 2131362451;

        /**
         * Snooze layout view id.
         */
        public static int snooze_layout = 2131362462;

        /**
         * Snooze switch view id.
         */
        public static int snooze_switch = 2131362463;

        /**
         * Sound layout view id.
         */
        public static int sound_layout = 2131362465;

        /**
         * Sound notification service view id.
         */
        public static int sound_notification_service = 2131362466;

        /**
         * Start button view id.
         */
        public static int start_btn = 2131362484;

        /**
         * Start button view id.
         */
        public static int start_button = 2131362485;

        /**
         * State picker view id.
         */
        public static int state_picker = 2131362486;

        /**
         * Stop button view id.
         */
        public static int stop_button = 2131362490;

        /**
         * Stopwatch notification service view id.
         */
        public static int stopwatch_notification_service = 2131362491;

        /**
         * Stopwatch recycler view id.
         */
        public static int stopwatch_recycler = 2131362492;

        /**
         * Ripple stroke view id.
         */
        public static int strokeRipple = 2131362494;

        /**
         * Sub text view id.
         */
        public static int sub_text = 2131362495;

        /**
         * Sunday checkbox id.
         */
        public static int sunday_check = 2131362498;

        /**
         * Swipe view id.
         */
        public static int swipe_view = 2131362502;

        /**
         * Text view id.
         */
        public static int textView2 = 2131362529;

        /**
         * Text view id.
         */
        public static int textView3 = 2131362530;

        /**
         * Text clock view id.
         */
        public static int text_clock = 2131362532;

        /**
         * Edit text id.
         */
        public static int text_edit = 2131362533;

        /**
         * Section title text view id.
         */
        public static int textview_section = 2131362543;

        /**
         * Theme layout view id.
         */
        public static int theme_layout = 2131362544;

        /**
         * Thursday checkbox id.
         */
        public static int thursday_check = 2131362545;

        /**
         * Timer view id.
         */
        public static int timerView = 2131362548;

        /**
         * Timer notification service view id.
         */
        public static int timer_notification_service = 2131362549;

        /**
         * Title text view id.
         */
        public static int title = 2131362550;

        /**
         * Title text view id.
         */
        public static int title_text = 2131362553;

        /**
         * Total time text view id.
         */
        public static int total_time = 2131362561;

        /**
         * Tuesday checkbox id.
         */
        public static int tuesday_check = 2131362574;

        /**
         * Call-phone label view id.
         */
        public static int tvCallPhone = 2131362575;

        /**
         * Call-phone description view id.
         */
        public static int tvCallPhoneDesc = 2131362576;

        /**
         * Day text view id.
         */
        public static int tvDay = 2131362577;

        /**
         * Description text view id.
         */
        public static int tvDesc = 2131362578;

        /**
         * Description text view id.
         */
        public static int tvDescription = 2131362579;

        /**
         * Premium action text view id.
         */
        public static int tvGoPremium = 2131362580;

        /**
         * Info text view id.
         */
        public static int tvInfo = 2131362581;

        /**
         * Monthly price text view id.
         */
        public static int tvMonthPrice = 2131362582;

        /**
         * Monthly title text view id.
         */
        public static int tvMonthTitle = 2131362583;

        /**
         * No data text view id.
         */
        public static int tvNoData = 2131362584;

        /**
         * Notification label text view id.
         */
        public static int tvNotification = 2131362585;

        /**
         * Notification description text view id.
         */
        public static int tvNotificationDesc = 2131362586;

        /**
         * Offer text view id.
         */
        public static int tvOffer = 2131362587;

        /**
         * Overlay permission label text view id.
         */
        public static int tvOverLay = 2131362588;

        /**
         * Overlay permission description text view id.
         */
        public static int tvOverlayDescription = 2131362589;

        /**
         * Permission title text view id.
         */
        public static int tvPermissionTitle = 2131362590;

        /**
         * Privacy text view id.
         */
        public static int tvPrivacy = 2131362591;

        /**
         * Selected day text view id.
         */
        public static int tvSelectedDay = 2131362592;

        /**
         * Sun info text view id.
         */
        public static int tvSunInfo = 2131362593;

        /**
         * Temperature text view id.
         */
        public static int tvTemp = 2131362594;

        /**
         * Temperature indicator text view id.
         */
        public static int tvTempIndicator = 2131362595;

        /**
         * Template title view id.
         */
        public static int tvTemplate = 2131362596;

        /**
         * Terms text view id.
         */
        public static int tvTerm = 2131362597;

        /**
         * Time zone text view id.
         */
        public static int tvTimeZone = 2131362598;

        /**
         * Title text view id.
         */
        public static int tvTitle = 2131362599;

        /**
         * Weather title text view id.
         */
        public static int tvWeatherTitle = 2131362600;

        /**
         * Yearly price text view id.
         */
        public static int tvYearPrice = 2131362601;

        /**
         * Yearly title text view id.
         */
        public static int tvYearTitle = 2131362602;

        /**
         * Description text view id.
         */
        public static int tv_description = 2131362603;

        /**
         * Permission allow steps text view id.
         */
        public static int tv_permission_allow_steps = 2131362604;

        /**
         * Title text view id.
         */
        public static int tv_title = 2131362605;

        /**
         * Rating label text view id.
         */
        public static int txt_rating_text = 2131362607;

        /**
         * Vibrate layout view id.
         */
        public static int vibrate_layout = 2131362617;

        /**
         * Vibrate switch view id.
         */
        public static int vibrate_switch = 2131362618;

        /**
         * View id.
         */
        public static int view2 = 2131362619;

        /**
         * Volume icon view id.
         */
        public static int volume_icon = 2131362630;

        /**
         * Volume layout view id.
         */
        public static int volume_layout = 2131362631;

        /**
         * Volume seekbar view id.
         */
        public static int volume_seekbar = 2131362632;

        /**
         * Wednesday checkbox id.
         */
        public static int wednesday_check = 2131362634;

        /**
         * Yes button view id.
         */
        public static int yes_btn = 2131362651;

        private id() {
        }
    }

    /**
     * Application layout resource ids.
     */
    public static final class layout {
        /**
         * Alarm activity layout resource id.
         */
        public static int activity_alarm = 2131558429;

        /**
         * App consent activity layout resource id.
         */
        public static int activity_app_consent = 2131558430;

        /**
         * City selection activity layout resource id.
         */
        public static int activity_city = 2131558431;

        /**
         * Language selection activity layout resource id.
         */
        public static int activity_language = 2131558432;

        /**
         * Main activity layout resource id.
         */
        public static int activity_main = 2131558433;

        /**
         * Overlay permission activity layout resource id.
         */
        public static int activity_overlay_permission = 2131558434;

        /**
         * Policy activity layout resource id.
         */
        public static int activity_policy = 2131558435;

        /**
         * Repeat selection activity layout resource id.
         */
        public static int activity_repeat = 2131558436;

        /**
         * Set alarm activity layout resource id.
         */
        public static int activity_set_alarm = 2131558437;

        /**
         * Settings activity layout resource id.
         */
        public static int activity_settings = 2131558438;

        /**
         * Splash activity layout resource id.
         */
        public static int activity_splash = 2131558439;

        /**
         * Subscription activity layout resource id.
         */
        public static int activity_subscription = 2131558440;

        /**
         * Day selector item layout resource id.
         */
        public static int adapter_day_selector = 2131558441;

        /**
         * Delete confirmation dialog layout resource id.
         */
        public static int dialog_delete = 2131558461;

        /**
         * Exit confirmation dialog layout resource id.
         */
        public static int dialog_exit_app = 2131558462;

        /**
         * Label input dialog layout resource id.
         */
        public static int dialog_label = 2131558463;

        /**
         * Loading indicator dialog layout resource id.
         */
        public static int dialog_loading = 2131558464;

        /**
         * Notification permission dialog layout resource id.
         */
        public static int dialog_notification_permission = 2131558465;

        /**
         * Progress indicator dialog layout resource id.
         */
        public static int dialog_progress = 2131558466;

        /**
         * Rating dialog layout resource id.
         */
        public static int dialog_rate_us = 2131558467;

        /**
         * After-call message fragment layout resource id.
         */
        public static int fragment_after_call_message = 2131558469;

        /**
         * After-call view fragment layout resource id.
         */
        public static int fragment_after_call_view = 2131558470;

        /**
         * Alarm list fragment layout resource id.
         */
        public static int fragment_alarm = 2131558471;

        /**
         * Native ad fragment layout resource id.
         */
        public static int fragment_native_ad = 2131558474;

        /**
         * Stopwatch fragment layout resource id.
         */
        public static int fragment_stop_watch = 2131558476;

        /**
         * Timer fragment layout resource id.
         */
        public static int fragment_timer = 2131558477;

        /**
         * World clock fragment layout resource id.
         */
        public static int fragment_world_clock = 2131558478;

        /**
         * Alarm row item layout resource id.
         */
        public static int item_alarm = 2131558481;

        /**
         * City row item layout resource id.
         */
        public static int item_city = 2131558482;

        /**
         * List header item layout resource id.
         */
        public static int item_header = 2131558483;

        /**
         * Language row item layout resource id.
         */
        public static int item_language = 2131558484;

        /**
         * Stopwatch lap item layout resource id.
         */
        public static int item_lap = 2131558485;

        /**
         * World clock row item layout resource id.
         */
        public static int item_world_clock = 2131558487;

        /**
         * Banner native advertisement layout resource id.
         */
        public static int layout_banner_native_admob = 2131558488;

        /**
         * Big native advertisement layout resource id.
         */
        public static int layout_big_native_admob = 2131558489;

        /**
         * Location permission dialog layout resource id.
         */
        public static int layout_location_permission_dialog = 2131558490;

        /**
         * Overlay permission dialog layout resource id.
         */
        public static int layout_overlay_permission_dialog = 2131558491;

        /**
         * Permission dialog layout resource id.
         */
        public static int layout_permission_dialog = 2131558492;

        /**
         * Permission settings guide dialog layout resource id.
         */
        public static int layout_permission_settings_guide_dialog = 2131558493;

        /**
         * Small native advertisement layout resource id.
         */
        public static int layout_small_native_admob = 2131558494;

        /**
         * Template layout resource id.
         */
        public static int layout_template = 2131558495;

        /**
         * Native ad layout resource id.
         */
        public static int native_ad = 2131558551;

        /**
         * Shimmer adaptive banner layout resource id.
         */
        public static int shimmer_adaptive_banner = 2131558564;

        /**
         * Shimmer banner native advertisement layout resource id.
         */
        public static int shimmer_banner_native_admob = 2131558565;

        /**
         * Shimmer big native advertisement layout resource id.
         */
        public static int shimmer_big_native_admob = 2131558566;

        private layout() {
        }
    }

    /**
     * Application menu resource ids.
     */
    public static final class menu {
        /**
         * Bottom navigation menu resource id.
         */
        public static int bottom_nav_menu = 2131689472;

        private menu() {
        }
    }

    /**
     * Mipmap icon resource ids.
     */
    public static final class mipmap {
        /**
         * Launcher icon resource id.
         */
        public static int ic_launcher = 2131755008;

        /**
         * Launcher foreground icon resource id.
         */
        public static int ic_launcher_foreground = 2131755009;

        /**
         * Round launcher icon resource id.
         */
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    /**
     * Raw audio and animation resource ids.
     */
    public static final class raw {
        /**
         * Blue crown animation resource id.
         */
        public static int blue_crown_3d = 2131886080;

        /**
         * Continue button animation resource id.
         */
        public static int continue_btn_v2 = 2131886084;

        /**
         * Notification sound resource id.
         */
        public static int noti_sound = 2131886087;

        /**
         * Pulse animation resource id.
         */
        public static int pulse_animation = 2131886088;

        /**
         * Yearly plan button animation resource id.
         */
        public static int yearly_plan_btn = 2131886089;

        private raw() {
        }
    }

    /**
     * Application string resource ids.
     */
    public static final class string {
        /**
         * Friday label text resource id.
         */
        public static int FRI = 2131951617;

        /**
         * Monday label text resource id.
         */
        public static int MON = 2131951618;

        /**
         * Saturday label text resource id.
         */
        public static int SAT = 2131951620;

        /**
         * Sunday label text resource id.
         */
        public static int SUN = 2131951621;

        /**
         * Thursday label text resource id.
         */
        public static int THU = 2131951622;

        /**
         * Tuesday label text resource id.
         */
        public static int TUE = 2131951623;

        /**
         * Wednesday label text resource id.
         */
        public static int WED = 2131951624;

        /**
         * 24/7 customer support text resource id.
         */
        public static int _24_7_customer_support = 2131951628;

        /**
         * Account name text resource id.
         */
        public static int account_name = 2131951656;

        /**
         * Ad attribution text resource id.
         */
        public static int ad_attribution = 2131951657;

        /**
         * Advertisement label text resource id.
         */
        public static int ad_text = 2131951658;

        /**
         * Add text resource id.
         */
        public static int add = 2131951659;

        /**
         * Add alarm text resource id.
         */
        public static int add_alarm_text = 2131951660;

        /**
         * Add label dialog title text resource id.
         */
        public static int add_label_title = 2131951662;

        /**
         * Ad advertiser label text resource id.
         */
        public static int advertiser = 2131951663;

        /**
         * Agree button text resource id.
         */
        public static int agree_btn = 2131951664;

        /**
         * Alarm-at toast text resource id.
         */
        public static int alarm_at_toast = 2131951665;

        /**
         * Alarm menu label text resource id.
         */
        public static int alarm_menu = 2131951666;

        /**
         * Alarm snooze toast text resource id.
         */
        public static int alarm_snooze_toast = 2131951667;

        /**
         * Alarm sound label text resource id.
         */
        public static int alarm_sound_text = 2131951668;

        /**
         * Alarm volume label text resource id.
         */
        public static int alarm_volume_text = 2131951669;

        /**
         * Allow button text resource id.
         */
        public static int allow = 2131951670;

        /**
         * AdMob app identifier string resource id.
         */
        public static int app_admob_id = 2131951672;

        /**
         * App Metrica identifier string resource id.
         */
        public static int app_metrica = 2131951673;

        /**
         * App name string resource id.
         */
        public static int app_name = 2131951674;

        /**
         * Application name heading text resource id.
         */
        public static int app_name_text = 2131951675;

        /**
         * Application sub text resource id.
         */
        public static int app_sub_text = 2131951676;

        /**
         * Application theme label text resource id.
         */
        public static int app_theme_text = 2131951677;

        /**
         * Appearance section label text resource id.
         */
        public static int appearance_text = 2131951679;

        /**
         * Backup and restore messages text resource id.
         */
        public static int backup_restore_messages = 2131951680;

        /**
         * Add alarm banner advertisement resource id.
         */
        public static int banner_add_alarm = 2131951681;

        /**
         * First CDO banner advertisement resource id.
         */
        public static int banner_cdo_1 = 2131951682;

        /**
         * Second CDO banner advertisement resource id.
         */
        public static int banner_cdo_2 = 2131951683;

        /**
         * Home banner advertisement resource id.
         */
        public static int banner_home = 2131951684;

        /**
         * Language banner advertisement resource id.
         */
        public static int banner_language = 2131951685;

        /**
         * Cancel button text resource id.
         */
        public static int cancel_btn = 2131951702;

        /**
         * Cancel action text resource id.
         */
        public static int cancel_text = 2131951703;

        /**
         * Notification channel description string resource id.
         */
        public static int channel_description = 2131951704;

        /**
         * Language selection title text resource id.
         */
        public static int choose_language_title = 2131951708;

        /**
         * Firebase Crashlytics mapping file identifier string resource id.
         */
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951710;

        /**
         * SIM changed toast text resource id.
         */
        public static int compose_sim_changed_toast = 2131951729;

        /**
         * Consent privacy label text resource id.
         */
        public static int consent_privacy_text = 2131951730;

        /**
         * Countdown label text resource id.
         */
        public static int count_down_text = 2131951732;

        /**
         * Dark mode label text resource id.
         */
        public static int dark_mode_text = 2131951734;

        /**
         * Alarm deletion message text resource id.
         */
        public static int delete_alarm_msg = 2131951735;

        /**
         * Alarm deletion title text resource id.
         */
        public static int delete_alarm_title = 2131951736;

        /**
         * Delete button text resource id.
         */
        public static int delete_btn = 2131951737;

        /**
         * Deletion confirmation title text resource id.
         */
        public static int delete_title = 2131951738;

        /**
         * World time deletion message text resource id.
         */
        public static int delete_world_time_msg = 2131951739;

        /**
         * Dismiss action text resource id.
         */
        public static int dismiss_text = 2131951740;

        /**
         * Display seconds label text resource id.
         */
        public static int display_time_seconds_text = 2131951741;

        /**
         * Edit alarm label text resource id.
         */
        public static int edit_alarm = 2131951742;

        /**
         * Empty label edit box toast text resource id.
         */
        public static int empty_label_edit_box_toast = 2131951744;

        /**
         * Every-day repeat label text resource id.
         */
        public static int every_day_text = 2131951747;

        /**
         * Exit confirmation message text resource id.
         */
        public static int exit_app_msg = 2131951748;

        /**
         * Exit confirmation title text resource id.
         */
        public static int exit_app_title = 2131951749;

        /**
         * Feedback email string resource id.
         */
        public static int feedback_email = 2131951757;

        /**
         * Friday label text resource id.
         */
        public static int friday_text = 2131951758;

        /**
         * Firebase Cloud Messaging sender string resource id.
         */
        public static int gcm_defaultSenderId = 2131951759;

        /**
         * Get access to all features text resource id.
         */
        public static int get_access_to_all_our_features = 2131951760;

        /**
         * Get started button text resource id.
         */
        public static int get_start_btn = 2131951761;

        /**
         * Go to settings text resource id.
         */
        public static int go_to_settings = 2131951762;

        /**
         * Firebase API key string resource id.
         */
        public static int google_api_key = 2131951763;

        /**
         * Firebase Google application identifier string resource id.
         */
        public static int google_app_id = 2131951764;

        /**
         * Firebase Crashlytics API key string resource id.
         */
        public static int google_crash_reporting_api_key = 2131951765;

        /**
         * Firebase storage bucket string resource id.
         */
        public static int google_storage_bucket = 2131951766;

        /**
         * Grant button text resource id.
         */
        public static int grant = 2131951767;

        /**
         * Grant permission action text resource id.
         */
        public static int grant_permission = 2131951768;

        /**
         * Hours title text resource id.
         */
        public static int hours_text = 2131951770;

        /**
         * Install action text resource id.
         */
        public static int install = 2131951773;

        /**
         * Internet not available toast text resource id.
         */
        public static int internet_not_available_toast = 2131951774;

        /**
         * Home interstitial advertisement resource id.
         */
        public static int interstitial_home = 2131951775;

        /**
         * Label hint text resource id.
         */
        public static int label_hint = 2131951777;

        /**
         * Label text resource id.
         */
        public static int label_text = 2131951778;

        /**
         * English language name text resource id.
         */
        public static int lang_english = 2131951779;

        /**
         * French language name text resource id.
         */
        public static int lang_french = 2131951780;

        /**
         * German language name text resource id.
         */
        public static int lang_german = 2131951781;

        /**
         * Italian language name text resource id.
         */
        public static int lang_italian = 2131951782;

        /**
         * Korean language name text resource id.
         */
        public static int lang_korean = 2131951783;

        /**
         * Portuguese language name text resource id.
         */
        public static int lang_portuguese = 2131951784;

        /**
         * Spanish language name text resource id.
         */
        public static int lang_spanish = 2131951785;

        /**
         * Lap action text resource id.
         */
        public static int lap_text = 2131951786;

        /**
         * Light mode label text resource id.
         */
        public static int light_mode_text = 2131951787;

        /**
         * Advertisement loading message text resource id.
         */
        public static int loading_ads = 2131951788;

        /**
         * Advertisement loading message text resource id.
         */
        public static int loading_ads_text = 2131951789;

        /**
         * Location title text resource id.
         */
        public static int location = 2131951790;

        /**
         * Location permission information text resource id.
         */
        public static int location_permission_info = 2131951791;

        /**
         * Maybe later button text resource id.
         */
        public static int maybe_later = 2131951834;

        /**
         * Minutes title text resource id.
         */
        public static int minutes_text = 2131951836;

        /**
         * Missed alarm text resource id.
         */
        public static int missed_alarm = 2131951837;

        /**
         * Monday label text resource id.
         */
        public static int monday_text = 2131951839;

        /**
         * Monthly plan term text resource id.
         */
        public static int month = 2131951840;

        /**
         * Monthly plan text resource id.
         */
        public static int monthly_plan = 2131951841;

        /**
         * Negative duration text resource id.
         */
        public static int negative_duration = 2131951907;

        /**
         * Never text resource id.
         */
        public static int never_text = 2131951908;

        /**
         * No ads interruption text resource id.
         */
        public static int no_ads_interruption = 2131951909;

        /**
         * No alarm text resource id.
         */
        public static int no_alarm_text = 2131951910;

        /**
         * No button text resource id.
         */
        public static int no_btn = 2131951911;

        /**
         * No data text resource id.
         */
        public static int no_data_text = 2131951912;

        /**
         * No email app installed error toast text resource id.
         */
        public static int no_email_installed_error_toast = 2131951913;

        /**
         * No label text resource id.
         */
        public static int no_label_text = 2131951914;

        /**
         * Not agreed toast text resource id.
         */
        public static int not_agree_toast = 2131951916;

        /**
         * Notification title text resource id.
         */
        public static int notification = 2131951917;

        /**
         * Notification description text resource id.
         */
        public static int notification_desc = 2131951918;

        /**
         * Short notification description text resource id.
         */
        public static int notification_desc_short = 2131951919;

        /**
         * Notification permission text resource id.
         */
        public static int notification_permission = 2131951920;

        /**
         * Notification permission message text resource id.
         */
        public static int notification_permission_msg = 2131951921;

        /**
         * OK button text resource id.
         */
        public static int ok_btn = 2131951936;

        /**
         * OneSignal identifier string resource id.
         */
        public static int one_signal_id = 2131951937;

        /**
         * Only once text resource id.
         */
        public static int only_once_text = 2131951938;

        /**
         * Others text resource id.
         */
        public static int others_text = 2131951939;

        /**
         * Overlay permission description text resource id.
         */
        public static int overlay_permission_desc = 2131951940;

        /**
         * Alternate overlay permission description text resource id.
         */
        public static int overlay_permission_desc1 = 2131951941;

        /**
         * Overlay permission message text resource id.
         */
        public static int overlay_permission_message = 2131951942;

        /**
         * New overlay permission message text resource id.
         */
        public static int overlay_permission_message_new = 2131951943;

        /**
         * Overlay title text resource id.
         */
        public static int overlay_title = 2131951944;

        /**
         * Pause action text resource id.
         */
        public static int pause_text = 2131951950;

        /**
         * Permanently denied permission description text resource id.
         */
        public static int permanently_denied_permission_common_description = 2131951951;

        /**
         * Permission required title text resource id.
         */
        public static int permission_required = 2131951955;

        /**
         * Call-phone description text resource id.
         */
        public static int phone_call_desc = 2131951956;

        /**
         * Short call-phone description text resource id.
         */
        public static int phone_call_desc_short = 2131951957;

        /**
         * Call-phone permission title text resource id.
         */
        public static int phone_call_permission = 2131951958;

        /**
         * Call-phone permission message text resource id.
         */
        public static int phone_call_permission_msg = 2131951959;

        /**
         * Pick time text resource id.
         */
        public static int pick_time = 2131951960;

        /**
         * Please wait message text resource id.
         */
        public static int please_wait_text = 2131951961;

        /**
         * First policy message text resource id.
         */
        public static int policy_msg_text1 = 2131951962;

        /**
         * Second policy message text resource id.
         */
        public static int policy_msg_text2 = 2131951963;

        /**
         * Third policy message text resource id.
         */
        public static int policy_msg_text3 = 2131951964;

        /**
         * Fourth policy message text resource id.
         */
        public static int policy_msg_text4 = 2131951965;

        /**
         * Privacy policy label text resource id.
         */
        public static int privacy_policy_text = 2131951966;

        /**
         * Privacy policy URL string resource id.
         */
        public static int privacy_policy_url = 2131951967;

        /**
         * Firebase project identifier string resource id.
         */
        public static int project_id = 2131951968;

        /**
         * Rate button text resource id.
         */
        public static int rate_btn = 2131951969;

        /**
         * Rate dialog message text resource id.
         */
        public static int rate_msg = 2131951970;

        /**
         * Rate us text resource id.
         */
        public static int rate_us_text = 2131951971;

        /**
         * Rate dialog title text resource id.
         */
        public static int rate_us_title = 2131951972;

        /**
         * Remove ads text resource id.
         */
        public static int remove_ads = 2131951974;

        /**
         * Repeat label text resource id.
         */
        public static int repeat_text = 2131951975;

        /**
         * Repeat title text resource id.
         */
        public static int repeat_title = 2131951976;

        /**
         * Reset action text resource id.
         */
        public static int reset_text = 2131951977;

        /**
         * Restore text resource id.
         */
        public static int restore = 2131951978;

        /**
         * Resume action text resource id.
         */
        public static int resume_text = 2131951979;

        /**
         * Ringtone title text resource id.
         */
        public static int ringtone_title = 2131951980;

        /**
         * Saturday label text resource id.
         */
        public static int saturday_text = 2131951988;

        /**
         * Savings label text resource id.
         */
        public static int save_51 = 2131951989;

        /**
         * Schedule your message text resource id.
         */
        public static int schedule_your_message = 2131951990;

        /**
         * City search hint text resource id.
         */
        public static int search_city_hint = 2131951991;

        /**
         * Empty search toast text resource id.
         */
        public static int search_empty_toast = 2131951992;

        /**
         * Seconds title text resource id.
         */
        public static int seconds_text = 2131951997;

        /**
         * Secure chat label text resource id.
         */
        public static int secure_chat = 2131951998;

        /**
         * City selection title text resource id.
         */
        public static int select_city_title = 2131951999;

        /**
         * Select language text resource id.
         */
        public static int select_language_text = 2131952000;

        /**
         * Select text resource id.
         */
        public static int select_text = 2131952001;

        /**
         * Time selection toast text resource id.
         */
        public static int select_time_toast = 2131952002;

        /**
         * Set alarm title text resource id.
         */
        public static int set_alarm_title = 2131952004;

        /**
         * Settings screen title text resource id.
         */
        public static int settings_title = 2131952005;

        /**
         * Share application text resource id.
         */
        public static int share_app_text = 2131952006;

        /**
         * Snooze label text resource id.
         */
        public static int snooze_text = 2131952009;

        /**
         * Snooze times text resource id.
         */
        public static int snooze_times = 2131952010;

        /**
         * Start-first text resource id.
         */
        public static int start_first = 2131952011;

        /**
         * Start action text resource id.
         */
        public static int start_text = 2131952012;

        /**
         * Stop action text resource id.
         */
        public static int stop_text = 2131952014;

        /**
         * Stopwatch menu label text resource id.
         */
        public static int stopwatch_menu = 2131952015;

        /**
         * Stopwatch notification title text resource id.
         */
        public static int stopwatch_notification_title = 2131952016;

        /**
         * Sunday label text resource id.
         */
        public static int sunday_text = 2131952017;

        /**
         * Sunrise sunset section title text resource id.
         */
        public static int sunrise_sunset_times = 2131952018;

        /**
         * Instruction to add another time zone text resource id.
         */
        public static int tap_add_nto_add_another_time_zone = 2131952019;

        /**
         * Temperature indicator label text resource id.
         */
        public static int temp_indicator_text = 2131952021;

        /**
         * Terms and conditions URL string resource id.
         */
        public static int term_condition_url = 2131952022;

        /**
         * Terms and conditions label text resource id.
         */
        public static int terms_amp_conditions = 2131952023;

        /**
         * Test ad string resource id.
         */
        public static int test_ad = 2131952024;

        /**
         * Second test ad string resource id.
         */
        public static int test_ad_2 = 2131952025;

        /**
         * Ad showing text resource id.
         */
        public static int text_ad_showing = 2131952026;

        /**
         * Thursday label text resource id.
         */
        public static int thursday_text = 2131952028;

        /**
         * Timer finish text resource id.
         */
        public static int timer_finish_text = 2131952029;

        /**
         * Timer menu label text resource id.
         */
        public static int timer_menu = 2131952030;

        /**
         * Timer notification title text resource id.
         */
        public static int timer_notification_title = 2131952031;

        /**
         * Timer running text resource id.
         */
        public static int timer_running = 2131952032;

        /**
         * App overlay permission title text resource id.
         */
        public static int title_app_overly_permission = 2131952033;

        /**
         * Enable label text resource id.
         */
        public static int title_enable = 2131952035;

        /**
         * Today relative-date label text resource id.
         */
        public static int today_text = 2131952040;

        /**
         * Tuesday label text resource id.
         */
        public static int tues_day = 2131952041;

        /**
         * Unlock all features text resource id.
         */
        public static int unlock_all_features = 2131952042;

        /**
         * Upgrade to pro text resource id.
         */
        public static int upgrade_to_pro = 2131952043;

        /**
         * Vibration label text resource id.
         */
        public static int vibrate_text = 2131952044;

        /**
         * Wednesday label text resource id.
         */
        public static int wednesday_text = 2131952047;

        /**
         * World clock menu label text resource id.
         */
        public static int world_clock_menu = 2131952048;

        /**
         * Yearly plan term text resource id.
         */
        public static int year = 2131952050;

        /**
         * Yearly plan text resource id.
         */
        public static int yearly_plan = 2131952051;

        /**
         * Yes button text resource id.
         */
        public static int yes_btn = 2131952052;

        /**
         * Yesterday reference text resource id.
         */
        public static int yesterday_text = 2131952053;

        private string() {
        }
    }

    /**
     * Application style resource ids.
     */
    public static final class style {
        /**
         * Alert dialog theme resource id.
         */
        public static int AlertDialogTheme = 2132017154;

        /**
         * Bottom navigation label style resource id.
         */
        public static int BottomNavLabelStyle = 2132017440;

        /**
         * Date picker style resource id.
         */
        public static int DatePicker = 2132017444;

        /**
         * Dialog theme resource id.
         */
        public static int DialogTheme = 2132017446;

        /**
         * Negative button style resource id.
         */
        public static int NegativeButtonStyle = 2132017467;

        /**
         * Number picker style resource id.
         */
        public static int NumberPicker = 2132017468;

        /**
         * Secondary number picker style resource id.
         */
        public static int NumberPicker2 = 2132017469;

        /**
         * Positive button style resource id.
         */
        public static int PositiveButtonStyle = 2132017484;

        /**
         * Splash screen theme resource id.
         */
        public static int SplashTheme = 2132017565;

        /**
         * Stopwatch style resource id.
         */
        public static int Stopwatch = 2132017566;

        /**
         * Bottom navigation active indicator theme resource id.
         */
        public static int Theme_BottomNavigationView_ActiveIndicator = 2132017710;

        /**
         * Main application theme resource id.
         */
        public static int Theme_IphoneAlarmClock = 2132017718;

        /**
         * Ad attribution theme resource id.
         */
        public static int Theme_IphoneAlarmClock_AdAttribution = 2132017719;

        /**
         * Wide dialog theme resource id.
         */
        public static int WideDialog = 2132017912;

        /**
         * AM/PM picker style resource id.
         */
        public static int am_pm_picker = 2132018298;

        /**
         * Selected bottom navigation item style resource id.
         */
        public static int bottomNavigationView_Active = 2132018299;

        /**
         * Unselected bottom navigation item style resource id.
         */
        public static int bottomNavigationView_InActive = 2132018300;

        /**
         * Loading dialog theme resource id.
         */
        public static int loading_dialog = 2132018301;

        private style() {
        }
    }

    /**
     * Custom styleable id arrays.
     */
    public static final class styleable {
        /**
         * RippleBackground attributes used by the ripple view:
         * rb_color, rb_duration, rb_radius, rb_rippleAmount,
         * rb_scale, rb_strokeWidth, and rb_type.
         */
        public static int[] RippleBackground = {2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560,
                2130969561};

        /**
         * Index of rb_color in RippleBackground.
         */
        public static int RippleBackground_rb_color;

        /**
         * Index of rb_duration in RippleBackground.
         */
        public static int RippleBackground_rb_duration = 1;

        /**
         * Index of rb_radius in RippleBackground.
         */
        public static int RippleBackground_rb_radius = 2;

        /**
         * Index of rb_rippleAmount in RippleBackground.
         */
        public static int RippleBackground_rb_rippleAmount = 3;

        /**
         * Index of rb_scale in RippleBackground.
         */
        public static int RippleBackground_rb_scale = 4;

        /**
         * Index of rb_strokeWidth in RippleBackground.
         */
        public static int RippleBackground_rb_strokeWidth = 5;

        /**
         * Index of rb_type in RippleBackground.
         */
        public static int RippleBackground_rb_type = 6;

        private styleable() {
        }
    }

    /**
     * Application XML resource ids.
     */
    public static final class xml {
        /**
         * Backup rules resource id.
         */
        public static int backup_rules = 2132148224;

        /**
         * Data extraction rules resource id.
         */
        public static int data_extraction_rules = 2132148226;

        /**
         * Google Mobile Ads service configuration resource id.
         */
        public static int gma_ad_services_config = 2132148227;

        private xml() {
        }
    }
}
