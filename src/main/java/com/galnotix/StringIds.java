/*
 * Declares a flat table of 484 named int constants and nothing else: no methods, no mutable state
 * and no order of calls to respect, so other code only reads these numbers by name. The 44 fields
 * whose names begin com_facebook_, common_google_play_services_ or common_signin_, plus
 * messenger_send_button_text and wallet_buy_button_place_holder, take the lowest values,
 * 2131099648 through 2131099691. The other 440 fields run upward by one in declaration order from
 * 2131099692 to 2131100131. Together the 484 values fill that whole range with no gap and no
 * repeat, so a name maps to exactly one number and back.
 */
package com.galnotix;

/**
 * Every field is static final and initialised with an int literal, which makes it a compile-time
 * constant that javac copies into each class that reads it. Editing a number here therefore
 * changes nothing in an already compiled reader until that reader is compiled again. No
 * constructor is declared, so the implicit public one exists, but an instance holds no state and
 * adds nothing beyond the static fields.
 */
public final class StringIds {
  /**
   * Starts the run whose values follow declaration order. 2131099692 is one more than
   * wallet_buy_button_place_holder at 2131099691, the top of the lower block. Each later field in
   * this run adds one, so ContactSyncUp is 2131099693 and DocHospRated is 2131099694.
   */
  public static final int Bengaluru = 2131099692;
  
  public static final int ContactSyncUp = 2131099693;
  
  public static final int DocHospRated = 2131099694;
  
  /**
   * Like every field here it holds an int, 2131099695, and no text. A reader that expects the key
   * characters themselves gets only this number.
   */
  public static final int FlurryAPIKey = 2131099695;
  
  public static final int HD_call_text = 2131099696;
  
  public static final int HospitalParking = 2131099697;
  
  public static final int ICUIntesiveCareUnit = 2131099698;
  
  public static final int Koramangala = 2131099699;
  
  public static final int Marathahalli = 2131099700;
  
  /**
   * Names starting with a capital letter are declared before all lowercase names, in
   * character-code order. Both Msg_Location at 2131099701 and Msg_Location_Available_City at
   * 2131099703 come before Msg_accuracy at 2131099704 because 'L' sorts before 'a'.
   */
  public static final int Msg_Location = 2131099701;
  
  public static final int Msg_Location_Availability = 2131099702;
  
  public static final int Msg_Location_Available_City = 2131099703;
  
  public static final int Msg_accuracy = 2131099704;
  
  public static final int Msg_gprs = 2131099705;
  
  public static final int Msg_gprs_manual = 2131099706;
  
  public static final int Msg_gprs_settings = 2131099707;
  
  public static final int NICUNeoNatalIntensiveCareUnit = 2131099708;
  
  public static final int Next_Post = 2131099709;
  
  /**
   * No_Network at 2131099710 and no_network at 2131099980 are separate fields. Java names are
   * case-sensitive, so the two coexist with values 270 apart, and choosing the wrong case yields a
   * different identifier without any compile error.
   */
  public static final int No_Network = 2131099710;
  
  public static final int No_NetworkDesc = 2131099711;
  
  public static final int No_RecordFound = 2131099712;
  
  public static final int No_RecordFoundDoc = 2131099713;
  
  public static final int No_RecordFoundHos = 2131099714;
  
  public static final int No_ResultFound = 2131099715;
  
  public static final int ParentsReports = 2131099716;
  
  public static final int Previous_Post = 2131099717;
  
  /**
   * PrivacyPolicy at 2131099718 differs from privacy_policy at 2131100010 and privacy_policy_home
   * at 2131100011. The three names are three independent numbers, and nothing in this class ties
   * them together.
   */
  public static final int PrivacyPolicy = 2131099718;
  
  public static final int RatetheApp = 2131099719;
  
  public static final int Reg_Action = 2131099720;
  
  public static final int Reg_Category = 2131099721;
  
  public static final int Reply_Post = 2131099722;
  
  public static final int Req_email = 2131099723;
  
  public static final int SignOut = 2131099724;
  
  public static final int TermsUse = 2131099725;
  
  public static final int Title_gprs = 2131099726;
  
  public static final int Title_location_accuracy = 2131099727;
  
  /**
   * Whitefield at 2131099728 is the last capitalised name. The next field,
   * abs__action_bar_home_description, is the first lowercase name and continues the count at
   * 2131099729.
   */
  public static final int Whitefield = 2131099728;
  
