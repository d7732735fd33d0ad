package com.galnotix;

/**
 * The Class IntegerIds. It holds the IDs of the integer resources in the app.
 */
public final class IntegerIds {

	/**
	 * The IDs start at 2131230720 (0x7F080000). This entry is index 0, and the six below follow
	 * consecutively.
	 */
	public static final int location_toast_font_size = 2131230720;
	
	public static final int abs__max_action_buttons = 2131230721;

	public static final int appirator_days_before_reminding = 2131230722;

	public static final int appirator_days_until_prompt = 2131230723;

	public static final int appirator_events_until_prompt = 2131230724;

	public static final int appirator_launches_until_prompt = 2131230725;

	public static final int google_play_services_version = 2131230726;
}
