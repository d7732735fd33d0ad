/*
 * Names nine int constants for configuration entries, with values running consecutively from
 * 2131296256 to 2131296264; the six abs__ fields take the first six numbers.
 */
package com.galnotix;

public final class ConfigResources
{
    public static final int abs__action_bar_embed_tabs = 2131296257;
    public static final int abs__action_bar_expanded_action_views_exclusive = 2131296256;
    public static final int abs__config_actionMenuItemAllCaps = 2131296260;
    public static final int abs__config_allowActionMenuItemTextWithIcon = 2131296258;
    public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 2131296261;
    public static final int abs__split_action_bar_is_narrow = 2131296259;
    /**
     * appirator_test_mode and the two ga_ fields take the last three values, 2131296262 to
     * 2131296264.
     */
    public static final int appirator_test_mode = 2131296262;
    public static final int ga_autoActivityTracking = 2131296263;
    public static final int ga_reportUncaughtExceptions = 2131296264;
}