  /**
   * The abs__ group keeps its double underscore as declared. Its thirteen fields take consecutive
   * values from 2131099729 through 2131099741, and account_term_msg resumes at 2131099742.
   */
  public static final int abs__action_bar_home_description = 2131099729;
  
  public static final int abs__action_bar_up_description = 2131099730;
  
  public static final int abs__action_menu_overflow_description = 2131099731;
  
  public static final int abs__action_mode_done = 2131099732;
  
  public static final int abs__activity_chooser_view_see_all = 2131099733;
  
  public static final int abs__activitychooserview_choose_application = 2131099734;
  
  public static final int abs__searchview_description_clear = 2131099735;
  
  public static final int abs__searchview_description_query = 2131099736;
  
  public static final int abs__searchview_description_search = 2131099737;
  
  public static final int abs__searchview_description_submit = 2131099738;
  
  public static final int abs__searchview_description_voice = 2131099739;
  
  public static final int abs__shareactionprovider_share_with = 2131099740;
  
  public static final int abs__shareactionprovider_share_with_application = 2131099741;
  
  public static final int account_term_msg = 2131099742;
  
  public static final int agree = 2131099743;
  
  public static final int agree_message = 2131099744;
  
  public static final int agreeterms = 2131099745;
  
  public static final int alreadyRatedDoctor = 2131099746;
  
  public static final int alreadyRatedHospital = 2131099747;
  
  public static final int ambulancesService = 2131099748;
  
  /**
   * app_name holds 2131099749, an identifier and not the text of a name. Code that prints this
   * field directly prints the number.
   */
  public static final int app_name = 2131099749;
  
  public static final int appirator_app_title = 2131099750;
  
  public static final int appirator_market_url = 2131099751;
  
  public static final int apply = 2131099752;
  
  public static final int askfriend = 2131099753;
  
  public static final int askfriendValidation = 2131099754;
  
  public static final int askfriend_checkbox = 2131099755;
  
  public static final int askfriend_header1 = 2131099756;
  
  public static final int askfriend_header2 = 2131099757;
  
  public static final int askfriend_submit = 2131099758;
  
  public static final int associated_doctors = 2131099759;
  
  public static final int associated_hospitals = 2131099760;
  
  public static final int attitude = 2131099761;
  
  public static final int attitude_towards_patients = 2131099762;
  
  public static final int available_at = 2131099763;
  
  public static final int awards_and_recognisation = 2131099764;
  
  public static final int beds = 2131099765;
  
  public static final int beta = 2131099766;
  
  public static final int blogTest = 2131099767;
  
  public static final int blog_category = 2131099768;
  
  public static final int blog_category_search = 2131099769;
  
  public static final int blog_edu_txt = 2131099770;
  
  public static final int blog_email = 2131099771;
  
  public static final int blog_frequency = 2131099772;
  
  public static final int blog_search_error = 2131099773;
  
  public static final int blog_subscription_button = 2131099774;
  
  public static final int blog_tab = 2131099775;
  
  public static final int blog_terms_condition = 2131099776;
  
  public static final int blog_text = 2131099777;
  
  public static final int blog_title = 2131099778;
  
  public static final int btn_Upload = 2131099779;
  
  public static final int calls = 2131099780;
  
  public static final int cancelBtnTxt = 2131099781;
  
  public static final int cannot_get_address = 2131099782;
  
  public static final int check_doctors = 2131099783;
  
  public static final int chemist = 2131099784;
  
  public static final int cityValidation = 2131099785;
  
  public static final int clear = 2131099786;
  
  public static final int click_pic = 2131099787;
  
  /**
   * collapseAll at 2131099788 is the last main-run value before the com_facebook_ group drops back
   * to the bottom of the range. The main run resumes at comment_error with 2131099789, one past
   * this field.
   */
  public static final int collapseAll = 2131099788;
  
  /**
   * This field opens the com_facebook_ group at 2131099648, the lowest value in the class. The
   * group's seventeen fields run to 2131099664 at com_facebook_tooltip_default. They sit here
   * because of name order, not value order, so their numbers do not continue from the neighbouring
   * collapseAll.
   */
  public static final int com_facebook_device_auth_instructions = 2131099648;
  
  public static final int com_facebook_image_download_unknown_error = 2131099649;
  
  public static final int com_facebook_internet_permission_error_message = 2131099650;
  
  public static final int com_facebook_internet_permission_error_title = 2131099651;
  
  public static final int com_facebook_like_button_liked = 2131099652;
  
