/*
 * Maps 114 text names to int identifiers, with no logic. The values are distinct and increase in
 * the sort order of the names, with a capitalised name first. The whole set lies in a numeric
 * range used by no other class in this package. Consecutive values are common but not guaranteed,
 * so every entry is meant to be used by its field name.
 */
package com.cynoria.common;

/**
 * Each field is static but not final. It is therefore read at runtime rather than inlined, can be
 * reassigned by any code, and can't appear as a case label.
 */
public final class R$string {
    /**
     * No_news_yet has the lowest value, 2131886080, because its capital N sorts before every
     * lower-case name.
     */
    public static int No_news_yet = 2131886080;
    public static int abandon = 2131886081;
    public static int accept = 2131886110;
    public static int again_get_sms_code = 2131886118;
    public static int agree = 2131886119;
    public static int app_name = 2131886154;
    public static int app_name2 = 2131886155;
    public static int audit_reject = 2131886166;
    public static int audit_reject_reason = 2131886167;
    public static int audit_success = 2131886168;
    public static int auditing = 2131886169;
    public static int camera = 2131886233;
    public static int cancel = 2131886234;
    public static int cancel_follow_confirm = 2131886236;
    public static int cancel_follow_success = 2131886237;
    public static int close = 2131886268;
    public static int coin = 2131886275;
    public static int comment = 2131886279;
    public static int complete = 2131886290;
    public static int confirm = 2131886292;
    public static int confirm_delete = 2131886293;
    public static int continue_opt = 2131886303;
    public static int copy = 2131886306;
    public static int copy_success = 2131886307;
    public static int current_location = 2131886312;
    public static int day = 2131886318;
    public static int delete = 2131886321;
    public static int delete_loading = 2131886322;
    public static int delete_success = 2131886323;
    public static int dialog_tip = 2131886326;
    public static int dialog_warm_tip = 2131886327;
    public static int diamond = 2131886328;
    public static int download = 2131886337;
    public static int download_success = 2131886338;
    public static int download_to_gallery = 2131886339;
    public static int edit_profile_right_date = 2131886433;
    public static int editor = 2131886435;
    public static int end = 2131886439;
    public static int error = 2131886443;
    public static int fans = 2131886489;
    public static int fans_number_format = 2131886491;
    public static int file_size_exceeds_the_maximum_limit = 2131886493;
    public static int follow = 2131886528;
    public static int follow_success = 2131886529;
    public static int followed = 2131886530;
    public static int forgot_password = 2131886533;
    public static int get_sms_code = 2131886553;
    public static int gold_ingo = 2131886569;
    public static int hot = 2131886605;
    public static int likes = 2131886666;
    public static int load_failure = 2131886692;
    public static int load_failure_2 = 2131886693;
    public static int loading = 2131886694;
    public static int location = 2131886695;
    /**
     * The long name stands as its own field. Its value, 2131886698, falls between location
     * (2131886695) and login (2131886702), with gaps on both sides.
     */
    public static int location_failed_check_network_and_location_permission = 2131886698;
    public static int login = 2131886702;
    public static int login_auth_ing = 2131886703;
    public static int login_invalid_title = 2131886708;
    public static int login_loading = 2131886709;
    public static int login_to_other_devices = 2131886711;
    public static int login_token_invalid = 2131886712;
    public static int message = 2131886789;
    public static int modify = 2131886798;
    public static int modify_success = 2131886801;
    public static int month = 2131886828;
    public static int more = 2131886831;
    public static int more_opt = 2131886832;
    public static int near = 2131886948;
    /**
     * The five network_exception entries run consecutively, from 2131886951 to 2131886955, in the
     * text order of their suffixes.
     */
    public static int network_exception_check_set = 2131886951;
    public static int network_exception_not_open = 2131886952;
    public static int network_exception_request_timeout = 2131886953;
    public static int network_exception_unable_resolve_hostname = 2131886954;
    public static int network_exception_unable_to_connect_to_server = 2131886955;
    public static int no_data = 2131886960;
    public static int no_more_data = 2131886962;
    public static int not_cat_receive_sms_code = 2131886971;
    public static int pri_msg = 2131887049;
    public static int processing = 2131887057;
    public static int recharge_now = 2131887083;
    public static int refuse = 2131887087;
    public static int register = 2131887089;
    public static int reload = 2131887090;
    public static int reply = 2131887092;
    public static int report = 2131887093;
    /**
     * report_content_1 to report_content_5 hold 2131887094 to 2131887098, and report_content_tip
     * follows directly at 2131887099. Computing report_content_1 plus 5 would therefore give the
     * tip entry rather than a sixth item.
     */
    public static int report_content_1 = 2131887094;
    public static int report_content_2 = 2131887095;
    public static int report_content_3 = 2131887096;
    public static int report_content_4 = 2131887097;
    public static int report_content_5 = 2131887098;
    public static int report_content_tip = 2131887099;
    public static int report_evidence = 2131887100;
    public static int report_reason = 2131887101;
    public static int report_type = 2131887102;
    public static int report_type_required = 2131887103;
    public static int reset_password = 2131887105;
    public static int save = 2131887118;
    public static int save_fail = 2131887120;
    public static int save_success = 2131887121;
    public static int search_hint = 2131887124;
    public static int search_hint2 = 2131887125;
    public static int select_province = 2131887130;
    public static int send = 2131887133;
    public static int send_msg = 2131887135;
    public static int set = 2131887139;
    public static int submit = 2131887192;
    public static int submitting = 2131887195;
    public static int think_again = 2131887215;
    public static int update_now = 2131887236;
    public static int upload = 2131887237;
    public static int upload_success = 2131887240;
    public static int uploading = 2131887241;
    public static int visitor = 2131887250;
    public static int withdraw_cash = 2131887272;
    public static int year = 2131887290;

    /**
     * The constructor is private, so the class only groups static fields.
     */
    private R$string() {
    }
}
