package com.tallevo.trafficevaluate;

public final class R$anim {
    /**
     * Each ID splits into package 0x7f, type 0x04, then the entry index.
     */
    public static final int slide_bottom_to_top = 0x7f040000;
    public static final int slide_left_in = 0x7f040001;
    public static final int slide_left_out = 0x7f040002;
    public static final int slide_right_in = 0x7f040003;
    public static final int slide_right_out = 0x7f040004;
    public static final int up_scale = 0x7f040005;
}
