package app.map;

/**
 * Outcome of the SDK's privacy-compliance check. Only SuccessCode lets the SDK work; each failure
 * names the privacy step the host app has not completed.
 */
public enum ResultCode {
    SuccessCode(0, "success"),
    ShowUnknowCode(555570, "privacy show status unknown"),
    ShowNoShowCode(555571, "privacy dialog not shown"),
    InfoUnknowCode(555572, "privacy contain status unknown"),
    InfoNotContainCode(555573, "privacy policy does not contain the SDK"),
    AgreeUnknowCode(555574, "privacy agree status unknown"),
    AgreeNotAgreeCode(555575, "privacy not agreed");

    public final int code;
    public final String message;

    ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
