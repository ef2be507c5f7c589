package format;

public class FormatOptions {
    public static int flags;
}
