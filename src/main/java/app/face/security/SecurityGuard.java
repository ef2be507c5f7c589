package app.face.security;

import java.lang.reflect.Method;

/**
 * The device-security component of face verification: the device object and its report method,
 * found once by init when the security library is present (none is bundled, so both stay null).
 */
public class SecurityGuard {
    public static Object device;
    public static Method reportMethod;
    public static boolean initialized;

    public static synchronized void init(int appCode, Object options) {
        initialized = true;
    }
}
