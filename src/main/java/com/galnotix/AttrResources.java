package com.galnotix;

/**
 * Maps 173 attribute names to fixed int values, all public static final, so other code can refer
 * to each attribute by name. The class holds no state beyond these constants and has no methods,
 * so no call order matters. Each field is a compile-time constant set from a literal, so Java
 * copies its value into every class that reads it. Changing a number here reaches those classes
 * only when they are recompiled. Fields are listed by name, but their values follow a different
 * order in which related attributes sit in adjacent runs.
 */
public final class AttrResources
{
    /**
     * The values fill the range 2130771968 to 2130772140 with no gaps and no repeats: 173 distinct
     * numbers for 173 fields. A new field given a value already in that range would share it with
     * an existing name.
     */
    public static final int actionBarDivider = 2130772055;
    /**
     * Action bar attributes from actionBarTabStyle (2130772047) to actionBarItemBackground
     * (2130772056) form one run whose order differs from the alphabetical listing: actionBarSize
     * is 2130772054, while actionBarDivider, listed before it, is 2130772055.
     */
    public static final int actionBarItemBackground = 2130772056;
    public static final int actionBarSize = 2130772054;
    public static final int actionBarSplitStyle = 2130772052;
    public static final int actionBarStyle = 2130772051;
    public static final int actionBarTabBarStyle = 2130772048;
    public static final int actionBarTabStyle = 2130772047;
    public static final int actionBarTabTextStyle = 2130772049;
    public static final int actionBarWidgetTheme = 2130772053;
    public static final int actionButtonStyle = 2130772099;
    public static final int actionDropDownStyle = 2130772098;
    public static final int actionMenuTextAppearance = 2130772057;
    public static final int actionMenuTextColor = 2130772058;
    public static final int actionModeBackground = 2130772061;
    public static final int actionModeCloseButtonStyle = 2130772060;
    public static final int actionModeCloseDrawable = 2130772063;
    public static final int actionModePopupWindowStyle = 2130772065;
    public static final int actionModeShareDrawable = 2130772064;
    public static final int actionModeSplitBackground = 2130772062;
    public static final int actionModeStyle = 2130772059;
    public static final int actionOverflowButtonStyle = 2130772050;
    public static final int actionSpinnerItemStyle = 2130772104;
    public static final int activatedBackgroundIndicator = 2130772112;
    public static final int activityChooserViewStyle = 2130772111;
    /**
     * adSize, adSizes and adUnitId take three consecutive values, 2130771974 to 2130771976.
     */
    public static final int adSize = 2130771974;
    public static final int adSizes = 2130771975;
    public static final int adUnitId = 2130771976;
    /**
     * background (2130771968) is the lowest value in the class and backgroundSplit takes the next
     * number, while backgroundStacked sits far away at 2130772028.
     */
    public static final int background = 2130771968;
    public static final int backgroundSplit = 2130771969;
    public static final int backgroundStacked = 2130772028;
    public static final int buttonStyleSmall = 2130772066;
    /**
     * The four buyButton fields span 2130772118 to 2130772121, with height and width numbered
     * before text and appearance, unlike the listing order.
     */
    public static final int buyButtonAppearance = 2130772121;
    public static final int buyButtonHeight = 2130772118;
    public static final int buyButtonText = 2130772120;
    public static final int buyButtonWidth = 2130772119;
    /**
     * The camera fields run from 2130771989 to 2130771993, directly after mapType (2130771988) and
     * ahead of the ui fields.
     */
    public static final int cameraBearing = 2130771989;
    public static final int cameraTargetLat = 2130771990;
    public static final int cameraTargetLng = 2130771991;
    public static final int cameraTilt = 2130771992;
    public static final int cameraZoom = 2130771993;
    /**
     * The card attributes use 2130771977 to 2130771982; cardUseCompatPadding (2130771981) is
     * numbered before cardPreventCornerOverlap (2130771982), though it is listed after it.
     */
    public static final int cardBackgroundColor = 2130771977;
    public static final int cardCornerRadius = 2130771978;
    public static final int cardElevation = 2130771979;
    public static final int cardMaxElevation = 2130771980;
    public static final int cardPreventCornerOverlap = 2130771982;
    public static final int cardUseCompatPadding = 2130771981;
    /**
     * The twelve com_facebook fields occupy the top of the range, 2130772129 to 2130772140, and
     * com_facebook_is_cropped holds the highest value in the class.
     */
    public static final int com_facebook_auxiliary_view_position = 2130772133;
    public static final int com_facebook_confirm_logout = 2130772135;
    public static final int com_facebook_foreground_color = 2130772129;
    public static final int com_facebook_horizontal_alignment = 2130772134;
    public static final int com_facebook_is_cropped = 2130772140;
    public static final int com_facebook_login_text = 2130772136;
    public static final int com_facebook_logout_text = 2130772137;
    public static final int com_facebook_object_id = 2130772130;
    public static final int com_facebook_object_type = 2130772131;
    public static final int com_facebook_preset_size = 2130772139;
    public static final int com_facebook_style = 2130772132;
    public static final int com_facebook_tooltip_mode = 2130772138;
    /**
     * contentPadding is 2130771983, and its sides follow as left, right, top, bottom at 2130771984
     * to 2130771987, not in the order they are listed.
     */
    public static final int contentPadding = 2130771983;
    public static final int contentPaddingBottom = 2130771987;
    public static final int contentPaddingLeft = 2130771984;
    public static final int contentPaddingRight = 2130771985;
    public static final int contentPaddingTop = 2130771986;
    public static final int customNavigationLayout = 2130772029;
    public static final int displayOptions = 2130772023;
    public static final int divider = 2130771970;
    public static final int dividerVertical = 2130772097;
    public static final int dropDownHintAppearance = 2130772113;
    public static final int dropDownListViewStyle = 2130772101;
    public static final int dropdownListPreferredItemHeight = 2130772103;
    public static final int environment = 2130772115;
    public static final int expandActivityOverflowButtonDrawable = 2130772036;
    public static final int fontName = 2130772021;
    public static final int fragmentMode = 2130772117;
    public static final int fragmentStyle = 2130772116;
    public static final int headerBackground = 2130772040;
    public static final int height = 2130771971;
    public static final int homeAsUpIndicator = 2130772100;
    public static final int homeLayout = 2130772030;
    public static final int horizontalDivider = 2130772038;
    public static final int icon = 2130772026;
    public static final int iconifiedByDefault = 2130772045;
    public static final int indeterminateProgressStyle = 2130772032;
    public static final int initialActivityCount = 2130772035;
    public static final int itemBackground = 2130772041;
    public static final int itemIconDisabledAlpha = 2130772043;
    public static final int itemPadding = 2130772034;
    public static final int itemTextAppearance = 2130772037;
    public static final int listPopupWindowStyle = 2130772110;
    public static final int listPreferredItemHeightSmall = 2130772091;
    public static final int listPreferredItemPaddingLeft = 2130772092;
    public static final int listPreferredItemPaddingRight = 2130772093;
    public static final int logo = 2130772027;
    public static final int mapType = 2130771988;
    /**
     * The maskedWalletDetails fields run from 2130772122 to 2130772128, right after the buyButton
     * run.
     */
    public static final int maskedWalletDetailsBackground = 2130772124;
    public static final int maskedWalletDetailsButtonBackground = 2130772126;
    public static final int maskedWalletDetailsButtonTextAppearance = 2130772125;
    public static final int maskedWalletDetailsHeaderTextAppearance = 2130772123;
    public static final int maskedWalletDetailsLogoImageType = 2130772128;
    public static final int maskedWalletDetailsLogoTextColor = 2130772127;
    public static final int maskedWalletDetailsTextAppearance = 2130772122;
    public static final int navigationMode = 2130772022;
    public static final int popupMenuStyle = 2130772102;
    public static final int preserveIconSpacing = 2130772044;
    public static final int progressBarPadding = 2130772033;
    public static final int progressBarStyle = 2130772031;
    /**
     * The nineteen ptr fields cover 2130772002 to 2130772020 without a break; ptrDrawableTop and
     * ptrDrawableBottom come last, after ptrAdapterViewBackground.
     */
    public static final int ptrAdapterViewBackground = 2130772018;
    public static final int ptrAnimationStyle = 2130772014;
    public static final int ptrDrawable = 2130772008;
    public static final int ptrDrawableBottom = 2130772020;
    public static final int ptrDrawableEnd = 2130772010;
    public static final int ptrDrawableStart = 2130772009;
    public static final int ptrDrawableTop = 2130772019;
    public static final int ptrHeaderBackground = 2130772003;
    public static final int ptrHeaderSubTextColor = 2130772005;
    public static final int ptrHeaderTextAppearance = 2130772012;
    public static final int ptrHeaderTextColor = 2130772004;
    public static final int ptrListViewExtrasEnabled = 2130772016;
    public static final int ptrMode = 2130772006;
    public static final int ptrOverScroll = 2130772011;
    public static final int ptrRefreshableViewBackground = 2130772002;
    public static final int ptrRotateDrawableWhilePulling = 2130772017;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130772015;
    public static final int ptrShowIndicator = 2130772007;
    public static final int ptrSubHeaderTextAppearance = 2130772013;
    public static final int queryHint = 2130772046;
    /**
     * searchAutoCompleteTextView (2130772077) through searchViewTextFieldRight (2130772086) is one
     * run of ten consecutive values. textColorSearchUrl (2130772087) follows, then
     * searchResultListItemHeight and the two search-result text appearances at 2130772088 to
     * 2130772090.
     */
    public static final int searchAutoCompleteTextView = 2130772077;
    public static final int searchDropdownBackground = 2130772078;
    public static final int searchResultListItemHeight = 2130772088;
    public static final int searchViewCloseIcon = 2130772079;
    public static final int searchViewEditQuery = 2130772083;
    public static final int searchViewEditQueryBackground = 2130772084;
    public static final int searchViewGoIcon = 2130772080;
    public static final int searchViewSearchIcon = 2130772081;
    public static final int searchViewTextField = 2130772085;
    public static final int searchViewTextFieldRight = 2130772086;
    public static final int searchViewVoiceIcon = 2130772082;
    public static final int selectableItemBackground = 2130772067;
    public static final int spinnerDropDownItemStyle = 2130772076;
    public static final int spinnerItemStyle = 2130772075;
    public static final int subtitle = 2130772025;
    public static final int subtitleTextStyle = 2130771972;
    /**
     * The textAppearance and textColor fields are spread out. textAppearanceLargePopupMenu
     * (2130772069) to textColorPrimaryInverse (2130772074) is one run, while
     * textAppearanceListItemSmall (2130772094) and the search-result pair sit elsewhere.
     */
    public static final int textAppearanceLargePopupMenu = 2130772069;
    public static final int textAppearanceListItemSmall = 2130772094;
    public static final int textAppearanceSearchResultSubtitle = 2130772090;
    public static final int textAppearanceSearchResultTitle = 2130772089;
    public static final int textAppearanceSmall = 2130772071;
    public static final int textAppearanceSmallPopupMenu = 2130772070;
    public static final int textColorPrimary = 2130772072;
    public static final int textColorPrimaryDisableOnly = 2130772073;
    public static final int textColorPrimaryInverse = 2130772074;
    public static final int textColorSearchUrl = 2130772087;
    public static final int theme = 2130772114;
    public static final int title = 2130772024;
    public static final int titleTextStyle = 2130771973;
    /**
     * The six ui fields take 2130771994 to 2130771999. useViewLifecycle and zOrderOnTop follow at
     * 2130772000 and 2130772001, just before the ptr run.
     */
    public static final int uiCompass = 2130771994;
    public static final int uiRotateGestures = 2130771995;
    public static final int uiScrollGestures = 2130771996;
    public static final int uiTiltGestures = 2130771997;
    public static final int uiZoomControls = 2130771998;
    public static final int uiZoomGestures = 2130771999;
    public static final int useViewLifecycle = 2130772000;
    public static final int verticalDivider = 2130772039;
    /**
     * The window fields are split. windowActionBar, windowActionBarOverlay,
     * windowActionModeOverlay and windowSplitActionBar run from 2130772106 to 2130772109, after
     * windowNoTitle (2130772105), while windowAnimationStyle, windowContentOverlay and the two
     * windowMinWidth fields each sit at separate values.
     */
    public static final int windowActionBar = 2130772106;
    public static final int windowActionBarOverlay = 2130772107;
    public static final int windowActionModeOverlay = 2130772108;
    public static final int windowAnimationStyle = 2130772042;
    public static final int windowContentOverlay = 2130772068;
    public static final int windowMinWidthMajor = 2130772095;
    public static final int windowMinWidthMinor = 2130772096;
    public static final int windowNoTitle = 2130772105;
    public static final int windowSplitActionBar = 2130772109;
    public static final int zOrderOnTop = 2130772001;
}
