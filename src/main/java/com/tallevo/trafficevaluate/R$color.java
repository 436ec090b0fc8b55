package com.tallevo.trafficevaluate;

/**
 * Type 0x07 entries. back (0x06) and black (0x07) sit last in the file yet precede white (0x08)
 * numerically.
 */
public final class R$color {
    public static final int abs__background_holo_dark = 0x7f070000;
    public static final int abs__background_holo_light = 0x7f070001;

    public static final int abs__bright_foreground_holo_dark = 0x7f070002;
    public static final int abs__bright_foreground_holo_light = 0x7f070003;

    public static final int abs__bright_foreground_disabled_holo_dark = 0x7f070004;
    public static final int abs__bright_foreground_disabled_holo_light = 0x7f070005;

    /**
     * The primary-text IDs 0x23–0x26 follow actionbar (0x22) and are the highest color entries.
     */
    public static final int abs__primary_text_holo_dark = 0x7f070025;
    public static final int abs__primary_text_holo_light = 0x7f070026;
    public static final int abs__primary_text_disable_only_holo_dark = 0x7f070023;
    public static final int abs__primary_text_disable_only_holo_light = 0x7f070024;
    public static final int actionbar = 0x7f070022;
	public static final int white = 0x7f070008;
	public static final int white2 = 0x7f070009;
	public static final int transparent = 0x7f07000a;
	public static final int lightwhite = 0x7f07000b;
	public static final int lightgray = 0x7f07000c;
	public static final int whitegray = 0x7f07000d;
	/**
	 * A color value, distinct from R$attr.background (0x7f010002), which names a theme attribute
	 * instead.
	 */
	public static final int background = 0x7f07000e;
	public static final int grayblue = 0x7f07000f;
	public static final int txt_color = 0x7f070010;
	public static final int rank_blue_color = 0x7f070011;
	public static final int lv_item_click_bg = 0x7f070012;
	public static final int tab_bg = 0x7f070013;
	public static final int option_color = 0x7f070014;
	public static final int gray3 = 0x7f070015;
	public static final int gray6 = 0x7f070016;
	public static final int yellow_warning = 0x7f070017;
	public static final int gxd_color = 0x7f070018;
	public static final int gxd_category_color = 0x7f070019;
	public static final int position_green = 0x7f07001a;
	public static final int position_yellow = 0x7f07001b;
	public static final int position_gray = 0x7f07001c;
	public static final int listitem_transparent = 0x7f07001d;
	public static final int menu_bg = 0x7f07001e;
	public static final int menu_select = 0x7f07001f;
	public static final int menu_txt = 0x7f070020;
	public static final int menu_txt_select = 0x7f070021;
	public static final int back = 0x7f070006;
	public static final int black = 0x7f070007;
}
