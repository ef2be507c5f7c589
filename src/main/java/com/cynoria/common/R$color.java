/*
 * Maps 120 colour names to int identifiers, one public static field each, with no logic. The
 * values are distinct. They rise in the same order as the names sort by character code, so
 * capitalised names come first. The values also sit in a numeric range that no other class in this
 * package uses, so a value alone shows that it came from this class. Callers refer to a colour
 * only by its field name.
 */
package com.cynoria.common;

/**
 * The fields are static but not final, so they are not compile-time constants. They can't be used
 * as switch case labels or as annotation values, and any code can reassign one at runtime.
 */
public final class R$color {
    /**
     * TopToolbarColor has the lowest value because an upper-case T sorts before every lower-case
     * name that follows it.
     */
    public static int TopToolbarColor = 2131099648;
    public static int background = 2131099679;
    public static int black = 2131099686;
    public static int black_0D = 2131099687;
    /**
     * The eight black_111111 entries hold consecutive values, 2131099688 through 2131099695. Even
     * so, refer to each one by name: black_1A, which comes right after them, also continues the
     * run at 2131099696.
     */
    public static int black_111111 = 2131099688;
    public static int black_1111110D = 2131099689;
    public static int black_1111111A = 2131099690;
    public static int black_1111114D = 2131099691;
    public static int black_11111180 = 2131099692;
    public static int black_11111199 = 2131099693;
    public static int black_111111B3 = 2131099694;
    public static int black_111111CC = 2131099695;
    public static int black_1A = 2131099696;
    public static int black_1B1B25 = 2131099697;
    public static int black_333333 = 2131099698;
    public static int black_cc = 2131099699;
    public static int black_silk_80_transparent = 2131099701;
    public static int black_silk_99_transparent = 2131099702;
    public static int blue_003CA2_40_transparent = 2131099703;
    public static int blue_1E90FF = 2131099704;
    public static int blue_5395F8 = 2131099706;
    public static int blue_87EFFC = 2131099707;
    public static int colorAccent = 2131099730;
    public static int colorPrimary = 2131099731;
    public static int colorPrimaryDark = 2131099732;
    /**
     * Similar names do not share a value. color_00FF94 is 2131099733 while green_00FF94 is
     * 2131099903, and color_A8ABB3 (2131099768) differs from orange_A8ABB3 (2131100592), so
     * comparing one of these against the other never matches.
     */
    public static int color_00FF94 = 2131099733;
    public static int color_00FF9426 = 2131099734;
    public static int color_00FF9433 = 2131099735;
    public static int color_027AFF = 2131099736;
    public static int color_0A0E14 = 2131099737;
    public static int color_0F141A = 2131099740;
    public static int color_0F172A = 2131099741;
    public static int color_0F172A66 = 2131099742;
    public static int color_102815 = 2131099743;
    public static int color_10B981 = 2131099744;
    public static int color_151A2199 = 2131099745;
    public static int color_1A2F22 = 2131099746;
    public static int color_1A44AAFF = 2131099747;
    public static int color_1B2028 = 2131099748;
    public static int color_20262F = 2131099749;
    public static int color_2D2F31 = 2131099750;
    public static int color_3324 = 2131099751;
    public static int color_3362F56E = 2131099752;
    public static int color_39F6AF = 2131099753;
    public static int color_44484F = 2131099754;
    public static int color_44AAFF = 2131099755;
    public static int color_44AAFF4D = 2131099756;
    public static int color_5A5C5D = 2131099757;
    public static int color_64748B = 2131099758;
    public static int color_661E293B = 2131099759;
    public static int color_6625252A = 2131099760;
    public static int color_71717A = 2131099761;
    public static int color_72757D = 2131099762;
    public static int color_8E8E93 = 2131099763;
    public static int color_94A3B8 = 2131099764;
    public static int color_A4FFB9 = 2131099765;
    public static int color_A4FFB926 = 2131099766;
    public static int color_A5FA4A = 2131099767;
    public static int color_A8ABB3 = 2131099768;
    public static int color_A8ABB380 = 2131099769;
    public static int color_ACAAAE = 2131099770;
    public static int color_ADAAAA = 2131099771;
    public static int color_C3E7EF = 2131099772;
    public static int color_EEFFF8 = 2131099779;
    public static int color_EF4444 = 2131099780;
    public static int color_F1F3FC = 2131099782;
    public static int color_FF4444 = 2131099787;
    public static int color_FFAA00 = 2131099788;
    public static int color_FFAA004D = 2131099789;
    public static int color_FFE6B5 = 2131099790;
    public static int color_FFE8BC = 2131099791;
    /**
     * The values are not contiguous. For example, green_7CCD7C is 2131099904 and the next one,
     * orange, is 2131100591. Subtracting the first value from the last therefore doesn't give the
     * number of entries, and adding an offset to one field can land on a value that no field
     * holds.
     */
    public static int global = 2131099879;
    public static int global2 = 2131099880;
    public static int gray1 = 2131099881;
    public static int gray_666666 = 2131099882;
    public static int gray_707070 = 2131099883;
    public static int gray_777777 = 2131099884;
    public static int gray_8F8F8F = 2131099885;
    public static int gray_999999 = 2131099886;
    public static int gray_B4B4B4 = 2131099887;
    public static int gray_C5C5C5 = 2131099888;
    public static int gray_C8C8C8 = 2131099889;
    public static int gray_CCCCCC = 2131099890;
    public static int gray_D7D7D7 = 2131099891;
    public static int gray_DDDDDD = 2131099892;
    public static int gray_E7E7E7 = 2131099893;
    public static int gray_EEEEEE = 2131099894;
    public static int gray_F0F1F6 = 2131099895;
    public static int gray_F1F1F1 = 2131099896;
    public static int gray_F3F3F3 = 2131099897;
    public static int gray_F4F4F4 = 2131099898;
    public static int gray_F7F8FA = 2131099899;
    public static int gray_f5f5f5 = 2131099900;
    public static int gray_f9f7f7 = 2131099901;
    public static int green_00FF94 = 2131099903;
    public static int green_7CCD7C = 2131099904;
    public static int orange = 2131100591;
    public static int orange_A8ABB3 = 2131100592;
    public static int orange_fb8c3b = 2131100593;
    public static int orange_ff9933 = 2131100594;
    public static int pink = 2131100595;
    public static int red = 2131100608;
    public static int red_870032_30_transparent = 2131100609;
    public static int red_FC628A = 2131100610;
    public static int red_FF2E68 = 2131100611;
    public static int textColor = 2131100628;
    public static int transparent = 2131100634;
    public static int white = 2131100635;
    public static int white_0D = 2131100636;
    public static int white_1A = 2131100637;
    public static int white_80 = 2131100638;
    public static int white_99 = 2131100639;
    public static int white_CC = 2131100640;
    public static int yellow = 2131100641;
    public static int yellow_DA70D6 = 2131100642;
    public static int yellow_E5BF35 = 2131100643;
    public static int yellow_F0C65A = 2131100644;
    public static int yellow_F6D996 = 2131100645;
    public static int yellow_FAE700 = 2131100646;
    public static int yellow_FFD700 = 2131100647;

    /**
     * A private constructor means the class serves only as a holder of static fields.
     */
    private R$color() {
    }
}
