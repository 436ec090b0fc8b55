package com.tallevo.trafficevaluate;

/**
 * Each constant is an Android resource ID for a string entry. The layout is 0xPPTTEEEE: package
 * byte 0x7f, type byte 0x0b for every string here, and a 16-bit entry index. The values must match
 * the resource table packaged with the app. An ID that points at no entry makes a lookup such as
 * getString throw Resources.NotFoundException at run time, not at compile time. These are static
 * final ints with constant initializers, so javac copies the numbers into every class that reads
 * them. Editing a value here therefore changes nothing in already-compiled callers until they are
 * rebuilt too.
 */
public final class R$string {
    /**
     * Worked example: 0x7f0b00c1 splits into package 0x7f, type 0x0b and entry 0x00c1, which is
     * index 193 among the strings. Fields are sorted by name, not by value, so neighbouring lines
     * need not hold neighbouring entries. The about_ group here jumps from 0x00c1 to 0x00c6 and
     * back to 0x00c3.
     */
    public static final int about_app_name=0x7f0b00c1;
    public static final int about_beian=0x7f0b00c6;
    public static final int about_company_name=0x7f0b00c3;
    public static final int about_develop_name=0x7f0b00c4;
    public static final int about_tel=0x7f0b00c5;
    public static final int about_version_num=0x7f0b00c2;
    /**
     * The abs__ entries take the lowest indices, 0x0000 through 0x000c, ahead of the app's own
     * strings. No two fields in this class share a value. A new string needs an index not already
     * in use, or two names would resolve to the same text.
     */
    public static final int abs__action_bar_home_description=0x7f0b0000;
    public static final int abs__action_bar_up_description=0x7f0b0001;
    public static final int abs__action_menu_overflow_description=0x7f0b0002;
    public static final int abs__action_mode_done=0x7f0b0003;
    public static final int abs__activity_chooser_view_see_all=0x7f0b0004;
    public static final int abs__activitychooserview_choose_application=0x7f0b0005;
    /**
     * Within the searchview group the order of names differs from the order of indices. clear is
     * 0x000a, while query is 0x0009 and search 0x0008, so no index can be worked out from a name's
     * position in the list.
     */
    public static final int abs__searchview_description_clear=0x7f0b000a;
    public static final int abs__searchview_description_query=0x7f0b0009;
    public static final int abs__searchview_description_search=0x7f0b0008;
    public static final int abs__searchview_description_submit=0x7f0b000b;
    public static final int abs__searchview_description_voice=0x7f0b000c;
    public static final int abs__shareactionprovider_share_with=0x7f0b0006;
    public static final int abs__shareactionprovider_share_with_application=0x7f0b0007;
    public static final int action_settings=0x7f0b000f;
    public static final int app_name=0x7f0b000e;
    public static final int appkey_error=0x7f0b0015;
    public static final int bind_btn_bind=0x7f0b006e;
    public static final int bind_right_title=0x7f0b0070;
    public static final int bind_tel_ethint=0x7f0b006b;
    public static final int bind_tel_failed=0x7f0b0074;
    public static final int bind_tel_internet_error=0x7f0b0071;
    public static final int bind_tel_it_error=0x7f0b0076;
    public static final int bind_tel_json_error=0x7f0b0075;
    public static final int bind_tel_number=0x7f0b006a;
    public static final int bind_tel_number_title=0x7f0b0072;
    public static final int bind_tel_success=0x7f0b0073;
    public static final int bind_tel_title=0x7f0b006f;
    public static final int bind_tel_tvhint=0x7f0b006c;
    public static final int bind_tel_tvhints=0x7f0b006d;
    public static final int check_dialogmessage=0x7f0b00d5;
    public static final int click_back_app=0x7f0b00c0;
    public static final int close_speech=0x7f0b00d1;
    public static final int cm_protocol_content=0x7f0b0069;
    public static final int construct_msg_construct=0x7f0b009a;
    public static final int construct_msg_construct_time=0x7f0b009c;
    public static final int construct_msg_control=0x7f0b009b;
    public static final int construct_msg_control_time=0x7f0b009d;
    public static final int construct_msg_title=0x7f0b0099;
    public static final int content_10_tv=0x7f0b0064;
    public static final int content_20_tv=0x7f0b0065;
    public static final int content_30_tv=0x7f0b0066;
    public static final int custom_flow_tv=0x7f0b005a;
    public static final int event_title=0x7f0b00c7;
    public static final int gps_network_info=0x7f0b00d3;
    public static final int guide_center_app=0x7f0b009e;
    public static final int hello=0x7f0b000d;
    public static final int hello_world=0x7f0b0010;
    public static final int help_back=0x7f0b00b7;
    public static final int help_body_body1=0x7f0b00ba;
    public static final int help_body_body2=0x7f0b00bc;
    public static final int help_body_body3=0x7f0b00be;
    public static final int help_body_title1=0x7f0b00b9;
    public static final int help_body_title2=0x7f0b00bb;
    public static final int help_body_title3=0x7f0b00bd;
    public static final int help_guide=0x7f0b00b8;
    public static final int help_title=0x7f0b00b6;
    /**
     * init_error (0x0012), networkerror (0x0013) and appkey_error (0x0015) sit between hello_world
     * at 0x0010 and title_back at 0x0016. The low indices are shared by unrelated name groups, so
     * a name prefix says nothing about which index range a string falls in.
     */
    public static final int init_error=0x7f0b0012;
    public static final int main_accident_emergency_loading_body=0x7f0b0029;
    public static final int main_accident_emergency_loading_title=0x7f0b0028;
    public static final int main_location_prompt=0x7f0b002a;
    public static final int main_picture_loading_body=0x7f0b0025;
    public static final int main_picture_loading_title=0x7f0b0024;
    public static final int main_road_report_accident_emergency_failed=0x7f0b001f;
    public static final int main_road_report_accident_emergency_prompt=0x7f0b0019;
    public static final int main_road_report_accident_emergency_success=0x7f0b001c;
    public static final int main_road_report_accident_start=0x7f0b0022;
    public static final int main_road_report_amble_jam_failed=0x7f0b001e;
    public static final int main_road_report_amble_jam_prompt=0x7f0b0018;
    public static final int main_road_report_amble_jam_success=0x7f0b001b;
    public static final int main_road_report_amble_start=0x7f0b0020;
    public static final int main_road_report_emergency_start=0x7f0b0023;
    public static final int main_road_report_failed=0x7f0b001d;
    public static final int main_road_report_jam_start=0x7f0b0021;
    public static final int main_road_report_prompt=0x7f0b0017;
    public static final int main_road_report_success=0x7f0b001a;
    public static final int main_video_loading_body=0x7f0b0027;
    public static final int main_video_loading_title=0x7f0b0026;
    public static final int media_dialogmessage=0x7f0b00b4;
    public static final int media_dialogtitle=0x7f0b00b3;
    public static final int media_fx=0x7f0b00c8;
    public static final int media_fx_info=0x7f0b00ce;
    public static final int media_ganjingzi_district=0x7f0b00cc;
    public static final int media_netwrong=0x7f0b00b5;
    public static final int media_other_district=0x7f0b00cd;
    public static final int media_shahekou_district=0x7f0b00cb;
    public static final int media_title=0x7f0b00b2;
    public static final int media_xigang_district=0x7f0b00ca;
    public static final int media_zhongshan_district=0x7f0b00c9;
    public static final int networkerror=0x7f0b0013;
    public static final int noparking_title=0x7f0b005b;
    public static final int offline_mapp_advantage=0x7f0b00d2;
    public static final int open_speech=0x7f0b00d0;
    public static final int parking_check_title=0x7f0b00d6;
    public static final int parking_complain_title=0x7f0b00d7;
    public static final int parking_detail_title=0x7f0b002d;
    public static final int please_insert_rightMsg=0x7f0b0014;
    public static final int pro_btn_back=0x7f0b0077;
    public static final int pro_btn_save=0x7f0b0079;
    public static final int pro_import_pro=0x7f0b007d;
    public static final int pro_near_pro=0x7f0b007b;
    public static final int pro_on_off=0x7f0b007a;
    public static final int pro_setting_pro=0x7f0b007c;
    public static final int pro_title=0x7f0b0078;
    public static final int pronu_eyes_off=0x7f0b00da;
    public static final int pronu_eyes_on=0x7f0b00d9;
    public static final int pronu_please_on=0x7f0b00db;
    public static final int provider_dialog_single_choice=0x7f0b00d8;
    public static final int punish_addcar_tv=0x7f0b0063;
    public static final int punish_car_type=0x7f0b005d;
    public static final int punish_carcode_tv=0x7f0b0060;
    public static final int punish_carnumber_tv=0x7f0b005e;
    public static final int punish_cartype_tv=0x7f0b005f;
    public static final int punish_province_name=0x7f0b005c;
    public static final int punish_query_btn=0x7f0b0061;
    public static final int punish_query_title=0x7f0b0062;
    public static final int ranking_back=0x7f0b007f;
    public static final int ranking_count=0x7f0b0084;
    public static final int ranking_data_error=0x7f0b0087;
    public static final int ranking_dialogmessage=0x7f0b0081;
    public static final int ranking_dialogtitle=0x7f0b0080;
    public static final int ranking_my_score=0x7f0b0089;
    public static final int ranking_my_title=0x7f0b0088;
    public static final int ranking_name=0x7f0b0083;
    public static final int ranking_netconnection_error=0x7f0b0085;
    public static final int ranking_netmessage_error=0x7f0b0086;
    public static final int ranking_netwrong=0x7f0b0082;
    public static final int ranking_no_loading=0x7f0b008a;
    public static final int ranking_title=0x7f0b007e;
    public static final int register_next_btn=0x7f0b0058;
    public static final int register_sms_edit=0x7f0b0057;
    public static final int register_sms_title=0x7f0b0059;
    public static final int register_sms_tv=0x7f0b0056;
    public static final int register_smscontent_title=0x7f0b0068;
    public static final int right_left=0x7f0b0011;
    public static final int road_msg_accident=0x7f0b0094;
    public static final int road_msg_event_before=0x7f0b0098;
    public static final int road_msg_event_proruption=0x7f0b0097;
    public static final int road_msg_invade=0x7f0b0092;
    public static final int road_msg_proruption=0x7f0b0095;
    public static final int road_msg_stay=0x7f0b0093;
    public static final int road_msg_title=0x7f0b0096;
    public static final int route_setting_back=0x7f0b008b;
    public static final int route_setting_setting=0x7f0b008c;
    public static final int route_setting_setting_route=0x7f0b008d;
    public static final int route_setting_toast=0x7f0b008e;
    public static final int rss_back=0x7f0b0090;
    public static final int rss_save=0x7f0b0091;
    public static final int rss_title=0x7f0b008f;
    public static final int setting_Pronunciation=0x7f0b002f;
    public static final int setting_about=0x7f0b003b;
    public static final int setting_accident=0x7f0b004c;
    public static final int setting_bind_tel=0x7f0b002e;
    public static final int setting_cancle=0x7f0b0042;
    public static final int setting_checknet=0x7f0b0045;
    public static final int setting_confirm=0x7f0b003f;
    public static final int setting_construct=0x7f0b0033;
    public static final int setting_count_title=0x7f0b0053;
    public static final int setting_data_error=0x7f0b0051;
    public static final int setting_delete=0x7f0b0037;
    public static final int setting_download=0x7f0b0038;
    public static final int setting_downloadagain=0x7f0b0049;
    public static final int setting_downloadcomplete=0x7f0b0047;
    public static final int setting_downloadfailed=0x7f0b0046;
    public static final int setting_exit=0x7f0b003c;
    public static final int setting_findupdate=0x7f0b003e;
    public static final int setting_flow=0x7f0b00d4;
    public static final int setting_getinfo_error=0x7f0b004e;
    public static final int setting_getupdate=0x7f0b0044;
    public static final int setting_help=0x7f0b003a;
    public static final int setting_invade=0x7f0b004a;
    public static final int setting_map=0x7f0b0036;
    public static final int setting_media_list=0x7f0b0054;
    public static final int setting_netconnection_error=0x7f0b004f;
    public static final int setting_netmessage_error=0x7f0b0050;
    public static final int setting_nosdcard=0x7f0b0048;
    public static final int setting_noupdate=0x7f0b0043;
    public static final int setting_ondownload=0x7f0b0040;
    public static final int setting_parking=0x7f0b002b;
    public static final int setting_parking_map=0x7f0b002c;
    public static final int setting_parking_msg=0x7f0b0032;
    public static final int setting_proruption=0x7f0b004d;
    public static final int setting_ranking=0x7f0b0034;
    public static final int setting_route_msg=0x7f0b0031;
    public static final int setting_setting=0x7f0b003d;
    public static final int setting_setting_route=0x7f0b0030;
    public static final int setting_stay=0x7f0b004b;
    public static final int setting_update=0x7f0b0039;
    public static final int setting_user_title=0x7f0b0052;
    public static final int setting_version_update=0x7f0b0035;
    public static final int setting_video_list=0x7f0b0055;
    public static final int setting_wait=0x7f0b0041;
    public static final int smscontent_send_btn=0x7f0b0067;
    public static final int srs_most_setting_road=0x7f0b00bf;
    /**
     * This is the largest index, 0x00dc or 220. The 221 fields in this class cover every index
     * from 0x0000 to 0x00dc exactly once, with no gaps. Removing or adding a string shifts this
     * dense numbering, which is why the class and the packaged table have to change together.
     */
    public static final int text_upload_success=0x7f0b00dc;
    public static final int title_back=0x7f0b0016;
    public static final int user_type_status=0x7f0b00cf;
    public static final int welcome_dialog_data_body=0x7f0b00aa;
    public static final int welcome_dialog_data_title=0x7f0b00a9;
    public static final int welcome_dialog_login_body=0x7f0b00a4;
    public static final int welcome_dialog_login_title=0x7f0b00a3;
    public static final int welcome_dialog_message=0x7f0b00a0;
    public static final int welcome_dialog_negative=0x7f0b00a2;
    public static final int welcome_dialog_positive=0x7f0b00a1;
    public static final int welcome_dialog_title=0x7f0b009f;
    public static final int welcome_dialog_update_data_body=0x7f0b00a8;
    public static final int welcome_dialog_update_data_title=0x7f0b00a7;
    public static final int welcome_dialog_version_body=0x7f0b00a6;
    public static final int welcome_dialog_version_title=0x7f0b00a5;
    public static final int welcome_toast_all_route_fail=0x7f0b00ad;
    public static final int welcome_toast_control_info_fail=0x7f0b00af;
    public static final int welcome_toast_internet_error=0x7f0b00b0;
    public static final int welcome_toast_json_error=0x7f0b00b1;
    public static final int welcome_toast_login_fail=0x7f0b00ab;
    public static final int welcome_toast_road_info_fail=0x7f0b00ae;
    public static final int welcome_toast_version_fail=0x7f0b00ac;
}
