package app.format;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

/**
 * Text of one log argument: a throwable's stack trace, an array's elements, anything else's
 * toString ("null" for null).
 */
public class Stringifier {
    public String stringify(Object value) {
        if (value instanceof Throwable) {
            StringWriter out = new StringWriter();
            ((Throwable) value).printStackTrace(new PrintWriter(out));
            return out.toString();
        }
        if (value instanceof Object[]) {
            return Arrays.deepToString((Object[]) value);
        }
        if (value instanceof int[]) {
            return Arrays.toString((int[]) value);
        }
        if (value instanceof long[]) {
            return Arrays.toString((long[]) value);
        }
        if (value instanceof byte[]) {
            return Arrays.toString((byte[]) value);
        }
        return String.valueOf(value);
    }
}
