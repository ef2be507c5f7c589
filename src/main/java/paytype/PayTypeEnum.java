package paytype;

/**
 * The "apptype" values a cashier pay info can carry. MINI_PROGRAM sends the payment to a WeChat
 * mini-program.
 */
public enum PayTypeEnum {
    MINI_PROGRAM("MINI_PROGRAM");

    public final String code;

    PayTypeEnum(String code) {
        this.code = code;
    }
}
