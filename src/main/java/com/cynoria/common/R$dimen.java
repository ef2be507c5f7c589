/*
 * Maps 118 size names to int identifiers. The fields are ordered by the text of their names, not
 * by the number inside a name. The values form one unbroken run from 2131165354 to 2131165471,
 * with each value equal to the first one plus the entry's position in that text order. There is no
 * logic here.
 */
package com.cynoria.common;

/**
 * None of these fields is final, so none can serve as a switch case label or an annotation
 * argument, and each one is read at runtime.
 */
public final class R$dimen {
    /**
     * The first value is 2131165354. ease_size_2 is the fifteenth entry, so its value is
     * 2131165354 + 14 = 2131165368, which matches the field.
     */
    public static int ease_size_0 = 2131165354;
    /**
     * ease_size_0_5 sorts between ease_size_0 and ease_size_1, so it takes the slot right after 0
     * and pushes every later value up by one.
     */
    public static int ease_size_0_5 = 2131165355;
    public static int ease_size_1 = 2131165356;
    public static int ease_size_10 = 2131165357;
    /**
     * Because names compare as text, ease_size_100 (2131165358) comes before ease_size_11
     * (2131165359). A value can't be derived from the number in a name, such as base plus 11, so
     * always reference the field.
     */
    public static int ease_size_100 = 2131165358;
    public static int ease_size_11 = 2131165359;
    public static int ease_size_12 = 2131165360;
    public static int ease_size_13 = 2131165361;
    public static int ease_size_14 = 2131165362;
    public static int ease_size_15 = 2131165363;
    public static int ease_size_16 = 2131165364;
    public static int ease_size_17 = 2131165365;
    public static int ease_size_18 = 2131165366;
    public static int ease_size_19 = 2131165367;
    public static int ease_size_2 = 2131165368;
    public static int ease_size_20 = 2131165369;
    public static int ease_size_21 = 2131165370;
    public static int ease_size_22 = 2131165371;
    public static int ease_size_23 = 2131165372;
    public static int ease_size_24 = 2131165373;
    public static int ease_size_25 = 2131165374;
    public static int ease_size_26 = 2131165375;
    public static int ease_size_27 = 2131165376;
    public static int ease_size_28 = 2131165377;
    public static int ease_size_29 = 2131165378;
    public static int ease_size_3 = 2131165379;
    public static int ease_size_30 = 2131165380;
    public static int ease_size_31 = 2131165381;
    public static int ease_size_32 = 2131165382;
    public static int ease_size_33 = 2131165383;
    public static int ease_size_34 = 2131165384;
    public static int ease_size_35 = 2131165385;
    public static int ease_size_36 = 2131165386;
    public static int ease_size_37 = 2131165387;
    public static int ease_size_38 = 2131165388;
    public static int ease_size_39 = 2131165389;
    public static int ease_size_4 = 2131165390;
    public static int ease_size_40 = 2131165391;
    public static int ease_size_41 = 2131165392;
    public static int ease_size_42 = 2131165393;
    public static int ease_size_43 = 2131165394;
    public static int ease_size_44 = 2131165395;
    public static int ease_size_45 = 2131165396;
    public static int ease_size_46 = 2131165397;
    public static int ease_size_47 = 2131165398;
    public static int ease_size_48 = 2131165399;
    public static int ease_size_49 = 2131165400;
    public static int ease_size_5 = 2131165401;
    public static int ease_size_50 = 2131165402;
    public static int ease_size_51 = 2131165403;
    public static int ease_size_52 = 2131165404;
    public static int ease_size_53 = 2131165405;
    public static int ease_size_54 = 2131165406;
    public static int ease_size_55 = 2131165407;
    public static int ease_size_56 = 2131165408;
    public static int ease_size_57 = 2131165409;
    public static int ease_size_58 = 2131165410;
    public static int ease_size_59 = 2131165411;
    public static int ease_size_6 = 2131165412;
    public static int ease_size_60 = 2131165413;
    public static int ease_size_61 = 2131165414;
    public static int ease_size_62 = 2131165415;
    public static int ease_size_63 = 2131165416;
    public static int ease_size_64 = 2131165417;
    public static int ease_size_65 = 2131165418;
    public static int ease_size_66 = 2131165419;
    public static int ease_size_67 = 2131165420;
    public static int ease_size_68 = 2131165421;
    public static int ease_size_69 = 2131165422;
    public static int ease_size_7 = 2131165423;
    public static int ease_size_70 = 2131165424;
    public static int ease_size_71 = 2131165425;
    public static int ease_size_72 = 2131165426;
    public static int ease_size_73 = 2131165427;
    public static int ease_size_74 = 2131165428;
    public static int ease_size_75 = 2131165429;
    public static int ease_size_76 = 2131165430;
    public static int ease_size_77 = 2131165431;
    public static int ease_size_78 = 2131165432;
    public static int ease_size_79 = 2131165433;
    public static int ease_size_8 = 2131165434;
    public static int ease_size_80 = 2131165435;
    public static int ease_size_81 = 2131165436;
    public static int ease_size_82 = 2131165437;
    public static int ease_size_83 = 2131165438;
    public static int ease_size_84 = 2131165439;
    public static int ease_size_85 = 2131165440;
    public static int ease_size_86 = 2131165441;
    public static int ease_size_87 = 2131165442;
    public static int ease_size_88 = 2131165443;
    public static int ease_size_89 = 2131165444;
    public static int ease_size_9 = 2131165445;
    public static int ease_size_90 = 2131165446;
    public static int ease_size_91 = 2131165447;
    public static int ease_size_92 = 2131165448;
    public static int ease_size_93 = 2131165449;
    public static int ease_size_94 = 2131165450;
    public static int ease_size_95 = 2131165451;
    public static int ease_size_96 = 2131165452;
    public static int ease_size_97 = 2131165453;
    public static int ease_size_98 = 2131165454;
    public static int ease_size_99 = 2131165455;
    /**
     * The ease_text_size entries continue the same run directly after ease_size_99 (2131165455),
     * starting at 2131165456 for ease_text_size_10.
     */
    public static int ease_text_size_10 = 2131165456;
    public static int ease_text_size_11 = 2131165457;
    public static int ease_text_size_12 = 2131165458;
    public static int ease_text_size_13 = 2131165459;
    public static int ease_text_size_14 = 2131165460;
    public static int ease_text_size_15 = 2131165461;
    public static int ease_text_size_16 = 2131165462;
    public static int ease_text_size_17 = 2131165463;
    public static int ease_text_size_18 = 2131165464;
    public static int ease_text_size_19 = 2131165465;
    public static int ease_text_size_20 = 2131165466;
    public static int ease_text_size_21 = 2131165467;
    public static int ease_text_size_22 = 2131165468;
    public static int ease_text_size_23 = 2131165469;
    /**
     * ease_text_size_8 and ease_text_size_9 come last, with values 2131165470 and 2131165471,
     * because the character 8 sorts after 2 in the name text.
     */
    public static int ease_text_size_8 = 2131165470;
    public static int ease_text_size_9 = 2131165471;

    /**
     * The constructor is private, so the class is never instantiated.
     */
    private R$dimen() {
    }
}
