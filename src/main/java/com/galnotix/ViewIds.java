/*
 * Holds 718 named int identifiers as public static final fields with literal initialisers, and has
 * no methods or other state. The values run from 2131558400 to 2131559117, a span of exactly 718
 * integers. Names that share a stem or suffix mostly take consecutive values, so value order, not
 * the listing, shows which constants belong together. Each field is a compile-time constant, so
 * javac copies its number into every class that reads it, and a changed value reaches those
 * classes only when they are recompiled; the fields can also serve as switch case labels.
 */
package com.galnotix;

/**
 * Capitalised names from AttitudeBtnFive to WaitBtnTwo come before every lowercase name, which
 * matches ordering by character code, where uppercase letters sort first. A field's place in the
 * listing says nothing about its value, so its neighbours in value have to be found by searching
 * the numbers.
 */
public final class ViewIds {
    /**
     * In value order the four five-button rows are feeBtnOne to feeBtnFive (2131558939 to
     * 2131558943), WaitBtnOne to WaitBtnFive (2131558945 to 2131558949), AttitudeBtnOne to
     * AttitudeBtnFive (2131558951 to 2131558955) and SatisfactionBtnOne to SatisfactionBtnFive
     * (2131558957 to 2131558961). Within each row One to Five climb by one, so Five minus One is 4
     * even though Five is listed first. The rows start six apart, and fees, time, attitude and
     * satisfaction close them at 2131558944, 2131558950, 2131558956 and 2131558962.
     */
    public static final int AttitudeBtnFive = 2131558955;
    public static final int AttitudeBtnFour = 2131558954;
    public static final int AttitudeBtnOne = 2131558951;
    public static final int AttitudeBtnThree = 2131558953;
    public static final int AttitudeBtnTwo = 2131558952;
    /**
     * EmailId_et at 2131558993 and textMsg at 2131558994 close the run that starts with
     * fb_login_rl at 2131558974. Inside that run edtMailId (2131558979), edtPassword (2131558981),
     * edtConformPassword (2131558984) and edtOTP (2131558985) rise in that order, with saveButton
     * at 2131558987 and verifyButton at 2131558989.
     */
    public static final int EmailId_et = 2131558993;
    /**
     * UG_degree_image (2131558647) and PG_degree_image (2131558649) each sit one above a
     * designation constant, doctor_designation1 at 2131558646 and doctor_designation2 at
     * 2131558648. The four therefore interleave as designation1, UG image, designation2, PG image,
     * and doctor_experiance follows at 2131558650.
     */
    public static final int PG_degree_image = 2131558649;
    public static final int SatisfactionBtnFive = 2131558961;
    public static final int SatisfactionBtnFour = 2131558960;
    public static final int SatisfactionBtnOne = 2131558957;
    public static final int SatisfactionBtnThree = 2131558959;
    public static final int SatisfactionBtnTwo = 2131558958;
    public static final int SignOut_img = 2131558913;
    public static final int SignOut_layout = 2131558911;
    public static final int SignOut_lyt = 2131558912;
    public static final int SignOut_tv = 2131558914;
    /**
     * SpeclizationList_layout (2131559043) lies between clearButton (2131559042) and
     * specialistslistview (2131559044) at the end of the filter run. It is a different constant
     * from speclization_layout at 2131559038, although the two names differ only in case and
     * suffix.
     */
    public static final int SpeclizationList_layout = 2131559043;
    /**
     * layoutTiming at 2131558734 comes one below this field, start_time and end_time follow at
     * 2131558736 and 2131558737, and facilityBelowLine closes the set at 2131558738.
     */
    public static final int TimingHeader = 2131558735;
    public static final int UG_degree_image = 2131558647;
    public static final int WaitBtnFive = 2131558949;
    public static final int WaitBtnFour = 2131558948;
    public static final int WaitBtnOne = 2131558945;
    public static final int WaitBtnThree = 2131558947;
    public static final int WaitBtnTwo = 2131558946;
    /**
     * ab_titles_lyt at 2131559008 opens a run up to webView1 at 2131559015: search_lyt,
     * search_input_et, closebtn, searchbtn, backLayout and textView take 2131559009 to 2131559014
     * in that order. searchitemid (2131559006) and view (2131559007) come just before it.
     */
    public static final int ab_titles_lyt = 2131559008;
    /**
     * Names with the abs__ prefix take two blocks. The first is 2131558400 to 2131558405, from
     * abs__action_menu_divider to abs__up. The second is 2131558463 to 2131558496, where only
     * edit_query at 2131558485 lacks the prefix. Inside the second block the search names climb
     * from abs__search_bar (2131558486) to abs__search_voice_btn (2131558496), with
     * abs__submit_area at 2131558494 among them. abs__action_bar sits one above
     * abs__action_bar_container at 2131558478.
     */
    public static final int abs__action_bar = 2131558479;
    public static final int abs__action_bar_container = 2131558478;
    public static final int abs__action_bar_subtitle = 2131558464;
    public static final int abs__action_bar_title = 2131558463;
    public static final int abs__action_context_bar = 2131558480;
    public static final int abs__action_menu_divider = 2131558400;
    public static final int abs__action_menu_presenter = 2131558401;
    public static final int abs__action_mode_bar = 2131558484;
    public static final int abs__action_mode_bar_stub = 2131558483;
    public static final int abs__action_mode_close_button = 2131558467;
    public static final int abs__activity_chooser_view_content = 2131558468;
    public static final int abs__checkbox = 2131558475;
    public static final int abs__content = 2131558481;
    public static final int abs__default_activity_button = 2131558471;
    public static final int abs__expand_activities_button = 2131558469;
    public static final int abs__home = 2131558402;
    public static final int abs__icon = 2131558473;
    public static final int abs__image = 2131558470;
    public static final int abs__imageButton = 2131558465;
    public static final int abs__list_item = 2131558472;
    public static final int abs__progress_circular = 2131558403;
    public static final int abs__progress_horizontal = 2131558404;
    public static final int abs__radio = 2131558476;
    public static final int abs__search_badge = 2131558487;
    public static final int abs__search_bar = 2131558486;
    public static final int abs__search_button = 2131558488;
    public static final int abs__search_close_btn = 2131558493;
    public static final int abs__search_edit_frame = 2131558489;
    public static final int abs__search_go_btn = 2131558495;
    public static final int abs__search_mag_icon = 2131558490;
    public static final int abs__search_plate = 2131558491;
    public static final int abs__search_src_text = 2131558492;
    public static final int abs__search_voice_btn = 2131558496;
    public static final int abs__shortcut = 2131558477;
    public static final int abs__split_action_bar = 2131558482;
    public static final int abs__submit_area = 2131558494;
    public static final int abs__textButton = 2131558466;
    public static final int abs__title = 2131558474;
    public static final int abs__up = 2131558405;
    /**
     * Holds the largest value in the class, 2131559117. flag and pager take the two values just
     * below it, 2131559115 and 2131559116.
     */
    public static final int action_search = 2131559117;
    public static final int agreeCheckbox = 2131559064;
    /**
     * facilityLayout (2131558781) and facilityHeader (2131558782) are followed by bedsValues,
     * emergencyServices, icuServices, nicuServices, ambulanceServices and hospitalParking at
     * 2131558783 to 2131558788. associated_with, associateDoctorLayout, viewAllDoctor,
     * rating_start_line and reviews then continue one apart up to 2131558793.
     */
    public static final int ambulanceServices = 2131558787;
    /**
     * askfriend_edittext (2131558509), askfriend_checkBox (2131558510) and askfriend_submit
     * (2131558511) form their own run, far below the askfriend block near 2131558887. They follow
     * layoutFeedback at 2131558505 and textAskFriendH1, textAskFriendH2 and txtErrorMessage at
     * 2131558506 to 2131558508.
     */
    public static final int askfriend_checkBox = 2131558510;
    public static final int askfriend_edittext = 2131558509;
    /**
     * In value order each side-menu entry runs _layout, _lyt, _img, _tv: askfriend is 2131558887,
     * 2131558888, 2131558889 and 2131558890. suggest (2131558891 to 2131558894), feedback
     * (2131558899 to 2131558902), parentRep (2131558903 to 2131558906), rateApp (2131558907 to
     * 2131558910) and SignOut (2131558911 to 2131558914) follow the same four steps. blog_layout,
     * blog_lyt, galnotixBlog and blog_option_img fill 2131558895 to 2131558898.
     */
    public static final int askfriend_img = 2131558889;
    public static final int askfriend_layout = 2131558887;
    public static final int askfriend_lyt = 2131558888;
    public static final int askfriend_submit = 2131558511;
    public static final int askfriend_tv = 2131558890;
    public static final int associateDoctorLayout = 2131558790;
    public static final int associated_layout = 2131558679;
    public static final int associated_layout_view = 2131558681;
    public static final int associated_with = 2131558789;
    public static final int associatedtext = 2131558680;
    public static final int attitude = 2131558956;
    public static final int attitudeRating = 2131558697;
    /**
     * From 2131558687 the rating sets come in blocks of four, each in the order _layout, _text,
     * Rating, _text_value. fee_layout, fees_text, feesRating and fees_text_value take 2131558687
     * to 2131558690. The waittime set takes 2131558691 to 2131558694, and the attitude set takes
     * 2131558695 to 2131558698. Each block starts four above the last, and rateLayoutMain,
     * rate_layout, rated_text and rated_text_value (2131558683 to 2131558686) lead in.
     */
    public static final int attitude_layout = 2131558695;
    public static final int attitude_text = 2131558696;
    public static final int attitude_text_value = 2131558698;
    /**
     * autoTxtLocalityName at 2131559060 sits in a run from imgSuggetion (2131559054) to
     * submitButton (2131559066). edtCityName (2131559058) and feildLayout (2131559059) come just
     * before it, and edtHosName, edtDocName, edtEmail, agreeCheckbox and edtSpecialist follow at
     * 2131559061 to 2131559065.
     */
    public static final int autoTxtLocalityName = 2131559060;
    public static final int automatic = 2131558458;
    /**
     * awards_layout, awardtext and awards_recognisation take 2131558663 to 2131558665. The same
     * layout-then-text step repeats for member_layout and membertext (2131558666, 2131558667) and
     * for qualification_layout and qualificationtext (2131558676, 2131558677). experience_layout
     * and exptext (2131558669, 2131558670) sit between membership at 2131558668 and
     * member_hospital at 2131558671.
     */
    public static final int awards_layout = 2131558663;
    public static final int awards_recognisation = 2131558665;
    public static final int awardtext = 2131558664;
    public static final int backLayout = 2131559013;
    public static final int back_layout = 2131558587;
    public static final int bedsValues = 2131558783;
    public static final int billsLayout = 2131559106;
    /**
     * Between tab_bottom_layout (2131559067) and tab_top_layout (2131559088), each base name is
     * followed by its variants. blog, blog_tv, blog_iv and blog_view take 2131559068 to
     * 2131559071. doctor, deals and profile follow with _iv before _tv, the reverse of blog.
     * hospital has only hospital_iv and hospital_view (2131559077, 2131559078), because
     * hospital_tv holds 2131558774 instead. tab_layout_line at 2131559087 follows profile_view.
     */
    public static final int blog = 2131559068;
    /**
     * blog_list_scroll (2131558535) starts a run that ends at blog_comment_list_view (2131558544).
     * blog_name, blog_post_date, blog_detail_img, blog_webview and blog_edu_txt take 2131558536 to
     * 2131558540, and previous_post and next_post take 2131558541 and 2131558542, just below this
     * field.
     */
    public static final int blogCommentCount = 2131558543;
    public static final int blog_category_list_view = 2131559018;
    /**
     * comment_et (2131558570) and commentError (2131558571) follow this field, then name_et
     * (2131558572), email_et (2131558573) and emailError (2131558574), and comment_button ends the
     * run at 2131558575. Each error name sits one above its field. name_et has no error constant
     * next to it, since 2131558573 belongs to email_et.
     */
    public static final int blog_comment = 2131558569;
    public static final int blog_comment_list_view = 2131558544;
    public static final int blog_commenter_name = 2131558596;
    public static final int blog_detail_img = 2131558538;
    public static final int blog_edu_txt = 2131558540;
    /**
     * title, subtitle and title_text take 2131558589 to 2131558591. Next come blog_img at
     * 2131558592 and category_header, category_description and category_imageview at 2131558593 to
     * 2131558595. blog_commenter_name, blog_post_comments and reply follow at 2131558596 to
     * 2131558598, and the run reaches headerlayout at 2131558604.
     */
    public static final int blog_img = 2131558592;
    public static final int blog_iv = 2131559070;
    public static final int blog_layout = 2131558895;
    public static final int blog_list_scroll = 2131558535;
    public static final int blog_list_view = 2131558553;
    public static final int blog_lyt = 2131558896;
    public static final int blog_name = 2131558536;
    public static final int blog_option_img = 2131558898;
    public static final int blog_post_comments = 2131558597;
    public static final int blog_post_date = 2131558537;
    public static final int blog_tv = 2131559069;
    public static final int blog_view = 2131559071;
    public static final int blog_webview = 2131558539;
    public static final int blurb_close = 2131558599;
    public static final int book_now = 2131558440;
    /**
     * Short generic names such as both, disabled, none, top, left, large and small, along with
     * gridview, scrollview and webview, fill 2131558406 to 2131558462, between the two abs__
     * blocks. Inside that span pullDownFromTop, pullFromEnd, pullFromStart and pullUpFromBottom
     * take 2131558417 to 2131558420. bottom, inline, top, center, left and right take 2131558452
     * to 2131558457. wrap_content (2131558431) and match_parent (2131558439) are eight apart.
     */
    public static final int both = 2131558414;
    public static final int bottom = 2131558452;
    public static final int box_count = 2131558449;
    /**
     * btnCall (2131558518), btn_call (2131558624), btn_call_hospital (2131558616) and
     * hospital_call_btn (2131558780) are four separate constants with four different values, so
     * these names are not interchangeable. btnCall sits between ll_hospital at 2131558517 and
     * txtDistance at 2131558519.
     */
    public static final int btnCall = 2131558518;
    /**
     * btnCancel and btnOk (2131558502) end the run that starts at layoutMain (2131558497), after
     * textDialog, textDialogMsg and line at 2131558498 to 2131558500. textDialogMap, at
     * 2131558853, lies outside this run even though it shares the textDialog prefix.
     */
    public static final int btnCancel = 2131558501;
    public static final int btnOk = 2131558502;
    public static final int btnSave = 2131558581;
    public static final int btnSubscribe = 2131559053;
    public static final int btnUpdate = 2131558841;
    public static final int btn_call = 2131558624;
    public static final int btn_call_hospital = 2131558616;
    /**
     * From 2131558763 to 2131558774 three sets repeat one order: _layout, then _lyt, then a btn_
     * name, then _tv. The sets are gp_layout, gp_lyt, btn_general_physicians, gp_tv; sp_layout,
     * sp_lyt, btn_specialists, sp_tv; and hospital_layout, hospital_lyt, btn_hospitals,
     * hospital_tv. Each set starts four above the last, and the btn_ name is the third value in
     * all three.
     */
    public static final int btn_general_physicians = 2131558765;
    public static final int btn_hospitals = 2131558773;
    public static final int btn_select_city = 2131558852;
    public static final int btn_specialists = 2131558769;
    /**
     * locationtoggleButton (2131558843), location_layout, loc_text_id and tv_location lead up to
     * this field at 2131558847. tv_location_message, or_layout, ortext, tell_location and
     * btn_select_city follow at 2131558848 to 2131558852, and textDialogMap closes the run at
     * 2131558853.
     */
    public static final int btn_use_location = 2131558847;
    public static final int button = 2131558450;
    public static final int buyButton = 2131558437;
    public static final int buy_now = 2131558441;
    public static final int buy_with_google = 2131558442;
    /**
     * calLayout at 2131558709 follows policy_terms, txtSave, txtContactSyncUp, favouriteListView
     * and txtNoRecordFound at 2131558704 to 2131558708. It precedes favRateLayout, favrate,
     * rate_the_doctor_button and share_btn at 2131558710 to 2131558713. txtNoRecordFound2 is a
     * separate constant at 2131558924, not the value one above txtNoRecordFound.
     */
    public static final int calLayout = 2131558709;
    public static final int callLayout = 2131558631;
    public static final int cancelLayout = 2131558815;
    public static final int cancel_button = 2131558562;
    public static final int category_card_view = 2131559016;
    public static final int category_description = 2131558594;
    public static final int category_header = 2131558593;
    public static final int category_imageview = 2131558595;
    public static final int category_list_view = 2131558533;
    public static final int category_name = 2131558557;
    public static final int category_text = 2131559017;
    public static final int center = 2131558455;
    public static final int cityListView = 2131558837;
    public static final int classic = 2131558443;
    public static final int clearButton = 2131559042;
    public static final int close_button_hs = 2131558818;
    public static final int close_button_imageview = 2131559112;
    public static final int close_doc_detail = 2131558642;
    public static final int close_hos_detail = 2131558748;
    public static final int closebtn = 2131559011;
    /**
     * All eight com_facebook_ constants lie between 2131558558 and 2131558568, but
     * confirmation_code (2131558559), progress_bar (2131558560) and cancel_button (2131558562)
     * take three values inside that span. The tooltip names rise as top_pointer (2131558565),
     * text_body (2131558567) and bottom_pointer (2131558568), with com_facebook_button_xout
     * between the first two. progress_bar is a different constant from progressBar at 2131558629.
     */
    public static final int com_facebook_body_frame = 2131558564;
    public static final int com_facebook_button_xout = 2131558566;
    public static final int com_facebook_device_auth_instructions = 2131558561;
    public static final int com_facebook_fragment_container = 2131558558;
    public static final int com_facebook_login_activity_progress_bar = 2131558563;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131558568;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131558567;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131558565;
    public static final int commentError = 2131558571;
    public static final int comment_button = 2131558575;
    public static final int comment_et = 2131558570;
    public static final int confirmation_code = 2131558559;
    public static final int dadLayout = 2131558871;
    /**
     * daily_frequency_tv, weekly_frequency_tv and monthly_frequency_tv take 2131559048, 2131559049
     * and 2131559050, rising from daily to monthly although the name order separates them. They
     * follow subscribeImg at 2131559047, and frequencyError, termsandconditions and btnSubscribe
     * close the run at 2131559051 to 2131559053.
     */
    public static final int daily_frequency_tv = 2131559048;
    public static final int deals = 2131559079;
    public static final int deals_description = 2131558602;
    public static final int deals_iv = 2131559080;
    /**
     * deals_list and deals_list_div (2131558740) come before services_list at 2131558741. Two sets
     * then follow in the order _lyt, _description, _dev_line: service_ at 2131558742 to 2131558744
     * and product_ at 2131558745 to 2131558747. close_hos_detail, tv_deals_distance and
     * tv_deals_vendorname continue at 2131558748 to 2131558750.
     */
    public static final int deals_list = 2131558739;
    public static final int deals_list_div = 2131558740;
    public static final int deals_tv = 2131559081;
    public static final int deals_view = 2131559082;
    public static final int deletMedRecord = 2131558858;
    public static final int detail_description = 2131558601;
    public static final int disableHome = 2131558425;
    public static final int disabled = 2131558415;
    public static final int display_always = 2131558459;
    public static final int distance_filter_layout = 2131559027;
    public static final int distance_filter_tv = 2131559026;
    public static final int divider_view = 2131558556;
    public static final int doc_tv = 2131558922;
    public static final int doc_tv_qty = 2131558921;
    public static final int doctor = 2131559072;
    public static final int doctor_designation1 = 2131558646;
    public static final int doctor_designation2 = 2131558648;
    public static final int doctor_experiance = 2131558650;
    public static final int doctor_fee = 2131558651;
    public static final int doctor_iv = 2131559073;
    public static final int doctor_listview = 2131558682;
    public static final int doctor_qualification_layout = 2131558645;
    public static final int doctor_specialisation = 2131558644;
    public static final int doctor_tv = 2131559074;
    public static final int doctor_view = 2131559075;
    public static final int doctorname = 2131558643;
    public static final int doctorsListView = 2131559019;
    /**
     * viewflipper (2131558820) leads a run in which each image follows its layout.
     * layoutFirstImage, imageViewFirst and imageViewNext take 2131558821 to 2131558823, and
     * layoutSecondImage, imageViewSecond and imageViewBack take 2131558824 to 2131558826. dot1 to
     * dot4 then climb by one, so dotN is dot1 plus N minus 1. For example, dot3 is 2131558827 + 2
     * = 2131558829.
     */
    public static final int dot1 = 2131558827;
    public static final int dot2 = 2131558828;
    public static final int dot3 = 2131558829;
    public static final int dot4 = 2131558830;
    public static final int drawer_layout = 2131558504;
    public static final int edit_query = 2131558485;
    public static final int edtCityName = 2131559058;
    public static final int edtConformPassword = 2131558984;
    public static final int edtDocName = 2131559062;
    public static final int edtEmail = 2131559063;
    public static final int edtHosName = 2131559061;
    public static final int edtMailId = 2131558979;
    public static final int edtOTP = 2131558985;
    public static final int edtPassword = 2131558981;
    public static final int edtSpecialist = 2131559065;
    public static final int emailError = 2131558574;
    public static final int email_et = 2131558573;
    public static final int emergencyServices = 2131558784;
    public static final int end_time = 2131558737;
    public static final int et_registercompany = 2131558980;
    public static final int expand_collapse = 2131558606;
    public static final int experience = 2131558675;
    public static final int experience_layout = 2131558669;
    public static final int exptext = 2131558670;
    public static final int facilityBelowLine = 2131558738;
    public static final int facilityHeader = 2131558782;
    public static final int facilityLayout = 2131558781;
    public static final int favRateLayout = 2131558710;
    public static final int favouriteDocListView = 2131558923;
    public static final int favouriteListView = 2131558707;
    public static final int favrate = 2131558711;
    public static final int fb_login_rl = 2131558974;
    public static final int feeBtnFive = 2131558943;
    public static final int feeBtnFour = 2131558942;
    public static final int feeBtnOne = 2131558939;
    public static final int feeBtnThree = 2131558941;
    public static final int feeBtnTwo = 2131558940;
    public static final int fee_layout = 2131558687;
    public static final int feedback_edittext = 2131558585;
    public static final int feedback_img = 2131558901;
    public static final int feedback_layout = 2131558899;
    public static final int feedback_lyt = 2131558900;
    public static final int feedback_submit = 2131558586;
    public static final int feedback_tv = 2131558902;
    public static final int fees = 2131558944;
    public static final int feesRating = 2131558689;
    public static final int fees_filter_layout = 2131559033;
    public static final int fees_filter_tv = 2131559032;
    public static final int fees_text = 2131558688;
    public static final int fees_text_value = 2131558690;
    public static final int feildLayout = 2131559059;
    public static final int filter = 2131558550;
    /**
     * filter_layout (2131559023) and filter_tv (2131559024) begin a run divided by view1 to view4
     * at 2131559025, 2131559031, 2131559037 and 2131559041. Between view1 and view2 come
     * distance_filter_tv, distance_filter_layout and filter_1km, filter_5km, filter_10km
     * (2131559026 to 2131559030). Between view2 and view3 come fees_filter_tv, fees_filter_layout
     * and filter_below_300, filter_300_600, filter_above_600 (2131559032 to 2131559036). Both
     * option sets rise with their amounts, not in name order.
     */
    public static final int filter_10km = 2131559030;
    public static final int filter_1km = 2131559028;
    public static final int filter_300_600 = 2131559035;
    public static final int filter_5km = 2131559029;
    public static final int filter_above_600 = 2131559036;
    public static final int filter_below_300 = 2131559034;
    public static final int filter_layout = 2131559023;
    public static final int filter_tv = 2131559024;
    public static final int firstPicLayout = 2131559095;
    /**
     * fl_inner at 2131558927 comes just before the pull_to_refresh_ names, which rise as image,
     * progress, text and sub_text at 2131558928 to 2131558931. pull_to_refresh_text is therefore
     * one below pull_to_refresh_sub_text, although sub_text is listed first.
     */
    public static final int fl_inner = 2131558927;
    public static final int flag = 2131559115;
    public static final int flip = 2131558421;
    /**
     * footer_message and footer_progressbar (2131558715) lead straight into headerLayout, rl,
     * headerImage, headerMessage and headerProgressbar at 2131558716 to 2131558720. headerlayout,
     * all lowercase, is a different constant at 2131558604.
     */
    public static final int footer_message = 2131558714;
    public static final int footer_progressbar = 2131558715;
    public static final int frequencyError = 2131559051;
    public static final int galleryLayout = 2131558813;
    /**
     * From globalListView (2131558754) to scrollLayout (2131558762) the values go one apart
     * through txtNoResultFound, mainRelLayout, searchLayout, globalSearchEdtText, hs_footer,
     * txtNoComission and imgBannerAds. layoutInclude2 (2131558751), gp_text (2131558752) and
     * healthydealsListView (2131558753) come just before.
     */
    public static final int globalListView = 2131558754;
    public static final int globalSearchEdtText = 2131558758;
    public static final int globalprogressBar = 2131558552;
    public static final int gp_layout = 2131558763;
    public static final int gp_lyt = 2131558764;
    public static final int gp_text = 2131558752;
    public static final int gp_text_specialistd = 2131558551;
    public static final int gp_tv = 2131558766;
    public static final int grayscale = 2131558444;
    public static final int gridview = 2131558406;
    public static final int headerImage = 2131558718;
    public static final int headerLayout = 2131558716;
    public static final int headerMessage = 2131558719;
    public static final int headerProgressbar = 2131558720;
    public static final int headerlayout = 2131558604;
    public static final int healthydealsListView = 2131558753;
    public static final int holo_dark = 2131558432;
    public static final int holo_light = 2131558433;
    public static final int homeAsUp = 2131558426;
    /**
     * hos_tv_qty (2131558919) is one below hos_tv, and doc_tv_qty (2131558921) is one below doc_tv
     * (2131558922), the same _tv_qty-then-_tv step the save and review sets use. Both pairs follow
     * layoutInclude3 at 2131558918, and favouriteDocListView takes 2131558923.
     */
    public static final int hos_tv = 2131558920;
    public static final int hos_tv_qty = 2131558919;
    public static final int hospital = 2131559076;
    /**
     * From 2131558794 to 2131558808 five hospital sets each take three values: first the _layout
     * or MainLt name, then the text name, then the _lyt name. The sets are description from
     * 2131558794, speciality from 2131558797, LandMark from 2131558800, EmailId from 2131558803
     * and website from 2131558806. The text name is the middle value in each, for example
     * hospitalEmailIdtext at 2131558804.
     */
    public static final int hospitalEmailIdMainLt = 2131558803;
    public static final int hospitalEmailIdlyt = 2131558805;
    public static final int hospitalEmailIdtext = 2131558804;
    public static final int hospitalLandMarkMainLt = 2131558800;
    public static final int hospitalLandMarklyt = 2131558802;
    public static final int hospitalLandMarktext = 2131558801;
    public static final int hospitalListView = 2131558809;
    public static final int hospitalParking = 2131558788;
    public static final int hospital_call_btn = 2131558780;
    public static final int hospital_description_layout = 2131558794;
    public static final int hospital_description_lyt = 2131558796;
    public static final int hospital_designation = 2131558731;
    public static final int hospital_iv = 2131559077;
    public static final int hospital_layout = 2131558771;
    public static final int hospital_lyt = 2131558772;
    public static final int hospital_speciality_layout = 2131558797;
    public static final int hospital_speciality_lyt = 2131558799;
    public static final int hospital_text = 2131558777;
    public static final int hospital_tv = 2131558774;
    public static final int hospital_view = 2131559078;
    public static final int hospital_website_layout = 2131558806;
    public static final int hospital_website_lyt = 2131558808;
    public static final int hospitaldescriptiontext = 2131558795;
    public static final int hospitalname = 2131558727;
    public static final int hospitalspecialitytext = 2131558798;
    public static final int hospitalwebsitetext = 2131558807;
    public static final int hs_footer = 2131558759;
    public static final int hybrid = 2131558409;
    public static final int icuServices = 2131558785;
    public static final int imageButton = 2131558588;
    /**
     * imageView at 2131558973 lies between ratingBarDetail (2131558972) and fb_login_rl
     * (2131558974). It is separate from imageButton at 2131558588 and from abs__image and
     * abs__imageButton at 2131558470 and 2131558465.
     */
    public static final int imageView = 2131558973;
    public static final int imageViewBack = 2131558826;
    public static final int imageViewFirst = 2131558822;
    public static final int imageViewNext = 2131558823;
    public static final int imageViewSecond = 2131558825;
    public static final int imgBack = 2131558722;
    public static final int imgBannerAds = 2131558761;
    public static final int imgBlog = 2131558555;
    public static final int imgCancel = 2131558531;
    public static final int imgClose = 2131559055;
    public static final int imgDirection = 2131558632;
    public static final int imgDownload = 2131558866;
    /**
     * takePicLayout (2131559094) opens a run in which each image has a Close constant one above
     * it. firstPicLayout, imgFirstMedicalRecord and imgFirstMedicalRecordClose take 2131559095 to
     * 2131559097, and the second set takes 2131559098 to 2131559100. After reportTypeLayout
     * (2131559101) come three layout-then-text pairs at 2131559102 to 2131559107: prescription,
     * report and bills.
     */
    public static final int imgFirstMedicalRecord = 2131559096;
    public static final int imgFirstMedicalRecordClose = 2131559097;
    public static final int imgHospEmergrncyGate = 2131558636;
    public static final int imgHospLeft = 2131558637;
    public static final int imgHospRight = 2131558638;
    public static final int imgLine = 2131558865;
    public static final int imgLineDivider = 2131558579;
    public static final int imgLineDividerBelow = 2131558877;
    public static final int imgProfilePic = 2131558516;
    public static final int imgProfilePicDisplay = 2131558925;
    public static final int imgRecords = 2131558856;
    /**
     * layoutImgMain (2131558854) starts a run that ends at medicalRecordListView (2131558873).
     * layoutImg, imgRecords, this field and deletMedRecord take 2131558855 to 2131558858.
     * layoutDesc and layoutDownload follow, then txtDoctorName, txtHospitalName and txtCreatedDate
     * at 2131558861 to 2131558863. momLayout and txtMom (2131558869, 2131558870) and dadLayout and
     * txtDad (2131558871, 2131558872) are each layout then text.
     */
    public static final int imgRecordsType = 2131558857;
    public static final int imgRelationType = 2131558864;
    public static final int imgSaveAll = 2131558578;
    public static final int imgSecondMedicalRecord = 2131559099;
    public static final int imgSecondMedicalRecordClose = 2131559100;
    public static final int imgSuggetion = 2131559054;
    public static final int imgVerifiedLog = 2131558526;
    public static final int infoLayout = 2131559108;
    public static final int inline = 2131558453;
    /**
     * tv_deals_name (2131558605) begins a run up to tv_deals_location (2131558613).
     * expand_collapse, iv_hyper_deals, profileRelativeLayout, iv_deals_images and profileLayout
     * take 2131558606 to 2131558610, and tv_deals_code, tv_deals_offertext and tv_deals_location
     * take the last three values.
     */
    public static final int iv_deals_images = 2131558609;
    public static final int iv_doctorimage = 2131558641;
    public static final int iv_doctorimage_hospitals = 2131558778;
    public static final int iv_doctorimage_hospitals2 = 2131558776;
    public static final int iv_hyper_deals = 2131558607;
    /**
     * The _hospital names at 2131558614 to 2131558620 come just before their plain counterparts at
     * 2131558621 to 2131558628, but the gap within a pair is not fixed. lyt_id and iv_profile are
     * 7 above their _hospital twins, while btn_call is 8 above btn_call_hospital because ll takes
     * 2131558623. profile_rating_hospital (2131558619) and txtTotalExperiance (2131558627) hold
     * the same slot in their sets, so tv_profiledistance is also 8 above
     * tv_profiledistance_hospital.
     */
    public static final int iv_profile = 2131558622;
    public static final int iv_profile_hospital = 2131558615;
    public static final int iv_upload_prescription = 2131559111;
    public static final int km_tv = 2131558520;
    public static final int large = 2131558461;
    public static final int layoutBack = 2131558721;
    public static final int layoutBottom = 2131558833;
    public static final int layoutButton = 2131558986;
    public static final int layoutDesc = 2131558859;
    public static final int layoutDirection = 2131558630;
    public static final int layoutDistance = 2131558634;
    public static final int layoutDiver = 2131558988;
    public static final int layoutDownload = 2131558860;
    public static final int layoutExistingUser = 2131558990;
    public static final int layoutFeedback = 2131558505;
    public static final int layoutFirstImage = 2131558821;
    public static final int layoutForgotPassword = 2131558982;
    public static final int layoutId = 2131558874;
    public static final int layoutImg = 2131558855;
    public static final int layoutImgMain = 2131558854;
    public static final int layoutInclude = 2131558503;
    public static final int layoutInclude2 = 2131558751;
    public static final int layoutInclude3 = 2131558918;
    public static final int layoutLandMark = 2131558729;
    public static final int layoutLocation = 2131558723;
    public static final int layoutMain = 2131558497;
    public static final int layoutMiddle = 2131558832;
    public static final int layoutNoNetWork = 2131558512;
    public static final int layoutSaveAll = 2131558577;
    public static final int layoutSecondImage = 2131558824;
    public static final int layoutTiming = 2131558734;
    public static final int layoutTop = 2131558546;
    public static final int left = 2131558456;
    public static final int line = 2131558500;
    public static final int lineAboveFacilityLaout = 2131558733;
    public static final int lineLayout = 2131558659;
    public static final int lineLayoutBelowFav = 2131558728;
    public static final int listMode = 2131558423;
    public static final int list_slidermenu = 2131558775;
    public static final int ll = 2131558623;
    public static final int ll2 = 2131558978;
    public static final int ll_hospital = 2131558517;
    public static final int ll_splash = 2131559045;
    public static final int loadingPanel = 2131558819;
    public static final int loc_text_id = 2131558845;
    public static final int localityLandMarkHeader = 2131558730;
    public static final int localityLandMarkValue = 2131558732;
    public static final int localityListView = 2131558840;
    public static final int location_layout = 2131558844;
    public static final int locationtoggleButton = 2131558843;
    public static final int login_button = 2131558975;
    public static final int lyt_id = 2131558621;
    public static final int lyt_id_hospital = 2131558614;
    public static final int mainLayout = 2131558724;
    public static final int mainRelLayout = 2131558756;
    public static final int manualOnly = 2131558416;
    public static final int match_parent = 2131558439;
    public static final int matchedContactsListView = 2131558580;
    public static final int maybe_rb = 2131558968;
    public static final int medicalRecordListView = 2131558873;
    public static final int galnotixBlog = 2131558897;
    public static final int member_fees = 2131558674;
    public static final int member_hospital = 2131558671;
    public static final int member_layout = 2131558666;
    public static final int member_type = 2131558673;
    public static final int member_year = 2131558672;
    public static final int membership = 2131558668;
    public static final int membertext = 2131558667;
    /**
     * menu_item_icon, txtMenuItem and imgLineDividerBelow take 2131558875 to 2131558877, directly
     * before the save_ block that opens at save_layout (2131558878). layoutId at 2131558874 sits
     * just below them.
     */
    public static final int menu_item_icon = 2131558875;
    public static final int messenger_send_button = 2131558916;
    public static final int midtitle = 2131559089;
    public static final int momLayout = 2131558869;
    public static final int monochrome = 2131558445;
    public static final int monthly_frequency_tv = 2131559050;
    public static final int more_details_tv = 2131558970;
    public static final int multipleImageLayout = 2131558635;
    public static final int myImgSlider = 2131558725;
    public static final int myRadioGroup = 2131558964;
    public static final int myviewpager = 2131558726;
    public static final int name_et = 2131558572;
    public static final int never_display = 2131558460;
    public static final int next_button = 2131558971;
    public static final int next_post = 2131558542;
    public static final int nicuServices = 2131558786;
    public static final int noThanks = 2131558933;
    public static final int no_rb = 2131558967;
    public static final int none = 2131558410;
    public static final int normal = 2131558411;
    public static final int open_graph = 2131558446;
    public static final int orView = 2131558976;
    public static final int or_layout = 2131558849;
    public static final int ortext = 2131558850;
    /**
     * overAllRating (2131558524) and overAllRatingTop (2131558654) are 130 apart. ratingLayout at
     * 2131558523 precedes the first; rate_layout_top at 2131558653 precedes the second, and
     * rated_text_value_top follows it at 2131558655.
     */
    public static final int overAllRating = 2131558524;
    public static final int overAllRatingTop = 2131558654;
    public static final int page = 2131558447;
    public static final int pager = 2131559116;
    public static final int parentRep_img = 2131558905;
    public static final int parentRep_layout = 2131558903;
    public static final int parentRep_lyt = 2131558904;
    public static final int parentRep_tv = 2131558906;
    public static final int plus = 2131558656;
    public static final int policy_terms = 2131558704;
    public static final int prescriptionLayout = 2131559102;
    public static final int previous_post = 2131558541;
    public static final int privacy_tv = 2131559091;
    public static final int privacypolicy = 2131559090;
    public static final int product_description = 2131558746;
    public static final int product_dev_line = 2131558747;
    public static final int product_lyt = 2131558745;
    public static final int production = 2131558434;
    public static final int profiLayout = 2131558640;
    public static final int profile = 2131559083;
    public static final int profileField = 2131558937;
    public static final int profileLayout = 2131558610;
    public static final int profileName = 2131558936;
    public static final int profileRating = 2131558582;
    public static final int profileRelativeLayout = 2131558608;
    public static final int profile_iv = 2131559084;
    public static final int profile_rating_hospital = 2131558619;
    public static final int profile_scrollView = 2131558917;
    public static final int profile_tv = 2131559085;
    public static final int profile_view = 2131559086;
    public static final int profilelistview = 2131558926;
    public static final int progressBar = 2131558629;
    public static final int progress_bar = 2131558560;
    public static final int pullDownFromTop = 2131558417;
    public static final int pullFromEnd = 2131558418;
    public static final int pullFromStart = 2131558419;
    public static final int pullUpFromBottom = 2131558420;
    public static final int pull_to_refresh_image = 2131558928;
    public static final int pull_to_refresh_progress = 2131558929;
    public static final int pull_to_refresh_sub_text = 2131558931;
    public static final int pull_to_refresh_text = 2131558930;
    public static final int qualification = 2131558678;
    public static final int qualification_layout = 2131558676;
    public static final int qualification_name = 2131558600;
    public static final int qualificationtext = 2131558677;
    /**
     * rate (2131558932) and noThanks (2131558933) precede rate_doc_textview, rate_iv_profile,
     * profileName, profileField and scrollView at 2131558934 to 2131558938. That run leads
     * straight into feeBtnOne at 2131558939.
     */
    public static final int rate = 2131558932;
    public static final int rateApp_img = 2131558909;
    public static final int rateApp_layout = 2131558907;
    public static final int rateApp_lyt = 2131558908;
    public static final int rateApp_tv = 2131558910;
    public static final int rateLayoutMain = 2131558683;
    public static final int rate_doc_textview = 2131558934;
    public static final int rate_iv_profile = 2131558935;
    public static final int rate_layout = 2131558684;
    public static final int rate_layout_top = 2131558653;
    public static final int rate_the_doctor_button = 2131558712;
    public static final int rated_text = 2131558685;
    public static final int rated_text_value = 2131558686;
    public static final int rated_text_value_top = 2131558655;
    public static final int rated_tv = 2131558583;
    public static final int ratingBarDetail = 2131558972;
    public static final int ratingLayout = 2131558523;
    public static final int rating_start_line = 2131558792;
    public static final int readall_tv = 2131558702;
    public static final int recommendedLayout = 2131558652;
    public static final int recommendtext = 2131558963;
    public static final int refresh = 2131558534;
    public static final int relativeLayoutMain = 2131558995;
    public static final int reply = 2131558598;
    public static final int reportLayout = 2131559104;
    public static final int reportTypeLayout = 2131559101;
    /**
     * relativeLayoutMain (2131558995) and rly (2131558996) come before review_name, review_date
     * and review_description at 2131558997 to 2131558999, so the date sits between name and
     * description. txtReviewsHeader at 2131559000 then starts a stretch through txtReviewsDetails
     * at 2131559005, with reviewsListView, reviewsDetailsLayout, txtMailId and txtData between
     * them.
     */
    public static final int review_date = 2131558998;
    public static final int review_description = 2131558999;
    public static final int review_img = 2131558884;
    public static final int review_layout = 2131558700;
    public static final int review_layout_view = 2131558699;
    public static final int review_lyt = 2131558883;
    public static final int review_name = 2131558997;
    public static final int review_tv = 2131558886;
    public static final int review_tv_qty = 2131558885;
    public static final int reviews = 2131558793;
    public static final int reviewsDetailsLayout = 2131559002;
    public static final int reviewsLayout = 2131558703;
    public static final int reviewsListView = 2131559001;
    public static final int reviewtext = 2131558701;
    public static final int right = 2131558457;
    public static final int rl = 2131558717;
    public static final int rly = 2131558996;
    public static final int rotate = 2131558422;
    public static final int sandbox = 2131558435;
    public static final int satellite = 2131558412;
    public static final int satisfaction = 2131558962;
    public static final int saveButton = 2131558987;
    /**
     * save_layout, save_lyt, this field, save_tv_qty and save_tv fill 2131558878 to 2131558882.
     * review_lyt, review_img, review_tv_qty and review_tv follow at 2131558883 to 2131558886 with
     * no review_layout among them, because review_layout holds 2131558700.
     */
    public static final int save_img = 2131558880;
    public static final int save_layout = 2131558878;
    public static final int save_lyt = 2131558879;
    public static final int save_tv = 2131558882;
    public static final int save_tv_qty = 2131558881;
    public static final int scrollLayout = 2131558762;
    public static final int scrollView = 2131558938;
    public static final int scrollview = 2131558407;
    public static final int searchCity = 2131558836;
    public static final int searchLayout = 2131558757;
    public static final int searchLocality = 2131558839;
    public static final int search_edit_text = 2131558549;
    public static final int search_input_et = 2131559010;
    public static final int search_lyt = 2131559009;
    public static final int searchbtn = 2131559012;
    public static final int searchedittext = 2131558532;
    public static final int searchitemid = 2131559006;
    public static final int secondPicLayout = 2131559098;
    public static final int selected_specialization = 2131559040;
    public static final int selectionDetails = 2131558438;
    public static final int service_description = 2131558743;
    public static final int service_dev_line = 2131558744;
    public static final int service_lyt = 2131558742;
    public static final int services_list = 2131558741;
    public static final int share = 2131558548;
    public static final int share_blog = 2131558528;
    public static final int share_btn = 2131558713;
    public static final int showCustom = 2131558427;
    public static final int showHome = 2131558428;
    public static final int showTitle = 2131558429;
    public static final int show_more = 2131558554;
    public static final int small = 2131558462;
    public static final int sound = 2131558966;
    public static final int sp_layout = 2131558767;
    public static final int sp_lyt = 2131558768;
    public static final int sp_tv = 2131558770;
    public static final int specialists_arrow = 2131559039;
    public static final int specialists_tv = 2131558530;
    public static final int specialistslistview = 2131559044;
    public static final int specializationDegreeTxt = 2131558662;
    public static final int specializationDegreeTxtHeader = 2131558661;
    public static final int specializationDegreelayout = 2131558660;
    public static final int speclization_layout = 2131559038;
    public static final int standard = 2131558451;
    public static final int start_time = 2131558736;
    public static final int strict_sandbox = 2131558436;
    public static final int submitButton = 2131559066;
    public static final int submit_button_prescription = 2131559114;
    public static final int subscribe = 2131558529;
    public static final int subscribeImg = 2131559047;
    public static final int subtitle = 2131558590;
    public static final int suggest_img = 2131558893;
    public static final int suggest_layout = 2131558891;
    public static final int suggest_lyt = 2131558892;
    public static final int suggest_tv = 2131558894;
    public static final int suggestionName = 2131558515;
    public static final int sv = 2131558639;
    public static final int syncUpWithPhoneDesc = 2131558576;
    public static final int tabMode = 2131558424;
    public static final int tab_bottom_layout = 2131559067;
    public static final int tab_layout_line = 2131559087;
    public static final int tab_top_layout = 2131559088;
    /**
     * takePhotoLayout, galleryLayout and cancelLayout (2131558811, 2131558813, 2131558815) each
     * have a text constant one above them: textTakePhoto, textGallery and textCancel. txtCount
     * ends the run at 2131558817, after hospitalListView (2131558809) and txtNoFilterResultFound
     * (2131558810) begin it.
     */
    public static final int takePhotoLayout = 2131558811;
    public static final int takePicLayout = 2131559094;
    public static final int tell_location = 2131558851;
    public static final int term_of_use = 2131558603;
    public static final int terms_rl = 2131559092;
    public static final int terms_tv = 2131559093;
    public static final int termsandconditions = 2131559052;
    public static final int terrain = 2131558413;
    public static final int text = 2131558965;
    public static final int textAskFriendH1 = 2131558506;
    public static final int textAskFriendH2 = 2131558507;
    public static final int textCancel = 2131558816;
    public static final int textDialog = 2131558498;
    public static final int textDialogMap = 2131558853;
    public static final int textDialogMsg = 2131558499;
    public static final int textFeedBack = 2131558584;
    public static final int textGallery = 2131558814;
    public static final int textMsg = 2131558994;
    public static final int textTakePhoto = 2131558812;
    public static final int textView = 2131559014;
    public static final int tick = 2131559020;
    public static final int time = 2131558950;
    public static final int title = 2131558589;
    public static final int title_text = 2131558591;
    public static final int top = 2131558454;
    public static final int top_layout = 2131558545;
    public static final int tv_deals_code = 2131558611;
    public static final int tv_deals_distance = 2131558749;
    public static final int tv_deals_location = 2131558613;
    public static final int tv_deals_name = 2131558605;
    public static final int tv_deals_offertext = 2131558612;
    public static final int tv_deals_vendorname = 2131558750;
    public static final int tv_location = 2131558846;
    public static final int tv_location_message = 2131558848;
    public static final int tv_one = 2131559046;
    public static final int tv_profiledesignation = 2131558626;
    public static final int tv_profiledesignation_hospital = 2131558618;
    public static final int tv_profiledistance = 2131558628;
    public static final int tv_profiledistance_hospital = 2131558620;
    public static final int tv_profilename = 2131558625;
    public static final int tv_profilename_hospital = 2131558617;
    /**
     * txtAutoDetect, layoutMiddle and layoutBottom (2131558831 to 2131558833) lead into txtAddress
     * and txtCity (2131558834, 2131558835). searchCity, cityListView, txtLocality, searchLocality
     * and localityListView follow at 2131558836 to 2131558840, so each search name comes just
     * before its list. btnUpdate and txtRegDesc close the run at 2131558841 and 2131558842.
     */
    public static final int txtAddress = 2131558834;
    public static final int txtAutoDetect = 2131558831;
    public static final int txtBill = 2131559107;
    public static final int txtCity = 2131558835;
    public static final int txtContactSyncUp = 2131558706;
    public static final int txtCount = 2131558817;
    public static final int txtCreatedDate = 2131558863;
    public static final int txtDad = 2131558872;
    public static final int txtData = 2131559004;
    public static final int txtDateErrorMessage = 2131559110;
    public static final int txtDirectionDistance = 2131558633;
    public static final int txtDistance = 2131558519;
    public static final int txtDoctorName = 2131558861;
    public static final int txtErrorMesg = 2131559113;
    public static final int txtErrorMessage = 2131558508;
    public static final int txtExistingUser = 2131558991;
    public static final int txtForgotPassword = 2131558983;
    public static final int txtHeader = 2131558547;
    public static final int txtHeaderDesc = 2131558977;
    public static final int txtHospitalName = 2131558862;
    public static final int txtLocality = 2131558838;
    public static final int txtMailId = 2131559003;
    public static final int txtMenuItem = 2131558876;
    public static final int txtMom = 2131558870;
    public static final int txtNoComission = 2131558760;
    public static final int txtNoFilterResultFound = 2131558810;
    public static final int txtNoNetwork = 2131558513;
    public static final int txtNoNetworkDesc = 2131558514;
    public static final int txtNoRecordFound = 2131558708;
    public static final int txtNoRecordFound2 = 2131558924;
    public static final int txtNoResultFound = 2131558755;
    public static final int txtParentsReportDesc = 2131558868;
    public static final int txtParentsReportTitle = 2131558867;
    public static final int txtPrescription = 2131559103;
    public static final int txtProfileName = 2131558521;
    public static final int txtProfiledesignation = 2131558522;
    public static final int txtRecomended = 2131558657;
    public static final int txtRegDesc = 2131558842;
    public static final int txtReport = 2131559105;
    public static final int txtReportDate = 2131559109;
    public static final int txtReview = 2131558658;
    public static final int txtReviewsDetails = 2131559005;
    public static final int txtReviewsHeader = 2131559000;
    public static final int txtSave = 2131558705;
    public static final int txtSignIn = 2131558992;
    public static final int txtTotalExperiance = 2131558627;
    public static final int txtVerified = 2131558527;
    public static final int txtdescription = 2131559022;
    public static final int txtprofile = 2131559021;
    public static final int unknown = 2131558448;
    public static final int upload_prescription_helptext_one = 2131559057;
    public static final int upload_prescription_text = 2131559056;
    public static final int useLogo = 2131558430;
    /**
     * user_tv, messenger_send_button and profile_scrollView take 2131558915 to 2131558917, right
     * after SignOut_tv and just before layoutInclude3.
     */
    public static final int user_tv = 2131558915;
    public static final int verifiedLayout = 2131558525;
    public static final int verifyButton = 2131558989;
    public static final int view = 2131559007;
    public static final int view1 = 2131559025;
    public static final int view2 = 2131559031;
    public static final int view3 = 2131559037;
    public static final int view4 = 2131559041;
    public static final int viewAllDoctor = 2131558791;
    public static final int viewflipper = 2131558820;
    public static final int waitingRating = 2131558693;
    public static final int waittime_layout = 2131558691;
    public static final int waittime_text = 2131558692;
    public static final int waittime_text_value = 2131558694;
    public static final int webView1 = 2131559015;
    public static final int website_top = 2131558779;
    public static final int webview = 2131558408;
    public static final int weekly_frequency_tv = 2131559049;
    public static final int wrap_content = 2131558431;
    /**
     * myRadioGroup (2131558964) is followed by text, sound and then no_rb, maybe_rb and yes_rb at
     * 2131558965 to 2131558969. The three choices rise from no to yes, while name order lists them
     * as maybe, no, yes. more_details_tv continues the run at 2131558970.
     */
    public static final int yes_rb = 2131558969;
}
