/*
 * Names eight int constants for sliding in from or out to each of the four edges, so other code
 * can use a name instead of the raw number.
 */
package com.galnotix;

/**
 * The values run consecutively from 2130968576 to 2130968583: the four slide-ins in bottom, left,
 * right, top order, then the four slide-outs in the same order.
 */
public final class AnimationResources
{
    public static final int slide_in_from_bottom = 2130968576;
    public static final int slide_in_from_left = 2130968577;
    public static final int slide_in_from_right = 2130968578;
    public static final int slide_in_from_top = 2130968579;
    public static final int slide_out_to_bottom = 2130968580;
    public static final int slide_out_to_left = 2130968581;
    public static final int slide_out_to_right = 2130968582;
    public static final int slide_out_to_top = 2130968583;
}
