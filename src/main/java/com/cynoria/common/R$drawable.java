/*
 * Maps 63 drawable names to int identifiers with no behaviour. The values are distinct and ascend
 * in the sort order of the names, but they contain gaps. Position in the list or the difference
 * between two values therefore tells nothing about other entries, and each one is meant to be
 * looked up by its field.
 */
package com.cynoria.common;

/**
 * The fields are public static but not final, so they are read at runtime and can't be used where
 * a constant expression is required, such as a case label.
 */
public final class R$drawable {
    /**
     * anim_loading has the lowest value in this class, 2131230840, because it sorts first by name.
     */
    public static int anim_loading = 2131230840;
    public static int bg_00ff94_rounded_8 = 2131230845;
    public static int bg_027aff_10 = 2131230846;
    public static int bg_151a21_rounded_8 = 2131230848;
    public static int bg_20262f_rounded_8 = 2131230849;
    public static int bg_a5_39 = 2131230850;
    public static int bg_a5_39_round24 = 2131230851;
    public static int bg_dialog = 2131230858;
    public static int bg_dialog_2 = 2131230859;
    public static int bg_dialog_input = 2131230860;
    public static int bg_exchange_f5_16 = 2131230866;
    public static int bg_horizontal_progressbar = 2131230879;
    public static int bg_item_city = 2131230880;
    public static int bg_loading_dialog = 2131230891;
    public static int bg_my_gold = 2131230898;
    public static int bg_round_black_8 = 2131230904;
    public static int bottom_glass_gradient_bg = 2131230915;
    public static int btn_location = 2131230942;
    public static int btn_recharge = 2131230950;
    public static int btn_white_99_12 = 2131230951;
    public static int circle_gray_bg = 2131230964;
    public static int circle_gray_bg2 = 2131230965;
    public static int circle_primary_bg = 2131230966;
    public static int circle_white_bg = 2131230967;
    /**
     * The eight dialog_rounded entries, down to dialog_rounded_top_white_bg_24, hold the
     * consecutive values 2131230987 to 2131230994. They are still separate identifiers, so each is
     * referenced by name rather than by offset.
     */
    public static int dialog_rounded_bottom_white_bg = 2131230987;
    public static int dialog_rounded_top_back_bg = 2131230988;
    public static int dialog_rounded_top_black_bg = 2131230989;
    public static int dialog_rounded_top_black_trans_bg = 2131230990;
    public static int dialog_rounded_top_blue_bg = 2131230991;
    public static int dialog_rounded_top_gray_bg = 2131230992;
    public static int dialog_rounded_top_white_bg = 2131230993;
    public static int dialog_rounded_top_white_bg_24 = 2131230994;
    public static int home_tab_indicator = 2131231022;
    public static int ic_alternate_vert_24 = 2131231046;
    public static int ic_arrow_back_vert_24 = 2131231048;
    public static int ic_arrow_down_24 = 2131231049;
    public static int ic_arrow_forward_24 = 2131231050;
    public static int ic_arrow_up_24 = 2131231051;
    public static int ic_checkbox_circle2 = 2131231073;
    public static int ic_close_vert_24 = 2131231090;
    public static int ic_email_vert_24 = 2131231093;
    public static int ic_home_vert_24 = 2131231206;
    public static int ic_location_vert_24 = 2131231212;
    public static int ic_more_horizontal_24 = 2131231239;
    public static int ic_more_vert_24 = 2131231240;
    public static int ic_plus_vert_24 = 2131231259;
    /**
     * The values jump here: ic_plus_vert_24 is 2131231259 and progress_bar_gradient is 2131231786,
     * which confirms that the values are not a dense sequence.
     */
    public static int progress_bar_gradient = 2131231786;
    public static int report_type_bg_default = 2131231793;
    public static int report_type_bg_selected = 2131231794;
    public static int rounded_black_bg = 2131231797;
    public static int rounded_black_trans_bg = 2131231798;
    public static int rounded_black_trans_btn = 2131231799;
    public static int rounded_blue_bg = 2131231800;
    public static int rounded_gray_bg = 2131231801;
    public static int rounded_top_black_bg = 2131231802;
    public static int rounded_top_white_bg = 2131231803;
    public static int rounded_trans_bg = 2131231804;
    public static int rounded_translucent_btn_bg = 2131231805;
    public static int rounded_white_bg = 2131231806;
    public static int rounded_white_btn_bg = 2131231807;
    public static int wl_comm_btn = 2131231833;
    public static int wl_comm_gray_btn = 2131231834;
    public static int wl_comm_gray_btn2 = 2131231835;

    /**
     * The constructor is private, so only the static fields are used.
     */
    private R$drawable() {
    }
}
