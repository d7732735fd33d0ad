/*
 * Gives names to a fixed table of 330 drawable identifiers, so other code can refer to an image or
 * shape by name instead of by a bare integer. Every member is a public static final int set from a
 * literal, which makes each one a compile-time constant that javac copies into the class files of
 * any code that reads it. A changed value here therefore reaches callers only once they are
 * recompiled too. The class has no state and no methods, so there is no call order to respect.
 * Values start at 2130837504 and rise by exactly one per field in declaration order, and the names
 * run in ascending alphabetical order, so the two orders agree from the first field to the last.
 */
package com.galnotix;

/**
 * The Class DrawableIds. These are IDs of all the drawables in the app.
 */
public final class DrawableIds {
	/**
	 * Lowest value in the table and the base every other field is offset from: the field at
	 * zero-based position n holds 2130837504 + n. For example, the tenth field (n = 9) is
	 * abs__ab_solid_shadow_holo, which holds 2130837513. These are plain ints, so a parameter
	 * meant to take one of them accepts any int, and the type alone does not keep a value inside
	 * 2130837504..2130837833.
	 */
	public static final int abs__ab_bottom_solid_dark_holo = 2130837504;

	public static final int abs__ab_bottom_solid_inverse_holo = 2130837505;

	public static final int abs__ab_bottom_solid_light_holo = 2130837506;

	public static final int abs__ab_bottom_transparent_dark_holo = 2130837507;

	public static final int abs__ab_bottom_transparent_light_holo = 2130837508;

	/**
	 * This field and the next differ only in a _dark or _light ending and sit on adjacent values,
	 * 2130837509 and 2130837510. Such pairs are not always neighbours: the abs__ab_bottom_solid_
	 * entries above are split by the _inverse_ name, giving 2130837504, 2130837505 and 2130837506.
	 */
	public static final int abs__ab_share_pack_holo_dark = 2130837509;

	public static final int abs__ab_share_pack_holo_light = 2130837510;

	public static final int abs__ab_solid_dark_holo = 2130837511;

	public static final int abs__ab_solid_light_holo = 2130837512;

	public static final int abs__ab_solid_shadow_holo = 2130837513;

	public static final int abs__ab_stacked_solid_dark_holo = 2130837514;

	public static final int abs__ab_stacked_solid_light_holo = 2130837515;

	public static final int abs__ab_stacked_transparent_dark_holo = 2130837516;

	public static final int abs__ab_stacked_transparent_light_holo = 2130837517;

	public static final int abs__ab_transparent_dark_holo = 2130837518;

	public static final int abs__ab_transparent_light_holo = 2130837519;

	public static final int abs__activated_background_holo_dark = 2130837520;

	public static final int abs__activated_background_holo_light = 2130837521;

	public static final int abs__btn_cab_done_default_holo_dark = 2130837522;

	public static final int abs__btn_cab_done_default_holo_light = 2130837523;

	public static final int abs__btn_cab_done_focused_holo_dark = 2130837524;

	public static final int abs__btn_cab_done_focused_holo_light = 2130837525;

	public static final int abs__btn_cab_done_holo_dark = 2130837526;

	public static final int abs__btn_cab_done_holo_light = 2130837527;

	public static final int abs__btn_cab_done_pressed_holo_dark = 2130837528;

	public static final int abs__btn_cab_done_pressed_holo_light = 2130837529;

	public static final int abs__cab_background_bottom_holo_dark = 2130837530;

	public static final int abs__cab_background_bottom_holo_light = 2130837531;

	public static final int abs__cab_background_top_holo_dark = 2130837532;

	public static final int abs__cab_background_top_holo_light = 2130837533;

	public static final int abs__ic_ab_back_holo_dark = 2130837534;

	public static final int abs__ic_ab_back_holo_light = 2130837535;

	public static final int abs__ic_cab_done_holo_dark = 2130837536;

	public static final int abs__ic_cab_done_holo_light = 2130837537;