  public static final int com_facebook_like_button_not_liked = 2131099653;
  
  public static final int com_facebook_loading = 2131099654;
  
  public static final int com_facebook_loginview_cancel_action = 2131099655;
  
  public static final int com_facebook_loginview_log_in_button = 2131099656;
  
  public static final int com_facebook_loginview_log_in_button_long = 2131099657;
  
  public static final int com_facebook_loginview_log_out_action = 2131099658;
  
  public static final int com_facebook_loginview_log_out_button = 2131099659;
  
  public static final int com_facebook_loginview_logged_in_as = 2131099660;
  
  public static final int com_facebook_loginview_logged_in_using_facebook = 2131099661;
  
  public static final int com_facebook_send_button_text = 2131099662;
  
  public static final int com_facebook_share_button_text = 2131099663;
  
  public static final int com_facebook_tooltip_default = 2131099664;
  
  /**
   * Resumes the main run at 2131099789, directly after collapseAll's 2131099788. The lower-block
   * groups on either side of this line therefore do not break the counting of the surrounding
   * names.
   */
  public static final int comment_error = 2131099789;
  
  /**
   * The common_google_play_services_ group continues the lower block straight from
   * com_facebook_tooltip_default at 2131099664. Its twenty-three fields run from 2131099665
   * through 2131099687.
   */
  public static final int common_google_play_services_enable_button = 2131099665;
  
  public static final int common_google_play_services_enable_text = 2131099666;
  
  public static final int common_google_play_services_enable_title = 2131099667;
  
  public static final int common_google_play_services_error_notification_requested_by_msg = 2131099668;
  
  public static final int common_google_play_services_install_button = 2131099669;
  
  public static final int common_google_play_services_install_text_phone = 2131099670;
  
  public static final int common_google_play_services_install_text_tablet = 2131099671;
  
  public static final int common_google_play_services_install_title = 2131099672;
  
  public static final int common_google_play_services_invalid_account_text = 2131099673;
  
  public static final int common_google_play_services_invalid_account_title = 2131099674;
  
  public static final int common_google_play_services_needs_enabling_title = 2131099675;
  
  public static final int common_google_play_services_network_error_text = 2131099676;
  
  public static final int common_google_play_services_network_error_title = 2131099677;
  
  public static final int common_google_play_services_notification_needs_installation_title = 2131099678;
  
  public static final int common_google_play_services_notification_needs_update_title = 2131099679;
  
  public static final int common_google_play_services_notification_ticker = 2131099680;
  
  public static final int common_google_play_services_unknown_issue = 2131099681;
  
  public static final int common_google_play_services_unsupported_date_text = 2131099682;
  
  public static final int common_google_play_services_unsupported_text = 2131099683;
  
  public static final int common_google_play_services_unsupported_title = 2131099684;
  
  public static final int common_google_play_services_update_button = 2131099685;
  
  public static final int common_google_play_services_update_text = 2131099686;
  
  public static final int common_google_play_services_update_title = 2131099687;
  
  /**
   * These two fields, at 2131099688 and 2131099689, carry the lower block on past the
   * common_google_play_services_ group. Only messenger_send_button_text at 2131099690 and
   * wallet_buy_button_place_holder at 2131099691 remain above them in that block.
   */
  public static final int common_signin_button_text = 2131099688;
  
  public static final int common_signin_button_text_long = 2131099689;
  
  /**
   * conform_password returns to the main run at 2131099790, one after comment_error at 2131099789.
   * The 2131099688 and 2131099689 values just above it belong to the lower block, not to this run.
   */
  public static final int conform_password = 2131099790;
  
  public static final int contact_delivery_details = 2131099791;
  
  public static final int create_account = 2131099792;
  
  public static final int create_account_text = 2131099793;
  
  public static final int createdDate = 2131099794;
  
  public static final int date_of_prescription = 2131099795;
  
  public static final int deal_timing = 2131099796;
  
  /**
   * defaultCityId and the following default fields hold identifiers, not default data. 2131099797
   * is not a city number in any sense the code shows, only the next value in the run.
   */
  public static final int defaultCityId = 2131099797;
  
  /**
   * The value 2131099798 lies far outside minus 90 to 90 degrees, so it cannot serve as a latitude
   * itself. Any use of this field as a coordinate has to go through whatever the identifier refers
   * to.
   */
  public static final int defaultLatitude = 2131099798;
  
  public static final int defaultLocalityAddress = 2131099799;
  
