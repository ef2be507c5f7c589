package codec;

import java.io.IOException;

import codecv1.V1Response;
import codecv2.V2Response;
import inbound.DecodeRequest;
import modelv1.V1Body;
import modelv1.V1Part;
import modelv2.V2Body;
import modelv2.V2Part;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import response.BaseResponse;
import types.ResultCode;

/**
 * Decodes location answers of one model: type 0 the version-1 model, any other type the
 * version-2 model. An answer is a protocol-buffer message: 1 result code, 2 server message,
 * 3 body, 4 fix source.
 */
public class MessageDecoder {
    public final int type;

    public MessageDecoder(int type) {
        this.type = type;
    }

    public Object decode(DecodeRequest request) {
        BaseResponse response = type == 0 ? new V1Response() : new V2Response();
        response.codec = this;
        byte[] bytes = request == null ? null : request.body;
        if (bytes == null || bytes.length == 0) {
            response.code = ResultCode.REQ_DEC_MSG_IS_NULL;
            return response;
        }
        try {
            ProtoReader reader = new ProtoReader(bytes, bytes.length, 0);
            while (true) {
                int tag = reader.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag >>> 3) {
                    case 1:
                        response.code = ResultCode.fromCode(reader.readRawVarint32());
                        break;
                    case 2:
                        response.message = reader.readString();
                        break;
                    case 3: {
                        ProtoMessage body = type == 0 ? new V1Body() : new V2Body();
                        ProtoMessage.readNested(body, reader);
                        if (type == 0) {
                            ((V1Response) response).body = (V1Body) body;
                        } else {
                            ((V2Response) response).body = (V2Body) body;
                        }
                        break;
                    }
                    case 4:
                        response.meta.setSource((byte) reader.readRawVarint32());
                        break;
                    default:
                        reader.skipField(tag);
                        break;
                }
            }
        } catch (IOException | RuntimeException e) {
            response.code = ResultCode.REQ_DEC_ERROR;
            response.message = String.valueOf(e.getMessage());
        }
        return response;
    }

    private static Object copy(int level, String value, Object target) {
        if (target instanceof locdata.ItemDetail) {
            ((locdata.ItemDetail) target).level = level;
            ((locdata.ItemDetail) target).value = value;
        } else if (target instanceof locdata.ItemSummary) {
            ((locdata.ItemSummary) target).level = level;
            ((locdata.ItemSummary) target).value = value;
        } else if (target instanceof locdata.ItemStats) {
            ((locdata.ItemStats) target).level = level;
            ((locdata.ItemStats) target).value = value;
        } else if (target instanceof locdata.ItemExtra) {
            ((locdata.ItemExtra) target).level = level;
            ((locdata.ItemExtra) target).value = value;
        }
        return target;
    }

    /**
     * Copies a version-1 item part into target and returns target; a null part leaves target as
     * it is.
     */
    public static Object copyV1(V1Part part, Object target) {
        return part == null ? target : copy(part.level, part.value, target);
    }

    public static Object copyV2(V2Part part, Object target) {
        return part == null ? target : copy(part.level, part.value, target);
    }
}
