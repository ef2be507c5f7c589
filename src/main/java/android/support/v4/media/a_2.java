package android.support.v4.media;

/**
 * String-building helpers the shrinker pulled out of many call sites. Each one joins its
 * arguments in the order the original expression wrote them: the methods taking a
 * StringBuilder append to it and return the finished string, the ones returning a
 * StringBuilder leave it open for further appends.
 */
public final class a_2 {

    private a_2() {
    }

    /** first + second. */
    public static String C(String first, String second) {
        return first + second;
    }

    /** first + second + third. */
    public static String D(String first, String second, String third) {
        return first + second + third;
    }

    /** prefix + value, e.g. g(3, "dy=") gives "dy=3". */
    public static String g(int value, String prefix) {
        return prefix + value;
    }

    /** prefix + value + suffix. */
    public static String h(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + value for a long. */
    public static String i(long value, String prefix) {
        return prefix + value;
    }

    /** str + suffix. */
    public static String m(String str, String suffix) {
        return str + suffix;
    }

    /** first + second + third. */
    public static String n(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends value then the closing char to sb. */
    public static String p(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** Appends value then suffix to sb. */
    public static String q(StringBuilder sb, long value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** Appends value then suffix to sb (suffix comes first in the argument list). */
    public static String r(StringBuilder sb, String suffix, int value) {
        return sb.append(value).append(suffix).toString();
    }

    /** Appends first then second to sb. */
    public static String s(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    /** Appends first, second and third to sb. */
    public static String t(StringBuilder sb, String first, String second, String third) {
        return sb.append(first).append(second).append(third).toString();
    }

    /** A builder holding prefix + value + suffix. */
    public static StringBuilder u(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** A builder holding str. */
    public static StringBuilder w(String str) {
        return new StringBuilder(str);
    }

    /** A builder holding first + second + third. */
    public static StringBuilder y(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder z(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