  /**
   * Likewise 2131099800 lies outside minus 180 to 180, so the field is only an identifier.
   * defaultLocalityAddress sits between the two coordinate names at 2131099799 only because of
   * name order.
   */
  public static final int defaultLongitude = 2131099800;
  
  public static final int defaultUserLocation = 2131099801;
  
  public static final int defaultUserSubLocality = 2131099802;
  
  public static final int deleteMedRecord = 2131099803;
  
  public static final int denyAccess = 2131099804;
  
  public static final int docType = 2131099805;
  
  /**
   * doctorExp at 2131099806, doctorExperience at 2131099807 and doctorExps at 2131099808 are three
   * distinct numbers despite their similar names. Code must pick the exact name it means, because
   * the compiler accepts any of them.
   */
  public static final int doctorExp = 2131099806;
  
  public static final int doctorExperience = 2131099807;
  
  public static final int doctorExps = 2131099808;
  
  public static final int doctorYears = 2131099809;
  
  public static final int doctor_name_hint = 2131099810;
  
  public static final int doctors = 2131099811;
  
  public static final int dr = 2131099812;
  
  public static final int easy_steps = 2131099813;
  
  public static final int email = 2131099814;
  
  public static final int email_error = 2131099815;
  
  public static final int emailmobile = 2131099816;
  
  public static final int emergencyServices = 2131099817;
  
  public static final int enable_loc_header = 2131099818;
  
  public static final int enable_loc_text = 2131099819;
  
  public static final int enter_address = 2131099820;
  
  public static final int enter_city = 2131099821;
  
  public static final int enter_number = 2131099822;
  
  public static final int errorMesg_CityCancel = 2131099823;
  
  public static final int errorMesg_CityCancelPlease = 2131099824;
  
  public static final int errorMesg_Nothing_Found = 2131099825;
  
  public static final int errorMesg_Nothing_Found_msg = 2131099826;
  
  public static final int errorMesg_PrecriptionFormat = 2131099827;
  
  public static final int exit_txt = 2131099828;
  
  public static final int experience = 2131099829;
  
  /**
   * facebook_app_id is an int, 2131099830, in the main run, not in the com_facebook_ lower block.
   * Its value follows from its name position between facility and neighbouring names, not from its
   * prefix.
   */
  public static final int facebook_app_id = 2131099830;
  
  public static final int facility = 2131099831;
  
  public static final int favAddedFailureHospitalDeleting = 2131099832;
  
  public static final int favouriteDeleting = 2131099833;
  
  public static final int favouriteSaving = 2131099834;
  
  public static final int favrate = 2131099835;
  
  public static final int favrateSaved = 2131099836;
  
  public static final int favrateScreen = 2131099837;
  
  public static final int fb_login_protocol_scheme = 2131099838;
  
  public static final int fectchLocationLoading = 2131099839;
  
  public static final int fee_filter1 = 2131099840;
  
  public static final int fee_filter2 = 2131099841;
  
  public static final int fee_filter3 = 2131099842;
  
  public static final int feedback = 2131099843;
  
  public static final int feedbackHint = 2131099844;
  
  public static final int feedbackValidation = 2131099845;
  
  public static final int feedback_home = 2131099846;
  
  public static final int fees = 2131099847;
  
  public static final int feesCaps = 2131099848;
  
  /**
   * five is 2131099849 and four is 2131099850, ordered by spelling, not by the number named. A
   * reader that wants the count 5 must not use this field, because it yields the identifier.
   */
  public static final int five = 2131099849;
  
  public static final int four = 2131099850;
  
  public static final int frequency_error = 2131099851;
  
  /**
   * ga_trackingId at 2131099852 and googleAdsId at 2131099854 hold identifiers only. googleAdsId
   * keeps its capital A as declared, and globalSearchHint lies between them at 2131099853 by name
   * order.
   */
  public static final int ga_trackingId = 2131099852;
  
  public static final int globalSearchHint = 2131099853;
  
  public static final int googleAdsId = 2131099854;
  
  public static final int gp = 2131099855;
  
  public static final int gp_hint_search = 2131099856;
  
  public static final int grantAccess = 2131099857;
  
  public static final int grantContact = 2131099858;
  
  public static final int grantLocation = 2131099859;
  
  public static final int grantcallAccess = 2131099860;
  
  public static final int grantstorage = 2131099861;
  
  public static final int great = 2131099862;
  
  public static final int have_more_to_share = 2131099863;
  
  public static final int healthy_deals_detail = 2131099864;
  
