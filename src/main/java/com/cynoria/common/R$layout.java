/*
 * Maps 20 layout names to int identifiers, one public static field each. The values are distinct
 * and ascend with the name order, and nothing here computes or changes them.
 */
package com.cynoria.common;

public final class R$layout {
    public static int activity_agreement = 2131492895;
    public static int activity_photo_viewer = 2131492952;
    public static int activity_report = 2131492957;
    public static int activity_video_view = 2131492969;
    public static int activity_web_view = 2131492971;
    public static int bottom_download_img_menu_layout = 2131492975;
    public static int dialog_app_update = 2131493000;
    public static int dialog_date_picker = 2131493010;
    public static int dialog_input = 2131493021;
    public static int dialog_loading = 2131493035;
    public static int dialog_login_loading = 2131493036;
    public static int dialog_simple = 2131493050;
    public static int dialog_simple_tip = 2131493051;
    public static int dialog_string_array = 2131493054;
    public static int item_report_img_list = 2131493185;
    public static int layout_no_news_yet = 2131493212;
    /**
     * view_title, view_title2 and view_title3 hold the adjacent values 2131493297 to 2131493299,
     * but each is a separate identifier and must be named directly.
     */
    public static int view_title = 2131493297;
    public static int view_title2 = 2131493298;
    public static int view_title3 = 2131493299;
    public static int wl_custom_toast_layout = 2131493306;

    private R$layout() {
    }
}
