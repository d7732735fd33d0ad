/*
 * Holds a flat table of named int constants for colour-related entries. Each is a public static
 * final field with no methods around it, so callers read a value directly as ColorResources.name.
 * Every initializer is an int literal, which makes each field a compile-time constant: javac
 * copies the number into any class that uses it, and the field may appear in a switch case label.
 * Because of that copying, a changed value reaches other classes only once they are recompiled as
 * well. The fields share no state and need no call order, so the only structure to respect is how
 * the numbers are laid out.
 */
package com.galnotix;

/**
 * Being final, the class cannot be subclassed to add to or shadow the table. Since every member is
 * static, reading a field never needs an instance.
 */
public final class ColorResources {
    /**
     * Every value in this class shares the high half 0x7f0c and differs only in the low 16 bits.
     * Those bits run from 0x0000 here up to 0x00dd at wallet_secondary_text_holo_dark. The fields
     * are listed by name, but the numbers follow two separate alphabetical runs, so reading top to
     * bottom does not give rising values.
     */
    public static final int abs__background_holo_dark=0x7f0c0000;
    public static final int abs__background_holo_light=0x7f0c0001;
    public static final int abs__bright_foreground_disabled_holo_dark=0x7f0c0002;
    public static final int abs__bright_foreground_disabled_holo_light=0x7f0c0003;
    public static final int abs__bright_foreground_holo_dark=0x7f0c0004;
    public static final int abs__bright_foreground_holo_light=0x7f0c0005;
    /**
     * This starts the second run. Names from here through wallet_secondary_text_holo_dark take
     * 0x00d1 to 0x00dd in their own alphabetical order, just above the 0x0000 to 0x00d0 block that
     * holds the rest.
     */
    public static final int abs__primary_text_disable_only_holo_dark=0x7f0c00d1;
    public static final int abs__primary_text_disable_only_holo_light=0x7f0c00d2;
    public static final int abs__primary_text_holo_dark=0x7f0c00d3;
    public static final int abs__primary_text_holo_light=0x7f0c00d4;
    /**
     * aliceblue resumes the first run at 0x0006, directly after abs__bright_foreground_holo_light
     * at 0x0005. That is why the abs__ names split between 0x0000–0x0005 and 0x00d1–0x00d4.
     */
    public static final int aliceblue=0x7f0c0006;
    public static final int antiquewhite=0x7f0c0007;
    public static final int appirator_button_end_color=0x7f0c0008;
    public static final int appirator_button_start_color=0x7f0c0009;
    public static final int appirator_button_text_color=0x7f0c000a;
    public static final int aqua=0x7f0c000b;
    public static final int aquamarine=0x7f0c000c;
    public static final int azure=0x7f0c000d;
    public static final int beige=0x7f0c000e;
    public static final int bisque=0x7f0c000f;
    public static final int black=0x7f0c0010;
    public static final int black_color=0x7f0c0011;
    /**
     * black_color_selector belongs to the second run at 0x00d5, while black and black_color beside
     * it hold 0x0010 and 0x0011. Neighbouring names therefore do not imply neighbouring values.
     */
    public static final int black_color_selector=0x7f0c00d5;
    public static final int blanchedalmond=0x7f0c0012;
    public static final int blue=0x7f0c0013;
    public static final int blueviolet=0x7f0c0014;
    public static final int brown=0x7f0c0015;
    public static final int burlywood=0x7f0c0016;
    public static final int cadetblue=0x7f0c0017;
    public static final int cardview_dark_background=0x7f0c0018;
    public static final int cardview_light_background=0x7f0c0019;
    public static final int cardview_shadow_end_color=0x7f0c001a;
    public static final int cardview_shadow_start_color=0x7f0c001b;
    public static final int chartreuse=0x7f0c001c;
    public static final int chocolate=0x7f0c001d;
    /**
     * Within the com_facebook_ group the numbers climb by one per line from 0x001e to 0x0029. The
     * exceptions are com_facebook_button_text_color and com_facebook_send_button_text_color, which
     * sit at 0x00d6 and 0x00d7. The names around those two continue the first run as if they were
     * absent: com_facebook_device_auth_text takes 0x002a right after 0x0029.
     */
    public static final int com_facebook_blue=0x7f0c001e;
    public static final int com_facebook_button_background_color=0x7f0c001f;
    public static final int com_facebook_button_background_color_disabled=0x7f0c0020;
    public static final int com_facebook_button_background_color_focused=0x7f0c0021;
    public static final int com_facebook_button_background_color_focused_disabled=0x7f0c0022;
    public static final int com_facebook_button_background_color_pressed=0x7f0c0023;
    public static final int com_facebook_button_background_color_selected=0x7f0c0024;
    public static final int com_facebook_button_border_color_focused=0x7f0c0025;
    public static final int com_facebook_button_login_silver_background_color=0x7f0c0026;
    public static final int com_facebook_button_login_silver_background_color_pressed=0x7f0c0027;
    public static final int com_facebook_button_send_background_color=0x7f0c0028;
    public static final int com_facebook_button_send_background_color_pressed=0x7f0c0029;
    public static final int com_facebook_button_text_color=0x7f0c00d6;
    public static final int com_facebook_device_auth_text=0x7f0c002a;
    public static final int com_facebook_likeboxcountview_border_color=0x7f0c002b;
    public static final int com_facebook_likeboxcountview_text_color=0x7f0c002c;
    public static final int com_facebook_likeview_text_color=0x7f0c002d;
    public static final int com_facebook_messenger_blue=0x7f0c002e;
    public static final int com_facebook_send_button_text_color=0x7f0c00d7;
    public static final int com_facebook_share_button_text_color=0x7f0c002f;
    public static final int common_action_bar_splitter=0x7f0c0030;
    /**
     * The per-state common_signin_btn_ entries here run 0x0031 to 0x0039 in the first run. The two
     * entries without a state suffix, common_signin_btn_text_dark and
     * common_signin_btn_text_light, instead take 0x00d8 and 0x00d9 in the second run.
     */
    public static final int common_signin_btn_dark_text_default=0x7f0c0031;
    public static final int common_signin_btn_dark_text_disabled=0x7f0c0032;
    public static final int common_signin_btn_dark_text_focused=0x7f0c0033;
    public static final int common_signin_btn_dark_text_pressed=0x7f0c0034;
    public static final int common_signin_btn_default_background=0x7f0c0035;
    public static final int common_signin_btn_light_text_default=0x7f0c0036;
    public static final int common_signin_btn_light_text_disabled=0x7f0c0037;
    public static final int common_signin_btn_light_text_focused=0x7f0c0038;
    public static final int common_signin_btn_light_text_pressed=0x7f0c0039;
    public static final int common_signin_btn_text_dark=0x7f0c00d8;
    public static final int common_signin_btn_text_light=0x7f0c00d9;
    public static final int coral=0x7f0c003a;
    public static final int cornflowerblue=0x7f0c003b;
    public static final int cornsilk=0x7f0c003c;
    public static final int crimson=0x7f0c003d;
    public static final int cyan=0x7f0c003e;
    /**
     * dark_slate_gray (0x003f) and darkslategray (0x004e) are separate constants with different
     * values, although their names differ only by underscores. Code that compares an id against
     * one of them will not match the other, so pick the exact name the rest of the program uses.
     */
    public static final int dark_slate_gray=0x7f0c003f;
    public static final int darkblue=0x7f0c0040;
    public static final int darkcyan=0x7f0c0041;
    public static final int darkgoldenrod=0x7f0c0042;
    public static final int darkgray=0x7f0c0043;
    public static final int darkgreen=0x7f0c0044;
    public static final int darkkhaki=0x7f0c0045;
    public static final int darkmagenta=0x7f0c0046;
    public static final int darkolivegreen=0x7f0c0047;
    public static final int darkorange=0x7f0c0048;
    public static final int darkorchid=0x7f0c0049;
    public static final int darkred=0x7f0c004a;
    public static final int darksalmon=0x7f0c004b;
    public static final int darkseagreen=0x7f0c004c;
    public static final int darkslateblue=0x7f0c004d;
    public static final int darkslategray=0x7f0c004e;
    public static final int darkturquoise=0x7f0c004f;
    public static final int darkviolet=0x7f0c0050;
    public static final int deeppink=0x7f0c0051;
    public static final int deepskyblue=0x7f0c0052;
    public static final int dimgray=0x7f0c0053;
    public static final int dodgerblue=0x7f0c0054;
    public static final int firebrick=0x7f0c0055;
    public static final int floralwhite=0x7f0c0056;
    public static final int forestgreen=0x7f0c0057;
    public static final int fuchsia=0x7f0c0058;
    public static final int gainsboro=0x7f0c0059;
    public static final int gary_color_s=0x7f0c005a;
    public static final int gary_light=0x7f0c005b;
    public static final int ghostwhite=0x7f0c005c;
    public static final int gold=0x7f0c005d;
    public static final int goldenrod=0x7f0c005e;
    public static final int gray=0x7f0c005f;
    public static final int gray_1=0x7f0c0060;
    public static final int gray_2=0x7f0c0061;
    public static final int green=0x7f0c0062;
    public static final int greenyellow=0x7f0c0063;
    public static final int grey_card=0x7f0c0064;
    public static final int honeydew=0x7f0c0065;
    public static final int hotpink=0x7f0c0066;
    public static final int indianred=0x7f0c0067;
    public static final int indigo=0x7f0c0068;
    public static final int ivory=0x7f0c0069;
    public static final int khaki=0x7f0c006a;
    public static final int lavender=0x7f0c006b;
    public static final int lavenderblush=0x7f0c006c;
    public static final int lawngreen=0x7f0c006d;
    public static final int lemonchiffon=0x7f0c006e;
    public static final int lightblue=0x7f0c006f;
    public static final int lightcoral=0x7f0c0070;
    public static final int lightcyan=0x7f0c0071;
    public static final int lightgoldenrodyellow=0x7f0c0072;
    public static final int lightgreen=0x7f0c0073;
    public static final int lightgrey=0x7f0c0074;
    public static final int lightpink=0x7f0c0075;
    public static final int lightsalmon=0x7f0c0076;
    public static final int lightseagreen=0x7f0c0077;
    public static final int lightskyblue=0x7f0c0078;
    public static final int lightslategray=0x7f0c0079;
    public static final int lightsteelblue=0x7f0c007a;
    public static final int lightyellow=0x7f0c007b;
    public static final int lime=0x7f0c007c;
    public static final int limegreen=0x7f0c007d;
    public static final int linen=0x7f0c007e;
    /**
     * Names that are not colour words, such as list_divider here or screen_header and
     * splash_screen further down, are numbered in the same first run as the colour names. Their
     * values follow only their alphabetical position, for example 0x007f between linen at 0x007e
     * and magenta at 0x0080.
     */
    public static final int list_divider=0x7f0c007f;
    public static final int magenta=0x7f0c0080;
    public static final int maroon=0x7f0c0081;
    public static final int mediumaquamarine=0x7f0c0082;
    public static final int mediumblue=0x7f0c0083;
    public static final int mediumorchid=0x7f0c0084;
    public static final int mediumpurple=0x7f0c0085;
    public static final int mediumseagreen=0x7f0c0086;
    public static final int mediumslateblue=0x7f0c0087;
    public static final int mediumspringgreen=0x7f0c0088;
    public static final int mediumturquoise=0x7f0c0089;
    public static final int mediumvioletred=0x7f0c008a;
    public static final int midnightblue=0x7f0c008b;
    public static final int mintcream=0x7f0c008c;
    public static final int mistyrose=0x7f0c008d;
    public static final int moccasin=0x7f0c008e;
    public static final int navajowhite=0x7f0c008f;
    public static final int navy=0x7f0c0090;
    public static final int oldlace=0x7f0c0091;
    public static final int olive=0x7f0c0092;
    public static final int olivedrab=0x7f0c0093;
    public static final int or_color=0x7f0c0094;
    public static final int orange=0x7f0c0095;
    public static final int orangered=0x7f0c0096;
    public static final int orchid=0x7f0c0097;
    public static final int palegoldenrod=0x7f0c0098;
    public static final int palegreen=0x7f0c0099;
    public static final int paleturquoise=0x7f0c009a;
    public static final int palevioletred=0x7f0c009b;
    public static final int papayawhip=0x7f0c009c;
    public static final int peachpuff=0x7f0c009d;
    public static final int peru=0x7f0c009e;
    public static final int pink=0x7f0c009f;
    public static final int pink_color=0x7f0c00a0;
    public static final int plum=0x7f0c00a1;
    public static final int powderblue=0x7f0c00a2;
    public static final int purple=0x7f0c00a3;
    public static final int red=0x7f0c00a4;
    public static final int rosybrown=0x7f0c00a5;
    public static final int royalblue=0x7f0c00a6;
    public static final int saddlebrown=0x7f0c00a7;
    public static final int salmon=0x7f0c00a8;
    public static final int sandybrown=0x7f0c00a9;
    public static final int screen_header=0x7f0c00aa;
    public static final int seagreen=0x7f0c00ab;
    public static final int seashell=0x7f0c00ac;
    public static final int sienna=0x7f0c00ad;
    /**
     * sign_color_selector comes from the second run at 0x00da. It is therefore out of step with
     * sienna (0x00ad) above it and silver (0x00ae) below it.
     */
    public static final int sign_color_selector=0x7f0c00da;
    public static final int silver=0x7f0c00ae;
    /**
     * sky_blue (0x00af) and skyblue (0x00b0) are likewise distinct values whose names differ only
     * by an underscore.
     */
    public static final int sky_blue=0x7f0c00af;
    public static final int skyblue=0x7f0c00b0;
    public static final int slateblue=0x7f0c00b1;
    public static final int slategray=0x7f0c00b2;
    public static final int snow=0x7f0c00b3;
    public static final int splash_screen=0x7f0c00b4;
    public static final int springgreen=0x7f0c00b5;
    public static final int steelblue=0x7f0c00b6;
    public static final int tan=0x7f0c00b7;
    public static final int teal=0x7f0c00b8;
    /**
     * text_color_selector is another second-run entry at 0x00db. The first-run values continue
     * around it unbroken, from teal at 0x00b8 to thistle at 0x00b9.
     */
    public static final int text_color_selector=0x7f0c00db;
    public static final int thistle=0x7f0c00b9;
    public static final int tomato=0x7f0c00ba;
    public static final int transparent=0x7f0c00bb;
    public static final int turquoise=0x7f0c00bc;
    public static final int txt_disable=0x7f0c00bd;
    public static final int violet=0x7f0c00be;
    /**
     * The wallet_ entries split the same way. Those valued up to 0x00cb belong to the first run,
     * while wallet_primary_text_holo_light and wallet_secondary_text_holo_dark close the second
     * run at 0x00dc and 0x00dd.
     */
    public static final int wallet_bright_foreground_disabled_holo_light=0x7f0c00bf;
    public static final int wallet_bright_foreground_holo_dark=0x7f0c00c0;
    public static final int wallet_bright_foreground_holo_light=0x7f0c00c1;
    public static final int wallet_dim_foreground_disabled_holo_dark=0x7f0c00c2;
    public static final int wallet_dim_foreground_holo_dark=0x7f0c00c3;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark=0x7f0c00c4;
    public static final int wallet_dim_foreground_inverse_holo_dark=0x7f0c00c5;
    public static final int wallet_highlighted_text_holo_dark=0x7f0c00c6;
    public static final int wallet_highlighted_text_holo_light=0x7f0c00c7;
    public static final int wallet_hint_foreground_holo_dark=0x7f0c00c8;
    public static final int wallet_hint_foreground_holo_light=0x7f0c00c9;
    public static final int wallet_holo_blue_light=0x7f0c00ca;
    public static final int wallet_link_text_light=0x7f0c00cb;
    public static final int wallet_primary_text_holo_light=0x7f0c00dc;
    public static final int wallet_secondary_text_holo_dark=0x7f0c00dd;
    /**
     * wheat through yellowgreen end the first run, which stops at 0x00d0. The second run begins at
     * 0x00d1, so the two ranges sit next to each other with no gap and together span 0x0000 to
     * 0x00dd. Any code that turns a value back into a name relies on no two fields sharing a
     * number.
     */
    public static final int wheat=0x7f0c00cc;
    public static final int white=0x7f0c00cd;
    public static final int whitesmoke=0x7f0c00ce;
    public static final int yellow=0x7f0c00cf;
    public static final int yellowgreen=0x7f0c00d0;
}
