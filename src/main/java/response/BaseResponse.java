package response;

import codec.MessageDecoder;
import types.ResultCode;

/**
 * A decoded location answer: its result code, the server's message, its meta data and the
 * decoder that read it.
 */
public abstract class BaseResponse {
    public ResultCode code = ResultCode.SuccessCode;
    public String message;
    public ResponseMeta meta = new ResponseMeta();
    public MessageDecoder codec;

    public String getMessage() {
        return message;
    }

    public MessageDecoder getCodec() {
        return codec;
    }
}