	/**
	 * A name that is a prefix of other names sorts before them, so abs__ic_clear takes 2130837538
	 * and its longer variants follow at 2130837539 through 2130837543. Every value from the base
	 * up to 2130837833 is already used. A new name added in sorted position with a value copied
	 * from its neighbour would duplicate an existing ID, and code comparing IDs could then not
	 * tell the two apart.
	 */
	public static final int abs__ic_clear = 2130837538;

	public static final int abs__ic_clear_disabled = 2130837539;

	public static final int abs__ic_clear_holo_light = 2130837540;

	public static final int abs__ic_clear_normal = 2130837541;

	public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837542;

	public static final int abs__ic_clear_search_api_holo_light = 2130837543;

	public static final int abs__ic_commit_search_api_holo_dark = 2130837544;

	public static final int abs__ic_commit_search_api_holo_light = 2130837545;

	public static final int abs__ic_go = 2130837546;

	public static final int abs__ic_go_search_api_holo_light = 2130837547;

	public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837548;

	public static final int abs__ic_menu_moreoverflow_holo_light = 2130837549;

	public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837550;

	public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837551;

	public static final int abs__ic_menu_share_holo_dark = 2130837552;

	public static final int abs__ic_menu_share_holo_light = 2130837553;

	public static final int abs__ic_search = 2130837554;

	public static final int abs__ic_search_api_holo_light = 2130837555;

	public static final int abs__ic_voice_search = 2130837556;

	public static final int abs__ic_voice_search_api_holo_light = 2130837557;

	public static final int abs__item_background_holo_dark = 2130837558;

	public static final int abs__item_background_holo_light = 2130837559;

	public static final int abs__list_activated_holo = 2130837560;

	public static final int abs__list_divider_holo_dark = 2130837561;

	public static final int abs__list_divider_holo_light = 2130837562;

	public static final int abs__list_focused_holo = 2130837563;

	public static final int abs__list_longpressed_holo = 2130837564;

	public static final int abs__list_pressed_holo_dark = 2130837565;

	public static final int abs__list_pressed_holo_light = 2130837566;

	public static final int abs__list_selector_background_transition_holo_dark = 2130837567;

	public static final int abs__list_selector_background_transition_holo_light = 2130837568;

	public static final int abs__list_selector_disabled_holo_dark = 2130837569;

	public static final int abs__list_selector_disabled_holo_light = 2130837570;

	public static final int abs__list_selector_holo_dark = 2130837571;

	public static final int abs__list_selector_holo_light = 2130837572;

	public static final int abs__menu_dropdown_panel_holo_dark = 2130837573;

	public static final int abs__menu_dropdown_panel_holo_light = 2130837574;

	public static final int abs__progress_bg_holo_dark = 2130837575;

	public static final int abs__progress_bg_holo_light = 2130837576;

	public static final int abs__progress_horizontal_holo_dark = 2130837577;

	public static final int abs__progress_horizontal_holo_light = 2130837578;

	public static final int abs__progress_medium_holo = 2130837579;

	public static final int abs__progress_primary_holo_dark = 2130837580;

	public static final int abs__progress_primary_holo_light = 2130837581;

	public static final int abs__progress_secondary_holo_dark = 2130837582;

	public static final int abs__progress_secondary_holo_light = 2130837583;

	public static final int abs__search_dropdown_dark = 2130837584;

	public static final int abs__search_dropdown_light = 2130837585;

	/**
	 * In character order digits come before letters, so the two _48_ names take 2130837586 and
	 * 2130837587 ahead of the abs__spinner_ab_ group, which starts at 2130837588.
	 */
	public static final int abs__spinner_48_inner_holo = 2130837586;

	public static final int abs__spinner_48_outer_holo = 2130837587;

	public static final int abs__spinner_ab_default_holo_dark = 2130837588;

	public static final int abs__spinner_ab_default_holo_light = 2130837589;

	public static final int abs__spinner_ab_disabled_holo_dark = 2130837590;

	public static final int abs__spinner_ab_disabled_holo_light = 2130837591;

