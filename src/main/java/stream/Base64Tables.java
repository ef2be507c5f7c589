package stream;

public abstract class Base64Tables {
    public static final byte[] BASE64; // base64 index

    static {
        DigestCompanion.Companion.getClass();
        BASE64 = DigestCompanionFactory.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        // the url-safe alphabet is built but not kept
        DigestCompanionFactory.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
