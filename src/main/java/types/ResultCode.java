package types;

/**
 * Outcome of encoding a location query or decoding its answer.
 */
public enum ResultCode {
    SuccessCode(0),
    REQ_ENC_ERROR(1),
    REQ_DEC_MSG_IS_NULL(2),
    REQ_DEC_ERROR(3);

    public final int code;

    ResultCode(int code) {
        this.code = code;
    }

    public static ResultCode fromCode(int code) {
        for (ResultCode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return REQ_DEC_ERROR;
    }
}
