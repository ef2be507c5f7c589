package app.face.security;

import java.lang.reflect.Method;

public class SecurityGuard {
    public static Object device;
    public static Method reportMethod;
}
