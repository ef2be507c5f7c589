package codec;

import java.util.ArrayList;
import java.util.HashMap;

import app.headers.HeaderBundle;
import codecv1.V1Request;
import codecv2.V2Request;
import modelv1.V1Query;
import modelv2.V2Query;
import outrequest.BaseRequest;
import processing.MessageProcessor;
import protobuf.wire.ProtoWriter;
import query.LocationQuery;
import types.ResultCode;

/**
 * Encodes location requests of one model: type 0 the version-1 model, any other type the
 * version-2 model. The request id and protocol version travel in the header entries; the query
 * becomes the bundle's body and payload.
 */
public class MessageEncoder implements MessageProcessor {
    public final int type;

    public MessageEncoder(int type) {
        this.type = type;
    }

    private static HashMap<String, String> header(LocationQuery query) {
        HashMap<String, String> header = new HashMap<>(query.header);
        if (query.requestId != null) {
            header.put("id", query.requestId);
        }
        if (query.config != null && query.config.version != null) {
            header.put("ver", ((types.ApiVersion) query.config.version).name);
        }
        return header;
    }

    public static HashMap buildHeaderV1(LocationQuery query) {
        return header(query);
    }

    public static HashMap buildHeaderV2(LocationQuery query) {
        return header(query);
    }

    public static ArrayList buildPrimaryListV1(LocationQuery query) {
        return new ArrayList(query.primarySignals);
    }

    public static ArrayList buildPrimaryListV2(LocationQuery query) {
        return new ArrayList(query.primarySignals);
    }

    public static ArrayList buildSecondaryListV1(LocationQuery query) {
        return new ArrayList(query.secondarySignals);
    }

    public static ArrayList buildSecondaryListV2(LocationQuery query) {
        return new ArrayList(query.secondarySignals);
    }

    public static ArrayList buildRecordsV1(LocationQuery query) {
        return new ArrayList(query.records);
    }

    public static ArrayList buildRecordsV2(LocationQuery query) {
        return new ArrayList(query.records);
    }

    public static int buildStatusV1(LocationQuery query) {
        return query.status;
    }

    public static int buildStatusV2(LocationQuery query) {
        return query.status;
    }

    public static HashMap buildExtrasV1(LocationQuery query) {
        return new HashMap(query.extras);
    }

    public static HashMap buildExtrasV2(LocationQuery query) {
        return new HashMap(query.extras);
    }

    /**
     * A request whose encoding failed (or that holds no query) gives a bundle without a body.
     */
    @Override
    public Object encode(Object request) {
        HeaderBundle bundle = new HeaderBundle();
        BaseRequest base = (BaseRequest) request;
        if (base == null || base.code != ResultCode.SuccessCode) {
            return bundle;
        }
        ProtoWriter writer = new ProtoWriter();
        if (request instanceof V1Request && ((V1Request) request).query != null) {
            V1Query query = ((V1Request) request).query;
            query.writeTo(writer);
        } else if (request instanceof V2Request && ((V2Request) request).query != null) {
            V2Query query = ((V2Request) request).query;
            query.writeTo(writer);
        } else {
            return bundle;
        }
        byte[] bytes = writer.output.toByteArray();
        bundle.body = bytes;
        bundle.payload = bytes;
        return bundle;
    }
}
