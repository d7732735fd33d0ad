/*
 * Holds one int constant, searchview_in_menu, set to 2131623936.
 */
package com.galnotix;

public final class MenuIds {
    public static final int searchview_in_menu = 2131623936;
}
