/*
 * Holds one public string constant that names a Maps receive permission.
 */
package com.galnotix;

public final class MapsPermissions
{
    public static final String      MAPS_RECEIVE_PERMISSION =
        "com.javapapers.currentlocationinmap.permission.MAPS_RECEIVE";
}
