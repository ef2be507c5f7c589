package modelv2;

import java.io.IOException;
import java.util.ArrayList;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

/**
 * The address of the answer. Encoded as a protocol-buffer message; fields are numbered in declaration order.
 */
public class V2Address extends ProtoMessage {
    public String name = "";
    public String country = "";
    public String province = "";
    public String city = "";
    public int level;
    public String fullAddress = "";
    public String district = "";
    public int flag;
    public String code = "";
    public String street = "";
    public String detail = "";
    public ArrayList pois = new ArrayList();

    @Override
    public void writeTo(ProtoWriter w) {
        if (name != null && !name.isEmpty()) {
            w.writeString(1, name);
        }
        if (country != null && !country.isEmpty()) {
            w.writeString(2, country);
        }
        if (province != null && !province.isEmpty()) {
            w.writeString(3, province);
        }
        if (city != null && !city.isEmpty()) {
            w.writeString(4, city);
        }
        if (level != 0) {
            w.writeInt32(5, level);
        }
        if (fullAddress != null && !fullAddress.isEmpty()) {
            w.writeString(6, fullAddress);
        }
        if (district != null && !district.isEmpty()) {
            w.writeString(7, district);
        }
        if (flag != 0) {
            w.writeInt32(8, flag);
        }
        if (code != null && !code.isEmpty()) {
            w.writeString(9, code);
        }
        if (street != null && !street.isEmpty()) {
            w.writeString(10, street);
        }
        if (detail != null && !detail.isEmpty()) {
            w.writeString(11, detail);
        }
        for (Object item : pois) {
            w.writeMessage(12, (V2Poi) item);
        }
    }

    @Override
    public boolean tryMergeField(int tag, ProtoReader r) throws IOException {
        switch (tag >>> 3) {
            case 1:
                name = r.readString();
                return true;
            case 2:
                country = r.readString();
                return true;
            case 3:
                province = r.readString();
                return true;
            case 4:
                city = r.readString();
                return true;
            case 5:
                level = r.readRawVarint32();
                return true;
            case 6:
                fullAddress = r.readString();
                return true;
            case 7:
                district = r.readString();
                return true;
            case 8:
                flag = r.readRawVarint32();
                return true;
            case 9:
                code = r.readString();
                return true;
            case 10:
                street = r.readString();
                return true;
            case 11:
                detail = r.readString();
                return true;
            case 12: {
                V2Poi value = new V2Poi();
                readNested(value, r);
                pois.add(value);
                return true;
            }
            default:
                return false;
        }
    }

    private static void readNested(ProtoMessage message, ProtoReader r) throws IOException {
        int oldLimit = ProtoMessage.enterNested(r);
        message.mergeFrom(r);
        ProtoMessage.popLimit(oldLimit, r);
    }
}
