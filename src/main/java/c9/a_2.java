package c9;

import android.security.keystore.KeyGenParameterSpec;

/** Android 9 (API 28) settings of a keystore key spec, kept apart so older devices never load them. */
public final class a_2 {
    private a_2() {
    }

    /** The key is an ordinary keystore key: it does not ask for a StrongBox chip. */
    public static void m(KeyGenParameterSpec.Builder builder) {
        builder.setIsStrongBoxBacked(false);
    }
}
