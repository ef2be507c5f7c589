/*
 * Maps 58 view identifier names to distinct int values. The values rise with the sorted names and
 * occupy a range of their own within this package. The class holds no logic.
 */
package com.cynoria.common;

/**
 * Because these fields are not final, code that branches on them must use if/else comparisons. A
 * switch over them does not compile, since case labels need constant expressions.
 */
public final class R$id {
    public static int action_cancel = 2131296328;
    public static int action_save_to_gallery = 2131296338;
    public static int btn_back = 2131296392;
    public static int btn_cancel = 2131296401;
    public static int btn_confirm = 2131296406;
    public static int btn_submit = 2131296454;
    public static int btn_update = 2131296459;
    public static int cancelButton = 2131296471;
    public static int centerBottom = 2131296477;
    public static int centerTop = 2131296480;
    public static int container = 2131296527;
    public static int content = 2131296530;
    public static int datePicker = 2131296550;
    public static int et_report_reason = 2131296639;
    public static int fl_title = 2131296686;
    public static int fl_top = 2131296687;
    public static int include_title = 2131296771;
    public static int ivRightBtn = 2131296793;
    public static int iv_close = 2131296833;
    public static int iv_cover = 2131296841;
    public static int iv_delete = 2131296846;
    public static int iv_plus = 2131296926;
    public static int iv_update_header = 2131296982;
    public static int leftBottom = 2131297007;
    public static int leftTop = 2131297009;
    public static int ll_update_content = 2131297217;
    public static int main = 2131297246;
    public static int no_news_yet = 2131297364;
    public static int oval = 2131297395;
    /**
     * progress_bar, progress_layout and progressbar are three distinct values (2131297427,
     * 2131297431 and 2131297432), so a lookup with one name never finds an item registered under
     * another.
     */
    public static int progress_bar = 2131297427;
    public static int progress_layout = 2131297431;
    public static int progressbar = 2131297432;
    public static int rect = 2131297443;
    public static int recyclerView_report_image = 2131297449;
    public static int rightBottom = 2131297457;
    public static int rightTop = 2131297459;
    public static int rootView = 2131297476;
    public static int saveButton = 2131297521;
    public static int scrollView = 2131297532;
    public static int text = 2131297618;
    /**
     * textView1 to textView5 run consecutively from 2131297626 to 2131297630. Referencing them by
     * name keeps code correct even if that run changes.
     */
    public static int textView1 = 2131297626;
    public static int textView2 = 2131297627;
    public static int textView3 = 2131297628;
    public static int textView4 = 2131297629;
    public static int textView5 = 2131297630;
    public static int title = 2131297660;
    public static int titleView = 2131297662;
    public static int toast_text = 2131297669;
    public static int tvRightBtn = 2131297697;
    public static int tv_image_num = 2131297858;
    public static int tv_progress = 2131297987;
    public static int tv_update_content = 2131298079;
    public static int tv_update_content_title = 2131298080;
    public static int tv_update_title = 2131298081;
    public static int tv_version_name = 2131298099;
    public static int video_play_view = 2131298143;
    public static int viewPager = 2131298144;
    public static int webView = 2131298168;

    /**
     * The private constructor prevents instances, so the class acts purely as a namespace.
     */
    private R$id() {
    }
}