	public static final int abs__spinner_ab_focused_holo_dark = 2130837592;

	public static final int abs__spinner_ab_focused_holo_light = 2130837593;

	public static final int abs__spinner_ab_holo_dark = 2130837594;

	public static final int abs__spinner_ab_holo_light = 2130837595;

	public static final int abs__spinner_ab_pressed_holo_dark = 2130837596;

	public static final int abs__spinner_ab_pressed_holo_light = 2130837597;

	public static final int abs__tab_indicator_ab_holo = 2130837598;

	public static final int abs__tab_selected_focused_holo = 2130837599;

	public static final int abs__tab_selected_holo = 2130837600;

	public static final int abs__tab_selected_pressed_holo = 2130837601;

	public static final int abs__tab_unselected_pressed_holo = 2130837602;

	public static final int abs__textfield_search_default_holo_dark = 2130837603;

	public static final int abs__textfield_search_default_holo_light = 2130837604;

	public static final int abs__textfield_search_right_default_holo_dark = 2130837605;

	public static final int abs__textfield_search_right_default_holo_light = 2130837606;

	public static final int abs__textfield_search_right_selected_holo_dark = 2130837607;

	public static final int abs__textfield_search_right_selected_holo_light = 2130837608;

	public static final int abs__textfield_search_selected_holo_dark = 2130837609;

	public static final int abs__textfield_search_selected_holo_light = 2130837610;

	public static final int abs__textfield_searchview_holo_dark = 2130837611;

	public static final int abs__textfield_searchview_holo_light = 2130837612;

	public static final int abs__textfield_searchview_right_holo_dark = 2130837613;

	public static final int abs__textfield_searchview_right_holo_light = 2130837614;

	/**
	 * Last field with the abs__ prefix, holding 2130837615 = 2130837504 + 111. The prefixed group
	 * therefore fills the first 112 positions of the table.
	 */
	public static final int abs__toast_frame = 2130837615;

	/**
	 * The first name without the abs__ prefix follows directly at 2130837616. The numbering is one
	 * continuous run across all names, not a separate range for each prefix.
	 */
	public static final int add_doc_hospital = 2130837616;

	public static final int app_logo = 2130837617;

	public static final int askfriend = 2130837618;

	/**
	 * An underscore sorts before lowercase letters, so b_arrow (2130837619) comes ahead of
	 * back_arrow_home (2130837620) even though the latter looks alphabetically earlier at a
	 * glance.
	 */
	public static final int b_arrow = 2130837619;

	public static final int back_arrow_home = 2130837620;

	public static final int bill_icon = 2130837621;

	public static final int blog_comment_button_bg = 2130837622;

	public static final int blog_comments_tv_bg = 2130837623;

	public static final int blog_frequency_black_border = 2130837624;

	public static final int blog_frequency_pink_border = 2130837625;

	public static final int blog_notification = 2130837626;

	public static final int blog_off = 2130837627;

	public static final int blog_on = 2130837628;

	public static final int blog_search_button_bg = 2130837629;

	public static final int blog_search_tv_bg = 2130837630;

	public static final int blogicon = 2130837631;

	public static final int blogimgholder = 2130837632;

	public static final int blurb = 2130837633;

	public static final int buton_selector = 2130837634;

	public static final int call_buton_selector = 2130837635;

	public static final int call_selected = 2130837636;

	public static final int categoryimgholder = 2130837637;

	/**
	 * Two similar name sets exist, check_box_* and checkbox_*, and each constant has its own
	 * value. Because '_' sorts before 'b', the check_box_ pair takes 2130837638 and 2130837639,
	 * and the checkbox_ pair follows at 2130837640 and 2130837641.
	 */
	public static final int check_box_normal = 2130837638;

	public static final int check_box_selected = 2130837639;

	public static final int checkbox_normal = 2130837640;

	public static final int checkbox_selected = 2130837641;

	public static final int checkedradiobutton = 2130837642;

	public static final int checkmark_selector = 2130837643;

