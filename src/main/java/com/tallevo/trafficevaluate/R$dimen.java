package com.tallevo.trafficevaluate;

/**
 * Type 0x08 dimensions. Pass these IDs to getDimension or getDimensionPixelSize, and never use the
 * int itself as a size.
 */
public final class R$dimen {
    public static final int abs__config_prefDialogWidth = 0x7f080000;

    /**
     * Size of the Action Bar.
     */
    public static final int abs__action_bar_default_height = 0x7f080001;

    /**
     * Vertical padding around action bar icons
     */
    public static final int abs__action_bar_icon_vertical_padding = 0x7f080002;

    public static final int abs__action_bar_title_text_size = 0x7f080003;

    public static final int abs__action_bar_subtitle_text_size = 0x7f080004;

    public static final int abs__action_bar_subtitle_top_margin = 0x7f080005;

    public static final int abs__action_bar_subtitle_bottom_margin = 0x7f080006;

    /**
     * Minimum width for an action button.
     */
    public static final int abs__action_button_min_width = 0x7f080007;

    /**
     * DropDownItem-appropriate padding for text.
     */
    public static final int abs__dropdownitem_text_padding_left = 0x7f080008;
    public static final int abs__dropdownitem_text_padding_right = 0x7f080009;

    /**
     * DropDownItem-appropriate drawable padding for an item's image.
     */
    public static final int abs__dropdownitem_icon_width = 0x7f08000a;

    /**
     * Minimum width for a SearchView's text entry area
     */
    public static final int abs__search_view_text_min_width = 0x7f08000b;

    public static final int abs__search_view_preferred_width = 0x7f08000c;

    /**
     * Minimum width for a dialog.
     */
    public static final int abs__dialog_min_width_minor = 0x7f08000e;

    public static final int abs__dialog_min_width_major = 0x7f08000d;

    public static final int activity_horizontal_margin = 0x7f08000f;
    public static final int activity_vertical_margin = 0x7f080010;
    public static final int slidingmenu_offset = 0x7f080011;
    public static final int list_padding = 0x7f080012;
    public static final int shadow_width = 0x7f080013;
    /**
     * text_size_N runs consecutively, from 0x14 for N=8 up to 0x20 for N=20, so entry = 0x0c + N.
     * For example, text_size_14 is 0x1a.
     */
    public static final int text_size_8 = 0x7f080014;
    public static final int text_size_9 = 0x7f080015;
    public static final int text_size_10 = 0x7f080016;
    public static final int text_size_11 = 0x7f080017;
    public static final int text_size_12 = 0x7f080018;
    public static final int text_size_13 = 0x7f080019;
    public static final int text_size_14 = 0x7f08001a;
    public static final int text_size_15 = 0x7f08001b;
    public static final int text_size_16 = 0x7f08001c;
    public static final int text_size_17 = 0x7f08001d;
    public static final int text_size_18 = 0x7f08001e;
    public static final int text_size_19 = 0x7f08001f;
    public static final int text_size_20 = 0x7f080020;
}
