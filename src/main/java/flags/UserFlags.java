package flags;

public class UserFlags {
    public static Object settings;
}