  public static final int healthy_deals_near_location = 2131099865;
  
  public static final int healthy_deals_tab = 2131099866;
  
  public static final int hello_world = 2131099867;
  
  public static final int high = 2131099868;
  
  public static final int hint_GeneralPhysician = 2131099869;
  
  public static final int hint_Hospital = 2131099870;
  
  public static final int hint_Specialization = 2131099871;
  
  public static final int hint_choose_city = 2131099872;
  
  public static final int hint_choose_locality = 2131099873;
  
  public static final int hint_deals = 2131099874;
  
  public static final int hospType = 2131099875;
  
  /**
   * hospital at 2131099876 and hospitals at 2131099882 are unrelated numbers six apart. The fields
   * declared between them, from hospital_EmailId to hospital_website, take the values in between.
   */
  public static final int hospital = 2131099876;
  
  public static final int hospital_EmailId = 2131099877;
  
  public static final int hospital_description = 2131099878;
  
  public static final int hospital_landMark = 2131099879;
  
  public static final int hospital_speciality = 2131099880;
  
  public static final int hospital_website = 2131099881;
  
  public static final int hospitals = 2131099882;
  
  public static final int html = 2131099883;
  
  public static final int invalidCity = 2131099884;
  
  public static final int km = 2131099885;
  
  public static final int label_auto_detected = 2131099886;
  
  public static final int label_city = 2131099887;
  
  public static final int label_lacolity = 2131099888;
  
  public static final int lastLocationUsed = 2131099889;
  
  public static final int loc_message = 2131099890;
  
  public static final int localityLandMark = 2131099891;
  
  public static final int localityValidation = 2131099892;
  
  public static final int location = 2131099893;
  
  public static final int locationError = 2131099894;
  
  public static final int loginFacebookButton = 2131099895;
  
  public static final int low = 2131099896;
  
  public static final int may_be = 2131099897;
  
  public static final int medicalDadRecordsNo_RecordFound = 2131099898;
  
  public static final int medicalMomRecordsNo_RecordFound = 2131099899;
  
  public static final int medicalRecordFieldCityName = 2131099900;
  
  public static final int medicalRecordFieldValidation = 2131099901;
  
  public static final int medicalRecordSubmitted = 2131099902;
  
  public static final int medicalRecordsBill = 2131099903;
  
  public static final int medicalRecordsCityName = 2131099904;
  
  public static final int medicalRecordsDec = 2131099905;
  
  public static final int medicalRecordsNo_RecordFound = 2131099906;
  
  public static final int medicalRecordsPrescription = 2131099907;
  
  public static final int medicalRecordsReport = 2131099908;
  
  public static final int medicalRecordsReportDate = 2131099909;
  
  public static final int medicalRecordsReportType = 2131099910;
  
  public static final int medicalRecordsTakePic = 2131099911;
  
  public static final int medicalRecordsTitle = 2131099912;
  
  public static final int medicalRecordsUpload = 2131099913;
  
  public static final int medicalRecordsUploadDad = 2131099914;
  
  public static final int medicalRecordsUploadMom = 2131099915;
  
  public static final int medicalRecordsUploadTitle = 2131099916;
  
  public static final int medicalRecordsUploadWhose = 2131099917;
  
  public static final int medicalReportThankYou = 2131099918;
  
  public static final int medicine_delivery = 2131099919;
  
  /**
   * galnotixBlog is declared between medicine_delivery and member_fees, and its value 2131099920
   * sits between theirs, 2131099919 and 2131099921. Here the number follows declaration position
   * rather than plain name order, so anyone inserting a field renumbers by position.
   */
  public static final int galnotixBlog = 2131099920;
  
  public static final int member_fees = 2131099921;
  
  public static final int member_hospital = 2131099922;
  
  public static final int member_type = 2131099923;
  
  public static final int member_year = 2131099924;
  
  public static final int membership = 2131099925;
  
  /**
   * messenger_send_button_text belongs to the lower block at 2131099690 even though its neighbours
   * are membership at 2131099925 and more_Post at 2131099926. Its value does not fit between
   * theirs.
   */
  public static final int messenger_send_button_text = 2131099690;
  
  /**
   * more_Post continues the main run at 2131099926, one past membership at 2131099925. The run
   * skips over messenger_send_button_text because that field's value lies in the lower block.
   */
  public static final int more_Post = 2131099926;
  
  public static final int msgBlogComment = 2131099927;
  
  public static final int msgBlogEmail = 2131099928;
  
