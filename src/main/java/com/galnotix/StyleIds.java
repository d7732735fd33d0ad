/*
 * Holds 126 int constants, one per style name, listed in name order with capital letters sorting
 * before lower-case ones. Unlike the 2130903040 table, values do not follow list order. Together
 * they cover every integer from 2131361792 to 2131361917 exactly once, so no two names share a
 * value, but neighbours in the list can sit far apart. As static final ints with constant
 * initialisers, each value is inlined by the Java compiler into any class that reads it, so
 * changing one needs every reader recompiled.
 */
package com.galnotix;

public final class StyleIds {
    /**
     * Base_CardView (2131361852) is listed first yet sits one above CardView (2131361851), a first
     * case of list order and value order disagreeing.
     */
    public static final int Base_CardView = 2131361852;
    public static final int CardView = 2131361851;
    public static final int CardView_Dark = 2131361853;
    public static final int CardView_Light = 2131361854;
    /**
     * CustomDialog at 2131361855 closes a run of five that starts at CardView: CardView 851, Base
     * 852, Dark 853, Light 854.
     */
    public static final int CustomDialog = 2131361855;
    /**
     * By value, every MessengerButton entry comes before every MessengerButtonText entry.
     * MessengerButton and its six Blue/White variants take 2131361856 to 2131361862, while the
     * seven MessengerButtonText entries listed between them take 2131361863 to 2131361869.
     */
    public static final int MessengerButton = 2131361856;
    public static final int MessengerButtonText = 2131361863;
    public static final int MessengerButtonText_Blue = 2131361864;
    public static final int MessengerButtonText_Blue_Large = 2131361865;
    public static final int MessengerButtonText_Blue_Small = 2131361866;
    public static final int MessengerButtonText_White = 2131361867;
    public static final int MessengerButtonText_White_Large = 2131361868;
    public static final int MessengerButtonText_White_Small = 2131361869;
    public static final int MessengerButton_Blue = 2131361857;
    public static final int MessengerButton_Blue_Large = 2131361858;
    public static final int MessengerButton_Blue_Small = 2131361859;
    public static final int MessengerButton_White = 2131361860;
    public static final int MessengerButton_White_Large = 2131361861;
    public static final int MessengerButton_White_Small = 2131361862;
    /**
     * Sherlock___TextAppearance_Small takes 2131361870, directly after
     * MessengerButtonText_White_Small at 2131361869.
     */
    public static final int Sherlock___TextAppearance_Small = 2131361870;
    /**
     * Sherlock___Theme at 2131361792 is the smallest value in the table; Sherlock___Theme_Light
     * takes 2131361793 and Sherlock___Theme_DarkActionBar takes 2131361797.
     */
    public static final int Sherlock___Theme = 2131361792;
    public static final int Sherlock___Theme_DarkActionBar = 2131361797;
    public static final int Sherlock___Theme_Light = 2131361793;
    /**
     * The seven Sherlock___Widget_ entries run from 2131361871 to 2131361877 in list order.
     */
    public static final int Sherlock___Widget_ActionBar = 2131361871;
    public static final int Sherlock___Widget_ActionMode = 2131361872;
    public static final int Sherlock___Widget_ActivityChooserView = 2131361873;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131361874;
    public static final int Sherlock___Widget_Holo_ListView = 2131361875;
    public static final int Sherlock___Widget_Holo_Spinner = 2131361876;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131361877;
    /**
     * The 26 TextAppearance_Sherlock entries split into two bands. The base entry and the
     * SearchResult, Small, DropDown and SpinnerItem entries hold 2131361878 to 2131361889. The
     * ActionBar, ActionMode and PopupMenu ones hold 2131361798 to 2131361811.
     */
    public static final int TextAppearance_Sherlock = 2131361878;
    public static final int TextAppearance_Sherlock_Light_SearchResult = 2131361879;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131361880;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131361881;
    public static final int TextAppearance_Sherlock_Light_Small = 2131361882;
    /**
     * The two Light_Widget_PopupMenu entries take 2131361798 and 2131361799, the bottom of the low
     * band.
     */
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131361798;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131361799;
    public static final int TextAppearance_Sherlock_SearchResult = 2131361883;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131361884;
    public static final int TextAppearance_Sherlock_SearchResult_Title = 2131361885;
    public static final int TextAppearance_Sherlock_Small = 2131361886;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131361800;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131361801;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131361802;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131361803;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131361804;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131361805;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131361806;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131361807;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131361808;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131361887;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131361888;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131361809;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131361810;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131361811;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131361889;
    /**
     * Theme_Dialog is listed first among the Theme_ entries but has the group's highest value,
     * 2131361894. Theme_MyTheme (2131361794) and Theme_Styled (2131361795) are near the bottom of
     * the range, and the two NoActionBar themes take 2131361812 and 2131361813.
     */
    public static final int Theme_Dialog = 2131361894;
    public static final int Theme_IAPTheme = 2131361890;
    public static final int Theme_MyTheme = 2131361794;
    public static final int Theme_Sherlock = 2131361891;
    public static final int Theme_Sherlock_Light = 2131361892;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131361893;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131361812;
    public static final int Theme_Sherlock_NoActionBar = 2131361813;
    public static final int Theme_Styled = 2131361795;
    /**
     * The four WalletFragmentDefault entries and Widget run from 2131361895 to 2131361899 in list
     * order.
     */
    public static final int WalletFragmentDefaultButtonTextAppearance = 2131361895;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131361896;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 2131361897;
    public static final int WalletFragmentDefaultStyle = 2131361898;
    public static final int Widget = 2131361899;
    /**
     * The Widget_Sherlock_ ActionBar, ActionButton and ActionMode entries fill 2131361814 to
     * 2131361822. The ActivityChooserView, Button_Small and DropDownItem_Spinner entries after
     * them jump to 2131361900 to 2131361902.
     */
    public static final int Widget_Sherlock_ActionBar = 2131361814;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131361815;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131361816;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131361817;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131361818;
    public static final int Widget_Sherlock_ActionButton = 2131361819;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131361820;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131361821;
    public static final int Widget_Sherlock_ActionMode = 2131361822;
    public static final int Widget_Sherlock_ActivityChooserView = 2131361900;
    public static final int Widget_Sherlock_Button_Small = 2131361901;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131361902;
    /**
     * The Light_ ActionBar, ActionButton and ActionMode entries, each _Inverse variant included,
     * continue at 2131361823 and run up to 2131361836.
     */
    public static final int Widget_Sherlock_Light_ActionBar = 2131361823;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131361824;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131361825;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131361826;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131361827;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131361828;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131361829;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131361830;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131361831;
    public static final int Widget_Sherlock_Light_ActionButton = 2131361832;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131361833;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131361834;
    public static final int Widget_Sherlock_Light_ActionMode = 2131361835;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131361836;
    /**
     * Light_ActivityChooserView, Light_Button_Small, Light_DropDownItem_Spinner and
     * Light_ListPopupWindow take 2131361903 to 2131361906. The Light_ entries after them drop back
     * to 2131361837 through 2131361843.
     */
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131361903;
    public static final int Widget_Sherlock_Light_Button_Small = 2131361904;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131361905;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131361906;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131361837;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131361838;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131361839;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131361840;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131361841;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131361842;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131361843;
    /**
     * ListPopupWindow (2131361907) and TextView_SpinnerItem (2131361908) are in the high band,
     * while the seven lines between them run from 2131361844 to 2131361850.
     */
    public static final int Widget_Sherlock_ListPopupWindow = 2131361907;
    public static final int Widget_Sherlock_ListView_DropDown = 2131361844;
    public static final int Widget_Sherlock_PopupMenu = 2131361845;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131361846;
    public static final int Widget_Sherlock_ProgressBar = 2131361847;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131361848;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131361849;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131361850;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131361908;
    /**
     * Widget_Styled_ActionBar at 2131361796 fills the one slot between Theme_Styled (2131361795)
     * and Sherlock___Theme_DarkActionBar (2131361797).
     */
    public static final int Widget_Styled_ActionBar = 2131361796;
    /**
     * The lower-case names, listed after every capitalised one, hold the top of the range in list
     * order. They run from 2131361909 here to tooltip_bubble_text at 2131361917, the largest value
     * in the table.
     */
    public static final int com_facebook_auth_dialog = 2131361909;
    public static final int com_facebook_button = 2131361910;
    public static final int com_facebook_button_like = 2131361911;
    public static final int com_facebook_button_send = 2131361912;
    public static final int com_facebook_button_share = 2131361913;
    public static final int com_facebook_loginview_default_style = 2131361914;
    public static final int com_facebook_loginview_silver_style = 2131361915;
    public static final int ratingBar = 2131361916;
    public static final int tooltip_bubble_text = 2131361917;
}