	public static final int city_btn_bg_normal = 2130837644;

	public static final int city_btn_bg_selected = 2130837645;

	public static final int city_selector = 2130837646;

	public static final int close = 2130837647;

	public static final int closebkp = 2130837648;

	public static final int closedetail = 2130837649;

	/**
	 * The same prefix rule orders a bare name before its numbered forms: closedetail is
	 * 2130837649, closedetail1 is 2130837650 and closedetail2 is 2130837651.
	 */
	public static final int closedetail1 = 2130837650;

	public static final int closedetail2 = 2130837651;

	public static final int collapse_arrow = 2130837652;

	/**
	 * The com_ block starting here runs to 2130837678, which makes 26 consecutive fields. It sorts
	 * ahead of the common_ names because '_' precedes 'm'.
	 */
	public static final int com_facebook_auth_dialog_background = 2130837653;

	public static final int com_facebook_auth_dialog_cancel_background = 2130837654;

	public static final int com_facebook_auth_dialog_header_background = 2130837655;

	public static final int com_facebook_button_background = 2130837656;

	public static final int com_facebook_button_icon = 2130837657;

	public static final int com_facebook_button_icon_blue = 2130837658;

	public static final int com_facebook_button_icon_white = 2130837659;

	public static final int com_facebook_button_like_background = 2130837660;

	public static final int com_facebook_button_like_icon_selected = 2130837661;

	public static final int com_facebook_button_login_silver_background = 2130837662;

	public static final int com_facebook_button_send_background = 2130837663;

	public static final int com_facebook_button_send_icon_blue = 2130837664;

	public static final int com_facebook_button_send_icon_white = 2130837665;

	public static final int com_facebook_close = 2130837666;

	public static final int com_facebook_favicon_white = 2130837667;

	public static final int com_facebook_profile_picture_blank_portrait = 2130837668;

	public static final int com_facebook_profile_picture_blank_square = 2130837669;

	public static final int com_facebook_send_button_icon = 2130837670;

	public static final int com_facebook_tooltip_black_background = 2130837671;

	public static final int com_facebook_tooltip_black_bottomnub = 2130837672;

	public static final int com_facebook_tooltip_black_topnub = 2130837673;

	public static final int com_facebook_tooltip_black_xout = 2130837674;

	public static final int com_facebook_tooltip_blue_background = 2130837675;

	public static final int com_facebook_tooltip_blue_bottomnub = 2130837676;

	public static final int com_facebook_tooltip_blue_topnub = 2130837677;

	public static final int com_facebook_tooltip_blue_xout = 2130837678;

	/**
	 * The common_signin_btn_ block spans 2130837679 to 2130837702, 24 fields. The twelve _icon_
	 * names (2130837679..2130837690) all precede the twelve _text_ names (2130837691..2130837702),
	 * because "icon" sorts before "text".
	 */
	public static final int common_signin_btn_icon_dark = 2130837679;

	public static final int common_signin_btn_icon_disabled_dark = 2130837680;

	public static final int common_signin_btn_icon_disabled_focus_dark = 2130837681;

	public static final int common_signin_btn_icon_disabled_focus_light = 2130837682;

	public static final int common_signin_btn_icon_disabled_light = 2130837683;

	public static final int common_signin_btn_icon_focus_dark = 2130837684;

	public static final int common_signin_btn_icon_focus_light = 2130837685;

	public static final int common_signin_btn_icon_light = 2130837686;

	public static final int common_signin_btn_icon_normal_dark = 2130837687;

	public static final int common_signin_btn_icon_normal_light = 2130837688;

	public static final int common_signin_btn_icon_pressed_dark = 2130837689;

	public static final int common_signin_btn_icon_pressed_light = 2130837690;

	public static final int common_signin_btn_text_dark = 2130837691;

	public static final int common_signin_btn_text_disabled_dark = 2130837692;

	public static final int common_signin_btn_text_disabled_focus_dark = 2130837693;

