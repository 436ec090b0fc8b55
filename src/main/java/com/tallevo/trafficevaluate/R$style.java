package com.tallevo.trafficevaluate;

/**
 * Style resource IDs follow the same 0xPPTTEEEE layout as the string IDs, with type byte 0x0c
 * here. A style ID and a string ID therefore never collide, even when their entry indices are
 * equal. These values are also compile-time constants that get inlined into callers. They belong
 * where Android expects a style or theme reference, such as setTheme or a view's default style,
 * not where a string ID is expected.
 */
public final class R$style {
    /**
     * AppBaseTheme (0x0059) and AppTheme (0x005a) come right after the Theme_Sherlock entries,
     * which end at 0x0058. Whether one style inherits from another is set in the style
     * definitions, not by these numbers.
     */
    public static final int AppBaseTheme=0x7f0c0059;
    public static final int AppTheme=0x7f0c005a;
    /**
     * The Sherlock___ names with three underscores are separate entries from the Theme_Sherlock
     * and Widget_Sherlock names they resemble. For example, Sherlock___Theme is 0x0051 while
     * Theme_Sherlock is 0x0054, so swapping one name for the other selects a different style.
     */
    public static final int Sherlock___TextAppearance_Small=0x7f0c0046;
    public static final int Sherlock___Theme=0x7f0c0051;
    public static final int Sherlock___Theme_DarkActionBar=0x7f0c0053;
    public static final int Sherlock___Theme_Light=0x7f0c0052;
    public static final int Sherlock___Widget_ActionBar=0x7f0c0001;
    public static final int Sherlock___Widget_ActionMode=0x7f0c0016;
    public static final int Sherlock___Widget_ActivityChooserView=0x7f0c001e;
    public static final int Sherlock___Widget_Holo_DropDownItem=0x7f0c0029;
    public static final int Sherlock___Widget_Holo_ListView=0x7f0c0026;
    public static final int Sherlock___Widget_Holo_Spinner=0x7f0c0023;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView=0x7f0c0033;
    public static final int TextAppearance_Sherlock=0x7f0c004a;
    public static final int TextAppearance_Sherlock_Light_SearchResult=0x7f0c004e;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle=0x7f0c0050;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title=0x7f0c004f;
    public static final int TextAppearance_Sherlock_Light_Small=0x7f0c0048;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large=0x7f0c0041;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small=0x7f0c0043;
    public static final int TextAppearance_Sherlock_SearchResult=0x7f0c004b;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle=0x7f0c004d;
    public static final int TextAppearance_Sherlock_SearchResult_Title=0x7f0c004c;
    public static final int TextAppearance_Sherlock_Small=0x7f0c0047;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu=0x7f0c0036;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle=0x7f0c0039;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse=0x7f0c003a;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title=0x7f0c0037;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse=0x7f0c0038;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle=0x7f0c003d;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse=0x7f0c003e;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title=0x7f0c003b;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse=0x7f0c003c;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint=0x7f0c0049;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem=0x7f0c0045;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu=0x7f0c003f;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large=0x7f0c0040;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small=0x7f0c0042;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem=0x7f0c0044;
    public static final int Theme_Sherlock=0x7f0c0054;
    public static final int Theme_Sherlock_Light=0x7f0c0055;
    public static final int Theme_Sherlock_Light_DarkActionBar=0x7f0c0056;
    public static final int Theme_Sherlock_Light_NoActionBar=0x7f0c0058;
    public static final int Theme_Sherlock_NoActionBar=0x7f0c0057;
    /**
     * Widget holds entry 0x0000, the first style index. The Widget_Sherlock entries after it are
     * numbered by the table, not by name order: ActionBar_TabView is 0x0007 while ActionBar_TabBar
     * is 0x000a.
     */
    public static final int Widget=0x7f0c0000;
    public static final int Widget_Sherlock_ActionBar=0x7f0c0002;
    public static final int Widget_Sherlock_ActionBar_Solid=0x7f0c0003;
    public static final int Widget_Sherlock_ActionBar_TabBar=0x7f0c000a;
    public static final int Widget_Sherlock_ActionBar_TabText=0x7f0c000d;
    public static final int Widget_Sherlock_ActionBar_TabView=0x7f0c0007;
    public static final int Widget_Sherlock_ActionButton=0x7f0c0010;
    public static final int Widget_Sherlock_ActionButton_CloseMode=0x7f0c0012;
    public static final int Widget_Sherlock_ActionButton_Overflow=0x7f0c0014;
    public static final int Widget_Sherlock_ActionMode=0x7f0c0017;
    public static final int Widget_Sherlock_ActivityChooserView=0x7f0c001f;
    public static final int Widget_Sherlock_Button_Small=0x7f0c0021;
    public static final int Widget_Sherlock_DropDownItem_Spinner=0x7f0c002a;
    public static final int Widget_Sherlock_Light_ActionBar=0x7f0c0004;
    public static final int Widget_Sherlock_Light_ActionBar_Solid=0x7f0c0005;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse=0x7f0c0006;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar=0x7f0c000b;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse=0x7f0c000c;
    public static final int Widget_Sherlock_Light_ActionBar_TabText=0x7f0c000e;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse=0x7f0c000f;
    public static final int Widget_Sherlock_Light_ActionBar_TabView=0x7f0c0008;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse=0x7f0c0009;
    public static final int Widget_Sherlock_Light_ActionButton=0x7f0c0011;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode=0x7f0c0013;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow=0x7f0c0015;
    public static final int Widget_Sherlock_Light_ActionMode=0x7f0c0018;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse=0x7f0c0019;
    public static final int Widget_Sherlock_Light_ActivityChooserView=0x7f0c0020;
    public static final int Widget_Sherlock_Light_Button_Small=0x7f0c0022;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner=0x7f0c002b;
    public static final int Widget_Sherlock_Light_ListPopupWindow=0x7f0c001b;
    public static final int Widget_Sherlock_Light_ListView_DropDown=0x7f0c0028;
    public static final int Widget_Sherlock_Light_PopupMenu=0x7f0c001d;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode=0x7f0c002d;
    public static final int Widget_Sherlock_Light_ProgressBar=0x7f0c002f;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal=0x7f0c0031;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView=0x7f0c0035;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar=0x7f0c0025;
    public static final int Widget_Sherlock_ListPopupWindow=0x7f0c001a;
    public static final int Widget_Sherlock_ListView_DropDown=0x7f0c0027;
    public static final int Widget_Sherlock_PopupMenu=0x7f0c001c;
    public static final int Widget_Sherlock_PopupWindow_ActionMode=0x7f0c002c;
    public static final int Widget_Sherlock_ProgressBar=0x7f0c002e;
    public static final int Widget_Sherlock_ProgressBar_Horizontal=0x7f0c0030;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView=0x7f0c0034;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar=0x7f0c0024;
    public static final int Widget_Sherlock_TextView_SpinnerItem=0x7f0c0032;
    /**
     * The 94 fields in this class cover every index from 0x0000 to 0x005d once. The three
     * app-level styles mycheckbox, mycheckboxed and myradiobutton take the last indices, 0x005b to
     * 0x005d. Any added style needs an index not already in use, and this class must stay in step
     * with the packaged table.
     */
    public static final int mycheckbox=0x7f0c005b;
    public static final int mycheckboxed=0x7f0c005c;
    public static final int myradiobutton=0x7f0c005d;
}
