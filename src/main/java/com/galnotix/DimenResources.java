/*
 * Holds int constants for dimension-related entries in the same shape as ColorResources: one
 * public static final field per name, no methods, read as DimenResources.name. Each literal
 * initializer makes the field a compile-time constant that javac copies into every class referring
 * to it. A changed value therefore reaches those classes only once they are recompiled. Every
 * value here begins with 0x7f07 rather than ColorResources' 0x7f0c, so no number in this table
 * equals one in the other.
 */
package com.galnotix;

public final class DimenResources {
    /**
     * The listing is alphabetical, but the numbers form several separate runs. This first-listed
     * field holds 0x7f07000b, while askfriend_submit_padding holds the lowest value, 0x7f070000.
     * The last-listed tab_txt_name_size holds the highest, 0x7f07005c.
     */
    public static final int abs__action_bar_default_height=0x7f07000b;
    public static final int abs__action_bar_icon_vertical_padding=0x7f07000c;
    public static final int abs__action_bar_subtitle_bottom_margin=0x7f07000d;
    public static final int abs__action_bar_subtitle_text_size=0x7f07000e;
    public static final int abs__action_bar_subtitle_top_margin=0x7f07000f;
    public static final int abs__action_bar_title_text_size=0x7f070010;
    public static final int abs__action_button_min_width=0x7f070011;
    /**
     * abs__config_prefDialogWidth (0x001f) is listed before abs__dialog_min_width_major and
     * abs__dialog_min_width_minor, yet those two hold the lower values 0x001d and 0x001e. Within
     * this stretch the numbers do not follow the listing order.
     */
    public static final int abs__config_prefDialogWidth=0x7f07001f;
    public static final int abs__dialog_min_width_major=0x7f07001d;
    public static final int abs__dialog_min_width_minor=0x7f07001e;
    public static final int abs__dropdownitem_icon_width=0x7f070020;
    public static final int abs__dropdownitem_text_padding_left=0x7f070021;
    public static final int abs__dropdownitem_text_padding_right=0x7f070022;
    public static final int abs__search_view_preferred_width=0x7f070023;
    public static final int abs__search_view_text_min_width=0x7f070024;
    /**
     * activity_horizontal_margin takes 0x001c, between category_image_height (0x001b) and
     * abs__dialog_min_width_major (0x001d). Its value has no link to the fields listed around it.
     */
    public static final int activity_horizontal_margin=0x7f07001c;
    /**
     * askfriend_submit_padding opens the lowest run at 0x0000, which steps by one per name in
     * listing order. It continues through blurb_dialog_dimens, btn_height, btn_width,
     * filter_text_size, the homescreen and hs_btn entries and both login_ heights. It ends with
     * userSuggestion_cityList_buttomMargin at 0x000a.
     */
    public static final int askfriend_submit_padding=0x7f070000;
    public static final int blogDetail_date_size=0x7f070025;
    /**
     * blogDetail_img_size (0x0012) is grouped with the blog_ header, image, img and subscription
     * entries in a run from 0x0012 to 0x001a. The other blogDetail_ and blog_ sizes, margins and
     * paddings fall later, from 0x0025 onward.
     */
    public static final int blogDetail_img_size=0x7f070012;
    public static final int blogDetail_name_size=0x7f070026;
    public static final int blog_button_padding=0x7f070027;
    public static final int blog_comment_size=0x7f070028;
    public static final int blog_comment_text_size=0x7f070029;
    public static final int blog_comment_top_margin=0x7f07002a;
    public static final int blog_date_size=0x7f07002b;
    public static final int blog_header_height=0x7f070013;
    public static final int blog_image_height=0x7f070014;
    public static final int blog_img_size=0x7f070015;
    public static final int blog_img_width_size=0x7f070016;
    public static final int blog_load_mode_margin=0x7f07002c;
    public static final int blog_load_mode_txt_size=0x7f07002d;
    public static final int blog_name_size=0x7f07002e;
    public static final int blog_profile_img_size=0x7f07002f;
    public static final int blog_subscription_button_margin=0x7f070017;
    public static final int blog_subscription_button_width=0x7f070018;
    public static final int blog_subscription_header_margin=0x7f070019;
    public static final int blog_subscription_marginTop=0x7f07001a;
    public static final int blog_text_margin=0x7f070030;
    public static final int blog_text_margin_bottom=0x7f070031;
    public static final int blog_text_margin_right=0x7f070032;
    public static final int blog_text_padding=0x7f070033;
    public static final int blurb_dialog_dimens=0x7f070001;
    public static final int btn_height=0x7f070002;
    public static final int btn_width=0x7f070003;
    /**
     * The cardview_ entries sit in the later run at 0x0034 to 0x0036, followed by
     * category_desc_txt_size and category_name_txt_size at 0x0037 and 0x0038.
     * category_image_height (0x001b) is the one category_ entry outside that run.
     */
    public static final int cardview_compat_inset_shadow=0x7f070034;
    public static final int cardview_default_elevation=0x7f070035;
    public static final int cardview_default_radius=0x7f070036;
    public static final int category_desc_txt_size=0x7f070037;
    public static final int category_image_height=0x7f07001b;
    public static final int category_name_txt_size=0x7f070038;
    public static final int com_facebook_auth_dialog_corner_radius=0x7f070039;
    public static final int com_facebook_auth_dialog_corner_radius_oversized=0x7f07003a;
    public static final int com_facebook_button_corner_radius=0x7f07003b;
    public static final int com_facebook_likeboxcountview_border_radius=0x7f07003c;
    public static final int com_facebook_likeboxcountview_border_width=0x7f07003d;
    public static final int com_facebook_likeboxcountview_caret_height=0x7f07003e;
    public static final int com_facebook_likeboxcountview_caret_width=0x7f07003f;
    public static final int com_facebook_likeboxcountview_text_padding=0x7f070040;
    public static final int com_facebook_likeboxcountview_text_size=0x7f070041;
    public static final int com_facebook_likeview_edge_padding=0x7f070042;
    public static final int com_facebook_likeview_internal_padding=0x7f070043;
    public static final int com_facebook_likeview_text_size=0x7f070044;
    public static final int com_facebook_profilepictureview_preset_size_large=0x7f070045;
    public static final int com_facebook_profilepictureview_preset_size_normal=0x7f070046;
    public static final int com_facebook_profilepictureview_preset_size_small=0x7f070047;
    public static final int com_facebook_share_button_compound_drawable_padding=0x7f070048;
    public static final int com_facebook_share_button_padding_bottom=0x7f070049;
    public static final int com_facebook_share_button_padding_left=0x7f07004a;
    public static final int com_facebook_share_button_padding_right=0x7f07004b;
    public static final int com_facebook_share_button_padding_top=0x7f07004c;
    public static final int com_facebook_share_button_text_size=0x7f07004d;
    public static final int com_facebook_tooltip_horizontal_padding=0x7f07004e;
    public static final int filter_margin=0x7f07004f;
    public static final int filter_padding=0x7f070050;
    public static final int filter_text_size=0x7f070004;
    public static final int header_footer_left_right_padding=0x7f070051;
    public static final int header_footer_top_bottom_padding=0x7f070052;
    public static final int homescreen_item_lyt_height=0x7f070005;
    public static final int hs_btn_height=0x7f070006;
    public static final int hs_btn_width=0x7f070007;
    public static final int indicator_corner_radius=0x7f070053;
    public static final int indicator_internal_padding=0x7f070054;
    public static final int indicator_right_padding=0x7f070055;
    public static final int login_banner_height=0x7f070008;
    public static final int login_logo_height=0x7f070009;
    public static final int simple_category_name_txt_size=0x7f070056;
    /**
     * The tab_ entries take the consecutive values 0x0057 to 0x005c, the highest in this table.
     */
    public static final int tab_bottom_layout_padding=0x7f070057;
    public static final int tab_subtitle_sz=0x7f070058;
    public static final int tab_title_margin=0x7f070059;
    public static final int tab_title_sz=0x7f07005a;
    public static final int tab_txt_name_margin=0x7f07005b;
    public static final int tab_txt_name_size=0x7f07005c;
    public static final int userSuggestion_cityList_buttomMargin=0x7f07000a;
}