	public static final int common_signin_btn_text_disabled_focus_light = 2130837694;

	public static final int common_signin_btn_text_disabled_light = 2130837695;

	public static final int common_signin_btn_text_focus_dark = 2130837696;

	public static final int common_signin_btn_text_focus_light = 2130837697;

	public static final int common_signin_btn_text_light = 2130837698;

	public static final int common_signin_btn_text_normal_dark = 2130837699;

	public static final int common_signin_btn_text_normal_light = 2130837700;

	public static final int common_signin_btn_text_pressed_dark = 2130837701;

	public static final int common_signin_btn_text_pressed_light = 2130837702;

	public static final int dad_icon = 2130837703;

	public static final int deal_placeholder = 2130837704;

	public static final int deals_off = 2130837705;

	public static final int deals_on = 2130837706;

	public static final int default_ptr_flip = 2130837707;

	public static final int default_ptr_rotate = 2130837708;

	public static final int dialog_bg = 2130837709;

	public static final int dialog_margin = 2130837710;

	public static final int div_line = 2130837711;

	public static final int div_line_menu = 2130837712;

	public static final int doctor_off = 2130837713;

	public static final int doctor_on = 2130837714;

	public static final int dot_off = 2130837715;

	public static final int dot_on = 2130837716;

	public static final int dotted = 2130837717;

	public static final int download_icon = 2130837718;

	public static final int drop_shadow = 2130837719;

	public static final int expand_arrow = 2130837720;

	public static final int favourite_icon_sel = 2130837721;

	public static final int favrate_icon = 2130837722;

	public static final int filter = 2130837723;

	public static final int filter_button_black_border = 2130837724;

	public static final int filter_button_pink_border = 2130837725;

	public static final int gp_button_selector = 2130837726;

	public static final int gp_icon_normal = 2130837727;

	public static final int gp_icon_selected = 2130837728;

	public static final int home_icon = 2130837729;

	public static final int hospital_button_selector = 2130837730;

	public static final int hospital_icon_normal = 2130837731;

	public static final int hospital_icon_selected = 2130837732;

	public static final int hospital_off = 2130837733;

	public static final int hospital_on = 2130837734;

	public static final int ic_action_call = 2130837735;

	public static final int ic_action_camera = 2130837736;

	public static final int ic_action_directions = 2130837737;

	public static final int ic_action_next_item = 2130837738;

	public static final int ic_action_person = 2130837739;

	public static final int ic_action_remove = 2130837740;

	public static final int ic_action_share = 2130837741;

	public static final int ic_clear_white = 2130837742;

	public static final int ic_launcher = 2130837743;

	public static final int ic_location = 2130837744;

	public static final int ic_plusone_medium_off_client = 2130837745;

	public static final int ic_plusone_small_off_client = 2130837746;

	public static final int ic_plusone_standard_off_client = 2130837747;

	public static final int ic_plusone_tall_off_client = 2130837748;

	public static final int ic_pulltorefresh_arrow = 2130837749;

	public static final int indicator_arrow = 2130837750;

	public static final int indicator_bg_bottom = 2130837751;

	public static final int indicator_bg_top = 2130837752;

	public static final int line_one = 2130837753;

	public static final int line_three = 2130837754;

	public static final int line_two = 2130837755;

	public static final int login_button_bg = 2130837756;

	public static final int login_selector = 2130837757;

	public static final int menu_icon_closed = 2130837758;

	public static final int menu_icon_open = 2130837759;

	public static final int menu_records_icon = 2130837760;

	public static final int messenger_bubble_large_blue = 2130837761;

	public static final int messenger_bubble_large_white = 2130837762;

	public static final int messenger_bubble_small_blue = 2130837763;

	public static final int messenger_bubble_small_white = 2130837764;

	public static final int messenger_button_blue_bg_round = 2130837765;

	public static final int messenger_button_blue_bg_selector = 2130837766;

	public static final int messenger_button_send_round_shadow = 2130837767;

	public static final int messenger_button_white_bg_round = 2130837768;