  public static final int msgBlogFullEmail = 2131099929;
  
  public static final int msgBlogFullName = 2131099930;
  
  public static final int msgBlogName = 2131099931;
  
  public static final int msgExistUser = 2131099932;
  
  public static final int msgForgotPassWord = 2131099933;
  
  public static final int msgNewUser = 2131099934;
  
  public static final int msgNewUserSignIn = 2131099935;
  
  public static final int msgRateAttitudeBlanck = 2131099936;
  
  public static final int msgRateFeeBlanck = 2131099937;
  
  public static final int msgRateOverallBlanck = 2131099938;
  
  public static final int msgRateRecommendBlanck = 2131099939;
  
  public static final int msgRateWaitTimeBlanck = 2131099940;
  
  public static final int msgRegConfPassBlanck = 2131099941;
  
  public static final int msgRegConfPassFullBlanck = 2131099942;
  
  public static final int msgRegCreatingUser = 2131099943;
  
  public static final int msgRegDesc = 2131099944;
  
  public static final int msgRegMailIDBlanck = 2131099945;
  
  public static final int msgRegMailIDPhoneBlanck = 2131099946;
  
  public static final int msgRegPassBlanck = 2131099947;
  
  public static final int msgRegPassFullBlanck = 2131099948;
  
  public static final int msgRegPassMismatchBlanck = 2131099949;
  
  public static final int msgRegSignInUser = 2131099950;
  
  public static final int msgReg_Either_Mail_Pwd = 2131099951;
  
  public static final int msgReg_Either_Mobile_Pwd = 2131099952;
  
  public static final int msgReg_EmailAlreadyReg = 2131099953;
  
  public static final int msgReg_Failed = 2131099954;
  
  public static final int msgReg_NoRecordFound = 2131099955;
  
  public static final int msgReg_PhoneAlreadyReg = 2131099956;
  
  public static final int msgReg_PhonenotAlreadyReg = 2131099957;
  
  public static final int msgReg_ResetPwd = 2131099958;
  
  public static final int msgReg_ResetPwdDecs = 2131099959;
  
  public static final int msgReg_ResetPwdDecs1 = 2131099960;
  
  public static final int msgResetingUser = 2131099961;
  
  public static final int msgSignIn = 2131099962;
  
  public static final int msgSignInCap = 2131099963;
  
  public static final int msgTitlRegInvalidPwd = 2131099964;
  
  public static final int msgVerified = 2131099965;
  
  public static final int msgVisited = 2131099966;
  
  /**
   * msg_noComission at 2131099967 and no_commission_msg at 2131099976 are separate fields with
   * different spellings. Changing one leaves the other untouched.
   */
  public static final int msg_noComission = 2131099967;
  
  public static final int msg_wrongOTP = 2131099968;
  
  public static final int msg_wrongOTP2 = 2131099969;
  
  public static final int near_me = 2131099970;
  
  public static final int netWorkError = 2131099971;
  
  public static final int next = 2131099972;
  
  public static final int no = 2131099973;
  
  public static final int noInternet = 2131099974;
  
  public static final int noResultFoundSuggest = 2131099975;
  
  public static final int no_commission_msg = 2131099976;
  
  public static final int no_data_found = 2131099977;
  
  public static final int no_email_found = 2131099978;
  
  public static final int no_location = 2131099979;
  
  public static final int no_network = 2131099980;
  
  public static final int no_post_found = 2131099981;
  
  public static final int no_records_found = 2131099982;
  
  public static final int no_thanks_btn = 2131099983;
  
  public static final int notWorkNotAvailable = 2131099984;
  
  public static final int okBtnTxt = 2131099985;
  
  public static final int ok_msg = 2131099986;
  
  /**
   * one is 2131099987, not 1. three at 2131100101 and two at 2131100107 follow the same rule, so
   * none of these fields may be used as a small number.
   */
  public static final int one = 2131099987;
  
  public static final int or = 2131099988;
  
  public static final int other_details = 2131099989;
  
  public static final int otp = 2131099990;
  
  public static final int otp_txt1 = 2131099991;
  
  public static final int otp_txt2 = 2131099992;
  
  public static final int otp_txt3 = 2131099993;
  
  public static final int otp_txt4 = 2131099994;
  
  /**
   * No otp_txt5 field exists, yet otp_txt4 at 2131099994 and otp_txt6 at 2131099995 are
   * consecutive. Suffix digits in names do not predict value offsets.
   */
  public static final int otp_txt6 = 2131099995;
  
