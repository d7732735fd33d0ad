/*
 * Holds a single int constant, searchable, whose value is 2131034112.
 */
package com.galnotix;

public final class MiscIds {
    public static final int searchable = 2131034112;
}
