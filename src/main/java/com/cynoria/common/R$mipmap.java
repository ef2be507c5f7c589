/*
 * Maps 32 image names to int identifiers with no behaviour. The values rise with the sorted names,
 * and their range does not overlap the drawable class. A value from R$mipmap therefore never
 * equals one from R$drawable, even where names look alike, such as the bg_ entries.
 */
package com.cynoria.common;

public final class R$mipmap {
    public static int banner = 2131689479;
    public static int bg_main = 2131689485;
    public static int bg_my_money = 2131689488;
    public static int bg_no_news_yet = 2131689489;
    public static int bg_update_header = 2131689492;
    public static int bottom_arrow_black2 = 2131689496;
    public static int default_avatar = 2131689504;
    public static int default_head = 2131689505;
    public static int default_image = 2131689506;
    public static int fancy_number_dialog_bg = 2131689519;
    public static int ic_checked2 = 2131689545;
    public static int ic_checked3 = 2131689546;
    public static int ic_close_black = 2131689548;
    public static int ic_unchecked2 = 2131689613;
    public static int ic_unchecked3 = 2131689614;
    /**
     * icon_back, icon_back2 and icon_back3 are adjacent values, 2131689628 to 2131689630. They are
     * still distinct, so swapping one name for another selects a different image.
     */
    public static int icon_back = 2131689628;
    public static int icon_back2 = 2131689629;
    public static int icon_back3 = 2131689630;
    public static int icon_delete = 2131689672;
    public static int icon_diamond = 2131689673;
    public static int icon_gold_ingot = 2131689709;
    public static int icon_gold_ingot2 = 2131689710;
    public static int icon_initial_charge = 2131689730;
    public static int icon_location = 2131689744;
    public static int icon_location2 = 2131689745;
    public static int icon_right_red = 2131689796;
    public static int like_icon = 2131689830;
    public static int liked_icon = 2131689831;
    public static int loading_circle_progress = 2131689841;
    public static int right_gray_arrow3 = 2131689900;
    public static int sex_female = 2131689902;
    public static int sex_male = 2131689903;

    private R$mipmap() {
    }
}