  public static final int overAllRating = 2131099996;
  
  public static final int overAllRatingTop = 2131099997;
  
  public static final int overall_satisfaction = 2131099998;
  
  public static final int partner = 2131099999;
  
  /**
   * password at 2131100000 carries the count across a digit boundary from partner at 2131099999
   * with no skipped value. The main run continues by one through 2131100001 for patient.
   */
  public static final int password = 2131100000;
  
  public static final int patient = 2131100001;
  
  public static final int patients = 2131100002;
  
  public static final int pharma = 2131100003;
  
  public static final int phone_number_not_exist = 2131100004;
  
  public static final int play_store_link = 2131100005;
  
  public static final int pleaseEnable = 2131100006;
  
  public static final int plus = 2131100007;
  
  public static final int plusText = 2131100008;
  
  public static final int poor = 2131100009;
  
  public static final int privacy_policy = 2131100010;
  
  public static final int privacy_policy_home = 2131100011;
  
  public static final int profilefav = 2131100012;
  
  /**
   * The seven pull_to_refresh_ fields run from 2131100013 through 2131100019. The from_bottom
   * names come first because 'f' sorts before 'p', 'r' and 't' in the following names.
   */
  public static final int pull_to_refresh_from_bottom_pull_label = 2131100013;
  
  public static final int pull_to_refresh_from_bottom_refreshing_label = 2131100014;
  
  public static final int pull_to_refresh_from_bottom_release_label = 2131100015;
  
  public static final int pull_to_refresh_pull_label = 2131100016;
  
  public static final int pull_to_refresh_refreshing_label = 2131100017;
  
  public static final int pull_to_refresh_release_label = 2131100018;
  
  public static final int pull_to_refresh_tap_label = 2131100019;
  
  public static final int qualification = 2131100020;
  
  public static final int rate = 2131100021;
  
  public static final int rate_app_btn = 2131100022;
  
  public static final int rate_review = 2131100023;
  
  public static final int rate_the_doctor = 2131100024;
  
  public static final int rate_the_doctor_tv = 2131100025;
  
  public static final int rate_the_hospital = 2131100026;
  
  public static final int rate_the_hospital_tv = 2131100027;
  
  public static final int rated = 2131100028;
  
  public static final int readOTP = 2131100029;
  
  public static final int readall = 2131100030;
  
  public static final int recommendDocTxt = 2131100031;
  
  public static final int recommendHospitalTxt = 2131100032;
  
  public static final int recommendTextDoctor = 2131100033;
  
  public static final int recommendedBy = 2131100034;
  
  public static final int recordNotFound = 2131100035;
  
  public static final int register = 2131100036;
  
  public static final int remember = 2131100037;
  
  public static final int reportDownloadInto = 2131100038;
  
  public static final int reportDownloadedAlready = 2131100039;
  
  public static final int reportDownloading = 2131100040;
  
  public static final int reset = 2131100041;
  
  public static final int reset_password = 2131100042;
  
  public static final int reset_sucess = 2131100043;
  
  public static final int review = 2131100044;
  
  public static final int reviewShared = 2131100045;
  
  public static final int reviewSubmitted = 2131100046;
  
  public static final int reviewSubmittedDoc = 2131100047;
  
  public static final int reviewSubmittedHospital = 2131100048;
  
  public static final int reviewThankyou = 2131100049;
  
  public static final int reviewThankyouDoc = 2131100050;
  
  public static final int reviewsHeader = 2131100051;
  
  public static final int reviewsSmall = 2131100052;
  
  /**
   * rs_symbol, like every field here, is a number, 2131100053, not a symbol character. Code
   * concatenating it into text gets those digits.
   */
  public static final int rs_symbol = 2131100053;
  
  public static final int savedContact = 2131100054;
  
  public static final int screenLoading = 2131100055;
  
  public static final int screenProcessing = 2131100056;
  
  public static final int search_hint_gp = 2131100057;
  
  public static final int select_city = 2131100058;
  
  public static final int select_location = 2131100059;
  
  public static final int share = 2131100060;
  
  public static final int share_your_doctors_prescription = 2131100061;
  
  public static final int share_your_prescription = 2131100062;
  
  public static final int sharefeedback = 2131100063;
  
  public static final int show_code = 2131100064;
  
  public static final int signup = 2131100065;
  
  public static final int specialist_doctors = 2131100066;
  
  public static final int specialists = 2131100067;
  