	public static final int messenger_button_white_bg_selector = 2130837769;

	public static final int mom_icon = 2130837770;

	public static final int msgbox_border = 2130837771;

	public static final int my_progress_indeterminate = 2130837772;

	public static final int notification_icon_new = 2130837773;

	public static final int one_tick = 2130837774;

	public static final int one_tick_disable = 2130837775;

	public static final int onemg_ads = 2130837776;

	public static final int phone_book_icon = 2130837777;

	public static final int powered_by_google_dark = 2130837778;

	public static final int powered_by_google_light = 2130837779;

	public static final int prescription_icon = 2130837780;

	public static final int profile_feedback = 2130837781;

	public static final int profile_off = 2130837782;

	public static final int profile_on = 2130837783;

	public static final int profile_review = 2130837784;

	public static final int profile_save = 2130837785;

	public static final int profile_suggest = 2130837786;

	public static final int radio = 2130837787;

	/**
	 * Names beginning rate_ fill 2130837788..2130837792, before the rated_ pair at 2130837793 and
	 * 2130837794, since '_' sorts before 'd'. rating_bar_full follows at 2130837795, because
	 * "rati" sorts after "rate".
	 */
	public static final int rate_doc_bg_normal = 2130837788;

	public static final int rate_doc_bg_selected = 2130837789;

	public static final int rate_doc_selector = 2130837790;

	public static final int rate_review_icon = 2130837791;

	public static final int rate_small_icon = 2130837792;

	public static final int rated_review_icon = 2130837793;

	public static final int rated_small_icon = 2130837794;

	public static final int rating_bar_full = 2130837795;

	public static final int rectangle = 2130837796;

	public static final int rectangle_bg = 2130837797;

	public static final int rectangle_bg_selected = 2130837798;

	public static final int rectangle_selector = 2130837799;

	public static final int register_textfield_bg = 2130837800;

	public static final int reports_icon = 2130837801;

	public static final int round_button = 2130837802;

	public static final int rounded_dot_bg = 2130837803;

	public static final int save_black = 2130837804;

	public static final int screen_logo = 2130837805;

	public static final int screen_logo_verified = 2130837806;

	public static final int search = 2130837807;

	public static final int search_box_bg = 2130837808;

	public static final int selector_check = 2130837809;

	public static final int share_btn_bg = 2130837810;

	public static final int share_icon = 2130837811;

	public static final int share_image = 2130837812;

	public static final int specialist_button_selector = 2130837813;

	public static final int specialist_icon_normal = 2130837814;

	public static final int specialist_icon_selected = 2130837815;

	public static final int specialist_tick_selector = 2130837816;

	public static final int specialist_txt_selector = 2130837817;

	public static final int spinner_fan = 2130837818;

	public static final int splash_logo = 2130837819;

	public static final int star_selected = 2130837820;

	public static final int star_unselected = 2130837821;

	/**
	 * The tab_ names form a run of six consecutive values, 2130837822 through 2130837827.
	 */
	public static final int tab_call = 2130837822;

	public static final int tab_rate = 2130837823;

	public static final int tab_rated = 2130837824;

	public static final int tab_save = 2130837825;

	public static final int tab_saved = 2130837826;

	public static final int tab_share = 2130837827;

	/**
	 * This field stands where its name sorts, between tab_share and tick_normal. It is a different
	 * constant from abs__textfield_searchview_holo_light (2130837612), so the two names do not
	 * refer to the same value.
	 */
	public static final int texfield_searchview_holo_light = 2130837828;

	public static final int tick_normal = 2130837829;

	public static final int tick_selected = 2130837830;

	public static final int two_tick = 2130837831;

	public static final int unchekedradiobutton = 2130837832;

	/**
	 * Highest value in the table, 2130837833 = 2130837504 + 329, which confirms 330 fields with no
	 * gaps. It is 16645814 below Integer.MAX_VALUE, so every value here is a positive int.
	 */
	public static final int userprofileimage = 2130837833;
}
