package modelbase;

import java.io.IOException;
import java.util.ArrayList;
import protobuf.wire.ProtoMessage;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

/**
 * The address of a location answer. Encoded as a protocol-buffer message, fields numbered in declaration order; the
 * version-1 and version-2 models (modelv1, modelv2) share this layout.
 */
public abstract class AddressMessage<P extends PoiMessage> extends ProtoMessage {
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

    public abstract P newPoi();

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
            w.writeMessage(12, (ProtoMessage) item);
        }
    }

    @Override
    public boolean tryMergeField(int tag, ProtoReader r) throws IOException {
        switch (tag >>> 3) {
            case 1:
                this.name = r.readString();
                return true;
            case 2:
                this.country = r.readString();
                return true;
            case 3:
                this.province = r.readString();
                return true;
            case 4:
                this.city = r.readString();
                return true;
            case 5:
                this.level = r.readRawVarint32();
                return true;
            case 6:
                this.fullAddress = r.readString();
                return true;
            case 7:
                this.district = r.readString();
                return true;
            case 8:
                this.flag = r.readRawVarint32();
                return true;
            case 9:
                this.code = r.readString();
                return true;
            case 10:
                this.street = r.readString();
                return true;
            case 11:
                this.detail = r.readString();
                return true;
            case 12: {
                P value = newPoi();
                ProtoMessage.readNested(value, r);
                this.pois.add(value);
                return true;
            }
            default:
                return false;
        }
    }
}