  public static final int specialization_degree = 2131100068;
  
  public static final int specify_location = 2131100069;
  
  public static final int specify_your_location = 2131100070;
  
  public static final int step_1 = 2131100071;
  
  public static final int step_2 = 2131100072;
  
  public static final int step_3 = 2131100073;
  
  public static final int submit = 2131100074;
  
  public static final int submit_request = 2131100075;
  
  public static final int subscription_success_error_message = 2131100076;
  
  public static final int subscription_success_message = 2131100077;
  
  public static final int suggestDoctor = 2131100078;
  
  public static final int suggest_DocHosp = 2131100079;
  
  public static final int suggest_DocHospDescrp = 2131100080;
  
  public static final int suggest_DocHospTitle = 2131100081;
  
  public static final int suggest_DocNameHint = 2131100082;
  
  public static final int suggest_HosNameHint = 2131100083;
  
  public static final int suggest_SpecialistHint = 2131100084;
  
  public static final int suggest_agreeCondition = 2131100085;
  
  public static final int suggest_cityValidate = 2131100086;
  
  public static final int suggest_docHosName = 2131100087;
  
  public static final int suggestedThankMesg = 2131100088;
  
  public static final int suggestedThankMesgDesc = 2131100089;
  
  public static final int suggestedThankMesgFail = 2131100090;
  
  public static final int suggestion_msg = 2131100091;
  
  public static final int suggetionHelps = 2131100092;
  
  public static final int syncSaveAll = 2131100093;
  
  public static final int syncWithPhone = 2131100094;
  
  public static final int syncWithPhoneFound = 2131100095;
  
  public static final int syncWithPhoneNotFound = 2131100096;
  
  public static final int terms_of_use = 2131100097;
  
  public static final int terms_of_use_home = 2131100098;
  
  public static final int thanks_message = 2131100099;
  
  public static final int thanks_message_hospital = 2131100100;
  
  public static final int three = 2131100101;
  
  public static final int title_SplashScreen = 2131100102;
  
  public static final int title_map_dialog = 2131100103;
  
  public static final int title_rate_app = 2131100104;
  
  public static final int toUpload = 2131100105;
  
  public static final int top_rated = 2131100106;
  
  public static final int two = 2131100107;
  
  public static final int unableToDetectLocation = 2131100108;
  
  public static final int uploadPrCancel = 2131100109;
  
  public static final int uploadPrGallery = 2131100110;
  
  public static final int uploadPrTakePhoto = 2131100111;
  
  public static final int uploadPrescriptionTermsOfUse = 2131100112;
  
  public static final int upload_help_text = 2131100113;
  
  public static final int upload_pres = 2131100114;
  
  public static final int upload_pres_image = 2131100115;
  
  public static final int upload_pres_payment = 2131100116;
  
  public static final int use_this_location = 2131100117;
  
  public static final int valid_from = 2131100118;
  
  public static final int verify = 2131100119;
  
  /**
   * viewAll at 2131100120 and viewall at 2131100121 differ only in the case of one letter. Both
   * are legal and distinct, so a maintainer editing one must check which spelling each reader
   * uses.
   */
  public static final int viewAll = 2131100120;
  
  public static final int viewall = 2131100121;
  
  public static final int wait_time = 2131100122;
  
  public static final int wait_timeCaps = 2131100123;
  
  /**
   * wallet_buy_button_place_holder holds 2131099691, the highest value in the lower block and one
   * below Bengaluru's 2131099692. It is declared here by name order even though its number sits
   * far from its neighbours' 2131100123 and 2131100124.
   */
  public static final int wallet_buy_button_place_holder = 2131099691;
  
  /**
   * whatsApp_not_Installed resumes the main run at 2131100124 after wait_timeCaps at 2131100123.
   * The three whatsApp and whatsapp names that follow differ in case but take distinct consecutive
   * values.
   */
  public static final int whatsApp_not_Installed = 2131100124;
  
  public static final int whatsApp_text1 = 2131100125;
  
  public static final int whatsApp_text2 = 2131100126;
  
  public static final int whatsapp_message = 2131100127;
  
  public static final int why_should_you_upload = 2131100128;
  
  public static final int yes = 2131100129;
  
  public static final int your_message = 2131100130;
  
  /**
   * youremailmobile at 2131100131 is the largest value in the class. Any new field must take a
   * number not already used, since two names sharing one value could no longer be told apart by
   * that value.
   */
  public static final int youremailmobile = 2131100131;
}
