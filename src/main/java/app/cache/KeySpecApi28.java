package app.cache;

import android.security.keystore.KeyGenParameterSpec;

/** Android 9 (API 28) settings of a keystore key spec, kept apart so older devices never load them. */
public final class KeySpecApi28 {
    private KeySpecApi28() {
    }

    /** The key is an ordinary keystore key: it does not ask for a StrongBox chip. */
    public static void setNotStrongBoxBacked(KeyGenParameterSpec.Builder builder) {
        builder.setIsStrongBoxBacked(false);
    }
}
