/*
 * Names a single int constant, menu_items, for one menu resource.
 */
package com.galnotix;

public final class MenuResources
{
    public static final int menu_items = 2131427328;
}
