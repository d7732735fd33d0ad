/*
 * Holds 123 int constants, one per name, listed in name order. Values climb by exactly one down
 * the list, from 2130903040 for abs__action_bar_home to 2130903162 for viewpager_main. Each name's
 * value is therefore 2130903040 plus its position counted from zero, and no two names share a
 * value, so any set of them can serve as switch case labels. Because these are static final ints
 * with constant initialisers, the Java compiler copies each value into every class that reads it,
 * so editing a value here reaches a reader only after that reader is recompiled.
 */
package com.galnotix;

public final class LayoutIds {
    /**
     * The 21 abs__ entries fill 2130903040 through 2130903060; the double underscore is part of
     * each name as written.
     */
    public static final int abs__action_bar_home = 2130903040;
    public static final int abs__action_bar_tab = 2130903041;
    public static final int abs__action_bar_tab_bar_view = 2130903042;
    public static final int abs__action_bar_title_item = 2130903043;
    public static final int abs__action_menu_item_layout = 2130903044;
    public static final int abs__action_menu_layout = 2130903045;
    public static final int abs__action_mode_bar = 2130903046;
    public static final int abs__action_mode_close_item = 2130903047;
    public static final int abs__activity_chooser_view = 2130903048;
    public static final int abs__activity_chooser_view_list_item = 2130903049;
    public static final int abs__list_menu_item_checkbox = 2130903050;
    public static final int abs__list_menu_item_icon = 2130903051;
    public static final int abs__list_menu_item_radio = 2130903052;
    public static final int abs__popup_menu_item_layout = 2130903053;
    public static final int abs__screen_action_bar = 2130903054;
    public static final int abs__screen_action_bar_overlay = 2130903055;
    public static final int abs__screen_simple = 2130903056;
    public static final int abs__screen_simple_overlay_action_mode = 2130903057;
    public static final int abs__search_dropdown_item_icons_2line = 2130903058;
    public static final int abs__search_view = 2130903059;
    public static final int abs__simple_dropdown_hint = 2130903060;
    /**
     * accuracy_alert_dialog sits at position 21, so its value is 2130903040 + 21 = 2130903061.
     */
    public static final int accuracy_alert_dialog = 2130903061;
    public static final int askfriend = 2130903062;
    /**
     * auto_search (2130903063) comes before autocompletesearch (2130903064) because the underscore
     * sorts ahead of lower-case letters.
     */
    public static final int auto_search = 2130903063;
    public static final int autocompletesearch = 2130903064;
    /**
     * The seven blog_ entries run from 2130903065 to 2130903071 in list order.
     */
    public static final int blog_additional_features = 2130903065;
    public static final int blog_category = 2130903066;
    public static final int blog_details = 2130903067;
    public static final int blog_header = 2130903068;
    public static final int blog_list = 2130903069;
    public static final int blog_search = 2130903070;
    public static final int blog_sub_header = 2130903071;
    /**
     * The four com_facebook_ entries take 2130903072 to 2130903075; comment follows at 2130903076
     * because "com_" sorts before "comm".
     */
    public static final int com_facebook_activity_layout = 2130903072;
    public static final int com_facebook_device_auth_dialog_fragment = 2130903073;
    public static final int com_facebook_login_fragment = 2130903074;
    public static final int com_facebook_tooltip_bubble = 2130903075;
    public static final int comment = 2130903076;
    public static final int contact_syncup_layout = 2130903077;
    public static final int contact_syncup_list_data = 2130903078;
    public static final int contactus = 2130903079;
    /**
     * The six custom_ entries take 2130903080 through 2130903085.
     */
    public static final int custom_actionbar = 2130903080;
    public static final int custom_blog_list = 2130903081;
    public static final int custom_blogcategory_list = 2130903082;
    public static final int custom_comment_list = 2130903083;
    public static final int custom_doc_qualification_dtls = 2130903084;
    public static final int custom_simpleblogcategory_list = 2130903085;
    /**
     * The three deal_details_ entries hold 2130903086 to 2130903088, with expand_list_item first
     * because "e" sorts before "l" and "s".
     */
    public static final int deal_details_expand_list_item = 2130903086;
    public static final int deal_details_list_item = 2130903087;
    public static final int deal_details_services_list_item = 2130903088;
    public static final int detailed_list_item = 2130903089;
    public static final int doctor_list_item_shareoption = 2130903090;
    public static final int doctordetail_hospital_list_item = 2130903091;
    public static final int doctorsdetails = 2130903092;
    public static final int favourite_layout = 2130903093;
    public static final int favourite_list_data = 2130903094;
    public static final int floating_tab = 2130903095;
    public static final int footer = 2130903096;
    /**
     * forgot_alert_dialog (2130903097) and gprs_alert_dialog (2130903098) are placed by their
     * whole name, far from accuracy_alert_dialog (2130903061) and request_email_alert_dialog
     * (2130903137).
     */
    public static final int forgot_alert_dialog = 2130903097;
    public static final int gprs_alert_dialog = 2130903098;
    public static final int header = 2130903099;
    public static final int header_layout = 2130903100;
    /**
     * The three healthydeals_ entries take 2130903101 to 2130903103.
     */
    public static final int healthydeals_details = 2130903101;
    public static final int healthydeals_list_item = 2130903102;
    public static final int healthydeals_screen = 2130903103;
    public static final int homescreen = 2130903104;
    public static final int hospital_list_item = 2130903105;
    public static final int hospitaldetails = 2130903106;
    public static final int hospitals_screen = 2130903107;
    public static final int image_selector_layout = 2130903108;
    public static final int image_switcher_layout = 2130903109;
    public static final int indicator = 2130903110;
    public static final int location_update = 2130903111;
    public static final int locationscreen = 2130903112;
    public static final int map_prompt = 2130903113;
    public static final int medical_report_items = 2130903114;
    public static final int medical_report_layout = 2130903115;
    public static final int menu_item_list = 2130903116;
    public static final int menuitems = 2130903117;
    /**
     * The six messenger_button_send_ entries run from 2130903118 to 2130903123: blue before white,
     * and large, round, small within each colour.
     */
    public static final int messenger_button_send_blue_large = 2130903118;
    public static final int messenger_button_send_blue_round = 2130903119;
    public static final int messenger_button_send_blue_small = 2130903120;
    public static final int messenger_button_send_white_large = 2130903121;
    public static final int messenger_button_send_white_round = 2130903122;
    public static final int messenger_button_send_white_small = 2130903123;
    public static final int multiple_image_filiper = 2130903124;
    public static final int multiple_image_filiper_large = 2130903125;
    public static final int profile_hos_list_data = 2130903126;
    public static final int profile_layout = 2130903127;
    public static final int profile_list_item = 2130903128;
    public static final int profile_pic_display = 2130903129;
    public static final int profilescreen = 2130903130;
    /**
     * horizontal sorts before vertical, so the two pull_to_refresh_header_ entries get 2130903131
     * and 2130903132.
     */
    public static final int pull_to_refresh_header_horizontal = 2130903131;
    public static final int pull_to_refresh_header_vertical = 2130903132;
    public static final int rate_the_app = 2130903133;
    public static final int rating_layout = 2130903134;
    public static final int ratingbardetail = 2130903135;
    public static final int register = 2130903136;
    public static final int request_email_alert_dialog = 2130903137;
    public static final int review_list_item = 2130903138;
    public static final int review_thankyou_layout = 2130903139;
    public static final int reviews_layout = 2130903140;
    public static final int reviews_menu_items = 2130903141;
    public static final int search_list_item = 2130903142;
    public static final int search_locality_list_item = 2130903143;
    public static final int searchbar = 2130903144;
    /**
     * sherlock_spinner_dropdown_item and sherlock_spinner_item take 2130903145 and 2130903146, in
     * the same relative order as the two simple_spinner_ entries at 2130903149 and 2130903150.
     */
    public static final int sherlock_spinner_dropdown_item = 2130903145;
    public static final int sherlock_spinner_item = 2130903146;
    public static final int show_web_view = 2130903147;
    public static final int simple_categorylist_card = 2130903148;
    public static final int simple_spinner_dropdown_item = 2130903149;
    public static final int simple_spinner_item = 2130903150;
    /**
     * The three specialist entries run from 2130903151 to 2130903153; "specialist_doctors" and
     * "specialist_list" sort before "specialists" because the underscore comes before "s".
     */
    public static final int specialist_doctors_screen = 2130903151;
    public static final int specialist_list_item = 2130903152;
    public static final int specialists = 2130903153;
    public static final int splashscreen = 2130903154;
    public static final int subscription_dialog = 2130903155;
    public static final int suggestion_layout = 2130903156;
    public static final int tab_layout = 2130903157;
    public static final int terms_policy = 2130903158;
    public static final int upload_medical_report_layout = 2130903159;
    public static final int upload_precription = 2130903160;
    public static final int view_pager_item = 2130903161;
    /**
     * viewpager_main at 2130903162 is the last and highest value; the next value that keeps the
     * run unbroken is 2130903163.
     */
    public static final int viewpager_main = 2130903162;
}
